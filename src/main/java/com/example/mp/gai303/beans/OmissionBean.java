/*
 * Holds a response with a message, a title, an int code and a list of DataBean entries, each with
 * a plan name, maxWin and maxFail, an update time string, a cycle, win and fail counts and a float
 * probability. Both classes rely on implicit no-argument constructors, so fields start at 0, 0f or
 * null and are filled through setters.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class OmissionBean {

    private String msg;
    private String title;
    private int code;
    /**
     * Null until setData runs, so code that iterates getData must handle a null list.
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
     * Static nested class, so entries can exist without an OmissionBean instance.
     */
    public static class DataBean {

        private String planName;
        private int maxWin;
        private int maxFail;
        /**
         * Kept as text; nothing here parses it as a date, so it holds whatever string the setter
         * received.
         */
        private String updateTime;
        private int cycle;
        /**
         * Unlike the int fields this is a float, so a value such as 0.5 is kept as a fraction
         * instead of being truncated to 0.
         */
        private float winProbability;
        private int win;
        private int fail;

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getMaxWin() {
            return maxWin;
        }

        public void setMaxWin(int maxWin) {
            this.maxWin = maxWin;
        }

        public int getMaxFail() {
            return maxFail;
        }

        public void setMaxFail(int maxFail) {
            this.maxFail = maxFail;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public float getWinProbability() {
            return winProbability;
        }

        public void setWinProbability(float winProbability) {
            this.winProbability = winProbability;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getFail() {
            return fail;
        }

        public void setFail(int fail) {
            this.fail = fail;
        }
    }
}
