/*
 * Feeds a ListView with postpone history rows from a List<History>, reusing row views through a
 * ViewHolder kept in each view's tag. getView fills the lesson date, postpone date and row text,
 * shades odd rows, and shows the cancel icon for "active" entries. Tapping that icon while the
 * activity's connection check passes stores the entry's canceled id in a shared field and asks the
 * activity for a confirmation. positiveListener then sends a PostponeCancel with that id through
 * activity.cancel. The constructor's context must be a PostponeClassActivity, or the cast throws
 * ClassCastException.
 */
package com.welmerix.m.mobil_az.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.activity.PostponeClassActivity;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.json.responsemodel.postpone.History;
import com.welmerix.m.mobil_az.json.sendmodel.postpone.PostponeCancel;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import java.util.List;

public class PostponeListViewAdapter extends BaseAdapter
{
	private PostponeClassActivity activity;
	Context                       context;
	private List<History>   models;

	public PostponeListViewAdapter(Activity context, List<History> models)
	{
		super();
		// The same object is kept twice: typed for activity calls, and as a plain Context.
		this.activity = ((PostponeClassActivity) context);
		this.context = context;
		Log.d("size ", models.size() + " s");
		this.models = models;
	}

	@Override
	public int getCount()
	{
		return models.size();
	}

	@Override
	public Object getItem(int position)
	{
		return models.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the row position, not a value taken from the History entry.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A recycled row already carries its holder in the tag, so only new rows are inflated and
		// bound.
		if(convertView != null)
		{
			holder = (ViewHolder) convertView.getTag();
		}
		else
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_list_postpone_screen_item, null);
			holder = new ViewHolder(convertView);
			// Text sizes are set only when a row is created; they stay in place as the view is
			// recycled.
			holder.txtLessonDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize15());
			holder.txtDateHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize15());
			holder.txtRow.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize15());
			convertView.setTag(holder);
		}
		final History model = (History) getItem(position);
		Log.d("POSTPONE LIST VIEW", position + " " );
		if(model != null)
		{
			holder.txtLessonDate.setText(model.getLessonDate());
			holder.txtDateHistory.setText(model.getPostponeDate());
			holder.txtRow.setText(model.getRow());
			// Rows 1, 3, 5 and so on get the shaded background; even rows reset it to 0, because a
			// recycled view may still carry an odd row's color.
			if(position % 2 != 0)
				convertView.setBackgroundResource(R.color.row_send_ticket_listView_bg);
			else
				convertView.setBackgroundResource(0);
		}
		// Status matching ignores case; a status that is neither "active" nor "passive" leaves the
		// icon's visibility as the view last had it.
		if(model.getStatus().equalsIgnoreCase("passive"))
		{
			holder.imgCancel.setVisibility(View.INVISIBLE);
		}
		if(model.getStatus().equalsIgnoreCase("active"))
		{
			holder.imgCancel.setVisibility(View.VISIBLE);
			// A new listener is set each time the row is bound, replacing the one left from the
			// view's earlier position.
			holder.imgCancel.setOnClickListener(new OneShotClickListener(500L)
			{
				@Override
				public void onOneShotClick(View v)
				{
					Log.d("APP position", position + " id " + model.getCanceledId());
					// When the connection check fails, the tap does nothing and no dialog opens.
					if(!activity.getCd().isConnected())
						return;
					// The id goes into a field shared by all rows, so the most recent tap decides
					// which entry the confirmation cancels.
					canceledID = model.getCanceledId();
					activity.areYouSureSelectMe(positiveListener);
				}
			});

		}

		return convertView;
	}

	/**
	 * Set by the icon click and read by positiveListener when the user confirms.
	 */
	private String           canceledID;

	/**
	 * Holds a row's four views so getView can reach them without searching the layout again.
	 */
	static class ViewHolder
	{
		@BindView(R.id.row_postpone_class_activity_postpone_restore_imageView)
		ImageView             imgCancel;
		@BindView(R.id.row_list_postpone_activity_lesson_date_textView)
		TextViewOpenSansRegular txtLessonDate;
		@BindView(R.id.row_list_postpone_activity_date_textView)
		TextViewOpenSansRegular txtDateHistory;
		@BindView(R.id.row_list_postpone_activity_row_textView)
		TextViewOpenSansRegular txtRow;

		public ViewHolder(View v)
		{
			ButterKnife.bind(this, v);
		}
	}

	/**
	 * Runs on the dialog's positive button and builds the cancel request from whatever canceledID
	 * holds at that moment.
	 */
	DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener()
	{

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			PostponeCancel postponeCancel = new PostponeCancel();
			postponeCancel.setCanceledId(canceledID);
			activity.cancel(postponeCancel);
		}
	};
}
