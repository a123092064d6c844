/*
 * Binds three required views in the activity's layout to click listeners that all forward to the
 * activity's single onClick handler, passing along the clicked view so the handler can tell them
 * apart. The views are kept in fields only so that unbind can detach their listeners and release
 * them along with the activity; unbind may be called just once.
 */
package com.dranonor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonor.R;

public class OneClickVerificationActivity_ViewBinding implements Unbinder {
  private OneClickVerificationActivity target;

  private View btnView;

  private View userAgreementView;

  private View privacyPolicyView;

  @UiThread
  public OneClickVerificationActivity_ViewBinding(OneClickVerificationActivity target) {
    // The decor view is the root of the whole window, so the id lookups search the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClickVerificationActivity_ViewBinding(final OneClickVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only labels the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    // The debouncing listener ignores rapid repeat clicks before handing the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared first, a second unbind call fails here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    btnView.setOnClickListener(null);
    btnView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
