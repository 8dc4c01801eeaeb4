/*
 * Lets the user choose which lottery types are enabled. It requests the full list, splits the
 * entries by their opting flag into an addable list (0) and an added list (any other value), and
 * shows one of the two in a three-column grid, chosen by the tab. Tapping an item's button asks
 * for confirmation, then posts an add or remove request. Both requests go out through
 * PostEventBus, and the replies come back as MessageEvents whose title picks the branch. A
 * finished edit triggers a fresh list request, so the two lists are rebuilt from the server reply
 * and never edited in place here.
 */
package com.example.mp.gai303.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.AddCZAdapter;
import com.example.mp.gai303.beans.AddCZBean;
import com.example.mp.gai303.beans.CodeBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCZActivity extends AppCompatActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tab_addcz)
    TabLayout tabAddcz;
    @BindView(R.id.rv_addcz)
    RecyclerView rvAddcz;

    /**
     * Shared by both tabs; the tab listener and the reply handler swap which list it shows.
     */
    AddCZAdapter addCZAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Progress dialog shown before every request and closed by whichever reply branch handles it.
     */
    DIYDialog diyDialog;
    /*
     * 0：显示可添加（未添加列表）
     * 1：显示已添加（已添加列表）
     * */
    int tabPosition = 0;
    /**
     * Filled only in the "newGetLotteryId" reply; the item click handler indexes into whichever
     * list matches tabPosition.
     */
    ArrayList<AddCZBean.DataBean> addable = new ArrayList<>();
    ArrayList<AddCZBean.DataBean> added = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcz);
        ButterKnife.bind(this);
        // Portrait is forced first, so the check below sees whether the current configuration
        // already matches that request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init, and with it the first list request, runs only when the configuration is already
        // portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        // Registration is needed for the request replies to reach onMessageEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so that no later reply is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        addCZAdapter = new AddCZAdapter(this);
        // Only taps on the item's add/delete button are handled; taps elsewhere on a cell do
        // nothing.
        addCZAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_add_item_addcz:
                        // position refers to the list the adapter currently shows, which is kept
                        // in step with tabPosition; for example, position 2 on tab 1 opens the
                        // dialog for added.get(2).
                        switch (tabPosition) {
                            case 0:
                                NormalDialogStyleOne(addable.get(position));
                                break;
                            case 1:
                                NormalDialogStyleOne(added.get(position));
                                break;
                        }
                        break;
                }
            }
        });
        // Three cells per row.
        layoutManager = new GridLayoutManager(this, 3);
        rvAddcz.setAdapter(addCZAdapter);
        rvAddcz.setLayoutManager(layoutManager);

        tabAddcz.addTab(tabAddcz.newTab().setText("可添加"));
        tabAddcz.addTab(tabAddcz.newTab().setText("已添加"));

        // Switching tabs only swaps the adapter's data to the list already held; no new request is
        // sent.
        tabAddcz.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tabPosition = 0;
                        addCZAdapter.setNewData(addable);
                        break;
                    case 1:
                        tabPosition = 1;
                        addCZAdapter.setNewData(added);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // First list load; runs after diyDialog and the adapter exist, because the reply handler
        // uses both.
        postAddCZ();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent messageEvent) {
        // The subscriber uses the default thread mode and so runs on the posting thread; views,
        // the adapter and the dialog are touched only inside this UI-thread runnable. Titles other
        // than the two below are ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (messageEvent.title) {
                    case "newGetLotteryId":
                        /*
                        * 获取彩种列表
                        * */
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        // Both lists are emptied before the split so that a repeated fetch
                        // replaces their contents instead of appending to them.
                        addable.clear();
                        added.clear();
                        AddCZBean addCZBean = new Gson().fromJson(messageEvent.message, AddCZBean.class);
                        for (int i = 0; i < addCZBean.getData().size(); i++) {
                            // An opting value of 0 goes to addable, anything else to added; for
                            // example, entries with opting 0, 1, 0 give two addable entries and
                            // one added entry.
                            if (addCZBean.getData().get(i).getOpting() == 0) {
                                addable.add(addCZBean.getData().get(i));
                            } else {
                                added.add(addCZBean.getData().get(i));
                            }
                        }
                        // Refreshes only the tab now shown; the other list is picked up when its
                        // tab is selected.
                        switch (tabPosition) {
                            case 0:
                                addCZAdapter.setNewData(addable);
                                break;
                            case 1:
                                addCZAdapter.setNewData(added);
                                break;
                        }
                        break;
                    case "newEditLotteryId":
                        /*
                        * 添加/删除彩种
                        * */
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        // The reply's message is shown as is, and then the whole list is requested
                        // again so that the item moves to its new tab.
                        CodeBoy codeBoy = new Gson().fromJson(messageEvent.message, CodeBoy.class);
                        Toast.makeText(AddCZActivity.this, codeBoy.getMsg(), Toast.LENGTH_SHORT).show();
                        postAddCZ();
                        break;
                }
            }
        });
    }

    /*
    * 获取彩种列表
    * */
    private void postAddCZ() {
        // Sends the list request with the map from PostMap.oldMap(); the reply arrives as the
        // "newGetLotteryId" event.
        diyDialog.showProgressDialog();
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(this).oldMap());
    }

    private void postAddorDel(AddCZBean.DataBean dataBean) {
        diyDialog.showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("lottery_id", dataBean.getLottery_id());
        // edit is "1" for an item that is not yet added (opting 0), which asks to add it, and "0"
        // for any other item, which asks to remove it; the reply arrives as "newEditLotteryId".
        map.put("edit", dataBean.getOpting() == 0 ? "1" : "0");
        new PostEventBus().toPost(Api.NEWEDITLOTTERYID, new PostMap(this).newMap(map));
    }

    private void NormalDialogStyleOne(final AddCZBean.DataBean dataBean) {
        String content = "";
        // The prompt follows the same opting rule as the request: 0 asks to confirm adding, and
        // anything else asks to confirm deleting.
        if (dataBean.getOpting() == 0) {
            content = "是否确认添加该彩种？";
        } else {
            content = "是否确认删除该彩种？";
        }
        final NormalDialog dialog = new NormalDialog(AddCZActivity.this);
        dialog.content(content).show();
        // The first listener only closes the dialog; the second sends the add or remove request
        // for the chosen item and then closes it.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        postAddorDel(dataBean);
                        dialog.dismiss();
                    }
                });
    }
}
