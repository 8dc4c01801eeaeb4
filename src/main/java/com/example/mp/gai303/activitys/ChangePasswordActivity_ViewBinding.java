/*
 * Connects ChangePasswordActivity's fields to the views in its layout by id. The back image and
 * the confirm button both get debounced click listeners that call onViewClicked with the clicked
 * view, so its switch on the view id decides between closing the screen and sending the change.
 * Each lookup fails with the given description if the view is missing or has the wrong type.
 * unbind nulls every field, detaches both listeners and throws if it is called a second time.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the back image so that unbind can detach its listener.
   */
  private View view2131230962;

  /**
   * Holds the confirm button so that unbind can detach its listener.
   */
  private View view2131230827;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_changepassword, "field 'imgBackChangepassword' and method 'onViewClicked'");
    target.imgBackChangepassword = Utils.castView(view, R.id.img_back_changepassword, "field 'imgBackChangepassword'", ImageView.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, whose id the target's switch tests.
        target.onViewClicked(p0);
      }
    });
    // The three text fields are only assigned; they get no listeners.
    target.jmm = Utils.findRequiredViewAsType(source, R.id.jmm, "field 'jmm'", EditText.class);
    target.xmm = Utils.findRequiredViewAsType(source, R.id.xmm, "field 'xmm'", EditText.class);
    target.qrmm = Utils.findRequiredViewAsType(source, R.id.qrmm, "field 'qrmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_xiugaiqueren, "field 'buttonXiugaiqueren' and method 'onViewClicked'");
    target.buttonXiugaiqueren = Utils.castView(view, R.id.button_xiugaiqueren, "field 'buttonXiugaiqueren'", Button.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackChangepassword = null;
    target.jmm = null;
    target.xmm = null;
    target.qrmm = null;
    target.buttonXiugaiqueren = null;

    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
