/*
 * Connects FourFragment to its inflated layout. The constructor assigns each bound field and
 * attaches a click listener to three views, each forwarding to the fragment's OnClick. unbind
 * reverses both, so the fragment no longer holds views. The constructor must run against the
 * fragment's root view before init touches the fields.
 */
package com.dranonor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonor.R;

public class FourFragment_ViewBinding implements Unbinder {
  private FourFragment target;

  /**
   * Keeps the like_dynamic view so unbind can remove its listener; the next two fields do the same
   * for setting and edit_info.
   */
  private View view2131230846;

  private View view2131230930;

  private View view2131230800;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type. Layout changes therefore fail at bind time rather than
    // later.
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.sex_ll = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sex_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.like_dynamic, "method 'OnClick'");
    view2131230846 = view;
    // DebouncingOnClickListener drops further clicks until it is re-enabled on the main thread, so
    // a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'OnClick'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "method 'OnClick'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FourFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_photo = null;
    target.name = null;
    target.age = null;
    target.address = null;
    target.signature = null;
    target.version = null;
    target.sex_ll = null;

    // Listeners are removed before the view references are dropped. The anonymous listeners
    // capture target, so leaving them would keep the fragment reachable from the views.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
  }
}
