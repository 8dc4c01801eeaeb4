/*
 * Group menu screen with four rows and a back icon, all handled in onViewClicked. The stored "ren"
 * preference gates two rows: a value of 0 marks the group as not yet opened. It sets the "kaifou"
 * extra for PayForGroupsActivity and blocks RegMemberActivity with a toast. The announcement row
 * only shows a not-open toast.
 */
package com.example.mp.gai303.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.PrefUtils;

public class FirstQunActivity extends AppCompatActivity {

    @BindView(R.id.rl_sjq_fq)
    RelativeLayout rlSjqFq;
    @BindView(R.id.rl_cygl_fq)
    RelativeLayout rlCyglFq;
    @BindView(R.id.rl_zcyh_fq)
    RelativeLayout rlZcyhFq;
    @BindView(R.id.rl_qgg_fq)
    RelativeLayout rlQggFq;
    @BindView(R.id.black_pay_fq)
    ImageView blackPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstqun);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait is requested, and init runs only when the current configuration is already
        // portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {

    }

    @OnClick({R.id.rl_sjq_fq, R.id.rl_cygl_fq, R.id.rl_zcyh_fq, R.id.rl_qgg_fq, R.id.black_pay_fq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sjq_fq:
                Intent intent = new Intent(FirstQunActivity.this, PayForGroupsActivity.class);
                // "kaifou" is true only when "ren" is 0 or has never been stored.
                if (PrefUtils.getInt(FirstQunActivity.this, "ren", 0) == 0) {
                    intent.putExtra("kaifou", true);
                } else {
                    intent.putExtra("kaifou", false);
                }
                startActivity(intent);
                break;
            case R.id.rl_cygl_fq:
                startActivity(new Intent(FirstQunActivity.this, QunActivity.class));
                break;
            case R.id.rl_zcyh_fq:
                // With no stored "ren" the default 0 applies, so the toast is shown instead of
                // opening the registration screen.
                if (PrefUtils.getInt(FirstQunActivity.this, "ren", 0) == 0) {
                    Toast.makeText(FirstQunActivity.this, "请先开通群后再进行此操作", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    startActivity(new Intent(FirstQunActivity.this, RegMemberActivity.class));
                }
                break;
            case R.id.rl_qgg_fq:
                // Shows a not-yet-available toast and opens nothing.
                Toast.makeText(FirstQunActivity.this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.black_pay_fq:
                finish();
                break;
        }
    }

}
