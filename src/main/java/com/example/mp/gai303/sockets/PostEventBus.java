/*
 * Builds the request line and posts it on EventBus under the title GoPost. The caller never
 * touches the socket itself.
 */
package com.example.mp.gai303.sockets;

import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a request: the command and its JSON body become one line,
 * {"title":command,"data":body}, which the service holding the SocketConnect writes out.
 */
public class PostEventBus {
    public void toPost(String command, String body) {
        JsonObject line = new JsonObject();
        line.addProperty("title", command);
        // An empty body becomes {}. Any other body must parse as JSON.
        line.add("data", body.isEmpty() ? new JsonObject() : new JsonParser().parse(body));
        EventBus.getDefault().post(new MessageEvent("GoPost", line.toString()));
    }
}
