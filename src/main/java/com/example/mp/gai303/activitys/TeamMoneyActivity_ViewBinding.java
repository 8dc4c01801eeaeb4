/*
 * Binds the required RecyclerView rv_tm under the given root into TeamMoneyActivity.rvTm; unbind
 * clears that field, and a second unbind throws IllegalStateException.
 */
package com.example.mp.gai303.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class TeamMoneyActivity_ViewBinding implements Unbinder {
    private TeamMoneyActivity target;

    public TeamMoneyActivity_ViewBinding(TeamMoneyActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TeamMoneyActivity_ViewBinding(TeamMoneyActivity target, View source) {
        this.target = target;

        target.rvTm = Utils.findRequiredViewAsType(source, R.id.rv_tm, "field 'rvTm'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTm = null;
    }
}
