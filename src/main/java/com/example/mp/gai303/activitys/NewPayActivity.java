/*
 * Shows the activity_newpay layout locked to portrait and stays registered with EventBus from
 * onCreate to onDestroy. init has an empty body and the subscriber ignores every event, so the
 * screen sends no request and changes nothing in response to events.
 */
package com.example.mp.gai303.activitys;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewPayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpay);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init is reached only when the configuration is already portrait. It has no body either
        // way.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            init();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // EventBus registers only a class with a subscriber; this screen acts on no reply yet.
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
    }

    @SuppressLint("WrongViewCast")
    private void init() {

    }
}
