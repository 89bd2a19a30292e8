/*
 * Looks up each of the nine annotated views of BookMainActivity by id, checks its type, and stores
 * it in the matching field. unbind later clears those same fields, and it may run only once per
 * binding object.
 */
package com.welmerix.m.mobil_az.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;

public class BookMainActivity_ViewBinding implements Unbinder {
  private BookMainActivity target;

  @UiThread
  public BookMainActivity_ViewBinding(BookMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMainActivity_ViewBinding(BookMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or has a different type.
    // The quoted field name is used in that error message.
    target.imgOpenMenu = Utils.findRequiredViewAsType(source, R.id.book_main_activity_nav_menu_imageView, "field 'imgOpenMenu'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.book_main_activity_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.book_main_activity_screen_navigation_view, "field 'navigationView'", NavigationView.class);
    target.txtWelmeRix = Utils.findRequiredViewAsType(source, R.id.book_main_activity_appName_TextView, "field 'txtWelmeRix'", TextViewAller.class);
    target.txtUnitName = Utils.findRequiredViewAsType(source, R.id.book_main_activity_unit_textView, "field 'txtUnitName'", TextViewOpenSansBold.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.book_main_activity_subject_textView, "field 'txtSubject'", TextViewOpenSansSemiBold.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.book_main_activity_lesson_left_imageView, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.book_main_lesson_right_imageView, "field 'imgRight'", ImageView.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.book_main_activity_try_button, "field 'btnTryAgain'", ButtonBold.class);
  }

  @Override
  public void unbind() {
    BookMainActivity target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views after unbinding.
    target.imgOpenMenu = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.txtWelmeRix = null;
    target.txtUnitName = null;
    target.txtSubject = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.btnTryAgain = null;
  }
}
