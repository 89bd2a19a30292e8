/*
 * Looks up the three WelcomeScreenActivity views by id, in the window decor view or a given root,
 * and assigns them to the activity's fields. Construction fails if any view is missing or of
 * another type. unbind clears the fields and throws if called twice.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;

public class WelcomeScreenActivity_ViewBinding implements Unbinder {
  private WelcomeScreenActivity target;

  public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException naming the quoted field when the
    // id is absent.
    target.layOutTryAgain = Utils.findRequiredViewAsType(source, R.id.welcome_screen_re_login_layout, "field 'layOutTryAgain'", LinearLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.welcome_screen_reset_button, "field 'btnReset'", ButtonBold.class);
    target.btnTry = Utils.findRequiredViewAsType(source, R.id.welcome_screen_try_button, "field 'btnTry'", ButtonBold.class);
  }

  @Override
  public void unbind() {
    WelcomeScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layOutTryAgain = null;
    target.btnReset = null;
    target.btnTry = null;
  }
}
