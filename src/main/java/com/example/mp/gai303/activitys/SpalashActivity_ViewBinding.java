/*
 * Connects SpalashActivity to its layout. It finds the required ad image, the timer text and the
 * version-code text under the given root, stores them in the activity's fields, and sends clicks
 * on the image and the timer to the activity's onViewClicked(View). The two clickable views are
 * also kept here so that unbind can detach their listeners; after unbind this instance cannot be
 * used again.
 */
package com.example.mp.gai303.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class SpalashActivity_ViewBinding implements Unbinder {
    private SpalashActivity target;

    private View view7f0800f0;

    private View view7f0802b3;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public SpalashActivity_ViewBinding(SpalashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpalashActivity_ViewBinding(final SpalashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_ad, "field 'imAd' and method 'onViewClicked'");
        target.imAd = Utils.castView(view, R.id.im_ad, "field 'imAd'", ImageView.class);
        view7f0800f0 = view;
        // The debouncing listener ignores rapid repeated taps. Both clickable views share one
        // handler, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
        target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        view7f0802b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVercode = Utils.findRequiredViewAsType(source, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    }

    @Override
    public void unbind() {
        SpalashActivity target = this.target;
        // Because target is cleared first, a second unbind fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imAd = null;
        target.tvTimer = null;
        target.tvVercode = null;

        view7f0800f0.setOnClickListener(null);
        view7f0800f0 = null;
        view7f0802b3.setOnClickListener(null);
        view7f0802b3 = null;
    }
}
