/*
 * Shows a team rebate list. On creation it locks the screen to portrait, connects a RecyclerView
 * to a TeamMoneyAdapter, and sends a request to Api.FANXIAN through PostEventBus. Results arrive
 * as MessageEvents on the default EventBus: an event titled SubordinateUserReturnRecord is parsed
 * with Gson and its data replaces the adapter's list. Both that event and stopdialog dismiss the
 * dialog if it is showing. The activity stays subscribed from onCreate until onDestroy.
 */
package com.example.mp.gai303.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.TeamMoneyAdapter;
import com.example.mp.gai303.beans.TeamMoneybean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamMoneyActivity extends AppCompatActivity {
    DIYDialog diyDialog;
    RecyclerView rvTm;
    RecyclerView.LayoutManager layoutManager;
    TeamMoneyAdapter teamMoneyAdapter;
    ArrayList<TeamMoneybean.DataBean> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teammoney);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Setup runs only when the current configuration is already portrait; on any other pass
        // diyDialog and the adapter stay unset.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window does not outlive the activity.
        if(diyDialog != null && diyDialog.isShowing()){
            diyDialog.endDialog();
        }
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        layoutManager = new LinearLayoutManager(this);
        teamMoneyAdapter = new TeamMoneyAdapter();
        rvTm.setLayoutManager(layoutManager);
        rvTm.setAdapter(teamMoneyAdapter);
        postFanXian();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // EventBus delivers on the posting thread, which may be a background thread, so the view
        // and dialog work is moved to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "SubordinateUserReturnRecord":
                        if(diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        TeamMoneybean moneybean = new Gson().fromJson(event.message, TeamMoneybean.class);
                        // clear empties the list the adapter was last given, and then the field is
                        // pointed at the newly parsed list. The cast relies on Gson filling List
                        // fields with ArrayList.
                        arrayList.clear();
                        arrayList = (ArrayList<TeamMoneybean.DataBean>) moneybean.getData();
                        teamMoneyAdapter.setNewData(arrayList);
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


    private void postFanXian() {
        // The request parameters come from PostMap.oldMap(), and nothing is returned here.
        new PostEventBus().toPost(Api.FANXIAN, new PostMap(this).oldMap());
    }

}
