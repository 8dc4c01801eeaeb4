/*
 * Lists the subordinate users. init sets up the RecyclerView with a LinearLayoutManager and a
 * SonUserAdapter, shows a progress dialog and posts Api.GETSUBORDINATEUSER with PostMap's oldMap.
 * The reply arrives as a MessageEvent titled GetSubordinateUser; it is parsed with Gson into a
 * SonUserBean and its data is handed to the adapter. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.example.mp.gai303.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.SonUserAdapter;
import com.example.mp.gai303.beans.SonUserBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 下级会员
 */

public class SonUserActivity extends AppCompatActivity {


    LinearLayout llBackSua;
    RecyclerView rvSua;

    /*recyview*/
    SonUserAdapter sonUserAdapter;
    RecyclerView.LayoutManager layoutManager;

    /*下级会员数据*/
    ArrayList<SonUserBean.DataBean> arrayList = new ArrayList<>();
    /*dialog*/
    DIYDialog diyDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sonuser);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        // Registration comes after init has already sent the request; a non-sticky MessageEvent
        // posted before this line would not reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }



    private void init() {
        diyDialog = new DIYDialog(this);
        layoutManager = new LinearLayoutManager(this);

        sonUserAdapter = new SonUserAdapter();
        rvSua.setLayoutManager(layoutManager);
        rvSua.setAdapter(sonUserAdapter);
        postSon();

    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // @Subscribe without a thread mode runs on the posting thread, so the UI work is moved to
        // the main thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "GetSubordinateUser":
                        // The reply closes the progress dialog opened in postSon before the list
                        // is replaced.
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        arrayList.clear();
                        SonUserBean sonUserBean = new Gson().fromJson(event.message,SonUserBean.class);
                        // The field is replaced by the parsed list rather than filled; the cast
                        // relies on Gson building List fields as ArrayList.
                        arrayList = (ArrayList<SonUserBean.DataBean>) sonUserBean.getData();
                        sonUserAdapter.setNewData(arrayList);
                        break;
                }
            }
        });

    }

    public void onViewClicked() {
        finish();
    }
    private void postSon(){
        // Checked so that repeated calls do not open a second progress dialog.
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        new PostEventBus().toPost(Api.GETSUBORDINATEUSER,new PostMap(this).oldMap());
    }
}
