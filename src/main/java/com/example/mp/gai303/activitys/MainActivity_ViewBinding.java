/*
 * Looks up MainActivity's views by resource id inside a root view and stores them in the
 * activity's fields. It also attaches a click listener to each of twelve clickable views, and each
 * listener passes the clicked view to the activity's single onViewClicked(View). References to
 * those clickable views are kept here as well, so unbind can later clear the activity's fields and
 * detach every listener. Binding must happen after the layout is set, because every lookup is
 * required and fails when its id is absent. unbind may succeed only once per instance.
 */
package com.example.mp.gai303.activitys;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.mp.gai303.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Each of these fields holds the raw view that received a listener. It is kept apart from the
   * typed activity field so unbind can still reach the view to remove its listener.
   */
  private View touxiangMainView;

  private View rlPayView;

  private View rlQunView;

  private View rlHistoryView;

  private View rlEditpasswordView;

  private View rlShowView;

  private View rlKfView;

  private View rlTuiguangView;

  private View rlDailiView;

  private View rlBtexitView;

  private View tvGuanwangView;

  private View rlSetView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content. The window must already hold the inflated layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view is not the given type. A layout change that drops or retypes a view
    // therefore fails here at bind time, not later as a null pointer.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The view is fetched untyped first because it serves two roles. castView checks it and stores
    // it as an ImageView, while the same reference gets the listener and is remembered in
    // touxiangMainView.
    view = Utils.findRequiredView(source, R.id.touxiang_main, "field 'touxiangMain' and method 'onViewClicked'");
    target.touxiangMain = Utils.castView(view, R.id.touxiang_main, "field 'touxiangMain'", ImageView.class);
    touxiangMainView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and then passes the view
    // on. onViewClicked can therefore switch on p0.getId() to tell the twelve sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qun, "field 'rlQun' and method 'onViewClicked'");
    target.rlQun = Utils.castView(view, R.id.rl_qun, "field 'rlQun'", RelativeLayout.class);
    rlQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editpassword, "field 'rlEditpassword' and method 'onViewClicked'");
    target.rlEditpassword = Utils.castView(view, R.id.rl_editpassword, "field 'rlEditpassword'", RelativeLayout.class);
    rlEditpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'onViewClicked'");
    target.rlShow = Utils.castView(view, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // kftitle and tvKfqq are bound for display only. No listener is attached and no view reference
    // is kept, so unbind just nulls these fields.
    target.kftitle = Utils.findRequiredViewAsType(source, R.id.kftitle, "field 'kftitle'", TextView.class);
    target.tvKfqq = Utils.findRequiredViewAsType(source, R.id.tv_kfqq, "field 'tvKfqq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rlKf' and method 'onViewClicked'");
    target.rlKf = Utils.castView(view, R.id.rl_kf, "field 'rlKf'", RelativeLayout.class);
    rlKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dll = Utils.findRequiredViewAsType(source, R.id.dll, "field 'dll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_tuiguang, "field 'rlTuiguang' and method 'onViewClicked'");
    target.rlTuiguang = Utils.castView(view, R.id.rl_tuiguang, "field 'rlTuiguang'", RelativeLayout.class);
    rlTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsernameMain = Utils.findRequiredViewAsType(source, R.id.tvUsername_main, "field 'tvUsernameMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_daili, "field 'rlDaili' and method 'onViewClicked'");
    target.rlDaili = Utils.castView(view, R.id.rl_daili, "field 'rlDaili'", RelativeLayout.class);
    rlDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btexit, "field 'rlBtexit' and method 'onViewClicked'");
    target.rlBtexit = Utils.castView(view, R.id.rl_btexit, "field 'rlBtexit'", RelativeLayout.class);
    rlBtexitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other clickable views, tv_guanwang is cast to TextView. It still reports clicks
    // through the same onViewClicked(View) entry point.
    view = Utils.findRequiredView(source, R.id.tv_guanwang, "field 'tvGuanwang' and method 'onViewClicked'");
    target.tvGuanwang = Utils.castView(view, R.id.tv_guanwang, "field 'tvGuanwang'", TextView.class);
    tvGuanwangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLasttime = Utils.findRequiredViewAsType(source, R.id.tv_lasttime, "field 'tvLasttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'onViewClicked'");
    target.rlSet = Utils.castView(view, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling this.target first makes a second unbind throw, instead of repeating the
    // work on an already released activity.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object
    // lives on. Code in MainActivity that touches these fields after unbind would get null.
    target.fragment = null;
    target.bottomNavigationBar = null;
    target.drawerLayout = null;
    target.container = null;
    target.touxiangMain = null;
    target.rlPay = null;
    target.rlQun = null;
    target.rlHistory = null;
    target.rlEditpassword = null;
    target.rlShow = null;
    target.kftitle = null;
    target.tvKfqq = null;
    target.rlKf = null;
    target.dll = null;
    target.rlTuiguang = null;
    target.tvUsernameMain = null;
    target.rlDaili = null;
    target.rlBtexit = null;
    target.tvGuanwang = null;
    target.tvLasttime = null;
    target.rlSet = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    // Otherwise a view that outlives the binding would still hold the activity and could call
    // onViewClicked on it.
    touxiangMainView.setOnClickListener(null);
    touxiangMainView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    rlQunView.setOnClickListener(null);
    rlQunView = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
    rlEditpasswordView.setOnClickListener(null);
    rlEditpasswordView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
    rlKfView.setOnClickListener(null);
    rlKfView = null;
    rlTuiguangView.setOnClickListener(null);
    rlTuiguangView = null;
    rlDailiView.setOnClickListener(null);
    rlDailiView = null;
    rlBtexitView.setOnClickListener(null);
    rlBtexitView = null;
    tvGuanwangView.setOnClickListener(null);
    tvGuanwangView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
  }
}
