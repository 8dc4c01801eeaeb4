/*
 * Robolectric tests of PostService's line protocol against a local ServerSocket. Requests posted
 * through PostEventBus must leave as one JSON line each, holding "title" and "data". Server lines
 * must come back as MessageEvents named by their title. setUp and tearDown share the server, the
 * bus registration and the service controller. Each test must assign service before tearDown
 * destroys it. The second test checks that after a drop the service reconnects and sends the
 * earlier login line first.
 */
package com.example.mp.gai303.sockets;

import android.content.Context;

import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.services.PostService;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;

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
public class SocketConnectTest {
    /**
     * Collects every bus event except "GoPost", including any the test posts itself, so polls read
     * them in posting order.
     */
    private final BlockingQueue<MessageEvent> events = new LinkedBlockingQueue<>();
    private ServerSocket server;
    /**
     * Assigned by each test. tearDown calls destroy on it, so a test that never sets it fails in
     * tearDown with a NullPointerException.
     */
    private ServiceController<PostService> service;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new ServerSocket(0);
        Api.SERVER_HOST = "127.0.0.1";
        // Port 0 lets the OS pick a free port. The static fields are set before any service is
        // created, so its link goes to this server.
        Api.DK = server.getLocalPort();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // The stop event goes out before destroy, and the server socket is closed last.
        EventBus.getDefault().post(new MessageEvent("stopService", ""));
        service.destroy();
        EventBus.getDefault().unregister(this);
        server.close();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (!event.title.equals("GoPost")) {
            events.add(event);
        }
    }

    private Socket accept() throws Exception {
        // Both timeouts are 10 s, so a service that never connects or never writes makes the test
        // fail instead of hanging.
        server.setSoTimeout(10000);
        Socket link = server.accept();
        link.setSoTimeout(10000);
        return link;
    }

    private static JsonObject json(String line) {
        return new JsonParser().parse(line).getAsJsonObject();
    }

    @Test
    public void requestsLeaveAsLinesAndRepliesComeBackUnderTheirTitle() throws Exception {
        // These preferences are written before the service starts. The expected login data below
        // shows "tok" as token, "alice" as username and "5" as choose_id. They are merged with the
        // map's loginname and password and the fixed phone "1" and soft_id "401".
        PrefUtils.putString(context, "token", "tok");
        PrefUtils.putString(context, "loginname", "alice");
        PrefUtils.putString(context, "gpjf", "5");
        service = Robolectric.buildService(PostService.class).create();
        Map<String, String> login = new HashMap<>();
        login.put("loginname", "alice");
        login.put("password", "md5");
        new PostEventBus().toPost(Api.LOGIN, new PostMap(context).newMap(login));
        Map<String, Object> plan = new HashMap<>();
        plan.put("AllDay", true);
        new PostEventBus().toPost(Api.GETPLANINFOR2, new PostMap(context).planMap(plan));
        new PostEventBus().toPost(Api.GETMQTTTOKEN, "");

        // All three requests were posted before this accept. The test expects all three lines on
        // the first link.
        Socket link = accept();
        BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream(), StandardCharsets.UTF_8));
        Map<String, JsonObject> lines = new HashMap<>();
        // The three lines are stored by title, so the order in which they arrive does not matter.
        for (int i = 0; i < 3; i++) {
            JsonObject line = json(in.readLine());
            lines.put(line.get("title").getAsString(), line.getAsJsonObject("data"));
        }
        assertEquals(json("{\"token\":\"tok\",\"phone\":\"1\",\"soft_id\":\"401\",\"choose_id\":\"5\","
                + "\"username\":\"alice\",\"password\":\"md5\",\"loginname\":\"alice\"}"), lines.get("LoginMQTT"));
        assertTrue(lines.get("GetPlanInfoMQTT").get("AllDay").getAsBoolean());
        // The GETMQTTTOKEN request was posted with an empty string, and the test expects it to
        // become an empty JSON object under "data".
        assertEquals(new JsonObject(), lines.get("GetMQTTToken"));

        Writer out = new OutputStreamWriter(link.getOutputStream(), StandardCharsets.UTF_8);
        String accepted = "{\"title\":\"LoginMQTT\",\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"new\"}}";
        // Both replies are written in one chunk, so the service must split them at the newline.
        out.write(accepted + "\n{\"title\":\"stopdialog\",\"code\":400,\"msg\":\"密码错误\"}\n");
        out.flush();
        MessageEvent first = events.poll(5, TimeUnit.SECONDS);
        assertEquals("LoginMQTT", first.title);
        // A code-200 reply comes back with the line's title and the whole raw line as the message.
        assertEquals(accepted, first.message);
        MessageEvent refused = events.poll(5, TimeUnit.SECONDS);
        assertEquals("stopdialog", refused.title);
        // A code-400 reply titled "stopdialog" carries only its "msg" field as the message.
        assertEquals("密码错误", refused.message);
        link.close();
    }

    @Test
    public void aLoggedInLinkLogsInAgainAfterADrop() throws Exception {
        service = Robolectric.buildService(PostService.class).create();
        // Here the link is accepted before any request is sent.
        Socket link = accept();
        new PostEventBus().toPost(Api.LOGIN, "{\"loginname\":\"alice\"}");
        BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream(), StandardCharsets.UTF_8));
        String loginLine = in.readLine();
        // Posted before the socket is closed. The test then expects the reconnect to begin with
        // the earlier login line.
        EventBus.getDefault().post(new MessageEvent("nobb", "1"));
        link.close();

        // Waits up to 10 s for the service to dial again after it sees the close.
        Socket again = accept();
        new PostEventBus().toPost(Api.MEBERTIME, "{}");
        in = new BufferedReader(new InputStreamReader(again.getInputStream(), StandardCharsets.UTF_8));
        // The first line on the new link must match the earlier login line exactly. Only then
        // comes the new request, titled "membertime" with data {}.
        assertEquals(loginLine, in.readLine());
        assertEquals("{\"title\":\"membertime\",\"data\":{}}", in.readLine());
        again.close();
    }
}
