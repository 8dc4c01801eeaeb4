/*
 * One background thread opens a TCP link, sends what queued up and reads replies until the stream
 * ends, then waits and loops. The waiting list is also the lock over socket, writer and the queue,
 * so a send() from any thread never writes alongside the flush. Call connect() first. disconnect()
 * stops the loop.
 */
package com.example.mp.gai303.sockets;

import android.content.Context;

import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The link to the server: one JSON object per line each way, in UTF-8. Lines sent before the link
 * is up wait and go out once it is; the link comes back a few seconds after a drop. Each reply is
 * posted as a MessageEvent titled by its "title": the whole line when its code is 200, else its
 * msg. While loggedIn is set (a logged-in session) a reconnect first repeats the last log-in
 * line, so that the server ties the new link to the account again.
 */
public class SocketConnect {
    public interface Callback {
        void onConnected();

        void onDisconnected();

        void onReceived(byte[] data);

        void onSend();

        void onReconnected();

        void onError(String msg);
    }

    static final int RECONNECT_MS = 3000;
    private final String host;
    private final int port;
    private final Callback callback;
    private final List<String> waiting = new ArrayList<>();
    private volatile boolean running;
    private boolean loggedIn;
    /**
     * The last line sent that starts with the LoginMQTT title. A reconnect replays it first.
     */
    private String loginLine;
    private Socket socket;
    private Writer writer;

    public SocketConnect(Context context, String host, int port, Callback callback) {
        this.host = host;
        this.port = port;
        this.callback = callback;
    }

    public void connect() {
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // False only for the first link. That link reports onConnected, and every later
                // one reports onReconnected and may replay the log-in line.
                boolean again = false;
                while (running) {
                    try {
                        link(again);
                    } catch (IOException e) {
                        // A failed connect and a broken read both end here, and the loop retries
                        // in either case.
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                    synchronized (waiting) {
                        writer = null;
                    }
                    callback.onDisconnected();
                    again = true;
                    try {
                        Thread.sleep(RECONNECT_MS);
                    } catch (InterruptedException e) {
                        // An interrupt during the pause ends the thread for good, even with
                        // running still set.
                        return;
                    }
                }
            }
        }).start();
    }

    private void link(boolean again) throws IOException {
        Socket s = new Socket(host, port);
        BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        synchronized (waiting) {
            socket = s;
            writer = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            if (again && loggedIn && loginLine != null) {
                // Put at the head so the server sees the log-in before anything that queued while
                // the link was down.
                waiting.add(0, loginLine);
            }
            for (String line : waiting) {
                write(line);
            }
            waiting.clear();
        }
        if (again) {
            callback.onReconnected();
        } else {
            callback.onConnected();
        }
        String line;
        // readLine blocks until a line arrives or the stream ends. null means the server closed,
        // which returns to the loop for a retry.
        while ((line = reader.readLine()) != null) {
            callback.onReceived(line.getBytes(StandardCharsets.UTF_8));
            receive(line);
        }
    }

    private void receive(String line) {
        JsonObject reply;
        try {
            reply = new JsonParser().parse(line).getAsJsonObject();
        } catch (RuntimeException e) {
            callback.onError(line);
            return;
        }
        if (!reply.has("title")) {
            return;
        }
        String message = reply.has("msg") ? reply.get("msg").getAsString() : "";
        // Example: {"title":"X","code":200,...} posts the whole line under X. With code 500 and
        // msg "bad" it posts only "bad". With neither a msg nor code 200 it posts an empty string.
        if (reply.has("code") && reply.get("code").getAsInt() == 200) {
            message = line;
        }
        EventBus.getDefault().post(new MessageEvent(reply.get("title").getAsString(), message));
    }

    private void write(String line) throws IOException {
        writer.write(line + "\n");
        writer.flush();
    }

    public void send(String line) {
        // Matched by prefix, so a log-in line is caught only when title is the object's first key,
        // as PostEventBus writes it.
        if (line.startsWith("{\"title\":\"LoginMQTT\"")) {
            loginLine = line;
        }
        synchronized (waiting) {
            if (writer == null) {
                waiting.add(line);
                return;
            }
            try {
                write(line);
            } catch (IOException e) {
                // A failed write keeps the line queued, and it goes out on the next link.
                waiting.add(line);
                callback.onError(String.valueOf(e.getMessage()));
                return;
            }
        }
        callback.onSend();
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Closing the socket makes the blocked readLine throw, which wakes the reader thread. With
     * running false, the thread exits after the pause.
     */
    public void disconnect() {
        running = false;
        synchronized (waiting) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
