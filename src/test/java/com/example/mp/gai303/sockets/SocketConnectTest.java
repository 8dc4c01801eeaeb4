package com.example.mp.gai303.sockets;

import android.app.Application;
import android.content.Context;

import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketConnectTest {
    private final BlockingQueue<MessageEvent> events = new LinkedBlockingQueue<>();
    private ServerSocket server;
    private SocketConnect socketConnect;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new ServerSocket(0);
        socketConnect = new SocketConnect(context, "127.0.0.1", server.getLocalPort(), new SocketConnect.Callback() {
            public void onConnected() {
            }

            public void onDisconnected() {
            }

            public void onReceived(byte[] data) {
            }

            public void onSend() {
            }

            public void onReconnected() {
            }

            public void onError(String msg) {
            }
        });
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        socketConnect.disconnect();
        server.close();
    }

    /** The service's part: each request line goes to the link. */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.title.equals("GoPost")) {
            socketConnect.send(event.message);
        } else {
            events.add(event);
        }
    }

    private static JsonObject json(String line) {
        return new JsonParser().parse(line).getAsJsonObject();
    }

    @Test
    public void requestsWaitForTheLinkAndRepliesComeBackUnderTheirTitle() throws Exception {
        PrefUtils.putString(context, "token", "tok");
        PrefUtils.putString(context, "loginname", "alice");
        PrefUtils.putString(context, "gpjf", "5");
        Map<String, String> login = new HashMap<>();
        login.put("loginname", "alice");
        login.put("password", "md5");
        new PostEventBus().toPost(Api.LOGIN, new PostMap(context).newMap(login));
        Map<String, Object> plan = new HashMap<>();
        plan.put("AllDay", true);
        new PostEventBus().toPost(Api.GETPLANINFOR2, new PostMap(context).planMap(plan));
        new PostEventBus().toPost(Api.GETMQTTTOKEN, "");
        socketConnect.connect();

        Socket link = server.accept();
        BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream(), StandardCharsets.UTF_8));
        assertEquals(json("{\"title\":\"LoginMQTT\",\"data\":{\"token\":\"tok\",\"phone\":\"1\",\"soft_id\":\"401\","
                + "\"choose_id\":\"5\",\"username\":\"alice\",\"password\":\"md5\",\"loginname\":\"alice\"}}"), json(in.readLine()));
        JsonObject planLine = json(in.readLine());
        assertEquals("GetPlanInfoMQTT", planLine.get("title").getAsString());
        assertTrue(planLine.getAsJsonObject("data").get("AllDay").getAsBoolean());
        assertEquals("{\"title\":\"GetMQTTToken\",\"data\":{}}", in.readLine());

        Writer out = new OutputStreamWriter(link.getOutputStream(), StandardCharsets.UTF_8);
        String accepted = "{\"title\":\"LoginMQTT\",\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"new\"}}";
        out.write(accepted + "\n{\"title\":\"stopdialog\",\"code\":400,\"msg\":\"密码错误\"}\n");
        out.flush();
        MessageEvent first = events.poll(5, TimeUnit.SECONDS);
        assertEquals("LoginMQTT", first.title);
        assertEquals(accepted, first.message);
        MessageEvent refused = events.poll(5, TimeUnit.SECONDS);
        assertEquals("stopdialog", refused.title);
        assertEquals("密码错误", refused.message);
        link.close();
    }

    @Test
    public void aLoggedInLinkLogsInAgainAfterADrop() throws Exception {
        socketConnect.connect();
        Socket link = server.accept();
        new PostEventBus().toPost(Api.LOGIN, "{\"loginname\":\"alice\"}");
        BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream(), StandardCharsets.UTF_8));
        String loginLine = in.readLine();
        socketConnect.setNobb(true);
        link.close();

        Socket again = server.accept();
        new PostEventBus().toPost(Api.MEBERTIME, "{}");
        in = new BufferedReader(new InputStreamReader(again.getInputStream(), StandardCharsets.UTF_8));
        assertEquals(loginLine, in.readLine());
        assertEquals("{\"title\":\"membertime\",\"data\":{}}", in.readLine());
        again.close();
    }
}
