/*
 * Shows the login screen: it restores the last login name, posts the typed name with an MD5 digest
 * of the password as a login request, and at start also requests an index URL and QQ group lines
 * for the list below the form. Requests go out through PostEventBus, and replies are handled in
 * onMessageEvent by event title on the UI thread. A successful login writes the session values to
 * PrefUtils and opens MainActivity. The back key needs two presses to exit unless the activity was
 * started with the "souge" extra.
 */
package com.example.mp.gai303.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.QQAdapter;
import com.example.mp.gai303.beans.AdvertisementBoy;
import com.example.mp.gai303.beans.LoginBoy;
import com.example.mp.gai303.beans.QQBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.ListDataSave;
import com.example.mp.gai303.utils.MD5Util;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.ed_usename_la)
    EditText edUsenameLa;
    @BindView(R.id.ed_pwd_la)
    EditText edPwdLa;
    @BindView(R.id.login_remenber_la)
    CheckBox loginRemenberLa;
    @BindView(R.id.btn_login_la)
    Button btnLoginLa;
    @BindView(R.id.tv_forget_la)
    TextView tvForgetLa;
    @BindView(R.id.tv_reg_la)
    TextView tvRegLa;
    @BindView(R.id.rv_la)
    RecyclerView rvLa;
    @BindView(R.id.guanwang)
    TextView guanwang;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long exitTime = 0;
    DIYDialog diyDialog;
    /**
     * Stays empty until an "ad" event supplies it, so clicking guanwang does nothing before then.
     */
    String indexUrl = "";
    /**
     * Rows for the QQ list, filled by both the "ad" and "customerServiceQQ" events in whatever
     * order they arrive; entries are only ever appended, never cleared.
     */
    ArrayList<String> qqGroups = new ArrayList<>();

    ListDataSave listDataSave;
    QQAdapter qqAdapter;

    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init and its startup requests run only when the current configuration is already
        // portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        // Registering lets onMessageEvent receive bus events; the unregister in onDestroy must
        // mirror it, or the bus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        // Broadcasts a "nobb" event with message "2" to every registered subscriber, this activity
        // included; onMessageEvent has no case for that title.
        EventBus.getDefault().post(new MessageEvent("nobb", "2"));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the QQ list, restores the last login name and fires the two startup requests; it uses
     * the bound views, so it must run after ButterKnife.bind.
     */
    private void init() {
        listDataSave = new ListDataSave(LoginActivity.this, "yangqi");
        diyDialog = new DIYDialog(LoginActivity.this);
        layoutManager = new LinearLayoutManager(this);
        qqAdapter = new QQAdapter();
        rvLa.setLayoutManager(layoutManager);
        rvLa.setAdapter(qqAdapter);
        // The remember box starts checked on every launch, whatever "login_remenber" holds.
        loginRemenberLa.setChecked(true);
        edUsenameLa.setText(PrefUtils.getString(this, "loginname", ""));
        // Puts the cursor after the restored name; the pref is read again and returns the same
        // string, so the length matches the text just set.
        edUsenameLa.setSelection(PrefUtils.getString(this, "loginname", "").length());
        guanwang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a browser chooser only after an URL has arrived.
                if (indexUrl.length() != 0) {
                    Uri uri = Uri.parse(indexUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                }
            }
        });
        getQQ();
        lukefu();
    }

    @OnClick({R.id.btn_login_la, R.id.tv_forget_la, R.id.tv_reg_la})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_la:
                // Always passes "ok", so the login button always posts the login and never reaches
                // the toast branch.
                isPhonenum("ok");
                break;
            case R.id.tv_forget_la:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_reg_la:
                startActivity(new Intent(LoginActivity.this, RegActivity.class));
                break;
        }
    }

    /**
     * 登录post
     *
     * @param isremenber
     */
    private void postLogin(boolean isremenber) {
        // The progress dialog stays up until a "LoginMQTT" or "stopdialog" event closes it.
        diyDialog.showProgressDialog();
        // The stored choice is read back after a successful login to decide whether the typed
        // password is kept.
        if (isremenber) {
            PrefUtils.putBoolean(LoginActivity.this, "login_remenber", true);
        } else {
            PrefUtils.putBoolean(LoginActivity.this, "login_remenber", false);
        }

        Map<String, String> map = new HashMap<>();

        map.put("loginname", edUsenameLa.getText().toString());
        // Only the MD5 digest of the password goes into the map, which PostMap.newMap wraps before
        // it is posted to Api.LOGIN.
        map.put("password", MD5Util.getMD5Str(edPwdLa.getText().toString()));
        new PostEventBus().toPost(Api.LOGIN, new PostMap(this).newMap(map));
    }

    private void getQQ() {
        new PostEventBus().toPost(Api.AD, new PostMap(this).oldMap());
    }

    /**
     * 为 ok 时登录，否则提示
     *
     * @param tips
     */
    private void isPhonenum(String tips) {
        // Any text other than "ok" is shown as a toast instead of logging in.
        if (tips.equals("ok")) {
            postLogin(loginRemenberLa.isChecked());
        } else {
            Toast.makeText(LoginActivity.this, tips, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {

        // @Subscribe without a thread mode delivers on the posting thread, so all view and dialog
        // work is moved to the UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = messageEvent.title;
                switch (title) {
                    case "LoginMQTT":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        Gson gson = new Gson();
                        LoginBoy boy = gson.fromJson(messageEvent.message, LoginBoy.class);
                        ArrayList<LoginBoy.DataBean.PowerListBean> powerList = (ArrayList<LoginBoy.DataBean.PowerListBean>) boy.getData().getPowerList();
                        // Removes only the first entry named 管理员 and stops, so [A, 管理员, B] is
                        // saved as [A, B] under "qxarr".
                        for (int i = 0; i < powerList.size(); i++) {
                            if (powerList.get(i).getName().equals("管理员")) {
                                powerList.remove(i);
                                break;
                            }
                        }
                        listDataSave.setDataList("qxarr", powerList);
                        PrefUtils.putBoolean(LoginActivity.this, "qun", boy.getData().isQun());
                        // A missing or empty power is stored as "99999999", so "power" always
                        // holds a value after login.
                        if (boy.getData().getPower() == null || boy.getData().getPower().equals("")) {
                            PrefUtils.putString(LoginActivity.this, "power", "99999999");
                        } else {
                            PrefUtils.putString(LoginActivity.this, "power", boy.getData().getPower());
                        }
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        PrefUtils.putString(LoginActivity.this, "phone_nowtime", boy.getData().getNow_time());
                        PrefUtils.putString(LoginActivity.this, "phone_overtime", boy.getData().getOver_time());
                        PrefUtils.putString(LoginActivity.this, "token", boy.getData().getToken());
                        PrefUtils.putString(LoginActivity.this, "loginname", edUsenameLa.getText().toString());
                        PrefUtils.putString(LoginActivity.this, "code", boy.getData().getCode());
                        // Uses the flag saved in postLogin: with remember on, the typed password
                        // is kept; otherwise "password" is reset to empty.
                        if (PrefUtils.getBoolean(LoginActivity.this, "login_remenber", false)) {
                            PrefUtils.putString(LoginActivity.this, "password", edPwdLa.getText().toString());
                        } else {
                            PrefUtils.putString(LoginActivity.this, "password", "");
                        }
                        // The "QMTT连接" event is posted only when an aliToken is present, after it
                        // is stored under "qmtttoken".
                        if (boy.getData().getAliToken() != null) {
                            PrefUtils.putString(LoginActivity.this, "qmtttoken", boy.getData().getAliToken());
                            EventBus.getDefault().post(new MessageEvent("QMTT连接", ""));
                        }
                        // Stores the difference between DateUtils.getGMTime() and the parsed
                        // server now_time as text; e.g. if getGMTime returns 1000 more than the
                        // parsed value, "1000" is stored under "sbsjc".
                        PrefUtils.putString(LoginActivity.this, "sbsjc", (DateUtils.getGMTime() - DateUtils.getStringToDate(boy.getData().getNow_time())) + "");
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen, so back from MainActivity does not
                        // return here.
                        LoginActivity.this.finish();
                        break;
                    case "ad":
                        AdvertisementBoy advertisementBoy = new Gson().fromJson(messageEvent.message, AdvertisementBoy.class);
                        // Sets indexUrl, then appends the qq2 lines, skipping them when qq2 is
                        // null.
                        indexUrl = advertisementBoy.getData().getIndexUrl();
                        if (advertisementBoy.getData().getQq2() != null) {
                            qqGroups.addAll(advertisementBoy.getData().getQq2());
                        }
                        // The same list object is handed to the adapter each time, now holding
                        // every line gathered so far.
                        qqAdapter.setNewData(qqGroups);
                        break;
                    case "customerServiceQQ":
                        // The message is trimmed before parsing, and the group is appended as one
                        // "QQ群:" line after any lines already present.
                        QQBoy qqBoy = new Gson().fromJson(messageEvent.message.trim(), QQBoy.class);
                        qqGroups.add("QQ群:" + qqBoy.getData().getQgroup());
                        qqAdapter.setNewData(qqGroups);
                        break;
                    case "stopdialog":
                        //结束dialog
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With a "souge" extra, back just closes this screen and consumes the key; otherwise
            // exit() decides and super.onKeyDown is not called.
            if (getIntent().getStringExtra("souge") != null) {
                finish();
                return true;
            } else {
                exit();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void lukefu() {
        new PostEventBus().toPost(Api.QQ, new PostMap(this).oldMap());
    }

    public void exit() {
        // Two presses within 2000 ms exit: a press at t=5000 after one at t=4000 is 1000 ms apart,
        // so it posts "stopService", finishes and ends the process. A gap over 2000 ms only shows
        // the hint again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            EventBus.getDefault().post(new MessageEvent("stopService", ""));
            finish();
            System.exit(0);
        }
    }
}
