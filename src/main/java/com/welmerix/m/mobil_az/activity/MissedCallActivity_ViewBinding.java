/*
 * Connects each view of the missed-call screen to its field in MissedCallActivity by id, from the
 * header and instruction texts, the button layouts, spinners, list and pop-up layouts to the
 * navigation drawer. unbind sets every one of those fields back to null. Every lookup is required,
 * so the constructor throws if any id is absent from the view tree it is given.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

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

public class MissedCallActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null and uses that as its guard
   * against a second call.
   */
  private MissedCallActivity target;

  /**
   * Searches the decor view, so setContentView must have run before this constructor is called.
   */
  public MissedCallActivity_ViewBinding(MissedCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled one by one in this order, and an exception on any lookup leaves the earlier
   * fields set and the rest untouched.
   */
  public MissedCallActivity_ViewBinding(MissedCallActivity target, View source) {
    this.target = target;

    // The third argument only names the field in the exception message; the last one is the type
    // the found view is cast to.
    target.imgOpenMenuMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_nav_menu_imageView, "field 'imgOpenMenuMC'", ImageView.class);
    target.txtAppNameMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_class_appName_TextView, "field 'txtAppNameMC'", TextViewAller.class);
    target.txtSendTicketMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_send_ticket_textView, "field 'txtSendTicketMC'", TextViewOpenSansSemiBold.class);
    target.txtPostponeMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_postpone_textView, "field 'txtPostponeMC'", TextViewOpenSansSemiBold.class);
    target.txtTimeMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_change_time_textView, "field 'txtTimeMC'", TextViewOpenSansSemiBold.class);
    target.txtTeacherMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_change_teacher_textView, "field 'txtTeacherMC'", TextViewOpenSansSemiBold.class);
    target.txtScreenMissedCallMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_missed_call_textView, "field 'txtScreenMissedCallMC'", TextViewOpenSansSemiBold.class);
    target.txtRemainingMissedCallMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_remaining_missed_call_textView, "field 'txtRemainingMissedCallMC'", TextViewOpenSansSemiBold.class);
    target.txtRemainingMissedCallCountMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_remaining_count_textView, "field 'txtRemainingMissedCallCountMC'", TextViewOpenSansRegular.class);
    target.txtLessonHourMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_lesson_hour_textView, "field 'txtLessonHourMC'", TextViewOpenSansSemiBold.class);
    target.txtLessonHourTimeMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_lesson_hour_time_textView, "field 'txtLessonHourTimeMC'", TextViewOpenSansRegular.class);
    target.txtFirstSentence = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_first_sentence_textView, "field 'txtFirstSentence'", TextViewOpenSansRegular.class);
    target.txtSecondSentence = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_second_sentence_textView, "field 'txtSecondSentence'", TextViewOpenSansRegular.class);
    target.layOutBtnSendTicketMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_buttons_send_ticket_layout, "field 'layOutBtnSendTicketMC'", LinearLayout.class);
    target.layOutBtnPostponeMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_postpone_layout, "field 'layOutBtnPostponeMC'", LinearLayout.class);
    target.layOutBtnChangeTTMC = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_buttons_change_tt_layout, "field 'layOutBtnChangeTTMC'", LinearLayout.class);
    target.txtHowToUse = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_how_to_use_textView, "field 'txtHowToUse'", TextViewOpenSansSemiBold.class);
    target.txtLessonHourInterval = Utils.findRequiredViewAsType(source, R.id.missed_call_lesson_hour_interval_textView, "field 'txtLessonHourInterval'", TextViewOpenSansRegular.class);
    // Both spinners are typed as AppCompatSpinner, so the layout must use that class or a subclass
    // for these ids.
    target.spinLessonHourStart = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_lesson_hour_start_spinner, "field 'spinLessonHourStart'", AppCompatSpinner.class);
    target.spinLessonHourFinish = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_lesson_hour_finish_spinner, "field 'spinLessonHourFinish'", AppCompatSpinner.class);
    target.btnInstructor2 = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_select_teacher_button, "field 'btnInstructor2'", ButtonBold.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.missed_call__activity_search_button, "field 'btnSearch'", ButtonBold.class);
    // These header ids come from a list-row layout, yet they are looked up in the screen itself,
    // so that row must be present in this screen's layout.
    target.txtListHeaderTeacher = Utils.findRequiredViewAsType(source, R.id.row_list_missed_call_activity_teacher_textView, "field 'txtListHeaderTeacher'", TextViewOpenSansSemiBold.class);
    target.txtListHeaderTime = Utils.findRequiredViewAsType(source, R.id.row_list_missed_call_activity_time_textView, "field 'txtListHeaderTime'", TextViewOpenSansSemiBold.class);
    target.lstMissedCall = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_listView, "field 'lstMissedCall'", ListView.class);
    // This lookup alone has no type argument, so the field receives a plain View with no cast.
    target.missedCallView = Utils.findRequiredView(source, R.id.missed_call_view, "field 'missedCallView'");
    target.relPopUp = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_pop_up_layout, "field 'relPopUp'", RelativeLayout.class);
    target.relAccepted = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_accepted_layout, "field 'relAccepted'", RelativeLayout.class);
    target.searchLayOut = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_search_layout, "field 'searchLayOut'", LinearLayout.class);
    target.layOutListHeader = Utils.findRequiredViewAsType(source, R.id.row_list_missed_call_activity_layout, "field 'layOutListHeader'", LinearLayout.class);
    target.txtPopInfo = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_pop_up_info_textView, "field 'txtPopInfo'", TextViewOpenSansRegular.class);
    target.txtAcceptedInfo = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_accepted_info_textView, "field 'txtAcceptedInfo'", TextViewOpenSansRegular.class);
    // Navigation view and drawer are bound last; both must be in the same tree as the rest of the
    // views.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.missed_call_screen_navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.missed_call_activity_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MissedCallActivity target = this.target;
    // Guards against a second call, which would otherwise null the fields of a target that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, and every bound field is released
    // so the activity keeps no references to its views.
    target.imgOpenMenuMC = null;
    target.txtAppNameMC = null;
    target.txtSendTicketMC = null;
    target.txtPostponeMC = null;
    target.txtTimeMC = null;
    target.txtTeacherMC = null;
    target.txtScreenMissedCallMC = null;
    target.txtRemainingMissedCallMC = null;
    target.txtRemainingMissedCallCountMC = null;
    target.txtLessonHourMC = null;
    target.txtLessonHourTimeMC = null;
    target.txtFirstSentence = null;
    target.txtSecondSentence = null;
    target.layOutBtnSendTicketMC = null;
    target.layOutBtnPostponeMC = null;
    target.layOutBtnChangeTTMC = null;
    target.txtHowToUse = null;
    target.txtLessonHourInterval = null;
    target.spinLessonHourStart = null;
    target.spinLessonHourFinish = null;
    target.btnInstructor2 = null;
    target.btnSearch = null;
    target.txtListHeaderTeacher = null;
    target.txtListHeaderTime = null;
    target.lstMissedCall = null;
    target.missedCallView = null;
    target.relPopUp = null;
    target.relAccepted = null;
    target.searchLayOut = null;
    target.layOutListHeader = null;
    target.txtPopInfo = null;
    target.txtAcceptedInfo = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
