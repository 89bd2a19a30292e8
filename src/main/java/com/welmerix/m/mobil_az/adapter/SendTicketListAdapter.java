/*
 * Feeds a ListView with support ticket rows from a List<History>, reusing row views through a
 * tagged ViewHolder. getView shows the date and subject, picks the waiting or answered icon from
 * the status, shades odd rows, and stores the ticket id in the holder. Tapping the row opens an
 * AlertDialog holding a new WebView loaded with the ticket's HTML. The tap reports the ticket id
 * to SendTicketActivity when the detail's showed flag is non-null and not "true". The
 * constructor's context must be a SendTicketActivity, or the cast throws.
 */
package com.welmerix.m.mobil_az.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.activity.SendTicketActivity;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.History;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import java.util.List;

public class SendTicketListAdapter extends BaseAdapter
{
	private SendTicketActivity sendTicketActivity;
	Context                    context;
	private List<History> models;
	private WebView       webView;
	private AlertDialog.Builder dialog;

	public SendTicketListAdapter(Activity context, List<History> models)
	{
		super();
		// The activity is kept typed so the click handler can call sendTicketId on it.
		this.sendTicketActivity = (SendTicketActivity) context;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView != null)
		{
			holder = (ViewHolder) convertView.getTag();
		}
		else
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating against parent with attach false applies the list's layout params without
			// adding the row to the list.
			convertView = inflater.inflate(R.layout.row_list_send_ticket_activity, parent, false);
			holder = new ViewHolder(convertView);

			holder.txtSubject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
			holder.txtDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());

			convertView.setTag(holder);
		}


		final History model = (History) getItem(position);

		final String showed = model.getDetail().getShowed();
		Log.d("SSHOWED APP", showed + "");
		Log.d("SEND TICKET LIST VIEW", position +" " );

		// The match is exact and case-sensitive. Other statuses show the answered icon.
		if(model.getStatus().equals("waiting"))
		{
			holder.imgAnswered.setVisibility(View.INVISIBLE);
			// The later GONE call overrides INVISIBLE, so the answered icon ends up taking no
			// space.
			holder.imgAnswered.setVisibility(View.GONE);
			holder.imgWaiting.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.imgWaiting.setVisibility(View.GONE);
			holder.imgAnswered.setVisibility(View.VISIBLE);
		}
		// The id is stored on the holder so the click handler reads it from the view currently
		// showing this row.
		holder.setTicketId(model.getDetail().getId());
		holder.txtDate.setText(model.getDate());
		holder.txtSubject.setText(model.getSubject());

		// Odd positions get the shaded background; even ones clear it, because a recycled view may
		// keep an odd row's color.
		if(position % 2 != 0)
			convertView.setBackgroundResource(R.color.row_send_ticket_listView_bg);
		else
			convertView.setBackgroundResource(0);

		final String htmlData = model.getDetail().getHtml();
		// The listener needs a final reference to the holder, so the local variable is copied.
		final ViewHolder finalHolder = holder;

		holder.clikableLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Log.d("APP position", position + "");
				// Each tap builds a fresh WebView and dialog; the fields keep only the latest
				// ones.
				webView = new WebView(context);
				webView.loadData(htmlData, "text/html; charset=utf-8", "");

				webView.setWebViewClient(new WebViewClient()
				{
					@Override
					public boolean shouldOverrideUrlLoading(WebView wView, String url)
					{
						if(url != null && url.startsWith("http://"))
						{
							wView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

							return true;
						}
						return false;
					}
				});

				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setBlockNetworkImage(false);

				webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
				webView.getSettings().setSupportMultipleWindows(false);

				webView.getSettings().setSupportZoom(false);
				webView.setVerticalScrollBarEnabled(false);
				webView.setHorizontalScrollBarEnabled(false);

				webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

				dialog = new AlertDialog.Builder(context);
				dialog.setView(webView);
				// A null listener on the positive button just closes the dialog.
				dialog.setPositiveButton("Okay", null);
				dialog.show();

				if(model == null)
				{
					Log.d("model", "null");
				}
				// A null showed value skips the report; so does "true" in any case. For example
				// "false" sends the id.
				if(showed != null && !showed.equalsIgnoreCase("true"))
				{
					sendTicketActivity.sendTicketId(finalHolder.getTicketId());
				}
			}
		});

		return convertView;
	}

	static class ViewHolder
	{
		@BindView(R.id.row_list_send_ticket_activity_date_textView)
		TextViewOpenSansRegular txtDate;
		@BindView(R.id.row_list_send_ticket_activity_subject_textView)
		TextViewOpenSansRegular txtSubject;
		@BindView(R.id.row_list_send_ticket_activity_info_answered_imageView)
		ImageView                     imgAnswered;
		@BindView(R.id.row_list_send_ticket_activity_info_waiting_imageView)
		ImageView                     imgWaiting;
		@BindView(R.id.row_list_send_ticket_clickable_layout)
		LinearLayout                  clikableLayout;

		/**
		 * Set from the ticket detail on each bind and read when the row is tapped.
		 */
		private String ticketId;

		public String getTicketId()
		{
			return ticketId;
		}

		public ViewHolder setTicketId(String ticketId)
		{
			this.ticketId = ticketId;
			return this;
		}

		public ViewHolder(View v)
		{
			ButterKnife.bind(this, v);
		}
	}
}
