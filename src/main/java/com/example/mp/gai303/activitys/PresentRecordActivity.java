/*
 * Shows a list of withdrawal records. onCreate sets up the list, shows a progress dialog and posts
 * a request to Api.WITHDRAWALINFORS through PostEventBus. An EventBus MessageEvent titled
 * "withdrawalInfors" carries JSON, which Gson parses into the adapter's new data. A "stopdialog"
 * event only closes the dialog. Tapping a record whose order state is 2 shows its getRunChange()
 * text in an alert.
 */
package com.example.mp.gai303.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.PresentRecordAdapter;
import com.example.mp.gai303.beans.WithdrawalInforsBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PresentRecordActivity extends AppCompatActivity {
    /**
     * These views are filled by ButterKnife.bind through PresentRecordActivity_ViewBinding. The
     * three text views are bound but never written in this class.
     */
    LinearLayout llBackPr;
    TextView tvSqtxPr;
    TextView tvLjtxPr;
    TextView tvYjjePr;
    RecyclerView rvPr;
    DIYDialog diyDialog;
    RecyclerView.LayoutManager layoutManager;
    PresentRecordAdapter presentRecordAdapter;
    /**
     * Backs the adapter's rows, so a click position indexes straight into it.
     */
    ArrayList<WithdrawalInforsBean.DataBean> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentrecord);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init() runs only when the configuration already reports portrait. Otherwise diyDialog,
        // the adapter and the request are not set up in this call.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event is delivered while the activity is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Closes a still-visible progress dialog so it does not outlive the activity.
        if (diyDialog != null && diyDialog.isShowing()) {
            diyDialog.endDialog();
        }
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        layoutManager = new LinearLayoutManager(this);
        presentRecordAdapter = new PresentRecordAdapter();
        rvPr.setLayoutManager(layoutManager);
        presentRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only state 2 opens a dialog. Taps on records in any other state do nothing.
                if (arrayList.get(position).getOrderState() == 2) {
                    showNormalDialog(arrayList.get(position).getRunChange());
                }
            }
        });
        rvPr.setAdapter(presentRecordAdapter);
        postWithdrawalInfors();
    }

    /**
     * EventBus订阅方法
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // EventBus's default delivery runs on the posting thread, so the dialog and adapter work
        // is moved to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "stopdialog":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;
                    case "withdrawalInfors":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        WithdrawalInforsBean withdrawalInforsBean = new Gson().fromJson(event.message, WithdrawalInforsBean.class);
                        // The old list, which the adapter still holds, is cleared. The field then
                        // points at the parsed list, and that same list becomes the adapter's
                        // data, keeping click positions aligned.
                        arrayList.clear();
                        arrayList = (ArrayList<WithdrawalInforsBean.DataBean>) withdrawalInforsBean.getData();
                        presentRecordAdapter.setNewData(arrayList);
                        break;
                }
            }
        });
    }

    private void postWithdrawalInfors() {
        // Avoids stacking a second progress dialog.
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        // Fires the request and returns without waiting for any reply.
        new PostEventBus().toPost(Api.WITHDRAWALINFORS, new PostMap(this).oldMap());
    }


    /**
     * Bound to the back layout's click; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }


    /**
     * A one-button alert whose only action dismisses it.
     */
    private void showNormalDialog(String content) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(content);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
