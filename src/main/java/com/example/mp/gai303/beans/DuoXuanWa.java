/*
 * Pairs a string with a boolean flag; both are set in the constructor and can be changed later
 * through the setters, with no checks on either value.
 */
package com.example.mp.gai303.beans;

public class DuoXuanWa {
    private String string;
    private boolean dian;

    public DuoXuanWa(String string, boolean dian) {
        this.string = string;
        this.dian = dian;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isDian() {
        return dian;
    }

    public void setDian(boolean dian) {
        this.dian = dian;
    }
}
