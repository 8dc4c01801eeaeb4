/*
 * The deadline is static, shared by every TimeButton and kept after the view goes, while each
 * instance owns its own CountDownTimer. The host must pass its onCreate and onDestroy on to the
 * button.
 */
package com.example.mp.gai303.views;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The SMS button: start() disables it for the set length and counts the seconds down on it
 * (number + textAfter), then shows textBefore again. The lock outlives the screen: onCreate picks
 * up a countdown that onDestroy left running.
 */
public class TimeButton extends Button {
    /**
     * A wall-clock deadline in milliseconds. It is 0 until the first start, so onCreate does
     * nothing before then.
     */
    private static long end;
    private String textAfter = "";
    private String textBefore = "";
    private long lenght = 60 * 1000;
    private CountDownTimer timer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (end > System.currentTimeMillis()) {
            // Resumes with the time left: 20 s after a 60 s start, it counts from 40000 ms.
            count(end - System.currentTimeMillis());
        }
    }

    public void onDestroy() {
        if (timer != null) {
            // Cancelling stops the ticks on a dead view but leaves end set, and onCreate resumes
            // from that.
            timer.cancel();
        }
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        setText(textBefore);
        return this;
    }

    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    public void start() {
        end = System.currentTimeMillis() + lenght;
        count(lenght);
    }

    private void count(long ms) {
        setEnabled(false);
        timer = new CountDownTimer(ms, 1000) {
            @Override
            public void onTick(long left) {
                // Whole seconds, rounded down, so 59400 ms left shows 59.
                setText(left / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(textBefore);
            }
        }.start();
    }
}
