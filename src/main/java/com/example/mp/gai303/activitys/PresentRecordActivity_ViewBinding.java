/*
 * Binds PresentRecordActivity's back layout, three text views and record list. Clicks on the back
 * layout go to onViewClicked(), which takes no view argument. unbind() nulls the fields, removes
 * the listener and throws if it is called twice.
 */
package com.example.mp.gai303.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class PresentRecordActivity_ViewBinding implements Unbinder {
  private PresentRecordActivity target;

  /**
   * Kept here because unbind() nulls target.llBackPr before it removes the listener.
   */
  private View viewLlBackPr;

  public PresentRecordActivity_ViewBinding(PresentRecordActivity target) {
    // Searches the decor view, so it relies on onCreate calling setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PresentRecordActivity_ViewBinding(final PresentRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_pr, "field 'llBackPr' and method 'onViewClicked'");
    target.llBackPr = Utils.castView(view, R.id.ll_back_pr, "field 'llBackPr'", LinearLayout.class);
    viewLlBackPr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvSqtxPr = Utils.findRequiredViewAsType(source, R.id.tv_sqtx_pr, "field 'tvSqtxPr'", TextView.class);
    target.tvLjtxPr = Utils.findRequiredViewAsType(source, R.id.tv_ljtx_pr, "field 'tvLjtxPr'", TextView.class);
    target.tvYjjePr = Utils.findRequiredViewAsType(source, R.id.tv_yjje_pr, "field 'tvYjjePr'", TextView.class);
    target.rvPr = Utils.findRequiredViewAsType(source, R.id.rv_pr, "field 'rvPr'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PresentRecordActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackPr = null;
    target.tvSqtxPr = null;
    target.tvLjtxPr = null;
    target.tvYjjePr = null;
    target.rvPr = null;

    viewLlBackPr.setOnClickListener(null);
    viewLlBackPr = null;
  }
}
