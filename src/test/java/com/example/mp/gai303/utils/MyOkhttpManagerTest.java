/*
 * Runs MyOkhttpManager against a local HttpServer whose replies take their "code" from a queue.
 * Code 200 must reach Success and 500 must reach Another. Code 2003 must log in again, update the
 * stored token and resend the request, which the second code then answers.
 */
package com.example.mp.gai303.utils;

import android.app.Activity;
import android.content.Intent;

import com.example.mp.gai303.AppHost;
import com.example.mp.gai303.beans.CodeBoy;
import com.sun.net.httpserver.HttpServer;
import com.tsy.sdk.myokhttp.MyOkHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyOkhttpManagerTest {
    /**
     * Appended by callbacks on the main looper and read only after runUntil has run that looper.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void repliesReachSuccessOrAnotherAndAnExpiredTokenLogsInAgain() throws Exception {
        AppHost host = new AppHost();
        host.register("13300000001", "secret");
        // The returned activity serves as the manager's context, and its preferences hold the
        // token compared below.
        Activity main = host.logIn("13300000001", "secret");
        final LinkedList<Integer> codes = new LinkedList<>();
        final List<String> bodies = new ArrayList<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Runs on the server's thread. It records each request body and answers with the next
        // queued code, or "null" if none is queued. The HTTP status is always 200, so only the
        // body's code field decides the branch.
        http.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = ("{\"code\":" + codes.poll() + ",\"msg\":\"m\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/tp/public/membertime";
        MyOkhttpManager manager = new MyOkhttpManager(main, new Intent(main, com.example.mp.gai303.activitys.LoginActivity.class), false) {
            @Override
            public void Success(CodeBoy codeBoy, String response, MyOkHttp myOkHttp) {
                results.add("Success " + codeBoy.getCode());
            }

            @Override
            public void Another(CodeBoy codeBoy, String response, MyOkHttp myOkHttp) {
                results.add("Another " + codeBoy.getCode());
            }
        };
        try {
            codes.add(200);
            // The request is sent without parameters, yet the body contains the logged-in
            // username, so the manager adds it itself.
            manager.post(null, url);
            // assertTrue fails if runUntil gives up before the callback arrives.
            assertTrue(host.runUntil(() -> results.size() == 1));
            assertTrue(bodies.get(0).contains("username=13300000001"));
            codes.add(500);
            manager.get(url);
            assertTrue(host.runUntil(() -> results.size() == 2));

            String token = PrefUtils.getString(main, "token", "");
            // Only two codes are queued, so the log-in between them must not reach this server.
            // Bodies 2 and 3 are the refused request and its resend.
            codes.add(2003);
            codes.add(200);
            manager.post(null, url);
            assertTrue(host.runUntil(() -> results.size() == 3));
            // The 2003 reply reaches neither Success nor Another, so only three results exist.
            assertEquals("[Success 200, Another 500, Success 200]", results.toString());
            String fresh = PrefUtils.getString(main, "token", "");
            // The resend carries the new token, which differs from the one stored before.
            assertTrue(!fresh.equals(token) && bodies.get(3).contains("token=" + fresh));
        } finally {
            http.stop(0);
            host.stop();
        }
    }
}
