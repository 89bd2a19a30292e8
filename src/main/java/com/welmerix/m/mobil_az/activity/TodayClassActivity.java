/*
 * Shows one lesson day for a logged-in student. A LoginWithToken model is read from
 * LoginSharedPreference, or from WelmeRixApp when no stored one exists, and fills the header texts
 * and an expandable list with one card per TodayClass entry that has data. The back and next
 * arrows send the stored backDate or nextDate, with the login token, to TodayClassService. Its
 * listener then replaces the model, rebinds the header and rebuilds the list. On each resume the
 * device's OneSignal user id is posted to the server, and logout posts the literal "null" instead.
 * initViews must set the model before binding, and must build the adapter before notifyChanged
 * uses it.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.component.TextViewAller;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.data.LoginSharedPreference;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.expandablerecylerview.adapter.ExpandableRecyclerAdapter;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.CallingTimes;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.InstructorLessonInfo;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.ListenYourClass;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.ReachForLessonBook;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.Remarks;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.StrongPoints;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.TodayClassChildBase;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.TodayClassParent;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.Vocabulary;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.WatchVideoLesson;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.WeakPoints;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.YourBook;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.YourRatings;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.adapter.TodayClassParentAdapter;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.model.LessonInformationHolderModel;
import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;
import com.welmerix.m.mobil_az.json.responsemodel.login.Calling;
import com.welmerix.m.mobil_az.json.responsemodel.login.LoginWithToken;
import com.welmerix.m.mobil_az.json.responsemodel.login.TodayClass;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.json.sendmodel.login.UserLogin;
import com.welmerix.m.mobil_az.json.sendmodel.today.NextBackData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.TodayClassServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.OneSignalService;
import com.welmerix.m.mobil_az.service.TodayClassService;
import com.welmerix.m.mobil_az.util.ConnectionDetector;
import com.welmerix.m.mobil_az.util.GraphicUtil;
import com.welmerix.m.mobil_az.util.TextSizeUtil;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TodayClassActivity extends BaseActivity {


    private static final int RC_SETTINGS_SCREEN_PERM = 123;
    private static final int RC_VIDEO_APP_PERM = 124;
    /**
     * Date string for the next arrow. bindCompData or bindNextBackData copies it from the lesson's
     * next value, or sets "" when that value is null or blank, and nextDateClickListener sends it
     * unchanged.
     */
    private String nextDate;
    /**
     * Date string for the back arrow, filled the same way from the lesson's back value and sent by
     * backDateClickListener; a blank back value is sent as "".
     */
    private String backDate;


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Today Class ", "PAUSE STOP!");
        if (recyclerView != null) {
            // The removal is posted to run after the current message instead of during onStop.
            // The layout manager drops the child views, so the list lays them out again when shown.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.getLayoutManager().removeAllViews();
                }
            });
        }

    }

    /**
     * Registers the OneSignal id again on every resume, so a device that regains a connection
     * still reports it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        oneSignalMethod();
        // The stored model is only used when the field is null. A model already replaced by a
        // next/back response is kept across pause and resume instead of being reset to the stored
        // login day.
        if (loginWithTokenModel == null) {
            if (LoginSharedPreference.getInstance().readLoginModel() != null) {
                setLoginWithTokenModel(LoginSharedPreference.getInstance().readLoginModel());
            }
        }
    }

    /**
     * The order of the steps below matters. The model must be set before bindCompData and
     * setRecyclerData dereference it. setRecyclerData creates mTodayClassParentAdapter, which
     * notifyChanged then uses.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        Tracker mTracker = ((WelmeRixApp) getApplication()).getDefaultTracker();
        mTracker.setScreenName("TodayClassActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // A model saved in LoginSharedPreference wins over the one held by the application; the
        // application's model is the fallback only when nothing is stored.
        if (LoginSharedPreference.getInstance().readLoginModel() != null) {
            setLoginWithTokenModel(LoginSharedPreference.getInstance().readLoginModel());
        } else {
            setLoginWithTokenModel(WelmeRixApp.getLoginWithToken());
        }

        setComponentFonts();
        // cd is read by oneSignalMethod, phoneDiagnostics and the logout dialog, so it has to
        // exist before any of them runs.
        cd = new ConnectionDetector(this);
        //OneSinsal sınıfı. Bu yapıldığında kullanıcı ile OneSignal arasında bir bağlantı kurulmuş olacak.
        OneSignal.startInit(this).init();
        deviceWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Decoded before bindCompData, which falls back to this bitmap when the saved profile
        // image is missing or cannot be decoded.
        defaultImage = BitmapFactory.decodeResource(getResources(), R.mipmap.man);
        bindCompData();
        setRecyclerData();
        notifyChanged();
        // Locked closed, the drawer cannot be opened by a swipe; it opens only through
        // imgOpenMenuClickListener's openDrawer call.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        imgOpenMenu.setOnClickListener(imgOpenMenuClickListener);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
        layoutOpenChangeTimeTeach.setOnClickListener(openChangeTimeTeacherClickListener);
        layoutOpenMissedCall.setOnClickListener(openMissedCallClickListener);
        layoutOpenPostpone.setOnClickListener(openPostponeClickListener);
        layoutOpenSendTicket.setOnClickListener(openSendTicketClickListener);
        imgBackDate.setOnClickListener(backDateClickListener);
        imgNextDate.setOnClickListener(nextDateClickListener);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
    }


    /**
     * Asks OneSignal for its ids asynchronously. Inside the callback, the id is written to
     * LoginSharedPreference and then posted to the server. That post happens only if the device is
     * still connected, the id is not the text "null", and the "login" preferences hold both email
     * and token. Without a connection at call time, no callback is registered at all.
     */
    public void oneSignalMethod() {
        if (cd.isConnected()) {
            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    Log.d("debug", "User:" + userId);
                    LoginSharedPreference.getInstance().writeOneSignalUserId(userId);
                    if (registrationId != null) {
                        Log.d("debug", "registrationId:" + registrationId);
                    }
                    // The text "null" is the same marker clearOneSignal sends at logout, so an id
                    // with that value is never posted here.
                    if (cd.isConnected() && !userId.equalsIgnoreCase("null")) {
                        SharedPreferences sharedPrefs =
                                getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                        boolean isEmailKey = sharedPrefs.contains("email");
                        boolean isTokenKey = sharedPrefs.contains("token");

                        if (isEmailKey && isTokenKey) {
                            OneSignalSend oneSignalSend = new OneSignalSend();
                            String email = sharedPrefs.getString("email", null);
                            String token = sharedPrefs.getString("token", null);
                            String studId = sharedPrefs.getString("userid", null);
                            // Both keys can exist and still hold null; the request is built only
                            // when email and token both have values. The student id may be null
                            // and is sent as is.
                            if (email != null && token != null) {
                                Log.d("TEST APPP", email);
                                oneSignalSend.setStudent(studId);
                                oneSignalSend.setToken(token);
                                oneSignalSend.setOnesignaluserid(userId);
                                oneSignalSend.setPhoneOs("android");
                                oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                                oneSignalSend.setPhoneId("");
                                new OneSignalService(TodayClassActivity.this, oneSignalListener, HttpLink
                                        .getWelmeRixLink()).sendUserId(oneSignalSend);
                            }
                        }
                    }
                }
            });
        }
        // Runs right after registering the callback, so it logs whatever id was stored before, not
        // necessarily the one the callback is about to write.
        Log.d("One Signal User Id Pref", LoginSharedPreference.getInstance().readOneSignalUserId());
    }

    @Override
    protected void exceptionHandler() {

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_today_screen;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    private float deviceWidth;

    /**
     * Fills the profile and lesson header from two sources. The user name and Base64 profile image
     * come from the "menu_shared" preferences. City, district, reference number and the lesson
     * fields come from loginWithTokenModel. The model, its student and its lesson must be
     * non-null, because getStudent() and getLesson() are dereferenced before any null check. Each
     * text value is replaced by "" when it is null or only whitespace, so "  " becomes "".
     */
    private void bindCompData() {
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("menu_shared", Context.MODE_PRIVATE);
        userName = sharedpreferences.getString("username", "");
        setNavName(userName);
        String encodedimage = sharedpreferences.getString("image", "");
        // A missing "image" key yields the "" default, so the default bitmap is used without
        // trying to decode anything.
        if (encodedimage.equals("")) {
            decodedByte = defaultImage;
        } else {
            // Any exception from GraphicUtil.base64ToBitmap, such as malformed Base64, also falls
            // back to the default bitmap instead of leaving decodedByte unset.
            try {
                decodedByte = GraphicUtil.base64ToBitmap(encodedimage);
            } catch (Exception e) {
                decodedByte = defaultImage;
            }

        }
        setbImage(decodedByte);

        String userCity;
        String userDistrict;

        if (loginWithTokenModel.getStudent().getCity() != null && !loginWithTokenModel.getStudent().getCity().trim()
                .equals("")) {
            userCity = loginWithTokenModel.getStudent().getCity();
        } else {
            userCity = "";
        }

        if (loginWithTokenModel.getStudent().getDistrict() != null && !loginWithTokenModel.getStudent().getDistrict()
                .trim().equals("")) {
            userDistrict = loginWithTokenModel.getStudent().getDistrict();
        } else {
            userDistrict = "";
        }
        // City and district are always written, as "" when blank, into the "city_district"
        // preferences. apply() saves them in the background without blocking initViews.
        SharedPreferences sharedPreferencesMissed = getSharedPreferences("city_district",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesMissed.edit();
        editor.putString("city", userCity);
        editor.putString("district", userDistrict);
        editor.apply();

        if (loginWithTokenModel.getStudent().getReferanceNo() != null && !loginWithTokenModel.getStudent()
                .getReferanceNo().trim().equals("")) {
            setRefNo(loginWithTokenModel.getStudent().getReferanceNo());
        } else {
            setRefNo("");
        }

        // The same null-or-blank test is repeated for show date, unit header, subject, next and
        // back; each field ends up either a trimmed-nonblank server value or "".
        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getShowDate() != null
                && !loginWithTokenModel.getLesson().getShowDate().trim().equalsIgnoreCase("")) {
            lessonDate = loginWithTokenModel.getLesson().getShowDate();
        } else {
            lessonDate = "";
        }
        txtDate.setText(lessonDate);

        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getUnitHeader() != null
                && !loginWithTokenModel.getLesson().getUnitHeader().trim().equalsIgnoreCase("")) {
            unitText = loginWithTokenModel.getLesson().getUnitHeader();
        } else {
            unitText = "";
        }
        txtUnit.setText(unitText);

        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getSubject() != null
                && !loginWithTokenModel.getLesson().getSubject().trim().equalsIgnoreCase("")) {
            lessonTitle = loginWithTokenModel.getLesson().getSubject();
        } else {
            lessonTitle = "";
        }
        txtLessonTitle.setText(lessonTitle);

        // These two dates drive the arrow buttons; blank server values leave "" to be sent on the
        // next press.
        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getNext() != null && !loginWithTokenModel
                .getLesson().getNext().trim().equalsIgnoreCase("")) {
            nextDate = loginWithTokenModel.getLesson().getNext();
        } else {
            nextDate = "";
        }

        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getBack() != null && !loginWithTokenModel
                .getLesson().getBack().trim().equalsIgnoreCase("")) {
            backDate = loginWithTokenModel.getLesson().getBack();
        } else {
            backDate = "";
        }

        LessonInformationHolderModel model = new LessonInformationHolderModel();
        model.setLessonDate(loginWithTokenModel.getLesson().getShowDate() != null ? loginWithTokenModel.getLesson()
                .getShowDate() : "");
        model.setLessonDate(loginWithTokenModel.getLesson().getTime() != null ? loginWithTokenModel.getLesson()
                .getTime() : "");
        model.setLessonDate(loginWithTokenModel.getInstructor() != null && loginWithTokenModel.getInstructor().getName()
                != null ? loginWithTokenModel.getInstructor().getName() : "");

    }

    /**
     * Rebinds only the lesson header and the next/back dates after a model swap. It leaves the
     * profile image, user name, city/district preferences and reference number as bindCompData set
     * them. It must run before the next arrow press so that press uses the new day's dates.
     */
    private void bindNextBackData() {
        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getShowDate() != null
                && !loginWithTokenModel.getLesson().getShowDate().trim().equalsIgnoreCase("")) {
            lessonDate = loginWithTokenModel.getLesson().getShowDate();
        } else {
            lessonDate = "";
        }
        txtDate.setText(lessonDate);

        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getUnitHeader() != null
                && !loginWithTokenModel.getLesson().getUnitHeader().trim().equalsIgnoreCase("")) {
            unitText = loginWithTokenModel.getLesson().getUnitHeader();
        } else {
            unitText = "";
        }
        txtUnit.setText(unitText);

        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getSubject() != null
                && !loginWithTokenModel.getLesson().getSubject().trim().equalsIgnoreCase("")) {
            lessonTitle = loginWithTokenModel.getLesson().getSubject();
        } else {
            lessonTitle = "";
        }
        txtLessonTitle.setText(lessonTitle);

        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getNext() != null && !loginWithTokenModel
                .getLesson().getNext().trim().equalsIgnoreCase("")) {
            nextDate = loginWithTokenModel.getLesson().getNext();
        } else {
            nextDate = "";
        }

        if (loginWithTokenModel != null && loginWithTokenModel.getLesson().getBack() != null && !loginWithTokenModel
                .getLesson().getBack().trim().equalsIgnoreCase("")) {
            backDate = loginWithTokenModel.getLesson().getBack();
        } else {
            backDate = "";
        }


    }

    private String lessonDate;
    private String lessonTitle;
    private String unitText;
    /**
     * Child sections in display order, rebuilt by setRecyclerData. Each arrow press sets it to
     * null before the request, and it stays null until a successful getNextBackData rebuilds it.
     */
    private List<TodayClassChildBase> listToday;
    private List<Calling> callingTimesList;


    /**
     * Builds listToday from the model's todayClass entries. The list is sorted by TodayClass's
     * natural order, and each remaining entry is matched on its exact, case-sensitive title. An
     * unknown title is skipped silently. A known title whose data is missing is skipped with an
     * error log. Each entry's row string is parsed with Integer.parseInt, so a non-numeric row
     * throws NumberFormatException. For example, rows "3", "101", "1" with data present become two
     * cards ordered by the sort, with "101" dropped before the switch.
     */
    private void setRecyclerData() {
        listToday = new ArrayList<TodayClassChildBase>();
        List<TodayClass> tcTempList = new ArrayList<>();
        // getTodayClass() must not return null. Collections.sort reorders the returned list in
        // place rather than sorting a copy made here.
        List<TodayClass> todayClasses = getLoginWithTokenModel().getTodayClass();
        Collections.sort(todayClasses);

        // row "101" entries are not shown
        for (TodayClass tclass : todayClasses) {
            if (!tclass.getRow().equalsIgnoreCase("101")) {
                tcTempList.add(tclass);
            }
        }
        for (TodayClass todayClass : tcTempList) {
            // A switch over a String throws NullPointerException when getTitle() is null.
            switch (todayClass.getTitle()) {
                case "Your Book":
                    if (loginWithTokenModel.getLesson() != null && loginWithTokenModel.getLesson().getShowDate() != null) {
                        YourBook yourBookModel = null;
                        // Kept in the bookDate field because the collapse listener in parentData
                        // reads it later to open the book screen.
                        bookDate = loginWithTokenModel.getLesson().getBookDate();

                        // The Your Book card always gets row 1 rather than the entry's parsed row.
                        yourBookModel = new YourBook("Your Book", 1, bookDate);
                        listToday.add(yourBookModel);
                    } else {
                        Log.e("Today Class", "Your Book Error");
                    }
                    break;

                case "Listen Your Class":
                    if (loginWithTokenModel.getListenAudio() != null) {
                        ListenYourClass listenYourClassModel = null;
                        String listenUrl = "";
                        if (loginWithTokenModel != null && loginWithTokenModel.getListenAudio().getYourClass() != null) {
                            listenUrl = loginWithTokenModel.getListenAudio().getYourClass();
                        }
                        listenYourClassModel = new ListenYourClass("Listen Your Class", Integer
                                .parseInt(todayClass.getRow()), listenUrl);
                        listToday.add(listenYourClassModel);
                    } else {
                        Log.e("Today Class", "Listen Your Class Error");
                    }
                    break;

                case "Calling Times":
                    // An empty calling list is treated like a missing one, so no card is built.
                    if (loginWithTokenModel.getCalling() != null && loginWithTokenModel.getCalling().size() > 0) {
                        CallingTimes callingTimes = null;
                        callingTimes = new CallingTimes("Calling Times", Integer.parseInt(todayClass.getRow()),
                                loginWithTokenModel.getCalling());
                        listToday.add(callingTimes);
                    } else {
                        Log.e("Today Class", "Calling Times Error");
                    }
                    break;

                case "Your Ratings":
                    if (loginWithTokenModel.getRating() != null) {
                        YourRatings yourRatings = null;
                        yourRatings = new YourRatings("Your Ratings", Integer.parseInt(todayClass.getRow()),
                                loginWithTokenModel.getRating());
                        listToday.add(yourRatings);
                    } else {
                        Log.e("Today Class", "Your Ratings Error");
                    }
                    break;

                case "Remarks":
                    if (loginWithTokenModel.getRemark() != null && loginWithTokenModel.getRemark().getHtml() != null) {
                        Remarks remarks = null;
                        remarks = new Remarks("Remarks", Integer.parseInt(todayClass.getRow()),
                                loginWithTokenModel.getRemark().getHtml());
                        listToday.add(remarks);
                    } else {
                        Log.e("Today Class", "Your Remarks Error");
                    }
                    break;

                case "Strong Points":
                    if (loginWithTokenModel.getStrongPointData() != null
                            && loginWithTokenModel.getStrongPointData().getHtml() != null) {
                        StrongPoints strongPoints = null;
                        strongPoints = new StrongPoints("Strong Points", Integer.parseInt(todayClass
                                .getRow()), loginWithTokenModel.getStrongPointData().getHtml());
                        listToday.add(strongPoints);
                    } else {
                        Log.e("Today Class", "Strong Points Error");
                    }
                    break;

                case "Weak Points":
                    if (loginWithTokenModel.getWeakPointData() != null
                            && loginWithTokenModel.getWeakPointData().getHtml() != null) {
                        WeakPoints weakPoints = null;
                        weakPoints = new WeakPoints("Weak Points", Integer.parseInt(todayClass.getRow()),
                                loginWithTokenModel.getWeakPointData().getHtml());
                        listToday.add(weakPoints);
                    } else {
                        Log.e("Today Class", "Weak Points Error");
                    }
                    break;

                // The book audio link comes from the same ListenAudio object as Listen Your Class.
                // When getYourBook() is null, the card is still added with an empty URL.
                case "Reach For Lesson Book":
                    if (loginWithTokenModel.getListenAudio() != null) {
                        ReachForLessonBook reachForBooks = null;
                        String yourListenBookUrl = "";
                        if (loginWithTokenModel != null && loginWithTokenModel.getListenAudio()
                                .getYourBook() != null) {
                            yourListenBookUrl = loginWithTokenModel.getListenAudio().getYourBook();
                        }
                        reachForBooks = new ReachForLessonBook("Reach For Lesson Book", Integer.parseInt
                                (todayClass.getRow()), yourListenBookUrl);
                        listToday.add(reachForBooks);
                    } else {
                        Log.e("Today Class", "Reach For Lesson Books Error");
                    }
                    break;

                case "Watch Video Lesson":
                    if (loginWithTokenModel.getWatchVideo() != null) {
                        WatchVideoLesson watchVideoLesson = null;
                        String videoLesUrl = "";
                        Bitmap bitmap = null;

                        if (loginWithTokenModel != null && loginWithTokenModel.getWatchVideo().getUrl() != null) {
                            videoLesUrl = loginWithTokenModel.getWatchVideo().getUrl();
                        }

                        // A thumbnail that is null, "" or fails to decode leaves the bitmap null;
                        // the card is still built with only the URL.
                        if (loginWithTokenModel != null && loginWithTokenModel.getWatchVideo().getThumbnail() != null) {
                            if (!loginWithTokenModel.getWatchVideo().getThumbnail().equals("")) {
                                try {
                                    bitmap = GraphicUtil.base64ToBitmap(loginWithTokenModel.getWatchVideo().getThumbnail());
                                } catch (Exception e) {
                                    Log.d("Today Class", e.getMessage());
                                    bitmap = null;
                                }
                            }
                        }

                        watchVideoLesson = new WatchVideoLesson("Watch Video Lesson", Integer.parseInt
                                (todayClass.getRow()), videoLesUrl, bitmap);
                        listToday.add(watchVideoLesson);
                    } else {
                        Log.e("Today Class", "Watch Video Lesson Error");
                    }
                    break;

                case "Vocabulary":
                    // Needs more than one entry: a vocabulary list of size 1 is logged as an error
                    // and gets no card, and so does an empty one.
                    if (loginWithTokenModel.getVocabularyData() != null && loginWithTokenModel.getVocabularyData().size() > 1) {
                        Vocabulary vocabulary = null;
                        vocabulary = new Vocabulary("Vocabulary", Integer.parseInt(todayClass.getRow()),
                                loginWithTokenModel.getVocabularyData());
                        listToday.add(vocabulary);
                    } else {
                        Log.e("Today Class", "Vocabulary Error");
                    }
                    break;

                case "Instructor/Lesson Information":
                    if (loginWithTokenModel.getLesson() != null) {
                        InstructorLessonInfo instructorLessonInfo = null;
                        // Lesson time, show date, instructor name and Skype name each become ""
                        // when absent. The instructor may be null, in which case both instructor
                        // fields are "".
                        LessonInformationHolderModel model = new LessonInformationHolderModel();
                        model.setLessonHour(loginWithTokenModel.getLesson().getTime() != null ? loginWithTokenModel.getLesson()
                                .getTime() : "");
                        model.setLessonDate(loginWithTokenModel.getLesson().getShowDate() != null ? loginWithTokenModel.getLesson
                                ().getShowDate() : "");
                        model.setNameOfTeacher(loginWithTokenModel.getInstructor() != null && loginWithTokenModel
                                .getInstructor().getName() != null ? loginWithTokenModel.getInstructor()
                                .getName() : "");
                        model.setSkypeName(loginWithTokenModel.getInstructor() != null && loginWithTokenModel
                                .getInstructor().getSkype() != null ? loginWithTokenModel.getInstructor().getSkype() : "");

                        instructorLessonInfo = new InstructorLessonInfo("Instructor/Lesson Information",
                                Integer.parseInt(todayClass.getRow()), model);
                        listToday.add(instructorLessonInfo);
                    } else {
                        Log.e("Today Class", "Vocabulary Error");
                    }
                    break;
            }
        }
        parentData();

    }

    /**
     * Wraps every child section in its own TodayClassParent, named after the child, with a
     * one-element child list. It then installs a new adapter, which replaces the previous one on
     * each rebuild. tcpList is final so the expand/collapse listener can index it by the position
     * it receives.
     */
    private void parentData() {
        final List<TodayClassParent> tcpList = new ArrayList<>();
        TodayClassParent tcpTemp = null;

        for (TodayClassChildBase tclCHild : listToday) {
            tcpTemp = new TodayClassParent(tclCHild.getName(), Arrays.asList(tclCHild));
            tcpList.add(tcpTemp);
        }
        mTodayClassParentAdapter = new TodayClassParentAdapter(this, tcpList);
        // The notify call is made on the new adapter before it is attached; attaching it with
        // setAdapter is what makes the RecyclerView lay out the new items.
        mTodayClassParentAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mTodayClassParentAdapter);

        mTodayClassParentAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int pos) {
                TodayClassParent clickedParent = tcpList.get(pos);
                if (pos == 0) {
                    tcpList.get(pos).isInitiallyExpanded();
                }

            }

            @Override
            public void onListItemCollapsed(final int pos) {
                // pos is used directly as an index into tcpList, so it must be the parent's
                // position in that list.
                TodayClassParent clickedParent = tcpList.get(pos);
                // Only collapsing the Your Book row opens the book screen.
                if (clickedParent.getName().equals("Your Book")) {
                    // The runnable reads bookDate when it fires 200 ms later, so it uses the value
                    // left by the most recent setRecyclerData. The Handler is created on the
                    // thread running the listener.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("Book Activity ", pos + " " + bookDate);
                            // The Pair carries the card title and the book date as the extra for
                            // BookMainActivity.
                            Pair tempPar = new Pair<>("Your Book", bookDate);
                            launchSubActivityAddStringExtra(BookMainActivity.class, tempPar);
                        }
                    }, 200L);
                }

            }
        });
    }


    /**
     * Only initViews calls this. It attaches a fresh LinearLayoutManager once; later rebuilds
     * through parentData only swap the adapter and keep this layout manager, which onStop also
     * relies on.
     */
    private void notifyChanged() {

        mTodayClassParentAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mTodayClassParentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public LoginWithToken getLoginWithTokenModel() {
        return loginWithTokenModel;
    }

    /**
     * Returns this so a caller can chain further calls on the activity.
     */
    public TodayClassActivity setLoginWithTokenModel(LoginWithToken loginWithTokenModel) {
        this.loginWithTokenModel = loginWithTokenModel;
        return this;
    }


    /**
     * All sizes are taken as dip values from TextSizeUtil, so they scale with screen density but
     * not with the user's font-size setting.
     */
    private void setComponentFonts() {
        txtAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize27());
        txtUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
        txtDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize18());
        txtLessonTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
        txtPostpone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtMissedCall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtSendTicket.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTeacher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
    }


    /**
     * Detaches the device at logout by posting the literal "null" as the OneSignal id for the
     * logged-in student. It reads email, token and user id from the "login" preferences, so it
     * must run before those preferences are cleared. The progress dialog it shows is closed in
     * oneSignalListener.getOneSignal.
     */
    private void clearOneSignal() {
        SharedPreferences sharedPrefs =
                getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isEmailKey = sharedPrefs.contains("email");
        boolean isTokenKey = sharedPrefs.contains("token");

        if (isEmailKey && isTokenKey) {
            OneSignalSend oneSignalSend = new OneSignalSend();
            String email = sharedPrefs.getString("email", null);
            String token = sharedPrefs.getString("token", null);
            String studId = sharedPrefs.getString("userid", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                oneSignalSend.setStudent(studId);
                oneSignalSend.setToken(token);
                oneSignalSend.setOnesignaluserid("null");
                oneSignalSend.setPhoneOs("android");
                oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                oneSignalSend.setPhoneId("");
                new OneSignalService(this, oneSignalListener, HttpLink
                        .getWelmeRixLink()).sendUserId(oneSignalSend);

                showProgress("Loading");
            }
        }
    }

    /**
     * Registers the OneSignal id callback, then immediately posts whatever id is already stored. A
     * first-time call can therefore post an older or missing id. The "Successful" toast appears as
     * soon as the request is handed to OneSignalService, without waiting for a reply. With no
     * connection, only a toast is shown.
     */
    private void phoneDiagnostics() {
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                LoginSharedPreference.getInstance().writeOneSignalUserId(userId);
                if (registrationId != null) {
                    Log.d("debug", "registrationId:" + registrationId);
                }
            }
        });

        String oneSignalUserId = LoginSharedPreference.getInstance().readOneSignalUserId();
        Log.d("One Signal User Id Pref", oneSignalUserId);
        if (cd.isConnected()) {
            if (!oneSignalUserId.equalsIgnoreCase("null")) {
                SharedPreferences sharedPrefs =
                        getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                boolean isEmailKey = sharedPrefs.contains("email");
                boolean isTokenKey = sharedPrefs.contains("token");

                if (isEmailKey && isTokenKey) {
                    OneSignalSend oneSignalSend = new OneSignalSend();
                    String email = sharedPrefs.getString("email", null);
                    String token = sharedPrefs.getString("token", null);
                    String studId = sharedPrefs.getString("userid", null);
                    if (email != null && token != null) {
                        Log.d("TEST APPP", email);
                        oneSignalSend.setStudent(studId);
                        oneSignalSend.setToken(token);
                        oneSignalSend.setOnesignaluserid(oneSignalUserId);
                        oneSignalSend.setPhoneOs("android");
                        oneSignalSend.setPhoneOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                        oneSignalSend.setPhoneId("");
                        new OneSignalService(this, oneSignalListener, HttpLink
                                .getWelmeRixLink()).sendUserId(oneSignalSend);
                        showToastShort("Successful");
                    }
                }
            }
        } else {
            showToastShort(getString(R.string.connect_to_internet));
        }
    }

    /**
     * Fills a UserLogin from the saved email and token. When either preference is absent or null,
     * it opens LoginActivity instead.
     */
    private void loginWithToken() {
        UserLogin userLogin = new UserLogin();
        SharedPreferences sharedPrefs =
                getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isEmailKey = sharedPrefs.contains("email");
        boolean isTokenKey = sharedPrefs.contains("token");
        if (isEmailKey && isTokenKey) {
            String email = sharedPrefs.getString("email", null);
            String token = sharedPrefs.getString("token", null);
            if (email != null && token != null) {
                Log.d("TEST APPP", email);
                userLogin.setToken(token);
                userLogin.setEmail(email);

            } else {
                launchSubActivity(LoginActivity.class);
            }
        } else {
            launchSubActivity(LoginActivity.class);
        }

    }

    OneShotClickListener joinClassClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {

        }
    };

    /**
     * Receives the replies to sendUserId. getOneSignal closes the progress dialog that
     * clearOneSignal opened and logs the response when its error field is the text "null".
     * onComplete and onError do nothing here.
     */
    OneSignalListener<String> oneSignalListener = new OneSignalListener<String>() {
        @Override
        public void onComplete(ResponseEventModel<String> eventModel) {
        }

        @Override
        public void onError(ErrorModel model) {

        }

        @Override
        public void getOneSignal(OneSignalResponse oneSignalResponse) {

            dismissProgress();
            if (oneSignalResponse.getError().equalsIgnoreCase("null")) {
                Log.d("OneSignalResponse", oneSignalResponse.toString());
            }
        }

    };

    /**
     * Handles TodayClassService replies. getNextBackData swaps in the new day's model, then
     * rebinds the header, which also refreshes nextDate and backDate, and finally rebuilds the
     * card list in that order. onError only closes the progress dialog, leaving the old model and
     * dates in place.
     */
    private TodayClassServiceListener todayClassServiceListener = new TodayClassServiceListener() {

        @Override
        public void getLoginData(LoginWithToken loginWithTokenModel) {
            dismissProgress();
        }

        @Override
        public void getNextBackData(LoginWithToken loginWithTokenModelBack) {
            dismissProgress();
            Log.d("Book Activity", "----------------------****************----------------------");
            // The model must be replaced before bindNextBackData and setRecyclerData, because both
            // read the field rather than the parameter.
            setLoginWithTokenModel(loginWithTokenModelBack);
            bindNextBackData();
            setRecyclerData();
        }

        @Override
        public void onComplete(ResponseEventModel eventModel) {
        }

        @Override
        public void onError(ErrorModel errorModel) {
            dismissProgress();
        }
    };
    /**
     * Book date of the currently shown lesson, set when the Your Book card is built and read when
     * that card is collapsed.
     */
    private String bookDate;

    /**
     * Requests the previous lesson day: it sends backDate with the saved token and student id.
     * When email or token is missing it opens LoginActivity and returns, so no request or progress
     * dialog follows. 1000 is the interval passed to OneShotClickListener.
     */
    OneShotClickListener backDateClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {
            listToday = null;
            Log.v("Today Class ", " backDate is clicked!");
            NextBackData nextBackData = new NextBackData();
            nextBackData.setDate(backDate);
            SharedPreferences sharedPrefs =
                    getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
            boolean isEmailKey = sharedPrefs.contains("email");
            boolean isTokenKey = sharedPrefs.contains("token");
            if (isEmailKey && isTokenKey) {
                String email = sharedPrefs.getString("email", null);
                String token = sharedPrefs.getString("token", null);
                String studId = sharedPrefs.getString("userid", null);
                if (email != null && token != null) {
                    Log.d("TEST APPP", email);
                    nextBackData.setToken(token);
                    nextBackData.setStudent(studId);
                } else {
                    launchSubActivity(LoginActivity.class);
                    return;
                }
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
            TodayClassService todayClassService = new TodayClassService(TodayClassActivity.this,
                    todayClassServiceListener, HttpLink.getWelmeRixLink());
            // The request is started before the progress dialog is shown; the dialog is closed by
            // getNextBackData or onError.
            todayClassService.nextBackData(nextBackData);
            showProgress(getString(R.string.connecting));
        }
    };

    /**
     * Mirror of backDateClickListener, sending nextDate instead. It also clears listToday and
     * falls back to LoginActivity when the saved login is incomplete.
     */
    OneShotClickListener nextDateClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {
            listToday = null;
            Log.v("Today Class ", " nextDate is clicked");
            NextBackData nextBackData = new NextBackData();
            nextBackData.setDate(nextDate);
            SharedPreferences sharedPrefs =
                    getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
            boolean isEmailKey = sharedPrefs.contains("email");
            boolean isTokenKey = sharedPrefs.contains("token");

            if (isEmailKey && isTokenKey) {
                String email = sharedPrefs.getString("email", null);
                String token = sharedPrefs.getString("token", null);
                String studId = sharedPrefs.getString("userid", null);
                if (email != null && token != null) {
                    Log.d("TEST APPP", email);
                    nextBackData.setToken(token);
                    nextBackData.setStudent(studId);
                } else {
                    launchSubActivity(LoginActivity.class);
                    return;
                }
            } else {
                launchSubActivity(LoginActivity.class);
                return;
            }
            TodayClassService todayClassService = new TodayClassService(TodayClassActivity.this,
                    todayClassServiceListener, HttpLink
                    .getWelmeRixLink());
            todayClassService.nextBackData(nextBackData);
            showProgress(getString(R.string.connecting));
        }
    };

    /**
     * Replaced by parentData on every list rebuild; notifyChanged assumes it was already created
     * by setRecyclerData.
     */
    public TodayClassParentAdapter mTodayClassParentAdapter;
    SharedPreferences sharedPreferences;
    @BindView(R.id.today_class_activity_date_textView)
    TextViewOpenSansRegular txtDate;
    @BindView(R.id.today_class_activity_missed_call_textView)
    TextViewOpenSansSemiBold txtMissedCall;
    @BindView(R.id.today_class_activity_postpone_textView)
    TextViewOpenSansSemiBold txtPostpone;
    @BindView(R.id.today_class_activity_send_ticket_textView)
    TextViewOpenSansSemiBold txtSendTicket;
    @BindView(R.id.today_class_activity_change_teacher_textView)
    TextViewOpenSansSemiBold txtTeacher;
    @BindView(R.id.today_class_activity_change_time_textView)
    TextViewOpenSansSemiBold txtTime;
    @BindView(R.id.today_class_activity_unit_textView)
    TextViewOpenSansSemiBold txtUnit;
    @BindView(R.id.today_class_activity_lesson_title_textView)
    TextViewOpenSansRegular txtLessonTitle;
    @BindView(R.id.today_class_activity_appName_TextView)
    TextViewAller txtAppName;


    @BindView(R.id.today_class_activity_buttons_send_ticket_layout)
    LinearLayout layoutOpenSendTicket;
    @BindView(R.id.today_class_activity_screen_navigation_view)
    NavigationView navigationView;
    @BindView(R.id.today_class_activity_screen_drawer)
    DrawerLayout drawerLayout;

    @BindView(R.id.today_class_activity_missed_call_layout)
    LinearLayout layoutOpenMissedCall;
    @BindView(R.id.today_class_activity_postpone_layout)
    LinearLayout layoutOpenPostpone;

    @BindView(R.id.today_class_activity_buttons_change_tt_layout)
    LinearLayout layoutOpenChangeTimeTeach;

    @BindView(R.id.today_class_activity_nav_menu_imageView)
    ImageView imgOpenMenu;

    @BindView(R.id.today_class_activity_lesson_left_imageView)
    ImageView imgBackDate;
    @BindView(R.id.today_class_lesson_right_imageView)
    ImageView imgNextDate;



    /**
     * onStop, parentData and notifyChanged all reach this list view; it needs a layout manager
     * before onStop's removeAllViews call.
     */
    @BindView(R.id.today_class_activity_recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews and consulted before every network action started from this screen.
     */
    private ConnectionDetector cd;

    /**
     * These four listeners each open one sub-screen through launchSubActivity, with 500 passed to
     * OneShotClickListener as its interval.
     */
    OneShotClickListener openSendTicketClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(SendTicketActivity.class);
        }
    };

    OneShotClickListener openMissedCallClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(MissedCallActivity.class);
        }
    };
    OneShotClickListener openPostponeClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(PostponeClassActivity.class);
        }
    };
    OneShotClickListener openChangeTimeTeacherClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(ChangeTimeTeacherActivity.class);
        }
    };
    /**
     * Opens the locked drawer through post, so openDrawer runs after the current click has been
     * handled. The header views are looked up on every click rather than bound with ButterKnife.
     * Their name, text sizes, picture and click listener are set each time from userName and
     * decodedByte, which bindCompData filled.
     */
    OneShotClickListener imgOpenMenuClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(navigationView);
                }
            });
            TextViewOpenSansSemiBold navName = findViewById(R.id.left_nav_menu_name_textView);
            navName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize23());
            navName.setText(userName);

            TextViewOpenSansRegular navWelcome = findViewById(R.id.left_nav_menu_welcome_textView);
            navWelcome.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize17());

            CircleImageView nav_img = findViewById(R.id.left_nav_menu_profile_imageView);
            nav_img.setImageBitmap(decodedByte);
            nav_img.setOnClickListener(circleImageClickListener);


        }
    };

    /**
     * defaultImage is the bundled placeholder; decodedByte is the profile bitmap actually shown,
     * either the decoded saved image or defaultImage.
     */
    Bitmap defaultImage, decodedByte;
    private String userName;
    /**
     * The lesson data every binding method reads; replaced by onResume only when null and by
     * getNextBackData after each arrow request.
     */
    private LoginWithToken loginWithTokenModel;
    /*Nav menu listener on navigation view with previous activities*/
    NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new NavigationView.OnNavigationItemSelectedListener() {

                // Flips the item's checked state and closes the drawer before acting on the
                // selection. Every branch returns true, so the selection is always treated as
                // handled, including the unknown-id toast.
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    if (item.isChecked()) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    }

                    drawerLayout.closeDrawers();
                    int id = item.getItemId();
                    switch (id) {
                        case R.id.left_nav_menu_today_class:
                            launchSubActivity(WelcomeScreenActivity.class);
                            return true;
                        case R.id.left_nav_menu_account_settings:
                            drawerLayout.closeDrawers();
                            launchSubActivity(AccountSettingsActivity.class);
                            return true;
                        // Logout asks for confirmation first; choosing no passes a null listener,
                        // so the dialog just closes.
                        case R.id.left_nav_menu_log_out:
                            showAlert(getString(R.string.are_you_sure_logout), getString(R.string
                                            .answer_yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            // Logout needs a connection because clearOneSignal
                                            // sends a request. It must run before
                                            // clearSharedPrefsLogin, whose clearing of the login
                                            // preferences would otherwise leave it no token to
                                            // send. Offline, nothing is cleared and the user stays
                                            // logged in.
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
                            Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                            return true;
                    }
                }
            };

    /**
     * Tapping the drawer's profile picture opens account settings, the same screen as the settings
     * menu item.
     */
    private OneShotClickListener circleImageClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {
            launchSubActivity(AccountSettingsActivity.class);
        }
    };

}
