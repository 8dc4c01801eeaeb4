/*
 * A reply read three levels deep: each DataBean pairs an int lotteryId with a LotteryDataBean.
 * That holds a list of strings under planer and a list of PlannameBean, each with its own list of
 * content strings.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class PlannerBoy {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int lotteryId;
        private LotteryDataBean lotteryData;

        public int getLotteryId() {
            return lotteryId;
        }

        public LotteryDataBean getLotteryData() {
            return lotteryData;
        }

        public static class LotteryDataBean {
            /**
             * Null, not empty, when the reply has no such key.
             */
            private List<String> planer;
            private List<PlannameBean> planname;

            public List<String> getPlaner() {
                return planer;
            }

            public List<PlannameBean> getPlanname() {
                return planname;
            }

            public static class PlannameBean {
                private List<String> content;

                public List<String> getContent() {
                    return content;
                }
            }
        }
    }
}
