/*
 * Connects TextActivity to its layout. Every field is looked up as a required view under the root
 * and cast to its type, and three of those views also get click listeners. The back image calls
 * the no-argument onViewClicked, while both copy buttons call onViewClicked(View), which tells
 * them apart by id. Those three views are kept in fields so unbind can remove their listeners;
 * unbind also nulls all eight activity fields and may run only once.
 */
package com.example.mp.gai303.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class TextActivity_ViewBinding implements Unbinder {
    private TextActivity target;

    private View view7f08003a;

    private View view7f080044;

    private View view7f080045;

    public TextActivity_ViewBinding(TextActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public TextActivity_ViewBinding(final TextActivity target, View source) {
        this.target = target;

        View view;
        target.tvTa = Utils.findRequiredViewAsType(source, R.id.tv_ta, "field 'tvTa'", TextView.class);
        // findRequiredView throws an exception naming the field and method if the id is missing
        // from the layout, and castView throws if the view has a different type.
        view = Utils.findRequiredView(source, R.id.black_ta, "field 'blackTa' and method 'onViewClicked'");
        target.blackTa = Utils.castView(view, R.id.black_ta, "field 'blackTa'", ImageView.class);
        view7f08003a = view;
        // Debouncing ignores rapid repeat taps. p0 is dropped because the target method takes no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleTa = Utils.findRequiredViewAsType(source, R.id.tv_title_ta, "field 'tvTitleTa'", TextView.class);
        target.tvCodeTa = Utils.findRequiredViewAsType(source, R.id.tv_code_ta, "field 'tvCodeTa'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_copy_ta, "field 'btCopyTa' and method 'onViewClicked'");
        target.btCopyTa = Utils.castView(view, R.id.bt_copy_ta, "field 'btCopyTa'", Button.class);
        view7f080044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCodeurlTa = Utils.findRequiredViewAsType(source, R.id.tv_codeurl_ta, "field 'tvCodeurlTa'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_copyurl_ta, "field 'btCopyurlTa' and method 'onViewClicked'");
        target.btCopyurlTa = Utils.castView(view, R.id.bt_copyurl_ta, "field 'btCopyurlTa'", Button.class);
        view7f080045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gmpyqm = Utils.findRequiredViewAsType(source, R.id.gmpyqm, "field 'gmpyqm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        // Because target is cleared before the fields, any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTa = null;
        target.blackTa = null;
        target.tvTitleTa = null;
        target.tvCodeTa = null;
        target.btCopyTa = null;
        target.tvCodeurlTa = null;
        target.btCopyurlTa = null;
        target.gmpyqm = null;

        // Removing the listeners releases the anonymous listeners, each of which holds the
        // activity.
        view7f08003a.setOnClickListener(null);
        view7f08003a = null;
        view7f080044.setOnClickListener(null);
        view7f080044 = null;
        view7f080045.setOnClickListener(null);
        view7f080045 = null;
    }
}
