/*
 * Connects AddCZActivity's fields to the views in its layout by id and routes clicks on the back
 * view to onViewClicked. The lookup fails with the given description when a required view is
 * missing or has the wrong type. unbind clears the fields and the click listener and can be called
 * only once.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class AddCZActivity_ViewBinding implements Unbinder {
  private AddCZActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131231004;

  @UiThread
  public AddCZActivity_ViewBinding(AddCZActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCZActivity_ViewBinding(final AddCZActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231004 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabAddcz = Utils.findRequiredViewAsType(source, R.id.tab_addcz, "field 'tabAddcz'", TabLayout.class);
    target.rvAddcz = Utils.findRequiredViewAsType(source, R.id.rv_addcz, "field 'rvAddcz'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCZActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tabAddcz = null;
    target.rvAddcz = null;

    view2131231004.setOnClickListener(null);
    view2131231004 = null;
  }
}
