/*
 * Runs a phone registration screen where the user requests an SMS code, fills in a password, its
 * confirmation and a member code, and submits. Both requests are built as maps, turned into JSON
 * by Gson and sent through PostEventBus. Replies come back as MessageEvent objects on the default
 * EventBus, and their title picks the handling: closing the progress dialog, showing a success
 * dialog, or toasting a message parsed from the server's JSON. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, and it forwards both calls to the timed
 * button.
 */
package com.example.mp.gai303.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.application.MainApplication;
import com.example.mp.gai303.beans.CodeBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.views.TimeButton;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegActivity extends AppCompatActivity {

    EditText edUsenameReg;
    EditText edYzmReg;
    TimeButton btTomsgReg;

    EditText edPwdReg;
    EditText edQrpwdReg;
    EditText edYqmReg;
    Button btnRegReg;
    LinearLayout llTologinReg;

    DIYDialog diyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        // The timed button receives the saved state here and the matching onDestroy call below.
        btTomsgReg.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init, which creates diyDialog and configures the button, runs only when the current
        // configuration already reports portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        btTomsgReg.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        // The length passed is 60 * 1000 = 60000, with "秒" after the count and a two-line prompt
        // before it.
        btTomsgReg.setTextAfter("秒").setTextBefore("点击\n发送").setLenght(60 * 1000);

    }


    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    // "stopdialog" only closes the progress dialog; "phonereg" also opens the
                    // success dialog; "regsms" toasts the msg of the CodeBoy parsed from
                    // event.message. Any other title is ignored.
                    case "stopdialog":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;
                    case "phonereg":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        showNormalDialog();
                        break;
                    case "regsms":
                        Toast.makeText(RegActivity.this, new Gson().fromJson(event.message, CodeBoy.class).getMsg(), Toast.LENGTH_SHORT).show();
                        break;

                }

            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tomsg_reg:
                // isMobileNO returns either "ok" or an error text, and isPhonenum acts on that
                // string.
                isPhonenum(isMobileNO(edUsenameReg.getText().toString()));
                break;
            case R.id.btn_reg_reg:
                postReg();
                break;
            case R.id.ll_tologin_reg:
                finish();
                break;


        }
    }

    private void postReg() {
        // The progress dialog stays up until a "stopdialog" or "phonereg" event closes it.
        diyDialog.showProgressDialog();
        // Gson writes this map as a JSON object with these six keys, and edit texts are sent
        // untrimmed.
        Map map = new HashMap();
        map.put("soft_id", MainApplication.VER);
        map.put("phone", edUsenameReg.getText().toString());
        map.put("code", edYzmReg.getText().toString());
        map.put("password", edPwdReg.getText().toString());
        map.put("repassword", edQrpwdReg.getText().toString());
        map.put("membercode", edYqmReg.getText().toString());
        new PostEventBus().toPost(Api.PHONEREG, new Gson().toJson(map));
    }

    private void postTomsg() {
        Map map = new HashMap();
        map.put("soft_id", MainApplication.VER);
        map.put("phone", edUsenameReg.getText().toString());
        new PostEventBus().toPost(Api.REGSMS, new Gson().toJson(map));
    }

    /**
     * Starts the button before sending the request; any other string is shown as the error toast.
     */
    private void isPhonenum(String phone) {
        if (phone.equals("ok")) {
            btTomsgReg.start();
            postTomsg();
        } else {
            Toast.makeText(this, phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rejects only null or empty text, so any non-empty input such as "abc" returns "ok".
     */
    public static String isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return "请输入手机号";
        else
            return "ok";
    }
    /**
     * Opened on a "phonereg" event; its confirm button dismisses the dialog and finishes the
     * activity.
     */
    private void showNormalDialog(){
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("恭喜您注册成功！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });

        // 显示
        normalDialog.show();
    }
}
