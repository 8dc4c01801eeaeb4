/*
 * Holds a plan result: top-level ints and strings plus a list of nested PlanDatasBean entries,
 * each with win and fail counts, their maxima, a cycle, a rate and plan text. Neither class
 * declares a constructor, so ints start at 0 and references at null until the setters fill them.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class JieGuoWa {

    private int lid;
    private int softId;
    private String planer;
    private String plandate;
    private int phasecount;
    /**
     * Null until setPlanDatas runs; the getter returns the stored list itself, so changes made
     * through it show up here.
     */
    private List<PlanDatasBean> planDatas;

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getSoftId() {
        return softId;
    }

    public void setSoftId(int softId) {
        this.softId = softId;
    }

    public String getPlaner() {
        return planer;
    }

    public void setPlaner(String planer) {
        this.planer = planer;
    }

    public String getPlandate() {
        return plandate;
    }

    public void setPlandate(String plandate) {
        this.plandate = plandate;
    }

    public int getPhasecount() {
        return phasecount;
    }

    public void setPhasecount(int phasecount) {
        this.phasecount = phasecount;
    }

    public List<PlanDatasBean> getPlanDatas() {
        return planDatas;
    }

    public void setPlanDatas(List<PlanDatasBean> planDatas) {
        this.planDatas = planDatas;
    }

    /**
     * Static nested class, so entries can be created without a JieGuoWa instance.
     */
    public static class PlanDatasBean {

        /**
         * These field names start with capitals while cycle, plan and planname do not; renaming
         * any of them changes the name that reflection over this class sees.
         */
        private int Win;
        private int MaxWin;
        private int Fail;
        private int MaxFail;
        private String plan;
        private String planname;
        private int cycle;
        private int WinningRate;

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public int getWinningRate() {
            return WinningRate;
        }

        /**
         * The parameter is lowercase, so the bare name WinningRate already means the field and no
         * this. prefix is needed.
         */
        public void setWinningRate(int winningRate) {
            WinningRate = winningRate;
        }

        public int getWin() {
            return Win;
        }

        /**
         * Here the parameter shadows the field of the same name, so this. is required; without it
         * the parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setWin(int Win) {
            this.Win = Win;
        }

        public int getMaxWin() {
            return MaxWin;
        }

        public void setMaxWin(int MaxWin) {
            this.MaxWin = MaxWin;
        }

        public int getFail() {
            return Fail;
        }

        public void setFail(int Fail) {
            this.Fail = Fail;
        }

        public int getMaxFail() {
            return MaxFail;
        }

        public void setMaxFail(int MaxFail) {
            this.MaxFail = MaxFail;
        }

        public String getPlanname() {
            return planname;
        }

        public void setPlanname(String planname) {
            this.planname = planname;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

    }
}
