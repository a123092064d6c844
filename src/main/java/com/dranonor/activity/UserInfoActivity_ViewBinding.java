/*
 * Assigns the seven profile view fields of UserInfoActivity from one root view and nulls them
 * again on unbind. The no-root constructor uses the window's decor view, so it needs the content
 * view set first. The binding keeps the activity only until unbind, and calling unbind a second
 * time throws.
 */
package com.dranonor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonor.R;

/**
 * Binds the views of UserInfoActivity. Each lookup is required, so a missing id or a wrong view
 * type throws an exception that names the field.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view contains the whole layout, so every id below is searched across the full
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first one that fails stops the rest, so later fields stay
    // unset.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex_ll = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sex_ll'", LinearLayout.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after the binding drops its
    // reference.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With this reference null, a repeated unbind reaches the check above and throws.
    this.target = null;

    // Clearing the fields releases the views held by the activity.
    target.back = null;
    target.head_photo = null;
    target.name = null;
    target.sex_ll = null;
    target.age = null;
    target.address = null;
    target.signature = null;
  }
}
