/*
 * Connects seventeen PlanFragment fields to views in its layout and attaches a click listener to
 * seven of them. Each of those listeners forwards the clicked view to the same onViewClicked(View)
 * method. Several fields are named differently from their ids; for example, gmpContainer is found
 * by R.id.gmp. unbind reverses the work: it nulls every field, removes each listener and throws on
 * a second call.
 */
package com.example.mp.gai303.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  /**
   * Each clickable view is also held here, so unbind can clear its listener even after the
   * matching fragment field has been set to null.
   */
  private View imgHomeView;

  private View imgChawaView;

  private View llJhyView;

  private View multiSelectButtonView;

  private View btFuckcopyView;

  private View multiSelectConfirmButtonView;

  private View gougePfView;

  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handling use findRequiredViewAsType, which checks the id and casts in
    // one step.
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.rvKjh = Utils.findRequiredViewAsType(source, R.id.rv_kjh, "field 'rvKjh'", RecyclerView.class);
    target.dabiao = Utils.findRequiredViewAsType(source, R.id.dabiao, "field 'dabiao'", Spinner.class);
    target.xiaobiao = Utils.findRequiredViewAsType(source, R.id.xiaobiao, "field 'xiaobiao'", TextView.class);
    target.rvPlans = Utils.findRequiredViewAsType(source, R.id.rv_plans, "field 'rvPlans'", RecyclerView.class);
    // Clickable views take two steps: findRequiredView gets the view with a message naming both
    // the field and the method, then castView checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.img_home, "field 'imgHome' and method 'onViewClicked'");
    target.imgHome = Utils.castView(view, R.id.img_home, "field 'imgHome'", ImageView.class);
    imgHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the one shared onViewClicked receive which of the seven views was
        // clicked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chawa, "field 'imgChawa' and method 'onViewClicked'");
    target.imgChawa = Utils.castView(view, R.id.img_chawa, "field 'imgChawa'", ImageView.class);
    imgChawaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFuckbanner = Utils.findRequiredViewAsType(source, R.id.rl_fuckbanner, "field 'rlFuckbanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jhy, "field 'llJhy' and method 'onViewClicked'");
    target.llJhy = Utils.castView(view, R.id.ll_jhy, "field 'llJhy'", LinearLayout.class);
    llJhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nmsl, "field 'btNmsl' and method 'onViewClicked'");
    // The field multiSelectButton is filled from R.id.bt_nmsl, while the error messages use the
    // name 'btNmsl'.
    target.multiSelectButton = Utils.castView(view, R.id.bt_nmsl, "field 'btNmsl'", Button.class);
    multiSelectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fuckcopy, "field 'btFuckcopy' and method 'onViewClicked'");
    target.btFuckcopy = Utils.castView(view, R.id.bt_fuckcopy, "field 'btFuckcopy'", Button.class);
    btFuckcopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three fields likewise carry names unlike their ids R.id.gmp, R.id.nmsl and
    // R.id.hnmmlmp.
    target.gmpContainer = Utils.findRequiredViewAsType(source, R.id.gmp, "field 'gmp'", LinearLayout.class);
    target.multiSelectPanel = Utils.findRequiredViewAsType(source, R.id.nmsl, "field 'nmsl'", RelativeLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.hnmmlmp, "field 'hnmmlmp'", ScrollView.class);
    // The button found by R.id.dxnmmp goes to the same onViewClicked as the others.
    view = Utils.findRequiredView(source, R.id.dxnmmp, "field 'dxnmmp' and method 'onViewClicked'");
    target.multiSelectConfirmButton = Utils.castView(view, R.id.dxnmmp, "field 'dxnmmp'", Button.class);
    multiSelectConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edAnnmmp = Utils.findRequiredViewAsType(source, R.id.ed_annmmp, "field 'edAnnmmp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gouge_pf, "field 'gougePf' and method 'onViewClicked'");
    target.gougePf = Utils.castView(view, R.id.gouge_pf, "field 'gougePf'", ImageView.class);
    gougePfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    // Reading target and then nulling it first makes any later call fail here, before it touches
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views once unbind has run.
    target.tvDjs = null;
    target.rvKjh = null;
    target.dabiao = null;
    target.xiaobiao = null;
    target.rvPlans = null;
    target.imgHome = null;
    target.imgChawa = null;
    target.rlFuckbanner = null;
    target.llJhy = null;
    target.multiSelectButton = null;
    target.btFuckcopy = null;
    target.gmpContainer = null;
    target.multiSelectPanel = null;
    target.scrollContainer = null;
    target.multiSelectConfirmButton = null;
    target.edAnnmmp = null;
    target.gougePf = null;

    // Listeners are removed through the held views, not the fragment fields, because those fields
    // were nulled just above.
    imgHomeView.setOnClickListener(null);
    imgHomeView = null;
    imgChawaView.setOnClickListener(null);
    imgChawaView = null;
    llJhyView.setOnClickListener(null);
    llJhyView = null;
    multiSelectButtonView.setOnClickListener(null);
    multiSelectButtonView = null;
    btFuckcopyView.setOnClickListener(null);
    btFuckcopyView = null;
    multiSelectConfirmButtonView.setOnClickListener(null);
    multiSelectConfirmButtonView = null;
    gougePfView.setOnClickListener(null);
    gougePfView = null;
  }
}
