/*
 * Binds FirstActivity's button field and sends its clicks to onViewClicked. unbind clears the
 * field and the listener and may be called only once.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class FirstActivity_ViewBinding implements Unbinder {
  private FirstActivity target;

  private View viewButtonFirst;

  @UiThread
  public FirstActivity_ViewBinding(FirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstActivity_ViewBinding(final FirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_first, "field 'buttonFirst' and method 'onViewClicked'");
    target.buttonFirst = Utils.castView(view, R.id.button_first, "field 'buttonFirst'", Button.class);
    viewButtonFirst = view;
    // Debounced, so a rapid second tap does not start LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstActivity target = this.target;
    // Throws on a repeated call because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonFirst = null;

    viewButtonFirst.setOnClickListener(null);
    viewButtonFirst = null;
  }
}
