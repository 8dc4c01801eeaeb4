/*
 * Holds six string values passed together to the constructor and replaced one at a time through
 * setters; no field is parsed or checked, so each may be null or any text.
 */
package com.example.mp.gai303.beans;

public class CounterBean {
    String trbs;
    String dqtr;
    String ljtr;
    String dqjj;
    String dqsr;
    String srbl;

    /**
     * All parameters are Strings, so the argument order must match trbs, dqtr, ljtr, dqjj, dqsr,
     * srbl; swapping two compiles without warning and stores the values in the wrong fields.
     */
    public CounterBean(String trbs, String dqtr, String ljtr, String dqjj, String dqsr, String srbl) {
        this.trbs = trbs;
        this.dqtr = dqtr;
        this.ljtr = ljtr;
        this.dqjj = dqjj;
        this.dqsr = dqsr;
        this.srbl = srbl;
    }


    public String getTrbs() {
        return trbs;
    }

    public void setTrbs(String trbs) {
        this.trbs = trbs;
    }

    public String getDqtr() {
        return dqtr;
    }

    public void setDqtr(String dqtr) {
        this.dqtr = dqtr;
    }

    public String getLjtr() {
        return ljtr;
    }

    public void setLjtr(String ljtr) {
        this.ljtr = ljtr;
    }

    public String getDqjj() {
        return dqjj;
    }

    public void setDqjj(String dqjj) {
        this.dqjj = dqjj;
    }

    public String getDqsr() {
        return dqsr;
    }

    public void setDqsr(String dqsr) {
        this.dqsr = dqsr;
    }

    public String getSrbl() {
        return srbl;
    }

    public void setSrbl(String srbl) {
        this.srbl = srbl;
    }
}
