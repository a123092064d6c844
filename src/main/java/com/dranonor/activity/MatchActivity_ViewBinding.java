/*
 * Connects MatchActivity to its layout. view_rl is filled in, and the back, next and say-hi views
 * each get a click listener that passes the view to target.OnClick, which switches on its id.
 * unbind reverses all of it.
 */
package com.dranonor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonor.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  /**
   * These three fields keep the back, next and say-hi views, in that order, so unbind can take
   * their listeners off.
   */
  private View view2131230759;

  private View view2131230875;

  private View view2131230910;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    target.view_rl = Utils.findRequiredViewAsType(source, R.id.view_rl, "field 'view_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230759 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'OnClick'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.say_hi_btn, "method 'OnClick'");
    view2131230910 = view;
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
    MatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_rl = null;

    // The listeners hold target, so removing them stops the views from keeping the activity
    // reachable.
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
