/*
 * Connects the widgets of the postpone-class screen to fields of a PostponeClassActivity by
 * resource id. The two-argument constructor finds each view under a root view and stores it, cast
 * to its declared widget type, in the matching field of the activity. unbind later sets every one
 * of those fields to null. The only shared state is the stored target, which works as a one-shot
 * flag: binding sets it and unbinding clears it. Binding must happen after the activity's layout
 * is in place, and unbind may be called only once per instance.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Holds the bound activity until unbind, so that the same instance can clear the exact fields it
 * filled.
 */
public class PostponeClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind reads it to find the fields to
   * clear and to reject a second call.
   */
  private PostponeClassActivity target;

  public PostponeClassActivity_ViewBinding(PostponeClassActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found. If
    // this runs before the content view is set, the first lookup fails with an exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The caller chooses the root view, so lookups are limited to that subtree. Each lookup finds a
   * view by id and casts it to the given class. A missing id or a wrong type throws at once, and
   * the quoted field name is used in that error message, so the activity is never left with a
   * silently null field.
   */
  public PostponeClassActivity_ViewBinding(PostponeClassActivity target, View source) {
    this.target = target;

    // The lookups run in order and stop at the first failure. When one throws, the fields before
    // it stay set and the ones after it are never assigned.
    target.imgOpenMenu = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_nav_menu_imageView, "field 'imgOpenMenu'", ImageView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_class_appName_TextView, "field 'txtAppName'", TextViewAller.class);
    target.txtSendTicket = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_send_ticket_textView, "field 'txtSendTicket'", TextViewOpenSansSemiBold.class);
    target.txtMissedCall = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_missed_call_textView, "field 'txtMissedCall'", TextViewOpenSansSemiBold.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_change_time_textView, "field 'txtTime'", TextViewOpenSansSemiBold.class);
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_change_teacher_textView, "field 'txtTeacher'", TextViewOpenSansSemiBold.class);
    target.txtPostponeClass = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_postpone_class_textView, "field 'txtPostponeClass'", TextViewOpenSansSemiBold.class);
    target.txtRightsUsedTo = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_rights_used_to_textView, "field 'txtRightsUsedTo'", TextViewOpenSansSemiBold.class);
    target.txtRightsUsedToCount = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_rights_used_to_count_textView, "field 'txtRightsUsedToCount'", TextViewOpenSansRegular.class);
    target.txtRemaining = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_remaining_textView, "field 'txtRemaining'", TextViewOpenSansSemiBold.class);
    target.txtRemainingCount = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_remaining_count_textView, "field 'txtRemainingCount'", TextViewOpenSansRegular.class);
    target.txtLessonHour = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_lesson_hour_textView, "field 'txtLessonHour'", TextViewOpenSansSemiBold.class);
    target.txtLessonHourTime = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_lesson_hour_time_textView, "field 'txtLessonHourTime'", TextViewOpenSansRegular.class);
    target.txtFirstSentence = Utils.findRequiredViewAsType(source, R.id.postpone_activity_first_sentence_textView, "field 'txtFirstSentence'", TextViewOpenSansRegular.class);
    target.txtSecondSentence = Utils.findRequiredViewAsType(source, R.id.postpone_activity_second_sentence_textView, "field 'txtSecondSentence'", TextViewOpenSansRegular.class);
    target.txtThirdSentence = Utils.findRequiredViewAsType(source, R.id.postpone_activity_third_sentence_textView, "field 'txtThirdSentence'", TextViewOpenSansRegular.class);
    target.txtHowtoUsed = Utils.findRequiredViewAsType(source, R.id.postpone_activity_how_to_use_textView, "field 'txtHowtoUsed'", TextViewOpenSansSemiBold.class);
    target.layOutBtnSendTicket = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_buttons_send_ticket_layout, "field 'layOutBtnSendTicket'", LinearLayout.class);
    target.layOutBtnMissedCall = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_missed_call_layout, "field 'layOutBtnMissedCall'", LinearLayout.class);
    target.layOutBtnChangeTT = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_buttons_change_tt_layout, "field 'layOutBtnChangeTT'", LinearLayout.class);
    // The calendar is a third-party MaterialCalendarView, so the layout must declare that same
    // class at this id or the cast check fails.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.postpone_activity_screen_calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.txtSelectedDate = Utils.findRequiredViewAsType(source, R.id.postpone_activity_selected_date_textView, "field 'txtSelectedDate'", TextViewOpenSansBold.class);
    target.btnPostpone = Utils.findRequiredViewAsType(source, R.id.postpone_screen_postpone_button, "field 'btnPostpone'", ButtonBold.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.postpone_activity_scroll, "field 'scroll'", ScrollView.class);
    target.txtPostponeHistory = Utils.findRequiredViewAsType(source, R.id.postpone_activity_postpone_history_textView, "field 'txtPostponeHistory'", TextViewOpenSansSemiBold.class);
    // These three ids use a row-list prefix, yet they are looked up under the same root as the
    // screen's other views. They must therefore exist in the activity's view tree, and a view
    // present only inside list rows would not satisfy this lookup.
    target.txtSharp = Utils.findRequiredViewAsType(source, R.id.row_list_postpone_activity_sharp_textView, "field 'txtSharp'", TextViewOpenSansSemiBold.class);
    target.txtLessonDate = Utils.findRequiredViewAsType(source, R.id.row_list_postpone_activity_lesson_date_textView, "field 'txtLessonDate'", TextViewOpenSansSemiBold.class);
    target.txtDateListHeader = Utils.findRequiredViewAsType(source, R.id.row_list_postpone_activity_date_textView, "field 'txtDateListHeader'", TextViewOpenSansSemiBold.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.postpone_class_screen_navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.postpone_class_activity_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
    // Last lookup: when it succeeds, every field listed in unbind has been assigned.
    target.listView = Utils.findRequiredViewAsType(source, R.id.postpone_activity_listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    PostponeClassActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used before any field is touched.
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so the view
    // hierarchy can be released. Any activity code that reads these fields after unbind gets null.
    target.imgOpenMenu = null;
    target.txtAppName = null;
    target.txtSendTicket = null;
    target.txtMissedCall = null;
    target.txtTime = null;
    target.txtTeacher = null;
    target.txtPostponeClass = null;
    target.txtRightsUsedTo = null;
    target.txtRightsUsedToCount = null;
    target.txtRemaining = null;
    target.txtRemainingCount = null;
    target.txtLessonHour = null;
    target.txtLessonHourTime = null;
    target.txtFirstSentence = null;
    target.txtSecondSentence = null;
    target.txtThirdSentence = null;
    target.txtHowtoUsed = null;
    target.layOutBtnSendTicket = null;
    target.layOutBtnMissedCall = null;
    target.layOutBtnChangeTT = null;
    target.calendarView = null;
    target.txtSelectedDate = null;
    target.btnPostpone = null;
    target.scroll = null;
    target.txtPostponeHistory = null;
    target.txtSharp = null;
    target.txtLessonDate = null;
    target.txtDateListHeader = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.listView = null;
  }
}
