/*
 * Presents TeacherList entries in a spinner. For both the closed spinner and each drop-down row,
 * it builds a fresh black TextViewOpenSansRegular label showing the entry's name. The count, items
 * and ids all come from the list passed to the constructor.
 */
package com.welmerix.m.mobil_az.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.json.responsemodel.missed.TeacherList;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import java.util.List;

public class MissedSpinnerAdapter extends ArrayAdapter<TeacherList>{

    private Context context;
    private List<TeacherList> values;

    /**
     * Keeps its own reference to objects, so the count, item lookup and labels all read that same
     * list.
     */
    public MissedSpinnerAdapter(Context context, int resource, List<TeacherList> objects) {
        super(context, resource, objects);
        this.context = context;
        this.values = objects;

    }

    public int getCount(){
        return values.size();
    }

    public TeacherList getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        // The entry's id string is parsed as a long, so "42" gives 42, while a non-numeric or null
        // id throws NumberFormatException.
        return Long.parseLong(values.get(position).getId());
    }

    // View for the closed state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so a new label is created on every call.
        TextViewOpenSansRegular label = new TextViewOpenSansRegular(context);
        label.setTextColor(Color.BLACK);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        // The 10 here is raw pixels, applied only to the left side.
        label.setPadding(10, 0, 0, 0);
        label.setText(values.get(position).getName());

        return label;
    }

    // View for each row of the opened drop-down list
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Builds the same label as getView, so the open list and the closed spinner look alike.
        TextViewOpenSansRegular label = new TextViewOpenSansRegular(context);
        label.setTextColor(Color.BLACK);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        label.setPadding(10, 0, 0, 0);
        label.setText(values.get(position).getName());

        return label;
    }
}
