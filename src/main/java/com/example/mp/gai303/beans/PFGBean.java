/*
 * Pairs a boolean with one PFGBeanSon.DataBean entry, stored by reference, so changes made to that
 * entry elsewhere are seen through getPfgBeanSon.
 */
package com.example.mp.gai303.beans;

public class PFGBean {
    boolean gou;
    PFGBeanSon.DataBean pfgBeanSon;

    public PFGBean(boolean gou, PFGBeanSon.DataBean pfgBeanSon) {
        this.gou = gou;
        this.pfgBeanSon = pfgBeanSon;
    }

    public boolean isGou() {
        return gou;
    }

    public void setGou(boolean gou) {
        this.gou = gou;
    }

    public PFGBeanSon.DataBean getPfgBeanSon() {
        return pfgBeanSon;
    }

    public void setPfgBeanSon(PFGBeanSon.DataBean pfgBeanSon) {
        this.pfgBeanSon = pfgBeanSon;
    }
}
