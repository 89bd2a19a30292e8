/*
 * Runs the missed-call rebooking screen. On start it checks connectivity and reads credentials
 * from the "login" preferences, then asks MissedService for the student's missed-call data. The
 * reply fills the remaining-rights and lesson-hour texts, preselects both hour spinners at the
 * lesson's start hour and builds the teacher drop-down. A search sends the chosen hours and
 * teacherId, and the reply fills the results list. sendSelectData then books an appointment, and
 * its reply hides the form. Every reply comes back through missedServiceListener, whose callbacks
 * share missedCallStartingHourIndex, lessonDate and popUpContents with the spinner listeners and
 * sendSelectData, so data must load before the hour limits apply, and a search must succeed before
 * sendSelectData has a lesson date.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.welmerix.m.mobil_az.adapter.MissedCallListAdapter;
import com.welmerix.m.mobil_az.adapter.MissedSpinnerAdapter;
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
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedAppointResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedSearchResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.TeacherList;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.json.sendmodel.change.TeacherTimeData;
import com.welmerix.m.mobil_az.json.sendmodel.missed.Appoint;
import com.welmerix.m.mobil_az.json.sendmodel.missed.MissedCallData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.MissedServiceListener;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.MissedService;
import com.welmerix.m.mobil_az.service.OneSignalService;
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

/**
 * Supplies its layout, view setup and exception handler to BaseActivity through the overridden
 * hooks. The screen state changes only through the listener fields below and the three
 * MissedService reply callbacks.
 */
public class MissedCallActivity extends BaseActivity {

    /**
     * Holds the result of the latest connectivity check made in initViews or by a search click. It
     * is set to true only after a request has been sent.
     */
    private boolean isInternetAvailable;
    /**
     * Created in initViews before any listener is attached. The search click, the logout dialog
     * and phoneDiagnostics all query it, and getCd exposes it.
     */
    private ConnectionDetector cd;


    @BindView(R.id.missed_call_activity_nav_menu_imageView)
    ImageView imgOpenMenuMC;

    @BindView(R.id.missed_call_activity_class_appName_TextView)
    TextViewAller txtAppNameMC;

    @BindView(R.id.missed_call_activity_screen_drawer)
    DrawerLayout drawerLayout;

    @BindView(R.id.missed_call_screen_navigation_view)
    NavigationView navigationView;

    @BindView(R.id.missed_call_activity_missed_call_textView)
    TextViewOpenSansSemiBold txtScreenMissedCallMC;

    @BindView(R.id.missed_call_activity_remaining_missed_call_textView)
    TextViewOpenSansSemiBold txtRemainingMissedCallMC;

    @BindView(R.id.missed_call_activity_remaining_count_textView)
    TextViewOpenSansRegular txtRemainingMissedCallCountMC;


    @BindView(R.id.missed_call_activity_lesson_hour_textView)
    TextViewOpenSansSemiBold txtLessonHourMC;

    @BindView(R.id.missed_call_activity_lesson_hour_time_textView)
    TextViewOpenSansRegular txtLessonHourTimeMC;

    /**
     * Lists the whole working_hour_start_array. Selecting an item here rebuilds the finish
     * spinner's list.
     */
    @BindView(R.id.missed_call_activity_lesson_hour_start_spinner)
    AppCompatSpinner spinLessonHourStart;

    /**
     * Its adapter is replaced on each start selection with the tail of finishingHours from the
     * chosen index, so its positions are relative to that tail.
     */
    @BindView(R.id.missed_call_activity_lesson_hour_finish_spinner)
    AppCompatSpinner spinLessonHourFinish;

    /**
     * Loaded from resources in initViews. The start listener uses a start position as an index
     * into finishingHours, so the two arrays are read as parallel lists.
     */
    private String[] startingHours;
    private String[] finishingHours;
    /**
     * Set only by getMissedDataResponse when allowed is "true". Before that, the field is null and
     * the index is 0, so the start listener accepts every position.
     */
    private String missedCallStartingHour;
    /**
     * ArrayUtils.indexOf gives -1 when the lesson's starting hour text is not in startingHours.
     */
    private int missedCallStartingHourIndex;

    /**
     * Holds the item text last reported by each spinner listener, not a position, and is sent
     * as-is by the search click. It is null until the spinner's listener first fires.
     */
    private String sendStart;
    private String sendFinish;
    /**
     * Read by getTeacherId when a search is sent. It is null until setTeacherId is called.
     */
    String teacherId;

    @BindView(R.id.missed_call_lesson_hour_interval_textView)
    TextViewOpenSansRegular txtLessonHourInterval;

    @BindView(R.id.missed_call_activity_postpone_textView)
    TextViewOpenSansSemiBold txtPostponeMC;

    @BindView(R.id.missed_call_activity_postpone_layout)
    LinearLayout layOutBtnPostponeMC;

    @BindView(R.id.missed_call_activity_send_ticket_textView)
    TextViewOpenSansSemiBold txtSendTicketMC;

    @BindView(R.id.missed_call_activity_buttons_send_ticket_layout)
    LinearLayout layOutBtnSendTicketMC;

    @BindView(R.id.missed_call_activity_change_teacher_textView)
    TextViewOpenSansSemiBold txtTeacherMC;



    @BindView(R.id.missed_call_activity_buttons_change_tt_layout)
    LinearLayout layOutBtnChangeTTMC;

    @BindView(R.id.missed_call_activity_change_time_textView)
    TextViewOpenSansSemiBold txtTimeMC;

    @BindView(R.id.missed_call__activity_search_button)
    ButtonBold btnSearch;

    @BindView(R.id.missed_call_activity_first_sentence_textView)
    TextViewOpenSansRegular txtFirstSentence;

    @BindView(R.id.missed_call_activity_how_to_use_textView)
    TextViewOpenSansSemiBold txtHowToUse;

    @BindView(R.id.missed_call_activity_second_sentence_textView)
    TextViewOpenSansRegular txtSecondSentence;


    @BindView(R.id.row_list_missed_call_activity_time_textView)
    TextViewOpenSansSemiBold txtListHeaderTime;

    @BindView(R.id.row_list_missed_call_activity_teacher_textView)
    TextViewOpenSansSemiBold txtListHeaderTeacher;

    @BindView(R.id.row_list_missed_call_activity_layout)
    LinearLayout layOutListHeader;

    @BindView(R.id.missed_call_activity_listView)
    ListView lstMissedCall;

    /**
     * Hidden by every reply that shows relPopUp or relAccepted, and never shown again by the code
     * here.
     */
    @BindView(R.id.missed_call_activity_search_layout)
    LinearLayout searchLayOut;

    /**
     * Shared by the "null" data reply, which puts the info text in it, and the search reply. The
     * appointment reply hides it.
     */
    @BindView(R.id.missed_call_activity_pop_up_layout)
    RelativeLayout relPopUp;

    /**
     * Public so other classes can reach it. Clicking it shows popupWindowList once that has been
     * built.
     */
    @BindView(R.id.missed_call_activity_select_teacher_button)
    public ButtonBold btnInstructor2;

    @BindView(R.id.missed_call_activity_pop_up_info_textView)
    TextViewOpenSansRegular txtPopInfo;

    @BindView(R.id.missed_call_activity_accepted_layout)
    RelativeLayout relAccepted;

    @BindView(R.id.missed_call_activity_accepted_info_textView)
    TextViewOpenSansRegular txtAcceptedInfo;

    @BindView(R.id.missed_call_view)
    View missedCallView;



    /**
     * Null until a data reply carries a teacher list. It is rebuilt from popUpContents on each
     * such reply.
     */
    public PopupWindow popupWindowList;
    /**
     * Holds "name:id" strings. The first entry pairs the space string resource with the id text
     * "null", and the teachers follow in reply order.
     */
    String popUpContents[];

    ArrayAdapter<String> adapterStartingHour;
    ArrayAdapter<String> adapterFinishingHour;
    MissedCallListAdapter missedCallListAdapter;
    MissedSpinnerAdapter missedSpinnerAdapter;
    /**
     * Taken from the latest successful search reply, with "" when the reply has none. It stays
     * null if no search has succeeded, and sendSelectData copies it into the Appoint.
     */
    private String lessonDate;
    private String lessonStartingHour;

    /**
     * Replaced by the teacher list of each data reply that has one.
     */
    List<TeacherList> allTeachers = new ArrayList<TeacherList>();


    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_missed_screen;
    }

    /**
     * The steps run in order. Views are bound first because setComponentFonts and every listener
     * use the bound fields. The hour arrays are loaded before getMissedData, so a reply can look
     * up the lesson hour in startingHours.
     */
    @Override
    protected void initViews() {

        // Must run before any bound field is touched. Before this call those fields are still
        // null.
        ButterKnife.bind(this);

        //Google Analytics
        Tracker mTracker = ((WelmeRixApp) this.getApplication()).getDefaultTracker();
        // Reports a screen view under a fixed screen name to the app's default Analytics tracker.
        mTracker.setScreenName("MissedCallActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        //set font size
        setComponentFonts();

        startingHours = getResources().getStringArray(R.array.working_hour_start_array);
        finishingHours = getResources().getStringArray(R.array.working_hour_finish_array);
        // Reset first. The branch below sets it to true only when a data request is actually sent.
        isInternetAvailable = false;

        cd = new ConnectionDetector(getContext());

        // When offline, no request is made and no message is shown, so the screen keeps only its
        // resource-defined content until the next visit.
        if (!cd.isConnected()) {
            isInternetAvailable = false;
        } else {

            getMissedData();
            isInternetAvailable = true;

        }

        // These resource strings contain HTML markup, and fromHtml turns that markup into styled
        // text.
        String howToFirstSentence = getString(R.string.missed_call_screen_how_to_first_sentence);
        txtFirstSentence.setText(Html.fromHtml(howToFirstSentence));

        String howToSecondSentence = getString(R.string.missed_call_screen_how_to_second_sentence);
        txtSecondSentence.setText(Html.fromHtml(howToSecondSentence));


        // Both spinners use the same centred item layout. The finish adapter made here is replaced
        // as soon as the start listener runs.
        adapterStartingHour = new ArrayAdapter<String>(this,
                R.layout.konusarak_ogren_spinner_center_text_item, startingHours);

        adapterFinishingHour = new ArrayAdapter<String>(this,
                R.layout.konusarak_ogren_spinner_center_text_item, finishingHours);

        spinLessonHourStart.setAdapter(adapterStartingHour);
        spinLessonHourFinish.setAdapter(adapterFinishingHour);


        // Disable opening the drawer by swiping
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
        imgOpenMenuMC.setOnClickListener(imgOpenMenuClickListener);
        layOutBtnChangeTTMC.setOnClickListener(openChangeTimeTeacherListener);
        layOutBtnPostponeMC.setOnClickListener(openPostponeListener);
        layOutBtnSendTicketMC.setOnClickListener(openSendTicketListener);

        // These listeners are attached after the adapters are set. They also run when code calls
        // setSelection, such as in the data reply or the start-hour reset.
        spinLessonHourStart.setOnItemSelectedListener(startHourSelectedListener);
        spinLessonHourFinish.setOnItemSelectedListener(finishHourSelectedListener);

        btnSearch.setOnClickListener(btnSearchClickListener);

        //Teacher selection drop-down
        btnInstructor2.setOnClickListener(new OneShotClickListener(500) {
            @Override
            public void onOneShotClick(View v) {
                // The list only exists once the missed call data has loaded
                if (popupWindowList != null) {
                    // The offsets shift the drop-down 5 pixels left of the button, with no
                    // vertical shift.
                    popupWindowList.showAsDropDown(v, -5, 0);
                }
            }
        });


    }

    @Override
    protected void exceptionHandler() {
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // only for this activity.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }



    //Search
    OneShotClickListener btnSearchClickListener = new OneShotClickListener(500) {
        // Sends nothing while offline and gives no feedback. Without both email and token it opens
        // LoginActivity instead. Otherwise it posts the token, the student id (which may be null),
        // the two selected hour texts and teacherId. Any of those three may still be null if
        // nothing was chosen.
        @Override
        public void onOneShotClick(View v) {

            if (!cd.isConnected()) {
                isInternetAvailable = false;
                return;
            }
            TeacherTimeData teacherTimeData = new TeacherTimeData();

            // The same "login" file and keys are read in
            // getMissedData, sendSelectData and clearOneSignal.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
            boolean email = sharedPreferences.contains("email");
            boolean token = sharedPreferences.contains("token");

            if (email && token) {

                String getEmail = sharedPreferences.getString("email", null);
                String getToken = sharedPreferences.getString("token", null);
                String getStudentId = sharedPreferences.getString("userid", null);

                if (getEmail != null && getToken != null) {
                    // Logs the stored email address in plain text.
                    Log.d("TEST APPP", getEmail);

                    teacherTimeData.setToken(getToken);
                    teacherTimeData.setStudent(getStudentId);

                } else {
                    launchSubActivity(LoginActivity.class);
                    return;
                }
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
            // A new MissedService is built for each request, but all of them report to the one
            // shared missedServiceListener.
            MissedService missedService = new MissedService(MissedCallActivity.this,
                    missedServiceListener, HttpLink.getWelmeRixLink());

            teacherTimeData.setStartingHour(sendStart);
            teacherTimeData.setFinishingHour(sendFinish);
            teacherTimeData.setTeacherId(getTeacherId());


            missedService.sendSearch(teacherTimeData);
            // The progress shown here is dismissed by getMissedSearchResponse or by onError.
            showProgress(getResources().getString(R.string.connecting_list));
            isInternetAvailable = true;

        }
    };

    private OneShotClickListener imgOpenMenuClickListener = new OneShotClickListener(500) {
        // Opening is posted to the drawer's message queue, so it runs after this click has been
        // handled. Each click looks up the header views again, resizes their text, reloads the
        // profile picture and name, and reattaches the picture's click listener.
        @Override
        public void onOneShotClick(View v) {

            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(navigationView);
                }
            });

            TextViewOpenSansSemiBold txtNavName = findViewById(R.id.left_nav_menu_name_textView);
            txtNavName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize23());
            TextViewOpenSansRegular txtNavWelcome = findViewById(R.id.left_nav_menu_welcome_textView);
            txtNavWelcome.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());

            CircleImageView imgProfile = findViewById(R.id.left_nav_menu_profile_imageView);

            // The "menu_shared" file stores the picture as a Base64 string under "image". Without
            // that key, the bundled default image is shown.
            SharedPreferences prefs = getContext().getSharedPreferences("menu_shared", Context.MODE_PRIVATE);
            if (prefs.contains("image")) {
                imgProfile.setImageBitmap(GraphicUtil.base64ToBitmap(prefs.getString("image", null)));
            } else {
                imgProfile.setImageResource(R.mipmap.man);
            }

            // getNavName is inherited and supplies the name shown in the header.
            txtNavName.setText(getNavName());

            imgProfile.setOnClickListener(circleImageClickListener);


        }
    };

    /**
     * Tapping the profile picture in the drawer header opens AccountSettingsActivity.
     */
    private OneShotClickListener circleImageClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(AccountSettingsActivity.class);
        }
    };
    
    private NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {

        // Flips the item's checked state and closes the drawer before any branch runs. Each branch
        // returns true, including the default one, which shows a toast.
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            if (menuItem.isChecked()) menuItem.setChecked(false);
            else menuItem.setChecked(true);
            //Closing drawer on item click
            drawerLayout.closeDrawers();

            //Check menu item click
            switch (menuItem.getItemId()) {
                case R.id.left_nav_menu_today_class:
                    drawerLayout.closeDrawers();
                    launchSubActivity(WelcomeScreenActivity.class);
                    return true;
                case R.id.left_nav_menu_account_settings:
                    drawerLayout.closeDrawers();
                    launchSubActivity(AccountSettingsActivity.class);
                    return true;

                case R.id.left_nav_menu_log_out:
                    // The "no" button has a null listener, so choosing it only closes the dialog.
                    showAlert(
                            getString(R.string.are_you_sure_logout),
                            getString(R.string.answer_yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Logging out needs a connection because clearOneSignal sends
                                    // a request. When offline, a toast is shown and nothing is
                                    // cleared.
                                    if (cd.isConnected()) {
                                        // clearOneSignal reads token and userid from the "login"
                                        // preferences when it is called, so it runs before
                                        // clearSharedPrefsLogin.
                                        clearOneSignal();
                                        clearSharedPrefsLogin();
                                        // isClose is an inherited flag and is set before finish()
                                        // runs.
                                        isClose=true;
                                        finish();
                                    } else {
                                        showToastLong(getString(R.string.connect_to_internet));
                                    }

                                }
                            }, getString(R.string.answer_no), null).show();
                    return true;
                default:
                    Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                    return true;
            }
        }

    };



    @Override
    protected void onStart() {
        super.onStart();
    }

    //HTTP Connection

    OneSignalListener<String> oneSignalListenerCreate = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse response) {
            dismissProgress();
            String getError = response.getError();

            if (getError.equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse ", response.toString());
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
     * Reply handler for clearOneSignal. It works like oneSignalListenerCreate but does not dismiss
     * progress, since logout shows none.
     */
    OneSignalListener<String> oneSignalListener = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse response) {
            String getError = response.getError();

            if (getError.equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse ", response.toString());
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
     * Shared by every MissedService made in this activity. Every callback except onComplete
     * dismisses the progress shown by the request that caused it.
     */
    MissedServiceListener<String> missedServiceListener = new MissedServiceListener<String>() {
        @Override
        public void getMissedDataResponse(MissedResponse missedResponse) {

            dismissProgress();

            // These default to "", so any field missing from the reply shows as empty text.
            String getRemainingRight ="";
            String getLessonHour ="";
            String getStartingHour ="";
            String getInfo ="";


            // The "allowed" field is compared as text, ignoring case. "true" fills the search form
            // and the teacher list. The literal text "null" shows the info pop-up and hides search
            // and results. Any other value, or a missing "missed" or "allowed", changes nothing
            // beyond dismissing progress.
            if (missedResponse != null && missedResponse.getMissed() != null && "true".equalsIgnoreCase(missedResponse.getMissed().getAllowed())) {

                if (missedResponse.getMissed()!=null ){

                    // Each field is null-checked on its own, so a partial reply still fills
                    // whatever it does contain.
                    getRemainingRight = missedResponse.getMissed().getRemainingRights() !=null ?
                            missedResponse.getMissed().getRemainingRights() : "";

                    txtRemainingMissedCallCountMC.setText(getRemainingRight);

                    getLessonHour = missedResponse.getMissed().getLessonHour() !=null ?
                            missedResponse.getMissed().getLessonHour() : "";
                    txtLessonHourTimeMC.setText(getLessonHour);

                    getStartingHour = missedResponse.getMissed().getStartingHour() !=null ?
                            missedResponse.getMissed().getStartingHour() : "";
                    lessonStartingHour = getStartingHour;

                    // For example, if startingHours held "07:00", "08:00", "09:00" and the lesson
                    // started at "08:00", index would be 1.
                    int index = ArrayUtils.indexOf(startingHours, lessonStartingHour);
                    Log.v("Missed Call Starting", index + " hour : " + lessonStartingHour);

                    // Saved for startHourSelectedListener, which rejects earlier start positions
                    // and names this hour in its warning.
                    missedCallStartingHour = lessonStartingHour;
                    missedCallStartingHourIndex = index;

                    // The start selection goes through startHourSelectedListener, which rebuilds
                    // the finish list from this index onward.
                    spinLessonHourStart.setSelection(index);
                    spinLessonHourFinish.setSelection(index);


                    // With no teacher list in the reply, popupWindowList keeps its earlier value.
                    // On a first load that value is null, and the teacher button then does
                    // nothing.
                    if (missedResponse.getMissed().getTeacherList() != null) {
                        allTeachers = missedResponse.getMissed().getTeacherList();
                        List allTeacherArrayList = new ArrayList<String>();

                        allTeacherArrayList.add(getResources().getString(R.string.space) + ":" + "null");

                        for (TeacherList list : allTeachers) {

                            String getName = list.getName();
                            String getId = list.getId();

                            // ourListAdapter splits each entry on ':' and reads back the first two
                            // pieces as name and id.
                            String text = getName + ":" + getId;

                            allTeacherArrayList.add(text);
                        }
                        Log.d(" CHANGE TEST", " " + allTeacherArrayList.size());

                        // popUpContents must be filled before popupWindowList() runs, because the
                        // new adapter is built from it.
                        popUpContents = new String[allTeacherArrayList.size()];
                        allTeacherArrayList.toArray(popUpContents);
                        popupWindowList = popupWindowList();
                    }

                }


            } else if(missedResponse != null && missedResponse.getMissed() != null && "null".equalsIgnoreCase(missedResponse.getMissed().getAllowed())){

                // The remaining count and lesson hour are still shown. A missing info text shows
                // as an empty pop-up.
                getRemainingRight = missedResponse.getMissed().getRemainingRights() !=null ?
                        missedResponse.getMissed().getRemainingRights() : "";

                txtRemainingMissedCallCountMC.setText(getRemainingRight);

                getLessonHour = missedResponse.getMissed().getLessonHour() !=null ?
                        missedResponse.getMissed().getLessonHour() : "";
                txtLessonHourTimeMC.setText(getLessonHour);

                getInfo= missedResponse.getMissed().getInfo() !=null ?
                        missedResponse.getMissed().getInfo() : "";
                txtPopInfo.setText(getInfo);
                relPopUp.setVisibility(View.VISIBLE);

                // Hiding happens only when the view is currently visible. The final GONE call
                // decides the end state, so the view takes no layout space.
                if (searchLayOut.getVisibility() == View.VISIBLE) {
                    searchLayOut.setVisibility(View.INVISIBLE);
                    searchLayOut.setVisibility(View.GONE);
                }

                // The list, its header and the divider view are hidden together, but only when the
                // list itself is visible. If the list is already hidden, the header and divider
                // are left as they are.
                if (lstMissedCall.getVisibility() == View.VISIBLE) {
                    lstMissedCall.setVisibility(View.INVISIBLE);
                    lstMissedCall.setVisibility(View.GONE);
                    layOutListHeader.setVisibility(View.INVISIBLE);
                    layOutListHeader.setVisibility(View.GONE);
                    missedCallView.setVisibility(View.INVISIBLE);
                    missedCallView.setVisibility(View.GONE);
                }



            }

        }

        @Override
        public void getMissedSearchResponse(MissedSearchResponse missedSearchResponse) {
            Log.d("search ", "search");
            dismissProgress();
            if (missedSearchResponse != null && missedSearchResponse.getTeacher().size()>0) {
                List teacher = missedSearchResponse.getTeacher();

                int size = teacher.size();

                Log.d("SIZE", "" + size);

                // The list is sorted in place by its elements' natural order, so the element type
                // must implement Comparable.
                Collections.sort(teacher);

                // Shows the same relPopUp panel that the "null" data reply uses, and hides the
                // search form so only the results remain.
                relPopUp.setVisibility(View.VISIBLE);

                if (searchLayOut.getVisibility() == View.VISIBLE) {
                    searchLayOut.setVisibility(View.INVISIBLE);
                    searchLayOut.setVisibility(View.GONE);
                }

                // Both null and "" become "". sendSelectData later copies this value into the
                // appointment request.
                lessonDate = missedSearchResponse.getLessonDate() !=null && !missedSearchResponse.getLessonDate().equals("") ?
                        missedSearchResponse.getLessonDate() : "";

                // A new adapter is built for each search, with this activity as its context.
                MissedCallListAdapter adapter = new MissedCallListAdapter(MissedCallActivity.this, teacher);
                lstMissedCall.setAdapter(adapter);

                // Runs after setAdapter so that it works on the new adapter's rows.
                ListUtil.setListViewHeightBasedOnChildren(lstMissedCall);

            }

        }

        @Override
        public void getMissedAppointResponse(MissedAppointResponse missedAppointResponse) {
            Log.d("appoint ", "appoint");
            dismissProgress();
            String getMessage="";
            if (missedAppointResponse.getMessage() != null) {

                getMessage = missedAppointResponse.getMessage();


            }

            txtAcceptedInfo.setText(getMessage);
            relAccepted.setVisibility(View.VISIBLE);

            if (searchLayOut.getVisibility() == View.VISIBLE) {
                searchLayOut.setVisibility(View.INVISIBLE);
                searchLayOut.setVisibility(View.GONE);
            }

            if (lstMissedCall.getVisibility() == View.VISIBLE) {
                lstMissedCall.setVisibility(View.INVISIBLE);
                lstMissedCall.setVisibility(View.GONE);
                layOutListHeader.setVisibility(View.INVISIBLE);
                layOutListHeader.setVisibility(View.GONE);

                missedCallView.setVisibility(View.INVISIBLE);
                missedCallView.setVisibility(View.GONE);
            }

            if (relPopUp.getVisibility() == View.VISIBLE) {
                relPopUp.setVisibility(View.INVISIBLE);
                relPopUp.setVisibility(View.GONE);

            }


        }

        @Override
        public void onComplete(ResponseEventModel<String> stringResponseEventModel) {

        }

        @Override
        public void onError(ErrorModel errorModel) {
            dismissProgress();
            Log.v("Missed Call Error", errorModel.getMessage() + " ");
            String errorStr = errorModel.getMessage() + "";
            showToastLong(errorStr);

        }
    };

    //SPINNER

    //Starting Hour Listener
    private AdapterView.OnItemSelectedListener startHourSelectedListener = new AdapterView.OnItemSelectedListener() {
        // Runs both for user picks and for setSelection calls made in code. warnRe is the start
        // item at the lesson's own index and is used only in the warning.
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // Set Finishing Item
            Log.v("SH item", (String) parent.getItemAtPosition(position) + "  position : " + position);
            sendStart = (String) parent.getItemAtPosition(position);
            String warnRe = (String) parent.getItemAtPosition(missedCallStartingHourIndex);
            Log.v("MissedCall ", "Selected Hour : " + sendStart);
            int checkHour = position;
            // A start hour is accepted only when it is "06:00" or its index is at or above
            // missedCallStartingHourIndex, the lesson's own hour. Any earlier choice takes the else
            // branch.
            if (sendStart.equals("06:00") || (missedCallStartingHourIndex <= checkHour)) {
                //limit finishing hours to those from the selected starting hour on
                String[] subFinishingHours = ArrayUtils.subarray(finishingHours, position, finishingHours.length);

                // For example, with missedCallStartingHourIndex 2 and a pick at position 4, the
                // finish list becomes finishingHours from index 4 to the end. ArrayUtils.subarray
                // returns an empty array if the start index is past the end.
                adapterFinishingHour = new ArrayAdapter<String>(MissedCallActivity.this,
                        R.layout.konusarak_ogren_spinner_center_text_item, subFinishingHours);
                // sendFinish keeps its previous text until the finish spinner reports a selection
                // from this new list.
                spinLessonHourFinish.setAdapter(adapterFinishingHour);
            } else {

                // The warning is a fixed English sentence, not a string resource.
                String textWarning= "You couldn't select the starting hour less than "+warnRe+" .";
                // Resetting the selection makes this listener run again with
                // missedCallStartingHourIndex, which passes the check. For example, with the
                // lesson at index 2, a pick at 0 (unless it is "06:00") snaps back to 2 and shows
                // the warning.
                spinLessonHourStart.setSelection(missedCallStartingHourIndex);
                showToastShort(textWarning);
                // The finish list is rebuilt from the lesson's index, not from the rejected
                // position.
                String[] subFinishingHours = ArrayUtils.subarray(finishingHours, missedCallStartingHourIndex, finishingHours.length);
                adapterFinishingHour = new ArrayAdapter<String>(MissedCallActivity.this,
                        R.layout.konusarak_ogren_spinner_center_text_item, subFinishingHours);
                spinLessonHourFinish.setAdapter(adapterFinishingHour);

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    private AdapterView.OnItemSelectedListener finishHourSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // Set Finishing Item
            Log.v("FH item", (String) parent.getItemAtPosition(position) + "  position : " + position);
            // The position is relative to the trimmed finish list, so the item text is stored and
            // no index arithmetic is needed.
            sendFinish = (String) parent.getItemAtPosition(position);


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    //Buttons
    private OneShotClickListener openSendTicketListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(SendTicketActivity.class);
        }
    };
    private OneShotClickListener openPostponeListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(PostponeClassActivity.class);
        }
    };
    private OneShotClickListener openChangeTimeTeacherListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {

            launchSubActivity(ChangeTimeTeacherActivity.class);
        }
    };


    /**
     * Follows the same credential rule as the search click. Without both the email and token keys
     * and their values, it opens LoginActivity and sends nothing. The service is built before that
     * check either way.
     */
    private void getMissedData() {
        MissedCallData missedCallData = new MissedCallData();
        MissedService missedService = new MissedService(MissedCallActivity.this,
                missedServiceListener, HttpLink.getWelmeRixLink());

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean email = sharedPreferences.contains("email");
        boolean token = sharedPreferences.contains("token");

        if (email && token) {

            String getEmail = sharedPreferences.getString("email", null);
            String getToken = sharedPreferences.getString("token", null);
            String getStudentId = sharedPreferences.getString("userid", null);

            if (getEmail != null && getToken != null) {
                Log.d("TEST APPP", getEmail);
                missedCallData.setToken(getToken);
                missedCallData.setStudent(getStudentId);

            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }
        // The reply arrives at getMissedDataResponse, which also dismisses the progress shown
        // next.
        missedService.sendForMissedData(missedCallData);
        showProgress(this.getResources().getString(R.string.connecting));
    }

    /**
     * Applies fixed dp sizes from TextSizeUtil to each bound text view. It must run after
     * ButterKnife.bind.
     */
    private void setComponentFonts() {

        txtAppNameMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize27());
        txtScreenMissedCallMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        txtRemainingMissedCallMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtRemainingMissedCallCountMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtLessonHourMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtLessonHourTimeMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtPostponeMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtSendTicketMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTeacherMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTimeMC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        btnSearch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());

        //change teacher testspinner
        btnInstructor2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

        txtLessonHourInterval.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtFirstSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtSecondSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

        txtListHeaderTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtListHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

        txtHowToUse.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize21());
        txtPopInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
        txtAcceptedInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());

    }

    /**
     * The Appoint comes from the caller. lessonDate is filled in first and is null if no search
     * has succeeded yet. The request then needs the same stored credentials as the search click,
     * and the reply arrives at getMissedAppointResponse.
     */
    public void sendSelectData(Appoint appoint) {

        appoint.setLessonDate(lessonDate);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean email = sharedPreferences.contains("email");
        boolean token = sharedPreferences.contains("token");

        if (email && token) {

            String getEmail = sharedPreferences.getString("email", null);
            String getToken = sharedPreferences.getString("token", null);
            String getStudentId = sharedPreferences.getString("userid", null);

            if (getEmail != null && getToken != null) {
                Log.d("TEST APPP", getEmail);
                appoint.setToken(getToken);
                appoint.setStudent(getStudentId);

            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }
        MissedService missedService = new MissedService(MissedCallActivity.this,
                missedServiceListener, HttpLink.getWelmeRixLink());

        missedService.sendAppoint(appoint);
        showProgress(getString(R.string.connecting));

    }

    //pop-up ListView
    public PopupWindow popupWindowList() {

        // Builds a new focusable popup on each call. It wraps a ListView over popUpContents and is
        // sized 180 by 250 through GraphicUtil.convertToDP.
        PopupWindow popWindow = new PopupWindow(this);
        ListView listView = new ListView(this);

        ArrayAdapter adapter = ourListAdapter(popUpContents);

        listView.setAdapter(adapter);
        // Taps on the drop-down rows are handled by ListDropDownOnItemClickListener.
        listView.setOnItemClickListener(new ListDropDownOnItemClickListener());
        int width = GraphicUtil.convertToDP(180);
        int height = GraphicUtil.convertToDP(250);
        popWindow.setFocusable(true);
        popWindow.setWidth(width);
        popWindow.setHeight(height);
        popWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.dropdown_list_bg));
        popWindow.setContentView(listView);

        return popWindow;
    }

    /**
     * Each row is built from its "name:id" entry. The row shows only the name, and the id is kept
     * as the view's tag.
     */
    private ArrayAdapter<String> ourListAdapter(String[] stringItems) {

        return new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stringItems) {
            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                String text = getItem(position);
                String id  = "";
                String name = "";

                // Items are stored as "name:id"
                String [] texts = text.split(":");
                // For example, "T1:17" shows "T1" with tag "17". The leading blank entry gets the
                // tag text "null".
                name = texts[0];
                id = texts[1];
                Log.d("List selected item " , ""+id );
                // A fresh view is created on every call, and convertView is not reused.
                TextViewOpenSansRegular tvForItem = new TextViewOpenSansRegular(MissedCallActivity.this);

                final int color = ContextCompat.getColor(MissedCallActivity.this, R.color.change_tt_spinner_header_gray_texts);
                int padding = GraphicUtil.convertToDP(5);

                tvForItem.setText(name);
                tvForItem.setTag(id);
                tvForItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
                // The left padding is three times the converted 5-unit padding, which indents the
                // text.
                tvForItem.setPadding(padding * 3, padding, padding, padding);
                tvForItem.setTextColor(color);

                return tvForItem;
            }
        };

    }




    //TEST

    private void phoneDiagnostics() {

        // The handler stores each id it receives through LoginSharedPreference. The read just
        // below runs right after the handler is registered, so it sees the previously stored id
        // unless the handler has already run.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                LoginSharedPreference.getInstance().writeOneSignalUserId(userId);

                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);

            }
        });

        String readOneSignalUserIdPref = LoginSharedPreference.getInstance().readOneSignalUserId();
        Log.d("One Signal User Id Pref", readOneSignalUserIdPref);

        if (cd.isConnected()) {
            // The stored text "null" marks that no id is registered, and clearOneSignal sends that
            // same text. In that case nothing is sent.
            if (!readOneSignalUserIdPref.equalsIgnoreCase("null")) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                boolean email = sharedPreferences.contains("email");
                boolean token = sharedPreferences.contains("token");

                if (email && token) {
                    OneSignalSend oneSignalSend = new OneSignalSend();
                    String getEmail = sharedPreferences.getString("email", null);
                    String getToken = sharedPreferences.getString("token", null);

                    if (getEmail != null && getToken != null) {
                        Log.d("TEST APPP", getEmail);
                        oneSignalSend.setToken(getToken);
                        oneSignalSend.setOnesignaluserid(readOneSignalUserIdPref);
                        oneSignalSend.setPhoneOs("android");
                        oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                        // The request carries the token, the stored id, "android", the SDK level
                        // and an empty phone id.
                        oneSignalSend.setPhoneId("");

                        OneSignalService loginService = new OneSignalService(MissedCallActivity.this, oneSignalListenerCreate,
                                HttpLink.getWelmeRixLink());

                        loginService.sendUserId(oneSignalSend);

                        // The toast appears as soon as the request is sent, before any reply
                        // arrives.
                        showToastShort("Successful");

                    }
                }

            }
        } else {
            showToastShort(getString(R.string.connect_to_internet));
        }
    }

    /**
     * Sends the text "null" as the user id, together with the student and token, and shows no
     * progress. Without stored credentials it does nothing and does not redirect to login.
     */
    private void clearOneSignal() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean email = sharedPreferences.contains("email");
        boolean token = sharedPreferences.contains("token");

        if (email && token) {
            OneSignalSend oneSignalSend = new OneSignalSend();
            String getEmail = sharedPreferences.getString("email", null);
            String getToken = sharedPreferences.getString("token", null);
            String getStudent = sharedPreferences.getString("userid", null);

            if (getEmail != null && getToken != null) {
                Log.d("TEST APPP", getEmail);
                oneSignalSend.setStudent(getStudent);
                oneSignalSend.setToken(getToken);
                oneSignalSend.setOnesignaluserid("null");
                oneSignalSend.setPhoneOs("android");
                oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                oneSignalSend.setPhoneId("");

                OneSignalService loginService = new OneSignalService(MissedCallActivity.this, oneSignalListener,
                        HttpLink.getWelmeRixLink());

                loginService.sendUserId(oneSignalSend);
            }
        }
    }

    public ConnectionDetector getCd() {
        return cd;
    }


    /**
     * Read by the search click. It returns null until setTeacherId has been called.
     */
    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Returns this activity so that calls can be chained.
     */
    public MissedCallActivity setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this,WelcomeScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
