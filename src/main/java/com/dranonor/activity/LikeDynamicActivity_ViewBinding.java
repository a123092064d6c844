/*
 * Assigns LikeDynamicActivity's recyclerView and back fields from views found by id, and clears
 * them again on unbind.
 */
package com.dranonor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonor.R;

public class LikeDynamicActivity_ViewBinding implements Unbinder {
  private LikeDynamicActivity target;

  @UiThread
  public LikeDynamicActivity_ViewBinding(LikeDynamicActivity target) {
    // Uses the window's decor view as the root for the lookups when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeDynamicActivity_ViewBinding(LikeDynamicActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeDynamicActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
  }
}
