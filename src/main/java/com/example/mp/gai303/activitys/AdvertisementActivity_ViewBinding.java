/*
 * Assigns AdvertisementActivity's WebView field from its layout by id, failing with the field
 * description if the view is missing or is not a WebView. unbind nulls the field and may be called
 * only once.
 */
package com.example.mp.gai303.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.abWebview = Utils.findRequiredViewAsType(source, R.id.ab_webview, "field 'abWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abWebview = null;
  }
}
