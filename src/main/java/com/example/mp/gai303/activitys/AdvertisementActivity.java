/*
 * Shows the page whose address arrives in the "url" intent extra in a WebView, fitted to the
 * screen width and zoomable. Links stay inside the WebView, and file downloads are handed to
 * DownloadUtils with a file name taken from the download address. The back key walks the WebView
 * history before leaving the activity.
 */
package com.example.mp.gai303.activitys;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.DownloadUtils;

public class AdvertisementActivity extends AppCompatActivity {


    @BindView(R.id.ab_webview)
    WebView abWebview;

    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        // Read once in onCreate and loaded directly below.
        url=getIntent().getStringExtra("url");

        abWebview.getSettings().setSupportZoom(true);
        abWebview .getSettings().setUseWideViewPort(true);
        abWebview .getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        abWebview .getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps followed links inside this WebView.
        abWebview.setWebViewClient(new WebViewClient());
        abWebview .setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The url here is the download's own address, which shadows the page address
                // field; its last path segment becomes the file name.
                new DownloadUtils(AdvertisementActivity.this,url,splitString(url));
            }
        });
        abWebview .loadUrl(url);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history while there is one; only at the first page does
        // it close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && abWebview.canGoBack()) {
            abWebview.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the text after the last "/", for example "a/b/app.apk" gives "app.apk". A query
     * stays attached ("a/f.apk?x=1" gives "f.apk?x=1"), and because split drops trailing empty
     * strings, "a/b/" gives "b".
     */
    private  static String  splitString(String strUrl){
        String [] s=strUrl.split("/");
        return  s[s.length-1];
    }
}
