/*
 * Wires each view field of ChangeTimeTeacherActivity to its widget in the activity's layout with
 * ButterKnife, and clears those fields again on unbind. The constructor looks up every id in one
 * source view and casts the result to the field's declared type, so the activity can use its
 * fields right after binding. unbind must run at most once, after which the activity no longer
 * holds any of these view references.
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
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;

/**
 * Holds the bound activity between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ChangeTimeTeacherActivity_ViewBinding implements Unbinder {
  private ChangeTimeTeacherActivity target;

  /**
   * When no root view is given, the window's decor view is used, so every lookup searches the
   * whole activity window; the content view must already be set or the lookups fail.
   */
  public ChangeTimeTeacherActivity_ViewBinding(ChangeTimeTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
   * class; ButterKnife raises an error that quotes the description string, such as "field
   * 'imgOpenMenu'", when the id is absent or the view has another type.
   */
  public ChangeTimeTeacherActivity_ViewBinding(ChangeTimeTeacherActivity target, View source) {
    this.target = target;

    target.imgOpenMenu = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_nav_menu_imageView, "field 'imgOpenMenu'", ImageView.class);
    target.txtChangeTimeTeacher = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_change_tt_textView, "field 'txtChangeTimeTeacher'", TextViewOpenSansSemiBold.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_class_appName_TextView, "field 'txtAppName'", TextViewAller.class);
    target.txtFirstRights = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_rights_first_textView, "field 'txtFirstRights'", TextViewOpenSansSemiBold.class);
    target.txtSecondRights = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_rights_seconds_textView, "field 'txtSecondRights'", TextViewOpenSansSemiBold.class);
    target.txtRightsCount = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_rights_count_textView, "field 'txtRightsCount'", TextViewOpenSansRegular.class);
    target.txtLessonHour = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_lesson_hour_textView, "field 'txtLessonHour'", TextViewOpenSansSemiBold.class);
    target.txtLessonHourTime = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_lesson_hour_time_textView, "field 'txtLessonHourTime'", TextViewOpenSansRegular.class);
    target.txtHowTo = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_how_to_use_textView, "field 'txtHowTo'", TextViewOpenSansSemiBold.class);
    target.txtFirstSentence = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_first_sentence_textView, "field 'txtFirstSentence'", TextViewOpenSansRegular.class);
    target.txtSecondSentence = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_second_sentence_textView, "field 'txtSecondSentence'", TextViewOpenSansRegular.class);
    target.txtThirdSentence = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_third_sentence_textView, "field 'txtThirdSentence'", TextViewOpenSansRegular.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_search_button, "field 'btnSearch'", ButtonBold.class);
    // txtTeacher and txtTime are searched in the same source tree as the others, so their row_list
    // ids must resolve to views inside this activity's hierarchy at bind time.
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.row_list_change_tt_activity_teacher_textView, "field 'txtTeacher'", TextViewOpenSansSemiBold.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.row_list_change_tt_activity_time_textView, "field 'txtTime'", TextViewOpenSansSemiBold.class);
    target.lstTimeTeacher = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_activity_listView, "field 'lstTimeTeacher'", ListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_scroll, "field 'scroll'", ScrollView.class);
    target.imgSendTickedOrange = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_activity_send_ticket_imageView, "field 'imgSendTickedOrange'", ImageView.class);
    target.imgSendTickedWhite = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_activity_send_ticket_white_imageView, "field 'imgSendTickedWhite'", ImageView.class);
    target.imgPostponeOrange = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_activity_postpone_imageView, "field 'imgPostponeOrange'", ImageView.class);
    target.imgPostponeWhite = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_activity_postpone_white_imageView, "field 'imgPostponeWhite'", ImageView.class);
    target.imgMissedCallOrange = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_activity_missed_call_imageView, "field 'imgMissedCallOrange'", ImageView.class);
    target.imgMissedCallWhite = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_missed_call_white_imageView, "field 'imgMissedCallWhite'", ImageView.class);
    target.txtSendTicketBtn = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_activity_send_ticket_textView, "field 'txtSendTicketBtn'", TextViewOpenSansSemiBold.class);
    target.txtPostponeBtn = Utils.findRequiredViewAsType(source, R.id.change_time_ticket_activity_postpone_textView, "field 'txtPostponeBtn'", TextViewOpenSansSemiBold.class);
    target.txtMissedCallBtn = Utils.findRequiredViewAsType(source, R.id.change_time_ticket_activity_missed_call_textView, "field 'txtMissedCallBtn'", TextViewOpenSansSemiBold.class);
    target.lynBtnSendTicket = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_buttons_send_ticket_layout, "field 'lynBtnSendTicket'", LinearLayout.class);
    target.lynBtnPostpone = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_buttons_postpone_layout, "field 'lynBtnPostpone'", LinearLayout.class);
    target.lynBtnMissedCall = Utils.findRequiredViewAsType(source, R.id.change_time_teacher_buttons_missed_call_layout, "field 'lynBtnMissedCall'", LinearLayout.class);
    target.txtLessonHourInterval = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_lesson_hour_interval_textView, "field 'txtLessonHourInterval'", TextViewOpenSansRegular.class);
    // The two spinners are bound as AppCompatSpinner, so the layout must inflate that class or a
    // subclass, or the cast check fails.
    target.spinnerStartHour = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_lesson_hour_start_spinner, "field 'spinnerStartHour'", AppCompatSpinner.class);
    target.spinnerFinishHour = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_lesson_hour_finish_spinner, "field 'spinnerFinishHour'", AppCompatSpinner.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.change_tt_screen_navigation_view, "field 'navigationView'", NavigationView.class);
    target.btnInstructor = Utils.findRequiredViewAsType(source, R.id.change_tt_activity_select_teacher_button, "field 'btnInstructor'", ButtonBold.class);
    // changeView uses findRequiredView rather than the typed lookup, so it is kept as a plain View
    // with no cast check.
    target.changeView = Utils.findRequiredView(source, R.id.change_time_teacher_bottom_list, "field 'changeView'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the view fields can still be
    // nulled through it.
    ChangeTimeTeacherActivity target = this.target;
    // A second unbind finds target already null and throws, which makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields are nulled, so even if a later step failed, the
    // binding would still count as cleared.
    this.target = null;

    // Every field set in the constructor is nulled here, which drops the activity's references to
    // its views; code that reads these fields after unbind gets null.
    target.imgOpenMenu = null;
    target.txtChangeTimeTeacher = null;
    target.txtAppName = null;
    target.txtFirstRights = null;
    target.txtSecondRights = null;
    target.txtRightsCount = null;
    target.txtLessonHour = null;
    target.txtLessonHourTime = null;
    target.txtHowTo = null;
    target.txtFirstSentence = null;
    target.txtSecondSentence = null;
    target.txtThirdSentence = null;
    target.btnSearch = null;
    target.txtTeacher = null;
    target.txtTime = null;
    target.lstTimeTeacher = null;
    target.scroll = null;
    target.imgSendTickedOrange = null;
    target.imgSendTickedWhite = null;
    target.imgPostponeOrange = null;
    target.imgPostponeWhite = null;
    target.imgMissedCallOrange = null;
    target.imgMissedCallWhite = null;
    target.txtSendTicketBtn = null;
    target.txtPostponeBtn = null;
    target.txtMissedCallBtn = null;
    target.lynBtnSendTicket = null;
    target.lynBtnPostpone = null;
    target.lynBtnMissedCall = null;
    target.txtLessonHourInterval = null;
    target.spinnerStartHour = null;
    target.spinnerFinishHour = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.btnInstructor = null;
    target.changeView = null;
  }
}
