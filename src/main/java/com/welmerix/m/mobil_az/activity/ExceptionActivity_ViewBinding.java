/*
 * Binds and clears ExceptionActivity's single text field; with no root view given, the lookup
 * searches the window's decor view.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;

public class ExceptionActivity_ViewBinding implements Unbinder {
  private ExceptionActivity target;

  public ExceptionActivity_ViewBinding(ExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionActivity_ViewBinding(ExceptionActivity target, View source) {
    this.target = target;

    target.txtErrors = Utils.findRequiredViewAsType(source, R.id.activity_exception_screen_textView, "field 'txtErrors'", TextView.class);
  }

  /**
   * Throws if called a second time, since the first call clears target before nulling txtErrors.
   */
  @Override
  public void unbind() {
    ExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtErrors = null;
  }
}
