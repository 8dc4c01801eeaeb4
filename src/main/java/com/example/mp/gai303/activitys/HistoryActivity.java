/*
 * Shows the draw history for one lottery picked from a spinner, using PostEventBus requests whose
 * results come back to onMessageEvent as MessageEvents. init asks for the lottery list, and the
 * "newGetLotteryId" result fills the spinner through setDaBiao. A selection, including the one
 * restored from the "homeid" preference, sets choose_id, reloads the history and subscribes to
 * that lottery's topic. "historyPlay" results replace the rows shown by KaijiangAdapter, and
 * "newPlay" or "lottery" pushes for the current choose_id start a reload. choose_id is shared by
 * the request maps, the topic names and the push filters.
 */
package com.example.mp.gai303.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.KaijiangAdapter;
import com.example.mp.gai303.beans.KaiJiangBoy;
import com.example.mp.gai303.beans.LotteryIDBean;
import com.example.mp.gai303.beans.NewPlayBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryActivity extends AppCompatActivity  {
    ImageView blackHistory;
    Spinner spinnerCzHistory;
    RecyclerView rvHistory;
    SmartRefreshLayout refreshLayoutKj;
    DIYDialog diyDialog;
    KaijiangAdapter kaijiangAdapter;
    /**
     * Handed to the adapter at construction, but the "historyPlay" case reassigns this field, so
     * every update passes the current list again through AddArraylist.
     */
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    private ArrayAdapter<String> arr_adapter2;
    private ArrayList<String> czs = new ArrayList<>();

    /**
     * Empty until the spinner reports a selection; it is the "choose_id" request parameter, the
     * topic suffix and the value compared with each pushed lid.
     */
    String choose_id = "";

    /**
     * Replaced wholesale by each parsed lottery list; setDaBiao matches the "homeid" preference
     * against it.
     */
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);
        // Fills the view fields and the back-click handler through HistoryActivity_ViewBinding; it
        // must follow setContentView and precede init, which uses rvHistory and refreshLayoutKj.
        ButterKnife.bind(this);


        //判断屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // init, and with it the first request, runs only when the current configuration already
        // reports portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            init();
        }
        // Registration lets onMessageEvent receive request results and pushed draw updates.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Same rule as on a spinner change: the current lottery's topic is unsubscribed unless
        // choose_id equals the "gpjf" preference (default "1000000").
        if (!choose_id.equals(PrefUtils.getString(HistoryActivity.this, "gpjf", "1000000")) ){
            EventBus.getDefault().post(new MessageEvent("QMTT取消订阅","hyl/user/lottery/"+choose_id));
        }
    }

    /**
     * The adapter is wired to the shared kaiJiangBoys list before the lottery-list request goes
     * out, so later results have a view to fill.
     */
    private void init() {
        diyDialog = new DIYDialog(this);
        layoutManager = new LinearLayoutManager(HistoryActivity.this);
        kaijiangAdapter = new KaijiangAdapter(this, kaiJiangBoys);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(kaijiangAdapter);
        initrefreshRV();

        postAddCZ();
    }
    public void initrefreshRV() {
        // A pull reloads the history for the current choose_id; the "historyPlay" case calls
        // finishRefresh to stop the indicator.
        refreshLayoutKj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.autoRefresh();
                postHistoryPlay();
            }
        });
        refreshLayoutKj.setRefreshHeader(new CircleHeader(this));
    }
    /**
     * Work moves to the UI thread because EventBus's default mode delivers on the posting thread.
     * Titles not listed in the switch are ignored, and each handled title except "newPlay" and
     * "lottery" dismisses the progress dialog.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (event.title) {
                    case "newGetLotteryId":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        lotteryids.clear();
                        LotteryIDBean lotteryIDBean = new Gson().fromJson(event.message, LotteryIDBean.class);

                        // The cast relies on getData returning an ArrayList; the clear above only
                        // empties the previous list.
                        lotteryids = (ArrayList<LotteryIDBean.DataBean>) lotteryIDBean.getData();
                        //设置首页彩种
                        if (PrefUtils.getString(HistoryActivity.this, "homeid", "99999").equals("99999")) {
                            if (lotteryids.size() != 0) {
                                PrefUtils.putString(HistoryActivity.this, "homeid", lotteryids.get(0).getLottery_id());
                            }
                        }
                        setDaBiao(lotteryids);
                        break;
                    case "historyPlay":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        kaiJiangBoys.clear();
                        // The message is trimmed before parsing; the parsed rows replace the list
                        // and go to the adapter.
                        KaiJiangBoy kaiJiangBoy = new Gson().fromJson(event.message.trim(), KaiJiangBoy.class);
                        kaiJiangBoys = (ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean>) kaiJiangBoy.getData().getHistoryPlay();
                        kaijiangAdapter.AddArraylist(kaiJiangBoys);
                        // This code already runs on the UI thread, so runOnUiThread executes the
                        // block at once.
                        HistoryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                kaijiangAdapter.notifyDataSetChanged();
                                refreshLayoutKj.finishRefresh();
                            }
                        });

                        break;
                    case "bitchuser":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        kaiJiangBoys.clear();
                        // Replaces the list with a single row that carries the expiry notice,
                        // split by commas, in its middle field.
                        kaiJiangBoys.add(new KaiJiangBoy.DataBean.HistoryPlayBean("","用,户,已,过,期",""));
                        kaijiangAdapter.AddArraylist(kaiJiangBoys);
                        kaijiangAdapter.notifyDataSetChanged();
                        break;


                    case "newPlay":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }

                        // This message wraps the draw in a data object. Only a lid equal to
                        // choose_id reloads: with choose_id "5", lid "5" reloads and lid "6" is
                        // ignored.
                        NewPlayBoy newPlayBoy = new Gson().fromJson(event.message, NewPlayBoy.class);

                        if (choose_id.equals(newPlayBoy.getData().getLid())) {

                            HistoryActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    postHistoryPlay();
                                }
                            });

                        }


                        break;
                    case "lottery":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }

                        // Unlike "newPlay", the message here is the data object itself, not
                        // wrapped; the lid filter is the same.
                        NewPlayBoy.DataBean lottery = new Gson().fromJson(event.message, NewPlayBoy.DataBean.class);

                        if (choose_id.equals(lottery.getLid())) {

                            HistoryActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    postHistoryPlay();
                                }
                            });

                        }

                        break;
                    case "stopdialog":
                        //停止弹窗
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;

                }

            }
        });

    }




    /**
     * Wired to the back image by the binding class; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
    /**
     * toPost returns nothing; the lottery list reaches this activity only through onMessageEvent.
     */
    private void postAddCZ(){
        new PostEventBus().toPost(Api.NEWGETLOTTERYID,new PostMap(HistoryActivity.this).oldMap());

    }
    /**
     * 最新开奖记录
     */
    private void getData(){

        // Requests the latest draw for choose_id and asks for a subscription to its topic;
        // choose_id "12" gives "hyl/user/lottery/12".
        Map<String, String> map = new HashMap<>();
        map.put("choose_id", choose_id);//彩种id
        new PostEventBus().toPost(Api.NEWPLAY, new PostMap(HistoryActivity.this).newMap(map));
        EventBus.getDefault().post(new MessageEvent("QMTT订阅","hyl/user/lottery/"+choose_id));

    }
    /**
     * The rows are cleared first so the previous lottery's draws vanish while loading. The dialog
     * is shown only if it is not already up, which avoids stacking dialogs.
     */
    private void postHistoryPlay() {
        kaiJiangBoys.clear();
        kaijiangAdapter.AddArraylist(kaiJiangBoys);
        kaijiangAdapter.notifyDataSetChanged();

        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("choose_id", choose_id);
        new PostEventBus().toPost(Api.HISTORYPLAY, new PostMap(HistoryActivity.this).newMap(map));
    }


    /**
     * Rebuilds the spinner names in the same order as lotteries, so a spinner position indexes
     * lotteries directly.
     */
    private void setDaBiao(final ArrayList<LotteryIDBean.DataBean> lotteries) {

        czs.clear();
        for (int i = 0; i < lotteries.size(); i++) {
            czs.add(lotteries.get(i).getLottery_name());
        }
        arr_adapter2 = new ArrayAdapter<String>(HistoryActivity .this, R.layout.spinner_item, czs);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is installed before setAdapter and setSelection, so the restored selection
        // already triggers a load.
        spinnerCzHistory.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //切换彩种 取消订阅上一个
                if (!choose_id.equals(PrefUtils.getString(HistoryActivity.this, "gpjf", "1000000")) ){
                    EventBus.getDefault().post(new MessageEvent("QMTT取消订阅","hyl/user/lottery/"+choose_id));
                }
                // The id is stored as "homeid", so the next opening of the screen restores this
                // lottery; the history reload and the subscription follow.
                choose_id = lotteries.get(position).getLottery_id();
                PrefUtils.putString(HistoryActivity.this, "homeid", choose_id);
                postHistoryPlay();
                getData();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerCzHistory.setAdapter(arr_adapter2);
        // The only caller passes lotteryids as lotteries, so both lists match. setSelection(i,
        // true) fires onItemSelected for the stored "homeid"; if no id matches, this loop selects
        // nothing.
        for (int i = 0; i < lotteryids.size(); i++) {
            if (lotteryids.get(i).getLottery_id().equals(PrefUtils.getString(HistoryActivity.this, "homeid", "99999"))) {
                spinnerCzHistory.setSelection(i, true);
            }
        }

    }
}
