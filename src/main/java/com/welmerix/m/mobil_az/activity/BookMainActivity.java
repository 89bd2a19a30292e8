/*
 * Shows one book page per date in a WebView. The date comes from the "Your Book" intent extra, and
 * getBookData sends it with the stored login token through BookService. bookServiceListener then
 * fills the unit and subject headers, stores the page URL and the back and next dates, and loads
 * that URL. The arrow buttons resend with the stored back or next date, and the retry button
 * resends the first date; all three do nothing while offline. onPause swaps in a blank page and
 * onRestart reloads the saved URL, while the drawer leads to account settings, today's class or a
 * confirmed logout.
 */
package com.welmerix.m.mobil_az.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.ButtonBold;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.data.LoginSharedPreference;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;
import com.welmerix.m.mobil_az.json.responsemodel.book.BookData;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.json.sendmodel.book.SendBook;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.BookServiceListener;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.BookService;
import com.welmerix.m.mobil_az.service.OneSignalService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.GraphicUtil;
import com.welmerix.m.mobil_az.util.TextSizeUtil;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field below is filled by ButterKnife.bind in initViews. Every listener that reads
 * them or cd assumes initViews has already run.
 */
public class BookMainActivity extends BaseActivity {

    @BindView(R.id.book_main_activity_nav_menu_imageView)
    ImageView imgOpenMenu;

    @BindView(R.id.book_main_activity_screen_drawer)
    DrawerLayout drawerLayout;

    @BindView(R.id.book_main_activity_screen_navigation_view)
    NavigationView navigationView;

    @BindView(R.id.book_main_activity_appName_TextView)
    TextViewAller txtWelmeRix;

    @BindView(R.id.book_main_activity_unit_textView)
    TextViewOpenSansBold txtUnitName;

    @BindView(R.id.book_main_activity_subject_textView)
    TextViewOpenSansSemiBold txtSubject;

    @BindView(R.id.book_main_activity_lesson_left_imageView)
    ImageView imgLeft;

    @BindView(R.id.book_main_lesson_right_imageView)
    ImageView imgRight;

    @BindView(R.id.book_main_activity_try_button)
    ButtonBold btnTryAgain;

    /**
     * Created in initViews and read by all three request buttons to skip requests while offline.
     */
    private ConnectionDetector cd;

    /**
     * Holds the date read from the "Your Book" extra, or null when that key is missing. Only
     * initViews sets it, so the retry button always asks again for this first date, not for the
     * last date reached with the arrows.
     */
    private String data;

    private WebView webView;

    /**
     * Holds the last URL taken from a server answer. onRestart reloads it because onPause replaced
     * the page with BLANK_HTML.
     */
    private String webURL;

    /**
     * Filled only through setBackDate from a successful answer, as an empty string when the answer
     * has no back value. It stays null until the first answer arrives.
     */
    private String backDate;

    /**
     * Filled like backDate from the answer's next value and sent when the right arrow is tapped.
     */
    private String nextDate;

    /**
     * Holds an empty HTML document with a title and paragraph but no text. It replaces the book
     * page while the activity is paused.
     */
    private static final String BLANK_HTML = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\n" +
            "     \"http://www.w3.org/TR/html4/loose.dtd\">\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\">\n" +
            "<title></title>\n" +
            "</head>\n" +
            "<body>\n" +
            "<p></p>\n" +
            "</body>\n" +
            "</html>\n";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_book_main_screen;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void exceptionHandler() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Log.v("Book Activity", "ON RESTART!");

        // Reloads only when the WebView was already found, which is the case once initViews has
        // run. Without this step the page would stay blank after onPause.
        if (webView != null) {
            Log.v("TEST WEB ", "webView is not null");
            setWebView(getWebURL());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("Book Activity", "ON RESUME!");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v("Book Activity", "ON START!");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v("Book Activity", "ON PAUSE!");
        if (webView != null) {
            // The load is posted to the WebView's own queue, so it runs after the current
            // lifecycle callback returns. No encoding argument is passed, so the HTML string is
            // used as given.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadData(BLANK_HTML, "text/html; charset=UTF-8", null);
                }
            });
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v("Book Activity", "ON STOP!");
    }

    @Override
    protected void initViews() {
        // Binding must come first, because setComponentFonts and the listener setup below use the
        // bound fields.
        ButterKnife.bind(this);
        Tracker mTracker = ((WelmeRixApp) getApplication()).getDefaultTracker();
        mTracker.setScreenName("BookMainActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        webView = (WebView) findViewById(R.id.book_activity_webView);

        setComponentFonts();
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the normal screen bounds, behind
        // the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Without extras the welcome screen is opened, but this method still goes on, and
        // getBookData may then run with a null date.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            data = bundle.getString("Your Book");
            Log.d("Book Activity", data + " ");
        } else {
            launchSubActivity(WelcomeScreenActivity.class);
        }

        cd = new ConnectionDetector(getContext());
        // Offline at start, no request is sent and no progress is shown. The screen stays as the
        // layout defines it until a button sends a request.
        if (cd.isConnected()) {
            getBookData(data);
        }

        // Locked closed, the drawer cannot be opened by swiping. It opens only through the
        // openDrawer call in imgOpenMenuClickListener.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        imgOpenMenu.setOnClickListener(imgOpenMenuClickListener);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
        imgOpenMenu.setOnClickListener(imgOpenMenuClickListener);

        imgLeft.setOnClickListener(leftImageClickListener);
        imgRight.setOnClickListener(rightImageClickListener);
        btnTryAgain.setOnClickListener(tryAgainClickListener);
    }

    private void setComponentFonts() {
        // Sizes are given in sp units, so the system font scale still applies on top of the
        // TextSizeUtil values.
        txtWelmeRix.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize25());
        txtUnitName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize19());
        txtSubject.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize14());
        btnTryAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize16());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(String url) {
        //call book WebView
        if (webView == null) {
            webView = (WebView) findViewById(R.id.book_activity_webView);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new Callback());
        // JavaScript is enabled, but scripts may not open windows on their own.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.loadUrl(url);
        webView.clearView();
        webView.measure(100, 100);
        // A wide viewport with overview mode makes the page fit the screen width at first.
        // Built-in pinch zoom is on, and the on-screen zoom buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // LOAD_DEFAULT uses the cache only as the HTTP cache headers allow.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Log.v("Webview Book", "onAttach");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Log.v("Webview Book", "onDetach");
            }
        });
    }

    /**
     * Receives BookService results. The locals backDate and nextDate in getBookData shadow the
     * fields, so the fields change only through the setters below.
     */
    BookServiceListener<String> bookServiceListener = new BookServiceListener<String>() {
        @Override
        public void getBookData(BookData bookData) {

            // Setting INVISIBLE and then GONE leaves the retry button GONE, so it takes no layout
            // space.
            if (btnTryAgain.getVisibility() == View.VISIBLE) {
                btnTryAgain.setVisibility(View.INVISIBLE);
                btnTryAgain.setVisibility(View.GONE);
            }
            if (webView.getVisibility() == View.GONE) {
                webView.setVisibility(View.VISIBLE);
            }
            String unitName = "";
            String subject = "";
            String url = "";
            String backDate = "";
            String nextDate = "";


            // Each missing book field falls back to an empty string. For example, an answer with a
            // url but no back value gives backDate "", so a later left-arrow tap sends an empty
            // date.
            if (bookData.getBook() != null) {
                if (bookData.getBook().getUnitHeader() != null) {
                    unitName = bookData.getBook().getUnitHeader();
                }

                if (bookData.getBook().getSubject() != null) {
                    subject = bookData.getBook().getSubject();
                }

                if (bookData.getBook().getUrl() != null) {
                    url = bookData.getBook().getUrl();
                }

                if (bookData.getBook().getBack() != null) {
                    backDate = bookData.getBook().getBack();
                }

                if (bookData.getBook().getNext() != null) {
                    nextDate = bookData.getBook().getNext();
                }
                txtUnitName.setText(unitName);
                txtSubject.setText(subject);

                // Saved before loading, so onRestart and the arrow buttons see the values of this
                // answer.
                setWebURL(url);
                setBackDate(backDate);
                setNextDate(nextDate);

                final String loadUrl = url;
                // A Handler made with no arguments uses the calling thread's Looper. setWebView
                // therefore runs in a later message, after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        setWebView(loadUrl);
                    }
                });
                Log.d("BOOK URL", url);
            } else {
                dismissProgress();
            }
        }

        @Override
        public void onError(ErrorModel error) {
            dismissProgress();

            if (webView.getVisibility() == View.VISIBLE) {
                webView.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.GONE);
            }

            if (btnTryAgain.getVisibility() == View.GONE) {
                btnTryAgain.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onComplete(ResponseEventModel<String> response) {

        }
    };

    /**
     * shouldOverrideUrlLoading loads every clicked link in the same WebView and returns true, so
     * links do not open another app. onPageFinished also fires for BLANK_HTML and closes the
     * progress dialog each time.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("Book ", "URL is loaded.");
            dismissProgress();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Sends the request for one date and shows progress. The progress is dismissed by onError, by
     * an answer with no book, or when a page finishes loading. Email and token must both be stored
     * and non-null to attach credentials; otherwise the login screen is opened and nothing is
     * sent.
     */
    private void getBookData(String date) {

        SendBook sendBook = new SendBook();
        sendBook.setBookDate(date);
        SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        if (prefs.contains("email") && prefs.contains("token")) {
            String email = prefs.getString("email", null);
            String token = prefs.getString("token", null);
            // Only email and token are checked; userid is read as is and may be null when sent as
            // the student.
            String userId = prefs.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                sendBook.setToken(token);
                sendBook.setStudent(userId);
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
        } else {
            launchSubActivity(LoginActivity.class);
            return;
        }

        // A new BookService is made for each request. Its result comes back through
        // bookServiceListener, not through a return value.
        BookService bookService = new BookService(BookMainActivity.this, bookServiceListener, HttpLink.getWelmeRixLink());
        bookService.sendBookData(sendBook);

        // The dialog is shown only after the request is sent. The login branches above return
        // before this line, so no dialog opens for them.
        showBookProgress(getString(R.string.book_connecting));
    }

    public String getWebURL() {
        return webURL;
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public BookMainActivity setWebURL(String webURL) {
        this.webURL = webURL;
        return this;
    }

    public String getBackDate() {
        return backDate;
    }

    public BookMainActivity setBackDate(String backDate) {
        this.backDate = backDate;
        return this;
    }

    public String getNextDate() {
        return nextDate;
    }

    public BookMainActivity setNextDate(String nextDate) {
        this.nextDate = nextDate;
        return this;
    }

    @Override
    public void onBackPressed() {
        // After the base back handling, opens the welcome screen with FLAG_ACTIVITY_NEW_TASK.
        super.onBackPressed();
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Requests the stored backDate. Before any answer that date is null, and after an answer with
     * no back value it is "".
     */
    private OneShotClickListener leftImageClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            if (cd.isConnected()) {
                getBookData(backDate);
            } else {
                return;
            }
        }
    };

    private OneShotClickListener rightImageClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            if (cd.isConnected()) {
                getBookData(nextDate);
            } else {
                return;
            }
        }
    };

    /**
     * Retries the first date from the intent, not the page currently shown.
     */
    private OneShotClickListener tryAgainClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            if (cd.isConnected()) {
                getBookData(data);
            } else {
                return;
            }
        }
    };

    /*
     * expanding navigation drawer
     * */
    OneShotClickListener imgOpenMenuClickListener = new OneShotClickListener(500L) {
        @Override
        public void onOneShotClick(View v) {
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(navigationView);
                }
            });
            TextViewOpenSansSemiBold txtUserName = (TextViewOpenSansSemiBold) findViewById(R.id.left_nav_menu_name_textView);
            txtUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize23());
            txtUserName.setText(getNavName());

            TextViewOpenSansRegular txtWelcome = (TextViewOpenSansRegular) findViewById(R.id.left_nav_menu_welcome_textView);
            txtWelcome.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize17());

            CircleImageView circleImageView = (CircleImageView) findViewById(R.id.left_nav_menu_profile_imageView);
            /*get shared*/
            SharedPreferences prefs = getContext()
                    .getSharedPreferences("menu_shared", Context.MODE_PRIVATE);
            if (prefs.contains("image")) {
                circleImageView.setImageBitmap(GraphicUtil.base64ToBitmap(prefs.getString("image", null)));
            } else {
                circleImageView.setImageResource(R.mipmap.man);
            }
            // Added again on every drawer opening, replacing the previous listener on the same
            // image.
            circleImageView.setOnClickListener(circleImageClickListener);
        }
    };

    /* when clicked circle image view */
    private OneShotClickListener circleImageClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(AccountSettingsActivity.class);
        }
    };

    /*
     * left drawer item click listener
     * */
    private NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            if (menuItem.isChecked()) {
                menuItem.setChecked(false);
            } else {
                menuItem.setChecked(true);
            }
            drawerLayout.closeDrawers();

            switch (menuItem.getItemId()) {
                case R.id.left_nav_menu_account_settings:
                    drawerLayout.closeDrawers();
                    launchSubActivity(AccountSettingsActivity.class);
                    return true;
                case R.id.left_nav_menu_today_class:
                    launchSubActivity(WelcomeScreenActivity.class);
                    return true;
                case R.id.left_nav_menu_log_out:
                    // The logout steps run only if "yes" is chosen while online. They clear the
                    // server-side push id, call clearSharedPrefsLogin, set isClose and finish.
                    // Choosing "yes" while offline only shows a toast and stays logged in.
                    showAlert(getString(R.string.are_you_sure_logout), getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (cd.isConnected()) {
                                clearOneSignal();
                                clearSharedPrefsLogin();
                                isClose = true;
                                finish();
                            } else {
                                showToastLong(getString(R.string.connect_to_internet));
                            }
                        }
                    }, getString(R.string.answer_no), null).show();
                    return true;
                default:
                    Toast.makeText(getApplicationContext(), getString(R.string.all_screens_something_wrong), Toast.LENGTH_SHORT).show();
                    return true;
            }
        }
    };

    /**
     * Starts an async OneSignal id lookup whose callback writes the id to LoginSharedPreference.
     * The id is read back right away, so it may still be the earlier stored value. It is sent to
     * the server only when online, when it is not the text "null", and when email and token are
     * stored. The "Successful" toast appears as soon as the request is sent, before any answer.
     */
    private void phoneDiagnostics() {
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                LoginSharedPreference.getInstance().writeOneSignalUserId(userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });

        String oneSignalUserId = LoginSharedPreference.getInstance().readOneSignalUserId();
        Log.d("One Signal User Id Pref", oneSignalUserId);

        if (cd.isConnected()) {
            if (!oneSignalUserId.equalsIgnoreCase("null")) {
                SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                if (prefs.contains("email") && prefs.contains("token")) {
                    OneSignalSend oneSignalSend = new OneSignalSend();
                    String email = prefs.getString("email", null);
                    String token = prefs.getString("token", null);
                    String userId = prefs.getString("userid", null);
                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        oneSignalSend.setStudent(userId);
                        oneSignalSend.setToken(token);
                        oneSignalSend.setOnesignaluserid(oneSignalUserId);
                        oneSignalSend.setPhoneOs("android");
                        // Sends the Android API level as the OS version, and an empty phone id.
                        oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                        oneSignalSend.setPhoneId("");
                        OneSignalService oneSignalService = new OneSignalService(BookMainActivity.this, oneSignalListenerCreate, HttpLink.getWelmeRixLink());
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
     * Sends the literal text "null" as the push user id, the same value phoneDiagnostics skips.
     * When email or token is missing, nothing is sent and no message is shown.
     */
    private void clearOneSignal() {
        SharedPreferences prefs = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        if (prefs.contains("email") && prefs.contains("token")) {
            OneSignalSend oneSignalSend = new OneSignalSend();
            String email = prefs.getString("email", null);
            String token = prefs.getString("token", null);
            String userId = prefs.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                oneSignalSend.setStudent(userId);
                oneSignalSend.setToken(token);
                oneSignalSend.setOnesignaluserid("null");
                oneSignalSend.setPhoneOs("android");
                oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                oneSignalSend.setPhoneId("");
                OneSignalService oneSignalService = new OneSignalService(BookMainActivity.this, oneSignalListener, HttpLink.getWelmeRixLink());
                oneSignalService.sendUserId(oneSignalSend);

            }
        }
    }

    /**
     * Handles answers to the registration sent by phoneDiagnostics. It closes the progress dialog
     * and logs only when the error field is the text "null"; errors and completion are ignored.
     */
    OneSignalListener<String> oneSignalListenerCreate = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {
            dismissProgress();
            if (oneSignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", oneSignalResponse.toString());
            }
        }

        @Override
        public void onError(ErrorModel error) {

        }

        @Override
        public void onComplete(ResponseEventModel<String> response) {

        }
    };

    /**
     * Handles answers to the logout request from clearOneSignal. Unlike oneSignalListenerCreate,
     * it does not touch the progress dialog.
     */
    OneSignalListener<String> oneSignalListener = new OneSignalListener<String>() {
        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {

            if (oneSignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", oneSignalResponse.toString());
            }
        }

        @Override
        public void onError(ErrorModel error) {

        }

        @Override
        public void onComplete(ResponseEventModel<String> response) {

        }
    };

}
