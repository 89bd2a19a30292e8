/*
 * Exercises the screens reached after login: the side menu and shortcut rows of each lesson
 * screen, log-out, push registration on the test server, the notification extender service and the
 * crash screen. Navigation checks share one pattern: click a view, then read the next started
 * intent from the activity's shadow. The intent is either compared by class name through started
 * or opened with follow. Reading an intent removes it from the shadow's queue, so checkMenu and
 * checkShortcuts each consume exactly the intents their clicks produce. pushId reads server.data
 * while holding the server object's monitor, because registration arrives while the test is
 * waiting.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.onesignal.NotificationExtenderService;
import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.notification.NotificationExtender;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Side menu and shortcuts, log out, push registration and notifications, and the crash screen. */
public class MenuPushJobsTest extends AppTest {

    /** A 3 x 2 pixel PNG, as the school sends a profile picture. */
    private static final String PICTURE =
            "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGM4IScHQQxwFgBBAAYZPEVBlgAAAABJRU5ErkJggg==";

    @Test
    public void sideMenuAndShortcutsLeadToTheOtherScreens() {
        // Gives the first student a profile picture so the drawer header has an image; checkMenu
        // then compares its size.
        server.data.getAsJsonArray("students").get(0).getAsJsonObject().addProperty("profileImage", PICTURE);
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        // true because on today's screen the settings item opens account settings.
        checkMenu(today, today.imgOpenMenu, true);

        // Clicking the first lesson row opens the book screen. The app gets 200 ms of looper time
        // before the started screen is followed.
        today.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        BookMainActivity book = follow(today, BookMainActivity.class);
        checkMenu(book, book.imgOpenMenu, true);

        // Each lesson screen is opened from today's shortcut row, and then its menu and shortcuts
        // are checked. The null in each checkShortcuts call is the slot for the screen itself.
        ChangeTimeTeacherActivity change = open(today, today.layoutOpenChangeTimeTeach, ChangeTimeTeacherActivity.class);
        checkMenu(change, change.imgOpenMenu, true);
        checkShortcuts(change, change.lynBtnMissedCall, change.lynBtnPostpone, change.lynBtnSendTicket, null);

        PostponeClassActivity postpone = open(today, today.layoutOpenPostpone, PostponeClassActivity.class);
        checkMenu(postpone, postpone.imgOpenMenu, true);
        checkShortcuts(postpone, postpone.layOutBtnMissedCall, null, postpone.layOutBtnSendTicket, postpone.layOutBtnChangeTT);

        SendTicketActivity tickets = open(today, today.layoutOpenSendTicket, SendTicketActivity.class);
        checkMenu(tickets, tickets.imgMenuView, true);
        checkShortcuts(tickets, tickets.layoutbuttonMissedCall, tickets.layoutbuttonPostpone, null, tickets.layoutbuttonChangeTT);

        // Account settings is reached through the menu and passes false, since its own settings
        // item starts nothing.
        select(today, R.id.left_nav_menu_account_settings);
        AccountSettingsActivity settings = follow(today, AccountSettingsActivity.class);
        checkMenu(settings, settings.imgOpenMenu, false);
        checkShortcuts(settings, settings.layoutOpenMissedCall, settings.layoutOpenPostpone, settings.layoutOpenSendTicket,
                settings.layoutOpenChangeTimeTeach);

        MissedCallActivity missed = open(today, today.layoutOpenMissedCall, MissedCallActivity.class);
        checkMenu(missed, missed.imgOpenMenuMC, true);
        checkShortcuts(missed, null, missed.layOutBtnPostponeMC, missed.layOutBtnSendTicketMC, missed.layOutBtnChangeTTMC);
    }

    @Test
    public void logOutClearsPushIdAndTheSavedLogin() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        // Registration finishes after today's screen shows, so the test waits for the server to
        // hold the id. Without this wait, the later removal check could pass without anything
        // having been removed.
        waitUntil(() -> pushId("1001") != null);
        today.imgOpenMenu.performClick();
        select(today, R.id.left_nav_menu_log_out);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(today.getString(R.string.are_you_sure_logout), shadowOf(confirm).getMessage().toString());
        // Confirming finishes today's screen and starts login with empty fields and status "null".
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        LoginActivity login = follow(today, LoginActivity.class);
        assertTrue(today.isFinishing());
        assertEquals("", login.editEmail.getText().toString());
        assertEquals("", login.editPassword.getText().toString());
        assertEquals("null", login.getSharedPreferences("login", Context.MODE_PRIVATE).getString("status", null));
        // Removal of the push id on the server also happens later, so it is polled.
        waitUntil(() -> pushId("1001") == null);

        // A fresh login screen after log-out must not forward anywhere, showing that the saved
        // login no longer counts.
        LoginActivity nextStart = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nextStart).getNextStartedActivity());
        assertEquals("", nextStart.editEmail.getText().toString());
    }

    @Test
    public void todaysLessonRegistersThisDevicesPushId() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        waitUntil(() -> pushId("1001") != null);

        // The OneSignal stub keeps its generated player id in its own preferences. The server must
        // hold that same id along with the OS fields the app sends.
        String madeHere = today.getSharedPreferences("onesignal_stub", Context.MODE_PRIVATE).getString("player_id", null);
        JsonObject device = server.data.getAsJsonObject("pushIds").getAsJsonObject("1001");
        assertEquals(madeHere, device.get("onesignalid").getAsString());
        assertEquals("android", device.get("phoneos").getAsString());
        assertEquals("35", device.get("phoneosversion").getAsString());
    }

    @Test
    public void refusedPushRegistrationLeavesTheScreenUsable() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.editEmail.setText("aysel@school.example");
        login.editPassword.setText("secret1");
        login.btnLogin.performClick();
        WelcomeScreenActivity welcome = follow(login, WelcomeScreenActivity.class);
        // Once welcome has started its next screen, a login elsewhere ends the token this app
        // holds. The push registration that today's screen then sends is refused.
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        logInOnAnotherDevice("aysel@school.example", "secret1");

        TodayClassActivity today = follow(welcome, TodayClassActivity.class);
        finishRequests();
        // No push id is stored, yet the lesson title, shortcuts and menu still work.
        assertNull(pushId("1001"));
        assertEquals("Daily routines", today.txtLessonTitle.getText().toString());
        assertOpens(today, today.layoutOpenSendTicket, SendTicketActivity.class);
        today.imgOpenMenu.performClick();
        select(today, R.id.left_nav_menu_account_settings);
        assertEquals(AccountSettingsActivity.class.getName(), started(today));
    }

    @Test
    public void pushNotificationIsPostedThroughTheExtender() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent carries the OneSignal extender action and this package, so resolveService
        // must find NotificationExtender as the manifest's handler.
        Intent push = new Intent(NotificationExtenderService.ACTION).setPackage(context.getPackageName())
                .putExtra("title", "Your lesson starts soon")
                .putExtra("body", "Leyla Hasanova calls you at 19:00.")
                .putExtra("additionalData", "{\"isCalling\": false}");
        assertEquals(NotificationExtender.class.getName(),
                context.getPackageManager().resolveService(push, 0).serviceInfo.name);
        // startCommand takes flags 0 and start id 1.
        Robolectric.buildService(NotificationExtender.class, push).create().startCommand(0, 1);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The notification is posted later, so the test waits until exactly one is present.
        waitUntil(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your lesson starts soon", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Leyla Hasanova calls you at 19:00.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification must carry the colour the extender sets.
        assertEquals(0xFF00FF00, shown.color);
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The thread dies with an uncaught exception, which reaches the app's default handler.
        // join ensures that handler has run before the assertions.
        Thread broken = new Thread(() -> {
            throw new IllegalStateException("The lesson list broke");
        });
        broken.start();
        broken.join();

        ExceptionActivity crash = follow(login, ExceptionActivity.class);
        String shown = crash.txtErrors.getText().toString();
        assertTrue(shown, shown.startsWith("java.lang.IllegalStateException: The lesson list broke"));
        // The handler also kills the process, which ShadowProcess records instead of exiting.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * The menu button starts opening the drawer, which shows the student's name and picture; today's
     * class and account settings open their screens (settings only closes the menu on its own
     * screen), log out asks first, and the picture opens account settings.
     */
    private static void checkMenu(Activity screen, View menuButton, boolean leadsToSettings) {
        View picture = screen.findViewById(R.id.left_nav_menu_profile_imageView);
        DrawerLayout drawer = (DrawerLayout) menu(screen).getParent();
        // The flag is an array so the anonymous listener can set it. It turns true when the drawer
        // starts settling while still closed, which means an opening animation began.
        boolean[] opening = {false};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                opening[0] |= state == DrawerLayout.STATE_SETTLING && !drawer.isDrawerOpen(menu(screen));
            }
        });
        menuButton.performClick();
        // Idling runs the drawer's posted work; the drawer only needs to start opening for the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opening[0]);
        assertEquals("Aysel Mammadova", ((TextView) screen.findViewById(R.id.left_nav_menu_name_textView)).getText().toString());
        // The header picture must be a BitmapDrawable with PICTURE's 3 x 2 size, showing the
        // server image was decoded and used.
        Bitmap shown = ((BitmapDrawable) ((ImageView) picture).getDrawable()).getBitmap();
        assertEquals("3x2", shown.getWidth() + "x" + shown.getHeight());

        // The today's-class item always starts the welcome screen, whatever screen the menu
        // belongs to.
        select(screen, R.id.left_nav_menu_today_class);
        assertEquals(WelcomeScreenActivity.class.getName(), started(screen));
        select(screen, R.id.left_nav_menu_account_settings);
        // started returns null when nothing was started, so false checks that the settings item
        // launches nothing.
        assertEquals(leadsToSettings ? AccountSettingsActivity.class.getName() : null, started(screen));
        select(screen, R.id.left_nav_menu_log_out);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.are_you_sure_logout), shadowOf(confirm).getMessage().toString());
        // Cancelling the confirmation must leave the screen running.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(screen.isFinishing());
        // The picture opens settings only where the settings item does too.
        if (leadsToSettings) {
            picture.performClick();
            assertEquals(AccountSettingsActivity.class.getName(), started(screen));
        }
    }

    /** Each shortcut of the screen (null: the screen's own, which it lacks) opens its screen. */
    private static void checkShortcuts(Activity screen, View missed, View postpone, View tickets, View change) {
        // Buttons and screens pair up by position: missed call, postpone, tickets, change time. A
        // null button skips its pair.
        View[] buttons = {missed, postpone, tickets, change};
        Class<?>[] screens = {MissedCallActivity.class, PostponeClassActivity.class, SendTicketActivity.class,
                ChangeTimeTeacherActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] != null) {
                assertOpens(screen, buttons[i], screens[i]);
            }
        }
    }

    /** The screen's side menu. */
    private static NavigationView menu(Activity screen) {
        // Starts at the header name view and walks up the parents until it reaches the
        // NavigationView. The name view must sit inside one.
        View view = screen.findViewById(R.id.left_nav_menu_name_textView);
        while (!(view instanceof NavigationView)) {
            view = (View) view.getParent();
        }
        return (NavigationView) view;
    }

    /** Taps an item of the screen's side menu. */
    private static void select(Activity screen, int item) {
        // performIdentifierAction runs the same handler a tap would, with flags 0. The idle then
        // lets the handler's posted work run.
        menu(screen).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Activity screen, View button, Class<?> next) {
        // Requires the next started intent to name next; started consumes that intent.
        button.performClick();
        assertEquals(next.getName(), started(screen));
    }

    private static <T extends Activity> T open(Activity screen, View button, Class<T> next) {
        button.performClick();
        return follow(screen, next);
    }

    /** The class of the screen that screen started last, or null. */
    private static String started(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so repeated calls step through the
        // started screens.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String pushId(String student) {
        // Locks the server object while reading, so the read does not interleave with code
        // synchronized on it.
        synchronized (server) {
            JsonObject device = server.data.getAsJsonObject("pushIds").getAsJsonObject(student);
            return device == null ? null : device.get("onesignalid").getAsString();
        }
    }

    /** The same student logs in on another device, so the token this app holds ends. */
    private static void logInOnAnotherDevice(String email, String password) throws Exception {
        // The server address comes from a system property. The endpoint takes a JSON body with
        // username and password.
        URL url = new URL(System.getProperty("welmerix.server") + "/mobileapps/student_page/login/login/v1");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream body = connection.getOutputStream()) {
            // Email and password are pasted into the JSON unescaped, so they must contain no
            // quotes or backslashes.
            body.write(("{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // A 200 response confirms the second login was accepted.
        assertEquals(200, connection.getResponseCode());
        // Closing the response stream ends the exchange.
        connection.getInputStream().close();
    }
}
