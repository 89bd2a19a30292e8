/*
 * Drives the lesson-postpone screen. It shows used rights, remaining rights, lesson hour and
 * history returned by PostponeService, and lets the user pick a date and send a postpone or cancel
 * request. Control runs from initViews (binding, fonts, calendar limits, listeners) to onStart,
 * which loads data when a connection exists. The postpone button, getData and cancel each build a
 * request from the token and userid in the "login" preferences and hand it to a fresh
 * PostponeService, and every reply lands in postponeServiceListener, which updates the bound
 * views. A side drawer, opened only through the menu icon, offers account settings, today's class
 * and a logout that sends the push user id as the string "null" before clearing the stored login.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.adapter.PostponeListViewAdapter;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.data.LoginSharedPreference;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.exception.ExceptionHandler;
import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;
import com.welmerix.m.mobil_az.json.responsemodel.postpone.History;
import com.welmerix.m.mobil_az.json.responsemodel.postpone.PostponeDataResponse;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.json.sendmodel.postpone.PostponeCancel;
import com.welmerix.m.mobil_az.json.sendmodel.postpone.PostponeData;
import com.welmerix.m.mobil_az.json.sendmodel.postpone.PostponeSend;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.PostponeServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.OneSignalService;
import com.welmerix.m.mobil_az.service.PostponeService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.DateUtil;
import com.welmerix.m.mobil_az.util.GraphicUtil;
import com.welmerix.m.mobil_az.util.ListUtil;
import com.welmerix.m.mobil_az.util.TextSizeUtil;
import com.onesignal.OneSignal;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PostponeClassActivity extends BaseActivity {

    @BindView(R.id.postpone_class_activity_screen_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.postpone_class_activity_nav_menu_imageView)
    ImageView imgOpenMenu;
    @BindView(R.id.postpone_class_screen_navigation_view)
    NavigationView navigationView;
    @BindView(R.id.postpone_class_activity_class_appName_TextView)
    TextViewAller txtAppName;
    @BindView(R.id.postpone_class_activity_postpone_class_textView)
    TextViewOpenSansSemiBold txtPostponeClass;
    @BindView(R.id.postpone_class_activity_rights_used_to_textView)
    TextViewOpenSansSemiBold txtRightsUsedTo;
    @BindView(R.id.postpone_class_activity_rights_used_to_count_textView)
    TextViewOpenSansRegular txtRightsUsedToCount;
    @BindView(R.id.postpone_class_activity_remaining_textView)
    TextViewOpenSansSemiBold txtRemaining;
    @BindView(R.id.postpone_class_activity_remaining_count_textView)
    TextViewOpenSansRegular txtRemainingCount;
    @BindView(R.id.postpone_class_activity_lesson_hour_textView)
    TextViewOpenSansSemiBold txtLessonHour;
    @BindView(R.id.postpone_class_activity_lesson_hour_time_textView)
    TextViewOpenSansRegular txtLessonHourTime;
    @BindView(R.id.postpone_activity_screen_calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.postpone_class_activity_missed_call_textView)
    TextViewOpenSansSemiBold txtMissedCall;
    @BindView(R.id.postpone_class_activity_send_ticket_textView)
    TextViewOpenSansSemiBold txtSendTicket;
    @BindView(R.id.postpone_class_activity_change_teacher_textView)
    TextViewOpenSansSemiBold txtTeacher;
    @BindView(R.id.postpone_class_activity_change_time_textView)
    TextViewOpenSansSemiBold txtTime;
    /**
     * These three ids use the row_list_postpone_activity prefix yet are bound from this screen's
     * layout; here they only receive font sizes in setComponentFonts.
     */
    @BindView(R.id.row_list_postpone_activity_sharp_textView)
    TextViewOpenSansSemiBold txtSharp;
    @BindView(R.id.row_list_postpone_activity_lesson_date_textView)
    TextViewOpenSansSemiBold txtLessonDate;
    @BindView(R.id.row_list_postpone_activity_date_textView)
    TextViewOpenSansSemiBold txtDateListHeader;
    @BindView(R.id.postpone_activity_postpone_history_textView)
    TextViewOpenSansSemiBold txtPostponeHistory;
    @BindView(R.id.postpone_screen_postpone_button)
    ButtonBold btnPostpone;
    @BindView(R.id.postpone_activity_how_to_use_textView)
    TextViewOpenSansSemiBold txtHowtoUsed;
    @BindView(R.id.postpone_activity_first_sentence_textView)
    TextViewOpenSansRegular txtFirstSentence;
    @BindView(R.id.postpone_activity_second_sentence_textView)
    TextViewOpenSansRegular txtSecondSentence;
    @BindView(R.id.postpone_activity_third_sentence_textView)
    TextViewOpenSansRegular txtThirdSentence;
    /**
     * Holds the date string sent with a postpone request: initViews seeds it with today and the
     * calendar listener overwrites it, so its text is the only record of the chosen date.
     */
    @BindView(R.id.postpone_activity_selected_date_textView)
    TextViewOpenSansBold txtSelectedDate;
    @BindView(R.id.postpone_class_activity_buttons_send_ticket_layout)
    LinearLayout layOutBtnSendTicket;
    @BindView(R.id.postpone_class_activity_buttons_change_tt_layout)
    LinearLayout layOutBtnChangeTT;
    @BindView(R.id.postpone_activity_listView)
    ListView listView;
    @BindView(R.id.postpone_activity_scroll)
    ScrollView scroll;
    @BindView(R.id.postpone_class_activity_missed_call_layout)
    LinearLayout layOutBtnMissedCall;

    /**
     * Created anew in every onStart and read by the postpone button and the logout dialog, which
     * can only fire after onStart, so it is set whenever they run.
     */
    private ConnectionDetector cd;
    /**
     * Set false in initViews and whenever onStart or the postpone button finds no connection; set
     * true after onStart starts a load.
     */
    private boolean isInternetAvailable;
    /**
     * Replaced by a new PostponeService for each load, postpone or cancel request, each one wired
     * to the same postponeServiceListener.
     */
    private PostponeService postponeService;

    /**
     * Receives the results of all three request kinds. Each callback first dismisses the progress
     * dialog that the sender opened after dispatching. Then, for a non-null response, it copies
     * lesson hour, remaining rights and used rights into the labels, using an empty string where a
     * field is null so that old text is replaced rather than kept.
     */
    PostponeServiceListener<String> postponeServiceListener = new PostponeServiceListener<String>() {
        @Override
        public void getDataResponse(PostponeDataResponse postponeDataResponse) {
            dismissProgress();
            if (postponeDataResponse != null) {
                String hour = "";
                if (postponeDataResponse.getPostpone().getLessonHour() != null) {
                    hour = postponeDataResponse.getPostpone().getLessonHour();
                }
                txtLessonHourTime.setText(hour);
                String remainigPoisitons = "";
                if (postponeDataResponse.getPostpone().getpostponeRights() != null) {
                    remainigPoisitons = postponeDataResponse.getPostpone().getpostponeRights();
                }
                txtRemainingCount.setText(remainigPoisitons);

                String number = "";
                if (postponeDataResponse.getPostpone().getUsedPostpone() != null) {
                    number = postponeDataResponse.getPostpone().getUsedPostpone();
                }
                txtRightsUsedToCount.setText(number);
                // The history list is replaced whenever the response has one, so an empty history
                // clears the rows on screen. A null history leaves the previous adapter.
                if (postponeDataResponse.getHistory() != null) {
                    Log.d("POSTPONE ", "not null , size+ ");
                    List<History> historyList = postponeDataResponse.getHistory();
                    PostponeListViewAdapter adapter = new PostponeListViewAdapter(PostponeClassActivity.this, historyList);
                    listView.setAdapter(adapter);
                    // Runs after setAdapter so it works on the new adapter's rows; the ListView
                    // sits inside the ScrollView.
                    ListUtil.setListViewHeightBasedOnChildren(listView);
                    // Posted so the scroll runs on a later pass of the main loop, after the list's
                    // new size has been applied; it scrolls to a y equal to the ScrollView's own
                    // top offset in its parent.
                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.scrollTo(0, scroll.getTop());
                        }
                    });
                }

            }
        }

        @Override
        public void getSendDataResponse(PostponeDataResponse postponeDataResponse) {
            dismissProgress();
            if (postponeDataResponse != null) {
                String hour = "";
                if (postponeDataResponse.getPostpone().getLessonHour() != null) {
                    hour = postponeDataResponse.getPostpone().getLessonHour();
                }
                txtLessonHourTime.setText(hour);
                String remainigPoisitons = "";
                if (postponeDataResponse.getPostpone().getpostponeRights() != null) {
                    remainigPoisitons = postponeDataResponse.getPostpone().getpostponeRights();
                }

                txtRemainingCount.setText(remainigPoisitons);

                String number = "";
                if (postponeDataResponse.getPostpone().getUsedPostpone() != null) {
                    number = postponeDataResponse.getPostpone().getUsedPostpone();
                }
                txtRightsUsedToCount.setText(number);
                String message = "";
                if (postponeDataResponse.getMessage() != null) {
                    message = postponeDataResponse.getMessage();
                }
                showToastShort(message);

                if (postponeDataResponse.getHistory() != null) {
                    List<History> historyList = postponeDataResponse.getHistory();
                    PostponeListViewAdapter adapter = new PostponeListViewAdapter(PostponeClassActivity.this, historyList);
                    listView.setAdapter(adapter);
                    ListUtil.setListViewHeightBasedOnChildren(listView);
                }

            }
        }

        @Override
        public void getCanceledResponse(PostponeDataResponse postponeDataResponse) {
            dismissProgress();
            if (postponeDataResponse != null) {
                String hour = "";
                if (postponeDataResponse.getPostpone().getLessonHour() != null) {
                    hour = postponeDataResponse.getPostpone().getLessonHour();
                }
                txtLessonHourTime.setText(hour);
                String remainigPoisitons = "";
                if (postponeDataResponse.getPostpone().getpostponeRights() != null) {
                    remainigPoisitons = postponeDataResponse.getPostpone().getpostponeRights();
                }
                txtRemainingCount.setText(remainigPoisitons);

                String number = "";
                if (postponeDataResponse.getPostpone().getUsedPostpone() != null) {
                    number = postponeDataResponse.getPostpone().getUsedPostpone();
                }
                txtRightsUsedToCount.setText(number);
                String message = "";
                if (postponeDataResponse.getMessage() != null) {
                    message = postponeDataResponse.getMessage();
                }
                showToastShort(message);
                if (postponeDataResponse.getHistory() != null) {
                    List<History> historyList = postponeDataResponse.getHistory();
                    PostponeListViewAdapter adapter = new PostponeListViewAdapter(PostponeClassActivity.this, historyList);
                    listView.setAdapter(adapter);
                    ListUtil.setListViewHeightBasedOnChildren(listView);
                }
            }
        }

        @Override
        public void onError(ErrorModel errorModel) {
            dismissProgress();
            showToastLong(errorModel.getMessage() + "");
            Log.d("POSTPONE", " " + errorModel.getMessage());
        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }
    };

    /**
     * Sends a postpone for the date shown in txtSelectedDate. With no connection it only clears
     * isInternetAvailable and sends nothing, and the user sees no message.
     */
    OneShotClickListener btnPostponeClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {

            if (!cd.isConnected()) {
                isInternetAvailable = false;
            } else {
                PostponeSend postponeSend = new PostponeSend();
                // The label text is sent unchanged, so the request carries the DateUtil.formatDate
                // form written by initViews or by the calendar listener.
                String selectedDate = txtSelectedDate.getText().toString();
                postponeSend.setDate(selectedDate);
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                boolean hasEmail = sharedPreferences.contains("email");
                boolean hasToken = sharedPreferences.contains("token");
                // Both keys must exist and hold non-null values. Otherwise LoginActivity is opened
                // and the method returns before any request or progress dialog. The userid value
                // is not checked and may be sent as null.
                if (hasEmail && hasToken) {
                    String email = sharedPreferences.getString("email", null);
                    String token = sharedPreferences.getString("token", null);
                    String userId = sharedPreferences.getString("userid", null);
                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        postponeSend.setToken(token);
                        postponeSend.setStudent(userId);
                    } else {
                        launchSubActivity(LoginActivity.class);
                        return;
                    }
                } else {
                    launchSubActivity(LoginActivity.class);
                    return;
                }

                // The progress dialog opens after the request is handed over, and every
                // postponeServiceListener callback dismisses it.
                postponeService = new PostponeService(PostponeClassActivity.this, postponeServiceListener, HttpLink.getWelmeRixLink());
                postponeService.postponeSend(postponeSend);
                showProgress(getString(R.string.connecting));
            }

        }
    };


    OnDateSelectedListener calenderSelectedDatesListener = new OnDateSelectedListener() {
        @Override
        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
            // Only selections are handled, so a deselect leaves the label at the last chosen date.
            // The minimum and maximum set in initViews limit which days can arrive here.
            if (selected) {
                int day = date.getDay();
                int month = date.getMonth();
                int year = date.getYear();

                Log.d("SELECTED DATE", day + " " + month + " " + year);

                // Uses the same DateUtil.formatDate call as initViews, so the default date and a
                // picked date share one format.
                String stringDate = DateUtil.formatDate(day, month, year);
                txtSelectedDate.setText(stringDate);
            }
        }
    };

    /**
     * The drawer is locked closed in initViews, so this click is the only way it opens. openDrawer
     * is posted to the drawer's queue and runs after the current click handling.
     */
    OneShotClickListener imgOpenMenuClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(navigationView);
                }
            });

            // Header views are looked up on each open and refreshed from storage, so a name or
            // picture changed elsewhere shows the next time the menu opens.
            TextViewOpenSansSemiBold txtName = findViewById(R.id.left_nav_menu_name_textView);
            txtName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize23());
            TextViewOpenSansRegular txtWelcome = findViewById(R.id.left_nav_menu_welcome_textView);
            txtWelcome.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());
            final CircleImageView circleImageView = findViewById(R.id.left_nav_menu_profile_imageView);
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("menu_shared", Context.MODE_PRIVATE);
            boolean imageExist = sharedPreferences.contains("image");
            // The "image" entry in the "menu_shared" preferences holds a Base64 string that is
            // decoded into the avatar; without that entry the bundled man image is shown.
            if (imageExist) {

                String image = sharedPreferences.getString("image", null);
                Bitmap bitmap = GraphicUtil.base64ToBitmap(image);
                circleImageView.setImageBitmap(bitmap);
            } else {
                circleImageView.setImageResource(R.mipmap.man);
            }
            String welcomeName = getNavName();

            txtName.setText(welcomeName);

            // Attached on each open, so tapping the avatar goes to AccountSettingsActivity through
            // circleImageClickListener.
            circleImageView.setOnClickListener(circleImageClickListener);

        }
    };


    /**
     * Flips the item's checked state, closes the drawer, then routes by id. Every branch returns
     * true, so the tap is always treated as handled, and an unknown id shows a generic error
     * toast.
     */
    NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            if (item.isChecked()) item.setChecked(false);
            else item.setChecked(true);
            drawerLayout.closeDrawers();
            switch (item.getItemId()) {
                case R.id.left_nav_menu_account_settings:
                    drawerLayout.closeDrawers();
                    launchSubActivity(AccountSettingsActivity.class);
                    return true;
                case R.id.left_nav_menu_log_out:
                    // Logout needs a connection. On Yes with a connection, clearOneSignal runs
                    // first and reads the token and userid from the "login" preferences for its
                    // request, then clearSharedPrefsLogin runs, isClose is set and the activity
                    // finishes. Without a connection nothing is cleared and a toast asks the user
                    // to connect.
                    showAlert(getString(R.string.are_you_sure_logout), getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (cd.isConnected()) {
                                clearOneSignal();
                                clearSharedPrefsLogin();
                                isClose = true;
                                PostponeClassActivity.this.finish();
                            } else
                                showToastLong(getString(R.string.connect_to_internet));

                        }
                    }, getString(R.string.answer_no), null).show();
                    return true;
                case R.id.left_nav_menu_today_class:
                    drawerLayout.closeDrawers();
                    launchSubActivity(WelcomeScreenActivity.class);
                    return true;
                default:
                    Toast.makeText(getApplicationContext(), getString(R.string.all_screens_something_wrong), Toast.LENGTH_SHORT).show();
                    return true;
            }
        }
    };

    /**
     * Handles the reply to the registration sent by phoneDiagnostics. It dismisses any progress
     * dialog and logs the response only when its error field equals the string "null", compared
     * case-insensitively; errors are ignored.
     */
    OneSignalListener<String> oneSignalListenerCreate = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse onesignalResponse) {
            dismissProgress();
            if (onesignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", onesignalResponse.toString());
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
     * Handles the reply to clearOneSignal. It applies the same "null" check, with no progress
     * handling because clearOneSignal opens no dialog.
     */
    OneSignalListener<String> oneSignalListener = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse onesignalResponse) {
            if (onesignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", onesignalResponse.toString());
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
     * Opens account settings from the drawer avatar; it is attached each time the drawer is opened
     * from the menu icon.
     */
    private OneShotClickListener circleImageClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(AccountSettingsActivity.class);

        }
    };

    /**
     * This listener and the next two only launch other screens through launchSubActivity;
     * initViews attaches them to the surrounding layouts rather than to the text views inside
     * them.
     */
    OneShotClickListener openSendTicketListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(SendTicketActivity.class);
        }
    };


    OneShotClickListener openMissedCallListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(MissedCallActivity.class);
        }
    };

    OneShotClickListener openChangeTimeTeacherListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(ChangeTimeTeacherActivity.class);
        }
    };

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_postpone_class_screen;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        WelmeRixApp application = (WelmeRixApp) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("PostponeClassActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        setComponentFonts();
        isInternetAvailable = false;
        // CalendarDay.from splits the current time into day, month and year, which are formatted
        // the same way the calendar listener formats a pick.
        Date date = new Date(System.currentTimeMillis());
        CalendarDay calendarDay = CalendarDay.from(date);
        int day = calendarDay.getDay();
        int month = calendarDay.getMonth();
        int year = calendarDay.getYear();

        final String selectedDate = DateUtil.formatDate(day, month, year);
        txtSelectedDate.setText(selectedDate);

        // Selectable range: from today up to one year ahead
        calendarView.state().edit()
                .setMinimumDate(new Date(System.currentTimeMillis()))
                .commit();

        // The maximum is computed with Calendar as the current time plus one year, so picking is
        // bounded to the same day and month a year ahead.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        calendar.add(Calendar.YEAR, 1);
        CalendarDay calendarDay1 = CalendarDay.from(calendar);

        calendarView.state().edit()
                .setMaximumDate(calendarDay1)
                .commit();

        // Each how-to line starts with a marker string in the #E44F3D font color, and the first
        // line also colors its middle part. The pieces are joined with single spaces and parsed by
        // Html.fromHtml into styled text.
        String signRed = "<font color='#E44F3D'>" + getResources().getString(R.string.postpone_activity_screen_how_to_use_sign_red) + "</font>";
        String firstSentenceFirstPart = getResources().getString(R.string.postpone_activity_screen_how_to_first_sentence_first_part);
        String firstSentenceSecondPart = "<font color='#E44F3D'>" + getResources().getString(R.string.postpone_activity_screen_how_to_first_sentence_second_part) + "</font>";
        String firstSentenceThirdPart = getResources().getString(R.string.postpone_activity_screen_how_to_first_sentence_third_part);

        txtFirstSentence.setText(Html.fromHtml(signRed + " " + firstSentenceFirstPart + " " + firstSentenceSecondPart + " " + firstSentenceThirdPart));

        String secondSentence = getResources().getString(R.string.postpone_activity_screen_how_to_second_sentence);
        txtSecondSentence.setText(Html.fromHtml(signRed + " " + secondSentence));

        String thirdSentence = getResources().getString(R.string.postpone_activity_screen_how_to_third_sentence);
        txtThirdSentence.setText(Html.fromHtml(signRed + " " + thirdSentence));

        // Locked closed so a swipe cannot open the drawer; imgOpenMenuClickListener opens it in
        // code, which this lock mode still allows.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
        imgOpenMenu.setOnClickListener(imgOpenMenuClickListener);

        layOutBtnChangeTT.setOnClickListener(openChangeTimeTeacherListener);
        layOutBtnMissedCall.setOnClickListener(openMissedCallListener);
        layOutBtnSendTicket.setOnClickListener(openSendTicketListener);
        // setOnDateChangedListener is given the OnDateSelectedListener defined above, the only
        // path that changes txtSelectedDate after startup.
        calendarView.setOnDateChangedListener(calenderSelectedDatesListener);
        btnPostpone.setOnClickListener(btnPostponeClickListener);


    }

    @Override
    protected void exceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        cd = new ConnectionDetector(getContext());
        if (!cd.isConnected()) {
            isInternetAvailable = false;
        } else {
            getData();
            isInternetAvailable = true;
        }
    }

    /**
     * Loads the screen's current counts and history. It follows the same credential rule as the
     * postpone button: email and token must both be stored and non-null, or LoginActivity is
     * launched and no request is sent.
     */
    private void getData() {
        PostponeData postponeData = new PostponeData();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean hasEmail = sharedPreferences.contains("email");
        boolean hasToken = sharedPreferences.contains("token");
        if (hasEmail && hasToken) {
            String email = sharedPreferences.getString("email", null);
            String token = sharedPreferences.getString("token", null);
            String userId = sharedPreferences.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                postponeData.setToken(token);
                postponeData.setStudent(userId);
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }

        // A fresh service replaces any earlier one in postponeService, and the progress dialog
        // follows the dispatch, as in the postpone button.
        postponeService = new PostponeService(this, postponeServiceListener, HttpLink.getWelmeRixLink());
        postponeService.postponeData(postponeData);
        showProgress(getString(R.string.connecting));
    }

    /**
     * Public entry for cancelling a postpone: the caller passes a PostponeCancel, to which this
     * method adds the stored token and userid before sending. Unlike the button path, it does not
     * check the connection first.
     */
    public void cancel(PostponeCancel postponeCancel) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean hasEmail = sharedPreferences.contains("email");
        boolean hasToken = sharedPreferences.contains("token");
        if (hasEmail && hasToken) {
            String email = sharedPreferences.getString("email", null);
            String token = sharedPreferences.getString("token", null);
            String userId = sharedPreferences.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                postponeCancel.setToken(token);
                postponeCancel.setStudent(userId);
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }
        postponeService = new PostponeService(this, postponeServiceListener, HttpLink.getWelmeRixLink());
        postponeService.postponeCancel(postponeCancel);
        showProgress(getString(R.string.connecting));
    }

    /**
     * Sizes are set in dip units from TextSizeUtil and override what the layout gives; the list
     * header labels get the same 16 size as the counts.
     */
    private void setComponentFonts() {
        txtAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize27());
        txtPostponeClass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        txtRightsUsedTo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtRightsUsedToCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtRemaining.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtRemainingCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtLessonHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtLessonHourTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtMissedCall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtSendTicket.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtSharp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtLessonDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtDateListHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtPostponeHistory.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        btnPostpone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());
        txtHowtoUsed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize21());

        txtFirstSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtSecondSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtThirdSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

        txtSelectedDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize21());

    }

    /**
     * Registers a callback that stores the push player id when OneSignal reports it. The stored id
     * is then read right after the callback is registered, not inside it.
     */
    private void phoneDiagnostics() {
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String playerId, String registrationId) {
                Log.d("debug", "User:" + playerId);
                LoginSharedPreference.getInstance().writeOneSignalUserId(playerId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });
        String oneSignalUserId = LoginSharedPreference.getInstance().readOneSignalUserId();
        Log.d("One Signal User Id Pref", oneSignalUserId);
        if (cd.isConnected()) {
            // The string "null" marks that there is no id, the same value clearOneSignal sends.
            // Any other value is registered, and only when email and token are stored and
            // non-null.
            if (!oneSignalUserId.equalsIgnoreCase("null")) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                boolean hasEmail = sharedPreferences.contains("email");
                boolean hasToken = sharedPreferences.contains("token");
                if (hasEmail && hasToken) {
                    OneSignalSend oneSignalSend = new OneSignalSend();
                    String email = sharedPreferences.getString("email", null);
                    String token = sharedPreferences.getString("token", null);
                    String studentId = sharedPreferences.getString("userid", null);
                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        oneSignalSend.setStudent(studentId);
                        oneSignalSend.setToken(token);
                        oneSignalSend.setOnesignaluserid(oneSignalUserId);
                        // Platform and SDK level go with each registration. SDK_INT is sent as a
                        // decimal string, so 30 becomes "30", and the phone id is sent as an empty
                        // string.
                        oneSignalSend.setPhoneOs("android");
                        oneSignalSend.setPhoneOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
                        oneSignalSend.setPhoneId("");
                        OneSignalService oneSignalService = new OneSignalService(this, oneSignalListenerCreate, HttpLink.getWelmeRixLink());
                        oneSignalService.sendUserId(oneSignalSend);
                        showToastShort("Successful");
                    }
                }
            }
        } else {
            showToastShort(getString(R.string.connect_to_internet));
        }
    }

    /**
     * Sends the same record as phoneDiagnostics but with the id set to the string "null", the
     * value phoneDiagnostics treats as no id. It sends nothing when email or token is missing, and
     * it opens neither a progress dialog nor the login screen.
     */
    private void clearOneSignal() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean hasEmail = sharedPreferences.contains("email");
        boolean hasToken = sharedPreferences.contains("token");
        if (hasEmail && hasToken) {
            OneSignalSend oneSignalSend = new OneSignalSend();
            String email = sharedPreferences.getString("email", null);
            String token = sharedPreferences.getString("token", null);
            String studentId = sharedPreferences.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                oneSignalSend.setStudent(studentId);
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
     * Returns null until the first onStart has run.
     */
    public ConnectionDetector getCd() {
        return cd;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(PostponeClassActivity.this, WelcomeScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
