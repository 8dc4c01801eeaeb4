/*
 * getTokenPost registers the object on EventBus, then posts a login request with the saved name
 * and the MD5 of the saved password. The LoginMQTT reply stores its token and runs dosomething(),
 * while a stopdialog event only unregisters. Call getTokenPost once per object until a reply
 * arrives, because EventBus throws on a second register.
 */
package com.example.mp.gai303.utils;

import android.content.Context;

import com.example.mp.gai303.beans.LoginBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets a fresh token by logging in again with the saved name and password, as the splash does,
 * then runs dosomething() (the request that found its token expired).
 */
public abstract class SpalashToken {
    private Context context;

    public abstract void dosomething();

    public void getTokenPost(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("loginname", PrefUtils.getString(context, "loginname", ""));
        // The password goes out as its MD5 hex, never as the saved text.
        hashMap.put("password", MD5Util.getMD5Str(PrefUtils.getString(context, "password", "")));
        new PostEventBus().toPost(Api.LOGIN, new PostMap(context).newMap(hashMap));
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.title) {
            case "LoginMQTT":
                // Unregisters before parsing, so a later LoginMQTT reply does not run
                // dosomething() a second time.
                EventBus.getDefault().unregister(this);
                PrefUtils.putString(context, "token", new Gson().fromJson(event.message, LoginBoy.class).getData().getToken());
                dosomething();
                break;
            case "stopdialog":
                EventBus.getDefault().unregister(this);
                break;
        }
    }
}
