/*
 * Edits one member's rights and expiry. It reads the member's current rights bitmask, expiry
 * timestamp and id from the launching intent, and it shows the rights saved under "qxarr" as a
 * three-column grid of checkboxes. The ticked state lives in the XZHPBean objects: setArr sets it
 * from the bitmask, cleanArr resets it when the account type is switched, and the adapter's
 * checkbox callback flips it. rmPost reads those flags to build the power value and sends it
 * through PostEventBus. Results come back as EventBus MessageEvents in onMessageEvent, which
 * closes the progress dialog that init creates.
 */
package com.example.mp.gai303.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.YHQXAdapter;
import com.example.mp.gai303.beans.LoginBoy;
import com.example.mp.gai303.beans.XZHPBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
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

public class DogManagementActivity extends AppCompatActivity {

    @BindView(R.id.img_back_dm)
    ImageView imgBackDm;
    @BindView(R.id.tv_dqsj_dm)
    TextView tvDqsjDm;
    @BindView(R.id.rv_dm)
    RecyclerView rvDm;
    @BindView(R.id.bt_dm)
    Button btDm;
    @BindView(R.id.tv_zhlx_dm)
    TextView tvZhlxDm;
    @BindView(R.id.ll_lxkuang)
    LinearLayout llLxkuang;

    /**
     * Its data is swapped between allRights and memberRights, and item positions index whichever
     * of the two is currently set.
     */
    YHQXAdapter yhqxAdapter = new YHQXAdapter();
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
    /**
     * allRights holds every saved right, and memberRights only those with value 2 or 64. Each
     * entry's ticked state lives in its bean, so the adapter and rmPost read the same flags.
     */
    ArrayList<XZHPBean> allRights = new ArrayList<>();
    ArrayList<XZHPBean> memberRights = new ArrayList<>();
    /**
     * Chooses the branch in rmPost: 1 sends the full recomputed mask, and any other value sends
     * only the bits that changed.
     */
    int lb = 0;
    /**
     * Rebuilt from zero on every rmPost call by OR-ing right values together.
     */
    int power = 0;
    /**
     * The member's current rights bitmask. Bit 1 marks an administrator and decides the label, the
     * list shown and the list that setArr ticks.
     */
    int rz = 0;
    /**
     * Expiry timestamp from the intent, where 0 means permanent.
     */
    long dqsj = 0;
    String user_id = "";
    DIYDialog diyDialog;
    /**
     * The expiry label as first shown. rmPost compares against it to tell whether the expiry was
     * edited.
     */
    String dqtime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dogmanagement);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait is requested, and init runs only when the current configuration is already
        // portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // The subscriber runs on the posting thread by default, so dialog and toast work is moved
        // to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    // Closes the progress dialog without any message.
                    case "stopdialog":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;
                    // Besides closing the dialog, posts a "刷新群" event for other subscribers and
                    // shows the success toast.
                    case "editPermissions":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        EventBus.getDefault().post(new MessageEvent("刷新群", ""));
                        Toast.makeText(DogManagementActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {

        diyDialog = new DIYDialog(DogManagementActivity.this);
        Intent intent = getIntent();
        this.rz = intent.getIntExtra("rz", 0);
        this.lb = intent.getIntExtra("lb", 0);
        this.dqsj = intent.getLongExtra("dqsj", 0);
        // The id that rmPost sends as user_id. getStringExtra gives null if the extra is absent.
        user_id = intent.getStringExtra("sonid");
        // lb 2 hides the account-type box. rmPost then takes the branch that sends only changed
        // bits of memberRights.
        if (lb == 2) llLxkuang.setVisibility(View.GONE);
        // A zero timestamp is shown as 永久, and rmPost maps that label back to "0".
        if (dqsj == 0) {
            tvDqsjDm.setText("永久");
        } else {
            tvDqsjDm.setText(DateUtils.timeStampToStr(dqsj));
        }
        dqtime = tvDqsjDm.getText().toString();

        // Example: rz 67 (1+2+64) has bit 1 and shows 管理员, while rz 66 shows 普通会员.
        if ((rz & 1) == 1) tvZhlxDm.setText("管理员");
        else tvZhlxDm.setText("普通会员");

        yhqxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list that the label names. This matches the adapter's data
                // because init and showNormalDialog2 always set the label and the data together.
                if (view.getId() == R.id.cb_xz) {
                    if (((CheckBox) view).isChecked()) {
                        //添加代码，checkbox已经被选中
                        if (tvZhlxDm.getText().equals("管理员")) {
                            allRights.get(position).setGou(true);
                        } else {
                            memberRights.get(position).setGou(true);
                        }
                    } else {
                        //添加代码，checkbox被取消
                        if (tvZhlxDm.getText().equals("管理员")) {
                            allRights.get(position).setGou(false);
                        } else {
                            memberRights.get(position).setGou(false);
                        }

                    }
                }
            }
        });

        ListDataSave dataSave;
        dataSave = new ListDataSave(DogManagementActivity.this, "yangqi");
        // Each saved right becomes an unticked bean. An empty saved list leaves both lists and the
        // grid empty.
        List<LoginBoy.DataBean.PowerListBean> qxarr = dataSave.getDataList("qxarr");

        for (int i = 0; i < qxarr.size(); i++) {
            allRights.add(new XZHPBean(false, qxarr.get(i)));
            // The beans are created separately for each list, so ticks in allRights and
            // memberRights are independent even for the same right.
            if ((qxarr.get(i).getVal()) == 2 || (qxarr.get(i).getVal()) == 64) {
                memberRights.add(new XZHPBean(false, qxarr.get(i)));
            }
        }

        rvDm.setLayoutManager(layoutManager);
        rvDm.setAdapter(yhqxAdapter);
        // Ticks are applied before setNewData, so the first bind already shows them.
        setArr();
        if ((rz & 1) == 1) {
            yhqxAdapter.setNewData(allRights);
        } else {
            yhqxAdapter.setNewData(memberRights);
        }
    }

    @OnClick({R.id.img_back_dm, R.id.tv_dqsj_dm, R.id.bt_dm, R.id.tv_zhlx_dm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_dm:
                finish();
                break;
            case R.id.tv_dqsj_dm:
                showNormalDialog();
                break;
            case R.id.bt_dm:
                rmPost();
                break;
            case R.id.tv_zhlx_dm:
                showNormalDialog2();
                break;
        }
    }

    /**
     * Three choices: make the expiry permanent, pick a date and time, or cancel without changing
     * the label.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(DogManagementActivity.this);
        normalDialog.setTitle("到期时间设置");
        normalDialog.setMessage("是否设为永久会员?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvDqsjDm.setText("永久");
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("选择到期时间",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date currentTime = new Date();
                        // The picker's range starts at the current minute, formatted as yyyy-MM-dd
                        // HH:mm, and runs to the fixed upper bound.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String dateString = formatter.format(currentTime);
                        TimeSelector timeSelector = new TimeSelector(DogManagementActivity.this, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                // Seconds are appended to the picked time. rmPost sends this text
                                // as time and compares it with dqtime to detect an edit.
                                tvDqsjDm.setText(time + ":00");
                            }
                        }, dateString, "3000-1-1 24:00");
                        timeSelector.show();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNeutralButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Each button sets the label, clears and re-applies ticks, and then shows the matching list.
     * rmPost and the checkbox callback both go by that label text.
     */
    private void showNormalDialog2() {

        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(DogManagementActivity.this);
        normalDialog.setTitle("请选择账号类型");

        normalDialog.setPositiveButton("管理员",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvZhlxDm.setText("管理员");
                        cleanArr();
                        yhqxAdapter.setNewData(allRights);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNeutralButton("普通会员",
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        tvZhlxDm.setText("普通会员");
                        cleanArr();
                        yhqxAdapter.setNewData(memberRights);
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Clears every tick in both lists, then setArr re-ticks only the list that matches rz's bit 1.
     * Switching to the other type therefore shows it with nothing ticked, and switching back
     * restores the current rights.
     */
    private void cleanArr() {
        for (int i = 0; i < allRights.size(); i++) {
            if (allRights.get(i).isGou()) allRights.get(i).setGou(false);
        }
        for (int i = 0; i < memberRights.size(); i++) {
            if (memberRights.get(i).isGou()) memberRights.get(i).setGou(false);
        }
        setArr();
    }

    /**
     * Ticks a right when all of its bits are set in rz. For example, with rz 67 a right with val 2
     * gives 67 & 2 = 2 and is ticked, while val 8 gives 0 and is not. A val of 0 always passes.
     */
    private void setArr() {
        if ((rz & 1) == 1) {
            for (int i = 0; i < allRights.size(); i++) {
                if ((rz & allRights.get(i).getVel().getVal()) == allRights.get(i).getVel().getVal()) {
                    allRights.get(i).setGou(true);
                }
            }
        } else {
            for (int i = 0; i < memberRights.size(); i++) {
                if ((rz & memberRights.get(i).getVel().getVal()) == memberRights.get(i).getVel().getVal()) {
                    memberRights.get(i).setGou(true);
                }
            }
        }
    }


    /**
     * Builds the user_id, time and optional power fields and posts them. It returns early, with a
     * local success toast, when nothing changed.
     */
    private void rmPost() {

        // The progress dialog is closed either by a MessageEvent or by the early returns below.
        if (!diyDialog.isShowing())
            diyDialog.showProgressDialog();
        power = 0;
        Map map = new HashMap();
        map.put("user_id", user_id);
        // The permanent label is sent as "0", and any other label is sent as its text.
        map.put("time", tvDqsjDm.getText().toString().trim().equals("永久") ? "0" : tvDqsjDm.getText().toString().trim());
        if (lb == 1) {
            if (tvZhlxDm.getText().toString().trim().equals("管理员")) {
                for (int i = 0; i < allRights.size(); i++) {
                    if (allRights.get(i).isGou()) {
                        // Both branches amount to OR-ing the value in, since power starts at 0.
                        if (power == 0) {
                            power = allRights.get(i).getVel().getVal();
                        } else {
                            power |= allRights.get(i).getVel().getVal();
                        }
                    }
                }
                // Bit 1 is forced on for administrators. For example, ticked rights 2 and 8 give
                // 10, which is sent as 11.
                power |= 1;
            }
            if (tvZhlxDm.getText().toString().trim().equals("普通会员")) {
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
            // Nothing is sent when the rebuilt mask equals rz and the expiry text is unchanged.
            if (power == rz && dqtime.equals(tvDqsjDm.getText().toString())) {
                diyDialog.endDialog();
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                return;
            } else {
                map.put("power", power + "");
            }


        } else {
            // only the bits that differ from the current rights are sent
            for (int i = 0; i < memberRights.size(); i++) {
                if (memberRights.get(i).isGou()) {
                    // Example: with rz 2, unticking right 2 and ticking right 64 gives power 2 |
                    // 64 = 66.
                    if (!(memberRights.get(i).getVel().getVal() == (rz & memberRights.get(i).getVel().getVal()))) {
                        if (power == 0) {
                            power = memberRights.get(i).getVel().getVal();
                        } else {
                            power |= memberRights.get(i).getVel().getVal();
                        }
                    }
                } else {
                    if (memberRights.get(i).getVel().getVal() == (rz & memberRights.get(i).getVel().getVal())) {
                        if (power == 0) {
                            power = memberRights.get(i).getVel().getVal();
                        } else {
                            power |= memberRights.get(i).getVel().getVal();
                        }
                    }
                }
            }
            // With the expiry unchanged and no bit flipped, nothing is sent. With a changed expiry
            // the request goes out even when there is no power key.
            if (dqtime.equals(tvDqsjDm.getText().toString())) {
                if (power == 0) {
                    diyDialog.endDialog();
                    Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    map.put("power", power + "");
                }
            } else {
                if (power != 0) {
                    map.put("power", power + "");
                }
            }


        }
        // The request goes to Api.XGREG, and its outcome reaches onMessageEvent as a MessageEvent.
        new PostEventBus().toPost(Api.XGREG, new PostMap(DogManagementActivity.this).newMap(map));
    }
}
