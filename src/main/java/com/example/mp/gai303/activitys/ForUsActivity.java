/*
 * Sets the title, subscribes to EventBus and asks the server for Api.ABOUTUS. The reply comes back
 * as a MessageEvent whose title is that command, and its content replaces the page text. The
 * subscription lasts until onDestroy.
 */
package com.example.mp.gai303.activitys;

import android.os.Bundle;

import com.example.mp.gai303.beans.AboutUsBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * About us: TextActivity's title and text page, filled from the aboutUs reply.
 */
public class ForUsActivity extends TextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitleTa.setText("关于我们");
        // Registering before the request is posted means the reply cannot arrive while nobody is
        // listening.
        EventBus.getDefault().register(this);
        new PostEventBus().toPost(Api.ABOUTUS, new PostMap(this).oldMap());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        if (event.title.equals(Api.ABOUTUS)) {
            // A plain @Subscribe method runs on the thread that posted the event, so the view
            // update is moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTa.setText(new Gson().fromJson(event.message, AboutUsBean.class).getData().getContent());
                }
            });
        }
    }
}
