/*
 * Connects each @BindView field of LoginActivity to its view by id and sets those fields back to
 * null on unbind.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.EditTextOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws an IllegalStateException that names the field from its third
   * argument when the id is absent or the view has another type.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.login_activity_screen_login_button, "field 'btnLogin'", ButtonBold.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.login_activity_screen_email_editText, "field 'editEmail'", EditTextOpenSansRegular.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.login_activity_screen_password_editText, "field 'editPassword'", EditTextOpenSansRegular.class);
    target.imgForgotPass = Utils.findRequiredViewAsType(source, R.id.login_activity_screen_access_account_imageView, "field 'imgForgotPass'", ImageView.class);
    target.textLoginYourAccount = Utils.findRequiredViewAsType(source, R.id.login_activity_screen_account_textView, "field 'textLoginYourAccount'", TextViewOpenSansRegular.class);
    target.txtCannotAccess = Utils.findRequiredViewAsType(source, R.id.login_activity_screen_cannotAccess_textView, "field 'txtCannotAccess'", TextViewOpenSansRegular.class);
    target.txtWelmeRix = Utils.findRequiredViewAsType(source, R.id.login_activity_screen_ko_textView, "field 'txtWelmeRix'", TextViewAller.class);
  }

  @Override
  public void unbind() {
    // target is set to null on the first call, so a second unbind throws; nulling the fields stops
    // the activity from holding its views.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.editEmail = null;
    target.editPassword = null;
    target.imgForgotPass = null;
    target.textLoginYourAccount = null;
    target.txtCannotAccess = null;
    target.txtWelmeRix = null;
  }
}
