/*
 * Binds the views of the QunActivity layout to the activity's fields and sends clicks on five
 * buttons to the activity's onViewClicked, which tells them apart by view id. The constructor
 * looks up each view by id under a source view, casts it to the field's type and keeps each
 * clickable view in its own private field. unbind later nulls every bound field and removes the
 * five listeners. It must run at most once, because it clears the target reference first and
 * throws if it finds it already cleared.
 */
package com.example.mp.gai303.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class QunActivity_ViewBinding implements Unbinder {
  private QunActivity target;

  /**
   * Keeps the bt_sjq view so unbind can remove its listener; each view field below does the same
   * for one other button.
   */
  private View view2131230807;

  private View view2131230817;

  private View view2131230801;

  private View view2131230800;

  private View view2131230802;

  /**
   * Searches under the window's decor view, so every bound id must exist in the activity's
   * content.
   */
  public QunActivity_ViewBinding(QunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QunActivity_ViewBinding(final QunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another class, so layout edits must keep these ids and types.
    target.rvvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvvv, "field 'rvvvvv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_sjq, "field 'btSjq' and method 'onViewClicked'");
    target.btSjq = Utils.castView(view, R.id.bt_sjq, "field 'btSjq'", Button.class);
    view2131230807 = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zcxcy, "field 'btZcxcy' and method 'onViewClicked'");
    target.btZcxcy = Utils.castView(view, R.id.bt_zcxcy, "field 'btZcxcy'", Button.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQcy = Utils.findRequiredViewAsType(source, R.id.tv_qcy, "field 'tvQcy'", TextView.class);
    target.tvQpe = Utils.findRequiredViewAsType(source, R.id.tv_qpe, "field 'tvQpe'", TextView.class);
    target.tvGly = Utils.findRequiredViewAsType(source, R.id.tv_gly, "field 'tvGly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_plsc, "field 'btPlsc' and method 'onViewClicked'");
    target.btPlsc = Utils.castView(view, R.id.bt_plsc, "field 'btPlsc'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQunss = Utils.findRequiredViewAsType(source, R.id.ed_qunss, "field 'edQunss'", EditText.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_qf, "field 'tvQf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_plgl, "field 'btPlgl' and method 'onViewClicked'");
    target.btPlgl = Utils.castView(view, R.id.bt_plgl, "field 'btPlgl'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qgg, "field 'btQgg' and method 'onViewClicked'");
    target.btQgg = Utils.castView(view, R.id.bt_qgg, "field 'btQgg'", Button.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QunActivity target = this.target;
    // Nulling target before the fields turns a second unbind into an exception instead of a second
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvvvvv = null;
    target.btSjq = null;
    target.btZcxcy = null;
    target.tvQcy = null;
    target.tvQpe = null;
    target.tvGly = null;
    target.btPlsc = null;
    target.edQunss = null;
    target.tvQf = null;
    target.btPlgl = null;
    target.btQgg = null;

    // The anonymous listeners capture the final target, so removing them drops the views'
    // reference to the activity.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
  }
}
