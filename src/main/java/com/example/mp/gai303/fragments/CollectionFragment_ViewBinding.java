/*
 * Assigns CollectionFragment's gougeCf and rvCf fields from views looked up by id in the inflated
 * layout, and routes gougeCf clicks to onViewClicked. unbind reverses all of this.
 */
package com.example.mp.gai303.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * This reference is kept so that unbind can detach the click listener after target.gougeCf has
   * been cleared.
   */
  private View gougeCfView;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gouge_cf, "field 'gougeCf' and method 'onViewClicked'");
    target.gougeCf = Utils.castView(view, R.id.gouge_cf, "field 'gougeCf'", ImageView.class);
    gougeCfView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvCf = Utils.findRequiredViewAsType(source, R.id.rv_cf, "field 'rvCf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gougeCf = null;
    target.rvCf = null;

    gougeCfView.setOnClickListener(null);
    gougeCfView = null;
  }
}
