/*
 * Binds RegActivity's eight fields to views found by id and sends clicks on the SMS button, the
 * register button and the back-to-login layout to onViewClicked. The three clickable views are
 * kept in private fields so unbind can remove their listeners after it nulls the bound fields.
 * unbind clears the target first, so a second call throws.
 */
package com.example.mp.gai303.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;
import com.example.mp.gai303.views.TimeButton;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View view2131230812;

  private View view2131230821;

  private View view2131231036;

  public RegActivity_ViewBinding(RegActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    target.edUsenameReg = Utils.findRequiredViewAsType(source, R.id.ed_usename_reg, "field 'edUsenameReg'", EditText.class);
    target.edYzmReg = Utils.findRequiredViewAsType(source, R.id.ed_yzm_reg, "field 'edYzmReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_tomsg_reg, "field 'btTomsgReg' and method 'onViewClicked'");
    // castView throws if the view with id bt_tomsg_reg is not a TimeButton, so the layout must
    // declare that class.
    target.btTomsgReg = Utils.castView(view, R.id.bt_tomsg_reg, "field 'btTomsgReg'", TimeButton.class);
    view2131230812 = view;
    // Debouncing drops a click that follows another too closely, so a double tap sends one SMS
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPwdReg = Utils.findRequiredViewAsType(source, R.id.ed_pwd_reg, "field 'edPwdReg'", EditText.class);
    target.edQrpwdReg = Utils.findRequiredViewAsType(source, R.id.ed_qrpwd_reg, "field 'edQrpwdReg'", EditText.class);
    target.edYqmReg = Utils.findRequiredViewAsType(source, R.id.ed_yqm_reg, "field 'edYqmReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reg_reg, "field 'btnRegReg' and method 'onViewClicked'");
    target.btnRegReg = Utils.castView(view, R.id.btn_reg_reg, "field 'btnRegReg'", Button.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tologin_reg, "field 'llTologinReg' and method 'onViewClicked'");
    target.llTologinReg = Utils.castView(view, R.id.ll_tologin_reg, "field 'llTologinReg'", LinearLayout.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A cleared target means unbind already ran, and the call fails instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsenameReg = null;
    target.edYzmReg = null;
    target.btTomsgReg = null;
    target.edPwdReg = null;
    target.edQrpwdReg = null;
    target.edYqmReg = null;
    target.btnRegReg = null;
    target.llTologinReg = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
