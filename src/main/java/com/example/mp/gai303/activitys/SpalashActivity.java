/*
 * Splash screen that shows an advertisement image and counts down about five seconds. It then logs
 * in with stored credentials or opens LoginActivity. init starts the countdown Timer, sets the
 * ToImg callback and requests Api.AD. Replies come back as MessageEvents: the ad reply loads the
 * image through toImg, and a LoginMQTT reply stores the session data and opens MainActivity.
 * Tapping the ad can set open, which stops the countdown from logging in; tapping the timer logs
 * in at once; onRestart logs in when the user comes back from an external ad page.
 */
package com.example.mp.gai303.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.AdvertisementBoy;
import com.example.mp.gai303.beans.LoginBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.Common;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.ListDataSave;
import com.example.mp.gai303.utils.MD5Util;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpalashActivity extends AppCompatActivity {

    TextView tvVercode;

    TextView tvTimer;

    ImageView imAd;



    /*广告*/
    private AdvertisementBoy ab;
    /**
     * Set from the ad's open value; only the value 4 is tested, and it stops the ad image from
     * loading.
     */
    private int go = 0;
    /*上下文*/
    private Context context = this;

    /*Dialog*/
    DIYDialog diyDialog;


    /**
     * Decremented before display each second, so the label shows 跳过3, 2, 1 and 0, and the move on
     * happens at -1, about five seconds after init.
     */
    private int recLen = 4;//跳过倒计时提示5秒
    /**
     * A cancelled Timer takes no new tasks and nothing here reschedules it. Once the skip label,
     * onRestart, the countdown's end or onDestroy cancels it, the countdown is over for this
     * activity.
     */
    private Timer timer = new Timer();

    /**
     * Cleared in onStop, so an ad reply arriving after the screen is hidden records ab but skips
     * loading the image.
     */
    boolean visible = true;

    /**
     * Set when the ad is tapped with open value 2 or 3; while true, the end of the countdown
     * starts no login.
     */
    boolean open = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        if (this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
        //注册eventbus事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // task is created with the activity and is cancelled together with the Timer, so no tick
        // runs after destruction.
        if(task != null){
            task.cancel();
        }
        timer.cancel();

        //关闭eventbus事件
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The log-in below takes over from the countdown, which would log in a second time.
        timer.cancel();

        // The same credential check as the countdown and the skip label: both stored values must
        // be non-empty, otherwise the login screen replaces the splash.
        String loginname = PrefUtils.getString(this,"loginname","");
        String password = PrefUtils.getString(this,"password","");
        //如果上次退出前的账号密码都不为空的话
        if (loginname != null && !loginname.equals("") && password != null && !password.equals("")) {
            //提交登陆请求
            loginPost(loginname,password);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }


    }

    TimerTask task = new TimerTask() {
        // Runs on the Timer's background thread, so the label update and navigation are posted to
        // the UI thread.
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    tvTimer.setText("跳过"+recLen);
                    // The text is set before this test, so 跳过-1 is written just before the label
                    // is hidden.
                    if ( recLen < 0) {
                        timer.cancel();
                        tvTimer.setVisibility(View.GONE);
                        if (!open) {
                            String loginname = PrefUtils.getString(SpalashActivity.this,"loginname","");
                            String password = PrefUtils.getString(SpalashActivity.this,"password","");
                            //如果上次退出前的账号密码都不为空的话
                            if (loginname != null && !loginname.equals("") && password != null && !password.equals("")) {
                                //提交登陆请求
                                loginPost(loginname,password);

                            } else {
                                startActivity(new Intent(SpalashActivity.this,LoginActivity.class));
                                finish();
                            }
                        }
                    }
                }
            });
        }
    };



    private void init() {
        listDataSave = new ListDataSave(this,"yangqi");
        diyDialog = new DIYDialog(this);

        // The first tick comes after one second, then one every second.
        timer.schedule(task, 1000, 1000);
        toImg = new ToImg() {
            @Override
            public void go(final AdvertisementBoy advertisementBoy) {
                // The ad is recorded even when its image is not loaded, so a later tap on the
                // image can still act on it.
                ab = advertisementBoy;
                if (visible) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Memory and disk caching are both turned off, so the image is fetched
                            // again on each launch.
                            Glide.with(context).load(advertisementBoy.getData().getImgpath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imAd);
                        }
                    });
                }

            }
        };
        tvVercode.setText("当前版本为："+Common.getVerName(this));
        // The reply to this request is handled in onMessageEvent under the title ad.
        new PostEventBus().toPost(Api.AD,new PostMap(this).oldMap());
    }


    ListDataSave listDataSave;





    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }


    //登陆提交
    public void loginPost(String loginname, String password) {
        //显示圆形进度圈
        diyDialog.showProgressDialog();
        //创建一个hashmap用来存放登陆参数
        Map<String,String> hashMap = new HashMap<>();
        //向Map中加入参数
        hashMap.put("loginname",loginname);
        // The password goes through MD5Util.getMD5Str before it is sent; the stored value is left
        // as it is for the next automatic login.
        hashMap.put("password", MD5Util.getMD5Str(password));

        //创建PostEventbus对象
        new PostEventBus().toPost(Api.LOGIN,new PostMap(this).newMap(hashMap));
    }

    /**
     * 点击事件处理
     */
    public void onViewClicked(View view) {
        // Only the ad image and the skip label are handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.im_ad:
                if (ab != null) {
                    switch (ab.getData().getOpen()) {
                        // Open value 1 makes the tap do nothing and leaves the countdown running.
                        case "1":
                            break;
                        case "2":
                            // Marks the tap as handled so the countdown does not log in behind the
                            // browser; onRestart performs the login when the user returns.
                            open = true;
                            go = 2;
                            Uri uri = Uri.parse(ab.getData().getUrl());
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            break;
                        case "3":
                            open = true;
                            go = 3;
                            // The splash finishes here, so no login starts from this screen; the
                            // url travels in the extra named url.
                            Intent intent = new Intent(this, AdvertisementActivity.class);
                            intent.putExtra("url",ab.getData().getUrl());
                            startActivity(intent);
                            finish();
                            break;
                    }
                }

                break;
            case R.id.tv_timer:
                // Cancelled first, so the countdown cannot start a second login while this one
                // runs.
                timer.cancel();
                //先检查有没有账号密码保存下来
                String loginname = PrefUtils.getString(this,"loginname","");

                String password = PrefUtils.getString(this,"password","");

                //如果上次退出前的账号密码都不为空的话
                if (loginname != null && !loginname.equals("") && password != null && !password.equals("")) {


                    //提交登陆请求
                    loginPost(loginname,password);
                    // zd1 is written false on both branches, before any login reply arrives.
                    PrefUtils.putBoolean(this,"zd1",false);

                } else {
                    PrefUtils.putBoolean(this,"zd1",false);
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }


    /**
     * eventbus主线程处理
     * @param event
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event){
        //在主线程更新UI
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //获取tile通道
                String title = event.title;
                //判断不同的消息做不同的事
                switch (title) {
                    // When open is null or empty, go keeps its earlier value, 0 at start, so the
                    // image still loads; an open value of 4 skips it.
                    case "ad":
                        AdvertisementBoy ad = new Gson().fromJson(event.message,AdvertisementBoy.class);
                        // indexurl is stored only when present; otherwise any earlier value stays.
                        if (ad.getData().getIndexUrl() != null) {
                            PrefUtils.putString(SpalashActivity.this,"indexurl",ad.getData().getIndexUrl());
                        }
                        if (ad.getData().getOpen() != null && !ad.getData().getOpen().equals("")) {
                            go = Integer.parseInt(ad.getData().getOpen());
                        }

                        if (go != 4) {
                            // This already runs on the UI thread, so the inner runOnUiThread in
                            // toImg runs at once.
                            toImg.go(ad);
                        }
                        break;
                    case "LoginMQTT":
                        //关闭dialog
                        if (diyDialog.isShowing()) {
                            //关闭
                            diyDialog.endDialog();
                        }
                        LoginBoy lb = new Gson().fromJson(event.message,LoginBoy.class);
                        ArrayList<LoginBoy.DataBean.PowerListBean> qxarr = (ArrayList<LoginBoy.DataBean.PowerListBean>) lb.getData().getPowerList();
                        // Removes only the first entry named 管理员; the break ends the loop right
                        // after removal, so shifted indices are never read.
                        for (int i=0;i<qxarr.size();i++) {
                            if (qxarr.get(i).getName().equals("管理员")){
                                qxarr.remove(i);
                                break;
                            }
                        }
                        // The filtered list is saved through ListDataSave under qxarr, in the
                        // yangqi store created in init.
                        listDataSave.setDataList("qxarr",qxarr);


                        PrefUtils.putBoolean(SpalashActivity.this,"qun",lb.getData().isQun());
                        if (lb.getData().getPower() != null && !lb.getData().getPower().equals("")) {
                            PrefUtils.putString(SpalashActivity.this,"power",lb.getData().getPower());
                        } else {
                            // Written when the reply has no power value, so the key is always set
                            // after a login.
                            PrefUtils.putString(SpalashActivity.this,"power","99999999");
                        }

                        Toast.makeText(SpalashActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        PrefUtils.putString(SpalashActivity.this,"phone_nowtime",lb.getData().getNow_time());
                        //到期时间
                        PrefUtils.putString(SpalashActivity.this,"phone_overtime",lb.getData().getOver_time());
                        //保存登录token
                        PrefUtils.putString(SpalashActivity.this,"token",lb.getData().getToken());
                        // Rewrites loginname, and further down password, with the values already
                        // stored, so both stay unchanged.
                        PrefUtils.putString(SpalashActivity.this,"loginname",PrefUtils.getString(SpalashActivity.this,"loginname",""));
                        //保存验证码
                        PrefUtils.putString(SpalashActivity.this,"code",lb.getData().getCode());
                        //是否保存下过密码，保存：true 不保存：false



                        if (PrefUtils.getBoolean(SpalashActivity.this,"login_remenber",false)) {
                            PrefUtils.putString(SpalashActivity.this,"password",PrefUtils.getString(SpalashActivity.this,"password",""));
                        }

                        // Without an AliToken, the token write and the QMTT连接 event are skipped
                        // and any earlier qmtttoken stays in place.
                        if (lb.getData().getAliToken() != null) {
                            PrefUtils.putString(SpalashActivity.this,"qmtttoken",lb.getData().getAliToken());
                            EventBus.getDefault().post(new MessageEvent("QMTT连接",""));
                        }


                        // Stores DateUtils.getGMTime() minus the parsed server now_time as a
                        // string; for example, 1000 and 900 give "100".
                        PrefUtils.putString(SpalashActivity.this,"sbsjc",DateUtils.getGMTime()-(DateUtils.getStringToDate(lb.getData().getNow_time()))+"");
                        startActivity(new Intent(SpalashActivity.this, MainActivity.class));
                        // The splash finishes so that going back from MainActivity does not return
                        // to it.
                        finish();
                        break;
                    case "密码错误":
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |  //FLAG_ACTIVITY_CLEAR_TASK 清空任务栈中原有的页面
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // No finish call: the clear-task flag removes this activity together with
                        // the rest of the task.
                        context.startActivity(intent);
                        break;
                    case "stopdialog":
                        // Closes the progress dialog only if it is showing.
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;

                }
            }
        });
    }




    ToImg toImg;

    /**
     * Callback set in init and called by the ad reply; it checks visible and loads the image into
     * imAd.
     */
    interface ToImg {
        void go(AdvertisementBoy advertisementBoy);
    }
}
