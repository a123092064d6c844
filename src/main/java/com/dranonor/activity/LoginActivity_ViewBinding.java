/*
 * Fills LoginActivity's seven view fields from the layout and clears them again on unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field name if the
 * id is missing or the view has a different type.
 */
package com.dranonor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
    target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register = null;
    target.phone_num = null;
    target.code = null;
    target.getCode = null;
    target.btn = null;
    target.privacy_policy = null;
    target.user_agreement = null;
  }
}
