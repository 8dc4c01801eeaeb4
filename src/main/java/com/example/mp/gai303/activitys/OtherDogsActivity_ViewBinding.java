/*
 * Binds OtherDogsActivity's four views by id and attaches one listener each to the back view and
 * the copy button. Both listeners pass the clicked view to onViewClicked(View), which tells them
 * apart by id. unbind nulls the four fields, detaches both listeners, and throws
 * IllegalStateException on a second call.
 */
package com.example.mp.gai303.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class OtherDogsActivity_ViewBinding implements Unbinder {
  private OtherDogsActivity target;

  private View llBackOtherdogsView;

  private View btCopyOtherdogsView;

  public OtherDogsActivity_ViewBinding(OtherDogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherDogsActivity_ViewBinding(final OtherDogsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup throw IllegalStateException
    // naming the quoted field, so the whole bind fails before any later view is set.
    view = Utils.findRequiredView(source, R.id.ll_back_otherdogs, "field 'llBackOtherdogs' and method 'onViewClicked'");
    target.llBackOtherdogs = Utils.castView(view, R.id.ll_back_otherdogs, "field 'llBackOtherdogs'", LinearLayout.class);
    llBackOtherdogsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text view and WebView get no listener, so unbind only clears their activity fields.
    target.tvYqmOtherdogs = Utils.findRequiredViewAsType(source, R.id.tv_yqm_otherdogs, "field 'tvYqmOtherdogs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_otherdogs, "field 'btCopyOtherdogs' and method 'onViewClicked'");
    target.btCopyOtherdogs = Utils.castView(view, R.id.bt_copy_otherdogs, "field 'btCopyOtherdogs'", Button.class);
    btCopyOtherdogsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webOtherdogs = Utils.findRequiredViewAsType(source, R.id.web_otherdogs, "field 'webOtherdogs'", WebView.class);
  }

  @Override
  public void unbind() {
    OtherDogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackOtherdogs = null;
    target.tvYqmOtherdogs = null;
    target.btCopyOtherdogs = null;
    target.webOtherdogs = null;

    // Each listener captures the activity, so removing it stops a view that is still held
    // elsewhere from keeping the activity reachable or calling onViewClicked after unbind.
    llBackOtherdogsView.setOnClickListener(null);
    llBackOtherdogsView = null;
    btCopyOtherdogsView.setOnClickListener(null);
    btCopyOtherdogsView = null;
  }
}
