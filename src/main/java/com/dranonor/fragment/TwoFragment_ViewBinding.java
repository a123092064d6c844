/*
 * ButterKnife binding for TwoFragment. The constructor finds the three annotated views in the
 * inflated layout and stores them into the fragment's fields. It also attaches debounced click
 * listeners to four views, and all of them forward to TwoFragment.OnClick. Each clicked view is
 * kept in a field so unbind can later detach its listener and drop every reference, after which
 * this binding cannot be used again.
 */
package com.dranonor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonor.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  private View view2131230873;

  private View view2131230900;

  private View view2131230874;

  private View view2131230901;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so a renamed
    // or removed view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.new_img, "field 'new_img' and method 'OnClick'");
    target.new_img = Utils.castView(view, R.id.new_img, "field 'new_img'", ImageView.class);
    view2131230873 = view;
    // DebouncingOnClickListener lets one click through and drops repeats that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_img, "field 'recommend_img' and method 'OnClick'");
    target.recommend_img = Utils.castView(view, R.id.recommend_img, "field 'recommend_img'", ImageView.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list gets no click listener, so no view field is kept for it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_img_rl, "method 'OnClick'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_img_rl, "method 'OnClick'");
    view2131230901 = view;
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
    TwoFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_img = null;
    target.recommend_img = null;
    target.recyclerView = null;

    // Clearing the listeners releases the anonymous listeners, which hold target.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
