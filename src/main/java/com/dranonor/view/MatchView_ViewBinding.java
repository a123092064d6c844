/*
 * Connects MatchView's six annotated fields to its child views: the constructor finds each id in a
 * source view and assigns it to the target's field, and unbind sets those fields back to null. The
 * binding keeps its target until unbind, which can succeed only once.
 */
package com.dranonor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonor.R;

public class MatchView_ViewBinding implements Unbinder {
  private MatchView target;

  @UiThread
  public MatchView_ViewBinding(MatchView target) {
    // With a single argument the target view itself is searched for the ids, which fits MatchView
    // inflating its layout into itself.
    this(target, target);
  }

  @UiThread
  public MatchView_ViewBinding(MatchView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here, and the
    // quoted field name goes into the error message.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.sex_ll = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sex_ll'", LinearLayout.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
    target.age = null;
    target.address = null;
    target.sex_ll = null;
    target.signature = null;
  }
}
