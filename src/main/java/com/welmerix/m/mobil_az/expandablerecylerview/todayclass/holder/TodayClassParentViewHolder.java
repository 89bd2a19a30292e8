/*
 * Shows one top-level row of the today-class expandable list and keeps its arrow in step with the
 * expanded state. The constructor looks up the title, arrow and left icon views and sets the title
 * size, so all three ids must be present in the inflated layout. bind fills the title and icon
 * from a TodayClassParent and tags the row view with a short code picked from the title text.
 * setExpanded snaps the arrow to 180 degrees when open or 0 when closed, while onExpansionToggled
 * plays a 200 ms spin around the arrow's centre.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass.holder;

import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.TodayClassParent;
import com.welmerix.m.mobil_az.expandablerecylerview.viewholder.ParentViewHolder;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

public class TodayClassParentViewHolder extends ParentViewHolder {
    private TextView mRecipeTextView;
    private final ImageView mArrowExpandImageView;
    private ImageView mLeftImage;
    private TodayClassParent todayClassParent;
    /**
     * The row's root view, kept so bind can put a tag on the whole row rather than on one of its
     * children.
     */
    private View view;

    /**
     * Arrow angles in degrees, shared by setExpanded and the toggle animation: 0 means collapsed
     * and 180 means expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    public TodayClassParentViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        mRecipeTextView = (TextView) itemView.findViewById(R.id.today_class_activity_appName_TextView);
        mArrowExpandImageView = (ImageView) itemView.findViewById((R.id.today_class_activity_arrow_imageView));
        mLeftImage = (ImageView) itemView.findViewById(R.id.today_class_activity_left_imageView);
        setCompFonts();

    }
    /**
     * Sizes the title in density-independent units, so it scales with screen density but not with
     * the user's font-scale setting.
     */
    void setCompFonts(){
        mRecipeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());
    }

    /**
     * Matching is by exact, case-sensitive title text; for example, a parent named "Vocabulary"
     * gets tag "VO" and the vocabulary icon. getName must not be null, because switching on a null
     * String throws NullPointerException.
     */
    public void bind(TodayClassParent todayClassParent) {
        Log.d("R. TCParentViewHolder","Parent binds a tcp ");
        mRecipeTextView.setText(todayClassParent.getName());

        switch (todayClassParent.getName()){
            case "Your Book":
                view.setTag("YB");
                mLeftImage.setImageResource(R.mipmap.your_book);
                break;
            case "Vocabulary":
                view.setTag("VO");
                mLeftImage.setImageResource(R.mipmap.vocabulary);
                break;
            case "Listen Your Class":
                view.setTag("LYC");
                mLeftImage.setImageResource(R.mipmap.listen_reach_lesson);
                break;
            case "Calling Times":
                view.setTag("CT");
                mLeftImage.setImageResource(R.mipmap.calling_times);
                break;
            case "Your Ratings":
                view.setTag("YR");
                mLeftImage.setImageResource(R.mipmap.your_ratings);
                break;
            case "Remarks":
                view.setTag("RM");
                mLeftImage.setImageResource(R.mipmap.remarks);
                break;
            case "Strong Points":
                view.setTag("SP");
                mLeftImage.setImageResource(R.mipmap.strong_points);
                break;
            case "Weak Points":
                view.setTag("WP");
                mLeftImage.setImageResource(R.mipmap.weak_points);
                break;
            case "Instructor/Lesson Information":
                view.setTag("ILI");
                mLeftImage.setImageResource(R.mipmap.instructor_lesson_information);
                break;
            case "Watch Video Lesson":
                view.setTag("WVL");
                mLeftImage.setImageResource(R.mipmap.watch_video_lesson);
                break;
            // This title uses the same icon as "Listen Your Class" and the default case, and its
            // tag is the string "HELLO" as written.
            case "Reach For Lesson Book":
                view.setTag("HELLO");
                mLeftImage.setImageResource(R.mipmap.listen_reach_lesson);
                break;
            // Titles matching no case get the listen icon and leave the view's current tag
            // untouched.
            default:
                mLeftImage.setImageResource(R.mipmap.listen_reach_lesson);

        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The parent's setExpanded runs first, then the arrow is set with no animation. The
        // version check guards setRotation, which only exists from API level 11.
        super.setExpanded(expanded);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                mArrowExpandImageView.setRotation(ROTATED_POSITION);
            } else {
                mArrowExpandImageView.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // When expanded is true the arrow turns from 180 back to 0 degrees; otherwise it turns
        // from -180 to 0, so opening and closing spin in opposite directions. Both pivot at half
        // the image's own width and height.
        super.onExpansionToggled(expanded);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }

            rotateAnimation.setDuration(200);
            // Keeps the animation's final transform, 0 degrees, applied after the run instead of
            // dropping it when the animation ends.
            rotateAnimation.setFillAfter(true);
            mArrowExpandImageView.startAnimation(rotateAnimation);
        }
    }
}
