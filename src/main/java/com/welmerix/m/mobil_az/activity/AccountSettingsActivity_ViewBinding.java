/*
 * Binds the account settings screen's views to fields of the activity and later clears them. A
 * constructor looks up each view by resource id in a view tree, casts it to the field's declared
 * type and stores it straight into the activity. Unbind then sets every one of those fields back
 * to null. The binding's only state is its activity reference, which also records whether unbind
 * has already run. Bind first, then call unbind at most once; views read after unbind are null.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.EditTextOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the two-argument constructor and nulled by unbind; a null here means the bindings are
     * gone, and a later unbind call throws.
     */
    private AccountSettingsActivity target;

    /**
     * Searches the activity's whole window, starting at its decor view, so the layout must already
     * be set on the activity before this runs, or the required lookups fail.
     */
    public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each assignment writes directly to a field of the activity, so those fields cannot be
     * private and must keep the names and types used here. Every lookup is required. A missing id,
     * or a view whose class does not match, stops construction with an exception whose message
     * carries the quoted field description. Fields bound before that point stay set.
     */
    public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target, View source) {
        this.target = target;

        // The source view may be any ancestor of these views; passing a smaller subtree than the
        // full screen turns any id outside it into a failure.
        target.imgOpenMenu = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_nav_menu_imageView, "field 'imgOpenMenu'", ImageView.class);
        target.txtAppName = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_class_appName_TextView, "field 'txtAppName'", TextViewAller.class);
        target.txtAccountSettings = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_account_settings_textView, "field 'txtAccountSettings'", TextViewOpenSansSemiBold.class);
        target.txtReference = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_reference_textView, "field 'txtReference'", TextViewOpenSansSemiBold.class);
        target.txtChangePassword = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_change_pass_textView, "field 'txtChangePassword'", TextViewOpenSansSemiBold.class);
        target.txtChangeInfo = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_change_information_textView, "field 'txtChangeInfo'", TextViewOpenSansSemiBold.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_apply_button, "field 'btnApply'", ButtonBold.class);
        target.btnChangePass = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_change_my_password_button, "field 'btnChangePass'", ButtonBold.class);
        target.txtReferenceNo = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_reference_no_textView, "field 'txtReferenceNo'", TextViewOpenSansRegular.class);
        target.edtOldPass = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_screen_old_password_editText, "field 'edtOldPass'", EditTextOpenSansRegular.class);
        target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_screen_new_password_editText, "field 'edtNewPass'", EditTextOpenSansRegular.class);
        target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_screen_confirm_password_editText, "field 'edtConfirmPass'", EditTextOpenSansRegular.class);
        target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_birthDate_textView, "field 'txtBirthDate'", TextViewOpenSansSemiBold.class);
        target.txtGender = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_gender_textView, "field 'txtGender'", TextViewOpenSansSemiBold.class);
        target.txtMarital = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_marital_textView, "field 'txtMarital'", TextViewOpenSansSemiBold.class);
        // The five spinners are only located here; this class sets no adapters or listeners on
        // them.
        target.spinDay = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_day_spinner, "field 'spinDay'", AppCompatSpinner.class);
        target.spinMonth = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_month_spinner, "field 'spinMonth'", AppCompatSpinner.class);
        target.spinYear = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_year_spinner, "field 'spinYear'", AppCompatSpinner.class);
        target.spinGender = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_gender_spinner, "field 'spinGender'", AppCompatSpinner.class);
        target.spinMaritalS = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_marital_spinner, "field 'spinMaritalS'", AppCompatSpinner.class);
        target.txtSlashDay = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_day_after_slash_textView, "field 'txtSlashDay'", TextViewOpenSansSemiBold.class);
        target.txtSlashMon = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_month_after_slash_textView, "field 'txtSlashMon'", TextViewOpenSansSemiBold.class);
        target.txtSendTicket = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_send_ticket_textView, "field 'txtSendTicket'", TextViewOpenSansSemiBold.class);
        target.txtPostpone = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_postpone_textView, "field 'txtPostpone'", TextViewOpenSansSemiBold.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_change_time_textView, "field 'txtTime'", TextViewOpenSansSemiBold.class);
        target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_change_teacher_textView, "field 'txtTeacher'", TextViewOpenSansSemiBold.class);
        target.txtMissedCall = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_missed_call_textView, "field 'txtMissedCall'", TextViewOpenSansSemiBold.class);
        // These are cast to LinearLayout, so changing the view class behind these ids would make
        // binding fail at construction.
        target.layoutOpenSendTicket = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_buttons_send_ticket_layout, "field 'layoutOpenSendTicket'", LinearLayout.class);
        target.layoutOpenPostpone = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_postpone_layout, "field 'layoutOpenPostpone'", LinearLayout.class);
        target.layoutOpenMissedCall = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_missed_call_layout, "field 'layoutOpenMissedCall'", LinearLayout.class);
        target.layoutOpenChangeTimeTeach = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_buttons_change_tt_layout, "field 'layoutOpenChangeTimeTeach'", LinearLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.account_settings_screen_navigation_view, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.account_settings_activity_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
    }

    /**
     * Releases every view reference so the activity no longer holds its views once unbound; it
     * succeeds only once per binding.
     */
    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still
        // reaches the activity.
        AccountSettingsActivity target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so any later call trips the guard above.
        this.target = null;

        // These lines mirror the constructor's assignments one for one. A view added there needs
        // its own null here, or the activity keeps that view after unbinding.
        target.imgOpenMenu = null;
        target.txtAppName = null;
        target.txtAccountSettings = null;
        target.txtReference = null;
        target.txtChangePassword = null;
        target.txtChangeInfo = null;
        target.btnApply = null;
        target.btnChangePass = null;
        target.txtReferenceNo = null;
        target.edtOldPass = null;
        target.edtNewPass = null;
        target.edtConfirmPass = null;
        target.txtBirthDate = null;
        target.txtGender = null;
        target.txtMarital = null;
        target.spinDay = null;
        target.spinMonth = null;
        target.spinYear = null;
        target.spinGender = null;
        target.spinMaritalS = null;
        target.txtSlashDay = null;
        target.txtSlashMon = null;
        target.txtSendTicket = null;
        target.txtPostpone = null;
        target.txtTime = null;
        target.txtTeacher = null;
        target.txtMissedCall = null;
        target.layoutOpenSendTicket = null;
        target.layoutOpenPostpone = null;
        target.layoutOpenMissedCall = null;
        target.layoutOpenChangeTimeTeach = null;
        // The drawer and its navigation view are dropped like the rest; each line only removes a
        // reference, so the order of these assignments has no effect.
        target.navigationView = null;
        target.drawerLayout = null;
    }
}
