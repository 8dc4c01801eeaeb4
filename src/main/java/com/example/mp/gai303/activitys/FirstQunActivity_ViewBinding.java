/*
 * Connects a FirstQunActivity to its layout when constructed and disconnects it in unbind, so each
 * binding is built once and unbound at most once. The constructor looks up five views by id and
 * stores each in the activity's field. It also keeps its own reference to each view and gives it a
 * listener that forwards the click to the activity's single onViewClicked(View), which has to tell
 * the views apart by id. unbind first clears the activity's fields, then removes the listeners
 * through the kept references.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

/**
 * Binds FirstQunActivity's four rows and its back image, and routes their clicks to
 * onViewClicked(View).
 */
public class FirstQunActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to refuse a second call.
   */
  private FirstQunActivity target;

  /**
   * These bare View references exist so unbind can still remove the listeners after the activity's
   * fields have been nulled.
   */
  private View rlSjqFqView;

  private View rlCyglFqView;

  private View rlZcyhFqView;

  private View rlQggFqView;

  private View blackPayView;

  @UiThread
  public FirstQunActivity_ViewBinding(FirstQunActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstQunActivity_ViewBinding(final FirstQunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, with this description in the
    // message; castView then fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_sjq_fq, "field 'rlSjqFq' and method 'onViewClicked'");
    target.rlSjqFq = Utils.castView(view, R.id.rl_sjq_fq, "field 'rlSjqFq'", RelativeLayout.class);
    rlSjqFqView = view;
    // DebouncingOnClickListener drops further clicks in the same frame across all its instances,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cygl_fq, "field 'rlCyglFq' and method 'onViewClicked'");
    target.rlCyglFq = Utils.castView(view, R.id.rl_cygl_fq, "field 'rlCyglFq'", RelativeLayout.class);
    rlCyglFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zcyh_fq, "field 'rlZcyhFq' and method 'onViewClicked'");
    target.rlZcyhFq = Utils.castView(view, R.id.rl_zcyh_fq, "field 'rlZcyhFq'", RelativeLayout.class);
    rlZcyhFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qgg_fq, "field 'rlQggFq' and method 'onViewClicked'");
    target.rlQggFq = Utils.castView(view, R.id.rl_qgg_fq, "field 'rlQggFq'", RelativeLayout.class);
    rlQggFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_pay_fq, "field 'blackPay' and method 'onViewClicked'");
    target.blackPay = Utils.castView(view, R.id.black_pay_fq, "field 'blackPay'", ImageView.class);
    blackPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstQunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSjqFq = null;
    target.rlCyglFq = null;
    target.rlZcyhFq = null;
    target.rlQggFq = null;
    target.blackPay = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    rlSjqFqView.setOnClickListener(null);
    rlSjqFqView = null;
    rlCyglFqView.setOnClickListener(null);
    rlCyglFqView = null;
    rlZcyhFqView.setOnClickListener(null);
    rlZcyhFqView = null;
    rlQggFqView.setOnClickListener(null);
    rlQggFqView = null;
    blackPayView.setOnClickListener(null);
    blackPayView = null;
  }
}
