/*
 * Lets a logged-in user pick a lesson-hour range and, optionally, a teacher, search for matching
 * teachers, and send a chosen teacher to the server. initViews binds views, fills the hour
 * spinners and requests the full teacher list; onStart requests it again when a connection is
 * detected. That response becomes the "name:id" rows of the instructor popup, and the search
 * button sends a TeacherTimeData to TimeTeacherService. All replies come back through
 * teacherTimeServiceListener, which fills or hides the result list. Each request reads email,
 * token and userid from the "login" preferences and opens LoginActivity instead when email or
 * token is missing.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.activity.listener.ListDropDownOnItemClickListener;
import com.welmerix.m.mobil_az.adapter.ChangeTimeTeacherListAdapter;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.data.LoginSharedPreference;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.exception.ExceptionHandler;
import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;
import com.welmerix.m.mobil_az.json.responsemodel.change.SelectedTeacherInfo;
import com.welmerix.m.mobil_az.json.responsemodel.change.Teacher;
import com.welmerix.m.mobil_az.json.responsemodel.change.TeacherListInfo;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.json.sendmodel.change.SelectedTeacher;
import com.welmerix.m.mobil_az.json.sendmodel.change.TeacherData;
import com.welmerix.m.mobil_az.json.sendmodel.change.TeacherTimeData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.TeacherTimeServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.OneSignalService;
import com.welmerix.m.mobil_az.service.TimeTeacherService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.GraphicUtil;
import com.welmerix.m.mobil_az.util.ListUtil;
import com.welmerix.m.mobil_az.util.TextSizeUtil;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class ChangeTimeTeacherActivity extends BaseActivity {

    @BindView(R.id.change_time_teacher_activity_listView)
    ListView lstTimeTeacher;
    @BindView(R.id.change_time_teacher_bottom_list)
    View changeView;
    @BindView(R.id.change_tt_screen_navigation_view)
    NavigationView navigationView;
    @BindView(R.id.change_tt_activity_scroll)
    ScrollView scroll;
    @BindView(R.id.change_tt_activity_class_appName_TextView)
    TextViewAller txtAppName;
    @BindView(R.id.change_tt_activity_screen_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.change_tt_activity_nav_menu_imageView)
    ImageView imgOpenMenu;
    @BindView(R.id.change_tt_activity_change_tt_textView)
    TextViewOpenSansSemiBold txtChangeTimeTeacher;
    @BindView(R.id.change_tt_activity_lesson_hour_textView)
    TextViewOpenSansSemiBold txtLessonHour;
    @BindView(R.id.change_tt_activity_lesson_hour_time_textView)
    TextViewOpenSansRegular txtLessonHourTime;
    @BindView(R.id.change_tt_activity_rights_count_textView)
    TextViewOpenSansRegular txtRightsCount;
    @BindView(R.id.change_tt_activity_rights_first_textView)
    TextViewOpenSansSemiBold txtFirstRights;
    @BindView(R.id.change_tt_activity_rights_seconds_textView)
    TextViewOpenSansSemiBold txtSecondRights;
    @BindView(R.id.change_tt_activity_how_to_use_textView)
    TextViewOpenSansSemiBold txtHowTo;
    @BindView(R.id.change_tt_activity_first_sentence_textView)
    TextViewOpenSansRegular txtFirstSentence;
    @BindView(R.id.change_tt_activity_second_sentence_textView)
    TextViewOpenSansRegular txtSecondSentence;
    @BindView(R.id.change_tt_activity_third_sentence_textView)
    TextViewOpenSansRegular txtThirdSentence;
    @BindView(R.id.change_tt_activity_search_button)
    ButtonBold btnSearch;
    @BindView(R.id.change_tt_activity_select_teacher_button)
    public ButtonBold btnInstructor;
    @BindView(R.id.change_tt_activity_lesson_hour_start_spinner)
    AppCompatSpinner spinnerStartHour;
    @BindView(R.id.change_tt_activity_lesson_hour_finish_spinner)
    AppCompatSpinner spinnerFinishHour;
    @BindView(R.id.change_tt_activity_lesson_hour_interval_textView)
    TextViewOpenSansRegular txtLessonHourInterval;
    @BindView(R.id.change_time_ticket_activity_missed_call_textView)
    TextViewOpenSansSemiBold txtMissedCallBtn;
    @BindView(R.id.change_time_ticket_activity_postpone_textView)
    TextViewOpenSansSemiBold txtPostponeBtn;
    @BindView(R.id.change_time_teacher_activity_send_ticket_textView)
    TextViewOpenSansSemiBold txtSendTicketBtn;
    @BindView(R.id.row_list_change_tt_activity_teacher_textView)
    TextViewOpenSansSemiBold txtTeacher;
    @BindView(R.id.row_list_change_tt_activity_time_textView)
    TextViewOpenSansSemiBold txtTime;
    @BindView(R.id.change_time_teacher_activity_postpone_imageView)
    ImageView imgPostponeOrange;
    @BindView(R.id.change_time_teacher_activity_send_ticket_imageView)
    ImageView imgSendTickedOrange;
    @BindView(R.id.change_time_teacher_activity_missed_call_imageView)
    ImageView imgMissedCallOrange;
    @BindView(R.id.change_time_teacher_missed_call_white_imageView)
    ImageView imgMissedCallWhite;
    @BindView(R.id.change_time_teacher_activity_postpone_white_imageView)
    ImageView imgPostponeWhite;
    @BindView(R.id.change_time_teacher_activity_send_ticket_white_imageView)
    ImageView imgSendTickedWhite;
    @BindView(R.id.change_time_teacher_buttons_missed_call_layout)
    LinearLayout lynBtnMissedCall;
    @BindView(R.id.change_time_teacher_buttons_postpone_layout)
    LinearLayout lynBtnPostpone;
    @BindView(R.id.change_time_teacher_buttons_send_ticket_layout)
    LinearLayout lynBtnSendTicket;

    /**
     * Built in onStart, so any click handler that calls isConnected relies on onStart having run
     * first.
     */
    private ConnectionDetector cd;
    private TimeTeacherService timeTeacherService;
    private ArrayAdapter<String> adapterStartingHour;
    private ArrayAdapter<String> adapterFinishingHour;
    private String[] startingHours;
    private String[] finishingHours;
    /**
     * Gates getAllTeachers: the popup is built only while this is true. onStart and the search
     * button set it to true; initViews sets it to false.
     */
    private boolean isInternetAvailable;
    /**
     * Read by the search request through getTeacherId. Changed only through the public
     * setTeacherId, so code outside this class can set it.
     */
    String teacherId;
    /**
     * Last start and finish hour reported by the spinners. Both stay null until a spinner reports
     * a selection, and the search request sends them as they are.
     */
    String start;
    String finish;
    /**
     * Request body shared by the spinner listeners and the search button. It is created in
     * initViews after getAllTeachers is called, and before the spinner listeners are attached.
     */
    private TeacherTimeData teacherTimeData;
    /**
     * Popup rows in "name:id" form. Index 0 is a blank row whose id part is the text "null".
     */
    String[] popUpContents;
    /**
     * Stays null until the first teacher list arrives with isInternetAvailable true. The
     * instructor button checks for that.
     */
    public PopupWindow popupWindowList;

    /**
     * Receives every TimeTeacherService reply for this screen. Each success or error callback
     * first dismisses the progress dialog opened by the request that caused it.
     */
    TeacherTimeServiceListener<String> teacherTimeServiceListener = new TeacherTimeServiceListener<String>() {
        @Override
        public void getAllTeachers(TeacherListInfo teacherListInfo) {
            dismissProgress();

            // getChangeRights is read without a null check, so this branch expects the server to
            // always include change rights with a teacher list.
            if (isInternetAvailable && teacherListInfo != null && teacherListInfo.getTeacher() != null) {
                List<String> teachersAsStringList = new ArrayList<>();
                List<Teacher> teachers = teacherListInfo.getTeacher();


                // A leading blank entry lets the user pick no specific teacher; its id half is the
                // literal text "null".
                teachersAsStringList.add(getResources().getString(R.string.space) + ":null");
                for (Teacher teacher : teachers) {
                    // Example: a teacher named "Ayse" with id 17 becomes the row "Ayse:17".
                    // ourListAdapter later splits it back into the visible text and the view tag.
                    teachersAsStringList.add(teacher.getName() + ":" + teacher.getId());
                }

                Log.d(" CHANGE TEST", " " + teachersAsStringList.size());

                popUpContents = new String[teachersAsStringList.size()];
                teachersAsStringList.toArray(popUpContents);
                // The popup is rebuilt from scratch on every list response, so a repeated load
                // replaces the previous dropdown.
                popupWindowList = popupWindowList();


                // Either value falls back to an empty string when the server leaves it null, so
                // old text is cleared rather than kept.
                txtLessonHourTime.setText(teacherListInfo.getChangeRights().getLessonHour() != null ? teacherListInfo.getChangeRights().getLessonHour() : "");
                txtRightsCount.setText(teacherListInfo.getChangeRights().getCountRights() != null ? teacherListInfo.getChangeRights().getCountRights() : "");
            }
        }

        @Override
        public void getTeacherByTimes(TeacherListInfo teacherListInfo) {
            dismissProgress();
            // An empty or null result leaves the previous list and its visibility untouched, so
            // older results stay on screen.
            if (teacherListInfo != null && teacherListInfo.getTeacher() != null && teacherListInfo.getTeacher().size() > 0) {
                List<Teacher> teacherList = teacherListInfo.getTeacher();

                // Sorting uses Teacher's natural ordering, so Teacher must implement Comparable.
                // The list returned by the response object is sorted in place.
                Collections.sort(teacherList);
                ChangeTimeTeacherListAdapter teacherTimeAdapter = new ChangeTimeTeacherListAdapter(ChangeTimeTeacherActivity.this, teacherList);
                lstTimeTeacher.setAdapter(teacherTimeAdapter);
                // A selection hid the list and the bottom view; new results show them again.
                lstTimeTeacher.setVisibility(View.VISIBLE);
                changeView.setVisibility(View.VISIBLE);
                // Sets the list height from its rows; this has to run after setAdapter so the new
                // rows are counted.
                ListUtil.setListViewHeightBasedOnChildren(lstTimeTeacher);
                // Handler().post queues the scroll behind the current layout work on the main
                // thread. The list's new height then exists before scrollTo moves the view 500
                // pixels down.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scroll.scrollTo(0, 500);
                    }
                });
            }
        }

        @Override
        public void getSelectedTeacherInfo(SelectedTeacherInfo selectedTeacherInfo) {

            dismissProgress();
            Log.d("TEST ", "selected teacher info");
            if (selectedTeacherInfo != null) {
                showToastLong(selectedTeacherInfo.getMessage());

                // Only a visible list is hidden. Setting INVISIBLE and then GONE ends in GONE, so
                // the list and bottom view stop taking up layout space until the next search shows
                // them.
                if (lstTimeTeacher.getVisibility() == View.VISIBLE) {
                    lstTimeTeacher.setVisibility(View.INVISIBLE);
                    lstTimeTeacher.setVisibility(View.GONE);
                    changeView.setVisibility(View.INVISIBLE);
                    changeView.setVisibility(View.GONE);
                }

                // A successful selection returns updated rights, which overwrite the values shown
                // when the screen loaded.
                txtLessonHourTime.setText(selectedTeacherInfo.getChangeRights().getLessonHour() != null ? selectedTeacherInfo.getChangeRights().getLessonHour() : "");
                txtRightsCount.setText(selectedTeacherInfo.getChangeRights().getCountRights() != null ? selectedTeacherInfo.getChangeRights().getCountRights() : "");


            }
        }

        @Override
        public void onError(ErrorModel errorModel) {
            dismissProgress();
            // The server's error message is shown as it is. This listener does not retry or
            // redirect to login.
            showToastLong(errorModel.getMessage());
        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {


        }
    };

    /**
     * Fills the navigation header each time the menu button opens the drawer. initViews locks the
     * drawer closed, so swipes cannot open it and this button is the way in.
     */
    OneShotClickListener menuOpenClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {

            // openDrawer is posted to the drawer's queue and runs after this click finishes. A
            // drawer locked closed can still be opened from code.
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(navigationView);
                }
            });
            TextViewOpenSansSemiBold navMenuName = findViewById(R.id.left_nav_menu_name_textView);
            navMenuName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize23());
            TextViewOpenSansRegular navMenuWelcomeTxt = findViewById(R.id.left_nav_menu_welcome_textView);
            navMenuWelcomeTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize17());
            CircleImageView circleImageView = findViewById(R.id.left_nav_menu_profile_imageView);
            // The profile picture is a Base64 string under "image" in the "menu_shared"
            // preferences. Without that key the default man image is shown.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("menu_shared", Context.MODE_PRIVATE);
            String base64;
            Bitmap decodedByte = null;
            if (sharedPreferences.contains("image")) {
                base64 = sharedPreferences.getString("image", null);
                decodedByte = GraphicUtil.base64ToBitmap(base64);
                circleImageView.setImageBitmap(decodedByte);
            } else
                circleImageView.setImageResource(R.mipmap.man);

            navMenuName.setText(getNavName());
            // The listener is attached again on every open, which replaces rather than adds a
            // listener.
            circleImageView.setOnClickListener(circleImageClickListener);
        }
    };


    private OneShotClickListener circleImageClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(AccountSettingsActivity.class);
        }
    };


    /**
     * Runs a teacher search for the chosen hour range and teacher. When there is no connection it
     * returns without a message.
     */
    OneShotClickListener searchButtonClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {

            if (!cd.isConnected()) return;

            // Setting the flag here means a teacher-list reply that arrives later can build the
            // popup even if onStart saw no connection.
            isInternetAvailable = true;

            SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);

            String email;
            String token;
            String userid;
            boolean contains_email = sharedPreferences.contains("email");
            boolean contains_token = sharedPreferences.contains("token");
            // Only email and token are required. userid may be absent, in which case the student
            // is sent as null.
            if (contains_email && contains_token) {
                email = sharedPreferences.getString("email", null);
                token = sharedPreferences.getString("token", null);
                userid = sharedPreferences.getString("userid", null);
                if (email != null && token != null) {
                    Log.d("TEST APPP", email);
                    teacherTimeData.setToken(token);
                    teacherTimeData.setStudent(userid);
                } else {
                    launchSubActivity(LoginActivity.class);
                    return;
                }
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }


            // Hours were already written by the spinner listeners; they are set again here from
            // the fields so the request has the latest values.
            teacherTimeData.setFinishingHour(finish);
            teacherTimeData.setStartingHour(start);
            teacherTimeData.setTeacherId(getTeacherId());

            // A new service is created for each search and kept in the field, replacing the
            // previous one.
            timeTeacherService = new TimeTeacherService(ChangeTimeTeacherActivity.this, teacherTimeServiceListener, HttpLink.getWelmeRixLink());
            timeTeacherService.sendForTeacherWithTimes(teacherTimeData);
            // The progress dialog opens after the request is sent and is closed by whichever
            // listener callback answers.
            showProgress(getString(R.string.connecting_list));
        }
    };

    /**
     * Keeps the finish spinner from offering hours before the chosen start. Example: choosing
     * index 2 limits finish options to finishingHours[2] through the last entry.
     */
    AdapterView.OnItemSelectedListener startHourSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.v("item", (String) parent.getItemAtPosition(position) + "  position : " + position);
            start = (String) parent.getItemAtPosition(position);
            teacherTimeData.setStartingHour(start);

            // subarray's start is the start spinner's position, so this relies on both hour arrays
            // being aligned by index.
            String[] subHours = ArrayUtils.subarray(finishingHours, position, finishingHours.length);
            adapterFinishingHour = new ArrayAdapter<String>(ChangeTimeTeacherActivity.this,
                    R.layout.konusarak_ogren_spinner_center_text_item, subHours);
            // A new adapter resets the finish spinner's selection. finish keeps its old value
            // until the finish listener reports the new selection.
            spinnerFinishHour.setAdapter(adapterFinishingHour);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    AdapterView.OnItemSelectedListener finishHourSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.v("item", (String) parent.getItemAtPosition(position) + "  position : " + position);
            finish = (String) parent.getItemAtPosition(position);
            teacherTimeData.setFinishingHour(finish);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {

        // This method will trigger on item Click of navigation menu
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {

            // Flips the checked state of the tapped item on each selection.
            if (menuItem.isChecked()) menuItem.setChecked(false);
            else menuItem.setChecked(true);

            drawerLayout.closeDrawers();

            switch (menuItem.getItemId()) {
                case R.id.left_nav_menu_account_settings: {
                    drawerLayout.closeDrawers();
                    launchSubActivity(AccountSettingsActivity.class);
                    break;
                }
                case R.id.left_nav_menu_today_class:
                    drawerLayout.closeDrawers();
                    launchSubActivity(WelcomeScreenActivity.class);
                    break;
                case R.id.left_nav_menu_log_out: {
                    // Log-out needs a connection, because the OneSignal id is cleared on the
                    // server before local login data is removed. Offline, only a toast is shown
                    // and the user stays logged in.
                    showAlert(getString(R.string.are_you_sure_logout), getString(R.string.answer_yes), (dialog, which) -> {
                        if (cd.isConnected()) {
                            clearOneSignal();
                            clearSharedPrefsLogin();
                            // isClose is set before finish(); it is a field inherited from
                            // BaseActivity.
                            isClose = true;
                            finish();
                        } else showToastLong(getString(R.string.connect_to_internet));

                    }, getString(R.string.answer_no), null).show();
                    break;
                }
                // Any menu id not handled above only shows the generic error toast.
                default:
                    Toast.makeText(getApplicationContext(), getString(R.string.all_screens_something_wrong), Toast.LENGTH_SHORT).show();
                    break;
            }
            return true;
        }
    };

    /**
     * Handles the reply to phoneDiagnostics' registration. An error field equal to "null" text,
     * any case, counts as success.
     */
    OneSignalListener<String> oneSignalListenerCreate = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {
            dismissProgress();
            // getError is called without a null check, so the reply must always include an error
            // field.
            if (oneSignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", oneSignalResponse.toString());
            }
        }

        @Override
        public void onError(ErrorModel errorModel) {

        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }
    };

    /**
     * Handles the reply to clearOneSignal during log-out. Unlike oneSignalListenerCreate it does
     * not dismiss progress, because log-out opens no dialog.
     */
    OneSignalListener<String> oneSignalListener = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {
            if (oneSignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignal silindi", oneSignalResponse.toString());
            }
        }

        @Override
        public void onError(ErrorModel errorModel) {

        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }
    };

    /**
     * One listener serves all three button layouts and tells them apart by view id.
     */
    OneShotClickListener orangeButtonClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {

            switch (v.getId()) {
                case R.id.change_time_teacher_buttons_missed_call_layout:
                    launchSubActivity(MissedCallActivity.class);
                    break;
                case R.id.change_time_teacher_buttons_postpone_layout:
                    launchSubActivity(PostponeClassActivity.class);
                    break;
                case R.id.change_time_teacher_buttons_send_ticket_layout:
                    launchSubActivity(SendTicketActivity.class);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_change_time_teacher_screen;
    }


    /**
     * Order matters: ButterKnife.bind must run before any bound field is used. The hour arrays
     * must be loaded before the adapters are built, and the spinner listeners attached only after
     * teacherTimeData exists.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        WelmeRixApp application = (WelmeRixApp) getApplication();
        // Sends one screen-view hit, named after this class's simple name, each time the views are
        // set up.
        Tracker tracker = application.getDefaultTracker();
        String name = ChangeTimeTeacherActivity.class.getSimpleName();
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        setComponentFonts();
        // The list is requested here while isInternetAvailable is still false, so the popup is
        // built from this reply only if the flag has become true by the time it arrives.
        getAllTeachers();
        startingHours = getResources().getStringArray(R.array.working_hour_start_array);
        finishingHours = getResources().getStringArray(R.array.working_hour_finish_array);
        isInternetAvailable = false;
        teacherTimeData = new TeacherTimeData();
        // Each marker word is wrapped in a font color tag, and Html.fromHtml turns it into colored
        // text in front of the sentence.
        String redFont = "<font color='#E44F3D'>" + getResources().getString(R.string.change_tt_activity_screen_first_sentence_first_word_sign_red) + "</font>";

        String firstS = getResources().getString(R.string.change_tt_activity_screen_first_sentence);
        txtFirstSentence.setText(Html.fromHtml(redFont + " " + firstS));


        String secondS = getResources().getString(R.string.change_tt_activity_screen_second_sentence);
        txtSecondSentence.setText(Html.fromHtml(redFont + " " + secondS));

        String thirdS = getResources().getString(R.string.change_tt_activity_screen_third_sentence_part_one);
        String thirdSPartSecond = "<font color='#E44F3D'>" + getResources().getString(R.string.change_tt_activity_screen_third_sentence_part_second_color) + "</font>";
        String thirdSPartThird = getResources().getString(R.string.change_tt_activity_screen_third_sentence_part_third);
        // The third sentence has two colored spans: the leading marker and a middle part, with
        // plain text on either side.
        txtThirdSentence.setText(Html.fromHtml(redFont + " " + thirdS + " " + thirdSPartSecond + " " + thirdSPartThird));

        // Both spinners start with the full hour arrays; after that, the start listener narrows
        // the finish list.
        adapterStartingHour = new ArrayAdapter<String>(this, R.layout.konusarak_ogren_spinner_center_text_item, startingHours);
        adapterFinishingHour = new ArrayAdapter<String>(this, R.layout.konusarak_ogren_spinner_center_text_item, finishingHours);
        spinnerStartHour.setAdapter(adapterStartingHour);
        spinnerFinishHour.setAdapter(adapterFinishingHour);
        // Locked closed so swipes cannot open the drawer; menuOpenClickListener opens it from
        // code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        imgOpenMenu.setOnClickListener(menuOpenClickListener);
        spinnerStartHour.setOnItemSelectedListener(startHourSelectedListener);
        spinnerFinishHour.setOnItemSelectedListener(finishHourSelectedListener);

        lynBtnMissedCall.setOnClickListener(orangeButtonClickListener);
        lynBtnPostpone.setOnClickListener(orangeButtonClickListener);
        lynBtnSendTicket.setOnClickListener(orangeButtonClickListener);
        btnSearch.setOnClickListener(searchButtonClickListener);

        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);

        btnInstructor.setOnClickListener(new OneShotClickListener(500) {
            @Override
            public void onOneShotClick(View v) {
                // The teacher list may not have been loaded yet
                if (popupWindowList != null) {
                    popupWindowList.showAsDropDown(v, -5, 0);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // cd is recreated on every start, and the teacher list is requested again only when
        // connected. Offline, isInternetAvailable becomes false and a later list reply builds no
        // popup.
        super.onStart();
        cd = new ConnectionDetector(getContext());
        if (!cd.isConnected()) isInternetAvailable = false;
        else {
            getAllTeachers();
            isInternetAvailable = true;
        }
    }

    /**
     * Requests every teacher plus the user's change rights. The reply goes to
     * teacherTimeServiceListener.getAllTeachers. Without stored credentials it opens LoginActivity
     * and sends nothing.
     */
    private void getAllTeachers() {
        TeacherData teacherData = new TeacherData();

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);

        String email;
        String token;
        String userid;
        boolean contains_email = sharedPreferences.contains("email");
        boolean contains_token = sharedPreferences.contains("token");
        if (contains_email && contains_token) {
            email = sharedPreferences.getString("email", null);
            token = sharedPreferences.getString("token", null);
            userid = sharedPreferences.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                teacherData.setToken(token);
                teacherData.setStudent(userid);
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }
        // A local service is used here, so the field timeTeacherService keeps whatever the search
        // or selection request last stored.
        TimeTeacherService timeTeacherService = new TimeTeacherService(this, teacherTimeServiceListener, HttpLink.getWelmeRixLink());
        timeTeacherService.sendForAllTeacherList(teacherData);
        showProgress(getResources().getString(R.string.connecting));


    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void exceptionHandler() {
        // Sets the handler for the whole process, not just this screen; it replaces any earlier
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    private void setComponentFonts() {

        // Sizes come from TextSizeUtil. Most are set in dip units here, while the navigation
        // header uses sp.
        txtAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize27());
        txtChangeTimeTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        txtHowTo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize21());
        txtFirstRights.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtSecondRights.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtRightsCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtLessonHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtLessonHourTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtSecondSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtFirstSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtThirdSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        btnSearch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
        txtLessonHourInterval.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        btnInstructor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtMissedCallBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtPostponeBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtSendTicketBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        // These two row views are bound from this layout by ButterKnife, so the activity's layout
        // must contain views with these ids.
        txtTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
    }


    /**
     * Public entry point for sending a chosen teacher. It adds token and student from the login
     * preferences and posts the request. The reply arrives in getSelectedTeacherInfo, which shows
     * the server message and hides the result list.
     */
    public void sendSelectData(SelectedTeacher selectedTeacher) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        String email;
        String token;
        String userid;
        boolean contains_email = sharedPreferences.contains("email");
        boolean contains_token = sharedPreferences.contains("token");
        if (contains_email && contains_token) {
            email = sharedPreferences.getString("email", null);
            token = sharedPreferences.getString("token", null);
            userid = sharedPreferences.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                selectedTeacher.setToken(token);
                selectedTeacher.setStudent(userid);
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }

        timeTeacherService = new TimeTeacherService(ChangeTimeTeacherActivity.this, teacherTimeServiceListener, HttpLink.getWelmeRixLink());
        timeTeacherService.sendSelectedTeacher(selectedTeacher);
        showProgress(getString(R.string.connecting));
    }


    /**
     * Registers the device's OneSignal user id with the backend. The text "null" stored in
     * preferences means no id is known.
     */
    private void phoneDiagnostics() {
        // idsAvailable reports its ids through the callback, so the read just below may return an
        // id stored on an earlier run rather than this one.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                LoginSharedPreference.getInstance().writeOneSignalUserId(userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });
        String userId = LoginSharedPreference.getInstance().readOneSignalUserId();
        Log.d("One Signal User Id Pref", userId);
        // Offline, only a toast appears. With no known id or no credentials, nothing is sent and
        // nothing is shown.
        if (cd.isConnected()) {
            if (!userId.equalsIgnoreCase("null")) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                String userid;
                boolean contains_email = sharedPreferences.contains("email");
                boolean contains_token = sharedPreferences.contains("token");
                userid = sharedPreferences.getString("userid", null);
                if (contains_email && contains_token) {
                    OneSignalSend oneSignalSend = new OneSignalSend();
                    String email = sharedPreferences.getString("email", null);
                    String token = sharedPreferences.getString("token", null);
                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        oneSignalSend.setStudent(userid);
                        oneSignalSend.setToken(token);
                        oneSignalSend.setOnesignaluserid(userId);
                        oneSignalSend.setPhoneOs("android");
                        oneSignalSend.setPhoneOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
                        // Platform is fixed to "android", the OS version is the SDK level number,
                        // and the phone id is sent empty.
                        oneSignalSend.setPhoneId("");
                        OneSignalService oneSignalService = new OneSignalService(this, oneSignalListenerCreate, HttpLink.getWelmeRixLink());
                        oneSignalService.sendUserId(oneSignalSend);
                        // The toast is shown right after sending, before the server has answered.
                        showToastShort("Successful");
                    }
                }
            }
        } else
            showToastShort(getString(R.string.connect_to_internet));
    }

    /**
     * Unregisters the device by sending the text "null" as its OneSignal id, the same text
     * phoneDiagnostics treats as no id. It does not check connectivity; the log-out handler checks
     * before calling it. Without credentials it does nothing.
     */
    private void clearOneSignal() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        String userid;
        boolean contains_email = sharedPreferences.contains("email");
        boolean contains_token = sharedPreferences.contains("token");
        if (contains_email && contains_token) {
            OneSignalSend oneSignalSend = new OneSignalSend();
            String email = sharedPreferences.getString("email", null);
            String token = sharedPreferences.getString("token", null);
            userid = sharedPreferences.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                oneSignalSend.setStudent(userid);
                oneSignalSend.setToken(token);
                oneSignalSend.setOnesignaluserid("null");
                oneSignalSend.setPhoneOs("android");
                oneSignalSend.setPhoneOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
                oneSignalSend.setPhoneId("");
                OneSignalService oneSignalService = new OneSignalService(this, oneSignalListener, HttpLink.getWelmeRixLink());
                oneSignalService.sendUserId(oneSignalSend);
            }
        }
    }

    /**
     * Builds the instructor dropdown from popUpContents as they are now, so it must be called
     * after that array is filled. Item clicks go to ListDropDownOnItemClickListener.
     */
    public PopupWindow popupWindowList() {

        PopupWindow popupWindow = new PopupWindow(this);

        final ListView listViewDD = new ListView(this);
        listViewDD.setAdapter(ourListAdapter(popUpContents));
        listViewDD.setOnItemClickListener(new ListDropDownOnItemClickListener());

        // Width and height are fixed at 180 by 250 after conversion by GraphicUtil.convertToDP,
        // whatever the number of rows.
        int popUpWidth = GraphicUtil.convertToDP(180);
        int popUpHeight = GraphicUtil.convertToDP(250);

        // Focusable so the popup takes key and touch focus while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(popUpWidth);
        popupWindow.setHeight(popUpHeight);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // This call replaces the empty BitmapDrawable set just before, so the dropdown background
        // drawable is what is shown.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.dropdown_list_bg));


        popupWindow.setContentView(listViewDD);
        return popupWindow;
    }

    /**
     * Shows only the name half of each "name:id" row and keeps the id in the view's tag for the
     * click listener to read.
     */
    private ArrayAdapter<String> ourListAdapter(String[] viewItems) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, viewItems) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {


                // convertView is ignored, so a new TextView is created for every row drawn.
                String item = getItem(position);
                // Items are stored as "name:id"
                String[] teacher_with_id = item.split(":");
                // Example: "Ayse:17" splits into "Ayse", shown as text, and "17", stored as the
                // tag. An item without a colon would have no index 1 to read.
                String teacher = teacher_with_id[0];
                String id = teacher_with_id[1];
                Log.d("selected item ", "" + id);
                TextView textView = new TextViewOpenSansRegular(ChangeTimeTeacherActivity.this);
                int ddTextColor = ContextCompat.getColor(ChangeTimeTeacherActivity.this, R.color.change_tt_spinner_header_gray_texts);
                int textPadding = GraphicUtil.convertToDP(5);

                textView.setText(teacher);
                textView.setTag(id);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize13());
                // Left padding is three times the other sides, indenting the text from the
                // dropdown's edge.
                textView.setPadding(3 * textPadding, textPadding, textPadding, textPadding);
                textView.setTextColor(ddTextColor);
                return textView;
            }
        };
        return adapter;
    }

    /**
     * Public so code outside the activity can reuse this connection check. It is null until
     * onStart has run.
     */
    public ConnectionDetector getCd() {
        return cd;
    }

    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ChangeTimeTeacherActivity setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes this screen. The welcome screen is then started
        // with FLAG_ACTIVITY_NEW_TASK, so back goes to it rather than to whatever screen opened
        // this one.
        super.onBackPressed();
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
