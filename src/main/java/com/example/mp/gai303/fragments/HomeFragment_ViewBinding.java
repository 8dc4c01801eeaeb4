/*
 * Binds HomeFragment's banner, notice list, tab layout, group-notice text and scroll view from its
 * layout. Clicks on the gougeHf image are routed to the fragment's no-argument onViewClicked().
 * unbind() nulls those fields and removes the single click listener, and it throws if called a
 * second time.
 */
package com.example.mp.gai303.fragments;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind() can remove the listener after the fragment's field is cleared.
   */
  private View gougeHfView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvHa = Utils.findRequiredViewAsType(source, R.id.rv_ha, "field 'rvHa'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gouge_hf, "field 'gougeHf' and method 'onViewClicked'");
    target.gougeHf = Utils.castView(view, R.id.gouge_hf, "field 'gougeHf'", ImageView.class);
    gougeHfView = view;
    // Rapid repeated taps are debounced into one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tvQungonggaoHf = Utils.findRequiredViewAsType(source, R.id.tv_qungonggao_hf, "field 'tvQungonggaoHf'", TextView.class);
    target.svSuosuoHf = Utils.findRequiredViewAsType(source, R.id.sv_suosuo_hf, "field 'svSuosuoHf'", ScrollView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvHa = null;
    target.gougeHf = null;
    target.tablayout = null;
    target.tvQungonggaoHf = null;
    target.svSuosuoHf = null;

    gougeHfView.setOnClickListener(null);
    gougeHfView = null;
  }
}
