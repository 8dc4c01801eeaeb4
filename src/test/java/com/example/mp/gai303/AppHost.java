package com.example.mp.gai303;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.services.PostService;
import com.example.mp.gai303.utils.MessageEvent;

import org.eclipse.paho.android.service.MqttService;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric, which starts no service and no activity by itself:
 * the stand-in server and broker on free ports, the app pointed at them, PostService and paho's
 * MqttService created, each activity the app starts brought up and each finished one destroyed,
 * the main looper run alongside the real threads.
 */
public class AppHost {
    public final StandInServer server;
    public final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private final ServiceController<PostService> postService;
    private final ServiceController<MqttService> mqttService;

    public AppHost() throws IOException {
        server = StandInServer.start(0, freePort());
        Api.SERVER_HOST = "127.0.0.1";
        Api.DK = server.port();
        PostService.serverUri = "tcp://127.0.0.1:" + server.mqttPort();
        Application application = RuntimeEnvironment.getApplication();
        mqttService = Robolectric.buildService(MqttService.class).create();
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, MqttService.class),
                mqttService.get().onBind(new Intent(application, MqttService.class)));
        postService = Robolectric.buildService(PostService.class).create();
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public <T extends Activity> T launch(Class<T> activity) {
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        running.clear();
        ActivityController<T> controller = Robolectric.buildActivity(activity, new Intent(Intent.ACTION_MAIN)).setup();
        running.add(controller);
        return controller.get();
    }

    /** Runs the app for about ms milliseconds of real time. */
    public void run(long ms) {
        for (long waited = 0; waited < ms; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && Activity.class.isAssignableFrom(classOf(next))) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (ActivityController<? extends Activity> controller : running) {
                        controller.get().finish();
                    }
                }
                running.add(Robolectric.buildActivity(classOf(next).asSubclass(Activity.class), next).setup());
            }
            for (int i = running.size() - 1; i >= 0; i--) {
                if (running.get(i).get().isFinishing()) {
                    running.remove(i).pause().stop().destroy();
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the app until the top screen is of the given class, for at most ten seconds. */
    public <T extends Activity> T until(Class<T> activity) {
        for (int i = 0; i < 100 && !(current() != null && activity.isInstance(current())); i++) {
            run(100);
        }
        return activity.cast(current());
    }

    public Activity current() {
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return Object.class;
        }
    }

    public void stop() throws IOException {
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().post(new MessageEvent("stopService", ""));
        postService.destroy();
        server.stop();
    }
}
