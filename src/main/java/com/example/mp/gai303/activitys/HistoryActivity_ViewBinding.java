/*
 * Looks up HistoryActivity's back image, spinner, list and refresh layout in a root view and
 * assigns them to its fields, routing back-image clicks to onViewClicked. unbind clears those
 * fields and the click listener and can run only once.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View blackHistoryView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.black_history, "field 'blackHistory' and method 'onViewClicked'");
    target.blackHistory = Utils.castView(view, R.id.black_history, "field 'blackHistory'", ImageView.class);
    blackHistoryView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.spinnerCzHistory = Utils.findRequiredViewAsType(source, R.id.spinner_cz_history, "field 'spinnerCzHistory'", Spinner.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.refreshLayoutKj = Utils.findRequiredViewAsType(source, R.id.refreshLayout_kj, "field 'refreshLayoutKj'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackHistory = null;
    target.spinnerCzHistory = null;
    target.rvHistory = null;
    target.refreshLayoutKj = null;

    // Removing the listener stops the view from keeping the activity reachable.
    blackHistoryView.setOnClickListener(null);
    blackHistoryView = null;
  }
}
