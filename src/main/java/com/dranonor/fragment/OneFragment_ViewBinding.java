/*
 * Assigns OneFragment's say_hi_btn from the inflated layout and clears it again on unbind. A
 * missing or mistyped say_hi_btn view throws an IllegalStateException here.
 */
package com.dranonor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonor.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  @UiThread
  public OneFragment_ViewBinding(OneFragment target, View source) {
    this.target = target;

    target.say_hi_btn = Utils.findRequiredViewAsType(source, R.id.say_hi_btn, "field 'say_hi_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragment target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.say_hi_btn = null;
  }
}
