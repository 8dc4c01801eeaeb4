/*
 * Lets the logged-in user change their password. A confirm tap reads the old, new and repeated
 * passwords, checks them locally, and posts them with the stored login name; a progress dialog
 * stays up until a reply event arrives. A "pwd" reply stores the new password, shows the server's
 * message and restarts the app at LoginActivity, while "stopdialog" only closes the progress
 * dialog.
 */
package com.example.mp.gai303.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.CodeBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.img_back_changepassword)
    ImageView imgBackChangepassword;
    @BindView(R.id.jmm)
    EditText jmm;
    @BindView(R.id.xmm)
    EditText xmm;
    @BindView(R.id.qrmm)
    EditText qrmm;
    @BindView(R.id.button_xiugaiqueren)
    Button buttonXiugaiqueren;

    DIYDialog diyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        diyDialog = new DIYDialog(this);
        // Needed for the "pwd" and "stopdialog" replies to reach onMessageEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @OnClick({R.id.img_back_changepassword, R.id.button_xiugaiqueren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_changepassword:
                finish();
                break;
            case R.id.button_xiugaiqueren:
                // The three fields are read at tap time and passed on unchanged, without trimming.
                String newPassword = xmm.getText().toString();
                String rePassword = qrmm.getText().toString();
                String oldPassword = jmm.getText().toString();
                toChange(newPassword, rePassword, oldPassword);
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent messageEvent) {
        // The subscriber runs on the posting thread, so the dialog, fields, toast and navigation
        // are handled on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (messageEvent.title) {
                    case "pwd":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        // The saved value is read from the new-password field when the reply
                        // arrives, not from the value that was sent.
                        PrefUtils.putString(ChangePasswordActivity.this, "password", xmm.getText().toString());
                        CodeBoy codeBoy = new Gson().fromJson(messageEvent.message.trim(), CodeBoy.class);
                        Toast.makeText(ChangePasswordActivity.this, codeBoy.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task,
                        // this one included, so LoginActivity becomes the only screen and back
                        // cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    case "stopdialog":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The match check comes first: "abc" and "abd" report the mismatch, "abc" twice reports the
     * length rule, and "abcd" twice is sent. The old password is not checked here.
     */
    public void toChange(String newPassword, String rePassword, String oldPassword) {
        if (!newPassword.equals(rePassword)) {
            Toast.makeText(this, "2次密码输入不相同,请确认后再次输入", Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 4) {
            Toast.makeText(this, "密码的长度不可以小于四位数", Toast.LENGTH_SHORT).show();
        } else {
            changePost(newPassword, rePassword, oldPassword);
        }
    }

    public void changePost(String newPassword, String rePassword, String oldPassword) {
        // The dialog opened here is closed only by a "pwd" or "stopdialog" reply.
        diyDialog.showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The username comes from the "loginname" preference, or an empty string when none is
        // stored.
        map.put("username", PrefUtils.getString(this, "loginname", ""));
        map.put("oldpassword", oldPassword);
        map.put("newpassword", newPassword);
        map.put("repassword", rePassword);
        new PostEventBus().toPost(Api.PWD, new PostMap(this).newMap(map));
    }
}
