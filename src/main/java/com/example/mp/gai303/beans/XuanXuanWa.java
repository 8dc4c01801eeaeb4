/*
 * Holds one row index and a gou flag. Equality and hash use the index alone, so the flag plays no
 * part in List.remove, contains or a HashSet.
 */
package com.example.mp.gai303.beans;

/**
 * A ticked row index of a multi-choice dialog. Two of them are equal when their index is, so a
 * list can remove the row again by index.
 */
public class XuanXuanWa {
    int index;
    boolean gou;

    public XuanXuanWa(int index, boolean gou) {
        this.index = index;
        this.gou = gou;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XuanXuanWa && ((XuanXuanWa) o).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
