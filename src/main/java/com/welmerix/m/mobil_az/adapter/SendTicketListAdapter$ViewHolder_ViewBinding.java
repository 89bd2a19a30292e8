/*
 * Binds the five views of a ticket list row, two texts, two status icons and a clickable layout,
 * to the fields of a SendTicketListAdapter.ViewHolder. Each view is found by resource id under
 * source and checked for its type with Utils.findRequiredViewAsType. unbind nulls every bound
 * field. It can run only once, because target is cleared first and a second call throws
 * IllegalStateException.
 */
package com.welmerix.m.mobil_az.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;

public class SendTicketListAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private SendTicketListAdapter.ViewHolder target;

	public SendTicketListAdapter$ViewHolder_ViewBinding(SendTicketListAdapter.ViewHolder target, View source)
	{
		this.target = target;

		target.txtDate = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_activity_date_textView, "field 'txtDate'", TextViewOpenSansRegular.class);
		target.txtSubject = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_activity_subject_textView, "field 'txtSubject'", TextViewOpenSansRegular.class);
		target.imgAnswered = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_activity_info_answered_imageView, "field 'imgAnswered'", ImageView.class);
		target.imgWaiting = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_activity_info_waiting_imageView, "field 'imgWaiting'", ImageView.class);
		target.clikableLayout = Utils.findRequiredViewAsType(source, R.id.row_list_send_ticket_clickable_layout, "field 'clikableLayout'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		SendTicketListAdapter.ViewHolder target = this.target;
		// A repeated unbind fails here, since target was already set to null by the first call.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtDate = null;
		target.txtSubject = null;
		target.imgAnswered = null;
		target.imgWaiting = null;
		target.clikableLayout = null;
	}
}
