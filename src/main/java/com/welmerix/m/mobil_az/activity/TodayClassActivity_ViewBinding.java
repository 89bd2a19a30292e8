/*
 * Fills the view fields of a TodayClassActivity from a view tree by resource id, and empties them
 * again on unbind. All nineteen lookups run in the constructor, so the layout must contain every
 * id with a compatible widget type before a binding is created. unbind clears the back reference
 * first, then each field, and refuses a second call.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;

public class TodayClassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private TodayClassActivity target;

  /**
   * Takes the window decor view as the root, so all listed ids are searched across the whole
   * window.
   */
  public TodayClassActivity_ViewBinding(TodayClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes directly into the activity's fields, so those fields must not be private. Lookups run
   * in the listed order, and the first failure stops the rest.
   */
  public TodayClassActivity_ViewBinding(TodayClassActivity target, View source) {
    this.target = target;

    // Through ButterKnife, a missing id or a widget that cannot be cast to the given class throws
    // IllegalStateException, naming the field given in the quoted text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.today_class_activity_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.today_class_activity_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.today_class_activity_screen_navigation_view, "field 'navigationView'", NavigationView.class);
    target.imgOpenMenu = Utils.findRequiredViewAsType(source, R.id.today_class_activity_nav_menu_imageView, "field 'imgOpenMenu'", ImageView.class);
    target.imgBackDate = Utils.findRequiredViewAsType(source, R.id.today_class_activity_lesson_left_imageView, "field 'imgBackDate'", ImageView.class);
    target.imgNextDate = Utils.findRequiredViewAsType(source, R.id.today_class_lesson_right_imageView, "field 'imgNextDate'", ImageView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.today_class_activity_appName_TextView, "field 'txtAppName'", TextViewAller.class);
    target.txtSendTicket = Utils.findRequiredViewAsType(source, R.id.today_class_activity_send_ticket_textView, "field 'txtSendTicket'", TextViewOpenSansSemiBold.class);
    target.txtPostpone = Utils.findRequiredViewAsType(source, R.id.today_class_activity_postpone_textView, "field 'txtPostpone'", TextViewOpenSansSemiBold.class);
    target.txtMissedCall = Utils.findRequiredViewAsType(source, R.id.today_class_activity_missed_call_textView, "field 'txtMissedCall'", TextViewOpenSansSemiBold.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.today_class_activity_change_time_textView, "field 'txtTime'", TextViewOpenSansSemiBold.class);
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.today_class_activity_change_teacher_textView, "field 'txtTeacher'", TextViewOpenSansSemiBold.class);
    // Date and lesson title are bound as TextViewOpenSansRegular while the other labels use the
    // semi-bold class, so the layout has to match each declared type.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.today_class_activity_date_textView, "field 'txtDate'", TextViewOpenSansRegular.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.today_class_activity_unit_textView, "field 'txtUnit'", TextViewOpenSansSemiBold.class);
    target.txtLessonTitle = Utils.findRequiredViewAsType(source, R.id.today_class_activity_lesson_title_textView, "field 'txtLessonTitle'", TextViewOpenSansRegular.class);
    // The four LinearLayouts are only bound here; this class attaches no listeners to them.
    target.layoutOpenSendTicket = Utils.findRequiredViewAsType(source, R.id.today_class_activity_buttons_send_ticket_layout, "field 'layoutOpenSendTicket'", LinearLayout.class);
    target.layoutOpenPostpone = Utils.findRequiredViewAsType(source, R.id.today_class_activity_postpone_layout, "field 'layoutOpenPostpone'", LinearLayout.class);
    target.layoutOpenMissedCall = Utils.findRequiredViewAsType(source, R.id.today_class_activity_missed_call_layout, "field 'layoutOpenMissedCall'", LinearLayout.class);
    target.layoutOpenChangeTimeTeach = Utils.findRequiredViewAsType(source, R.id.today_class_activity_buttons_change_tt_layout, "field 'layoutOpenChangeTimeTeach'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target locally so this binding's reference can be dropped before the fields are
    // cleared.
    TodayClassActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor. A field added there must also be
    // cleared here, or the activity keeps holding its view.
    target.recyclerView = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.imgOpenMenu = null;
    target.imgBackDate = null;
    target.imgNextDate = null;
    target.txtAppName = null;
    target.txtSendTicket = null;
    target.txtPostpone = null;
    target.txtMissedCall = null;
    target.txtTime = null;
    target.txtTeacher = null;
    target.txtDate = null;
    target.txtUnit = null;
    target.txtLessonTitle = null;
    target.layoutOpenSendTicket = null;
    target.layoutOpenPostpone = null;
    target.layoutOpenMissedCall = null;
    target.layoutOpenChangeTimeTeach = null;
  }
}
