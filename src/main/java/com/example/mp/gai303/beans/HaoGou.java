/*
 * Pairs a boolean with a name string; the fields are package-private, so classes in this package
 * can also read them directly.
 */
package com.example.mp.gai303.beans;

public class HaoGou {
    boolean gou;
    String name;

    public HaoGou(boolean gou, String name) {
        this.gou = gou;
        this.name = name;
    }

    public boolean isGou() {
        return gou;
    }

    public void setGou(boolean gou) {
        this.gou = gou;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
