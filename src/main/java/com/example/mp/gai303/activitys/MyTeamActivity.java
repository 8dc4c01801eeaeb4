/*
 * Shows a list of team entries. onCreate sets up a RecyclerView with MyTeamAdapter, opens a
 * progress dialog and posts a request. Later a "myteam" MessageEvent carries the JSON reply, which
 * is parsed and handed to the adapter, while a "stopdialog" event only dismisses the dialog.
 */
package com.example.mp.gai303.activitys;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.MyTeamAdapter;
import com.example.mp.gai303.beans.MyTeamBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyTeamActivity extends AppCompatActivity {

    /**
     * Package-private so MyTeamActivity_ViewBinding, in the same package, can assign these fields.
     */
    LinearLayout llBackMt;
    RecyclerView rvMt;
    ArrayList<MyTeamBean.DataBean> arrayList=new ArrayList<>();
    DIYDialog diyDialog;
    RecyclerView.LayoutManager layoutManager;
    MyTeamAdapter myTeamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myteam);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init runs only if the configuration is already portrait. Otherwise no adapter is set and
        // no request is sent in this pass.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            init();
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("WrongViewCast")
    private void init() {

        diyDialog=new DIYDialog(this);
        layoutManager=new LinearLayoutManager(this);
        myTeamAdapter=new MyTeamAdapter();
        rvMt.setLayoutManager(layoutManager);
        rvMt.setAdapter(myTeamAdapter);
        postmyteam();

    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // EventBus calls a plain @Subscribe method on the posting thread, so the dialog and
        // adapter updates are moved to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "myteam":

                        if(diyDialog.isShowing())diyDialog.endDialog();
                        arrayList.clear();
                        MyTeamBean myTeamBean=new Gson().fromJson(event.message.trim(),MyTeamBean.class);

                        // Gson builds List fields as ArrayList, so the cast succeeds. arrayList
                        // now points at the newly parsed list, which means the earlier clear only
                        // emptied the previous list.
                        arrayList= (ArrayList<MyTeamBean.DataBean>) myTeamBean.getData();
                        myTeamAdapter.setNewData(arrayList);

                        break;
                        case "stopdialog":
                        if(diyDialog.isShowing())diyDialog.endDialog();
                       break;

                }

            }
    }); }

    /**
     * Called by the back view's listener, which MyTeamActivity_ViewBinding sets.
     */
    public void onViewClicked() {
        finish();
    }
    private void postmyteam() {
        // The isShowing check keeps a repeated call from opening a second dialog. The dialog stays
        // up until a "myteam" or "stopdialog" event ends it.
        if(!diyDialog.isShowing())diyDialog.showProgressDialog();
        new PostEventBus().toPost(Api.MYTEAM, new PostMap(this).oldMap());
    }
}
