/*
 * On create it binds the views, shows the invite code saved in PrefUtils under "code", subscribes
 * to EventBus and requests Api.MEBERTIME for the saved login name. Every server reply arrives in
 * onMessageEvent, which switches on the reply title on the UI thread. The three action buttons go
 * through ask(), which collects one value, shows the progress dialog and posts the request; the
 * reply then closes the dialog and shows the server's msg. The rows and image buttons only start
 * other screens.
 */
package com.example.mp.gai303.activitys;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.CodeBoy;
import com.example.mp.gai303.beans.LastTimeBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Promotion centre: the balance and the invite code, the rows that open the team, commission,
 * withdrawal and subordinate screens and the poster, the WeChat and Alipay images, and the
 * buttons that ask the server to pay out, to set the account's name and to look up a
 * subordinate's play.
 */
public class PromotionCenterActivity extends AppCompatActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate, so none of these may be used before that call.
     */
    LinearLayout llBackPc;
    TextView tvYePc;
    RelativeLayout rlWdtdPc;
    RelativeLayout rlKstgPc;
    RelativeLayout rlTxjlPc;
    TextView tvCodePc;
    Button btCopyPc;
    Button btTxPc;
    TextView tvWxtuPc;
    Button btWxtuPc;
    TextView tvZfbtuPc;
    Button btZfbtuPc;
    RelativeLayout rlYjjlPc;
    TextView tvFucknamePc;
    Button btFucknamePc;
    Button btSuowa;
    RelativeLayout rlZyhlbPc;

    /**
     * The progress dialog shown while an ask() request is out; the action replies or a stopdialog
     * event close it.
     */
    DIYDialog diyDialog;
    /**
     * The name last sent with userinfoEdit, shown once the server takes it.
     */
    String editedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_promotioncenter);
        ButterKnife.bind(this);
        diyDialog = new DIYDialog(this);
        tvCodePc.setText(PrefUtils.getString(this, "code", ""));
        EventBus.getDefault().register(this);
        Map<String, String> map = new HashMap<>();
        map.put("username", PrefUtils.getString(this, "loginname", ""));
        // newMap is given the saved login name; an empty string is sent if none was saved.
        new PostEventBus().toPost(Api.MEBERTIME, new PostMap(this).newMap(map));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Every event is handled, including replies to other screens' requests, and titles with no
        // case are ignored. Delivery runs on the poster's thread, which is why the work moves to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "membertime":
                        tvYePc.setText(new Gson().fromJson(event.message, LastTimeBoy.class).getData().getScore());
                        break;
                    case "userinfoEdit":
                        // Falls through: after showing the name last entered, a userinfoEdit reply
                        // also closes the dialog and shows the server's msg.
                        tvFucknamePc.setText(editedName);
                    case "withdrawal":
                    case "LockUserPlayInfo":
                        diyDialog.endDialog();
                        // All three replies are parsed as CodeBoy only for msg; code is not read,
                        // so the toast appears whatever the outcome.
                        Toast.makeText(PromotionCenterActivity.this, new Gson().fromJson(event.message, CodeBoy.class).getMsg(), Toast.LENGTH_SHORT).show();
                        // A withdrawal reply then opens PresentRecordActivity, the same screen as
                        // the rl_txjl_pc row.
                        if (event.title.equals("withdrawal")) {
                            startActivity(new Intent(PromotionCenterActivity.this, PresentRecordActivity.class));
                        }
                        break;
                    case "stopdialog":
                        diyDialog.endDialog();
                        break;
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_pc:
                finish();
                break;
            case R.id.rl_wdtd_pc:
                startActivity(new Intent(this, MyTeamActivity.class));
                break;
            case R.id.rl_kstg_pc:
                startActivity(new Intent(this, OtherDogsActivity.class));
                break;
            case R.id.rl_txjl_pc:
                startActivity(new Intent(this, PresentRecordActivity.class));
                break;
            case R.id.rl_yjjl_pc:
                startActivity(new Intent(this, TeamMoneyActivity.class));
                break;
            case R.id.rl_zyhlb_pc:
                startActivity(new Intent(this, SonUserActivity.class));
                break;
            case R.id.bt_copy_pc:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(tvCodePc.getText().toString());
                Toast.makeText(this, "邀请码复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_wxtu_pc:
                // Both image buttons open ImgActivity and differ only in the imgid extra.
                startActivity(new Intent(this, ImgActivity.class).putExtra("imgid", 102));
                break;
            case R.id.bt_zfbtu_pc:
                startActivity(new Intent(this, ImgActivity.class).putExtra("imgid", 103));
                break;
            case R.id.bt_tx_pc:
                // Each action asks for one value, using the dialog title, command and map key
                // given here; for example, entering 50 posts amount=50 under Api.WITHDRAWAL
                // through PostMap.newMap.
                ask("提现金额（元）", Api.WITHDRAWAL, "amount");
                break;
            case R.id.bt_fuckname_pc:
                ask("真实姓名", Api.USERINFOEDIT, "name");
                break;
            case R.id.bt_suowa:
                ask("下级用户名", Api.LOOKUSER, "user");
                break;
        }
    }

    /**
     * Asks for one value and sends it under key with the command.
     */
    private void ask(String title, final String command, final String key) {
        final EditText editText = new EditText(this);
        new AlertDialog.Builder(this).setTitle(title).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored in the field for every command, not only the name edit, so after
                        // a withdrawal it holds the amount; only the userinfoEdit reply displays
                        // it. Nothing is checked, so an empty entry is sent as an empty string.
                        editedName = editText.getText().toString();
                        Map<String, String> map = new HashMap<>();
                        map.put(key, editedName);
                        diyDialog.showProgressDialog();
                        new PostEventBus().toPost(command, new PostMap(PromotionCenterActivity.this).newMap(map));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
