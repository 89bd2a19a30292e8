/*
 * Shows the signed-in user's account settings screen: a password change form, profile fields
 * (birth date, gender, marital status, city and district) and links to other screens, all inside a
 * navigation drawer. initViews binds the views, loads the city and district lists, registers
 * listeners and requests the stored profile; the settings service answers through
 * settingsServiceListener, which fills the fields and spinners. Spinner listeners keep the day,
 * month, year, gender, marital, city and district fields current, and the Apply and
 * change-password buttons read those fields to build requests. Each request first reads the token
 * and user id from the "login" preferences and opens LoginActivity instead when they are missing.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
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
import com.welmerix.m.mobil_az.json.responsemodel.settings.SettingResponse;
import com.welmerix.m.mobil_az.json.responsemodel.settings.location.LocationData;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.json.sendmodel.settings.info.UpdateInfo;
import com.welmerix.m.mobil_az.json.sendmodel.settings.location.SendLocation;
import com.welmerix.m.mobil_az.json.sendmodel.settings.password.ChangePassword;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.SettingsServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.OneSignalService;
import com.welmerix.m.mobil_az.service.SettingsService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.GraphicUtil;
import com.welmerix.m.mobil_az.util.ReadUtil;
import com.welmerix.m.mobil_az.util.TextSizeUtil;
import com.welmerix.m.mobil_az.util.model.CityModel;
import com.welmerix.m.mobil_az.util.model.DistrictModel;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Fills in the layout hooks of BaseActivity (initViews, getLayoutResourceId, getContext,
 * exceptionHandler). All server calls go through SettingsService or OneSignalService, with this
 * activity's listener fields as callbacks.
 */
public class AccountSettingsActivity extends BaseActivity {
    //region Components
    @BindView(R.id.account_settings_activity_class_appName_TextView)
    TextViewAller txtAppName;

    @BindView(R.id.account_settings_activity_nav_menu_imageView)
    ImageView imgOpenMenu;

    @BindView(R.id.account_settings_activity_screen_drawer)
    DrawerLayout drawerLayout;

    @BindView(R.id.account_settings_screen_navigation_view)
    NavigationView navigationView;

    @BindView(R.id.account_settings_activity_account_settings_textView)
    TextViewOpenSansSemiBold txtAccountSettings;

    @BindView(R.id.account_settings_activity_change_information_textView)
    TextViewOpenSansSemiBold txtChangeInfo;

    @BindView(R.id.account_settings_activity_change_pass_textView)
    TextViewOpenSansSemiBold txtChangePassword;

    @BindView(R.id.account_settings_activity_reference_textView)
    TextViewOpenSansSemiBold txtReference;

    @BindView(R.id.account_settings_activity_reference_no_textView)
    TextViewOpenSansRegular txtReferenceNo;

    @BindView(R.id.account_settings_activity_buttons_send_ticket_layout)
    LinearLayout layoutOpenSendTicket;

    @BindView(R.id.account_settings_activity_missed_call_layout)
    LinearLayout layoutOpenMissedCall;

    @BindView(R.id.account_settings_activity_buttons_change_tt_layout)
    LinearLayout layoutOpenChangeTimeTeach;

    @BindView(R.id.account_settings_activity_change_my_password_button)
    ButtonBold btnChangePass;

    @BindView(R.id.account_settings_activity_screen_old_password_editText)
    EditTextOpenSansRegular edtOldPass;

    @BindView(R.id.account_settings_activity_screen_new_password_editText)
    EditTextOpenSansRegular edtNewPass;

    @BindView(R.id.account_settings_activity_screen_confirm_password_editText)
    EditTextOpenSansRegular edtConfirmPass;

    @BindView(R.id.account_settings_activity_postpone_layout)
    LinearLayout layoutOpenPostpone;

    @BindView(R.id.account_settings_activity_apply_button)
    ButtonBold btnApply;

    @BindView(R.id.account_settings_activity_day_after_slash_textView)
    TextViewOpenSansSemiBold txtSlashDay;

    @BindView(R.id.account_settings_activity_month_after_slash_textView)
    TextViewOpenSansSemiBold txtSlashMon;

    @BindView(R.id.account_settings_activity_birthDate_textView)
    TextViewOpenSansSemiBold txtBirthDate;

    @BindView(R.id.account_settings_activity_gender_textView)
    TextViewOpenSansSemiBold txtGender;

    @BindView(R.id.account_settings_activity_marital_textView)
    TextViewOpenSansSemiBold txtMarital;

    @BindView(R.id.account_settings_activity_missed_call_textView)
    TextViewOpenSansSemiBold txtMissedCall;

    @BindView(R.id.account_settings_activity_postpone_textView)
    TextViewOpenSansSemiBold txtPostpone;

    @BindView(R.id.account_settings_activity_change_time_textView)
    TextViewOpenSansSemiBold txtTime;

    @BindView(R.id.account_settings_activity_change_teacher_textView)
    TextViewOpenSansSemiBold txtTeacher;

    @BindView(R.id.account_settings_activity_send_ticket_textView)
    TextViewOpenSansSemiBold txtSendTicket;

    @BindView(R.id.account_settings_activity_day_spinner)
    AppCompatSpinner spinDay;

    @BindView(R.id.account_settings_activity_month_spinner)
    AppCompatSpinner spinMonth;

    @BindView(R.id.account_settings_activity_year_spinner)
    AppCompatSpinner spinYear;

    @BindView(R.id.account_settings_activity_gender_spinner)
    AppCompatSpinner spinGender;

    @BindView(R.id.account_settings_activity_marital_spinner)
    AppCompatSpinner spinMaritalS;

    //endregion

    //region Values
    WelmeRixApp app;
    /**
     * The birth date parts, gender and marital status hold display strings taken from the resource
     * arrays, or from the profile response. Apply sends them exactly as stored, and each stays
     * null until a spinner selects it or the profile arrives.
     */
    private String day;
    private String month;
    private String year;
    private String gender;
    private String marital;
    /**
     * Loaded from string resources in initViews. They serve as spinner data and as lookup tables,
     * where getLocationData maps a profile value to a spinner position with ArrayUtils.indexOf.
     */
    private String[] days;
    private String[] months;
    private String[] years;
    private String[] genders;
    private String[] maritalStatutes;
    /**
     * City names as an array, used only for index lookups and the city adapter. It stays null when
     * the city file could not be read.
     */
    private String[] cities;
    /**
     * City and district are the current choices sent by Apply. They are written from the profile
     * in getLocationData and by the city and district selection listeners.
     */
    private String city;
    private String district;
    /**
     * Static, so it is shared by every instance of this activity; initViews resets it to 0. It
     * lets the delayed district lookup run only once per screen.
     */
    private static int counter=0;
    /**
     * Index of the profile district within the current city's district list, or -1 when it is not
     * found.
     */
    int selectedDistrict;
    private ConnectionDetector cd;
    /**
     * Set in initViews from the connection check and set to true by the two button handlers. While
     * it is false, the delayed district lookup does nothing.
     */
    private boolean isInternetAvailable = false;
    private List<CityModel> cityList;
    private List<DistrictModel> disrictList;
    /**
     * Built in initViews from cityList and disrictList. ReadUtil.getDistrictFromMap looks up a
     * city's districts in it.
     */
    private Map<String, List<String>> cityDistrictMap;
    private List<String> cityNames = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();
    private ArrayAdapter<String> adapterDistrict;
    /**
     * The district from the profile response. Unlike district, no spinner changes it, so the
     * delayed district lookup can still find the profile's original choice.
     */
    String district2;
    //endregion

    private SettingsServiceListener<String> settingsServiceListener
            = new SettingsServiceListener<String>() {
        @Override
        public void getPasswordResponse(SettingResponse response) {
            // After a password change, with either outcome, the server message is shown and all
            // three password boxes are emptied.
            dismissProgress();
            showToastLong(response.getMessage());
            edtOldPass.getText().clear();
            edtNewPass.getText().clear();
            edtConfirmPass.getText().clear();
        }

        @Override
        public void getUpdateResponse(SettingResponse response) {
            dismissProgress();
            showToastLong(response.getMessage());
        }

        // Applies the stored profile to the form. Each profile value becomes a spinner position
        // through indexOf on the matching resource array; indexOf returns -1 when the value is
        // missing or the array is still null.
        @Override
        public void getLocationData(LocationData locationData) {
            dismissProgress();

            city = locationData.getDefaultLocation().getCity();
            Log.v("ACCOUNT  city", ArrayUtils.indexOf(cities, city) +" ");

            // The date is split on "-" and its parts are read as year, month and day in that
            // order. For example, "1990-05-07" gives year "1990", month "05" and day "07", and
            // those strings must match entries in the years, months and days arrays before a
            // spinner can select them.
            String date = locationData.getDefaultLocation().getDate();
            Log.v("ACCOUNT date", date);
            String[] parts = date.split("-");
            year = parts[0];
            month = parts[1];
            day = parts[2];
            Log.v("ACCOUNT day", day);
            int i = ArrayUtils.indexOf(days, day);
            Log.v("ACCOUNT selected day", i + " ");
            spinDay.setSelection(i);
            Log.v("ACCOUNT month", month);
            i = ArrayUtils.indexOf(months, month);
            Log.v("ACCOUNT selected month", i + " ");
            spinMonth.setSelection(i);
            Log.v("ACCOUNT year",year);
             i = ArrayUtils.indexOf(years, year);
            Log.v("ACCOUNT selected year", i + " ");
            spinYear.setSelection(i);


            gender = locationData.getDefaultLocation().getGender();
             i = ArrayUtils.indexOf(genders, gender);
            Log.v("ACCOUNT  gender", i +" ");
            spinGender.setSelection(i);

            marital = locationData.getDefaultLocation().getMarital();
             i = ArrayUtils.indexOf(maritalStatutes, marital);
            Log.v("ACCOUNT  marital", i +" ");
            spinMaritalS.setSelection(i);



            // Kept in district2 for the district lookup, and in district, which Apply sends.
            district2 = locationData.getDefaultLocation().getDistrict();
            district = district2;

        }

        @Override
        public void onError(ErrorModel errorModel) {
            dismissProgress();
            showToastLong(errorModel.getMessage());
        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {
        }
    };

    /**
     * Checks the three password boxes in order and stops at the first failed rule with a toast.
     * The old password must be non-empty, at least 4 characters long and free of whitespace. The
     * new and confirm passwords must be non-empty and free of whitespace, 5 to 20 characters long,
     * different from the old password and equal to each other.
     */
    private OneShotClickListener changePasswordClickListener
            = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {

            // Offline, the click is dropped silently with no toast.
            if (!cd.isConnected()) {
                return;
            }
            // Marks the connection as available, which lets the delayed district lookup run.
            isInternetAvailable = true;

            String oldPassword = edtOldPass.getText().toString();
            String newPassword = edtNewPass.getText().toString();
            String confirmPassword = edtConfirmPass.getText().toString();

            if(oldPassword.equals("") || oldPassword.length() < 4 || StringUtils.containsWhitespace(oldPassword)) {
                showToastLong(getString(R.string.account_settings_activity_screen_valid_password));
                return;
            }

            if(newPassword.equals("") || StringUtils.containsWhitespace(newPassword)) {
                showToastLong(getString(R.string.account_settings_activity_screen_valid_password));
                return;
            }

            if(confirmPassword.equals("") || StringUtils.containsWhitespace(confirmPassword)) {
                showToastLong(getString(R.string.account_settings_activity_screen_valid_password));
                return;
            }

            // Example: a new password "abcd" has length 4 and fails here, while "abcde" passes.
            // The same 5 to 20 range applies to the confirm box.
            if(newPassword.length() < 5 || confirmPassword.length() < 5
                    || newPassword.length() > 20 || confirmPassword.length() > 20) {
                showToastLong(getString(R.string.account_settings_activity_screen_5_characters));
                return;
            }

            // Both comparisons use exact string equality, so case matters.
            if(oldPassword.equals(newPassword)) {
                showToastLong(getString(R.string.account_settings_activity_screen_old_password_new));
                return;
            }

            if(!newPassword.equals(confirmPassword)) {
                showToastLong(getString(R.string.account_settings_activity_screen_password_do_not_match));
                return;
            }

            ChangePassword changePassword = new ChangePassword();

            // Token and student id come from the "login" preferences. A missing key or a null
            // email or token launches LoginActivity and sends nothing.
            SharedPreferences sp = getContext().getSharedPreferences("login", MODE_PRIVATE);

            boolean hasEmail = sp.contains("email");
            boolean hasToken = sp.contains("token");

            if(hasEmail && hasToken) {
                String email = sp.getString("email", null);
                String token = sp.getString("token", null);
                // The user id may be null even when email and token are present; it is passed on
                // as it is.
                String stId = sp.getString("userid", null);
                if (email == null || token == null) {
                    launchSubActivity(LoginActivity.class);
                    return;
                } else {
                    Log.d("TEST APPP", email);
                    changePassword.setToken(token);
                    changePassword.setStudent(stId);
                }
            }else{
                launchSubActivity(LoginActivity.class);
                return;
            }

            // Progress is shown right after the request is handed to the service.
            // getPasswordResponse or onError closes it.
            SettingsService settingsService = new SettingsService(AccountSettingsActivity.this, settingsServiceListener, HttpLink.getWelmeRixLink());
            changePassword.setNewPassword(newPassword);
            changePassword.setOldPassword(oldPassword);
            settingsService.changePassword(changePassword);
            showProgress(getString(R.string.connecting));

        }
    };

    /**
     * Sends the current birth date, gender, marital status, city and district values as one
     * update. Any value still null is sent as null.
     */
    private OneShotClickListener updateInfoClickListener
            = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            if (!cd.isConnected()) {
                return;
            }
            isInternetAvailable = true;

            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setCity(city);
            updateInfo.setDay(day);
            updateInfo.setDistrict(district);
            updateInfo.setGender(gender);
            updateInfo.setMonth(month);
            updateInfo.setYear(year);
            updateInfo.setMarital(marital);

            // The progress dialog is shown before the login check, so it is already up if the
            // check then opens LoginActivity.
            showProgress(getString(R.string.connecting));
            SharedPreferences sp = getContext().getSharedPreferences("login", MODE_PRIVATE);

            boolean hasEmail = sp.contains("email");
            boolean hasToken = sp.contains("token");

            if(hasEmail && hasToken) {
                String email = sp.getString("email", null);
                String token = sp.getString("token", null);
                String stId = sp.getString("userid", null);
                if (email == null || token == null) {
                    launchSubActivity(LoginActivity.class);
                    return;
                } else {
                    Log.d("TEST APPP", email);
                    updateInfo.setToken(token);
                    updateInfo.setStudent(stId);
                }
            }else{
                launchSubActivity(LoginActivity.class);
                return;
            }

            SettingsService settingsService = new SettingsService(AccountSettingsActivity.this , settingsServiceListener, HttpLink.getWelmeRixLink());
            settingsService.updateSettingsInfo(updateInfo);
            showProgress(getString(R.string.connecting));

        }
    };

    /**
     * Opens the drawer and refreshes its header: text sizes, the profile picture and the display
     * name.
     */
    private OneShotClickListener menuOpenClickListener
            = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            // Posting defers the open to the drawer's message queue, so it runs after the current
            // click has been handled.
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(navigationView);
                }
            });

            TextViewOpenSansSemiBold txtNavMenuName = (TextViewOpenSansSemiBold) findViewById(R.id.left_nav_menu_name_textView);
            txtNavMenuName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize23());

            TextViewOpenSansRegular txtNavMenuWelcome = (TextViewOpenSansRegular) findViewById(R.id.left_nav_menu_welcome_textView);
            txtNavMenuWelcome.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());

            CircleImageView img = (CircleImageView) findViewById(R.id.left_nav_menu_profile_imageView);

            // The profile picture is stored as a Base64 string under "image" in the "menu_shared"
            // preferences. When that key is missing, a bundled default image is used.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("menu_shared", MODE_PRIVATE);

            boolean imageExist = sharedPreferences.contains("image");

            if (imageExist) {
                String imageBase64 = sharedPreferences.getString("image", null);
                img.setImageBitmap(GraphicUtil.base64ToBitmap(imageBase64));
            } else {
                img.setImageResource(R.mipmap.man);
            }

            txtNavMenuName.setText(getNavName());
        }
    };

    /**
     * The five simple spinner listeners below each copy the selected item's text into their field,
     * which Apply then sends. onItemSelected also fires when code calls setSelection, so a profile
     * loaded by getLocationData overwrites these fields with the matching entries.
     */
    private AdapterView.OnItemSelectedListener dayItemSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = (String) parent.getItemAtPosition(position);
            Log.v("item", item);

            day = item;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener monthItemSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = (String) parent.getItemAtPosition(position);
            Log.v("item", item);

            month = item;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener yearItemSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = (String) parent.getItemAtPosition(position);
            Log.v("item", item);

            year = item;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener genderItemSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = (String) parent.getItemAtPosition(position);
            Log.v("item", item);

            gender = item;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener maritalItemSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = (String) parent.getItemAtPosition(position);
            Log.v("item", item);

            marital = item;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Choosing a city stores it and rebuilds districtNames and adapterDistrict from
     * cityDistrictMap. The previously chosen district is not cleared here.
     */
    private AdapterView.OnItemSelectedListener cityItemSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = (String) parent.getItemAtPosition(position);
            Log.v("item", item);

            city = item;

            districtNames = ReadUtil.getDistrictFromMap(city, cityDistrictMap);
            adapterDistrict = new ArrayAdapter<>(AccountSettingsActivity.this, R.layout.konusarsak_ogren_spinner_left_text_item, districtNames);


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Stores the chosen district and, 500 ms later, on the first run only (counter == 0) while a
     * connection is marked available, finds the profile's district2 within the current city's
     * districts and refreshes the district adapter.
     */
    private AdapterView.OnItemSelectedListener districtItemSelectedListener
            = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
           final String item = (String) parent.getItemAtPosition(position);
            Log.v("item", item);

            district = item;

            // The Runnable runs 500 ms later on the thread that created this Handler. By then,
            // listeners fired in the meantime may have changed city and district.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("****district " ,district);

                    Log.d("counter1  " , counter +" ");

                    if(isInternetAvailable == false) {
                        return;
                    }



                    if(counter == 0) {

                        List<String> districts = ReadUtil.getDistrictFromMap(city, cityDistrictMap);
                        // The array is sized from a fresh map lookup but filled from
                        // districtNames. toArray returns a new array whenever the one passed in is
                        // too small, so the result always holds every entry of districtNames.
                        String[] districtC = new String[districts.size()];
                        districtC = districtNames.toArray(districtC);
                        selectedDistrict = ArrayUtils.indexOf(districtC,district2);
                        Log.v("ACCOUNT  district", selectedDistrict + " ");
                        adapterDistrict.notifyDataSetChanged();

                        // After the first run, counter stays above 0 until initViews runs again,
                        // so later district choices skip this block.
                        counter++;
                    }

                    Log.d("counter2  " , counter +" ");





                }
            }, 500);


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Handles drawer menu items, and every branch returns true, so the tapped item is always shown
     * as selected.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

            // Flips the item's checked state before the switch acts on the item.
            if (menuItem.isChecked()) menuItem.setChecked(false);
            else menuItem.setChecked(true);

            //Closing drawer on item click
            drawerLayout.closeDrawers();

            switch (menuItem.getItemId()) {
                case R.id.left_nav_menu_account_settings:
                    drawerLayout.closeDrawers();
                    return true;

                case R.id.left_nav_menu_log_out:
                    // Logout waits for confirmation. On "yes" with a connection, the server copy
                    // of the push id is cleared, the local login preferences are cleared, isClose
                    // is set and the activity finishes. Offline, only a toast is shown and the
                    // user stays logged in.
                    showAlert(getString(R.string.are_you_sure_logout), getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (cd.isConnected()) {

                                clearOneSignal();
                                clearSharedPrefsLogin();
                                isClose=true;
                                finish();

                            } else {

                                showToastLong(getString(R.string.connect_to_internet));
                            }
                        }
                    }, getString(R.string.answer_no), null).show();
                    return true;

                case R.id.left_nav_menu_today_class:
                    drawerLayout.closeDrawers();
                    launchSubActivity(WelcomeScreenActivity.class);
                    return true;

                default:
                    // Any menu id not listed above reaches this branch and only shows a toast.
                    Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                    return true;
            }
        }
    };

    /**
     * Called by the base class to set up the screen. ButterKnife.bind must run first, because
     * every later step uses the bound views.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        WelmeRixApp application = (WelmeRixApp) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("AccountSettingsActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // If the city or district file cannot be decoded, the exception is only logged and the
        // lists stay null. cities then stays null as well.
        try {
            cityList = ReadUtil.readAndInsertCities();
            disrictList = ReadUtil.readAndInsertDistricts();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Resetting the flag and the static counter makes the one-time district lookup run again
        // for this new screen.
        isInternetAvailable = false;
        counter =0;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        cd = new ConnectionDetector(getContext());
        // The profile is requested only when online here. isInternetAvailable records the result
        // for the district lookup.
        if (!cd.isConnected()) {
            isInternetAvailable = false;
        }else{
            getLocationData();
            isInternetAvailable = true;
        }

        cityDistrictMap = ReadUtil.getCityWithDistricts(cityList, disrictList);

        app = WelmeRixApp.getInstance();
        setComponentFonts();

        //Getting city and district values.
        getLocationData();

        setTxtReference();
        edtOldPass.requestFocus();
        cityNames = ReadUtil.getCityNames(cityList);
        layoutOpenSendTicket.setOnClickListener(buttonsClickListener);
        layoutOpenMissedCall.setOnClickListener(buttonsClickListener);
        layoutOpenPostpone.setOnClickListener(buttonsClickListener);
        layoutOpenChangeTimeTeach.setOnClickListener(buttonsClickListener);
        btnApply.setOnClickListener(updateInfoClickListener);
        btnChangePass.setOnClickListener(changePasswordClickListener);
        imgOpenMenu.setOnClickListener(menuOpenClickListener);
        spinDay.setOnItemSelectedListener(dayItemSelectedListener);
        spinMonth.setOnItemSelectedListener(monthItemSelectedListener);
        spinYear.setOnItemSelectedListener(yearItemSelectedListener);
        spinGender.setOnItemSelectedListener(genderItemSelectedListener);
        spinMaritalS.setOnItemSelectedListener(maritalItemSelectedListener);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
        // The spinner source arrays are loaded only here, after the profile requests were made. A
        // profile response handled before this point would find null arrays and select -1.
        days = getResources().getStringArray(R.array.days_array);
        months = getResources().getStringArray(R.array.months_array);
        years = getResources().getStringArray(R.array.years_array);
        genders = getResources().getStringArray(R.array.gender_array);
        maritalStatutes = getResources().getStringArray(R.array.marital_status_array);
        cities = null;
        // cities is converted from cityNames only when the city file loaded. Otherwise it stays
        // null and the city adapter is built over null.
        if (cityList != null) {
            cities = new String[cityNames.size()];
            cities = cityNames.toArray(cities);
        }
        // Day, month and year use the centered item layout, while gender, city and marital use the
        // left-aligned one.
        ArrayAdapter<String> adapterDays = new ArrayAdapter<>(this, R.layout.konusarak_ogren_spinner_center_text_item, days);
        ArrayAdapter<String> adapterMonths = new ArrayAdapter<>(this, R.layout.konusarak_ogren_spinner_center_text_item, months);
        ArrayAdapter<String> adapterYears = new ArrayAdapter<>(this, R.layout.konusarak_ogren_spinner_center_text_item, years);
        ArrayAdapter<String> adapterGender = new ArrayAdapter<>(this, R.layout.konusarsak_ogren_spinner_left_text_item, genders);
        ArrayAdapter<String> adapterCity = new ArrayAdapter<>(this, R.layout.konusarsak_ogren_spinner_left_text_item, cities);
        ArrayAdapter<String> adapterMarital = new ArrayAdapter<>(this, R.layout.konusarsak_ogren_spinner_left_text_item, maritalStatutes);
        spinDay.setAdapter(adapterDays);
        spinYear.setAdapter(adapterYears);
        spinGender.setAdapter(adapterGender);
        spinMaritalS.setAdapter(adapterMarital);
        spinMonth.setAdapter(adapterMonths);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Installs ExceptionHandler as the process-wide default, so it catches uncaught exceptions
     * from every thread that has no handler of its own.
     */
    @Override
    protected void exceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    /**
     * Asks the server for the stored profile with the saved token and user id. The answer arrives
     * in settingsServiceListener.getLocationData, or in onError. Without a login it opens
     * LoginActivity and sends nothing.
     */
    private void getLocationData() {
        SendLocation sendLocation = new SendLocation();

        SharedPreferences sp = getContext().getSharedPreferences("login", MODE_PRIVATE);

        boolean hasEmail = sp.contains("email");
        boolean hasToken = sp.contains("token");

        if(hasEmail && hasToken) {
            String email = sp.getString("email", null);
            String token = sp.getString("token", null);
            String stId = sp.getString("userid", null);
            if (email == null || token == null) {
                launchSubActivity(LoginActivity.class);
                return;
            } else {
                Log.d("TEST APPP", email);
                sendLocation.setToken(token);
                sendLocation.setStudent(stId);
            }
        }else{
            launchSubActivity(LoginActivity.class);
            return;
        }

        SettingsService settingsService = new SettingsService(AccountSettingsActivity.this, settingsServiceListener, HttpLink.getWelmeRixLink());
        settingsService.sendForLocationData(sendLocation);
        showProgress(getString(R.string.connecting));

    }

    /**
     * Sets each text view, button and edit box to a fixed size from TextSizeUtil in dip, grouped
     * by role: headings at size 25 or 27, fields at 14 to 18, and link labels at 12.
     */
    private void setComponentFonts() {
        txtAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize27());
        txtAccountSettings.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        txtChangePassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());
        txtChangeInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize25());

        txtReference.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
        txtReferenceNo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

        btnChangePass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        btnApply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

        edtOldPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
        edtNewPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
        edtConfirmPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());

        txtSlashDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtSlashMon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

        txtBirthDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtGender.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtMarital.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());

        txtMissedCall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtPostpone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtSendTicket.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
    }

    /**
     * Shows the value returned by the base class's getRefNo in the reference number view.
     */
    private void setTxtReference() {
        txtReferenceNo.setText(getRefNo());
    }

    /**
     * Registers the push user id with the server. It asks OneSignal for the ids, stores the user
     * id when the callback runs, then reads the stored id and sends it along with the OS name, the
     * SDK level and an empty phone id.
     */
    private void phoneDiagnostics()
    {
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                LoginSharedPreference.getInstance().writeOneSignalUserId(userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);

            }

        });
        // This read happens right after the callback is registered, so it returns whatever id is
        // stored at that moment, which may have been saved by an earlier callback.
        String oneSignalUserId = LoginSharedPreference.getInstance().readOneSignalUserId();
        Log.d("One Signal User Id Pref", oneSignalUserId);

        if (!cd.isConnected()) {
            showToastShort(getString(R.string.connect_to_internet));
        } else {
            // A stored id equal to the text "null", in any case, counts as no id, and then nothing
            // is sent. clearOneSignal writes that same text.
            if (!oneSignalUserId.equalsIgnoreCase("null")){
                SharedPreferences sp = getContext().getSharedPreferences("login", MODE_PRIVATE);
                boolean hasEmail = sp.contains("email");
                boolean hasToken = sp.contains("token");

                if(hasEmail && hasToken) {
                    OneSignalSend oneSignalSend = new OneSignalSend();
                    //user info
                    String email = sp.getString("email", null);
                    String token = sp.getString("token", null);
                    String stId = sp.getString("userid",null);

                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        oneSignalSend.setStudent(stId);
                        oneSignalSend.setToken(token);
                        oneSignalSend.setOnesignaluserid(oneSignalUserId);
                        oneSignalSend.setPhoneOs("android");
                        oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                        oneSignalSend.setPhoneId("");
                        OneSignalService oneSignalService = new OneSignalService(this,oneSignalListenerCreate,HttpLink.getWelmeRixLink());
                        oneSignalService.sendUserId(oneSignalSend);
                        // The "Successful" toast appears once the request is handed over, before
                        // any response arrives.
                        showToastShort("Successful");


                    }


                }
            }
        }
    }
    /**
     * Callback for the id sent by phoneDiagnostics. It closes the progress dialog, and an error
     * field equal to the text "null" counts as success and is only logged.
     */
    OneSignalListener<String>oneSignalListenerCreate=new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {
            dismissProgress();
            if(oneSignalResponse.getError().equalsIgnoreCase("null")){
                Log.d("OneSignalResponse",oneSignalResponse.toString());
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
     * Callback for the logout request in clearOneSignal. It does not touch the progress dialog; an
     * error field equal to the text "null" is only logged.
     */
    OneSignalListener<String>oneSignalListener=new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {

            if(oneSignalResponse.getError().equalsIgnoreCase("null")){
                Log.d("OneSignalResponse",oneSignalResponse.toString());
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
     * Tells the server to drop this device's push id by sending the text "null" as the user id,
     * with the saved token and user id. It sends nothing when the login data is missing.
     */
    private void clearOneSignal() {



                SharedPreferences sp = getContext().getSharedPreferences("login", MODE_PRIVATE);
                boolean hasEmail = sp.contains("email");
                boolean hasToken = sp.contains("token");

                if(hasEmail && hasToken) {
                    OneSignalSend oneSignalSend = new OneSignalSend();
                    //user info
                    String email = sp.getString("email", null);
                    String token = sp.getString("token", null);
                    String stId = sp.getString("userid",null);

                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        oneSignalSend.setStudent(stId);
                        oneSignalSend.setToken(token);
                        oneSignalSend.setOnesignaluserid("null");
                        oneSignalSend.setPhoneOs("android");
                        oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                        oneSignalSend.setPhoneId("");
                        OneSignalService oneSignalService = new OneSignalService(this,oneSignalListener,HttpLink.getWelmeRixLink());
                        oneSignalService.sendUserId(oneSignalSend);




                    }


                }


    }

    /**
     * Opens one of four other screens, chosen by the id of the tapped layout. Any other view id
     * does nothing.
     */
    private OneShotClickListener buttonsClickListener
            = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            switch (v.getId()) {

                case R.id.account_settings_activity_buttons_send_ticket_layout:
                    launchSubActivity(SendTicketActivity.class);
                    break;
                case R.id.account_settings_activity_missed_call_layout:
                    launchSubActivity(MissedCallActivity.class);
                    break;
                case R.id.account_settings_activity_buttons_change_tt_layout:
                    launchSubActivity(ChangeTimeTeacherActivity.class);
                    break;
                case R.id.account_settings_activity_postpone_layout:
                    launchSubActivity(PostponeClassActivity.class);
                    break;

            }
        }
    };

    /**
     * Runs the default back handling, then starts WelcomeScreenActivity with
     * FLAG_ACTIVITY_NEW_TASK, so going back always lands on the welcome screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns this activity as the Context used for preferences, ConnectionDetector and the
     * service constructors.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_account_settings_screen;
    }
}
