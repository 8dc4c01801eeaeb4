/*
 * Runs the app's main screen: a bottom navigation bar switches among five fragments held in one
 * container, and a drawer holds account, payment and settings entries. onCreate restores fragments
 * by tag, binds views and forces portrait. When the configuration is already portrait, it also
 * calls init, which builds the bar, shows the home fragment and posts several requests through
 * PostEventBus. onMessageEvent, subscribed on the default EventBus, switches on event titles and
 * parses several JSON messages with Gson. It stores values in PrefUtils and updates the
 * customer-service number and remaining-time text. One Timer field drives a per-second countdown
 * shared by countDown and the membertime branch.
 */
package com.example.mp.gai303.activitys;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.GetUserNumberOfGroupBean;
import com.example.mp.gai303.beans.LastTimeBoy;
import com.example.mp.gai303.beans.LotteryIDBean;
import com.example.mp.gai303.beans.QQBoy;
import com.example.mp.gai303.beans.VersionBoy;
import com.example.mp.gai303.fragments.CollectionFragment;
import com.example.mp.gai303.fragments.HomeFragment;
import com.example.mp.gai303.fragments.HotFragment;
import com.example.mp.gai303.fragments.OmissionFragment;
import com.example.mp.gai303.fragments.PlanFragment;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.Countdown;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import luo.library.base.base.BaseAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.touxiang_main)

    ImageView touxiangMain;
    @BindView(R.id.tv_username_main)
    TextView tvUsernameMain;
    @BindView(R.id.kftitle)
    TextView kftitle;
    @BindView(R.id.tv_kfqq)
    TextView tvKfqq;
    @BindView(R.id.tv_lasttime)
    TextView tvLasttime;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_qun)
    RelativeLayout rlQun;
    @BindView(R.id.rl_kf)
    RelativeLayout rlKf;
    @BindView(R.id.rl_editpassword)
    RelativeLayout rlEditpassword;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_btexit)
    RelativeLayout rlBtexit;
    @BindView(R.id.rl_daili)
    RelativeLayout rlDaili;
    @BindView(R.id.tv_guanwang)
    TextView tvGuanwang;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.rl_tuiguang)
    RelativeLayout rlTuiguang;
    @BindView(R.id.dll)
    LinearLayout dll;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Each fragment field stays null until its tab is first chosen or it is restored by tag.
     * hideFragment and the tab listener read null as not yet added.
     */
    HomeFragment homeFragment;
    CollectionFragment collectionFragment;
    PlanFragment planFragment;
    HotFragment hotFragment;
    OmissionFragment omissionFragment;

    /**
     * The single countdown timer: countDown replaces it, the membertime branch cancels it before
     * deciding, and onDestroy cancels it.
     */
    Timer timer;
    /**
     * Seconds left in the countdown, read and decremented on the UI thread once per tick.
     */
    int second;

    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment manager restores the saved fragments here, before they are looked up.
        super.onCreate(savedInstanceState);
        // The tag strings must match those passed to add, or restored fragments would not be found
        // and setDefaultFragment and the tab listener would add fresh copies alongside them.
        FragmentManager fragmentManager = getFragmentManager();
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("homeFragment");
            planFragment = (PlanFragment) fragmentManager.findFragmentByTag("planFragment");
            hotFragment = (HotFragment) fragmentManager.findFragmentByTag("hotFragment");
            omissionFragment = (OmissionFragment) fragmentManager.findFragmentByTag("omissionFragment");
            collectionFragment = (CollectionFragment) fragmentManager.findFragmentByTag("collectionFragment");
        }
        // ButterKnife.bind must follow setContentView so the annotated views exist when it looks
        // them up.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // init runs only when the configuration reports portrait at this moment. Otherwise the
        // bar, default fragment and requests are all skipped in this call.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        // Subscribes onMessageEvent. The nobb event posted next has no case in this class's
        // switch, so only other subscribers act on it.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new MessageEvent("nobb", "1"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // versGet runs on every resume, so the version request repeats each time the screen
        // returns to the foreground.
        versGet();
    }

    /**
     * Reads the cached login name, falling back to a placeholder, then builds navigation and shows
     * home. It then calls renGet, lukefu, postAddCZ and lastTimePost, each posting one request
     * through PostEventBus.
     */
    private void init() {
        String username =PrefUtils.getString(this, "loginname", "获取中...");
        tvUsernameMain.setText(username);
        initBNB();
        setDefaultFragment();
        renGet();
        lukefu();
        postAddCZ();
        lastTimePost();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching this activity while it is torn down.
        // Cancelling the timer stops its task from writing to tvLasttime, and a quit-login request
        // is then posted.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        exitPost();

    }

    /**
     * Five tabs in fixed mode. The position given to the listener is the item's index in add
     * order, 0 for home through 4 for collection.
     */
    private void initBNB() {
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setActiveColor(R.color.zhuti)
                .setInActiveColor("#8e8e8e")
                .setBarBackgroundColor(R.color.black);
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.home, "首页").setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.home2)))
                .addItem(new BottomNavigationItem(R.drawable.plan, "计划").setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.plan2)))
                .addItem(new BottomNavigationItem(R.drawable.qun, "热度").setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.qun2)))
                .addItem(new BottomNavigationItem(R.drawable.pay, "遗漏").setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.pay2)))
                .addItem(new BottomNavigationItem(R.drawable.mine, "收藏").setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.mine2)))
                .setFirstSelectedPosition(0)
                .initialise();
        // Each branch except home lazily creates its fragment on first selection and adds it under
        // the tag onCreate looks up. It then hides the rest and shows the chosen one in a single
        // committed transaction.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                switch (position) {
                    case 0:
                        //首页
                        hideFragment(transaction);
                        // Home is never created here; this branch relies on setDefaultFragment
                        // having set homeFragment during init.
                        transaction.show(homeFragment);
                        transaction.commit();
                        break;
                    case 1:
                        //计划
                        if (planFragment == null) {
                            planFragment = new PlanFragment();
                            transaction.add(R.id.fragment, planFragment, "planFragment");
                        }
                        hideFragment(transaction);
                        transaction.show(planFragment);
                        transaction.commit();
                        break;
                    case 2:
                        //热度
                        if (hotFragment == null) {
                            hotFragment = new HotFragment();
                            transaction.add(R.id.fragment, hotFragment, "hotFragment");
                        }
                        hideFragment(transaction);
                        transaction.show(hotFragment);
                        transaction.commit();
                        // Selecting this tab also broadcasts a 验证群 event, which this class's own
                        // switch does not handle.
                        EventBus.getDefault().post(new MessageEvent("验证群", ""));
                        break;
                    case 3:
                        //遗漏
                        if (omissionFragment == null) {
                            omissionFragment = new OmissionFragment();
                            transaction.add(R.id.fragment, omissionFragment, "omissionFragment");
                        }
                        hideFragment(transaction);
                        transaction.show(omissionFragment);
                        transaction.commit();
                        break;
                    case 4:
                        //收藏
                        if (collectionFragment == null) {
                            collectionFragment = new CollectionFragment();
                            transaction.add(R.id.fragment, collectionFragment, "collectionFragment");
                        }
                        hideFragment(transaction);
                        transaction.show(collectionFragment);
                        transaction.commit();
                        break;

                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

    }

    /**
     * Called from init after initBNB, matching the bar's first selected position of 0.
     */
    private void setDefaultFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A home page restored from saved state is shown again, not added a second time.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.fragment, homeFragment, "homeFragment");
        }
        hideFragment(transaction);
        transaction.show(homeFragment);
        transaction.commit();
    }

    /**
     * Adds a hide for every fragment that exists. Because the caller's show comes later in the
     * same transaction, only the chosen fragment is visible after commit.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (collectionFragment != null) {
            transaction.hide(collectionFragment);
        }
        if (planFragment != null) {
            transaction.hide(planFragment);
        }
        if (hotFragment != null) {
            transaction.hide(hotFragment);
        }
        if (omissionFragment != null) {
            transaction.hide(omissionFragment);
        }
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer. Otherwise it finishes directly when launched with a
        // souge extra, and in any other case goes to the double-press exit check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(dll)) {
                drawerLayout.closeDrawer(dll);
                return true;
            } else if (getIntent().getStringExtra("souge") != null) {
                finish();
                return true;
            } else {//计时退出
                exit();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within 2000 ms exit. Example: a first press at t=10000 shows the toast and
     * sets exitTime. A second at t=11500 gives 1500, not over 2000, so it posts stopService,
     * finishes and ends the process. A second press at t=12500 instead gives 2500 and only shows
     * the toast again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            EventBus.getDefault().post(new MessageEvent("stopService", ""));
            finish();
            System.exit(0);
        }
    }

    //退出登录
    private void exitPost() {
        new PostEventBus().toPost(Api.QUITLOGIN, new PostMap(this).oldMap());
    }

    private void versGet() {
        new PostEventBus().toPost(Api.VERSION, new PostMap(this).oldMap());
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Subscribers are called on the posting thread by default, so all handling moves to the UI
        // thread before touching views or showing toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "version":
                        VersionBoy versionBoy = new Gson().fromJson(event.message, VersionBoy.class);
                        // The update URL is cached under gxurl before BaseAndroid.checkUpdate runs
                        // with the version, URL and explanation from the same reply.
                        PrefUtils.putString(MainActivity.this, "gxurl", versionBoy.getData().getUrl());
                        BaseAndroid.checkUpdate(MainActivity.this, versionBoy.getData().getVer(), versionBoy.getData().getUrl(), versionBoy.getData().getUpdate_exp(), true, false);
                        break;
                    case "打开侧滑":
                        // openDrawer takes a gravity, and 3 equals Gravity.LEFT.
                        drawerLayout.openDrawer(3);
                        break;
                    case "GetUserNumberOfGroup":
                        GetUserNumberOfGroupBean getUserNumberOfGroupBean = new Gson().fromJson(event.message, GetUserNumberOfGroupBean.class);
                        // The group count is only stored under ren; no view changes here.
                        PrefUtils.putInt(MainActivity.this, "ren", getUserNumberOfGroupBean.getData().getNum());

                        break;
                    //QQ
                    case "customerServiceQQ":
                        // The message is trimmed before parsing, and the text is set only when
                        // tvKfqq is bound.
                        QQBoy qqBoy = new Gson().fromJson(event.message.trim(), QQBoy.class);
                        if (tvKfqq != null) {
                            tvKfqq.setText(qqBoy.getData().getQq());
                        }
                        break;
                    case "exchangeQun":
                        // A successful exchange re-requests via renGet, marks qun as true, and
                        // broadcasts refresh and stop-dialog events to other subscribers.
                        renGet();
                        Toast.makeText(MainActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        PrefUtils.putBoolean(MainActivity.this, "qun", true);
                        EventBus.getDefault().post(new MessageEvent("刷新群", ""));
                        EventBus.getDefault().post(new MessageEvent("stopdialog", ""));
                        break;
                    case "membertime":
                        LastTimeBoy lastTimeBoy = new Gson().fromJson(event.message.trim(), LastTimeBoy.class);
                        // Validity is judged only from the two times carried in the reply. When
                        // invalid, the text says no time is left and no timer is started.
                        boolean isValid = DateUtils.compareTwoTime(lastTimeBoy.getData().getNow_time(), lastTimeBoy.getData().getOver_time());
                        if (isValid) {
                            if (tvLasttime != null) {
                                long overtime = DateUtils.getStringToDate(lastTimeBoy.getData().getOver_time());
                                // An over time at or beyond this fixed threshold, in the units
                                // getStringToDate returns, is shown as permanent membership with
                                // no countdown. Both fucktime and overtime still store the raw
                                // over time.
                                if (overtime >= 1893427200) {
                                    tvLasttime.setText("永久会员");
                                    PrefUtils.putString(MainActivity.this, "fucktime", lastTimeBoy.getData().getOver_time());
                                    PrefUtils.putString(MainActivity.this, "overtime", lastTimeBoy.getData().getOver_time());
                                } else {
                                    String over_time = lastTimeBoy.getData().getOver_time();
                                    String now_time = lastTimeBoy.getData().getNow_time();
                                    // The span is over minus now as converted by
                                    // getStringToDate10086, and is compared below against 86400000
                                    // milliseconds, one day.
                                    long last = DateUtils.getStringToDate10086(over_time) - DateUtils.getStringToDate10086(now_time);
                                    PrefUtils.putString(MainActivity.this, "fucktime", lastTimeBoy.getData().getOver_time());
                                    PrefUtils.putString(MainActivity.this, "overtime", lastTimeBoy.getData().getOver_time());
                                    // Any running countdown is cancelled before deciding, so a
                                    // longer span never leaves an older timer overwriting the
                                    // text.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    // Example: a span of 3600000 is within the limit, so
                                    // countDown(3600) starts a per-second display. A span of
                                    // 172800000 instead shows formatDuration text once, with no
                                    // timer.
                                    if (last <= 86400000) {
                                        countDown((int) (last / 1000));
                                    } else {
                                        tvLasttime.setText("剩余时间：" + DateUtils.formatDuration(last));
                                    }

                                }
                            }
                        } else {
                            if (tvLasttime == null) {
                                // This return leaves only the Runnable's run, not the event
                                // handler's thread.
                                return;
                            }
                            tvLasttime.setText("已无剩余时间");
                        }

                        break;
                    case "刷新":
                        // Both 刷新 and 刷新时间 just re-request membership time through lastTimePost.
                        lastTimePost();
                        break;
                    case "刷新时间":
                        lastTimePost();
                        break;
                    case "newGetLotteryId":
                        // The raw message is stored whole under lotteryid, without parsing.
                        PrefUtils.putString(MainActivity.this, "lotteryid", event.message);
                        break;

                }
            }
        });
    }

    private void renGet() {
        new PostEventBus().toPost(Api.GUNOG, new PostMap(this).oldMap());


    }

    /**
     * Sends the cached login name, or an empty string if none is saved, through PostMap.newMap to
     * the membership-time endpoint.
     */
    private void lastTimePost() {
        Map<String, String> map = new HashMap<>();
        map.put("username", PrefUtils.getString(MainActivity.this, "loginname", ""));
        new PostEventBus().toPost(Api.MEBERTIME, new PostMap(this).newMap(map));

    }


    /**
     * The two TextActivity entries open the same screen and differ only by the tt extra, 1 or 2.
     */
    @OnClick({R.id.rl_set, R.id.rl_show, R.id.rl_tuiguang, R.id.rl_pay, R.id.rl_qun, R.id.rl_kf, R.id.rl_editpassword, R.id.rl_history, R.id.rl_btexit, R.id.rl_daili, R.id.tv_guanwang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_set:
                startActivity(new Intent(this, SetActivity.class));
                break;
            case R.id.rl_show:
                Intent intentshow = new Intent(this, TextActivity.class);
                intentshow.putExtra("tt", 1);
                startActivity(intentshow);
                break;
            case R.id.rl_tuiguang:
                Intent intenttui = new Intent(this, TextActivity.class);
                intenttui.putExtra("tt", 2);
                startActivity(intenttui);
                break;
            case R.id.rl_pay:
                startActivity(new Intent(this, PayActivity.class));
                break;
            case R.id.rl_qun:
                startActivity(new Intent(MainActivity.this, FirstQunActivity.class));
                break;
            case R.id.rl_kf:
                try {
                    // The chat URI takes whatever text tvKfqq currently shows, so before the
                    // customer-service reply arrives it uses the layout's initial text. If no app
                    // handles the scheme, startActivity throws and the toast is shown instead.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + tvKfqq.getText().toString();//uin是发送过去的qq号码
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "请检查是否安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_editpassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rl_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.rl_daili:
                startActivity(new Intent(MainActivity.this, PromotionCenterActivity.class));
                break;
            case R.id.rl_btexit:
                // Logging out clears the saved password and turns off the login_remenber, zd1 and
                // zd flags before opening the login screen and finishing this one.
                PrefUtils.putString(MainActivity.this,"password","");
                PrefUtils.putBoolean(MainActivity.this,"login_remenber",false);
                PrefUtils.putBoolean(MainActivity.this,"zd1",false);
                PrefUtils.putBoolean(MainActivity.this,"zd",false);
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                MainActivity.this.finish();
                break;
            case R.id.tv_guanwang:
                // Nothing opens when indexurl is unset or empty; otherwise the saved URL is
                // offered through a chooser.
                if (PrefUtils.getString(this, "indexurl", "").length() != 0) {
                    Uri uri = Uri.parse(PrefUtils.getString(this, "indexurl", ""));
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "请选择浏览器"));
                }
                break;
        }
    }

    private void lukefu() {
        new PostEventBus().toPost(Api.QQ, new PostMap(this).oldMap());

    }

    private void postAddCZ() {
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(this).oldMap());
    }

    /**
     * Schedules a repeating one-second task after a one-second delay, and sets the text at once so
     * it does not stay blank for that first second. Example: sec=3 shows 3 at once and again on
     * the first tick, then 2, 1 and 0. The tick showing 0 cancels the timer.
     */
    private void countDown(int sec) {
        if (timer != null) {
            timer.cancel();
        }
        second = sec;
        if (tvLasttime != null)
            tvLasttime.setText("剩余时间：" + Countdown.formatTimeBySecond(second));
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view update and the shared
                // second field are both handled on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvLasttime != null)
                            tvLasttime.setText("剩余时间：" + Countdown.formatTimeBySecond(second));
                        if (second <= 0) {
                            timer.cancel();
                        }
                        second--;
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }
}
