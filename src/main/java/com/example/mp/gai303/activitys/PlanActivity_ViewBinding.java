/*
 * Binds a PlanActivity's views to its fields, and sends clicks on ten of those views to the
 * activity's one onViewClicked(View), passing along the clicked view. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. Each lookup is
 * required: a missing id or a wrong view type throws, and this stops the constructor. The ten
 * click views are also stored in this object's own fields. unbind() nulls the activity's fields,
 * then uses those stored views to remove the listeners, and it may run only once.
 */
package com.example.mp.gai303.activitys;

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

public class PlanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and a second call uses that null to tell that
   * the bindings were already cleared.
   */
  private PlanActivity target;

  /**
   * Each of these ten fields holds the same view as its matching activity field. unbind() nulls
   * the activity fields before it removes the listeners, so it needs its own copies to reach them.
   */
  private View viewBtFuckcopy;

  private View viewBlackPlan;

  private View viewBtShoucang;

  private View viewBtTongjiPa;

  private View viewBtRnmcopy;

  private View viewLlJhyPa;

  private View viewBtSetPa;

  private View viewBtJian;

  private View viewBtJia;

  private View viewBtSurefuck;

  public PlanActivity_ViewBinding(PlanActivity target) {
    // Searches the whole window, so setContentView must have run first; otherwise every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, saved for
    // unbind(), then given a listener.
    View view;
    target.edAnnmmp = Utils.findRequiredViewAsType(source, R.id.ed_annmmp, "field 'edAnnmmp'", EditText.class);
    target.resultScroll = Utils.findRequiredViewAsType(source, R.id.hnmmlmp, "field 'hnmmlmp'", ScrollView.class);
    // The description string is used only in the exception message if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_fuckcopy, "field 'btFuckcopy' and method 'onViewClicked'");
    target.btFuckcopy = Utils.castView(view, R.id.bt_fuckcopy, "field 'btFuckcopy'", Button.class);
    viewBtFuckcopy = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here goes to this same method. The view argument is the only thing
        // that tells the activity which one was tapped.
        target.onViewClicked(v);
      }
    });
    target.spacerLayout = Utils.findRequiredViewAsType(source, R.id.gmp, "field 'gmp'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.nmsl, "field 'nmsl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.black_plan, "field 'blackPlan' and method 'onViewClicked'");
    target.blackPlan = Utils.castView(view, R.id.black_plan, "field 'blackPlan'", ImageView.class);
    viewBlackPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinnerGsqs = Utils.findRequiredViewAsType(source, R.id.spinner_gsqs, "field 'spinnerGsqs'", Spinner.class);
    target.xiaobiao2 = Utils.findRequiredViewAsType(source, R.id.xiaobiao2, "field 'xiaobiao2'", TextView.class);
    target.tvDjs2 = Utils.findRequiredViewAsType(source, R.id.tv_djs2, "field 'tvDjs2'", TextView.class);
    target.rvKjh2 = Utils.findRequiredViewAsType(source, R.id.rv_kjh2, "field 'rvKjh2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_shoucang, "field 'btShoucang' and method 'onViewClicked'");
    target.btShoucang = Utils.castView(view, R.id.bt_shoucang, "field 'btShoucang'", Button.class);
    viewBtShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinnerGuamapiGsqs = Utils.findRequiredViewAsType(source, R.id.spinner_guamapi_gsqs, "field 'spinnerGuamapiGsqs'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.bt_tongji_pa, "field 'btTongjiPa' and method 'onViewClicked'");
    target.btTongjiPa = Utils.castView(view, R.id.bt_tongji_pa, "field 'btTongjiPa'", Button.class);
    viewBtTongjiPa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHmp = Utils.findRequiredViewAsType(source, R.id.rv_hmp, "field 'rvHmp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_rnmcopy, "field 'btRnmcopy' and method 'onViewClicked'");
    target.btRnmcopy = Utils.castView(view, R.id.bt_rnmcopy, "field 'btRnmcopy'", Button.class);
    viewBtRnmcopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jhy_pa, "field 'llJhyPa' and method 'onViewClicked'");
    // A LinearLayout, not only buttons, gets the shared click handler.
    target.plannerPopupLayout = Utils.castView(view, R.id.ll_jhy_pa, "field 'llJhyPa'", LinearLayout.class);
    viewLlJhyPa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_set_pa, "field 'btSetPa' and method 'onViewClicked'");
    target.btSetPa = Utils.castView(view, R.id.bt_set_pa, "field 'btSetPa'", Button.class);
    viewBtSetPa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jian, "field 'btJian' and method 'onViewClicked'");
    target.btJian = Utils.castView(view, R.id.bt_jian, "field 'btJian'", Button.class);
    viewBtJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDaxiao = Utils.findRequiredViewAsType(source, R.id.tv_daxiao, "field 'tvDaxiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_jia, "field 'btJia' and method 'onViewClicked'");
    target.btJia = Utils.castView(view, R.id.bt_jia, "field 'btJia'", Button.class);
    viewBtJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlChouhai = Utils.findRequiredViewAsType(source, R.id.rl_chouhai, "field 'rlChouhai'", RelativeLayout.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    // Last binding. If any lookup above throws, fields assigned before it stay set and no later
    // ones are bound.
    view = Utils.findRequiredView(source, R.id.bt_surefuck, "field 'btSurefuck' and method 'onViewClicked'");
    target.btSurefuck = Utils.castView(view, R.id.bt_surefuck, "field 'btSurefuck'", Button.class);
    viewBtSurefuck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared at once, before the fields are
    // nulled.
    PlanActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so nothing uses them after unbinding.
    target.edAnnmmp = null;
    target.resultScroll = null;
    target.btFuckcopy = null;
    target.spacerLayout = null;
    target.contentLayout = null;
    target.blackPlan = null;
    target.spinnerGsqs = null;
    target.xiaobiao2 = null;
    target.tvDjs2 = null;
    target.rvKjh2 = null;
    target.btShoucang = null;
    target.spinnerGuamapiGsqs = null;
    target.btTongjiPa = null;
    target.rvHmp = null;
    target.btRnmcopy = null;
    target.plannerPopupLayout = null;
    target.btSetPa = null;
    target.btJian = null;
    target.tvDaxiao = null;
    target.btJia = null;
    target.rlChouhai = null;
    target.rvColor = null;
    target.btSurefuck = null;

    // The listeners are removed through the saved views, because the activity fields were just
    // nulled. The anonymous listeners capture the activity, so clearing them also drops those
    // references.
    viewBtFuckcopy.setOnClickListener(null);
    viewBtFuckcopy = null;
    viewBlackPlan.setOnClickListener(null);
    viewBlackPlan = null;
    viewBtShoucang.setOnClickListener(null);
    viewBtShoucang = null;
    viewBtTongjiPa.setOnClickListener(null);
    viewBtTongjiPa = null;
    viewBtRnmcopy.setOnClickListener(null);
    viewBtRnmcopy = null;
    viewLlJhyPa.setOnClickListener(null);
    viewLlJhyPa = null;
    viewBtSetPa.setOnClickListener(null);
    viewBtSetPa = null;
    viewBtJian.setOnClickListener(null);
    viewBtJian = null;
    viewBtJia.setOnClickListener(null);
    viewBtJia = null;
    viewBtSurefuck.setOnClickListener(null);
    viewBtSurefuck = null;
  }
}
