/*
 * Wires MainActivity's four tab fields to views found by id, either under the window's decor view
 * or under a root the caller passes in, and clears them again on unbind. The binding holds the
 * activity only until unbind, which nulls its own reference and the four fields, so a second
 * unbind finds nothing to clear and throws.
 */
package com.dranonor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonor.R;

/**
 * Binds the four bottom tabs of MainActivity. All are required views.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view only finds the tabs after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not a TextView, and the
    // quoted field name appears in the message.
    target.tab_one = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tab_one'", TextView.class);
    target.tab_two = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tab_two'", TextView.class);
    target.tab_three = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tab_three'", TextView.class);
    target.tab_four = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'tab_four'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null reference here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_one = null;
    target.tab_two = null;
    target.tab_three = null;
    target.tab_four = null;
  }
}
