/*
 * Prints a transcript of the app running from its launcher screen. show runs the host in 100 ms
 * ticks and after each tick builds one line: the top screen's class, its visible texts and the
 * latest toast. It prints that line only when it differs from the last one printed. The seconds
 * system property sets how long each launch runs, 8 by default, and the second AppHost.launch
 * tears the first launch's screens down.
 */
package com.example.mp.gai303;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mp.gai303.activitys.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as Android would, with Robolectric as its host (README: the start command) and the
 * stand-in server and broker beside it: the launcher activity started, and each screen the app
 * shows printed with its visible texts and the latest toast whenever they change. It launches twice, as a person's
 * first and a later launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The last line printed; it is kept across both launches, so an unchanged screen after the
     * second launch prints nothing.
     */
    private String shown = "";

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        // Integer.getInteger reads a JVM system property, so -Dseconds=20 gives 200 ticks of 100
        // ms per launch.
        int seconds = Integer.getInteger("seconds", 8);
        host.launch(FirstActivity.class);
        show(host, seconds);
        System.out.println("---- later launch ----");
        host.launch(FirstActivity.class);
        show(host, seconds);
        host.stop();
    }

    private void show(AppHost host, int seconds) {
        for (int tick = 0; tick < seconds * 10; tick++) {
            host.run(100);
            Activity activity = host.current();
            if (activity != null) {
                StringBuilder texts = new StringBuilder();
                collect(activity.getWindow().getDecorView(), texts);
                // The latest toast ever shown keeps being added until another replaces it, not
                // only while it is new.
                String screen = "[" + activity.getClass().getSimpleName() + "]" + texts
                        + (ShadowToast.getTextOfLatestToast() == null ? "" : "  (toast: " + ShadowToast.getTextOfLatestToast() + ")");
                if (!screen.equals(shown)) {
                    shown = screen;
                    System.out.println(screen);
                }
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or gone view hides its whole subtree, visible children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText contributes its hint in parentheses, so empty fields still show;
            // line breaks become spaces, keeping one line per screen.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
            if (text.length() > 0) {
                texts.append(" | ").append(text.toString().replace("\n", " "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
