/*
 * Finds RecommendActivity's back control and recyclerView under a root view and assigns them to
 * the activity, then clears them on unbind. Between the two calls the binding keeps a reference to
 * the activity, and after unbind any further call throws.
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

/**
 * Resolves back and recyclerView from a view tree. Both are required views.
 */
public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // The decor view is the window's root, so this works only once the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception carrying the quoted field name when the id is
    // absent or the view type differs.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy above still points at the activity, so its fields can be cleared after this
    // reference is dropped.
    this.target = null;

    target.back = null;
    target.recyclerView = null;
  }
}
