/*
 * Binds and unbinds the teacher name, time and call-me button of a
 * MissedCallListAdapter.ViewHolder. The constructor looks up each view by id in the missed-call
 * row and assigns it to the holder, and unbind nulls the fields again.
 */
package com.welmerix.m.mobil_az.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;

public class MissedCallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MissedCallListAdapter.ViewHolder target;

  public MissedCallListAdapter$ViewHolder_ViewBinding(MissedCallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, with the field name in the
    // message.
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.row_list_missed_call_teacher_textView, "field 'txtTeacher'", TextViewOpenSansRegular.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.row_list_missed_call_time_textView, "field 'txtTime'", TextViewOpenSansRegular.class);
    target.btnCallMe = Utils.findRequiredViewAsType(source, R.id.row_list_missed_call_activity_call_me_button, "field 'btnCallMe'", ButtonBold.class);
  }

  @Override
  public void unbind() {
    MissedCallListAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTeacher = null;
    target.txtTime = null;
    target.btnCallMe = null;
  }
}
