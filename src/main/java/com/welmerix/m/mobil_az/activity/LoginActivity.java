/*
 * Login screen that checks the typed email and password, requests a token through LoginService
 * and, once one arrives, stores status, email, token and user id in the private "login"
 * preferences before opening the welcome screen. On each resume with a connection,
 * loginFromSharedPref reads those preferences back and, when status is "true" and email and token
 * are present, goes straight to the welcome screen without a new request. onStart creates the
 * ConnectionDetector that onResume and the login click both query, so onStart must run before
 * either. A back press calls clearSharedPrefsLogin and brings the home screen forward.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.EditTextOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.exception.ExceptionHandler;
import com.welmerix.m.mobil_az.json.responsemodel.login.TokenModel;
import com.welmerix.m.mobil_az.json.sendmodel.login.FirstLogin;
import com.welmerix.m.mobil_az.json.sendmodel.login.UserLogin;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.LoginServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.LoginService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

public class LoginActivity extends BaseActivity {

    private static final String LOG_TAG = "LoginActivity";

    /**
     * Copies of the token and email that getTokenData last wrote to preferences.
     */
    private String mToken;
    private String mEmail;
    /**
     * Version code as text, set in initViews; "0" when getVersionCode returns -1.
     */
    private String versionCodeStr;
    /**
     * Connection snapshot taken in onStart and onResume; loginFromSharedPref does nothing while it
     * is false.
     */
    private boolean isInternetAvailable;
    /**
     * Rebuilt on each accepted login click with loginServiceListener, so every request reports
     * back to that one listener.
     */
    private LoginService loginService;
    @BindView(R.id.login_activity_screen_email_editText)
    EditTextOpenSansRegular editEmail;
    @BindView(R.id.login_activity_screen_password_editText)
    EditTextOpenSansRegular editPassword;
    @BindView(R.id.login_activity_screen_login_button)
    ButtonBold btnLogin;
    @BindView(R.id.login_activity_screen_access_account_imageView)
    ImageView imgForgotPass;
    @BindView(R.id.login_activity_screen_cannotAccess_textView)
    TextViewOpenSansRegular txtCannotAccess;
    @BindView(R.id.login_activity_screen_ko_textView)
    TextViewAller txtWelmeRix;
    @BindView(R.id.login_activity_screen_account_textView)
    TextViewOpenSansRegular textLoginYourAccount;

    /**
     * Created in onStart; onResume and the login click call isConnected on it and depend on
     * onStart having run first.
     */
    private ConnectionDetector cd;
    /**
     * Handle on the "login" preferences, reassigned both when a token is saved and when a saved
     * login is read back.
     */
    SharedPreferences sp1;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login_screen;
    }

    @Override
    protected Context getContext() {
        return LoginActivity.this;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because every later line here and in setComponentFonts uses the
        // bound view fields.
        ButterKnife.bind(this);
        Log.v("LOGIN ACTIVITY", "initViews()");
        setComponentFonts();

        // Google Analytics - Track Screen
        Tracker mTracker;
        WelmeRixApp application = (WelmeRixApp) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName(LOG_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Get version code
        int versionCode = getVersionCode();
        // A return of -1 marks a read failure, and "0" is stored instead so versionCodeStr is
        // never left null.
        if (versionCode == -1) {
            Log.v(LOG_TAG,"There is version code reading problem.");
            versionCodeStr = "0";
        } else {
            versionCodeStr = String.valueOf(versionCode);
        }

        editEmail.requestFocus();
        //item events are set
        btnLogin.setOnClickListener(btnLoginClickListener);
        // The image and the text share one listener, so both open the same forgot-password screen.
        imgForgotPass.setOnClickListener(forgotPassClickListener);
        txtCannotAccess.setOnClickListener(forgotPassClickListener);
    }

    //keep the soft keyboard hidden when the screen opens
    @Override
    protected void onStart() {
        super.onStart();
        Log.v("LOGIN ACTIVITY", "onStart()");
        // Re-enables the button on every start, undoing the setClickable(false) that an auto-login
        // in loginFromSharedPref leaves behind.
        btnLogin.setClickable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A new detector is built on every start, and the flag below is the value
        // loginFromSharedPref sees in the onResume that follows.
        cd = new ConnectionDetector(getContext());
        if (cd.isConnected()) {
            isInternetAvailable = true;
        } else {
            isInternetAvailable = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("LOGIN ACTIVITY", "onResume()");
        // loginFromSharedPref runs before the flag is updated here, so it still reads the value
        // stored in onStart.
        if (cd.isConnected()) {
            loginFromSharedPref();
            isInternetAvailable = true;
        } else {
            isInternetAvailable = false;
        }
    }

    @Override
    protected void exceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }


    /**
     * Receives the outcome of sendForToken; getTokenData and onError both dismiss the progress
     * dialog opened by the login click.
     */
    LoginServiceListener<String> loginServiceListener = new LoginServiceListener<String>() {
        @Override
        public void getTokenData(TokenModel model) {
            dismissProgress();
            // A null model leaves the user on this screen with the progress closed and no message.
            if (model != null) {
                String token = model.getToken();
                String userid = model.getUserId();
                Log.d("TOKEN ", "token received");
                //set user token here.....
                WelmeRixApp.setUserToken(token);
                // loginFromSharedPref reads back this file and the
                // keys status, email and token, so renaming any of them stops auto-login.
                sp1 = getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp1.edit();
                mToken = token;
                // The email is the value the login click stored in WelmeRixApp before sending, not
                // a field of the response.
                mEmail = WelmeRixApp.getEmail();
                // Status is stored as the string "true", which loginFromSharedPref compares
                // ignoring case.
                editor.putString("status", "true");
                editor.putString("email", mEmail);
                editor.putString("token", mToken);
                editor.putString("userid", userid);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen can already read these values.
                editor.apply();
                launchSubActivity(WelcomeScreenActivity.class);
            }
        }

        @Override
        public void onComplete(ResponseEventModel<String> event) {
            showToastLong("on complete " );
        }

        @Override
        public void onError(ErrorModel error) {
            dismissProgress();
            showToastLong("" + error.getMessage());
        }

    };

    OneShotClickListener btnLoginClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            // With no connection the click simply returns, with no message shown.
            if (!cd.isConnected()) {
                return;
            }
            isInternetAvailable = true;
            String email = editEmail.getText().toString();
            String password = editPassword.getText().toString();
            // Whitespace-only input counts as empty, but the untrimmed strings are the ones
            // matched and sent.
            if (email.trim().equals("")) {
                Toast.makeText(getApplicationContext(), getString(R.string.login_activity_screen_password_valid_email), Toast.LENGTH_SHORT).show();
            } else if (password.trim().equals("")) {
                Toast.makeText(getApplicationContext(), getString(R.string.login_activity_screen_password_valid_password), Toast.LENGTH_SHORT).show();
            } else {
                if (!(Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.login_activity_screen_registered_email), Toast.LENGTH_SHORT).show();
                } else {
                    if (password.trim().length() < 4) {
                        Toast.makeText(getApplicationContext(), getString(R.string.login_activity_screen_password_small_password), Toast.LENGTH_SHORT).show();
                    } else {
                        //send for token here.....
                        FirstLogin u = new FirstLogin();
                        u.setEmail(email);
                        u.setPassword(password);
                        // Kept app-wide so that getTokenData can save this email once the token
                        // arrives.
                        WelmeRixApp.setEmail(email);
                        WelmeRixApp.setPassword(password);
                        loginService = new LoginService(LoginActivity.this, loginServiceListener, HttpLink.getWelmeRixLink());
                        loginService.sendForToken(u);
                        // Progress is shown after the request is started; getTokenData or onError
                        // closes it.
                        showProgress(getString(R.string.connecting));
                    }
                }
            }
        }
    };

    OneShotClickListener forgotPassClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(ForgotPasswordActivity.class);
        }
    };


    /**
     * Restores a saved login without a network request, and only when all three keys status, email
     * and token exist. Status "true" in any case, with non-null email and token, fills the fields,
     * disables the button and opens the welcome screen. Status "null" clears the fields and
     * enables the button. Any other status relaunches LoginActivity. With no connection or a
     * missing key, the screen is left as it is.
     */
    private void loginFromSharedPref() {
        if (isInternetAvailable) {
            sp1 = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
            boolean hasStatus = sp1.contains("status");
            boolean hasEmail = sp1.contains("email");
            boolean hasToken = sp1.contains("token");

            if (hasEmail && hasToken && hasStatus) {
                String state = sp1.getString("status", null);
                if (state != null && state.equalsIgnoreCase("true")){
                    String userMail = sp1.getString("email", null);
                    String savedToken = sp1.getString("token", null);
                    if (userMail != null && savedToken != null) {
                        UserLogin u = new UserLogin();
                        u.setToken(savedToken);
                        u.setEmail(userMail);
                        Log.d("TEST LOGIN  APP", userMail);
                        editEmail.setText(userMail);
                        // The password itself is not kept in preferences, so a fixed mask fills
                        // the field.
                        editPassword.setText("*********");
                        // Stays unclickable until the next onStart enables it again.
                        btnLogin.setClickable(false);
                        launchSubActivity(WelcomeScreenActivity.class);
                    }
                }else if (state != null && state.equalsIgnoreCase("null")){
                    btnLogin.setClickable(true);
                    editEmail.getText().clear();
                    editPassword.getText().clear();
                } else{
                    launchSubActivity(LoginActivity.class);
                }
            }
        }

    }


    /**
     * Each size is given in dip units from TextSizeUtil, replacing whatever size the view had
     * before.
     */
    private void setComponentFonts() {
        txtWelmeRix.setTextSize(TypedValue.COMPLEX_UNIT_DIP,TextSizeUtil.getSize35());
        btnLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,TextSizeUtil.getSize20());
        txtCannotAccess.setTextSize(TypedValue.COMPLEX_UNIT_DIP,TextSizeUtil.getSize16());
        textLoginYourAccount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,TextSizeUtil.getSize17());
        editEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP,TextSizeUtil.getSize18());
        editPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP,TextSizeUtil.getSize18());
    }
    @Override
    public void onBackPressed(){
        Log.v("Login Back2", "Back Button is pressed.");
        // Called before leaving so that the stored login is handled here and not in a later
        // resume.
        clearSharedPrefsLogin();
        // super.onBackPressed is not called, so the activity is not finished by the press; the
        // home screen is started in front of it instead.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startMain);
        Log.v("Login Back3", "Back Button is pressed.");
    }

}
