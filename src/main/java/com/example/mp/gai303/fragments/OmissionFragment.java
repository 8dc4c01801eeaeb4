/*
 * Shows a list of plan rows for a chosen lottery, planner and phase count, sorted by a user-picked
 * criterion, and opens PlanActivity for a tapped row. Requests go out through PostEventBus, and
 * onMessageEvent handles results by MessageEvent title. "newGetPlanner" stores planner data and
 * triggers the lottery-id request, "newGetLotteryId" fills the lottery spinner, and
 * "OmissionAnalysis" parses, sorts and displays rows. The lottery spinner sets choose_id and, once
 * planners have loaded, rebuilds the planner list for the bottom popup. The filter panel's confirm
 * button sends whatever phaseCount, choose_id and planer hold at that moment.
 */
package com.example.mp.gai303.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.PlanActivity;
import com.example.mp.gai303.adapters.GMPAdapter;
import com.example.mp.gai303.adapters.OmissionAdapter;
import com.example.mp.gai303.beans.DataBeans;
import com.example.mp.gai303.beans.LotteryIDBean;
import com.example.mp.gai303.beans.OmissionBean;
import com.example.mp.gai303.beans.PlannerBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.example.mp.gai303.views.LucklyPopopWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OmissionFragment extends Fragment {

    ImageView gougeOf;
    TextView tvShaixuanOf;
    RecyclerView rvOf;
    Spinner spCzOf;
    Spinner spQsOf;
    Button btNoOf;
    Button btYesOf;
    LinearLayout llMmpkuangziOf;
    LinearLayout llJhyOf;
    Spinner spLgwzOf;

    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager layoutManager2;
    RecyclerView.LayoutManager gridLayoutManager;
    RecyclerView.LayoutManager threeColumnGridManager;
    OmissionAdapter omissionAdapter;
    ArrayList<OmissionBean.DataBean> arrayList = new ArrayList<>();
    LucklyPopopWindow mLucklyPopopWindow;
    /**
     * Phase count sent as "phasecount" and passed to PlanActivity as "qishu"; "3" matches the
     * initial spQsOf selection of index 2, since the listener stores position + 1.
     */
    String phaseCount = "3";
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    private ArrayList<String> lotteryNames = new ArrayList<>();
    ArrayList<PlannerBoy.DataBean> plannerBeans = new ArrayList<>();
    ArrayList<String> results = new ArrayList<>();

    /**
     * Reset to false together with results each time the lottery spinner changes.
     */
    boolean plannerChosen = false;
    /**
     * Set to 1 only after "newGetPlanner" fills plannerBeans; the lottery spinner rebuilds the
     * popup list only when it is 1, so setplanner never runs on empty planner data.
     */
    int plannerLoaded = 0;
    String filterText = "";
    Unbinder unbinder;
    private ArrayList<String> gongshiqishu = new ArrayList<>();
    private ArrayList<String> streakOptions = new ArrayList<>();
    /**
     * Rows for the planner popup; it is handed to the popup in initBottomData and later refilled
     * in place by setplanner with clear and add, never reassigned.
     */
    List<DataBeans> list = new ArrayList<>();
    /**
     * Selected planner name, sent as "planner" by plannerPost; the lottery spinner empties it so
     * setplanner can pick that lottery's first planner.
     */
    String planer = "";
    /**
     * Lottery id from the current lottery-spinner item, sent as "lid" and used to find the lottery
     * name when a row is tapped.
     */
    String choose_id = "";
    private ArrayAdapter<String> arr_adapter2, arr_adapter3, arr_adapter4;
    DIYDialog diyDialog;
    GMPAdapter gmpAdapter;

    /**
     * Sort criterion applied to "OmissionAnalysis" results: 0 by getMaxWin, 1 by getMaxFail, 2 by
     * getWinProbability, each descending.
     */
    int sortMode = 0;

    /**
     * Registers for EventBus before the requests go out, so their result events can reach
     * onMessageEvent; the matching unregister is in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_omission, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        init();
        getplanner();
        getAD();
        return view;
    }

    /**
     * Needs the ButterKnife views bound first, because it sets adapters and listeners on the
     * spinners and rvOf.
     */
    private void init() {
        diyDialog = new DIYDialog(getActivity());
        gmpAdapter = new GMPAdapter(getActivity());
        PrefUtils.putInt(getActivity(), "gpddg", 0);
        gridLayoutManager = new GridLayoutManager(getActivity(), 10);
        threeColumnGridManager = new GridLayoutManager(getActivity(), 3);
        layoutManager = new GridLayoutManager(getActivity(), 3);

        gongshiqishu.add("一期");
        gongshiqishu.add("二期");
        gongshiqishu.add("三期");
        gongshiqishu.add("四期");
        gongshiqishu.add("五期");
        gongshiqishu.add("六期");
        gongshiqishu.add("七期");
        gongshiqishu.add("八期");
        gongshiqishu.add("九期");
        gongshiqishu.add("十期");

        streakOptions.add("连中");
        streakOptions.add("连挂");
        streakOptions.add("中奖概率");

        arr_adapter3 = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, gongshiqishu);
        arr_adapter4 = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, streakOptions);

        arr_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arr_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spQsOf.setAdapter(arr_adapter3);
        spLgwzOf.setAdapter(arr_adapter4);
        // Index 2 keeps the spinner in step with the default phaseCount of "3".
        spQsOf.setSelection(2);
        spLgwzOf.setSelection(0);

        spLgwzOf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        sortMode = 0;
                        break;
                    case 1:
                        sortMode = 1;
                        break;
                    case 2:
                        sortMode = 2;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spQsOf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives "1" and position 9 gives "10", one per entry of gongshiqishu.
                phaseCount = "" + (position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        initBottomData();
        layoutManager2 = new LinearLayoutManager(getActivity());
        omissionAdapter = new OmissionAdapter();
        rvOf.setLayoutManager(layoutManager2);

        // Row positions index arrayList, which always holds the same list object last given to the
        // adapter.
        omissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without lottery data there is no name for choose_id, so the tap does nothing.
                if (lotteryids.size() == 0) {
                    return;
                }

                String lotteryName = "";
                // Keeps the name of the last entry whose id equals choose_id; if none matches, an
                // empty name is sent.
                for (int i = 0; i < lotteryids.size(); i++) {
                    if (lotteryids.get(i).getLottery_id().equals(choose_id)) {
                        lotteryName = lotteryids.get(i).getLottery_name();
                    }
                }
                Intent intent = new Intent(getActivity(), PlanActivity.class);
                intent.putExtra("planname", arrayList.get(position).getPlanName());
                intent.putExtra("choose_id", choose_id);
                intent.putExtra("planer", planer);
                intent.putExtra("name", lotteryName);
                intent.putExtra("qishu", phaseCount);
                startActivity(intent);

            }
        });
        rvOf.setAdapter(omissionAdapter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound stops a late event from touching fields that
        // unbind has just set to null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gouge_of:
                EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
                break;
            case R.id.tv_shaixuan_of:
                llMmpkuangziOf.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_no_of:
                llMmpkuangziOf.setVisibility(View.GONE);
                break;
            case R.id.bt_yes_of:
                plannerPost();
                break;
            case R.id.ll_jhy_of:
                // The item listener is set again on every open; it replaces planer with the tapped
                // row's data and repaints the rows so only that one is black.
                mLucklyPopopWindow.showInBottom(getActivity().getWindow().getDecorView());
                mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        planer = list.get(position).getData();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setTextColor(Color.BLACK);
                            } else {
                                list.get(i).setTextColor(Color.GRAY);
                            }
                        }
                        mLucklyPopopWindow.dismiss();
                    }
                });
                break;
        }
    }

    private void getAD() {
        new PostEventBus().toPost(Api.SOFTWAREAD, new PostMap(getActivity()).oldMap());
    }

    private void getplanner() {
        // Only when isShowing() is false, so repeated requests do not stack dialogs.
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        new PostEventBus().toPost(Api.GETPLANNER, new PostMap(getActivity()).oldMap());
    }

    /**
     * Emptying the list and handing it to the adapter first clears the old rows while the new
     * request is pending.
     */
    private void plannerPost() {
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        arrayList.clear();
        omissionAdapter.setNewData(arrayList);
        Map<String, String> map = new HashMap<>();
        map.put("phasecount", phaseCount);
        map.put("lid", choose_id);
        map.put("planner", planer);
        new PostEventBus().toPost(Api.YILOU, new PostMap(getActivity()).planMap(map));
    }

    /**
     * EventBus calls this on the thread that posted the event by default, so all view work is
     * moved onto the UI thread.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {

                    case "OmissionAnalysis":
                        // Each result branch closes the progress dialog only if it is showing,
                        // matching the guarded show calls in getplanner and plannerPost.
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        llMmpkuangziOf.setVisibility(View.GONE);
                        OmissionBean omissionBean = new Gson().fromJson(event.message, OmissionBean.class);


                        // The field is replaced by the parsed list, so the adapter and the
                        // row-click handler use this new list from here on.
                        arrayList = (ArrayList<OmissionBean.DataBean>) omissionBean.getData();

                        // Bubble sort, descending by the selected criterion
                        switch (sortMode) {
                            case 0:
                                for (int j = 0; j < arrayList.size() - 1; j++) {
                                    for (int i = 0; i < arrayList.size() - 1 - j; i++) {
                                        if (arrayList.get(i).getMaxWin() < arrayList.get(i + 1).getMaxWin()) {
                                            OmissionBean.DataBean temp = arrayList.get(i);
                                            arrayList.set(i, arrayList.get(i + 1));
                                            arrayList.set(i + 1, temp);
                                        }
                                    }
                                }
                                break;

                            case 1:
                                for (int j = 0; j < arrayList.size() - 1; j++) {
                                    for (int i = 0; i < arrayList.size() - 1 - j; i++) {
                                        if (arrayList.get(i).getMaxFail() < arrayList.get(i + 1).getMaxFail()) {
                                            OmissionBean.DataBean temp = arrayList.get(i);
                                            arrayList.set(i, arrayList.get(i + 1));
                                            arrayList.set(i + 1, temp);
                                        }
                                    }
                                }
                                break;

                            case 2:
                                for (int j = 0; j < arrayList.size() - 1; j++) {
                                    for (int i = 0; i < arrayList.size() - 1 - j; i++) {
                                        if (arrayList.get(i).getWinProbability() < arrayList.get(i + 1).getWinProbability()) {
                                            OmissionBean.DataBean temp = arrayList.get(i);
                                            arrayList.set(i, arrayList.get(i + 1));
                                            arrayList.set(i + 1, temp);
                                        }
                                    }
                                }
                                break;

                        }

                        omissionAdapter.setNewData(arrayList);

                        break;
                    case "newGetPlanner":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        // The lottery-id request is sent only after planner data has arrived, so
                        // when the lottery spinner fires, plannerLoaded is already 1 and
                        // setplanner can use plannerBeans.
                        getLotteryID();
                        list.clear();
                        plannerBeans.clear();
                        PlannerBoy plannerBoy = new Gson().fromJson(event.message, PlannerBoy.class);
                        plannerBeans.addAll(plannerBoy.getData());
                        plannerLoaded = 1;
                        break;
                    case "newGetLotteryId":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        lotteryids.clear();
                        LotteryIDBean lotteryIDBean = new Gson().fromJson(event.message, LotteryIDBean.class);
                        lotteryids = (ArrayList<LotteryIDBean.DataBean>) lotteryIDBean.getData();
                        setDaBiao(lotteryids);

                        break;
                    case "stopdialog":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;
                }

            }
        });
    }

    /**
     * The parameter hides the field of the same name, so the spinner listener reads the field
     * explicitly through OmissionFragment.this.
     */
    private void setDaBiao(final ArrayList<LotteryIDBean.DataBean> lotteryids) {
        lotteryNames.clear();
        for (int i = 0; i < lotteryids.size(); i++) {
            lotteryNames.add(lotteryids.get(i).getLottery_name());
        }
        //适配器
        arr_adapter2 = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, lotteryNames);
        //设置样式
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spCzOf.setAdapter(arr_adapter2);
        // Selects the lottery whose id equals the saved "gpjfyl" value, defaulting to "1", so the
        // last chosen lottery is shown again.
        for (int i = 0; i < lotteryids.size(); i++) {
            if (lotteryids.get(i).getLottery_id().equals(PrefUtils.getString(getActivity(), "gpjfyl", "1"))) {
                spCzOf.setSelection(i);
                OmissionFragment.this.lotteryids.get(i).getLottery_id();
            }
        }

        spCzOf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the choice under "gpjfyl"; setplanner reads this key back, so the save
                // must come before the setplanner call below.
                PrefUtils.putString(getActivity(), "gpjfyl", OmissionFragment.this.lotteryids.get(position).getLottery_id());
                choose_id = OmissionFragment.this.lotteryids.get(position).getLottery_id();
                planer = "";
                if (plannerLoaded == 1) {
                    setplanner();
                }
                plannerChosen = false;
                results.clear();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void getLotteryID() {
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }

    /**
     * The popup receives list here, before any planners exist; it shows whatever setplanner later
     * puts into that same list.
     */
    private void initBottomData() {
        mLucklyPopopWindow = new LucklyPopopWindow(getActivity());
        mLucklyPopopWindow.setViewPadding(20, 0, 20, 0);
        //设置弹框四个圆角大小
        mLucklyPopopWindow.setRadius(18);
        //设置背景灰色变暗的透明度 0-1
        mLucklyPopopWindow.setDarkBackgroundDegree(0.3f);
        mLucklyPopopWindow.setData(list);
        //添加RecyclerView分隔线
        mLucklyPopopWindow.addItemDecoration(LinearLayoutManager.VERTICAL, getResources().getColor(android.R.color.darker_gray), 1);
    }

    /**
     * Builds the popup rows for the lottery whose getLotteryId equals the saved "gpjfyl" value
     * parsed as an int, using index 0 if no entry matches. If planer is empty, the first planner
     * becomes the selection and is drawn black, and every other row is gray. For example, planners
     * [A, B] with planer "" give planer = A, A black and B gray.
     */
    private void setplanner() {
        list.clear();
        int lotid = 0;
        for (int i = 0; i < plannerBeans.size(); i++) {
            if (plannerBeans.get(i).getLotteryId() == Integer.parseInt(PrefUtils.getString(getActivity(), "gpjfyl", "1"))) {
                lotid = i;
            }
        }
        for (int i = 0; i < plannerBeans.get(lotid).getLotteryData().getPlaner().size(); i++) {
            if (planer.equals("") && i == 0) {
                planer = plannerBeans.get(lotid).getLotteryData().getPlaner().get(i);
                list.add(new DataBeans(plannerBeans.get(lotid).getLotteryData().getPlaner().get(i), Color.BLACK));
            } else {
                list.add(new DataBeans(plannerBeans.get(lotid).getLotteryData().getPlaner().get(i), Color.GRAY));
            }
        }
    }
}
