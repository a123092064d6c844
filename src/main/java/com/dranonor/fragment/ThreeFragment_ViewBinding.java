/*
 * Assigns ThreeFragment's recyclerView from a root view that the caller supplies, and nulls it on
 * unbind. Only the two-argument constructor exists, so the root is always supplied.
 */
package com.dranonor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonor.R;

/**
 * Binds recyclerView to the view in source. unbind() clears it and throws if called twice.
 */
public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, throws with the quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the null check above makes any further unbind throw.
    this.target = null;

    target.recyclerView = null;
  }
}
