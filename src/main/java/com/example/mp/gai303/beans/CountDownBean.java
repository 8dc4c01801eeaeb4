/*
 * Pairs a java.util.Timer with an int; the timer is stored as a reference, so cancelling it
 * through any other holder affects the same object.
 */
package com.example.mp.gai303.beans;

import java.util.Timer;

public class CountDownBean {
    Timer timer;
    int s;

    public CountDownBean(Timer timer, int s) {
        this.timer = timer;
        this.s = s;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }
}
