/*
 * Fills ExceptionActivity's txtErrors field by looking up its view id under a root view. unbind
 * clears the field again.
 */
package com.welmerix.m.mobil_az.exception;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;

public class ExceptionActivity_ViewBinding implements Unbinder {
  private ExceptionActivity target;

  public ExceptionActivity_ViewBinding(ExceptionActivity target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionActivity_ViewBinding(ExceptionActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a TextView.
    target.txtErrors = Utils.findRequiredViewAsType(source, R.id.activity_exception_screen_textView, "field 'txtErrors'", TextView.class);
  }

  @Override
  public void unbind() {
    ExceptionActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtErrors = null;
  }
}
