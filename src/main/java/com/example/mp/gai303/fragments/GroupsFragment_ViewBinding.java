/*
 * Wires a GroupsFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's field. It routes clicks on five buttons to the fragment's
 * onViewClicked(View), which receives the clicked view so it can tell the buttons apart. unbind()
 * reverses this: it nulls the fragment's view fields and detaches the click listeners, and it may
 * run only once per binding.
 */
package com.example.mp.gai303.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mp.gai303.R;

public class GroupsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private GroupsFragment target;

  /**
   * Each button view is kept here, apart from the fragment's field, so unbind() can still remove
   * its listener after the fragment's fields are nulled.
   */
  private View btSjqView;

  private View btZcxcyView;

  private View btPlscView;

  private View btPlglView;

  private View btQggView;

  public GroupsFragment_ViewBinding(final GroupsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing from the layout or the view has
    // another type, instead of leaving a null field behind.
    target.rvvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvvv, "field 'rvvvvv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_sjq, "field 'btSjq' and method 'onViewClicked'");
    target.btSjq = Utils.castView(view, R.id.bt_sjq, "field 'btSjq'", Button.class);
    btSjqView = view;
    // The debouncing listener collapses rapid repeat taps into one call, and all five buttons
    // forward to the same handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zcxcy, "field 'btZcxcy' and method 'onViewClicked'");
    target.btZcxcy = Utils.castView(view, R.id.bt_zcxcy, "field 'btZcxcy'", Button.class);
    btZcxcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQcy = Utils.findRequiredViewAsType(source, R.id.tv_qcy, "field 'tvQcy'", TextView.class);
    target.tvQpe = Utils.findRequiredViewAsType(source, R.id.tv_qpe, "field 'tvQpe'", TextView.class);
    target.tvGly = Utils.findRequiredViewAsType(source, R.id.tv_gly, "field 'tvGly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_plsc, "field 'btPlsc' and method 'onViewClicked'");
    target.btPlsc = Utils.castView(view, R.id.bt_plsc, "field 'btPlsc'", Button.class);
    btPlscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edQunss = Utils.findRequiredViewAsType(source, R.id.ed_qunss, "field 'edQunss'", EditText.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_qf, "field 'tvQf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_plgl, "field 'btPlgl' and method 'onViewClicked'");
    target.btPlgl = Utils.castView(view, R.id.bt_plgl, "field 'btPlgl'", Button.class);
    btPlglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qgg, "field 'btQgg' and method 'onViewClicked'");
    target.btQgg = Utils.castView(view, R.id.bt_qgg, "field 'btQgg'", Button.class);
    btQggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupsFragment target = this.target;
    // A second unbind() call throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvvvvv = null;
    target.btSjq = null;
    target.btZcxcy = null;
    target.tvQcy = null;
    target.tvQpe = null;
    target.tvGly = null;
    target.btPlsc = null;
    target.edQunss = null;
    target.tvQf = null;
    target.btPlgl = null;
    target.btQgg = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    btSjqView.setOnClickListener(null);
    btSjqView = null;
    btZcxcyView.setOnClickListener(null);
    btZcxcyView = null;
    btPlscView.setOnClickListener(null);
    btPlscView = null;
    btPlglView.setOnClickListener(null);
    btPlglView = null;
    btQggView.setOnClickListener(null);
    btQggView = null;
  }
}
