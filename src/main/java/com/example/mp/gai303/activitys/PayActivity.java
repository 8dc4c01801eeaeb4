/*
 * Shows the recharge screen: the user's name and group size from preferences, two two-column grids
 * of purchase links, and a field for redeeming a recharge code. init posts a request to
 * Api.BUYRECHANGECODE through PostEventBus, and the reply comes back as an EventBus MessageEvent
 * that onMessageEvent handles on the UI thread, filling both adapters. Tapping a link opens its
 * URL in a browser chooser after permission and remaining-time checks, and the redeem button posts
 * the typed code to Api.RECHARGECODE. A shared DIYDialog spinner is shown before each request and
 * closed by the reply events; the subscriber is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.example.mp.gai303.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.LianJieAdapter;
import com.example.mp.gai303.beans.LastTimeBoy;
import com.example.mp.gai303.beans.LianJieBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends AppCompatActivity {


    @BindView(R.id.black_pay)
    ImageView blackPay;
    @BindView(R.id.touxiang_main)
    ImageView touxiangMain;
    @BindView(R.id.rv_paylianjie)
    RecyclerView rvPaylianjie;
    @BindView(R.id.ed_chongzhima)
    EditText edChongzhima;
    @BindView(R.id.button_chongzhimaduihuan)
    Button buttonChongzhimaduihuan;
    @BindView(R.id.rv_paylianjie2)
    RecyclerView rvPaylianjie2;
    @BindView(R.id.tv_name_pa)
    TextView tvNamePa;
    @BindView(R.id.tv_phone_pa)
    TextView tvPhonePa;
    /**
     * Backing lists for the top and lower grids. onMessageEvent re-points both fields at lists
     * parsed from the server reply, and the click listeners read these fields by position, so they
     * must stay the lists the adapters display.
     */
    ArrayList<LianJieBoy.DataBean> arrayList=new ArrayList<>();
    ArrayList<LianJieBoy.DataBean> arrayList2=new ArrayList<>();
    LianJieAdapter lianJieAdapter,lianJieAdapter2;
    /**
     * Created in init, so it stays null if init was skipped; onDestroy null-checks it for that
     * reason.
     */
    DIYDialog diyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init only runs when the current configuration is already portrait; the EventBus
        // registration below happens either way.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Close a spinner that is still showing so it does not outlive the activity window.
        if(diyDialog != null && diyDialog.isShowing()){
            diyDialog.endDialog();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        // Posted before this activity registers on the bus, so only other subscribers receive this
        // "刷新时间" event.
        EventBus.getDefault().post(new MessageEvent("刷新时间",""));
        diyDialog=new DIYDialog(this);

        tvNamePa.setText(PrefUtils.getString(this,"loginname","获取中..."));
        // A stored "ren" of 0, which is also the default when the key is missing, means no group;
        // any other value is shown as the current member count.
        if (PrefUtils.getInt(this,"ren",0)==0){
            tvPhonePa.setText("当前未开通群");
        }else {
            tvPhonePa.setText("当前群人数为"+PrefUtils.getInt(this,"ren",0)+"人");
        }

        lianJieAdapter=new LianJieAdapter();
        lianJieAdapter2=new LianJieAdapter();
        lianJieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Purchase is allowed only when the stored "power" equals "99999999"; a missing
                // key falls back to that same value and passes. Otherwise a toast tells a
                // sub-member to register their own account.
                if (PrefUtils.getString(PayActivity.this,"power","99999999").equals("99999999")){
                    Uri uri = Uri.parse(arrayList.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(Intent.createChooser(intent,"请选择浏览器"));
                }else {
                    Toast.makeText(PayActivity.this, "子成员无购买权限，如需购买请自行注册后购买", Toast.LENGTH_SHORT).show();
                }
            }
        });
        lianJieAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Milliseconds from now until the stored "overtime", both parsed by
                // DateUtils.getStringToDate10086; the result is negative once that time has
                // passed.
                long l= DateUtils.getStringToDate10086(PrefUtils.getString(PayActivity.this,"overtime","2019-05-13 18:18:57"))
                        -DateUtils.getStringToDate10086(DateUtils.getCurrentAccurateTime());
                if (PrefUtils.getString(PayActivity.this,"power","99999999").equals("99999999")){
                    // 1000*60*60 is 3,600,000 ms, one hour: with 30 minutes left l is 1,800,000,
                    // so the group-size purchase is refused and the user is told to buy time
                    // first.
                    if(l>1000*60*60){
                        // Only items whose title contains "人" are handled; tapping any other item
                        // in this grid does nothing.
                        if (arrayList2.get(position).getTitle().indexOf("人")!=-1){
                            // The package's getNum must exceed the current "ren": num 100 with ren
                            // 50 opens the link, while num 50 with ren 50 shows the toast.
                            if(luShu(arrayList2.get(position).getNum(),PrefUtils.getInt(PayActivity.this,"ren",0))){
                                Uri uri = Uri.parse(arrayList2.get(position).getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(Intent.createChooser(intent,"请选择浏览器"));
                            }else {
                                Toast.makeText(PayActivity.this, "请选择大于当前群人数上限的套餐", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        Toast.makeText(PayActivity.this, "请先购买时间套餐后再购买群人数套餐，否则账号没有时间将无法使用！", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(PayActivity.this, "子成员无购买权限，如需购买请自行注册后购买", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both grids use two columns; they start empty and are filled when the buyRechangeCodeType
        // reply arrives.
        rvPaylianjie.setLayoutManager(new GridLayoutManager(this,2));
        rvPaylianjie.setAdapter(lianJieAdapter);

        rvPaylianjie2.setLayoutManager(new GridLayoutManager(this,2));
        rvPaylianjie2.setAdapter(lianJieAdapter2);

        lianjiePost();
    }


    /**
     * EventBus calls this on the posting thread by default, so each branch is re-posted to the UI
     * thread before it touches views or dialogs. Titles not listed here are ignored.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        PayActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    // Successful redemption: close the spinner, show the dialog whose button
                    // finishes the activity, announce "刷新" on the bus and request Api.GETMQTTTOKEN
                    // with an empty body.
                    case "rechargeCode":
                        if(diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        showNormalDialog();
                        EventBus.getDefault().post(new MessageEvent("刷新",""));
                        new PostEventBus().toPost(Api.GETMQTTTOKEN,"");
                        break;
                    case "buyRechangeCodeType":
                        if(diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        // The reply must carry exactly two lists: index 1 fills the top grid and
                        // index 0 the lower, group-size grid. Null data or any other size leaves
                        // both grids unchanged.
                        LianJieBoy lianJieBoy=new Gson().fromJson(event.message.trim(),LianJieBoy.class);
                        if (lianJieBoy.getData() != null){
                            if (lianJieBoy.getData().size()==2){
                                arrayList.clear();
                                // The field is re-pointed at the parsed list so that click
                                // positions index the same list the adapter now holds.
                                arrayList=(ArrayList<LianJieBoy.DataBean>) lianJieBoy.getData().get(1);
                                lianJieAdapter.setNewData(arrayList);

                                arrayList2.clear();
                                arrayList2=(ArrayList<LianJieBoy.DataBean>) lianJieBoy.getData().get(0);
                                lianJieAdapter2.setNewData(arrayList2);
                            }
                        }
                        break;
                    case "membertime"://用户成员时间
                        // Stores the member's over_time as "overtime", the value the lower grid's
                        // click check compares with the current time.
                        LastTimeBoy lastTimeBoy = new Gson().fromJson(event.message.trim(), LastTimeBoy.class);
                        PrefUtils.putString(PayActivity.this,"overtime",lastTimeBoy.getData().getOver_time());
                        break;
                    // Closes the spinner without any payload to parse.
                    case "stopdialog":
                        if(diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.black_pay, R.id.button_chongzhimaduihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_pay:
                finish();
                break;
            case R.id.button_chongzhimaduihuan:
                toPay();
                break;
        }
    }

    /**
     * Sends the trimmed code under the key "rechangecode"; onMessageEvent answers a "rechargeCode"
     * event by showing the success dialog.
     */
    public void toPay(){
        // The isShowing check keeps a second tap from stacking another spinner.
        if(!diyDialog.isShowing()){
            diyDialog.showProgressDialog();
        }
        Map<String,String> map=new HashMap<>();
        map.put("rechangecode",edChongzhima.getText().toString().trim());
        new PostEventBus().toPost(Api.RECHARGECODE,new PostMap(this).newMap(map));
    }

    /**
     * Requests the link lists from Api.BUYRECHANGECODE with PostMap.oldMap, whereas toPay wraps
     * its extra field with newMap; the reply arrives as the buyRechangeCodeType event.
     */
    public void lianjiePost(){
        if(!diyDialog.isShowing()){
            diyDialog.showProgressDialog();
        }
        new PostEventBus().toPost(Api.BUYRECHANGECODE, new PostMap(this).oldMap());
    }
    /**
     * Confirmation dialog; pressing its button dismisses it and finishes the activity.
     */
    private void showNormalDialog(){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(PayActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("充值成功！");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * True only when a is strictly greater than b; equal values return false.
     */
    private boolean luShu(int a,int b){
        if (a>b){
            return true;
        }else {
            return false;
        }
    }

}
