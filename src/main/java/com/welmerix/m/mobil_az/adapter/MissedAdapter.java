/*
 * Shows teacher rows on MissedCallActivity, using the same row layout as the change-time screen,
 * with a name, a time and a select button on each row. A tap only has an effect when the activity
 * reports a connection. In that case it stores the row's id and time in shared fields and asks the
 * activity for a confirmation dialog that uses positiveListener. When the user confirms,
 * positiveListener builds a SelectedTeacher from those stored fields.
 */
package com.welmerix.m.mobil_az.adapter;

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
import com.welmerix.m.mobil_az.activity.BaseActivity;
import com.welmerix.m.mobil_az.activity.MissedCallActivity;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.json.responsemodel.change.Teacher;
import com.welmerix.m.mobil_az.json.responsemodel.missed.TeacherList;
import com.welmerix.m.mobil_az.json.sendmodel.change.SelectedTeacher;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import java.util.List;

public class MissedAdapter extends BaseAdapter {

    Context context;
    private List<TeacherList> models;
    private MissedCallActivity activity;
    private String teacherId;
    private String time;

    /**
     * The activity must be a MissedCallActivity or the cast throws, and models must be non-null
     * because its size is logged at once.
     */
    public MissedAdapter(BaseActivity context, List<TeacherList> models) {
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
        // A recycled row reuses its tagged holder, so only new rows are inflated and have their
        // text sizes set.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_list_change_time_teacher_activity, parent, false);
            holder = new ViewHolder(convertView);

            // Sizes here use dip units, whereas ChangeTimeTeacherListAdapter uses sp for the same
            // row layout.
            holder.txtTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
            holder.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
            holder.btnSelectMe.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());

            convertView.setTag(holder);
        }

        final Teacher model = (Teacher) this.getItem(position);

        holder.txtTeacher.setText(model.getName());
        holder.txtTime.setText(model.getTime());

        // Odd rows get the stripe colour and even rows are reset to no background, so a recycled
        // row never keeps the wrong stripe. For example, positions 1 and 3 are striped and
        // positions 0 and 2 are plain.
        if (position % 2 != 0) {
            convertView.setBackgroundResource(R.color.row_send_ticket_listView_bg);
        } else {
            convertView.setBackgroundResource(0);
        }

        holder.btnSelectMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("APP position", position + " id " + model.getId() + " time " + model.getTime());

                // Without a connection the tap does nothing: no field changes and no dialog
                // appears.
                if (!activity.getCd().isConnected()) {
                    return;
                }

                // These are stored before the dialog appears because positiveListener reads them
                // later, so the last row tapped is the one used.
                teacherId = model.getId();
                time = model.getTime();

                activity.areYouSureSelectMe(positiveListener);

            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.row_list_send_change_time_teacher_teacher_textView)
        TextViewOpenSansRegular txtTeacher;

        @BindView(R.id.row_list_change_time_teacher_time_textView)
        TextViewOpenSansRegular txtTime;

        @BindView(R.id.row_list_change_tt_activity_select_me_button)
        ButtonBold btnSelectMe;

        public ViewHolder(View view) {ButterKnife.bind(this, view);}
    }

    /**
     * Runs when the dialog's positive button is pressed and copies the stored id and time into a
     * new SelectedTeacher.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            SelectedTeacher selectedTeacher = new SelectedTeacher();
            selectedTeacher.setTeacherId(teacherId);
            selectedTeacher.setTime(time);
        }
    };
}
