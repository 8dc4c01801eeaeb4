/*
 * Binds SetActivity's back image and two switches into its fields, and routes clicks on the back
 * image through a DebouncingOnClickListener to onViewClicked. unbind nulls the fields, detaches
 * that listener and throws if it is called twice.
 */
package com.example.mp.gai303.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Only the back image gets a click listener, so it is the one view kept for unbind to detach.
   */
  private View blackSetClickView;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black_set, "field 'blackSet' and method 'onViewClicked'");
    target.blackSet = Utils.castView(view, R.id.black_set, "field 'blackSet'", ImageView.class);
    blackSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.nmslSwitchSet = Utils.findRequiredViewAsType(source, R.id.nmsl_switch_set, "field 'nmslSwitchSet'", Switch.class);
    target.ocringSwitchSet = Utils.findRequiredViewAsType(source, R.id.ocring_switch_set, "field 'ocringSwitchSet'", Switch.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackSet = null;
    target.nmslSwitchSet = null;
    target.ocringSwitchSet = null;

    blackSetClickView.setOnClickListener(null);
    blackSetClickView = null;
  }
}
