/*
 * Drives the whole app under Robolectric for the tests. The constructor starts StandInServer,
 * points Api and PostService at it, and creates MqttService and PostService with MqttService's
 * binder registered for bindService. launch replaces the screen stack with one activity. run
 * advances the main looper in 50 ms steps while sleeping the same real time, and turns each
 * started intent into a set-up controller and each finished screen into a destroyed one. until,
 * runUntil and tap are bounded loops over run, and the account and pay helpers chain type and tap;
 * stop must come last.
 */
package com.example.mp.gai303;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.example.mp.gai303.activitys.LoginActivity;
import com.example.mp.gai303.activitys.RegActivity;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.services.PostService;
import com.example.mp.gai303.utils.MessageEvent;

import org.eclipse.paho.android.service.MqttService;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric, which starts no service and no activity by itself:
 * the stand-in server and broker on free ports, the app pointed at them, PostService and paho's
 * MqttService created, each activity the app starts brought up and each finished one destroyed,
 * the main looper run alongside the real threads, the device's notification sound there.
 */
public class AppHost {
    /**
     * Every test reads SMS codes from it and publishes to it; its HTTP port becomes Api.DK and its
     * MQTT port goes into PostService.serverUri.
     */
    public final StandInServer server;
    /**
     * The screen stack, oldest first; the last entry is what current returns and the only one run
     * resumes after a finish.
     */
    public final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /**
     * Created in the constructor and destroyed only in stop.
     */
    private final ServiceController<PostService> postService;
    /**
     * Kept so the binder taken once from its onBind answers every bindService to MqttService for
     * the whole run.
     */
    private final ServiceController<MqttService> mqttService;

    public AppHost() throws IOException {
        // StandInServer.start gets 0 and a port from freePort; the ports it ends up on are read
        // back through port() and mqttPort().
        server = StandInServer.start(0, freePort());
        // These statics are set before any service or activity is created here, so none of them is
        // built while they still hold other addresses.
        Api.SERVER_HOST = "127.0.0.1";
        Api.DK = server.port();
        PostService.serverUri = "tcp://127.0.0.1:" + server.mqttPort();
        Application application = RuntimeEnvironment.getApplication();
        mqttService = Robolectric.buildService(MqttService.class).create();
        // Robolectric does not route bindService to a service by itself; registering the binder
        // from MqttService.onBind makes a bind to that component receive this instance's binder.
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, MqttService.class),
                mqttService.get().onBind(new Intent(application, MqttService.class)));
        // PostService is created after the binder is registered, so any bind to MqttService it
        // makes from onCreate already finds it.
        postService = Robolectric.buildService(PostService.class).create();
        // The device's notification sound, which the plan screens play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Binding to port 0 lets the system pick a free port; the socket is closed on leaving the try,
     * so only the number is kept.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Closes the screens that run, once they took the replies on their way, and starts the given one. */
    public <T extends Activity> T launch(Class<T> activity) {
        // The 500 ms wait is skipped on the first launch, when no screen could still be receiving
        // anything.
        if (!running.isEmpty()) {
            run(500);
        }
        // Every screen is torn down, not only the top one, so launch always leaves a stack holding
        // just the new activity.
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        running.clear();
        // A plain ACTION_MAIN intent with no extras, as from the launcher; setup takes the
        // activity through create, start, postCreate, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(activity, new Intent(Intent.ACTION_MAIN)).setup();
        running.add(controller);
        return controller.get();
    }

    /** Runs the app for about ms milliseconds of real time. */
    public void run(long ms) {
        // Each step moves the looper's clock 50 ms and then sleeps 50 ms of real time, so delayed
        // messages and background threads keep about the same pace. ms is rounded up to a multiple
        // of 50: run(120) makes three steps, 150 ms, and run(0) makes none.
        for (long waited = 0; waited < ms; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only one started intent is taken per step; any others wait in the queue for later
            // steps.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents with no explicit component, or whose class cannot be loaded (classOf then
            // answers Object), are consumed and ignored.
            if (next != null && next.getComponent() != null && Activity.class.isAssignableFrom(classOf(next))) {
                // FLAG_ACTIVITY_CLEAR_TASK only marks the older screens finishing here; the
                // removal loop below destroys them in this same step.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (ActivityController<? extends Activity> controller : running) {
                        controller.get().finish();
                    }
                }
                // The screen beneath is paused and stopped only while still live; one that already
                // called finish is left to the removal loop.
                if (!running.isEmpty() && !current().isFinishing()) {
                    running.get(running.size() - 1).pause().stop();
                }
                // Built from the started intent itself, so its extras reach the new activity's
                // getIntent.
                running.add(Robolectric.buildActivity(classOf(next).asSubclass(Activity.class), next).setup());
            }
            // Walking from the top down keeps indexes valid across removals. Only when the removed
            // screen was the top is the one under it restarted and resumed: with main under pay,
            // pay finishing leaves main resumed, while a finished screen under the top resumes
            // nothing.
            for (int i = running.size() - 1; i >= 0; i--) {
                if (running.get(i).get().isFinishing()) {
                    boolean top = i == running.size() - 1;
                    running.remove(i).pause().stop().destroy();
                    if (top && !running.isEmpty()) {
                        running.get(running.size() - 1).restart().resume();
                    }
                }
            }
            // After an interrupt the flag is restored and the remaining steps still run, but each
            // later sleep throws at once, so they no longer wait.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the app until the top screen is of the given class, for at most ten seconds. */
    public <T extends Activity> T until(Class<T> activity) {
        // At most 100 rounds of run(100). If the class never comes up, cast throws
        // ClassCastException for any other screen and returns null for an empty stack.
        for (int i = 0; i < 100 && !(current() != null && activity.isInstance(current())); i++) {
            run(100);
        }
        return activity.cast(current());
    }

    /** Runs the app until the condition holds, for at most ten seconds; answers whether it holds. */
    public boolean runUntil(BooleanSupplier condition) {
        // A condition already true returns without running the app; otherwise it is checked before
        // each round and once more at the end, up to 101 times.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            run(100);
        }
        return condition.getAsBoolean();
    }

    /**
     * Null before the first launch or after every screen has finished and been removed.
     */
    public Activity current() {
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /**
     * Looks the class up by name in the test's class loader; Object.class on failure makes the
     * caller's Activity check fail, so the intent is dropped.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return Object.class;
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent from the activity.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events and no focus change.
     */
    public void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, then runs the app until a toast, a dialog or another screen shows (three seconds at most). */
    public void tap(Activity activity, int id) {
        // The toast count, latest dialog and top screen are captured before the click, so the loop
        // can tell a new result from one already there.
        final int toasts = ShadowToast.shownToastCount();
        final Object dialog = ShadowDialog.getLatestDialog();
        final Activity screen = current();
        activity.findViewById(id).performClick();
        // Up to 60 rounds of run(50), about three seconds. A ProgressDialog appearing does not end
        // the wait, so the loop goes on to the reply behind it.
        for (int i = 0; i < 60 && toasts == ShadowToast.shownToastCount() && screen == current()
                && (dialog == ShadowDialog.getLatestDialog() || ShadowDialog.getLatestDialog() instanceof ProgressDialog); i++) {
            run(50);
        }
        // Lets whatever the result started settle before the caller checks it.
        run(100);
    }

    /** RegActivity's or ForgetPasswordActivity's form, with the SMS code the stand-in sent. */
    public void fillWithSmsCode(RegActivity screen, String phone, String password) {
        // The code is read from the server only after tapping the send button, because tap returns
        // once a toast, dialog or screen change shows.
        type(screen, R.id.ed_usename_reg, phone);
        tap(screen, R.id.bt_tomsg_reg);
        type(screen, R.id.ed_yzm_reg, server.smsCode(phone));
        type(screen, R.id.ed_pwd_reg, password);
        type(screen, R.id.ed_qrpwd_reg, password);
        tap(screen, R.id.btn_reg_reg);
    }

    public void register(String phone, String password) {
        fillWithSmsCode(launch(RegActivity.class), phone, password);
        // The latest dialog must be an AlertDialog carrying the success message; any other outcome
        // fails here, through the cast or the assertion.
        assertEquals("恭喜您注册成功！", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /** A new account, registered and logged in: its main screen. */
    public Activity loggedIn(String phone) {
        // Every account made here has the password secret; the extra 500 ms lets the main screen
        // run on before the caller uses it.
        register(phone, "secret");
        Activity main = logIn(phone, "secret");
        run(500);
        return main;
    }

    public Activity logIn(String name, String password) {
        // launch destroys every current screen first, and 300 ms of run lets the login screen
        // finish starting before its fields are filled.
        LoginActivity login = launch(LoginActivity.class);
        run(300);
        type(login, R.id.ed_usename_la, name);
        type(login, R.id.ed_pwd_la, password);
        tap(login, R.id.btn_login_la);
        // The screen on top after the tap: the main screen on success, the login screen itself
        // when login is refused.
        return current();
    }

    /** Redeems a recharge code on the pay screen, opened from the main screen's drawer, and goes back. */
    public void redeem(Activity main, String code) {
        // main must still be on the stack; the 500 ms run at the end lets it resume after the pay
        // screen is left.
        tap(main, R.id.rl_pay);
        Activity pay = until(com.example.mp.gai303.activitys.PayActivity.class);
        type(pay, R.id.ed_chongzhima, code);
        tap(pay, R.id.button_chongzhimaduihuan);
        tap(pay, R.id.black_pay);
        run(500);
    }

    /** Closes the link and the server, lets the screens take what already arrived, then closes them. */
    public void stop() throws IOException {
        // The stop event goes out before the server stops, so the app closes its link from its own
        // side first.
        EventBus.getDefault().post(new MessageEvent("stopService", ""));
        server.stop();
        run(300);
        // Each screen still on the stack is destroyed, then PostService.
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        postService.destroy();
    }
}
