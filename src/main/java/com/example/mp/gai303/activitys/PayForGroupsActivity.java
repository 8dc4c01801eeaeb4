/*
 * Lists group-size packages in a two-column grid and lets the user redeem a code, with the title
 * "开通群" or "升级群" chosen by the boolean intent extra "kaifou". Requests follow the same flow as the
 * other recharge screen: getgroups posts to Api.BUYRECHANGECODE behind a DIYDialog spinner. The
 * buyRechangeCodeType MessageEvent is handled on the UI thread and fills the grid from the first
 * list of the reply. Tapping a package checks remaining account time and current group size before
 * opening its URL in a browser chooser, and the pay button posts the code to Api.RECHARGECODE.
 */
package com.example.mp.gai303.activitys;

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

public class PayForGroupsActivity extends AppCompatActivity {

    @BindView(R.id.img_back_pfg)
    ImageView imgBackPfg;
    @BindView(R.id.tv_title_pfg)
    TextView tvTitlePfg;
    @BindView(R.id.rv_rstc_pfg)
    RecyclerView rvRstcPfg;
    @BindView(R.id.button_pfg)
    Button buttonPfg;
    @BindView(R.id.ed_nmslcode)
    EditText edNmslcode;
    Intent intent;
    boolean kaifou = false;
    /**
     * The grid's data. It is replaced by the parsed reply, and click positions index into it, so
     * it must stay the list given to pfgAdapter.
     */
    ArrayList<LianJieBoy.DataBean>pfgBeans=new ArrayList<>();
    LianJieAdapter pfgAdapter=new LianJieAdapter();
    /**
     * Two-column grid layout used by rvRstcPfg.
     */
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
    DIYDialog diyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payforgroups);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init runs only in a portrait configuration; the EventBus registration below happens
        // regardless.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // diyDialog is only created in init, so it may be null here.
        if(diyDialog != null && diyDialog.isShowing()){
            diyDialog.endDialog();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        // Sent before the title and listener are set up; the reply is handled by onMessageEvent,
        // which relies on diyDialog having been created on the line above.
        getgroups();
        intent = getIntent();
        // The field's initial false is passed as the default, so a missing extra gives the "升级群"
        // title.
        boolean kf=intent.getBooleanExtra("kaifou",kaifou);
        if(kf){
            tvTitlePfg.setText("开通群");
            kaifou=true;
        }else {
            tvTitlePfg.setText("升级群");
        }
        // Starts with the empty list; the reply swaps in a new one.
        pfgAdapter.setNewData(pfgBeans);
        pfgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long l = DateUtils.getStringToDate10086(PrefUtils.getString(PayForGroupsActivity.this, "overtime", "2019-05-13 18:18:57"))
                        - DateUtils.getStringToDate10086(DateUtils.getCurrentAccurateTime());
                // More than 3,600,000 ms, one hour, of account time must remain: an over time two
                // hours ahead gives 7,200,000 and passes, while one already past gives a negative
                // value and shows the buy-time toast.
                if (l > 1000 * 60 * 60) {
                    // Items whose title lacks "人" are ignored on tap.
                    if (pfgBeans.get(position).getTitle().indexOf("人") != -1) {
                        String str = pfgBeans.get(position).getTitle();
                        String at=str.substring(str.indexOf("元")+1,str.length());
                        // getNum must strictly exceed the stored "ren", which is 0 if unset: any
                        // positive package passes for a user with no group, while num 20 against
                        // ren 20 is refused.
                        if (luShu(pfgBeans.get(position).getNum(),PrefUtils.getInt(PayForGroupsActivity.this,"ren",0))) {
                            Uri uri = Uri.parse(pfgBeans.get(position).getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        } else {
                            Toast.makeText(PayForGroupsActivity.this, "请选择大于当前群人数上限的套餐", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(PayForGroupsActivity.this, "请先购买时间套餐后再购买群人数套餐，否则账号没有时间将无法使用！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rvRstcPfg.setLayoutManager(layoutManager);
        rvRstcPfg.setAdapter(pfgAdapter);
    }


    @OnClick({R.id.img_back_pfg, R.id.button_pfg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_pfg:
                finish();
                break;
            case R.id.button_pfg:
                postPay();
                break;
        }
    }

    /**
     * Re-posted to the UI thread because EventBus delivers on the posting thread by default; only
     * the two titles below are handled.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        PayForGroupsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "buyRechangeCodeType":
                        if(diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        LianJieBoy lianJieBoy=new Gson().fromJson(event.message.trim(),LianJieBoy.class);
                        if (lianJieBoy.getData() != null){
                            // Only a two-list reply is used, and only its first list, the same one
                            // the other recharge screen shows in its lower grid; a reply of any
                            // other shape leaves the grid as it was.
                            if (lianJieBoy.getData().size()==2){
                                pfgBeans.clear();
                                pfgBeans=(ArrayList<LianJieBoy.DataBean>) lianJieBoy.getData().get(0);
                                pfgAdapter.setNewData(pfgBeans);
                            }
                        }
                        break;
                    case "stopdialog":
                        if(diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Strict greater-than, so ties return false.
     */
    private boolean luShu(int a,int b){
        if (a>b){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Shows the spinner unless one is already up, then requests the package lists with
     * PostMap.oldMap.
     */
    private void getgroups() {
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        new PostEventBus().toPost(Api.BUYRECHANGECODE, new PostMap(this).oldMap());
    }

    /**
     * Posts the trimmed input under "rechangecode", wrapped by PostMap.newMap.
     */
    private void postPay(){
        if(!diyDialog.isShowing()){
            diyDialog.showProgressDialog();
        }
        Map<String,String>map=new HashMap<>();
        map.put("rechangecode",edNmslcode.getText().toString().trim());
        new PostEventBus().toPost(Api.RECHARGECODE, new PostMap(this).newMap(map));
    }
}
