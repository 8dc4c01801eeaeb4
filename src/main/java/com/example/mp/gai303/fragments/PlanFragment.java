/*
 * Drives a lottery plan screen: it sends requests through PostEventBus for planners, lottery IDs,
 * the latest draw and an advertisement, and receives each reply as a MessageEvent that
 * onMessageEvent dispatches by title on the UI thread. The "newGetPlanner" reply parses planner
 * data and asks for lottery IDs. The "newGetLotteryId" reply fills the spinner, and picking a
 * lottery stores its id in the "gpjf" preference and in choose_id, requests its draw and rebuilds
 * the plan grid. Draw replies update the issue label, the number grid and a one-second countdown
 * timer. Plan clicks put the chosen names in ppname and open PlanActivity with choose_id and
 * planer.
 */
package com.example.mp.gai303.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.AdvertisementActivity;
import com.example.mp.gai303.activitys.PlanActivity;
import com.example.mp.gai303.adapters.DuoXuanAdapter;
import com.example.mp.gai303.adapters.GMPAdapter;
import com.example.mp.gai303.adapters.KJNumAdapter;
import com.example.mp.gai303.beans.DataBeans;
import com.example.mp.gai303.beans.DuoXuanWa;
import com.example.mp.gai303.beans.LotteryIDBean;
import com.example.mp.gai303.beans.NewPlayBoy;
import com.example.mp.gai303.beans.PlannerBoy;
import com.example.mp.gai303.beans.WareAdBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.Countdown;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.example.mp.gai303.views.LucklyPopopWindow;
import com.example.mp.gai303.views.SelfDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlanFragment extends Fragment {

    /**
     * Spinner positions line up with lotteryids indexes, because setDaBiao builds lotteryNames in
     * the order of that list.
     */
    @BindView(R.id.dabiao)
    Spinner dabiao;
    @BindView(R.id.kj_num)
    RecyclerView rvKjh;
    @BindView(R.id.ll_jhy)
    LinearLayout llJhy;
    @BindView(R.id.bt_nmsl)
    Button multiSelectButton;
    @BindView(R.id.gmp_container)
    LinearLayout gmpContainer;
    @BindView(R.id.xiaobiao)
    TextView xiaobiao;
    @BindView(R.id.rl_fuckbanner)
    RelativeLayout rlFuckbanner;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_chawa)
    ImageView imgChawa;
    @BindView(R.id.bt_fuckcopy)
    Button btFuckcopy;
    @BindView(R.id.gouge_pf)
    ImageView gougePf;
    @BindView(R.id.tv_dxpf_djs)
    TextView tvDjs;
    @BindView(R.id.ll_dxpf)
    RelativeLayout multiSelectPanel;
    @BindView(R.id.plan)
    RecyclerView rvPlans;
    @BindView(R.id.dxnmmp)
    Button multiSelectConfirmButton;
    @BindView(R.id.ed_annmmp)
    EditText edAnnmmp;
    @BindView(R.id.scroll_container)
    ScrollView scrollContainer;


    Unbinder unbinder;
    /**
     * Seconds left on the countdown; only the UI-thread tick in countDown reads and decrements it.
     */
    int second;
    /**
     * Name of the lottery picked, kept alongside choose_id by setDaBiao and the spinner listener.
     */
    String selectedLotteryName = "";


    KJNumAdapter kjNumAdapter;
    DuoXuanAdapter duoXuanAdapter;

    RecyclerView.LayoutManager kjNumLayoutManager;
    RecyclerView.LayoutManager planLayoutManager;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Flat list of plan names for choose_id's lottery; each carries an isDian flag marking it as
     * picked in multi-select mode.
     */
    ArrayList<DuoXuanWa> planItems = new ArrayList<>();
    /**
     * Names sent to PlanActivity as a JSON array under "planname"; the plan click handler and
     * bt_nmsl rebuild or clear it.
     */
    ArrayList<String> ppname = new ArrayList<>();//计划名称


    GMPAdapter gmpAdapter;


    /**
     * Link of the first advertisement entry, opened by a click on img_home.
     */
    String fuckbannerurl = "";


    /**
     * Replaced wholesale by each "newGetLotteryId" reply; the spinner listener indexes it by
     * spinner position.
     */
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    private ArrayList<String> gongshiqishu = new ArrayList<>();
    private ArrayList<String> lotteryNames = new ArrayList<>();
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter2;

    /**
     * At most one countdown runs: countDown cancels the previous timer before it makes a new one.
     */
    Timer timer;
    String nptime = "1999-1-1 14:54:10";


    ArrayList<PlannerBoy.DataBean> plannerBeans = new ArrayList<>();
    /**
     * Seconds added to every computed countdown; it starts at 0.
     */
    long temptime = 0;
    int issueNumber = 1;
    SpannableStringBuilder ssb;

    ArrayList<String> results = new ArrayList<>();
    ArrayList<String> drawnNumbers = new ArrayList<>();


    boolean jhyLocked = false;


    /**
     * Becomes 1 after the first planner reply. The spinner listener rebuilds plans only then,
     * since setplanner reads plannerBeans by index and fails on an empty list.
     */
    int plannerReady = 0;

    String copyText = "";

    /**
     * Planner names with their text colours; the popup gets this list in initBottomData and its
     * item click recolours it.
     */
    List<DataBeans> list = new ArrayList<>();
    /**
     * Current planner name. When it is empty, setplanner takes the first planner of the lottery.
     */
    String planer = "";


    LucklyPopopWindow mLucklyPopopWindow;
    DIYDialog diyDialog;

    SelfDialog selfDialog;

    /**
     * Lottery id of the spinner choice as a string. It picks the plan group in setplanner and
     * filters the draw replies. It stays "" until the spinner listener runs.
     */
    String choose_id = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // init must run before getplanner, because getplanner uses the diyDialog that init
        // creates.
        init();
        getplanner();
        getAD();
        // This registration is undone in onDestroyView, so a view made anew registers again.
        EventBus.getDefault().register(this);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The countdown starts again with the next draw shown in a new view.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
        // ButterKnife's unbind nulls the bound view fields, which is why the timer tick checks
        // tvDjs for null.
        unbinder.unbind();
    }


    /**
     * Example with se = 3: "3" shows at once, and the ticks at 1, 2 and 3 s show 3, 2 and 1. The
     * tick at 4 s shows "获取中..." and cancels the timer, so the first value stays on screen for two
     * seconds. With se <= 0 nothing shows until the first tick, which goes straight to "获取中...".
     */
    @SuppressLint("SetTextI18n")
    private void countDown(int se) {
        if (timer != null) {
            timer.cancel();
        }
        second = se;
        if (tvDjs != null) {
            if (second > 0) {
                tvDjs.setText(Countdown.formatTimeBySecond(second));
            }
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Once the fragment is detached the tick does nothing, but the timer keeps firing
                // until it is cancelled.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A tick queued just before the views were unbound is dropped too.
                            if (tvDjs == null) {
                                return;
                            }
                            if (second <= 0) {
                                tvDjs.setText("获取中...");
                                timer.cancel();

                            } else {
                                tvDjs.setText(Countdown.formatTimeBySecond(second));
                            }
                            second--;
                        }
                    });

                }
            }
        };
        // The first tick comes after one second, because the starting value was already drawn
        // above.
        timer.scheduleAtFixedRate(task, 1000, 1000);
    }


    private void init() {
        diyDialog = new DIYDialog(getActivity());
        // The "nmsl" preference switches the plan grid between multi-select, with a confirm
        // button, and open-on-click.
        if (PrefUtils.getBoolean(getActivity(), "nmsl", false)) {
            multiSelectConfirmButton.setVisibility(View.VISIBLE);
        } else {
            multiSelectConfirmButton.setVisibility(View.GONE);
        }
        gmpAdapter = new GMPAdapter(getActivity());
        // Resets "gpddg" to 0; each draw reply resets it again.
        PrefUtils.putInt(getActivity(), "gpddg", 0);


        // Ten columns for the drawn numbers; the plan grid below uses three.
        kjNumLayoutManager = new GridLayoutManager(getActivity(), 10);
        planLayoutManager = new GridLayoutManager(getActivity(), 3);

        duoXuanAdapter = new DuoXuanAdapter();
        // In multi-select mode a click toggles the item's flag and border, and ppname is then
        // rebuilt from every flagged item in list order, so it always mirrors the flags. Otherwise
        // the clicked name alone becomes ppname and PlanActivity opens at once.
        duoXuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PrefUtils.getBoolean(getActivity(), "nmsl", false)) {
                    if (planItems.get(position).isDian()) {
                        view.setBackground(getActivity().getResources().getDrawable(R.drawable.pipikuang));
                        planItems.get(position).setDian(false);
                    } else {
                        ppname.add(planItems.get(position).getString());
                        view.setBackground(getActivity().getResources().getDrawable(R.drawable.yeskuang));
                        planItems.get(position).setDian(true);
                    }
                    ppname.clear();
                    for (int i = 0; i < planItems.size(); i++) {
                        if (planItems.get(i).isDian()) {
                            ppname.add(planItems.get(i).getString());
                        }
                    }
                } else {
                    // The lottery's name comes from the spinner, which fills after the plans.
                    if (dabiao.getSelectedItem() == null) {
                        return;
                    }
                    ppname.clear();
                    ppname.add(planItems.get(position).getString());
                    Intent intent;
                    intent = new Intent(getActivity(), PlanActivity.class);
                    // The extras match the confirm-button path in onViewClicked: names as JSON,
                    // lottery id, planner, "qishu" fixed at "3" and the spinner's visible name.
                    intent.putExtra("planname", new Gson().toJson(ppname));
                    intent.putExtra("choose_id",choose_id);
                    intent.putExtra("planer", planer);
                    intent.putExtra("qishu", "3");
                    intent.putExtra("name",dabiao.getSelectedItem().toString());
                    startActivity(intent);
                }
            }
        });


        rvPlans.setLayoutManager(planLayoutManager);
        rvPlans.setAdapter(duoXuanAdapter);

        kjNumAdapter = new KJNumAdapter();
        rvKjh.setLayoutManager(kjNumLayoutManager);
        rvKjh.setAdapter(kjNumAdapter);
        layoutManager = new GridLayoutManager(getActivity(), 3);

        initBottomData();

    }

    private void getAD() {
        // The reply comes back as a "softwareAd" event.
        new PostEventBus().toPost(Api.SOFTWAREAD, new PostMap(getActivity()).oldMap());
    }


    private void getData() {
        // The draw reply comes back as "newPlay". The subscription topic uses the stored lottery
        // id, for example "hyl/user/lottery/1" under the default. The spinner listener
        // unsubscribes the old topic before it changes the id.
        new PostEventBus().toPost(Api.NEWPLAY, new PostMap(getActivity()).oldMap());
        EventBus.getDefault().post(new MessageEvent("QMTT订阅", "hyl/user/lottery/" + PrefUtils.getString(getActivity(), "gpjf", "1")));

    }

    private void getplanner() {
        // The "newGetPlanner" reply, like the other reply cases, closes this dialog.
        if (!diyDialog.isShowing()) {//是否正在加载
            diyDialog.showProgressDialog();
        }
        new PostEventBus().toPost(Api.GETPLANNER, new PostMap(getActivity()).oldMap());

    }

    /**
     * 解析
     */
    private void setplanner() {
        // The planner names come from the last plannerBeans entry whose lotteryId equals the
        // "gpjf" preference, or from index 0 if none match. The preference must parse as an int,
        // and plannerBeans must not be empty.
        list.clear();

        int pos = 0;
        for (int i = 0; i < plannerBeans.size(); i++) {
            if (plannerBeans.get(i).getLotteryId() == Integer.parseInt(PrefUtils.getString(getActivity(), "gpjf", "1"))) {
                pos = i;
            }
        }
        // Example: planer "" and names [A, B] make planer A, with A black and B grey. If planer is
        // already set, all names are grey, including a matching one.
        for (int k = 0; k < plannerBeans.get(pos).getLotteryData().getPlaner().size(); k++) {
            if (planer.equals("") && k == 0) {
                planer = plannerBeans.get(pos).getLotteryData().getPlaner().get(k);
                list.add(new DataBeans(plannerBeans.get(pos).getLotteryData().getPlaner().get(k), Color.BLACK));

            } else {
                list.add(new DataBeans(plannerBeans.get(pos).getLotteryData().getPlaner().get(k), Color.GRAY));

            }
        }


        planItems.clear();
        int j = 0;
        // Entries are matched by string against choose_id. Before any spinner selection choose_id
        // is "", so j stays 0 and the first lottery's plans show.
        for (int t = 0; t < plannerBeans.size(); t++) {
            if (("" + plannerBeans.get(t).getLotteryId()).equals(choose_id)) {
                j = t;
            }
        }
        // Nested groups are flattened in order, for example contents [[a, b], [c]] give a, b, c,
        // all unpicked.
        for (int z = 0; z < plannerBeans.get(j).getLotteryData().getPlanname().size(); z++) {
            for (int k = 0; k < plannerBeans.get(j).getLotteryData().getPlanname().get(z).getContent().size(); k++) {
                planItems.add(new DuoXuanWa(plannerBeans.get(j).getLotteryData().getPlanname().get(z).getContent().get(k), false));
            }
        }
        duoXuanAdapter.setNewData(planItems);

    }


    //EventBus
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Subscribers run on the posting thread by default, and replies may come from a background
        // thread, so every case moves to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    // A pushed draw carries one NewPlayBoy.DataBean directly; "newPlay" below
                    // wraps the same data in NewPlayBoy and is handled the same way.
                    case "lottery": {
                        if (diyDialog.isShowing()) {//是否正在加载
                            diyDialog.endDialog();
                        }
                        final NewPlayBoy.DataBean na = new Gson().fromJson(event.message, NewPlayBoy.DataBean.class);
                        // Draws for lotteries other than the spinner choice are ignored. A match
                        // posts "历史开奖" with its lottery id.
                        if (choose_id.equals(na.getLid())) {
                            EventBus.getDefault().post(new MessageEvent("历史开奖", na.getLid()));

                            if (na.getLid().equals(PrefUtils.getString(getActivity(), "gpjf", "1"))) {
                                xiaobiao.setText("当前期号：" + na.getNum());

                                long s = 0;
                                if (na.getNext_time() != null && DateUtils.getStringToDate(na.getNext_time()) > DateUtils.getGMTime()) {
                                    // Example: next_time 40 ahead of getGMTime(), temptime 0 and
                                    // "sbsjc" "2" give s = 0 + 40 + 2 + 3 = 45. The value must fit
                                    // in an int, or the Integer.parseInt in the countdown step
                                    // throws.
                                    s = temptime + DateUtils.getStringToDate(na.getNext_time()) - DateUtils.getGMTime() + Integer.parseInt(PrefUtils.getString(getActivity(), "sbsjc", "0")) + 3;
                                } else {
                                    // When next_time is missing or already past, s is just
                                    // temptime. A zero countdown then shows "获取中..." on its first
                                    // tick and stops.
                                    s = temptime + 0;
                                }
                                // Slashes in the draw time become dashes, for example "2/3" gives
                                // "2-3".
                                nptime = na.getDate_time().replaceAll("/", "-");
                                PrefUtils.putInt(getActivity(), "gpddg", 0);
                                final long finalS = s;

                                // Already on the UI thread, so Activity.runOnUiThread runs this at
                                // once, before the ring plays.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // "刷新开奖" is posted only when an earlier countdown exists,
                                        // so the first draw this view shows does not post it.
                                        if (timer != null) {
                                            timer.cancel();
                                            EventBus.getDefault().post(new MessageEvent("刷新开奖", ""));
                                        }
                                        countDown(Integer.parseInt("" + finalS));
                                    }
                                });

                                showRing();
                                String num;
                                if (na.getNumber() != null) {
                                    drawnNumbers.clear();

                                    num = na.getNumber();

                                    // A draw without numbers keeps the ones shown. Numbers are
                                    // comma-separated and shown in a 10-column grid.
                                    String[] numArr = num.split(",");

                                    for (int i = 0; i < numArr.length; i++) {
                                        drawnNumbers.add(numArr[i]);
                                    }
                                }

                                // The grid is refreshed even when the draw had no numbers, and
                                // then shows the previous ones.
                                kjNumAdapter.setNewData(drawnNumbers);

                            }
                        }
                        break;
                    }


                    case "刷新":
                        // Requests the latest draw again and re-posts the subscription.
                        getData();
                        break;
                    case "stopdialog":
                        if (diyDialog.isShowing()) {//是否正在加载
                            diyDialog.endDialog();
                        }
                        break;
                    case "softwareAd":

                        // Only the first advertisement entry is used. An empty list leaves the
                        // banner's visibility unchanged.
                        WareAdBean wareAdBean = new Gson().fromJson(event.message, WareAdBean.class);
                        if (wareAdBean.getData().size() != 0) {
                            rlFuckbanner.setVisibility(View.VISIBLE);
                            fuckbannerurl = wareAdBean.getData().get(0).getUrl();
                            Glide.with(getActivity()).
                                    load(wareAdBean
                                            .getData()
                                            .get(0)
                                            .getImgpath()).
                                    centerCrop().
                                    into(imgHome);

                        }
                        break;
                    case "newGetPlanner":
                        if (diyDialog.isShowing()) {//是否正在加载
                            diyDialog.endDialog();
                        }
                        // Lottery IDs are requested before the planners are parsed. Their reply
                        // fills the spinner, whose listener relies on plannerReady being set
                        // below.
                        getLotteryID();
                        list.clear();
                        plannerBeans.clear();
                        PlannerBoy plannerBoy = new Gson().fromJson(event.message, PlannerBoy.class);
                        plannerBeans.addAll(plannerBoy.getData());
                        setplanner();
                        plannerReady = 1;
                        break;

                    case "处理一哈多选":
                        // Clears every plan flag and shows or hides the confirm button to match
                        // the current "nmsl" setting.
                        if (PrefUtils.getBoolean(getActivity(), "nmsl", false)) {
                            multiSelectConfirmButton.setVisibility(View.VISIBLE);
                        } else {
                            multiSelectConfirmButton.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < planItems.size(); i++) {
                            planItems.get(i).setDian(false);
                        }
                        duoXuanAdapter.setNewData(planItems);
                        break;
                    // Same steps as "lottery", but the draw is read from the data field of a
                    // NewPlayBoy.
                    case "newPlay": {
                        if (diyDialog.isShowing()) {//是否正在加载
                            diyDialog.endDialog();
                        }
                        final NewPlayBoy newPlayBoy = new Gson().fromJson(event.message, NewPlayBoy.class);
                        if (choose_id.equals(newPlayBoy.getData().getLid())) {
                            EventBus.getDefault().post(new MessageEvent("历史开奖", newPlayBoy.getData().getLid()));

                            if (newPlayBoy.getData().getLid().equals(PrefUtils.getString(getActivity(), "gpjf", "1"))) {
                                xiaobiao.setText("当前期号：" + newPlayBoy.getData().getNum());

                                long s = 0;
                                if (newPlayBoy.getData().getNext_time() != null && DateUtils.getStringToDate(newPlayBoy.getData().getNext_time()) > DateUtils.getGMTime()) {
                                    s = temptime + DateUtils.getStringToDate(newPlayBoy.getData().getNext_time()) - DateUtils.getGMTime() + Integer.parseInt(PrefUtils.getString(getActivity(), "sbsjc", "0")) + 3;
                                } else {
                                    s = temptime + 0;
                                }
                                nptime = newPlayBoy.getData().getDate_time().replaceAll("/", "-");
                                PrefUtils.putInt(getActivity(), "gpddg", 0);
                                final long finalS = s;

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (timer != null) {
                                            timer.cancel();
                                            EventBus.getDefault().post(new MessageEvent("刷新开奖", ""));
                                        }
                                        countDown(Integer.parseInt("" + finalS));
                                    }
                                });

                                showRing();
                                String num;
                                if (newPlayBoy.getData().getNumber() != null) {
                                    drawnNumbers.clear();

                                    num = newPlayBoy.getData().getNumber();

                                    String[] numArr = num.split(",");

                                    for (int i = 0; i < numArr.length; i++) {
                                        drawnNumbers.add(numArr[i]);
                                    }
                                }

                                kjNumAdapter.setNewData(drawnNumbers);

                            }
                        }
                        break;
                    }
                    case "newGetLotteryId":
                        if (diyDialog.isShowing()) {//是否正在加载
                            diyDialog.endDialog();
                        }
                        lotteryids.clear();
                        LotteryIDBean lotteryIDBean = new Gson().fromJson(event.message, LotteryIDBean.class);
                        // Gson fills List fields with ArrayList, so this cast holds for the parsed
                        // reply.
                        lotteryids = (ArrayList<LotteryIDBean.DataBean>) lotteryIDBean.getData();

                        setDaBiao(lotteryids);

                        break;


                }
            }
        });

    }


    /**
     * 大表解析
     */
    private void setDaBiao(final ArrayList<LotteryIDBean.DataBean> lotteryList) {
        // Names are added in lotteryList order, so spinner position i is lotteryids entry i.
        lotteryNames.clear();
        for (int i = 0; i < lotteryList.size(); i++) {
            lotteryNames.add(lotteryList.get(i).getLottery_name());
        }
        arr_adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, lotteryNames);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dabiao.setAdapter(arr_adapter2);
        // The spinner starts on the entry whose id matches the stored preference. If none match,
        // it stays on position 0.
        for (int i = 0; i < lotteryList.size(); i++) {
            if (lotteryList.get(i).getLottery_id().equals(PrefUtils.getString(getActivity(), "gpjf", "1"))) {
                dabiao.setSelection(i);
                lotteryids.get(i).getLottery_id();
                selectedLotteryName = lotteryList.get(i).getLottery_name();


            }
        }

        dabiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The topic is built from the preference, so it is unsubscribed before the
                // preference changes below. getData then subscribes the new id.
                EventBus.getDefault().post(new MessageEvent("QMTT取消订阅", "hyl/user/lottery/" + PrefUtils.getString(getActivity(), "gpjf", "1")));

                PrefUtils.putString(getActivity(), "gpjf", lotteryids.get(position).getLottery_id());
                choose_id = lotteryids.get(position).getLottery_id();
                selectedLotteryName = lotteryids.get(position).getLottery_name();
                getData();
                // planer is cleared before setplanner, so the new lottery's first planner becomes
                // current.
                planer = "";
                if (plannerReady == 1) {
                    setplanner();
                }
                // Leaving a lottery drops its results, hides the multi-select panel and empties
                // ppname before "刷新吧" is posted.
                jhyLocked = false;
                results.clear();
                multiSelectPanel.setVisibility(View.GONE);
                ppname.clear();
                EventBus.getDefault().post(new MessageEvent("刷新吧", ""));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void getLotteryID() {
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }

    private void showRing() {
        // "ocring" defaults to true, so the system's default notification sound plays on every
        // matching draw unless it is turned off.
        if (PrefUtils.getBoolean(getActivity(), "ocring", true)) {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getActivity(), notification);
            r.play();
        }
    }


    /**
     * new Handler() binds to the calling thread's Looper, so the measure runs after the pending
     * layout work. Example: inner 1200 px tall in an 800 px scroll view gives offset 400. A
     * shorter inner view clamps to 0.
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }


    @OnClick({R.id.dxnmmp, R.id.bt_fuckcopy, R.id.bt_nmsl, R.id.img_chawa, R.id.img_home, R.id.gouge_pf, R.id.ll_jhy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jhy:
                // Each open sets a fresh item listener. A pick makes that planner current, colours
                // it black and the others grey, and closes the popup.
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
            case R.id.bt_fuckcopy:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies copyText to the clipboard and always confirms with a toast.
                cmb.setText(copyText);
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.dxnmmp:
                // At least one picked plan name is needed before PlanActivity opens; otherwise a
                // toast asks for one.
                if(ppname.size()==0){
                    Toast.makeText(getActivity(), "请选择计划", Toast.LENGTH_SHORT).show();

                }else{
                    Intent intent;
                    intent = new Intent(getActivity(), PlanActivity.class);
                    intent.putExtra("planname", new Gson().toJson(ppname));
                    intent.putExtra("choose_id",choose_id);
                    intent.putExtra("planer", planer);
                    intent.putExtra("qishu", "3");
                    intent.putExtra("name",dabiao.getSelectedItem().toString());
                    startActivity(intent);
                }

                break;
            case R.id.gouge_pf:
                // Posts "打开侧滑" for another subscriber to handle.
                EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));

                break;
            case R.id.img_chawa:
                rlFuckbanner.setVisibility(View.GONE);
                break;

            case R.id.img_home: {

                Intent i = new Intent(getActivity(), AdvertisementActivity.class);
                i.putExtra("url", fuckbannerurl);
                startActivity(i);
                break;
            }
            case R.id.bt_nmsl:
                // The panel is always hidden. Picks are cleared only while "nmsl" is off.
                multiSelectPanel.setVisibility(View.GONE);
                if (!PrefUtils.getBoolean(getActivity(), "nmsl", false)) {
                    ppname.clear();
                    for (int i = 0; i < planItems.size(); i++) {
                        planItems.get(i).setDian(false);

                    }
                    duoXuanAdapter.setNewData(planItems);

                }
                break;
        }
    }


    private void initBottomData() {
        // Built once per view. The popup shows the planner list that setplanner and the popup's
        // item click keep up to date.
        mLucklyPopopWindow = new LucklyPopopWindow(getActivity());
        mLucklyPopopWindow.setViewPadding(20, 0, 20, 0);
        mLucklyPopopWindow.setRadius(18);
        mLucklyPopopWindow.setDarkBackgroundDegree(0.3f);
        mLucklyPopopWindow.setData(list);
        mLucklyPopopWindow.addItemDecoration(1, getResources().getColor(android.R.color.darker_gray), 1);
    }


    /**
     * Returns a new span on each call, so each can mark its own range in a SpannableStringBuilder.
     */
    private ForegroundColorSpan getzhutiSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.zhuti));
    }


    /**
     * Only the first character is tested, so the result is true just when it is an ASCII digit:
     * "3a" is true and "a3" is false. An empty string throws from charAt(0).
     */
    public static boolean isStartWithNumber(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        StringBuilder strbuilder = new StringBuilder();
        strbuilder.append(str.charAt(0));
        String strs = "" + strbuilder;

        Matcher isNum = pattern.matcher(strs);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


}
