/*
 * Creates a member account after checking the username, password and expiry time, and sends a
 * power bitmask built from the ticked permission boxes. The permissions are read from a
 * ListDataSave store named "yangqi" under the key "qxarr". Each saved entry becomes one XZHPBean
 * in allRights, and entries with val 2 or 64 also get a separate XZHPBean in memberRights. One
 * grid adapter shows the list that matches the account type text in tvZhlxRm, and checkbox clicks
 * write back into that list by position. The server's reply arrives as a MessageEvent; on "newReg"
 * the activity toasts success and posts a "刷新群" event for other subscribers.
 */
package com.example.mp.gai303.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.YHQXAdapter;
import com.example.mp.gai303.beans.LoginBoy;
import com.example.mp.gai303.beans.XZHPBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.ListDataSave;
import com.example.mp.gai303.utils.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegMemberActivity extends AppCompatActivity {


    DIYDialog diyDialog;
    EditText edYhmRm;
    EditText edMmRm;
    EditText edQrmmRm;
    RecyclerView rvRm;
    Button btRm;
    TextView edDqsjRm;
    TextView tvZhlxRm;
    ImageView imgBackRm;
    /**
     * One adapter shows either allRights or memberRights. Which one is decided by the text in
     * tvZhlxRm.
     */
    YHQXAdapter yhqxAdapter = new YHQXAdapter();
    /**
     * allRights holds every saved permission and is used for "管理员". memberRights holds only
     * entries with val 2 or 64 and is used for "普通会员".
     */
    ArrayList<XZHPBean> allRights = new ArrayList<>();
    ArrayList<XZHPBean> memberRights = new ArrayList<>();
    /**
     * Three permission boxes per grid row.
     */
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(RegMemberActivity.this, 3);//控制横向排列个数
    /**
     * rmPost resets this to 0 on every submit, so no bits carry over from an earlier attempt.
     */
    int power = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regmember);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init creates diyDialog, loads the permissions and attaches the adapter, and it runs only
        // when the configuration already reports portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        // The position is an index into whichever list the adapter shows, so the list chosen here
        // must match the type text. showNormalDialog2 sets both together; for example, with "普通会员"
        // shown, position 1 is memberRights.get(1).
        yhqxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_xz:
                        if (((CheckBox) view).isChecked()) {
                            if (tvZhlxRm.getText().equals("管理员")) {
                                allRights.get(position).setGou(true);
                            } else {
                                memberRights.get(position).setGou(true);
                            }

                        } else {
                            if (tvZhlxRm.getText().equals("管理员")) {
                                allRights.get(position).setGou(false);
                            } else {
                                memberRights.get(position).setGou(false);
                            }
                        }
                        break;

                }

            }
        });
        // The two lists hold separate XZHPBean objects, so a tick in one list does not mark the
        // same entry in the other.
        ListDataSave dataSave = new ListDataSave(this, "yangqi");
        // 获取List
        List<LoginBoy.DataBean.PowerListBean> datalist = dataSave.getDataList("qxarr");
        // For example, saved vals 1, 2, 8 and 64 give four entries in allRights and two (2 and 64)
        // in memberRights.
        for (int i = 0; i < datalist.size(); i++) {
            allRights.add(new XZHPBean(false, datalist.get(i)));
            if (datalist.get(i).getVal() == 2 || datalist.get(i).getVal() == 64) {
                memberRights.add(new XZHPBean(false, datalist.get(i)));
            }

        }
        rvRm.setLayoutManager(layoutManager);
        rvRm.setAdapter(yhqxAdapter);
        // The grid starts on allRights. rmPost adds bits only when tvZhlxRm reads "管理员" or "普通会员",
        // and with any other text power stays 0.
        yhqxAdapter.setNewData(allRights);
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Moves to the UI thread because the handling shows dialogs and toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "stopdialog":
                        if (diyDialog.isShowing())
                            diyDialog.endDialog();
                        break;
                    // On success it closes the progress dialog and posts "刷新群" with an empty
                    // message; the form fields are left as they are.
                    case "newReg":
                        if (diyDialog.isShowing())
                            diyDialog.endDialog();
                        Toast.makeText(RegMemberActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent("刷新群", ""));
                        break;
                }

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_rm:
                // Values are trimmed before the length checks, so surrounding spaces do not count.
                toRegister(edYhmRm.getText().toString().trim(), edMmRm.getText().toString().trim(), edQrmmRm.getText().toString().trim());
                break;
            case R.id.ed_dqsj_rm:
                showNormalDialog();
                break;
            case R.id.img_back_rm:
                finish();
                break;
            case R.id.tv_zhlx_rm:
                showNormalDialog2();
                break;


        }
    }

    private void rmPost() {
        // Shows the progress dialog only if it is not already visible, and a reply event closes
        // it.
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        power = 0;
        Map map = new HashMap();
        map.put("regUsername", edYhmRm.getText().toString().trim());//账号
        map.put("password", edMmRm.getText().toString().trim());//密码
        map.put("repassword", edQrmmRm.getText().toString().trim());//确认密码
        // "永久" is sent as "0"; a picked time is sent as the text the picker produced, in the form
        // yyyy-MM-dd HH:mm:ss.
        map.put("expire_time", edDqsjRm.getText().toString().trim().equals("永久") ? "0" : edDqsjRm.getText().toString().trim());//到期时间

        // Assigning the first ticked val gives the same result as OR-ing it into 0. For example,
        // ticked vals 2 and 8 give 2, then 2 | 8 = 10, and the forced bit 1 makes 11. The
        // administrator type gets bit 1 even with nothing ticked.
        if (tvZhlxRm.getText().toString().trim().equals("管理员")) {
            for (int i = 0; i < allRights.size(); i++) {
                if (allRights.get(i).isGou()) {
                    if (power == 0) {
                        power = allRights.get(i).getVel().getVal();
                    } else {
                        power |= allRights.get(i).getVel().getVal();
                    }

                }
            }
            power |= 1;
        }
        // Only vals 2 and 64 are in this list, so power ends as 0, 2, 64 or 66, and bit 1 is not
        // added.
        if (tvZhlxRm.getText().toString().trim().equals("普通会员")) {
            for (int i = 0; i < memberRights.size(); i++) {
                if (memberRights.get(i).isGou()) {
                    if (power == 0) {
                        power = memberRights.get(i).getVel().getVal();
                    } else {
                        power |= memberRights.get(i).getVel().getVal();
                    }
                }
            }
        }

        // power is sent as a decimal string.
        map.put("power", power + "");
        // Unlike the registration screen, this map passes through PostMap.newMap before it is
        // posted to Api.NEWREG.
        new PostEventBus().toPost(Api.NEWREG, new PostMap(this).newMap(map));
    }

    public void toRegister(String username, String password, String repassword) {
        // Both bounds are inclusive and checked in order, stopping at the first failure; a
        // 3-character name such as "abc" is rejected before the password is looked at.
        if (username.length() < 4 || username.length() > 18) {
            Toast.makeText(this, "输入的账号请在4-18位之间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() < 6 || password.length() > 18) {
            Toast.makeText(this, "输入的密码请在6-18位之间", Toast.LENGTH_SHORT).show();
            return;
        }


        if (!password.equals(repassword)) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            // "设定到期时间" counts as not chosen yet, so submit is refused until the dialog sets "永久"
            // or a picked time.
            if (edDqsjRm.getText().toString().equals("设定到期时间")){
                Toast.makeText(this, "请选择到期时间", Toast.LENGTH_SHORT).show();
            }else {
                rmPost();
            }

        }
    }

    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("到期时间设置");
        normalDialog.setMessage("是否设为永久会员?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edDqsjRm.setText("永久");
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("选择到期时间",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picker ranges from the current minute to the fixed end "3000-1-1
                        // 24:00", and the handler appends ":00" so the field also holds seconds.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        Date date = new Date();
                        String now = sdf.format(date);
                        TimeSelector timeSelector = new TimeSelector(RegMemberActivity.this, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                edDqsjRm.setText(time + ":00");
                            }
                        }, now, "3000-1-1 24:00");
                        timeSelector.show();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNeutralButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // 显示
        normalDialog.show();

    }

    private void showNormalDialog2() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("请选择账号类型");
        // Each choice sets the type text, clears all ticks and shows the matching list, so the
        // text and the shown list stay in step.
        normalDialog.setPositiveButton("管理员",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvZhlxRm.setText("管理员");
                        cleanArr();
                        yhqxAdapter.setNewData(allRights);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNeutralButton("普通会员",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvZhlxRm.setText("普通会员");
                        cleanArr();
                        yhqxAdapter.setNewData(memberRights);
                        dialog.dismiss();
                    }
                });

        // 显示
        normalDialog.show();

    }

    /**
     * Unticks every entry in both lists so no hidden ticks from the previous type reach rmPost.
     * The callers call setNewData right after, which redraws the grid.
     */
    private void cleanArr() {
        for (int i = 0; i < allRights.size(); i++) {
            if (allRights.get(i).isGou()) {
                allRights.get(i).setGou(false);
            }
        }
        for (int i = 0; i < memberRights.size(); i++) {
            if (memberRights.get(i).isGou()) {
                memberRights.get(i).setGou(false);
            }
        }
    }

}
