/*
 * Holds a response with a message, a title, an int code and a list of DataBean entries; each entry
 * has a name, two more strings and its own list of PlanInforsBean records, each with a count, a
 * count string, plan text, an isWinning int and a waiting string. The outer two classes rely on
 * implicit no-argument constructors, so their fields stay 0 or null until setters run, while a
 * PlanInforsBean can only be built with all five values.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class PlanBean {

    private String msg;
    private String title;
    private int code;
    /**
     * Null until setData runs; getData hands back the stored list itself.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created apart from any PlanBean.
     */
    public static class DataBean {

        private String planName;
        private String planStatis;
        private String compoundUnitary;
        /**
         * Null until setPlanInfors runs; getPlanInfors returns this same list object.
         */
        private List<PlanInforsBean> planInfors;

        public String getPlanStatis() {
            return planStatis;
        }

        public void setPlanStatis(String planStatis) {
            this.planStatis = planStatis;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getCompoundUnitary() {
            return compoundUnitary;
        }

        public void setCompoundUnitary(String compoundUnitary) {
            this.compoundUnitary = compoundUnitary;
        }

        public List<PlanInforsBean> getPlanInfors() {
            return planInfors;
        }

        public void setPlanInfors(List<PlanInforsBean> planInfors) {
            this.planInfors = planInfors;
        }

        /**
         * Static nested inside DataBean, so from outside it is named
         * PlanBean.DataBean.PlanInforsBean.
         */
        public static class PlanInforsBean {

            private int planerCount;
            private String planerCountStr;
            private String plan;
            /**
             * Stored as an int, so it can hold more than two states; this class gives no meaning
             * to any value.
             */
            private int isWinning;
            private String waiting;

            /**
             * The only constructor, so every record needs all five values at creation; planerCount
             * and planerCountStr are set independently, and nothing keeps them in step if only one
             * setter is called later.
             */
            public PlanInforsBean(int planerCount, String planerCountStr, String plan,int isWinning,String waiting) {
                this.planerCount = planerCount;
                this.planerCountStr = planerCountStr;
                this.plan = plan;
                this.isWinning = isWinning;
                this.waiting = waiting;
            }

            public int getPlanerCount() {
                return planerCount;
            }

            public void setPlanerCount(int planerCount) {
                this.planerCount = planerCount;
            }

            public String getPlanerCountStr() {
                return planerCountStr;
            }

            public void setPlanerCountStr(String planerCountStr) {
                this.planerCountStr = planerCountStr;
            }

            public String getPlan() {
                return plan;
            }

            public void setPlan(String plan) {
                this.plan = plan;
            }

            public int getIsWinning() {
                return isWinning;
            }

            public void setIsWinning(int isWinning) {
                this.isWinning = isWinning;
            }

            public String getWaiting() {
                return waiting;
            }

            public void setWaiting(String waiting) {
                this.waiting = waiting;
            }
        }
    }
}
