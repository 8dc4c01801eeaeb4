/*
 * First-launch screen. When it is not the task root it closes at once. When the "first" preference
 * is already set it forwards to SpalashActivity. Otherwise it asks for storage write permission,
 * stores the first-run flags and waits for its button, which opens LoginActivity.
 */
package com.example.mp.gai303.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.PrefUtils;

public class FirstActivity extends AppCompatActivity {

    @BindView(R.id.button_first)
    Button buttonFirst;
    String first = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launch into an existing task finishes here instead of stacking another copy.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_first);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        first = PrefUtils.getString(this, "first", "");
        // "666" is the marker stored below, so only the very first run stays on this screen.
        if (first.equals("666")) {
            startActivity(new Intent(FirstActivity.this, SpalashActivity.class));
            finish();
        } else {
            // The permission request is asynchronous, so the flags are written without waiting for
            // the user's answer.
            getP();
            PrefUtils.putString(this, "first", "666");
            PrefUtils.putString(this, "gpjf", "1");
            PrefUtils.putBoolean(this, "ocring", true);
        }
    }

    @OnClick(R.id.button_first)
    public void onViewClicked() {
        startActivity(new Intent(FirstActivity.this, LoginActivity.class));
        finish();
    }




    /**
     * Requests permission only on API 23 and later, and only if it is not already granted. Request
     * code 101 is used.
     */
    private void getP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //先判断有没有权限 ，没有就在这里进行权限的申请
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        }
    }

}
