/*
 * Shows one image, chosen by the "imgid" intent extra, in a WebView sized to the screen width. A
 * nonzero extra triggers a request for the image list. The "getimglist" result is searched for
 * that id, and the matching URL is embedded in an HTML page built by init. After the page loads, a
 * script reports the image's natural size back through the "stub" JavaScript interface, which only
 * logs it.
 */
package com.example.mp.gai303.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.ImgListBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.MessageEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImgActivity extends AppCompatActivity  {
    LinearLayout llBackImga;

    WebView webImga;
    /**
     * Image id from the intent; 0 means none was given.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        ButterKnife.bind(this);
        //判断屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            Intent intent = getIntent();
            // An extra of 0 or a missing extra skips the request, so the WebView stays empty.
            if (intent.getIntExtra("imgid", 0) != 0) {
                id = intent.getIntExtra("imgid", 0);
                postImgList();
            }
        }
        // Registration lets onMessageEvent receive the image list result.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The URL is HTML-escaped so quotes cannot break out of the src attribute. The width is the
     * screen width in dp, e.g. 1080 px at density 3.0 gives 360.
     */
    private void init(String biao) {
        String html = "<html><body>" +
                "   <style type=\"text/css\">" +
                "    body{" +
                "     margin:0px;" +
                "    }" +
                "    </style>" +
                "  <img id=\"img\" src=\""+TextUtils.htmlEncode(biao)+"\" width=\""+px2dp(this, getScreenWidth(this))+"\"/>" +
                "<script> function getsize(){" +
                "  var img = document.getElementById(\"img\");" +
                "  javascript:stub.getNaturalSize(img.naturalWidth,img.naturalHeight); }</script>" +
                "</body></html>";
        webImga.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // getsize runs only after the page has finished loading, so the img element exists
                // when the script looks it up.
                view.loadUrl("javascript:getsize()");
            }
        });
        webImga.getSettings().setJavaScriptEnabled(true);
        // The interface is added before loadData, so "stub" exists when the page script calls it.
        webImga.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void getNaturalSize(int width, int height) {
                Log.i("image size", "width: " + width + " height: " + height);
            }
        }, "stub");

        webImga.loadData(html, "text/html", "utf-8");
    }

    /**
     * 获取屏幕宽度
     */

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * px 转 dp
     */
    public static int px2dp(Context context, int pxValue) {
        // Rounds to the nearest integer by adding 0.5 and truncating: 1080 / 3.0 = 360.0 gives
        // 360, and 1081 / 2.625 ≈ 411.8 gives 412.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * Wired to the back layout by the binding class; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Moves to the UI thread, where the WebView must be used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (event.title) {
                    case "getimglist":
                        ImgListBean imgListBean = new Gson().fromJson(event.message, ImgListBean.class);
                        String img = "";
                        // Linear scan in which the last matching entry wins; with no match img
                        // stays empty and the page loads an empty src.
                        for (int i = 0; i < imgListBean.getData().size(); i++) {
                            if (imgListBean.getData().get(i).getImg_id() == id) {
                                img = imgListBean.getData().get(i).getImg_url();
                            }
                        }
                        init(img);

                        break;

                }
            }
        });
    }
    /**
     * toPost returns nothing; the list arrives only through onMessageEvent.
     */
    private void postImgList(){
        new PostEventBus().toPost(Api.GETIMGLIST,new PostMap(this).oldMap());
    }
}
