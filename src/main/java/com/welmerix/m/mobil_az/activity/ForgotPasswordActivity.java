/*
 * Lets a user request a password reset by email: initViews binds the views, logs a screen view to
 * the analytics tracker, sets text sizes, warns when no network is reachable and attaches the
 * send-button listener. A tap trims nothing, but rejects empty or whitespace-only input, checks
 * the address against the platform email pattern, and only then hands a ForgotPassword request to
 * a new ForgotService. The service reports back through forgotPasswordListener, which shows the
 * server's message or the error text as a toast.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.EditTextOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.exception.ExceptionHandler;
import com.welmerix.m.mobil_az.json.responsemodel.forgot.ForgotPasswordResponse;
import com.welmerix.m.mobil_az.json.sendmodel.forgot.ForgotPassword;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.ForgotPasswordListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.ForgotService;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.forgot_password_activity_screen_what_email_textView)
    TextViewOpenSansSemiBold txtWhatIsYourEmail;
    @BindView(R.id.forgot_password_activity_screen_please_check_textView)
    TextViewOpenSansRegular txtPleaseCheckEmail;
    @BindView(R.id.forgot_password_activity_screen_info_password_send_textView)
    TextViewOpenSansRegular txtToSentPassword;
    @BindView(R.id.forgot_password_activity_screen_email_editText)
    EditTextOpenSansRegular editSendEmail;
    @BindView(R.id.forgot_password_activity_screen_send_password_button)
    ButtonBold btnSendMyPassword;

    /**
     * Set to true on each initViews and switched to false when the network check fails at that
     * moment; it is not updated later if connectivity changes.
     */
    private boolean isInternetAvailable;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forgot_password_screen;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because setComponentFonts and the listener setup below
        // dereference the bound fields.
        ButterKnife.bind(this);

        WelmeRixApp app = (WelmeRixApp) getApplication();
        Tracker tracker = app.getDefaultTracker();
        tracker.setScreenName("ForgotPasswordActivity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        setComponentFonts();

        isInternetAvailable = true;
        boolean netWorkAvailable = isNetworkAvailable(getContext());

        if(!netWorkAvailable){
            // The missing-network warning is only a toast; the send button is still attached and
            // the user can still tap it.
            Toast.makeText(getApplicationContext(),getString(R.string.connect_to_internet),Toast.LENGTH_LONG).show();
            isInternetAvailable = false;
        }

        btnSendMyPassword.setOnClickListener(sendEmailClickListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the soft keyboard stays hidden when the screen is shown,
        // including on return from another screen.
        ForgotPasswordActivity.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 500L is passed to OneShotClickListener as its constructor argument; the click logic lives in
     * onOneShotClick.
     */
    OneShotClickListener sendEmailClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View view) {
            String email = editSendEmail.getText().toString();

            // The trim check covers the empty-string check too; for example "   " trims to "" and
            // shows the valid-email toast without any request.
            if(email.equals("") || email.trim().equals("")){
                Toast.makeText(getApplicationContext(),
                        getString(R.string.login_activity_screen_password_valid_email)
                        ,Toast.LENGTH_SHORT).show();
            }
            else{
                boolean validEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();

                if(validEmail){
                    // A fresh service is built for each accepted tap, and its result arrives
                    // through forgotPasswordListener rather than as a return value.
                    ForgotService forgotService = new ForgotService
                            (ForgotPasswordActivity.this
                                    ,forgotPasswordListener
                                    , HttpLink.getWelmeRixLink());

                    ForgotPassword forgotPassword = new ForgotPassword();
                    forgotPassword.setEmail(email);

                    forgotService.sendForgotPasswordEmail(forgotPassword);
                }
                else{
                    String registered_email = getString(R.string.login_activity_screen_registered_email);

                    Toast.makeText(getApplicationContext(),
                            registered_email,Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * onComplete does nothing; the visible outcome comes only from getForgotResponse or onError.
     */
    ForgotPasswordListener<String> forgotPasswordListener = new ForgotPasswordListener<String>() {
        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }

        @Override
        public void getForgotResponse(ForgotPasswordResponse forgotPasswordResponse) {
            String message = forgotPasswordResponse.getMessage();

            // A response with a null message leaves the screen unchanged with no toast.
            if(message != null){
                showToastShort(message);
            }
        }

        @Override
        public void onError(ErrorModel errorModel) {
            // The progress dialog is dismissed before the error text is shown, so the error path
            // does not leave it on screen.
            dismissProgress();
            showToastLong(errorModel.getMessage());
        }
    };

    @Override
    protected void exceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    private void setComponentFonts() {
        // Sizes are applied in dip units from TextSizeUtil; this must run after ButterKnife.bind,
        // since the fields are null before it.
        btnSendMyPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        txtWhatIsYourEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize23());
        txtPleaseCheckEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());
        txtToSentPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());
        editSendEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
    }
}
