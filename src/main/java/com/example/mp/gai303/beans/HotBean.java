/*
 * Gson target for a reply whose data is an array of plans; each DataBean holds a plan name,
 * planner, popularity count and lottery id.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class HotBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String planName;
        private String planner;
        /**
         * popularity is the only number and is 0 when absent.
         */
        private int popularity;
        private String lotteryId;

        public String getPlanName() {
            return planName;
        }

        public String getPlanner() {
            return planner;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getLotteryId() {
            return lotteryId;
        }
    }
}
