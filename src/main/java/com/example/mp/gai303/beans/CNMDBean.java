/*
 * Holds six string values, set together through the constructor and replaced one at a time through
 * setters; nothing is parsed or checked, so each may be null or any text.
 */
package com.example.mp.gai303.beans;

public class CNMDBean {
    String dqlz;
    String dqlg;
    String jhqs;
    String zdlz;
    String zdlg;
    String zjgl;

    /**
     * All six parameters are Strings, so the argument order must match the field order; swapping
     * two compiles without warning and stores the values in the wrong fields.
     */
    public CNMDBean(String dqlz, String dqlg, String jhqs, String zdlz, String zdlg, String zjgl) {
        this.dqlz = dqlz;
        this.dqlg = dqlg;
        this.jhqs = jhqs;
        this.zdlz = zdlz;
        this.zdlg = zdlg;
        this.zjgl = zjgl;
    }

    public String getDqlz() {
        return dqlz;
    }

    public void setDqlz(String dqlz) {
        this.dqlz = dqlz;
    }

    public String getDqlg() {
        return dqlg;
    }

    public void setDqlg(String dqlg) {
        this.dqlg = dqlg;
    }

    public String getJhqs() {
        return jhqs;
    }

    public void setJhqs(String jhqs) {
        this.jhqs = jhqs;
    }

    public String getZdlz() {
        return zdlz;
    }

    public void setZdlz(String zdlz) {
        this.zdlz = zdlz;
    }

    public String getZdlg() {
        return zdlg;
    }

    public void setZdlg(String zdlg) {
        this.zdlg = zdlg;
    }

    public String getZjgl() {
        return zjgl;
    }

    public void setZjgl(String zjgl) {
        this.zjgl = zjgl;
    }
}
