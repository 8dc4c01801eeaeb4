/*
 * Settings screen with two switches whose states persist through PrefUtils under the keys ocring
 * (default true) and nmsl (default false). init loads each stored value into its switch and then
 * attaches a listener that writes every change back. Toggling nmsl also posts a MessageEvent
 * titled 处理一哈多选 for other EventBus subscribers. SetActivity_ViewBinding wires the back image to
 * onViewClicked, which finishes the activity.
 */
package com.example.mp.gai303.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */

public class SetActivity extends AppCompatActivity {

    /**
     * Package-private so SetActivity_ViewBinding can assign them directly during ButterKnife.bind.
     */
    ImageView blackSet;
    Switch nmslSwitchSet;
    Switch ocringSwitchSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init runs only if the configuration is already portrait; otherwise the switches keep
        // their layout state and get no listeners.
        if (this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT) {
            init();
        }

    }

    private void init() {
        if (PrefUtils.getBoolean(this, "ocring", true)) {
            ocringSwitchSet.setChecked(true);
        } else {
            ocringSwitchSet.setChecked(false);
        }
        // The listener is attached after setChecked, so loading the stored value neither writes it
        // back nor, for nmsl, posts an event.
        ocringSwitchSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrefUtils.putBoolean(SetActivity.this,"ocring",true);
                } else {
                    PrefUtils.putBoolean(SetActivity.this,"ocring",false);
                }
            }
        });
        if (PrefUtils.getBoolean(this, "nmsl", false)) {
            nmslSwitchSet.setChecked(true);
        } else {
            nmslSwitchSet.setChecked(false);
        }
        nmslSwitchSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrefUtils.putBoolean(SetActivity.this,"nmsl",true);
                } else {
                    PrefUtils.putBoolean(SetActivity.this,"nmsl",false);
                }
                // Posted on every nmsl change, on or off, after the new value is stored, so a
                // subscriber that reads the preference sees the new state.
                EventBus.getDefault().post(new MessageEvent("处理一哈多选",""));
            }
        });

    }

    public void onViewClicked() {
        finish();
    }
}
