package com.example.mp.gai303.beans;

/**
 * A ticked row index of a multi-choice dialog. Two of them are equal when their index is, so a
 * list can remove the row again by index.
 */
public class XuanXuanWa {
    int i;
    boolean gou;

    public XuanXuanWa(int i, boolean gou) {
        this.i = i;
        this.gou = gou;
    }

    public int getI() {
        return i;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XuanXuanWa && ((XuanXuanWa) o).i == i;
    }

    @Override
    public int hashCode() {
        return i;
    }
}
