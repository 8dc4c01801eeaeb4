/*
 * Connects LoginActivity's annotated view fields to the views of a layout, and routes clicks on
 * the login, forget and register views to onViewClicked. The constructor fills every field from
 * the source view and keeps the three clickable views so that unbind can detach their listeners.
 * unbind then clears the fields and may run only once per binding.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private LoginActivity target;

  private View viewBtnLoginLa;

  private View viewTvForgetLa;

  private View viewTvRegLa;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, the activity's decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edUsenameLa = Utils.findRequiredViewAsType(source, R.id.ed_usename_la, "field 'edUsenameLa'", EditText.class);
    target.edPwdLa = Utils.findRequiredViewAsType(source, R.id.ed_pwd_la, "field 'edPwdLa'", EditText.class);
    target.loginRemenberLa = Utils.findRequiredViewAsType(source, R.id.login_remenber_la, "field 'loginRemenberLa'", CheckBox.class);
    // One lookup serves both the field and the click listener; the description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login_la, "field 'btnLoginLa' and method 'onViewClicked'");
    target.btnLoginLa = Utils.castView(view, R.id.btn_login_la, "field 'btnLoginLa'", Button.class);
    viewBtnLoginLa = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst of clicks does not call
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_la, "field 'tvForgetLa' and method 'onViewClicked'");
    target.tvForgetLa = Utils.castView(view, R.id.tv_forget_la, "field 'tvForgetLa'", TextView.class);
    viewTvForgetLa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_la, "field 'tvRegLa' and method 'onViewClicked'");
    target.tvRegLa = Utils.castView(view, R.id.tv_reg_la, "field 'tvRegLa'", TextView.class);
    viewTvRegLa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvLa = Utils.findRequiredViewAsType(source, R.id.rv_la, "field 'rvLa'", RecyclerView.class);
    target.guanwang = Utils.findRequiredViewAsType(source, R.id.guanwang, "field 'guanwang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsenameLa = null;
    target.edPwdLa = null;
    target.loginRemenberLa = null;
    target.btnLoginLa = null;
    target.tvForgetLa = null;
    target.tvRegLa = null;
    target.rvLa = null;
    target.guanwang = null;

    // Listeners are detached before the views are dropped, so the views no longer hold the target.
    viewBtnLoginLa.setOnClickListener(null);
    viewBtnLoginLa = null;
    viewTvForgetLa.setOnClickListener(null);
    viewTvForgetLa = null;
    viewTvRegLa.setOnClickListener(null);
    viewTvRegLa = null;
  }
}
