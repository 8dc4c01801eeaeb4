/*
 * Reuses RegActivity's layout and handlers and changes only the reset button and its reply; any
 * other click or event goes up to RegActivity. The reset button shows a progress dialog and posts
 * the phone, the SMS code and both passwords as a JSON string under Api.ZHMM. The matching reply
 * closes the dialog and the screen.
 */
package com.example.mp.gai303.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mp.gai303.R;
import com.example.mp.gai303.application.MainApplication;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password with an SMS code: RegActivity's screen and code request, without the invite
 * code, sending RetrievePassWordForPhone instead of phonereg.
 */
public class ForgetPasswordActivity extends RegActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title_reg)).setText("找回密码");
        // Hides the invite-code field from the layout; its text is never read in this class.
        edYqmReg.setVisibility(View.GONE);
        btnRegReg.setText("重置密码");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() != R.id.btn_reg_reg) {
            super.onViewClicked(view);
            return;
        }
        diyDialog.showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("soft_id", MainApplication.VER);
        map.put("phone", edUsenameReg.getText().toString());
        map.put("code", edYzmReg.getText().toString());
        map.put("password", edPwdReg.getText().toString());
        map.put("repassword", edQrpwdReg.getText().toString());
        new PostEventBus().toPost(Api.ZHMM, new Gson().toJson(map));
    }

    @Subscribe
    @Override
    public void onMessageEvent(final MessageEvent event) {
        if (!event.title.equals(Api.ZHMM)) {
            super.onMessageEvent(event);
            return;
        }
        // The reply body is not parsed: any ZHMM reply closes the dialog, shows the reset notice
        // and finishes the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                diyDialog.endDialog();
                Toast.makeText(ForgetPasswordActivity.this, "密码已重置，请登录", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
