/*
 * Finds ImgActivity's back layout and WebView in a root view, assigns them to its fields and sends
 * back-layout clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class ImgActivity_ViewBinding implements Unbinder {
  private ImgActivity target;

  private View llBackImgaView;

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgActivity_ViewBinding(final ImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_back_imga, "field 'llBackImga' and method 'onViewClicked'");
    target.llBackImga = Utils.castView(view, R.id.ll_back_imga, "field 'llBackImga'", LinearLayout.class);
    llBackImgaView = view;
    // Repeated rapid clicks are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webImga = Utils.findRequiredViewAsType(source, R.id.web_imga, "field 'webImga'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgActivity target = this.target;
    // target is cleared just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackImga = null;
    target.webImga = null;

    // Dropping the listener stops the view from keeping the activity reachable.
    llBackImgaView.setOnClickListener(null);
    llBackImgaView = null;
  }
}
