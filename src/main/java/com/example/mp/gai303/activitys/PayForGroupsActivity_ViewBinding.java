/*
 * Binds PayForGroupsActivity's five views by id and sends clicks on the back image and the pay
 * button to onViewClicked; unbind reverses this. Lookups throw if a required view is absent or has
 * the wrong type, and the exception names the field.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.UiThread;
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

public class PayForGroupsActivity_ViewBinding implements Unbinder {
  private PayForGroupsActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View imgBackClick;

  private View buttonClick;

  @UiThread
  public PayForGroupsActivity_ViewBinding(PayForGroupsActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForGroupsActivity_ViewBinding(final PayForGroupsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_pfg, "field 'imgBackPfg' and method 'onViewClicked'");
    target.imgBackPfg = Utils.castView(view, R.id.img_back_pfg, "field 'imgBackPfg'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitlePfg = Utils.findRequiredViewAsType(source, R.id.tv_title_pfg, "field 'tvTitlePfg'", TextView.class);
    target.rvRstcPfg = Utils.findRequiredViewAsType(source, R.id.rv_rstc_pfg, "field 'rvRstcPfg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_pfg, "field 'buttonPfg' and method 'onViewClicked'");
    target.buttonPfg = Utils.castView(view, R.id.button_pfg, "field 'buttonPfg'", Button.class);
    buttonClick = view;
    // Debounced like the back button, so quickly repeated taps on pay are not all forwarded to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNmslcode = Utils.findRequiredViewAsType(source, R.id.ed_nmslcode, "field 'edNmslcode'", EditText.class);
  }

  @Override
  public void unbind() {
    PayForGroupsActivity target = this.target;
    // Calling unbind twice throws; the fields are nulled so the activity's view references are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPfg = null;
    target.tvTitlePfg = null;
    target.rvRstcPfg = null;
    target.buttonPfg = null;
    target.edNmslcode = null;

    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    buttonClick.setOnClickListener(null);
    buttonClick = null;
  }
}
