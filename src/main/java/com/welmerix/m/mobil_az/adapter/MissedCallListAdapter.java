/*
 * Lists Teacher entries on MissedCallActivity in the missed-call row layout, with a name, a time
 * and a call-me button on each row. A tap is acted on only when the activity reports a connection.
 * It then records the row's id and time in shared fields and opens a confirmation dialog through
 * areYouSureSelectMe. When the positive button is pressed, positiveListener wraps the recorded id
 * and time in an Appoint and passes it to activity.sendSelectData. The last row tapped before
 * confirming is therefore the one sent.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.activity.MissedCallActivity;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.json.responsemodel.change.Teacher;
import com.welmerix.m.mobil_az.json.sendmodel.missed.Appoint;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import java.util.List;

public class MissedCallListAdapter extends BaseAdapter {

    Context context;
    private List<Teacher> models;
    private MissedCallActivity activity;
    private String teacherId;
    private String time;

    /**
     * The Activity must be a MissedCallActivity or the cast throws, and models must be non-null
     * because its size is logged immediately.
     */
    public MissedCallListAdapter(Activity context, List<Teacher> models) {
        super();
        this.activity = (MissedCallActivity) context;
        this.context = context;

        Log.d("size ", models.size()+" s");

        this.models = models;
    }

    @Override
    public int getCount() {return models.size();}

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A recycled row already holds its ViewHolder as its tag, so inflation and text sizing
        // happen only once per created row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_list_missed_call_activity, parent, false);
            holder = new ViewHolder(convertView);

            holder.txtTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
            holder.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
            holder.btnCallMe.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());

            convertView.setTag(holder);
        }

        final Teacher model = (Teacher) this.getItem(position);

        holder.txtTeacher.setText(model.getName());
        holder.txtTime.setText(model.getTime());

        // Position 0, 2 and 4 get no background, while 1, 3 and 5 get the stripe colour. Resetting
        // even rows clears a stripe left on a recycled view.
        if (position % 2 != 0) {
            convertView.setBackgroundResource(R.color.row_send_ticket_listView_bg);
        } else {
            convertView.setBackgroundResource(0);
        }

        // A fresh listener on each bind keeps the captured position and model in step with the row
        // currently displayed.
        holder.btnCallMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("APP position", position + " id " + model.getId() + " time " + model.getTime());

                // With no connection the tap is ignored: the fields keep their old values and no
                // dialog opens.
                if (!activity.getCd().isConnected()) {
                    return;
                }

                // These are written before the dialog opens because positiveListener reads them
                // only after confirmation.
                teacherId = model.getId();
                time = model.getTime();

                activity.areYouSureSelectMe(positiveListener);

            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.row_list_missed_call_teacher_textView)
        TextViewOpenSansRegular txtTeacher;

        @BindView(R.id.row_list_missed_call_time_textView)
        TextViewOpenSansRegular txtTime;

        @BindView(R.id.row_list_missed_call_activity_call_me_button)
        ButtonBold btnCallMe;

        public ViewHolder(View view) {ButterKnife.bind(this, view);}
    }

    /**
     * Runs when the positive button is pressed and sends the id and time from the most recent
     * connected tap as an Appoint.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            Appoint appoint = new Appoint();
            appoint.setTeacherId(teacherId);
            appoint.setTime(time);

            activity.sendSelectData(appoint);
        }
    };
}
