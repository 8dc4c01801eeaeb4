/*
 * Connects the views of PromotionCenterActivity's layout to that activity's fields and routes taps
 * on twelve of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by id, casts it, stores it on the activity, and for clickable views keeps a private
 * reference and attaches a debounced listener. unbind() later reverses this: it clears the
 * activity's view fields and detaches every listener it attached. It must be called at most once,
 * after construction, and the layout must already be set on the activity when construction runs.
 */
package com.example.mp.gai303.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

/**
 * Holds the bound activity until unbind(), which uses a null target to detect a second call.
 */
public class PromotionCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() clears it before touching any view.
   */
  private PromotionCenterActivity target;

  /**
   * Each of the twelve view fields keeps one clickable view so unbind() can remove its listener;
   * text-only views get no such field because nothing is attached to them.
   */
  private View view2131231014;

  private View view2131231167;

  private View view2131231152;

  private View view2131231166;

  private View view2131230787;

  private View view2131230814;

  private View view2131230815;

  private View view2131230818;

  private View view2131231170;

  private View view2131230793;

  private View view2131231173;

  private View view2131230808;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content is
   * reachable; getWindow() must already have its content set, or the required lookups fail.
   */
  public PromotionCenterActivity_ViewBinding(PromotionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionCenterActivity_ViewBinding(final PromotionCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method in this
    // description string when the id is absent, so a layout missing any of these ids fails at bind
    // time rather than with a later null dereference.
    view = Utils.findRequiredView(source, R.id.ll_back_pc, "field 'llBackPc' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the same kind of message
    // if the layout declares a different widget type for this id.
    target.llBackPc = Utils.castView(view, R.id.ll_back_pc, "field 'llBackPc'", LinearLayout.class);
    view2131231014 = view;
    // The debouncing listener drops a repeated tap that arrives before its re-enable has run on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same handler, which must tell them apart by v's id;
        // adding a clickable view means adding a case there too.
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener, so they need no
    // extra field here.
    target.tvYePc = Utils.findRequiredViewAsType(source, R.id.tv_ye_pc, "field 'tvYePc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wdtd_pc, "field 'rlWdtdPc' and method 'onViewClicked'");
    target.rlWdtdPc = Utils.castView(view, R.id.rl_wdtd_pc, "field 'rlWdtdPc'", RelativeLayout.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kstg_pc, "field 'rlKstgPc' and method 'onViewClicked'");
    target.rlKstgPc = Utils.castView(view, R.id.rl_kstg_pc, "field 'rlKstgPc'", RelativeLayout.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_txjl_pc, "field 'rlTxjlPc' and method 'onViewClicked'");
    target.rlTxjlPc = Utils.castView(view, R.id.rl_txjl_pc, "field 'rlTxjlPc'", RelativeLayout.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCodePc = Utils.findRequiredViewAsType(source, R.id.tv_code_pc, "field 'tvCodePc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_pc, "field 'btCopyPc' and method 'onViewClicked'");
    target.btCopyPc = Utils.castView(view, R.id.bt_copy_pc, "field 'btCopyPc'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tx_pc, "field 'btTxPc' and method 'onViewClicked'");
    target.btTxPc = Utils.castView(view, R.id.bt_tx_pc, "field 'btTxPc'", Button.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWxtuPc = Utils.findRequiredViewAsType(source, R.id.tv_wxtu_pc, "field 'tvWxtuPc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_wxtu_pc, "field 'btWxtuPc' and method 'onViewClicked'");
    target.btWxtuPc = Utils.castView(view, R.id.bt_wxtu_pc, "field 'btWxtuPc'", Button.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZfbtuPc = Utils.findRequiredViewAsType(source, R.id.tv_zfbtu_pc, "field 'tvZfbtuPc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_zfbtu_pc, "field 'btZfbtuPc' and method 'onViewClicked'");
    target.btZfbtuPc = Utils.castView(view, R.id.bt_zfbtu_pc, "field 'btZfbtuPc'", Button.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjjl_pc, "field 'rlYjjlPc' and method 'onViewClicked'");
    target.rlYjjlPc = Utils.castView(view, R.id.rl_yjjl_pc, "field 'rlYjjlPc'", RelativeLayout.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFucknamePc = Utils.findRequiredViewAsType(source, R.id.tv_fuckname_pc, "field 'tvFucknamePc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_fuckname_pc, "field 'btFucknamePc' and method 'onViewClicked'");
    target.btFucknamePc = Utils.castView(view, R.id.bt_fuckname_pc, "field 'btFucknamePc'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_suowa, "field 'btSuowa' and method 'onViewClicked'");
    target.btSuowa = Utils.castView(view, R.id.bt_suowa, "field 'btSuowa'", Button.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last; if this lookup throws, the earlier fields and listeners stay assigned because
    // construction stops partway.
    view = Utils.findRequiredView(source, R.id.rl_zyhlb_pc, "field 'rlZyhlbPc' and method 'onViewClicked'");
    target.rlZyhlbPc = Utils.castView(view, R.id.rl_zyhlb_pc, "field 'rlZyhlbPc'", RelativeLayout.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // cleared through the local.
    PromotionCenterActivity target = this.target;
    // A second unbind() call ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be reclaimed once the layout is gone; the
    // activity must not use them after this point.
    target.llBackPc = null;
    target.tvYePc = null;
    target.rlWdtdPc = null;
    target.rlKstgPc = null;
    target.rlTxjlPc = null;
    target.tvCodePc = null;
    target.btCopyPc = null;
    target.btTxPc = null;
    target.tvWxtuPc = null;
    target.btWxtuPc = null;
    target.tvZfbtuPc = null;
    target.btZfbtuPc = null;
    target.rlYjjlPc = null;
    target.tvFucknamePc = null;
    target.btFucknamePc = null;
    target.btSuowa = null;
    target.rlZyhlbPc = null;

    // Removing each listener drops its hidden reference to the activity, then the field is
    // cleared; all twelve views kept at construction are handled the same way.
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
