package com.example.mp.gai303;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mp.gai303.activitys.FirstActivity;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.services.PostService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would, with Robolectric as its host (README: the start command): the
 * Application and PostService created, the launcher activity started, each activity the app
 * starts brought up, the main looper run, and each screen printed with its visible texts when
 * they change. It launches twice, as a person's first and a later launch. The server is
 * -Dserver.host (default 127.0.0.1) on -Dserver.port (default Api.DK).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private String shown = "";

    @Test
    public void start() {
        Api.SERVER_HOST = System.getProperty("server.host", "127.0.0.1");
        Api.DK = Integer.getInteger("server.port", Api.DK);
        Robolectric.buildService(PostService.class).create();
        launch(Integer.getInteger("seconds", 8));
        System.out.println("---- later launch ----");
        launch(Integer.getInteger("seconds", 8));
    }

    private void launch(int seconds) {
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        running.clear();
        running.add(Robolectric.buildActivity(FirstActivity.class, new Intent(Intent.ACTION_MAIN)).setup());
        for (int tick = 0; tick < seconds * 10; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                running.add(Robolectric.buildActivity(activityClass(next), next).setup());
            }
            for (int i = running.size() - 1; i >= 0; i--) {
                if (running.get(i).get().isFinishing()) {
                    running.remove(i).pause().stop().destroy();
                }
            }
            if (!running.isEmpty()) {
                print(running.get(running.size() - 1).get());
            }
            sleep(100);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        String screen = "[" + activity.getClass().getSimpleName() + "]" + texts;
        if (!screen.equals(shown)) {
            shown = screen;
            System.out.println(screen);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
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

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
