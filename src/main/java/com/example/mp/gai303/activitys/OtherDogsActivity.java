/*
 * Requests an image list on creation. When the "getimglist" reply arrives as a MessageEvent, it
 * picks one image URL and shows it in a WebView page built as an HTML string. The same step fills
 * a text view from the "code" preference, and the copy button puts that text on the clipboard.
 */
package com.example.mp.gai303.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.ImgListBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherDogsActivity extends AppCompatActivity {

    LinearLayout llBackOtherdogs;
    TextView tvYqmOtherdogs;
    Button btCopyOtherdogs;
    WebView webOtherdogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherdogs);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            postImgList();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressLint({"JavascriptInterface", "WrongViewCast"})
    private void init( String imgUrl) {

        tvYqmOtherdogs.setText(PrefUtils.getString(this,"code",""));

        // The page has no body margin and an img whose width is the screen width in dp. htmlEncode
        // escapes quote, ampersand and angle-bracket characters before the URL goes inside the
        // quoted src attribute, and a null URL becomes the text "null" through String.valueOf.
        // getsize() reads the image's natural size and hands it to the object registered as
        // "stub".
        String html = "<html>" +
                "<body> " +
                "  <style type=\"text/css\">" +
                "    body{" +
                "     margin:0px;" +
                "    }" +
                "    </style>" +
                "  <img id=\"img\" src=\"" + TextUtils.htmlEncode(String.valueOf(imgUrl)) +
                "\" width=\"" + px2dp(this,getScreenWidth(this)) +
                "\"/>" +
                "<script> function getsize(){" +
                "  var img = document.getElementById(\"img\");" +
                "  javascript:stub.getNaturalSize(img.naturalWidth,img.naturalHeight); }" +
                "</script>" +
                "</body></html>";
        // Runs getsize() only after the page has finished loading, so the img element exists when
        // the script queries it.
        WebViewClient client = new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:getsize()");
            }
        };
        webOtherdogs.setWebViewClient(client);
        webOtherdogs.getSettings().setJavaScriptEnabled(true);

        // 页面加载完后由 JS 回传图片的原始尺寸
        Object jsInterface = new Object() {
            // Page script can call only methods marked @JavascriptInterface. This one just logs
            // the reported size.
            @JavascriptInterface
            public void getNaturalSize(int width, int height) {
                Log.i("image size", "width: " + width + " height: " + height);
            }
        };
        webOtherdogs.addJavascriptInterface(jsInterface,"stub");
        // Called last so the client, JavaScript and the "stub" bridge are all in place before the
        // page loads. Each reply event rebuilds and reloads the whole page.
        webOtherdogs.loadData(html,"text/html", "utf-8");

    }



    public void onViewClicked(View view) {
        // Dispatches on the id of the view whose listener fired. Any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_back_otherdogs:
                finish();
                break;
            case R.id.bt_copy_otherdogs:
                onClickCopy();
                break;
        }
    }

    /**将px值转换成dp值
     */
    public static int px2dp(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest integer. For example, 1080 px at
        // density 2.75 gives 392.7 + 0.5 = 393.2, so 393.
        return (int) (px / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
    public void onClickCopy(){
        //赋值到剪切板
        ClipboardManager copy = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the text view holds when clicked, which is the "code" preference once
        // init has run.
        copy.setText(tvYqmOtherdogs.getText().toString());
        Toast.makeText(this, "邀请码复制成功", Toast.LENGTH_LONG).show();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // init touches views and the WebView, and EventBus calls this method on the posting
        // thread, so the work is moved to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "getimglist":

                        ImgListBean imgListBean=new Gson().fromJson(event.message.trim(),ImgListBean.class);
                        String imgUrl="";
                        // Scans every entry without stopping, so the last entry with img_id 101
                        // wins. If none matches, init still runs with an empty URL.
                        for (int i = 0; i <imgListBean.getData().size() ; i++) {
                            if(imgListBean.getData().get(i).getImg_id()==101){
                                imgUrl=imgListBean.getData().get(i).getImg_url();
                            }
                        }

                        init(imgUrl);

                        break;
                }

            }
        }); }

    private void postImgList() {
        // The handler above expects the reply as a MessageEvent titled "getimglist". No progress
        // dialog is shown for this request.
        new PostEventBus().toPost(Api.GETIMGLIST, new PostMap(this).oldMap());
    }
}
