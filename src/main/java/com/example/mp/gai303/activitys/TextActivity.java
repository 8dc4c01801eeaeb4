/*
 * Shows one of two text pages, chosen by the integer extra "tt". Value 1 fills the title and body
 * with a disclaimer from preferences. Value 2 reveals the invite section with the stored code, a
 * registration link built from that code, and promotional text. The two copy buttons put the code
 * or the link on the clipboard and show a toast, and tapping the back image finishes the activity.
 */
package com.example.mp.gai303.activitys;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.PrefUtils;

public class TextActivity extends AppCompatActivity {
    TextView tvTa;
    ImageView blackTa;
    TextView tvTitleTa;
    TextView tvCodeTa;
    TextView tvCodeurlTa;
    Button btCopyTa;
    Button btCopyurlTa;
    LinearLayout gmpyqm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
    }

    private void init() {
        // Any value other than 1 or 2, including the default 0 when the extra is absent, matches
        // no case and leaves the views as the layout defined them.
        int tt = getIntent().getIntExtra("tt",0);
        switch (tt){
            case 1:
                tvTitleTa.setText("免责声明");
                tvTa.setText(PrefUtils.getString(TextActivity.this,"mianze",""));
                break;
            case 2:
                gmpyqm.setVisibility(View.VISIBLE);
                tvCodeTa.setText(PrefUtils.getString(TextActivity.this,"code",""));
                // The link is the fixed prefix with the stored code appended; the code is read
                // again from preferences, not from tvCodeTa.
                tvCodeurlTa.setText("https://www.app.example/Registration/"+PrefUtils.getString(TextActivity.this,"code",""));
                tvTitleTa.setText("推广中心");
                tvTa.setText(PrefUtils.getString(TextActivity.this,"tuiguang",""));
                break;
        }

    }

    /**
     * Bound to the back image, which needs no view argument.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Sends each click to the matching copy action by view id; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_copy_ta:
                onClickCopy();
                break;
            case R.id.bt_copyurl_ta:
                onClickCopy2();
                break;
        }
    }
    public void onClickCopy() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(tvCodeTa.getText().toString());
        Toast.makeText(TextActivity.this, "邀请码复制成功", Toast.LENGTH_LONG).show();
    }

    public void onClickCopy2() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(tvCodeurlTa.getText().toString());
        Toast.makeText(TextActivity.this, "邀请码链接复制成功", Toast.LENGTH_LONG).show();
    }
}
