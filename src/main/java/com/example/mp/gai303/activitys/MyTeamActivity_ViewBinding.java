/*
 * Binds MyTeamActivity's back view and RecyclerView by id and wires the back view's clicks to the
 * no-argument onViewClicked(), which finishes the activity. unbind clears both fields, removes the
 * listener, and throws if it is called a second time.
 */
package com.example.mp.gai303.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View llBackMtView;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_mt, "field 'llBackMt' and method 'onViewClicked'");
    target.llBackMt = Utils.castView(view, R.id.ll_back_mt, "field 'llBackMt'", LinearLayout.class);
    llBackMtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument and
        // only this one view reaches it.
        target.onViewClicked();
      }
    });
    // Bound without a listener and not remembered here, so unbind only nulls the field.
    target.rvMt = Utils.findRequiredViewAsType(source, R.id.rv_mt, "field 'rvMt'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackMt = null;
    target.rvMt = null;

    llBackMtView.setOnClickListener(null);
    llBackMtView = null;
  }
}
