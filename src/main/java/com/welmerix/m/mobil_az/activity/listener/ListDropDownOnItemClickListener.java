/*
 * Handles taps on rows of a popup drop-down list for two screens. It finds the hosting screen from
 * the tapped view's context and plays a short fade on the row. It then closes that screen's
 * popupWindowList, copies the row's text onto the screen's instructor button and passes the row's
 * tag, as text, to setTeacherId. The tapped view must be a TextViewOpenSansRegular with a tag, and
 * a context of any other type is left untouched.
 */
package com.welmerix.m.mobil_az.activity.listener;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.welmerix.m.mobil_az.activity.ChangeTimeTeacherActivity;
import com.welmerix.m.mobil_az.activity.MissedCallActivity;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;

public class ListDropDownOnItemClickListener implements AdapterView.OnItemClickListener{
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Context context = view.getContext();

        if (context instanceof ChangeTimeTeacherActivity){
            ChangeTimeTeacherActivity activity = (ChangeTimeTeacherActivity)context;

            // A 10 ms fade-in gives brief feedback on the tapped row before the popup is
            // dismissed.
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            animation.setDuration(10);
            view.startAnimation(animation);

            activity.popupWindowList.dismiss();

            // The row view itself is the label, so the cast only holds while the list's rows are
            // plain TextViewOpenSansRegular views.
            TextViewOpenSansRegular txtNeighbourhoodName = (TextViewOpenSansRegular) view;

            activity.btnInstructor.setText(txtNeighbourhoodName.getText().toString());

            String id_ = view.getTag().toString();

            // An empty tag is passed on as "0", so setTeacherId does not receive an empty string
            // from this path.
            if (id_ == null || id_.equals("")){
                id_ = "0";
            }

            activity.setTeacherId(id_);


        }
        else if (context instanceof MissedCallActivity){
            // Same steps as the branch above, except that the row text goes to btnInstructor2.
            MissedCallActivity activity = (MissedCallActivity)context;
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            animation.setDuration(10);
            view.startAnimation(animation);

            activity.popupWindowList.dismiss();

            TextViewOpenSansRegular txtTeacherName = (TextViewOpenSansRegular) view;
            activity.btnInstructor2.setText(txtTeacherName.getText().toString());

            String id_ = view.getTag().toString();

            if (id_ == null || id_.equals("")){
                id_ = "0";
            }

            activity.setTeacherId(id_);

        }

    }
}
