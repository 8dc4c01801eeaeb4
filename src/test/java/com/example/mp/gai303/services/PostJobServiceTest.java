/*
 * Robolectric tests of PostJobService. The first test sends a request through the job's link and
 * waits on the EventBus for the matching reply. The second points the link at a local
 * ServerSocket. It checks that the repeated-login event opens LoginActivity and that onStopJob
 * closes the socket.
 */
package com.example.mp.gai303.services;

import android.content.Intent;

import com.example.mp.gai303.AppHost;
import com.example.mp.gai303.activitys.LoginActivity;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostJobServiceTest {
    /**
     * Filled by the subscriber below and drained with a timed poll, so the test can wait for a
     * reply that arrives later.
     */
    private final BlockingQueue<MessageEvent> replies = new LinkedBlockingQueue<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only replies titled "customerServiceQQ" are queued, so other traffic on the shared
        // default bus cannot satisfy the poll.
        if (event.title.equals("customerServiceQQ")) {
            replies.add(event);
        }
    }

    @Test
    public void whenTheSchedulerStartsItTheJobCarriesRequestsAndReplies() throws Exception {
        AppHost host = new AppHost();
        // Only the job's link is up: PostService closes its own.
        EventBus.getDefault().post(new MessageEvent("stopService", ""));
        PostJobService job = Robolectric.buildService(PostJobService.class).create().get();
        // Registered before onStartJob so that a reply posted early is not missed.
        EventBus.getDefault().register(this);
        try {
            // The test passes null, so the job must start its link without reading its parameters.
            job.onStartJob(null);
            new PostEventBus().toPost(Api.QQ, new PostMap(RuntimeEnvironment.getApplication()).oldMap());
            // If no reply arrives within 10 s, poll returns null and the next line fails with a
            // NullPointerException rather than an assertion.
            MessageEvent reply = replies.poll(10, TimeUnit.SECONDS);
            assertEquals("10001", new com.google.gson.Gson().fromJson(reply.message, com.example.mp.gai303.beans.QQBoy.class).getData().getQq());
        } finally {
            // Cleanup runs in finally so that a failed assertion still unregisters the test and
            // stops the job and host for the tests that follow.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().post(new MessageEvent("stopService", ""));
            job.onStopJob(null);
            host.stop();
        }
    }

    @Test
    public void aRepeatedLogInOpensTheLogInScreenAndAStoppedJobClosesItsLink() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            // These static fields aim the job at the port the OS chose for port 0. They stay set
            // after the test.
            Api.SERVER_HOST = "127.0.0.1";
            Api.DK = server.getLocalPort();
            // Without these timeouts a job that never connects or never closes would hang the
            // test. With them, accept and read throw SocketTimeoutException after 10 s.
            server.setSoTimeout(10000);
            PostJobService job = Robolectric.buildService(PostJobService.class).create().get();
            job.onStartJob(null);
            Socket link = server.accept();
            link.setSoTimeout(10000);
            EventBus.getDefault().post(new MessageEvent("重复登录", ""));
            // Gives null if nothing was started, which then fails on the next line.
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            job.onStopJob(null);
            // read() returns -1 only at end of stream, that is, once the job's side has closed the
            // socket. A link left open times out instead.
            assertEquals(-1, link.getInputStream().read());
        }
    }
}
