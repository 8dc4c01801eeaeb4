/*
 * Adds a GroupsFragment over the whole content area, binds this activity's fields once the
 * fragment's views exist, and passes every bound click to the fragment's onViewClicked. The
 * activity holds no logic of its own.
 */
package com.example.mp.gai303.activitys;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mp.gai303.fragments.GroupsFragment;

import butterknife.ButterKnife;

/**
 * Group management. GroupsFragment shows the group and does the work; its views are bound here
 * as well, and their clicks handed back to it.
 */
public class QunActivity extends AppCompatActivity {
    RecyclerView rvvvvv;
    Button btSjq;
    Button btZcxcy;
    TextView tvQcy;
    TextView tvQpe;
    TextView tvGly;
    Button btPlsc;
    EditText edQunss;
    TextView tvQf;
    Button btPlgl;
    Button btQgg;

    /**
     * Created together with the activity; onViewClicked calls into this same instance, so it must
     * be the one added in onCreate.
     */
    GroupsFragment groupsFragment = new GroupsFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // commit() queues the add instead of running it at once, which is why binding waits for
        // onPostCreate.
        getFragmentManager().beginTransaction().add(android.R.id.content, groupsFragment).commit();
    }

    /**
     * The fragment's views exist once onCreate is through.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        groupsFragment.onViewClicked(view);
    }
}
