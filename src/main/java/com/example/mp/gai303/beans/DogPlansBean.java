/*
 * Pairs a boolean with a name string, both set in the constructor and changeable by setters;
 * HaoGou has the same shape but is a separate type.
 */
package com.example.mp.gai303.beans;

public class DogPlansBean {
    boolean gou;
    String name;

    public DogPlansBean(boolean gou, String name) {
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
