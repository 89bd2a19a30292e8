/*
 * Tries to sign the user in again from stored credentials when the screen starts, then routes them
 * on. When a connection is detected, it reads email, token and user id from the login preferences
 * and sends them with the app version through TodayClassService, showing a progress dialog. The
 * service answers through the listener field, which either demands an app update or saves the
 * returned login data and opens TodayClassActivity. Without stored credentials it opens
 * LoginActivity instead. A delayed task reveals retry and reset buttons, and onDestroy cancels
 * that task.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.data.LoginSharedPreference;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.responsemodel.login.LoginWithToken;
import com.welmerix.m.mobil_az.json.sendmodel.login.UserLogin;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TodayClassServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.TodayClassService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

public class WelcomeScreenActivity extends BaseActivity {

    private static final String LOG_TAG = "WelcomeScreen Activity";

    /**
     * Filled by ButterKnife.bind in initViews, so they are null before that call.
     */
    @BindView(R.id.welcome_screen_re_login_layout) LinearLayout layOutTryAgain;
    @BindView(R.id.welcome_screen_reset_button) ButtonBold btnReset;
    @BindView(R.id.welcome_screen_try_button) ButtonBold btnTry;

    /**
     * App version sent with each login request. It is set once in initViews, and is "0" when the
     * version code could not be read.
     */
    private String versionCodeStr;
    private ConnectionDetector cd;
    private boolean isInternetAvailable;
    private Handler handler;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_welcome_screen;
    }

    @Override
    protected void initViews() {
        // Binding has to come first, since the font setup and the visibility change below
        // dereference the bound fields.
        ButterKnife.bind(this);
        setComponentFonts();

        // INVISIBLE hides the buttons while keeping their space in the layout, so revealing them
        // later does not shift the screen.
        layOutTryAgain.setVisibility(View.INVISIBLE);

        /**
         * After 12.5s the user will see the try again button.
         * */
        handler = new Handler();
        // Runs 12500 ms later whether or not login has answered by then, unless the screen is
        // destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showWelcomeLayoutButtons(layOutTryAgain);
            }
        }, 12500);

        // getVersionCode returns -1 on a read failure, and the request then reports version "0".
        // Otherwise the code is sent as decimal text; for example, 42 becomes "42".
        int versionCode = getVersionCode();
        if (versionCode == -1) {
            Log.v(LOG_TAG, "There is version code reading problem.");
            versionCodeStr = "0";
        } else {
            versionCodeStr = String.valueOf(versionCode);
        }

        btnTry.setOnClickListener(tryAgainClickListener);
        btnReset.setOnClickListener(resetClickListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh detector is made on every start. A login request goes out each time the screen
        // starts while connected, including when the user returns to it.
        cd = new ConnectionDetector(getContext());
        if (!cd.isConnected()) {
            isInternetAvailable = false;
        } else { // login with token
            loginWithToken();
            isInternetAvailable = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the detector created in onStart, which the activity lifecycle always runs before
        // onResume.
        if (!cd.isConnected()) {
            isInternetAvailable = false;
        } else {
            isInternetAvailable = true;
        }
    }

    /**
     * Font settings
     */
    private void setComponentFonts() {
        btnTry.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize16());
        btnReset.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize16());
    }

    /**
     * Retry repeats the onStart path with a new detector. When offline, it only updates the flag
     * and gives no feedback.
     */
    OneShotClickListener tryAgainClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            cd = new ConnectionDetector(getContext());
            if (!cd.isConnected()) {
                isInternetAvailable = false;
            } else { // login with token
                loginWithToken();
                isInternetAvailable = true;
            }
        }
    };

    OneShotClickListener resetClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            logOutAccount();
        }
    };

    /**
     * The method talking to servers about login data
     */
    private void loginWithToken() {

        UserLogin data = new UserLogin();
        final SharedPreferences prefs = getContext().getSharedPreferences(
                "login", Context.MODE_PRIVATE);

        // Both email and token must be stored and non-null; otherwise LoginActivity is started and
        // nothing is sent. userid may be absent and is passed on as null.
        if (prefs.contains("email") && prefs.contains("token")) {
            String email = prefs.getString("email", null);
            String token = prefs.getString("token", null);
            String id = prefs.getString("userid", null);
            if (email == null || token == null) {
                launchSubActivity(LoginActivity.class);
                return;
            } else {
                Log.d("TEST APPP", email);
                data.setToken(token);
                data.setEmail(email);
                data.setStudent(id);
                // The version string set in initViews is sent along, so initViews must have run
                // before any login attempt.
                data.setAppVersion(versionCodeStr);
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }
        /**
         * Today Class servisi login için kullanılıyor
         */
        TodayClassService todayClassService = new TodayClassService(this, todayClassServiceListener, HttpLink.getWelmeRixLink());
        todayClassService.sendLoginData(data);

        // The progress dialog is shown after the request is sent. Every listener callback except
        // onComplete dismisses it.
        showProgress(getString(R.string.connecting));
    }

    /**
     * Today Class servis dinleyicisi. Servisin yollamış olduğu cevap hatalı ise ve eğer doğru
     * ise uygun şekilde işleniyor.
     */

    TodayClassServiceListener<String> todayClassServiceListener = new TodayClassServiceListener<String>() {
        @Override
        public void getLoginData(LoginWithToken data) {
            Log.d("WELCOME SCREEN ACTIVITY", "Today Class listener login with token.");
            try {
                dismissProgress();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }

            // A null response only closes the progress dialog, and the user stays on this screen
            // until the retry buttons appear.
            if (data != null) {
                String forced = data.getForcedToUpdate();

                // Any casing of "true" brings up the update dialog and nothing is saved; any other
                // value is handled as a normal login.
                if (forced.equalsIgnoreCase("true")) { // the status is "true"
                    showAlert(getString(R.string.forcedToUpdate_message), getString(R.string.answer_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // The store link is tried first. If starting that intent
                                        // throws, the web link is tried, and if that also fails a
                                        // toast is shown. The dialog is dismissed on every path.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(HttpLink.getGoogleStoreLink())));
                                        dialog.dismiss();
                                    } catch (Exception ex) {
                                        Log.d(LOG_TAG, "Market  " + ex.getMessage());
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(HttpLink.getGoogleHttpLink())));
                                            dialog.dismiss();
                                        } catch (Exception ex1) {
                                            Log.d(LOG_TAG, "http * " + ex1.getMessage());
                                            showToastLong(getString(R.string.store_message));
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            }, getString(R.string.answer_cancel), null).show();
                } else {
                    // The login model is kept both in the application object and in persistent
                    // storage before the next screen opens.
                    WelmeRixApp.setLoginWithToken(data);
                    LoginSharedPreference.getInstance().writeLoginModel(data);

                    // Name and image are cached under "menu_shared", with empty strings in place
                    // of null values. commit writes synchronously, so both are stored before
                    // TodayClassActivity starts.
                    SharedPreferences sharedPreferences = getSharedPreferences("menu_shared", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    String student_name = "";

                    if(data.getStudent().getName() != null) {
                        student_name = data.getStudent().getName();
                    }

                    String student_image = "";

                    if(data.getStudent().getProfileImage() != null) {
                        student_image = data.getStudent().getProfileImage();
                    }

                    editor.putString("image", student_image);
                    editor.putString("username", student_name);
                    editor.commit();

                    // start TodayClassActivity
                    launchSubActivity(TodayClassActivity.class);
                }
            }
        }

        @Override
        public void onError(ErrorModel errorModel) {
            // Errors close the progress dialog and briefly show the model's message. The retry
            // layout remains the way to try again.
            dismissProgress();
            showToastShort(errorModel.getMessage());
        }

        @Override
        public void onComplete(ResponseEventModel<String> model) {

        }

        @Override
        public void getNextBackData(LoginWithToken data) {
            // This callback only closes the progress dialog and does not use the data.
            dismissProgress();
        }
    };

    @Override
    protected void exceptionHandler() {

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback on this handler, so the 12500 ms task cannot
        // touch the layout after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // LoginActivity is started after the default back handling, so leaving this screen with
        // back leads to the login screen.
        super.onBackPressed();
        launchSubActivity(LoginActivity.class);
    }


}
