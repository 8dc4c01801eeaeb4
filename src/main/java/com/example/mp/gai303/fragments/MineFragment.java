/*
 * Shows the logged-in user's account screen: the stored login name, remaining membership time and
 * points, customer-service contact text, and two switches saved through PrefUtils. Requests go out
 * through PostEventBus, and onMessageEvent handles EventBus MessageEvents by title, moving each
 * one onto the UI thread. The binding class fills the view fields and later clears them, so they
 * are non-null only between onCreateView and onDestroyView, and the event handlers check them for
 * null. When less than a day of membership remains, a Timer ticking once per second drives a
 * countdown and shares the second field with the UI thread.
 */
package com.example.mp.gai303.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.ChangePasswordActivity;
import com.example.mp.gai303.activitys.ForUsActivity;
import com.example.mp.gai303.activitys.LoginActivity;
import com.example.mp.gai303.beans.LastTimeBoy;
import com.example.mp.gai303.beans.QQBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.Countdown;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends Fragment {
    /**
     * View fields are package-private so MineFragment_ViewBinding can assign and clear them
     * directly.
     */
    TextView mineUsername;
    TextView lasttime;
    RelativeLayout rlXgmm;
    RelativeLayout rlGywm;
    Button tc;
    Unbinder unbinder;
    TextView tvKfqq;
    RelativeLayout rlKf;
    TextView kftitle;
    /**
     * Countdown timer; countDown cancels the previous one before creating another, so at most one
     * is scheduled at a time.
     */
    Timer timer;
    /**
     * Seconds left on the countdown; countDown sets it, and only the UI-thread runnable in each
     * tick decrements it.
     */
    int second;
    /**
     * Created in init; onMessageEvent only ever ends it, and only when it is showing.
     */
    DIYDialog diyDialog;
    TextView lastjifen;
    Switch ocringSwitch;
    ImageView imgNaoke;
    TextView lastdianshu;
    Switch nmslSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        // Registered before binding and unregistered in onDestroyView, before the views are
        // nulled. A reply already on its way to the UI thread can still find them null, which is
        // why the handlers check views for null.
        EventBus.getDefault().register(this);
        // Binding assigns every view field and click listener; init must run after it because it
        // dereferences rlKf, mineUsername and both switches.
        unbinder = ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }

    private void init() {
        diyDialog = new DIYDialog(getActivity());
        // Long-pressing the customer-service row copies tvKfqq's current text to the clipboard,
        // which is whatever the last customerServiceQQ event set.
        rlKf.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvKfqq.getText().toString());
                Toast.makeText(getActivity(),"复制成功",Toast.LENGTH_LONG).show();
                return false;
            }
        });
        // Shows an empty name when no login name is stored.
        mineUsername.setText(PrefUtils.getString(getActivity(), "loginname", ""));
        // Both requests are fire-and-forget; neither call waits for a reply.
        lastTimePost();
        luKeFu();
        // The switch is restored before its listener is attached, so this setChecked neither
        // rewrites the preference nor fires the listener; ocring defaults to on when never saved.
        if (PrefUtils.getBoolean(getActivity(),"ocring",true)){
            ocringSwitch.setChecked(true);
        }else {
            ocringSwitch.setChecked(false);
        }
        ocringSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    PrefUtils.putBoolean(getActivity(),"ocring",true);
                }else{
                    PrefUtils.putBoolean(getActivity(),"ocring",false);
                }
            }
        });
        // Same restore-then-listen order as above; nmsl defaults to off.
        if (PrefUtils.getBoolean(getActivity(),"nmsl",false)){
            nmslSwitch.setChecked(true);
        }else {
            nmslSwitch.setChecked(false);
        }
        nmslSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    PrefUtils.putBoolean(getActivity(), "nmsl", true);
                }else{
                    PrefUtils.putBoolean(getActivity(), "nmsl", false);
                }
                // Posted on every toggle so other subscribers can react; this class's
                // onMessageEvent has no case for this title and ignores it.
                EventBus.getDefault().post(new MessageEvent("处理一哈多选",""));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes membership time each time the fragment starts, such as on return from
        // ChangePasswordActivity.
        lastTimePost();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Cancelling stops further ticks; a runnable already queued on the UI thread still runs,
        // but after unbind it finds lasttime null.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
        // Nulls every bound view and removes the click listeners; a second call throws.
        unbinder.unbind();
    }

    /**
     * Shared click target for the four views wired by the binding; lasttime is one of them but has
     * no case here, so tapping it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xgmm:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.rl_gywm:
                startActivity(new Intent(getActivity(), ForUsActivity.class));
                break;
            case R.id.tc:
                // Only sends the logout request; stored credentials are cleared separately when a
                // quitLogin event arrives.
                exitPost();
                break;
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on whichever thread posted the event; the
     * outer runnable moves all view work to the UI thread.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "customerServiceQQ":
                        // The message is JSON; it is trimmed before Gson parses it, and its data
                        // supplies the title and QQ text for the two labels.
                        QQBoy qqBoy = new Gson().fromJson(event.message.trim(), QQBoy.class);
                        if (kftitle!=null) {
                            kftitle.setText(qqBoy.getData().getTitle());
                        }
                        if (tvKfqq!=null) {
                            tvKfqq.setText(qqBoy.getData().getQq());
                        }
                        break;
                    case "membertime":
                        // Every membertime event closes the dialog first if it is open.
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        final LastTimeBoy lastTimeBoy = new Gson().fromJson(event.message.trim(), LastTimeBoy.class);
                        // This already runs on the UI thread, so the nested runOnUiThread executes
                        // its body immediately.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When compareTwoTime is true for (now, over), the gap l in
                                // milliseconds chooses the display: up to 86400000 (one day)
                                // starts a per-second countdown, 378432000 seconds (12 × 365 days)
                                // or more shows the permanent label, and anything between goes
                                // through formatDuration. For example, over minus now = 5400000
                                // gives countDown(5400).
                                if (DateUtils.compareTwoTime(lastTimeBoy.getData().getNow_time(), lastTimeBoy.getData().getOver_time())) {
                                    if (lasttime != null) {
                                        long stringToDate10086 = DateUtils.getStringToDate10086(lastTimeBoy.getData().getOver_time());
                                        long stringToDate10087 = DateUtils.getStringToDate10086(lastTimeBoy.getData().getNow_time());
                                        long l = stringToDate10086 - stringToDate10087;
                                        // Each new result stops the old countdown first, so a
                                        // stale timer cannot keep overwriting the text after a
                                        // longer span arrives.
                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        if (l <= 86400000) {
                                            countDown((int) (l / 1000));
                                        } else if (l / 1000 >= 378432000) {
                                            lasttime.setText("永久会员");
                                        } else {
                                            lasttime.setText("剩余时间：" + DateUtils.formatDuration(l));
                                        }
                                    }
                                } else {
                                    // Returning here when lasttime is null ends the runnable
                                    // before the points label is set.
                                    if (lasttime == null) {
                                        return;
                                    }
                                    lasttime.setText("已无剩余时间");
                                }
                                if (lastdianshu != null) {
                                    lastdianshu.setText("剩余积分："+lastTimeBoy.getData().getScore());
                                }
                            }
                        });
                        break;
                    case "quitLogin":
                        // Clears the stored password and the remember, zd1 and zd flags, then
                        // opens LoginActivity and finishes the host activity; loginname is kept.
                        PrefUtils.putString(getActivity(), "password", "");
                        PrefUtils.putBoolean(getActivity(), "login_remenber", false);
                        PrefUtils.putBoolean(getActivity(), "zd1", false);
                        PrefUtils.putBoolean(getActivity(),"zd",false);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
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
     * Shows the starting value at once, then the Timer fires every 1000 ms after a first delay of
     * 1000 ms. Each tick shows the current value, cancels at or below zero, then decrements;
     * countDown(2) shows 2, 2, 1, 0 and stops with second at -1.
     */
    private void countDown(int second) {
        if (timer != null) {
            timer.cancel();//先清空计时器 重新赋值
        }
        this.second = second;
        if (lasttime != null) {
            lasttime.setText("剩余时间：" + Countdown.formatTimeBySecond(this.second));//将时间设置给textview
        }
        timer = new Timer();//定义计时器
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the text update and the decrement
                // are posted to the UI thread, where every other read and write of second also
                // happens.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lasttime != null) {
                            lasttime.setText("剩余时间：" + Countdown.formatTimeBySecond(MineFragment.this.second));
                        }
                        if (MineFragment.this.second <= 0) {
                            timer.cancel();
                        }
                        MineFragment.this.second--;
                    }
                });
            }
        };
        timer.schedule(task, 1000, 1000);//计时器开始计时
    }

    /**
     * Sends the stored login name as username; newMap builds the parameters from this map, while
     * luKeFu and exitPost use oldMap with nothing added.
     */
    private void lastTimePost() {
        Map<String, String> map = new HashMap<>();
        map.put("username", PrefUtils.getString(getActivity(), "loginname", ""));
        new PostEventBus().toPost(Api.MEBERTIME, new PostMap(getActivity()).newMap(map));
    }

    private void luKeFu() {
        new PostEventBus().toPost(Api.QQ, new PostMap(getActivity()).oldMap());
    }

    private void exitPost() {
        new PostEventBus().toPost(Api.QUITLOGIN, new PostMap(getActivity()).oldMap());
    }
}
