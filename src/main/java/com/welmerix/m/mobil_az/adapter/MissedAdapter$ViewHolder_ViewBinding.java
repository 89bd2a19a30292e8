/*
 * Binds and unbinds the three row views of a MissedAdapter.ViewHolder. The constructor finds each
 * view by id in the row and stores it in the holder, and unbind nulls those fields again. It uses
 * the same view ids as the change-time teacher row, since both adapters inflate that same layout.
 */
package com.welmerix.m.mobil_az.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;

public class MissedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MissedAdapter.ViewHolder target;

  public MissedAdapter$ViewHolder_ViewBinding(MissedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field in its message, if the id is absent from the row or the view has a
    // different type.
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.row_list_send_change_time_teacher_teacher_textView, "field 'txtTeacher'", TextViewOpenSansRegular.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.row_list_change_time_teacher_time_textView, "field 'txtTime'", TextViewOpenSansRegular.class);
    target.btnSelectMe = Utils.findRequiredViewAsType(source, R.id.row_list_change_tt_activity_select_me_button, "field 'btnSelectMe'", ButtonBold.class);
  }

  @Override
  public void unbind() {
    MissedAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTeacher = null;
    target.txtTime = null;
    target.btnSelectMe = null;
  }
}
