/*
 * Connects EditUserInfoActivity to its layout. Six display views are assigned to the activity's
 * fields, and seven clickable rows each get a listener that forwards the click to the activity's
 * OnClick, which tells them apart by view id. Each clickable view is also kept in its own field so
 * unbind can remove its listener later. unbind may run only once and undoes both kinds of binding.
 */
package com.dranonor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonor.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * One field per clickable row, filled in the constructor. unbind reads each one back to detach
   * its listener, so all of them must be set before unbind runs.
   */
  private View view2131230759;
  private View view2131230826;
  private View view2131230865;
  private View view2131230939;
  private View view2131230933;
  private View view2131230753;
  private View view2131230751;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Without an explicit source, views are searched for from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, stored in its field, then
    // given a listener.
    View view;
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain all seven rows even
    // though no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230759 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished, so a fast double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_photo_ll, "method 'OnClick'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_ll, "method 'OnClick'");
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_ll, "method 'OnClick'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "method 'OnClick'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_ll, "method 'OnClick'");
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'OnClick'");
    view2131230751 = view;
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
    EditUserInfoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_photo = null;
    target.name = null;
    target.signature = null;
    target.sex = null;
    target.age = null;
    target.address = null;

    // Listeners are set to null before the fields are dropped, so the rows stop holding anonymous
    // listeners that reference the activity.
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
  }
}
