/*
 * Fills a list on ChangeTimeTeacherActivity with one row per Teacher, showing the name, the time
 * and a select button. Tapping the button stores that row's id and time in the adapter's shared
 * teacherId and time fields. It then asks the activity for a confirmation dialog, choosing the
 * dialog by the row's warning text. When the dialog's positive button is pressed, positiveListener
 * packs the stored id and time into a SelectedTeacher and hands it to activity.sendSelectData.
 * Because the fields are shared, the last button tapped before confirming decides what is sent.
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
import com.welmerix.m.mobil_az.activity.ChangeTimeTeacherActivity;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.json.responsemodel.change.Teacher;
import com.welmerix.m.mobil_az.json.sendmodel.change.SelectedTeacher;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import java.util.List;

public class ChangeTimeTeacherListAdapter extends BaseAdapter {

    Context context;
    private List<Teacher> models;
    private ChangeTimeTeacherActivity activity;
    /**
     * Id and time of the most recently tapped row, written by the button handler and read later by
     * positiveListener.
     */
    private String teacherId;
    private String time;
    private boolean sendWarning;

    /**
     * The Activity must be a ChangeTimeTeacherActivity or the cast throws ClassCastException, and
     * models must be non-null because its size is logged straight away.
     */
    public ChangeTimeTeacherListAdapter(Activity context, List<Teacher> models) {
        super();
        this.activity = (ChangeTimeTeacherActivity) context;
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
        // A recycled row already carries its ViewHolder as its tag, so the inflation, view lookups
        // and text sizing below run only for newly created rows.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_list_change_time_teacher_activity, parent, false);

            holder = new ViewHolder(convertView);
            holder.txtTeacher.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize13());
            holder.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize13());
            holder.btnSelectMe.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize12());

            convertView.setTag(holder);
        }

        final Teacher model = (Teacher) this.getItem(position);

        // The warning is copied onto the holder so that the click handler reads the value for the
        // row that is currently bound.
        holder.warning = model.getWarning();

        holder.txtTeacher.setText(model.getName());
        holder.txtTime.setText(model.getTime());

        // Odd positions get the stripe colour; even ones clear what a recycled row had.
        if (position % 2 != 0) {
            convertView.setBackgroundResource(R.color.row_send_ticket_listView_bg);
        } else {
            convertView.setBackgroundResource(0);
        }




        // A new listener is attached on every bind, so the captured position and model always
        // match the row now shown, even when the view is recycled.
        holder.btnSelectMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A warning equal to the text "null", in any case, shows the plain select-me
                // prompt, and any other value shows the are-you-sure prompt. A warning that is an
                // actual Java null would throw here.
                if (holder.warning.equalsIgnoreCase("null")){
                    Log.d("APP position if", position + " id " + model.getId() + " time " + model.getTime() + "warning " + model.getWarning());

                    // The fields are set before the dialog opens because positiveListener reads
                    // them only after the user confirms.
                    sendWarning = false;
                    teacherId = model.getId();
                    time = model.getTime();

                    activity.areYouSureSelectMe(positiveListener);
                }
                else {
                    Log.d("APP position else", position + " id " + model.getId() + " time " + model.getTime() + "warning " + model.getWarning());

                    sendWarning = true;
                    teacherId = model.getId();
                    time = model.getTime();

                    activity.areYouSureConfimThis(positiveListener, activity.getString(R.string.are_you_sure));
                }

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

        private String warning;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Runs when the confirmation dialog's positive button is pressed and sends the id and time
     * stored by the most recent tap.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            SelectedTeacher selectedTeacher = new SelectedTeacher();
            selectedTeacher.setTeacherId(teacherId);
            selectedTeacher.setTime(time);

            activity.sendSelectData(selectedTeacher);

        } };
}
