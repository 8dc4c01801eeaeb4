/*
 * Connects PayFragment's three view fields and its button field to the views in its layout, and
 * routes the recharge button's clicks to onViewClicked. PayFragment creates it through
 * ButterKnife.bind and releases it through the returned Unbinder.
 */
package com.example.mp.gai303.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been cleared.
   */
  private View buttonChongzhimaduihuanView;

  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an IllegalStateException naming the field when the id is absent from
    // the layout.
    target.edChongzhima = Utils.findRequiredViewAsType(source, R.id.ed_chongzhima, "field 'edChongzhima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_chongzhimaduihuan, "field 'buttonChongzhimaduihuan' and method 'onViewClicked'");
    target.buttonChongzhimaduihuan = Utils.castView(view, R.id.button_chongzhimaduihuan, "field 'buttonChongzhimaduihuan'", Button.class);
    buttonChongzhimaduihuanView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvPaylianjie = Utils.findRequiredViewAsType(source, R.id.rv_paylianjie, "field 'rvPaylianjie'", RecyclerView.class);
    target.rvPaylianjie2 = Utils.findRequiredViewAsType(source, R.id.rv_paylianjie2, "field 'rvPaylianjie2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edChongzhima = null;
    target.buttonChongzhimaduihuan = null;
    target.rvPaylianjie = null;
    target.rvPaylianjie2 = null;

    buttonChongzhimaduihuanView.setOnClickListener(null);
    buttonChongzhimaduihuanView = null;
  }
}
