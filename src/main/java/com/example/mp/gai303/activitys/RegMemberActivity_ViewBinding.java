/*
 * Binds the registration screen's views into RegMemberActivity's fields by id under a root view,
 * and gives four of them a DebouncingOnClickListener that calls target.onViewClicked with the
 * clicked view. Every lookup is required, so the constructor needs the layout to be set already.
 * unbind reverses the work by nulling the fields and removing the listeners, and it may run only
 * once.
 */
package com.example.mp.gai303.activitys;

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

public class RegMemberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; once it is null, the binding is spent.
   */
  private RegMemberActivity target;

  /**
   * Each click view is kept apart from the typed field, so unbind can still detach its listener
   * after the activity's field is nulled.
   */
  private View imgBackRmClickView;
  private View btRmClickView;
  private View edDqsjRmClickView;
  private View tvZhlxRmClickView;

  public RegMemberActivity_ViewBinding(RegMemberActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegMemberActivity_ViewBinding(final RegMemberActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws with this description when the id is absent, so a layout
    // missing a view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back_rm, "field 'imgBackRm' and method 'onViewClicked'");
    target.imgBackRm = Utils.castView(view, R.id.img_back_rm, "field 'imgBackRm'", ImageView.class);
    imgBackRmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share one handler and pass the view itself, so the activity
        // must tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.edYhmRm = Utils.findRequiredViewAsType(source, R.id.ed_yhm_rm, "field 'edYhmRm'", EditText.class);
    target.edMmRm = Utils.findRequiredViewAsType(source, R.id.ed_mm_rm, "field 'edMmRm'", EditText.class);
    target.edQrmmRm = Utils.findRequiredViewAsType(source, R.id.ed_qrmm_rm, "field 'edQrmmRm'", EditText.class);
    target.rvRm = Utils.findRequiredViewAsType(source, R.id.rv_rm, "field 'rvRm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_rm, "field 'btRm' and method 'onViewClicked'");
    target.btRm = Utils.castView(view, R.id.bt_rm, "field 'btRm'", Button.class);
    btRmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_dqsj_rm, "field 'edDqsjRm' and method 'onViewClicked'");
    target.edDqsjRm = Utils.castView(view, R.id.ed_dqsj_rm, "field 'edDqsjRm'", TextView.class);
    edDqsjRmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhlx_rm, "field 'tvZhlxRm' and method 'onViewClicked'");
    target.tvZhlxRm = Utils.castView(view, R.id.tv_zhlx_rm, "field 'tvZhlxRm'", TextView.class);
    tvZhlxRmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegMemberActivity target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackRm = null;
    target.edYhmRm = null;
    target.edMmRm = null;
    target.edQrmmRm = null;
    target.rvRm = null;
    target.btRm = null;
    target.edDqsjRm = null;
    target.tvZhlxRm = null;

    // Detaching the listeners drops the final target captured in the constructor from these views.
    imgBackRmClickView.setOnClickListener(null);
    imgBackRmClickView = null;
    btRmClickView.setOnClickListener(null);
    btRmClickView = null;
    edDqsjRmClickView.setOnClickListener(null);
    edDqsjRmClickView = null;
    tvZhlxRmClickView.setOnClickListener(null);
    tvZhlxRmClickView = null;
  }
}
