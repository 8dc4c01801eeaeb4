/*
 * Shows one lottery plan's text result for the lottery id, plan name and planner passed in the
 * intent, along with a per-second countdown to the next draw, the latest draw numbers and a
 * planner picker. Requests go out through PostEventBus, and topic subscriptions are posted as
 * "QMTT订阅" MessageEvents. Events arriving on EventBus go to onMessageEvent, which switches on the
 * title and fills resultLines, planDatas, drawNumbers and planners. init, run from onCreate, wires
 * adapters and spinners and then fires plannerPost2 and getplanner; each plan result calls
 * getData, whose draw replies restart the Timer countdown. Favourites live in the "shoucang"
 * preference list, matched on planname, planer and choose_id.
 */
package com.example.mp.gai303.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.ColorAdapter;
import com.example.mp.gai303.adapters.HMPAdapter;
import com.example.mp.gai303.adapters.KJNumAdapter;
import com.example.mp.gai303.application.MainApplication;
import com.example.mp.gai303.beans.DataBeans;
import com.example.mp.gai303.beans.JieGuoWa;
import com.example.mp.gai303.beans.NewPlayBoy;
import com.example.mp.gai303.beans.PlanBoyBean;
import com.example.mp.gai303.beans.PlannerBoy;
import com.example.mp.gai303.fragments.PlanFragment;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.Countdown;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.example.mp.gai303.views.LucklyPopopWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlanActivity extends AppCompatActivity {
    RelativeLayout contentLayout;
    @BindView(R.id.ll_jhy_pa)
    LinearLayout plannerPopupLayout;
    @BindView(R.id.ll_spacer)
    LinearLayout spacerLayout;
    @BindView(R.id.bt_rnmcopy)
    Button btRnmcopy;
    @BindView(R.id.rv_hmp)
    RecyclerView rvHmp;
    @BindView(R.id.rv_kjh2)
    RecyclerView rvKjh2;
    @BindView(R.id.bt_set_pa)
    Button btSetPa;
    @BindView(R.id.rl_chouhai)
    RelativeLayout rlChouhai;
    @BindView(R.id.xiaobiao2)
    TextView xiaobiao2;
    @BindView(R.id.tv_djs2)
    TextView tvDjs2;
    @BindView(R.id.bt_jia)
    Button btJia;
    @BindView(R.id.bt_jian)
    Button btJian;
    @BindView(R.id.tv_daxiao)
    TextView tvDaxiao;
    @BindView(R.id.spinner_gsqs)
    Spinner spinnerGsqs;
    @BindView(R.id.bt_fuckcopy)
    Button btFuckcopy;
    @BindView(R.id.edAnnmmp)
    EditText edAnnmmp;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.bt_shoucang)
    Button btShoucang;
    @BindView(R.id.bt_surefuck)
    Button btSurefuck;
    @BindView(R.id.bt_tongji_pa)
    Button btTongjiPa;
    @BindView(R.id.black_plan)
    ImageView blackPlan;
    @BindView(R.id.resultScroll)
    ScrollView resultScroll;
    @BindView(R.id.spinner_guamapi_gsqs)
    Spinner spinnerGuamapiGsqs;

    /**
     * Progress dialog shown before each request unless already showing, and closed by every
     * handled event except "planUpdata".
     */
    DIYDialog diyDialog;

    /**
     * Styled copy of resultLines that showPlanDialog puts into edAnnmmp; rebuilt on every plan
     * result and every colour pick.
     */
    SpannableStringBuilder ssb;

    /**
     * Seconds left on the countdown; the timer task reads and decrements it on the UI thread.
     */
    int second;
    Timer timer;
    private ArrayAdapter<String> arr_adapter, arr_adapter2;
    HMPAdapter hmpAdapter;
    KJNumAdapter kjNumAdapter;
    ColorAdapter colorAdapter;
    /**
     * Flattened plan text: each plan's name line followed by its plan lines. Both planText and ssb
     * are built from it.
     */
    ArrayList<String> resultLines = new ArrayList<>();

    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager gridLayoutManager;
    RecyclerView.LayoutManager layoutManagercolors;

    String planText = ""; //方案详细内容

    /**
     * One-based number of phases; spinner position p maps to p + 1.
     */
    int phaseCount = 3;
    String planname = "";
    String planer = "";
    String choose_id = "";
    String name = "";
    String nptime = "1999-1-1 14:54:10";
    long temptime = 0;
    /**
     * Spinners fire onItemSelected once after setSelection in init. These flags make that first
     * call only set the flag, so init's own plannerPost2 is the sole startup request.
     */
    boolean periodSpinnerReady = false;
    boolean dayOptionSpinnerReady = false;
    /**
     * Sent as "AllDay"; true only when the day-option spinner is on 显示全天计划 and the time check
     * passes.
     */
    boolean quantian = false;
    private ArrayList<String> gongshiqishu = new ArrayList<>();
    private ArrayList<String> dayOptions = new ArrayList<>();//全天计划开关选项
    /**
     * Draw numbers shown in the 10-column grid; kjNumAdapter always receives this same list.
     */
    ArrayList<String> drawNumbers = new ArrayList();
    /**
     * The activity unregisters first so no event reaches it while it is being torn down, then
     * stops the countdown timer. The planUpdata topic is always released. The lottery topic is
     * released only when choose_id differs from the "gpjf" preference (default "1000000").
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().post(new MessageEvent("QMTT取消订阅", "hyl/user/planUpdata/" + MainApplication.VER + "/" + choose_id));
        if (!choose_id.equals(PrefUtils.getString(PlanActivity.this, "gpjf", "1000000"))) {
            EventBus.getDefault().post(new MessageEvent("QMTT取消订阅", "hyl/user/lottery/" + choose_id));
        }
    }

    /**
     * Favourite entries reloaded from the "shoucang" preference before each check or change.
     */
    ArrayList<PlanBoyBean> cangwa = new ArrayList<>();

    ArrayList<JieGuoWa.PlanDatasBean> planDatas = new ArrayList<>();

    /**
     * Planner names with a text colour, black for the current planer and gray for the rest; this
     * list object is handed to the popup in initBottomData.
     */
    List<DataBeans> list = new ArrayList<>();
    LucklyPopopWindow mLucklyPopopWindow;

    ArrayList<PlannerBoy.DataBean> planners = new ArrayList<>();
    /**
     * The order matters: views and adapters are set up first, then the intent extras are read.
     * cangfou and the spinners need planname, planer, choose_id and phaseCount, and initBottomData
     * must create the popup before any planner reply can fill list.
     */
    private void init() {
        // Font size comes from the "ziwa" preference, default 13, and is shown in tvDaxiao as
        // well.
        tvDaxiao.setText(PrefUtils.getInt(this, "ziwa", 13) + "" );
        edAnnmmp.setTextSize(PrefUtils.getInt(this, "ziwa", 13));
        diyDialog = new DIYDialog(this);
        hmpAdapter = new HMPAdapter();
        layoutManager = new LinearLayoutManager(this);
        layoutManagercolors = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        colorAdapter = new ColorAdapter(this);
        // Picking a colour sets the result background to colors at the same index; index 0 (white)
        // gets black text, all others white text. The text is then rebuilt from resultLines the
        // same way a plan result does it.
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                edAnnmmp.setBackgroundColor(colors.get(position));
                if (position == 0) {
                    edAnnmmp.setTextColor(Color.BLACK);
                } else {
                    edAnnmmp.setTextColor(Color.WHITE);
                }
                planText = "";
                ssb = new SpannableStringBuilder("");
                for (int i = 0; i < resultLines.size(); i++) {
                    planText = planText + resultLines.get(i) + "\r\n";
                    SpannableStringBuilder lineSsb = new SpannableStringBuilder(resultLines.get(i) + "\r\n");

                    // A line containing "期" whose first character is a digit gets the theme colour
                    // from its start up to the first "期". For "123期 ..." the span covers "123".
                    if(resultLines.get(i).indexOf("期")!=-1 && isStartWithNumber(resultLines.get(i))){
                        lineSsb.setSpan(getzhutiSpan(), 0, resultLines.get(i).indexOf("期"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    ssb.append(lineSsb);
                }

                showPlanDialog();


            }
        });
        rvColor.setAdapter(colorAdapter);
        rvColor.setLayoutManager(layoutManagercolors);
        // The list order must match the text-colour branch above, which treats index 0 as the
        // white background.
        colors.add(Color.WHITE);
        colors.add(Color.BLACK);
        colors.add(0xffC58C42);
        colors.add(0xffC5C342);
        colors.add(0xff5590C3);
        colors.add(0xff4DAEA8);
        colorAdapter.setNewData(colors);
        rvHmp.setLayoutManager(layoutManager);
        rvHmp.setAdapter(hmpAdapter);

        kjNumAdapter = new KJNumAdapter();
        // Ten draw numbers per row.
        gridLayoutManager = new GridLayoutManager(this, 10);
        rvKjh2.setLayoutManager(gridLayoutManager);
        rvKjh2.setAdapter(kjNumAdapter);

        planname = getIntent().getStringExtra("planname");
        planer = getIntent().getStringExtra("planer");
        choose_id = getIntent().getStringExtra("choose_id");
        name = getIntent().getStringExtra("name");
        // An empty or missing "qishu" falls back to 3; "5" gives 5, which selects index 4 (五期)
        // below.
        if (getIntent().getStringExtra("qishu") != null && !getIntent().getStringExtra("qishu").equals("")) {
            phaseCount = Integer.parseInt(getIntent().getStringExtra("qishu"));
        } else {
            phaseCount = 3;
        }
        // Label at index i means i + 1 phases, matching phaseCount = position + 1.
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
        dayOptions.add("关闭此功能");
        dayOptions.add("显示全天计划");
        // Runs after the intent extras are read, because the favourite match uses planname, planer
        // and choose_id.
        cangfou();
        arr_adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, gongshiqishu);
        arr_adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, dayOptions);

        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGsqs.setAdapter(arr_adapter);
        spinnerGsqs.setSelection(phaseCount - 1);
        spinnerGsqs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                phaseCount = position + 1;
                if (periodSpinnerReady) {
                    plannerPost2();
                }
                periodSpinnerReady = true;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerGuamapiGsqs.setAdapter(arr_adapter2);
        spinnerGuamapiGsqs.setSelection(0);
        spinnerGuamapiGsqs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                switch (position) {
                    case 0:
                        quantian = false;
                        break;
                    case 1:
                        // The value returned by getStringToDate10086 for the current time is
                        // subtracted from the one for the "fucktime" preference (default shown in
                        // the call). Below 86400000 the option is refused with a dialog and
                        // quantian stays false; for example, a difference of 90000000 turns it on.
                        long hour = DateUtils.getStringToDate10086(PrefUtils.getString(PlanActivity.this,"fucktime","2019-10-10 16:30:37"))-DateUtils.getStringToDate10086(DateUtils.getCurrentAccurateTime());

                        if (hour < 86400000) {
                            quantian = false;
                            showNormalDialog();
                        } else {
                            quantian = true;
                        }
                        break;
                    default:
                        break;
                }
                // Any later selection, allowed or refused, re-requests the plan with the current
                // quantian.
                if (dayOptionSpinnerReady) {
                    plannerPost2();
                }
                dayOptionSpinnerReady = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The popup is created before getplanner so setplanner has a place to show the names.
        // plannerPost2 asks for the plan and getplanner for the planner list.
        initBottomData();
        plannerPost2();
        getplanner();
    }
    /**
     * Each call cancels the running timer and starts a new one. A positive value is shown at once,
     * and ticks begin one second later. With countDown(3): 3 is shown, then ticks show 3, 2 and 1;
     * the fourth tick shows "获取中..." and cancels. So the first value stays on screen for about two
     * seconds.
     */
    private void countDown(int second){
        if(timer != null){
            timer.cancel();
        }
        this.second = second;
        if(null != tvDjs2 && second > 0) {
            tvDjs2.setText(Countdown.formatTimeBySecond(this.second));
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so every view update is posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(PlanActivity.this.second <= 0){
                            tvDjs2.setText("获取中...");
                            timer.cancel();
                        }else {
                            tvDjs2.setText(Countdown.formatTimeBySecond(PlanActivity.this.second));
                        }
                        PlanActivity.this.second--;
                    }
                });
            }
        };
        //每间隔1s执行
        timer.scheduleAtFixedRate(task, 1000,1000);
    }
    /**
     * May be called on the posting thread, so the whole body is posted to the UI thread. The
     * switch on event.title picks the payload type parsed with Gson.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    // Plan result: plays the ring, parses the plan list, rebuilds resultLines,
                    // planText and ssb, then calls getData to fetch the draw info before showing
                    // the text.
                    case "PushPlanInfoProbability":
                        showRing();
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        JieGuoWa jieGuoWa = new Gson().fromJson(event.message.trim(), JieGuoWa.class);
                        resultLines.clear();
                        planDatas.clear();
                        for (int i = 0; i < jieGuoWa.getPlanDatas().size(); i++) {
                            resultLines.add(jieGuoWa.getPlanDatas().get(i).getPlanname());
                            // Each plan body is split on "\r\n", the same separator used when
                            // rejoining into planText.
                            String[] lines = jieGuoWa.getPlanDatas().get(i).getPlan().split("\r\n");
                            for (int j = 0; j < lines.length; j++) {
                                resultLines.add(lines[j]);
                            }
                        }
                        // The parsed list is cast to ArrayList and handed to hmpAdapter as is.
                        planDatas = (ArrayList<JieGuoWa.PlanDatasBean>) jieGuoWa.getPlanDatas();
                        hmpAdapter.setNewData(planDatas);
                        planText = "";
                        ssb = new SpannableStringBuilder("");
                        for (int i = 0; i < resultLines.size(); i++) {
                            planText = planText + resultLines.get(i) + "\r\n";
                            SpannableStringBuilder lineSsb = new SpannableStringBuilder(resultLines.get(i) + "\r\n");

                            if(resultLines.get(i).indexOf("期")!=-1 && isStartWithNumber(resultLines.get(i))){
                                lineSsb.setSpan(getzhutiSpan(), 0, resultLines.get(i).indexOf("期"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            ssb.append(lineSsb);
                        }
                        getData();
                        showPlanDialog();
                        break;
                    // Expired-user reply: only the shown text changes, so planText and a copy via
                    // bt_fuckcopy still hold the previous plan.
                    case "bitchuser":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        resultLines.clear();
                        resultLines.add("您的用户已过期");
                        ssb = new SpannableStringBuilder("您的用户已过期");
                        showPlanDialog();
                        break;
                    // A push on the planUpdata topic re-requests the plan with the current
                    // settings.
                    case "planUpdata":
                        plannerPost();
                        break;
                    case "lottery":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        NewPlayBoy.DataBean dataBean = new Gson().fromJson(event.message, NewPlayBoy.DataBean.class);
                        // Draw info for another lottery id is ignored; the return exits this
                        // Runnable.
                        if (!choose_id.equals(dataBean.getLid())) {
                            return;
                        }
                        xiaobiao2.setText("当前期号：" + dataBean.getNum());

                        long seconds = 0;
                        if (dataBean.getNext_time() != null && DateUtils.getStringToDate(dataBean.getNext_time()) > DateUtils.getGMTime()) {
                            // Time left until next_time, plus the "sbsjc" preference, plus 3.
                            // Example: next_time 60 ahead of getGMTime, "sbsjc" = "2" and
                            // temptime 0 give 65. A past or missing next_time gives temptime
                            // alone; when that is 0, the countdown shows "获取中..." at its first
                            // tick.
                            seconds = temptime + DateUtils.getStringToDate(dataBean.getNext_time()) - DateUtils.getGMTime() + Integer.parseInt(PrefUtils.getString(PlanActivity.this, "sbsjc", "0")) + 3;
                        } else {
                            seconds = temptime;
                        }
                        // Keeps the draw's date_time with every "/" turned into "-".
                        nptime = dataBean.getDate_time().replaceAll("/", "-");
                        PrefUtils.putInt(PlanActivity.this, "gpddg", 0);
                        final long finalSeconds = seconds;
                        // The activity is already on the UI thread, so runOnUiThread runs this at
                        // once. "刷新开奖" is posted only when a countdown existed before, not for the
                        // first draw info after opening.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != timer) {
                                    timer.cancel();
                                    EventBus.getDefault().post(new MessageEvent("刷新开奖", ""));
                                }
                                // The long is turned into an int through its decimal string.
                                countDown(Integer.parseInt(finalSeconds + ""));
                            }
                        });
                        if (dataBean.getNumber() != null) {
                            // drawNumbers is replaced from the comma-separated number string;
                            // "3,7,1" gives three cells. A draw without numbers keeps the old ones.
                            drawNumbers.clear();
                            final String[] number = dataBean.getNumber().split(",");
                            for (int i = 0; i < number.length; i++) {
                                drawNumbers.add(number[i]);
                            }
                        }
                        kjNumAdapter.setNewData(drawNumbers);
                        break;

                    // Same handling as "lottery", except the draw fields sit inside getData() of a
                    // NewPlayBoy payload.
                    case "newPlay": {
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        NewPlayBoy newPlayBoy = new Gson().fromJson(event.message, NewPlayBoy.class);
                        if (!choose_id.equals(newPlayBoy.getData().getLid())) {
                            return;
                        }
                        xiaobiao2.setText("当前期号：" + newPlayBoy.getData().getNum());

                        long seconds1 = 0;
                        if (newPlayBoy.getData().getNext_time() != null && DateUtils.getStringToDate(newPlayBoy.getData().getNext_time()) > DateUtils.getGMTime()) {
                            seconds1 = temptime + DateUtils.getStringToDate(newPlayBoy.getData().getNext_time()) - DateUtils.getGMTime() + Integer.parseInt(PrefUtils.getString(PlanActivity.this, "sbsjc", "0")) + 3;
                        } else {
                            seconds1 = temptime;
                        }
                        nptime = newPlayBoy.getData().getDate_time().replaceAll("/", "-");
                        PrefUtils.putInt(PlanActivity.this, "gpddg", 0);
                        final long finalSeconds2 = seconds1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != timer) {
                                    timer.cancel();
                                    EventBus.getDefault().post(new MessageEvent("刷新开奖", ""));
                                }
                                countDown(Integer.parseInt(finalSeconds2 + ""));
                            }
                        });
                        if (newPlayBoy.getData().getNumber() != null) {
                            drawNumbers.clear();
                            final String[] numbers = newPlayBoy.getData().getNumber().split(",");
                            for (int i = 0; i < numbers.length; i++) {
                                drawNumbers.add(numbers[i]);
                            }
                        }
                        kjNumAdapter.setNewData(drawNumbers);

                        break;
                    }
                    // The planner list is replaced as a whole, and setplanner then rebuilds the
                    // popup's names.
                    case "newGetPlanner": {
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        list.clear();
                        planners.clear();
                        PlannerBoy plannerBoy = new Gson().fromJson(event.message, PlannerBoy.class);
                        planners.addAll(plannerBoy.getData());
                        setplanner();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The reply comes back as the "newGetPlanner" event.
     */
    private void getplanner() {
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        new PostEventBus().toPost(Api.GETPLANNER, new PostMap(this).oldMap());
    }

    /**
     * A new span is created for each line because setting the same span object again moves it
     * instead of adding a second range.
     */
    private ForegroundColorSpan getzhutiSpan(){
        return new ForegroundColorSpan(ContextCompat.getColor(this,R.color.zhuti));
    }


    /**
     * Only the first character is tested; as a one-character string it matches "[0-9]*" exactly
     * when it is an ASCII digit. "12期" gives true and "第12期" gives false.
     */
    public static boolean isStartWithNumber(String numberStr) {
        String number = "" + numberStr.charAt(0);

        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(number);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Finds the entry whose lottery id equals choose_id as an int. If several match, the last one
     * wins; if none match, entry 0 is used. Its planner names are then listed, with the current
     * planer in black.
     */
    private void setplanner() {
        list.clear();
        int num = 0;
        for (int i = 0; i < planners.size(); i++) {
            if (planners.get(i).getLotteryId() == Integer.parseInt(choose_id)) {
                num = i;
            }
        }
        for (int j = 0; j < planners.get(num).getLotteryData().getPlaner().size(); j++) {
            if (planer.equals(planners.get(num).getLotteryData().getPlaner().get(j))) {
                list.add(new DataBeans(planners.get(num).getLotteryData().getPlaner().get(j), Color.BLACK));
            } else {
                list.add(new DataBeans(planners.get(num).getLotteryData().getPlaner().get(j), Color.GRAY));
            }
        }
    }

    ArrayList<Integer> colors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_activity);
        ButterKnife.bind(this);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // init runs only when the configuration already reports portrait. Otherwise this
        // instance sets up no adapters or listeners.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // init runs only when the configuration already reports portrait; otherwise this
            // instance sets up no adapters or listeners.
            init();
        }

        // Registered after init, so events can only reach views and adapters that exist.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.black_plan, R.id.bt_fuckcopy, R.id.bt_jia, R.id.bt_jian, R.id.bt_rnmcopy, R.id.bt_set_pa, R.id.bt_shoucang, R.id.bt_surefuck, R.id.bt_tongji_pa, R.id.ll_jhy_pa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jhy_pa:
                // The listener is set again on every open. A pick makes that name the planer,
                // blacks it out among grays and re-requests the plan.
                mLucklyPopopWindow.showInBottom(getWindow().getDecorView());
                mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        planer = list.get(position).getData();
                        for (int j = 0; j < list.size(); j++) {
                            if (j == position) {
                                list.get(j).setTextColor(Color.BLACK);
                            } else {
                                list.get(j).setTextColor(Color.GRAY);
                            }
                        }
                        plannerPost();
                        mLucklyPopopWindow.dismiss();
                    }
                });
                break;
            case R.id.bt_shoucang:
                cangqi();
                break;
            case R.id.bt_surefuck:
                rlChouhai.setVisibility(View.GONE);
                break;
            case R.id.bt_tongji_pa:
                if (rvHmp.getVisibility() == View.GONE) {
                    rvHmp.setVisibility(View.VISIBLE);
                } else {
                    rvHmp.setVisibility(View.GONE);
                }
                break;
            case R.id.black_plan:
                finish();
                break;
            case R.id.bt_set_pa:
                rlChouhai.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_rnmcopy:
                ClipboardManager cm0 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String text = edAnnmmp.getText().toString();
                // Copies the text between the first "等开" and the last "当前计划统计"; for "x等开123当前计划统计"
                // it copies "123". This button is visible only in the single-plan "单式" case.
                cm0.setText(text.substring(text.indexOf("等开") + 2, text.lastIndexOf("当前计划统计")));
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_jia:
                // The preference is read three times before the write, so all three uses see the
                // old size; 13 gives size 14, label "14" and stored 14. bt_jian mirrors this with
                // -1.
                edAnnmmp.setTextSize(PrefUtils.getInt(this, "ziwa", 13) + 1);
                tvDaxiao.setText((PrefUtils.getInt(this, "ziwa", 13) + 1) + "");
                PrefUtils.putInt(this, "ziwa", PrefUtils.getInt(this, "ziwa", 13) + 1);
                break;
            case R.id.bt_jian:
                edAnnmmp.setTextSize(PrefUtils.getInt(this, "ziwa", 13) - 1);
                tvDaxiao.setText((PrefUtils.getInt(this, "ziwa", 13) - 1) + "");
                PrefUtils.putInt(this, "ziwa", PrefUtils.getInt(this, "ziwa", 13) - 1);
                break;
            case R.id.bt_fuckcopy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setText(planText);
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }

    /**
     * The copy-section button shows only for exactly one plan under a planname containing "单式".
     * The scroll is reset to the top before PlanFragment.scrollToBottom is handed the view.
     */
    private void showPlanDialog() {
        if (planDatas.size() == 1 && planname.indexOf("单式")!=-1) {
            btRnmcopy.setVisibility(View.VISIBLE);
        } else {
            btRnmcopy.setVisibility(View.GONE);
        }
        edAnnmmp.setText(ssb);
        resultScroll.scrollTo(0,0);
        PlanFragment.scrollToBottom(resultScroll, edAnnmmp);
    }

    /**
     * The popup keeps the shared list, so refilling list in setplanner supplies its items.
     */
    private void initBottomData() {
        mLucklyPopopWindow = new LucklyPopopWindow(this);
        mLucklyPopopWindow.setViewPadding(20, 0, 20, 0);
        mLucklyPopopWindow.setRadius(18);
        mLucklyPopopWindow.setDarkBackgroundDegree(0.3f);
        mLucklyPopopWindow.setData(list);
        mLucklyPopopWindow.addItemDecoration(GridLayoutManager.VERTICAL,
                getResources().getColor(android.R.color.darker_gray), 1);
    }

    /**
     * Requests the draw info for choose_id and subscribes to its lottery topic; replies arrive as
     * "newPlay" or "lottery".
     */
    private void getData() {
        Map<String, String> dataParm = new HashMap<>();
        dataParm.put("choose_id", choose_id);

        new PostEventBus().toPost(Api.NEWPLAY, new PostMap(this).newPlanMap(dataParm));
        EventBus.getDefault().post(new MessageEvent("QMTT订阅", "hyl/user/lottery/" + choose_id));


    }

    /**
     * Used for planUpdata pushes and planner picks. It builds the same request as plannerPost2,
     * which init and the spinners call.
     */
    private void plannerPost() {
        // Without a plan name nothing is sent and no progress dialog opens.
        if (planname.length() == 0 || planname.equals("")) {
            return;
        }
        if(!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        Map dataParm = new HashMap<>();
        dataParm.put("phasecount", phaseCount + "");
        dataParm.put("planname", planname);
        dataParm.put("planer", planer);
        // AllDay goes in as a Boolean, which is why the map is raw-typed.
        dataParm.put("AllDay", quantian);
        dataParm.put("choose_id", choose_id);
        dataParm.put("ClientId", PrefUtils.getString(PlanActivity.this, "clientid", ""));
        // The planUpdata topic is subscribed before the request, so pushes for this lottery come
        // back as "planUpdata".
        EventBus.getDefault().post(new MessageEvent("QMTT订阅", "hyl/user/planUpdata/" + MainApplication.VER + "/" + choose_id));

        new PostEventBus().toPost(Api.GETPLANINFOR2, new PostMap(this).planMap(dataParm));
    }

    private void plannerPost2() {
        if (planname.length() == 0 || planname.equals("")) {
            return;
        }
        if(!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        Map dataParm = new HashMap<>();
        dataParm.put("phasecount", phaseCount + "");
        dataParm.put("planname", planname);
        dataParm.put("planer", planer);
        dataParm.put("AllDay", quantian);
        dataParm.put("choose_id", choose_id);
        dataParm.put("ClientId", PrefUtils.getString(PlanActivity.this, "clientid", ""));
        EventBus.getDefault().post(new MessageEvent("QMTT订阅", "hyl/user/planUpdata/" + MainApplication.VER + "/" + choose_id));

        new PostEventBus().toPost(Api.GETPLANINFOR2, new PostMap(this).planMap(dataParm));
    }

    /**
     * The button label decides the action. Any label other than "收藏" removes the first entry that
     * matches all three keys; "收藏" appends a new entry with today's date and phaseCount. The list
     * is then saved and "刷新收藏" is posted.
     */
    private void cangqi() {
        cangwa.clear();
        cangwa = PrefUtils.getcangArr(this, "shoucang");

        if (!btShoucang.getText().toString().equals("收藏")) { //收藏变成取消刷新列表
            for (int i = 0; i < cangwa.size(); i++) {
                if (cangwa.get(i).getPlanname().equals(planname)
                        && cangwa.get(i).getPlaner().equals(planer)
                        && cangwa.get(i).getChoose_id().equals(choose_id)
                ) {
                    cangwa.remove(i);
                    break;
                }
            }
            PrefUtils.putcangArr(this, "shoucang", cangwa);
            btShoucang.setText("收藏");
        } else { //收藏
            cangwa.add(new PlanBoyBean(planname, planer, choose_id, name, DateUtils.getTodayDate(), phaseCount + ""));
            PrefUtils.putcangArr(this, "shoucang", cangwa);
            btShoucang.setText("已收藏");
        }
        EventBus.getDefault().post(new MessageEvent("刷新收藏", ""));
    }

    /**
     * Sets "已收藏" at the first matching entry; with no match, the label from the layout stays.
     */
    private void cangfou() {
        cangwa.clear();
        cangwa = PrefUtils.getcangArr(this, "shoucang");
        if (cangwa.size() != 0) { //当前方案已在收藏中则显示已收藏
            for (int i = 0; i < cangwa.size(); i++) {
                if (cangwa.get(i).getPlanname().equals(planname)
                        && cangwa.get(i).getPlaner().equals(planer)
                        && cangwa.get(i).getChoose_id().equals(choose_id)
                ) {
                    btShoucang.setText("已收藏");
                    return;
                }
            }
        }

    }

    /**
     * The "ocring" preference (default true) controls whether the default notification sound plays
     * on each plan result.
     */
    private void showRing() {
        boolean isRing = PrefUtils.getBoolean(PlanActivity.this, "ocring", true);
        if (isRing) {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(PlanActivity.this, notification);
            r.play();
        }
    }

    /**
     * Only informs; OK dismisses and nothing else changes.
     */
    private void showNormalDialog() {

        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(PlanActivity.this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("此功能因占用服务器过高，只针对购买的用户开放！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
}
