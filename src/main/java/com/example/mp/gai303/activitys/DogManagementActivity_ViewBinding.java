/*
 * Binds DogManagementActivity's views by id into its fields and routes clicks on the back icon,
 * expiry label, confirm button and type label to onViewClicked. The grid and the type box are
 * bound without listeners. unbind nulls those fields and removes the listeners, and it may be
 * called only once.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class DogManagementActivity_ViewBinding implements Unbinder {
  private DogManagementActivity target;

  private View viewImgBackDm;

  private View viewTvDqsjDm;

  private View viewBtDm;

  private View viewTvZhlxDm;

  @UiThread
  public DogManagementActivity_ViewBinding(DogManagementActivity target) {
    // Uses the window's decor view as the root, so all six ids must be present in the content
    // layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DogManagementActivity_ViewBinding(final DogManagementActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout fails here, and the message names the field and
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_back_dm, "field 'imgBackDm' and method 'onViewClicked'");
    target.imgBackDm = Utils.castView(view, R.id.img_back_dm, "field 'imgBackDm'", ImageView.class);
    viewImgBackDm = view;
    // The debouncing listener drops a click that arrives right after another one, then passes the
    // view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dqsj_dm, "field 'tvDqsjDm' and method 'onViewClicked'");
    target.tvDqsjDm = Utils.castView(view, R.id.tv_dqsj_dm, "field 'tvDqsjDm'", TextView.class);
    viewTvDqsjDm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only cast and stored, since no click handler is tied to the grid.
    target.rvDm = Utils.findRequiredViewAsType(source, R.id.rv_dm, "field 'rvDm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_dm, "field 'btDm' and method 'onViewClicked'");
    target.btDm = Utils.castView(view, R.id.bt_dm, "field 'btDm'", Button.class);
    viewBtDm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhlx_dm, "field 'tvZhlxDm' and method 'onViewClicked'");
    target.tvZhlxDm = Utils.castView(view, R.id.tv_zhlx_dm, "field 'tvZhlxDm'", TextView.class);
    viewTvZhlxDm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLxkuang = Utils.findRequiredViewAsType(source, R.id.ll_lxkuang, "field 'llLxkuang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogManagementActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackDm = null;
    target.tvDqsjDm = null;
    target.rvDm = null;
    target.btDm = null;
    target.tvZhlxDm = null;
    target.llLxkuang = null;

    // Removing the listeners drops their references to the activity, and the view fields are then
    // cleared.
    viewImgBackDm.setOnClickListener(null);
    viewImgBackDm = null;
    viewTvDqsjDm.setOnClickListener(null);
    viewTvDqsjDm = null;
    viewBtDm.setOnClickListener(null);
    viewBtDm = null;
    viewTvZhlxDm.setOnClickListener(null);
    viewTvZhlxDm = null;
  }
}
