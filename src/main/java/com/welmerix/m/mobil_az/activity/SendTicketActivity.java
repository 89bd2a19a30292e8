/*
 * Lets a logged-in student pick a department, type a message and send it as a ticket, and lists
 * their earlier tickets below. onStart builds a ConnectionDetector and, when online, calls
 * getTicketData; the TicketService reply reaches ticketServiceListener, which fills the department
 * spinner and the history list. The send button goes through sendPromptData, and its reply
 * refreshes only the history. Each request method reads token and userid from the "login" shared
 * preferences, and opens LoginActivity instead of sending when email or token is absent. Drawer
 * items, three shortcut layouts and the back key lead to other activities, and logout posts a
 * OneSignal record before finishing.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.adapter.SendTicketListAdapter;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.EditTextOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.data.LoginSharedPreference;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.exception.ExceptionHandler;
import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.Department;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.Ticket;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.TicketAnswer;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.json.sendmodel.ticket.GetTicket;
import com.welmerix.m.mobil_az.json.sendmodel.ticket.PromptTicket;
import com.welmerix.m.mobil_az.json.sendmodel.ticket.TicketIdData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.TicketServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.OneSignalService;
import com.welmerix.m.mobil_az.service.TicketService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.GraphicUtil;
import com.welmerix.m.mobil_az.util.ListUtil;
import com.welmerix.m.mobil_az.util.TextSizeUtil;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides BaseActivity hooks for the layout id, context, view setup and exception handler. cd is
 * assigned only in onStart, so the click handlers that call cd.isConnected() depend on onStart
 * having run before any click.
 */
public class SendTicketActivity extends BaseActivity {

    @BindView(R.id.row_list_send_ticket_activity_date_textView) TextViewOpenSansSemiBold txtlistHeaderDate;
    @BindView(R.id.send_ticket_activity_screen_drawer) DrawerLayout drawerLayout;
    @BindView(R.id.send_ticket_class_activity_nav_menu_imageView) ImageView imgMenuView;
    @BindView(R.id.send_ticket_activity_send_editText) EditTextOpenSansRegular edtPrompt;
    @BindView(R.id.send_ticket_activity_class_appName_TextView) TextViewAller txtWelmeRix;
    @BindView(R.id.send_ticket_activity_screen_navigation_view) NavigationView navigationView;
    @BindView(R.id.send_ticket_activity_missed_call_imageView) ImageView imgMissedCall;
    @BindView(R.id.send_ticket_activity_change_teacher_textView) TextViewOpenSansSemiBold txtChangeTeacher;
    @BindView(R.id.send_ticket_activity_send_a_ticket_textView) TextViewOpenSansSemiBold txtSendTicket;
    @BindView(R.id.send_ticket_activity_ticket_history_textView) TextViewOpenSansSemiBold txtTicketHistory;
    @BindView(R.id.row_list_send_ticket_activity_subject_textView) TextViewOpenSansSemiBold txtListHeaderSubject;
    @BindView(R.id.row_list_send_ticket_activity_answer_textView) TextViewOpenSansSemiBold txtListHeaderAnswer;
    @BindView(R.id.send_ticket_activity_spinner) AppCompatSpinner selectDepartment;
    @BindView(R.id.send_ticket_screen_send_button) ButtonBold btnSend;

    @BindView(R.id.send_ticket_activity_listView) ListView lstview;
    @BindView(R.id.send_ticket_activity_buttons_postpone_layout) LinearLayout layoutbuttonPostpone;
    @BindView(R.id.send_ticket_activity_missed_call_layout) LinearLayout layoutbuttonMissedCall;
    @BindView(R.id.send_ticket_activity_buttons_change_tt_layout) LinearLayout layoutbuttonChangeTT;
    @BindView(R.id.send_ticket_activity_change_time_textView) TextViewOpenSansSemiBold txtChangeTime;
    @BindView(R.id.send_ticket_activity_postpone_textView) TextViewOpenSansSemiBold txtPostpone;
    @BindView(R.id.send_ticket_activity_missed_call_textView) TextViewOpenSansSemiBold txtMissedCall;
    @BindView(R.id.send_ticket_activity_change_tt_imageView) ImageView imgChangeTT;
    @BindView(R.id.send_ticket_activity_postpone_white_imageView) ImageView imgPostPoneGray;
    @BindView(R.id.send_ticket_activity_missed_call_white_imageView) ImageView imgMissedGrayCall;
    @BindView(R.id.send_ticket_activity_change_tt_white_imageView) ImageView imgChangeGrayTT;
    @BindView(R.id.send_ticket_activity_postpone_imageView) ImageView imgPostPone;
    @BindView(R.id.send_ticket_activity_select_department_textView) TextViewOpenSansRegular txtSelectDep;
    View header;
    @BindView(R.id.send_ticket_scrollView) ScrollView scrollView;
    private ConnectionDetector cd;
    /**
     * Set to true by onStart or by a send click when the connection check passes, and to false by
     * initViews or an offline onStart.
     */
    private boolean isInternetAvailable;
    /**
     * Holds the text of the chosen spinner entry. It is null until the spinner reports a
     * selection, and "" when the blank first entry is chosen; the send handler refuses both.
     */
    private String selectedDepartment;
    private String promptedText;

    /**
     * Replaced by a new TicketService on every request, and each one reports to the same
     * ticketServiceListener.
     */
    private TicketService ticketService;

    private OneShotClickListener sendPromptClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {

            // An offline click returns without any message, unlike the logout path, which shows a
            // toast.
            if (!cd.isConnected()) {
                return;
            }
            isInternetAvailable = true;

            // The department is checked before the message, so a click with both fields empty
            // shows only the department toast. Example: with the spinner on its first entry,
            // selectedDepartment is "", trim() gives "", and the user is asked to choose a
            // department.
            if (selectedDepartment != null) {
                if (selectedDepartment.trim().equals("")) {
                    showToastLong(getString(R.string.send_ticket_activity_screen_select_department_show));
                } else {
                    promptedText = edtPrompt.getText().toString();
                    if (promptedText != null) {
                        // A message of only spaces, such as "   ", trims to "" and is refused in
                        // the same way as an empty one.
                        if (promptedText.trim().equals("")) {
                            showToastLong(getString(R.string.send_ticket_activity_screen_enter_message_show));
                        } else {
                            PromptTicket promptTicket = new PromptTicket();
                            promptTicket.setDepartment(selectedDepartment);
                            promptTicket.setPrompt(promptedText);
                            // sendPromptData fills in the token and student and starts the
                            // request. The text field is cleared right after it returns, before
                            // any reply comes back.
                            sendPromptData(promptTicket);
                            edtPrompt.getText().clear();
                        }
                    } else {
                        showToastLong(getString(R.string.send_ticket_activity_screen_enter_message_show));
                    }

                }
            } else {
                showToastLong(getString(R.string.send_ticket_activity_screen_select_department_show));
            }
        }
    };
    /**
     * initViews locks the drawer closed, so this image is the only way to open it. The openDrawer
     * call is posted to the drawer's queue and runs after this handler returns. The header views
     * are looked up and refreshed on every open, so their sizes, picture and name reflect current
     * data.
     */
    private OneShotClickListener openMenuClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View view) {
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(navigationView);
                }
            });
            TextViewOpenSansSemiBold txtName = findViewById(R.id.left_nav_menu_name_textView);
            txtName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize23());
            TextViewOpenSansRegular txtWelcome = findViewById(R.id.left_nav_menu_welcome_textView);
            txtWelcome.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());
            CircleImageView profileImageView = findViewById(R.id.left_nav_menu_profile_imageView);
            // The "image" key in the "menu_shared" preferences holds a base64 string that
            // GraphicUtil turns into a bitmap. When the key is absent, the default mipmap.man
            // picture is shown.
            SharedPreferences prefs = getContext().getSharedPreferences("menu_shared", Context.MODE_PRIVATE);
            if (prefs.contains("image")) {
                profileImageView.setImageBitmap(GraphicUtil.base64ToBitmap(prefs.getString("image", null)));
            } else {
                profileImageView.setImageResource(R.mipmap.man);
            }
            txtName.setText(getNavName());

            // Set again on every open, so the listener replaces itself each time instead of
            // stacking.
            profileImageView.setOnClickListener(circleImageClickListener);
        }
    };

    private OneShotClickListener circleImageClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(AccountSettingsActivity.class);
        }
    };

    /**
     * Stores the chosen entry's text for the send handler. The cast to String holds because
     * getTicketData installs an ArrayAdapter<String>. onNothingSelected leaves the previous value
     * in place.
     */
    private AdapterView.OnItemSelectedListener spinDepartmentClickListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.v("item", (String) parent.getItemAtPosition(position));
            selectedDepartment = (String) parent.getItemAtPosition(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Shared by all three ticket requests. The data callbacks dismiss the progress dialog that
     * getTicketData and sendPromptData show after they send.
     */
    private TicketServiceListener<String> ticketServiceListener = new TicketServiceListener<String>() {

        @Override
        public void onError(ErrorModel errorModel) {
            dismissProgress();
            showToastShort(errorModel.getMessage());
        }

        @Override
        public void getTicketData(Ticket ticket) {
            dismissProgress();
            // A null ticket only dismisses the progress dialog and leaves the spinner and list as
            // they were.
            if(ticket != null) {
                if (ticket.getDepartment() != null) {
                    // A blank entry goes first, so the spinner opens on no real department and
                    // sending is refused until the user picks one. Example: departments A and B
                    // give ["", "A", "B"], and position 2 stores "B".
                    List<String> departmentsList = new ArrayList<>();
                    departmentsList.add("");
                    for (Department temp : ticket.getDepartment()) {
                        departmentsList.add(temp.getName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(SendTicketActivity.this, R.layout.konusarsak_ogren_spinner_left_text_item, departmentsList);
                    selectDepartment.setAdapter(adapter);
                }

                if (ticket.getHistory() != null) {
                    SendTicketListAdapter adapter = new SendTicketListAdapter(SendTicketActivity.this, ticket.getHistory());
                    lstview.setAdapter(adapter);
                    // ListUtil sizes the ListView from the rows of the adapter just set, so it
                    // must run after setAdapter.
                    ListUtil.setListViewHeightBasedOnChildrenWithLines(lstview);
                }
            }
        }

        @Override
        public void getPromptData(Ticket ticket) {
            dismissProgress();
            if (ticket.getHistory() != null) {
                SendTicketListAdapter adapter = new SendTicketListAdapter(SendTicketActivity.this, ticket.getHistory());
                lstview.setAdapter(adapter);
                ListUtil.setListViewHeightBasedOnChildrenWithLines(lstview);
            }
        }

        @Override
        public void getTickedIdAnswer(TicketAnswer ticketAnswer) {
            dismissProgress();
        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }
    };

    /**
     * Flips the item's checked state, closes the drawer and then acts on the item id. Every branch
     * returns true.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            if(item.isChecked()) {
                item.setChecked(false);
            }
            else {
                item.setChecked(true);
            }

            drawerLayout.closeDrawers();

            switch (item.getItemId()) {
                case R.id.left_nav_menu_today_class:
                    drawerLayout.closeDrawers();
                    launchSubActivity(WelcomeScreenActivity.class);
                    return true;
                case R.id.left_nav_menu_account_settings:
                    drawerLayout.closeDrawers();
                    launchSubActivity(AccountSettingsActivity.class);
                    return true;
                case R.id.left_nav_menu_log_out:
                    // The confirming button acts only when online. Offline, a toast is shown and
                    // the login data is left in place.
                    showAlert(getString(R.string.are_you_sure_logout), getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (cd.isConnected()) {
                                        // clearOneSignal builds its request from email and token
                                        // in the login preferences, so it has to run before
                                        // clearSharedPrefsLogin.
                                        clearOneSignal();
                                        clearSharedPrefsLogin();
                                        isClose = true;
                                        finish();
                                    }
                                    else {
                                        showToastLong(getString(R.string.connect_to_internet));
                                    }
                                }
                            }, getString(R.string.answer_no),
                            null).show();
                    return true;
                // Any other menu id shows a generic error toast and still returns true.
                default:
                    Toast.makeText(getApplicationContext(), getString(R.string.all_screens_something_wrong), Toast.LENGTH_SHORT).show();
                    return true;
            }
        }
    };

    /**
     * Receives the reply to the registration sent from phoneDiagnostics. It logs the response only
     * when getError returns the text "null" in any letter case.
     */
    OneSignalListener<String> oneSignalListenerCreate = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {
            dismissProgress();
            if(oneSignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", oneSignalResponse.toString());
            }
        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }

        @Override
        public void onError(ErrorModel errorModel) {

        }
    };

    /**
     * Receives the reply to the logout request from clearOneSignal. Unlike
     * oneSignalListenerCreate, it does not dismiss a progress dialog.
     */
    OneSignalListener<String> oneSignalListener = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {
            if(oneSignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", oneSignalResponse.toString());
            }
        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }

        @Override
        public void onError(ErrorModel errorModel) {

        }
    };

    /**
     * Binds the views first, because every later step uses the bound fields. It then applies text
     * sizes, reports a screen view to the application's analytics Tracker and wires the listeners.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(SendTicketActivity.this);

        setComponentFonts();
        Tracker mTracker;
        WelmeRixApp application = (WelmeRixApp) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("SendTicketActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        isInternetAvailable = false;
        // Locking the drawer closed stops it from opening by swipe, so it opens only from
        // openMenuClickListener.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);

        // butonların işlevleri ayarlanıyor
        layoutbuttonPostpone.setOnClickListener(thereButtonsClickListener);
        // thereButtonsClickListener is declared at the end of the class, but field initializers
        // run when the activity is built, before initViews, so it is already set here. One
        // listener serves all three layouts and chooses the action by view id.
        layoutbuttonMissedCall.setOnClickListener(thereButtonsClickListener);
        layoutbuttonChangeTT.setOnClickListener(thereButtonsClickListener);

        imgMenuView.setOnClickListener(openMenuClickListener);
        selectDepartment.setOnItemSelectedListener(spinDepartmentClickListener);
        btnSend.setOnClickListener(sendPromptClickListener);

        // Each click on the scroll view toggles its scale. The first click scales it to zoomFactor
        // (2), the next back to 1, and so on. The zoomedOut flag lives in this one anonymous
        // listener.
        scrollView.setOnClickListener(new View.OnClickListener() {
            float zoomFactor = 2f;
            boolean zoomedOut = false;
            public void onClick(View view) {
                if (zoomedOut == true) {
                    view.setScaleX(1);
                    view.setScaleY(1);
                    zoomedOut = false;
                } else {
                    view.setScaleX(zoomFactor);
                    view.setScaleY(zoomFactor);
                    zoomedOut = true;
                }
            }
        });

    }

    @Override
    protected void exceptionHandler() {
        // Installs an ExceptionHandler for this activity as the process-wide default, replacing
        // any handler set before.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    @Override
    protected void onStart() {
        // onStart runs every time the activity becomes visible again, so the connection detector
        // is rebuilt and the ticket data is fetched again each time. Offline, nothing is loaded
        // and no message is shown.
        super.onStart();
        cd = new ConnectionDetector(getContext());
        if (!cd.isConnected())
        {
            isInternetAvailable = false;
        } else {
            getTicketData();
            isInternetAvailable = true;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_send_ticket;
    }

    @Override
    protected Context getContext() {
        return SendTicketActivity.this;
    }

    /**
     * Each size from TextSizeUtil is applied in dip units.
     */
    private void setComponentFonts() {
        txtWelmeRix.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize27());
        txtSendTicket.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        txtSelectDep.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        btnSend.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
        txtTicketHistory.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        txtlistHeaderDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtListHeaderSubject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtListHeaderAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtChangeTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtChangeTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtPostpone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtMissedCall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
    }

    private void getTicketData() {

        GetTicket getTicket = new GetTicket();

        SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isemail = prefs.contains("email");
        boolean istoken = prefs.contains("token");

        // Token and student are copied into the request only when both "email" and "token" exist
        // and are non-null. In every other case LoginActivity is launched and nothing is sent.
        if (isemail && istoken) {
            String email = prefs.getString("email", null);
            String token = prefs.getString("token", null);
            // userid is not checked. If it is missing, setStudent gets null and the request is
            // still sent.
            String student = prefs.getString("userid",null);
            if (email == null || token == null) {
                launchSubActivity(LoginActivity.class);
                return;
            } else {
                Log.d("TEST APPP", email);
                getTicket.setToken(token);
                getTicket.setStudent(student);
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }

        // The request is sent first and then the progress dialog is shown; getTicketData or
        // onError in ticketServiceListener dismisses it.
        ticketService = new TicketService(this,
                ticketServiceListener, HttpLink.getWelmeRixLink());
        ticketService.sendForTicketData(getTicket);
        String message = getResources().getString(R.string.connecting);
        showProgress(message);
    }

    /**
     * Completes a PromptTicket that already holds department and prompt by adding token and
     * student, using the same login checks as getTicketData. Its reply arrives in getPromptData.
     */
    private void sendPromptData(PromptTicket promptTicketObject) {

        SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isemail = prefs.contains("email");
        boolean istoken = prefs.contains("token");

        if (isemail && istoken) {
            String email = prefs.getString("email", null);
            String token = prefs.getString("token", null);
            String student = prefs.getString("userid",null);

            if (email == null || token == null) {
                launchSubActivity(LoginActivity.class);
                return;
            } else {
                Log.d("TEST APPP", email);
                promptTicketObject.setToken(token);
                promptTicketObject.setStudent(student);
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }

        ticketService = new TicketService(this,
                ticketServiceListener, HttpLink.getWelmeRixLink());

        // As in getTicketData, the progress dialog shown after the send is dismissed by
        // getPromptData or onError.
        ticketService.sendPrompt(promptTicketObject);
        String message = getResources().getString(R.string.connecting);
        showProgress(message);
    }

    /**
     * Requests one ticket by id using the same login checks. No progress dialog is shown here, and
     * the reply reaches getTickedIdAnswer, which only calls dismissProgress.
     */
    public void sendTicketId(String ticketId) {
        TicketIdData ticketIdData = new TicketIdData();
        ticketIdData.setTicketId(ticketId);

        SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isemail = prefs.contains("email");
        boolean istoken = prefs.contains("token");

        if (isemail && istoken) {
            String email = prefs.getString("email", null);
            String token = prefs.getString("token", null);
            String student = prefs.getString("userid",null);

            if (email == null || token == null) {
                launchSubActivity(LoginActivity.class);
                return;
            } else {
                Log.d("TEST APPP", email);
                ticketIdData.setToken(token);
                ticketIdData.setStudent(student);
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }

        ticketService = new TicketService(this,
                ticketServiceListener, HttpLink.getWelmeRixLink());

        ticketService.sendTicketId(ticketIdData);
    }

    private void phoneDiagnostics() {

        // The OneSignal callback stores the user id when it fires. The read right below does not
        // wait for it, so it may see a value stored earlier.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                LoginSharedPreference.getInstance().writeOneSignalUserId(userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });

        String oneSignalUserPref = LoginSharedPreference.getInstance().readOneSignalUserId();
        Log.d("One Signal User Id Pref", oneSignalUserPref);
        if (cd.isConnected()) {
            // The stored id text "null" means no id is registered, and then nothing is sent.
            if (!oneSignalUserPref.equalsIgnoreCase("null")) {
                String phoneOs = "android";
                String phoneOsVersion = String.valueOf(Build.VERSION.SDK_INT);
                String phoneId = "";

                SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                boolean isemail = prefs.contains("email");
                boolean istoken = prefs.contains("token");

                if (isemail && istoken) {

                    OneSignalSend oneSignalSend = new OneSignalSend();

                    String email = prefs.getString("email", null);
                    String token = prefs.getString("token", null);
                    String student = prefs.getString("userid", null);

                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        oneSignalSend.setStudent(student);
                        oneSignalSend.setToken(token);
                        oneSignalSend.setOnesignaluserid(oneSignalUserPref);
                        oneSignalSend.setPhoneOs(phoneOs);
                        oneSignalSend.setPhoneOsVersion(phoneOsVersion);
                        oneSignalSend.setPhoneId(phoneId);
                        OneSignalService oneSignalService = new OneSignalService(this,
                                oneSignalListenerCreate, HttpLink.getWelmeRixLink());
                        oneSignalService.sendUserId(oneSignalSend);
                        // The toast appears as soon as the request is handed to OneSignalService,
                        // before any reply.
                        showToastShort("Successful");
                    }
                }
            }
        } else {
            showToastShort(getString(R.string.connect_to_internet));
        }
    }

    /**
     * Sends the student's record with onesignaluserid set to "null", the same text
     * phoneDiagnostics treats as no id. It does no connection check of its own; the logout dialog
     * checks before calling it.
     */
    private void clearOneSignal() {
        SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isemail = prefs.contains("email");
        boolean istoken = prefs.contains("token");

        if (isemail && istoken) {

            OneSignalSend oneSignalSend = new OneSignalSend();

            String email = prefs.getString("email", null);
            String token = prefs.getString("token", null);
            String student = prefs.getString("userid", null);

            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                oneSignalSend.setStudent(student);
                oneSignalSend.setToken(token);
                // "null" is sent as text, matching the marker that phoneDiagnostics compares
                // against.
                oneSignalSend.setOnesignaluserid("null");
                oneSignalSend.setPhoneOs("android");
                oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                oneSignalSend.setPhoneId("");
                OneSignalService oneSignalService = new OneSignalService(this,
                        oneSignalListener, HttpLink.getWelmeRixLink());
                oneSignalService.sendUserId(oneSignalSend);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity, then WelcomeScreenActivity is started with
        // FLAG_ACTIVITY_NEW_TASK.
        super.onBackPressed();
        Intent intent = new Intent(this, com.welmerix.m.mobil_az.activity.WelcomeScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Chooses the target activity from the id of the clicked layout. An id that matches no case
     * does nothing.
     */
    private OneShotClickListener thereButtonsClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v)
        {
            switch (v.getId())
            {
                case R.id.send_ticket_activity_buttons_change_tt_layout:
                    launchSubActivity(ChangeTimeTeacherActivity.class);
                    break;
                case R.id.send_ticket_activity_buttons_postpone_layout:

                    launchSubActivity(PostponeClassActivity.class);

                    break;
                case R.id.send_ticket_activity_missed_call_layout:
                    launchSubActivity(MissedCallActivity.class);
                    break;

            }
        }
    };

}
