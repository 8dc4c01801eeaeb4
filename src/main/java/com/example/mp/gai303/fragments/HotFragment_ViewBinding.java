/*
 * Binds HotFragment's gougeHotf image and rvHotf list from its layout, with debounced clicks on
 * the image calling the fragment's onViewClicked(). unbind() clears both fields and the listener,
 * and it throws if the binding was already cleared.
 */
package com.example.mp.gai303.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  /**
   * Kept separately so unbind() can detach its listener after the fragment field is nulled.
   */
  private View gougeHotfView;

  public HotFragment_ViewBinding(final HotFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gouge_hotf, "field 'gougeHotf' and method 'onViewClicked'");
    target.gougeHotf = Utils.castView(view, R.id.gouge_hotf, "field 'gougeHotf'", ImageView.class);
    gougeHotfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvHotf = Utils.findRequiredViewAsType(source, R.id.rv_hotf, "field 'rvHotf'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gougeHotf = null;
    target.rvHotf = null;

    gougeHotfView.setOnClickListener(null);
    gougeHotfView = null;
  }
}
