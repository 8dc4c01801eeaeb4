/*
 * Binds SonUserActivity's back layout and RecyclerView into its fields and sends debounced clicks
 * on the back layout to onViewClicked, which finishes the activity. unbind clears the fields,
 * detaches the listener and refuses a second call.
 */
package com.example.mp.gai303.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class SonUserActivity_ViewBinding implements Unbinder {
  private SonUserActivity target;

  /**
   * Kept so unbind can remove the click listener from the back layout.
   */
  private View llBackSuaClickView;

  public SonUserActivity_ViewBinding(SonUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SonUserActivity_ViewBinding(final SonUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_sua, "field 'llBackSua' and method 'onViewClicked'");
    target.llBackSua = Utils.castView(view, R.id.ll_back_sua, "field 'llBackSua'", LinearLayout.class);
    llBackSuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvSua = Utils.findRequiredViewAsType(source, R.id.rv_sua, "field 'rvSua'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SonUserActivity target = this.target;
    // A repeated unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackSua = null;
    target.rvSua = null;

    llBackSuaClickView.setOnClickListener(null);
    llBackSuaClickView = null;
  }
}
