/*
 * Connects each view field of a SendTicketActivity to the widget with the matching id in a given
 * view tree, and later clears those fields again. A binding is built from either the activity's
 * window decor view or an explicit root. Every lookup runs in the constructor, so one absent or
 * mistyped widget stops construction. unbind may be called only once; it drops the link to the
 * activity and sets every bound field back to null.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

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

public class SendTicketActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind and null
   * afterwards, which is how a second unbind is detected.
   */
  private SendTicketActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups below will fail.
   */
  public SendTicketActivity_ViewBinding(SendTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, which therefore must not be private.
   */
  public SendTicketActivity_ViewBinding(SendTicketActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. Through
    // ButterKnife, a missing view or a view of another type raises IllegalStateException, and the
    // quoted field name appears in that message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.send_ticket_scrollView, "field 'scrollView'", ScrollView.class);
    target.imgMenuView = Utils.findRequiredViewAsType(source, R.id.send_ticket_class_activity_nav_menu_imageView, "field 'imgMenuView'", ImageView.class);
    target.lstview = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_listView, "field 'lstview'", ListView.class);
    target.txtWelmeRix = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_class_appName_TextView, "field 'txtWelmeRix'", TextViewAller.class);
    target.txtSendTicket = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_send_a_ticket_textView, "field 'txtSendTicket'", TextViewOpenSansSemiBold.class);
    target.txtSelectDep = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_select_department_textView, "field 'txtSelectDep'", TextViewOpenSansRegular.class);
    target.txtTicketHistory = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_ticket_history_textView, "field 'txtTicketHistory'", TextViewOpenSansSemiBold.class);
    // These ids carry a row_list prefix but are searched in the same source tree, so the views
    // holding them must already be in the activity's hierarchy when binding runs.
    target.txtlistHeaderDate = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_activity_date_textView, "field 'txtlistHeaderDate'", TextViewOpenSansSemiBold.class);
    target.txtListHeaderSubject = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_activity_subject_textView, "field 'txtListHeaderSubject'", TextViewOpenSansSemiBold.class);
    target.txtListHeaderAnswer = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_activity_answer_textView, "field 'txtListHeaderAnswer'", TextViewOpenSansSemiBold.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.send_ticket_screen_send_button, "field 'btnSend'", ButtonBold.class);
    // Each of the three options binds two image views and a text view here, with its enclosing
    // LinearLayout bound further down. Every id must keep its listed type, or construction fails.
    target.imgChangeGrayTT = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_change_tt_white_imageView, "field 'imgChangeGrayTT'", ImageView.class);
    target.imgChangeTT = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_change_tt_imageView, "field 'imgChangeTT'", ImageView.class);
    target.txtChangeTime = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_change_time_textView, "field 'txtChangeTime'", TextViewOpenSansSemiBold.class);
    target.txtChangeTeacher = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_change_teacher_textView, "field 'txtChangeTeacher'", TextViewOpenSansSemiBold.class);
    target.imgPostPoneGray = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_postpone_white_imageView, "field 'imgPostPoneGray'", ImageView.class);
    target.imgPostPone = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_postpone_imageView, "field 'imgPostPone'", ImageView.class);
    target.txtPostpone = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_postpone_textView, "field 'txtPostpone'", TextViewOpenSansSemiBold.class);
    target.imgMissedGrayCall = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_missed_call_white_imageView, "field 'imgMissedGrayCall'", ImageView.class);
    target.imgMissedCall = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_missed_call_imageView, "field 'imgMissedCall'", ImageView.class);
    target.txtMissedCall = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_missed_call_textView, "field 'txtMissedCall'", TextViewOpenSansSemiBold.class);
    target.layoutbuttonPostpone = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_buttons_postpone_layout, "field 'layoutbuttonPostpone'", LinearLayout.class);
    target.layoutbuttonMissedCall = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_missed_call_layout, "field 'layoutbuttonMissedCall'", LinearLayout.class);
    target.layoutbuttonChangeTT = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_buttons_change_tt_layout, "field 'layoutbuttonChangeTT'", LinearLayout.class);
    target.edtPrompt = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_send_editText, "field 'edtPrompt'", EditTextOpenSansRegular.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_screen_navigation_view, "field 'navigationView'", NavigationView.class);
    // The spinner is bound as AppCompatSpinner, so the widget in the layout must be that class or
    // a subclass for the cast to succeed.
    target.selectDepartment = Utils.findRequiredViewAsType(source, R.id.send_ticket_activity_spinner, "field 'selectDepartment'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below can still
    // reach the activity after this binding has let go of it.
    SendTicketActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, and the two lists must stay in step.
    // A field added to only one of them would leave either an unbound field or a view still
    // referenced by the activity.
    target.scrollView = null;
    target.imgMenuView = null;
    target.lstview = null;
    target.txtWelmeRix = null;
    target.txtSendTicket = null;
    target.txtSelectDep = null;
    target.txtTicketHistory = null;
    target.txtlistHeaderDate = null;
    target.txtListHeaderSubject = null;
    target.txtListHeaderAnswer = null;
    target.btnSend = null;
    target.imgChangeGrayTT = null;
    target.imgChangeTT = null;
    target.txtChangeTime = null;
    target.txtChangeTeacher = null;
    target.imgPostPoneGray = null;
    target.imgPostPone = null;
    target.txtPostpone = null;
    target.imgMissedGrayCall = null;
    target.imgMissedCall = null;
    target.txtMissedCall = null;
    target.layoutbuttonPostpone = null;
    target.layoutbuttonMissedCall = null;
    target.layoutbuttonChangeTT = null;
    target.edtPrompt = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.selectDepartment = null;
  }
}
