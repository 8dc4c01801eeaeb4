/*
 * Wires PayActivity's views to its fields by id and routes clicks on the back image and the redeem
 * button to onViewClicked; unbind undoes all of it. A missing view or a wrong type fails at once
 * with an exception naming the field. The two clickable views are kept so their listeners can be
 * detached later.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View blackPayClick;

  private View buttonClick;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black_pay, "field 'blackPay' and method 'onViewClicked'");
    target.blackPay = Utils.castView(view, R.id.black_pay, "field 'blackPay'", ImageView.class);
    blackPayClick = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // on a button is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.touxiangMain = Utils.findRequiredViewAsType(source, R.id.touxiang_main, "field 'touxiangMain'", ImageView.class);
    target.rvPaylianjie = Utils.findRequiredViewAsType(source, R.id.rv_paylianjie, "field 'rvPaylianjie'", RecyclerView.class);
    target.edChongzhima = Utils.findRequiredViewAsType(source, R.id.ed_chongzhima, "field 'edChongzhima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_chongzhimaduihuan, "field 'buttonChongzhimaduihuan' and method 'onViewClicked'");
    target.buttonChongzhimaduihuan = Utils.castView(view, R.id.button_chongzhimaduihuan, "field 'buttonChongzhimaduihuan'", Button.class);
    buttonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPaylianjie2 = Utils.findRequiredViewAsType(source, R.id.rv_paylianjie2, "field 'rvPaylianjie2'", RecyclerView.class);
    target.tvNamePa = Utils.findRequiredViewAsType(source, R.id.tv_name_pa, "field 'tvNamePa'", TextView.class);
    target.tvPhonePa = Utils.findRequiredViewAsType(source, R.id.tv_phone_pa, "field 'tvPhonePa'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared first so the binding no
    // longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackPay = null;
    target.touxiangMain = null;
    target.rvPaylianjie = null;
    target.edChongzhima = null;
    target.buttonChongzhimaduihuan = null;
    target.rvPaylianjie2 = null;
    target.tvNamePa = null;
    target.tvPhonePa = null;

    blackPayClick.setOnClickListener(null);
    blackPayClick = null;
    buttonClick.setOnClickListener(null);
    buttonClick = null;
  }
}
