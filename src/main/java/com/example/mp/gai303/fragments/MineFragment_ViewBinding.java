/*
 * Connects MineFragment's view fields to the views in its inflated layout and sends clicks on four
 * of them to onViewClicked. The constructor looks up each id with ButterKnife's required-view
 * lookups and writes the typed result straight into the fragment's fields. It keeps the four
 * clickable views so unbind can detach their listeners. unbind, called from onDestroyView,
 * reverses all of this exactly once.
 */
package com.example.mp.gai303.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a repeated call is detected.
   */
  private MineFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners: view8e7 is lasttime, view8ef
   * rl_xgmm, view8ed rl_gywm and view8eb tc.
   */
  private View view8e7;

  private View view8ed;

  private View view8eb;

  private View view8ef;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time instead of showing up later as a
    // null.
    target.mineUsername = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'mineUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lasttime, "field 'lasttime' and method 'onViewClicked'");
    target.lasttime = Utils.castView(view, R.id.lasttime, "field 'lasttime'", TextView.class);
    view8e7 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap gives a single onViewClicked call; all four listeners share that handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xgmm, "field 'rlXgmm' and method 'onViewClicked'");
    target.rlXgmm = Utils.castView(view, R.id.rl_xgmm, "field 'rlXgmm'", RelativeLayout.class);
    view8ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gywm, "field 'rlGywm' and method 'onViewClicked'");
    target.rlGywm = Utils.castView(view, R.id.rl_gywm, "field 'rlGywm'", RelativeLayout.class);
    view8ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc, "field 'tc' and method 'onViewClicked'");
    target.tc = Utils.castView(view, R.id.tc, "field 'tc'", Button.class);
    view8eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get fields but no listeners here; rlKf's long-press listener is attached
    // later in MineFragment.init.
    target.tvKfqq = Utils.findRequiredViewAsType(source, R.id.tv_kfqq, "field 'tvKfqq'", TextView.class);
    target.rlKf = Utils.findRequiredViewAsType(source, R.id.rl_kf, "field 'rlKf'", RelativeLayout.class);
    target.kftitle = Utils.findRequiredViewAsType(source, R.id.kftitle, "field 'kftitle'", TextView.class);
    target.lastjifen = Utils.findRequiredViewAsType(source, R.id.lastjifen, "field 'lastjifen'", TextView.class);
    target.ocringSwitch = Utils.findRequiredViewAsType(source, R.id.ocring_switch, "field 'ocringSwitch'", Switch.class);
    target.imgNaoke = Utils.findRequiredViewAsType(source, R.id.img_naoke, "field 'imgNaoke'", ImageView.class);
    target.lastdianshu = Utils.findRequiredViewAsType(source, R.id.lastdianshu, "field 'lastdianshu'", TextView.class);
    target.nmslSwitch = Utils.findRequiredViewAsType(source, R.id.nmsl_switch, "field 'nmslSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails here instead of dereferencing
    // the already-nulled view8e7.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are destroyed; the null
    // checks in MineFragment's event and timer code rely on this.
    target.mineUsername = null;
    target.lasttime = null;
    target.rlXgmm = null;
    target.rlGywm = null;
    target.tc = null;
    target.tvKfqq = null;
    target.rlKf = null;
    target.kftitle = null;
    target.lastjifen = null;
    target.ocringSwitch = null;
    target.imgNaoke = null;
    target.lastdianshu = null;
    target.nmslSwitch = null;

    // Removing each listener drops its reference to the fragment that it captured through target.
    view8e7.setOnClickListener(null);
    view8e7 = null;
    view8ef.setOnClickListener(null);
    view8ef = null;
    view8ed.setOnClickListener(null);
    view8ed = null;
    view8eb.setOnClickListener(null);
    view8eb = null;
  }
}
