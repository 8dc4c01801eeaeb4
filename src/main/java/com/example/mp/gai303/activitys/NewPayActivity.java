package com.example.mp.gai303.activitys;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;

import org.greenrobot.eventbus.EventBus;

public class NewPayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpay);
        ButterKnife.bind(this);
        // In landscape this request recreates the activity. init runs only in the portrait
        // instance.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            init();
        EventBus.getDefault().register(this);
    }

    @SuppressLint("WrongViewCast")
    private void init() {

    }
}
