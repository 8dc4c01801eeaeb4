/*
 * Pairs an int with a boolean; MMPBean keeps lists of these, and both values can be changed after
 * construction through the setters.
 */
package com.example.mp.gai303.beans;

public class TendencyBean {
    int num;
    boolean gou;

    public TendencyBean(int num, boolean gou) {
        this.num = num;
        this.gou = gou;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isGou() {
        return gou;
    }

    public void setGou(boolean gou) {
        this.gou = gou;
    }
}
