/*
 * Binds the four row views of a postpone list item to the fields of a
 * PostponeListViewAdapter.ViewHolder, and clears them on unbind. Utils.findRequiredViewAsType
 * looks up each resource id under source and checks the view's type. The quoted field name is used
 * in the error raised when a view is missing or has another type.
 */
package com.welmerix.m.mobil_az.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;

public class PostponeListViewAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private PostponeListViewAdapter.ViewHolder target;

	public PostponeListViewAdapter$ViewHolder_ViewBinding(PostponeListViewAdapter.ViewHolder target, View source)
	{
		this.target = target;

		target.txtLessonDate = Utils.findRequiredViewAsType(source, R.id.row_list_postpone_activity_lesson_date_textView, "field 'txtLessonDate'", TextViewOpenSansRegular.class);
		target.txtDateHistory = Utils.findRequiredViewAsType(source, R.id.row_list_postpone_activity_date_textView, "field 'txtDateHistory'", TextViewOpenSansRegular.class);
		target.txtRow = Utils.findRequiredViewAsType(source, R.id.row_list_postpone_activity_row_textView, "field 'txtRow'", TextViewOpenSansRegular.class);
		target.imgCancel = Utils.findRequiredViewAsType(source, R.id.row_postpone_class_activity_postpone_restore_imageView, "field 'imgCancel'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		PostponeListViewAdapter.ViewHolder target = this.target;
		// A second unbind finds target already null and throws, so each binding can be cleared
		// only once.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// The holder reference is dropped before its fields are nulled, so any later unbind call
		// fails at the check above.
		this.target = null;

		target.txtLessonDate = null;
		target.txtDateHistory = null;
		target.txtRow = null;
		target.imgCancel = null;
	}
}
