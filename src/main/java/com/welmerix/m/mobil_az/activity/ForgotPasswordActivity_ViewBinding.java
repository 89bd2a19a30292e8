/*
 * Binds ForgotPasswordActivity's five view fields to their layout widgets and clears them on
 * unbind, following the same pattern as the other binding classes.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.EditTextOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup casts to the custom component class the activity declares, so the layout must
   * inflate those exact classes or subclasses, or binding fails with the quoted field name.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.editSendEmail = Utils.findRequiredViewAsType(source, R.id.forgot_password_activity_screen_email_editText, "field 'editSendEmail'", EditTextOpenSansRegular.class);
    target.txtToSentPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password_activity_screen_info_password_send_textView, "field 'txtToSentPassword'", TextViewOpenSansRegular.class);
    target.txtPleaseCheckEmail = Utils.findRequiredViewAsType(source, R.id.forgot_password_activity_screen_please_check_textView, "field 'txtPleaseCheckEmail'", TextViewOpenSansRegular.class);
    target.txtWhatIsYourEmail = Utils.findRequiredViewAsType(source, R.id.forgot_password_activity_screen_what_email_textView, "field 'txtWhatIsYourEmail'", TextViewOpenSansSemiBold.class);
    target.btnSendMyPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password_activity_screen_send_password_button, "field 'btnSendMyPassword'", ButtonBold.class);
  }

  /**
   * Only the first call succeeds; clearing target first makes any later call throw, and the five
   * fields end up null.
   */
  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSendEmail = null;
    target.txtToSentPassword = null;
    target.txtPleaseCheckEmail = null;
    target.txtWhatIsYourEmail = null;
    target.btnSendMyPassword = null;
  }
}
