/*
 * Connects OmissionFragment's layout views to its fields when ButterKnife.bind is called in
 * onCreateView, and removes those links when it unbinds. The constructor looks up each required
 * view by id and casts it to the field's type. Five clickable views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and those views are kept in
 * fields so unbind can detach the listeners. unbind clears the target's fields and the listeners,
 * and can run only once.
 */
package com.example.mp.gai303.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class OmissionFragment_ViewBinding implements Unbinder {
    private OmissionFragment target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View view2131230932;
    private View view2131231399;
    private View view2131230798;
    private View view2131230816;
    private View view2131231024;

    public OmissionFragment_ViewBinding(final OmissionFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the error raised when
        // the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.gouge_of, "field 'gougeOf' and method 'onViewClicked'");
        target.gougeOf = Utils.castView(view, R.id.gouge_of, "field 'gougeOf'", ImageView.class);
        view2131230932 = view;
        // Clicks on gouge_of, tv_shaixuan_of, bt_no_of, bt_yes_of and ll_jhy_of are all sent to
        // the single onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shaixuan_of, "field 'tvShaixuanOf' and method 'onViewClicked'");
        target.tvShaixuanOf = Utils.castView(view, R.id.tv_shaixuan_of, "field 'tvShaixuanOf'", TextView.class);
        view2131231399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one call, and no reference is
        // kept here.
        target.rvOf = Utils.findRequiredViewAsType(source, R.id.rv_of, "field 'rvOf'", RecyclerView.class);
        target.spCzOf = Utils.findRequiredViewAsType(source, R.id.sp_cz_of, "field 'spCzOf'", Spinner.class);
        target.spQsOf = Utils.findRequiredViewAsType(source, R.id.sp_qs_of, "field 'spQsOf'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.bt_no_of, "field 'btNoOf' and method 'onViewClicked'");
        target.btNoOf = Utils.castView(view, R.id.bt_no_of, "field 'btNoOf'", Button.class);
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_yes_of, "field 'btYesOf' and method 'onViewClicked'");
        target.btYesOf = Utils.castView(view, R.id.bt_yes_of, "field 'btYesOf'", Button.class);
        view2131230816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMmpkuangziOf = Utils.findRequiredViewAsType(source, R.id.ll_mmpkuangzi_of, "field 'llMmpkuangziOf'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_jhy_of, "field 'llJhyOf' and method 'onViewClicked'");
        target.llJhyOf = Utils.castView(view, R.id.ll_jhy_of, "field 'llJhyOf'", LinearLayout.class);
        view2131231024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.spLgwzOf = Utils.findRequiredViewAsType(source, R.id.sp_lgwz_of, "field 'spLgwzOf'", Spinner.class);
    }

    @Override
    public void unbind() {
        OmissionFragment target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gougeOf = null;
        target.tvShaixuanOf = null;
        target.rvOf = null;
        target.spCzOf = null;
        target.spQsOf = null;
        target.btNoOf = null;
        target.btYesOf = null;
        target.llMmpkuangziOf = null;
        target.llJhyOf = null;
        target.spLgwzOf = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // call back into it.
        view2131230932.setOnClickListener(null);
        view2131230932 = null;
        view2131231399.setOnClickListener(null);
        view2131231399 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131230816.setOnClickListener(null);
        view2131230816 = null;
        view2131231024.setOnClickListener(null);
        view2131231024 = null;
    }
}
