/*
 * Stores an int, a day string and a second string; the constructor fills only the first two, so
 * getFen returns null until setFen is called.
 */
package com.example.mp.gai303.beans;

public class DaysBaby {
    private int yesorno;
    private String day;
    private String fen;

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public DaysBaby(int yesorno, String day) {
        this.yesorno = yesorno;
        this.day = day;
    }

    public int getYesorno() {
        return yesorno;
    }

    public void setYesorno(int yesorno) {
        this.yesorno = yesorno;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
