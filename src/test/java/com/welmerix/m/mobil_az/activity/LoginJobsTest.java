/*
 * Drives the login, welcome and forgot-password screens under Robolectric against the shared test
 * server. Each test checks what an input leaves behind: shared preferences, toasts, dialogs and
 * the next started activity. Tests either type credentials through typeLogin or seed the "login"
 * preferences and then build WelcomeScreenActivity, which reads the saved status, email, token and
 * userid when it starts. Seeds are committed before the activity is built, so the screen sees them
 * in its first lifecycle calls. Timed behaviour such as delayed layouts or leftover timers is
 * driven and inspected through the main looper's shadow clock.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.welmerix.m.mobil_az.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with email and password, the saved login, the token login and the forgotten password. */
public class LoginJobsTest extends AppTest {

    /**
     * Opens the app's private preferences file by name. Tests use "login" for the session and
     * "menu_shared" for the name the side menu shows.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Builds a fully set-up login screen, fills both fields and clicks login. The click only
     * starts the work, so callers then wait for a toast or follow the started screen themselves.
     */
    private static LoginActivity typeLogin(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.editEmail.setText(email);
        login.editPassword.setText(password);
        login.btnLogin.performClick();
        return login;
    }

    @Test
    public void loginStoresTheTokenAndOpensTodaysLesson() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");

        // Status is stored as the string "true", not a boolean. The logged-out tests rely on the
        // string "null" instead.
        assertEquals("true", prefs("login").getString("status", null));
        assertEquals("1001", prefs("login").getString("userid", null));
        assertEquals("Aysel Mammadova", prefs("menu_shared").getString("username", null));
        assertEquals("Daily routines", today.txtLessonTitle.getText().toString());
    }

    @Test
    public void loginChecksAndWrongPasswordShowTheirMessages() {
        Context app = RuntimeEnvironment.getApplication();
        // Each row is email, password and expected toast: a blank email, a blank password, an
        // email without an at sign, a too-short password, and a password the server rejects. The
        // rejection text is a literal rather than a string resource.
        String[][] cases = {
                {" ", "secret1", app.getString(R.string.login_activity_screen_password_valid_email)},
                {"aysel@school.example", " ", app.getString(R.string.login_activity_screen_password_valid_password)},
                {"aysel.school.example", "secret1", app.getString(R.string.login_activity_screen_registered_email)},
                {"aysel@school.example", "abc", app.getString(R.string.login_activity_screen_password_small_password)},
                {"aysel@school.example", "wrong1", "Your email or password is wrong."},
        };
        for (String[] input : cases) {
            // The toast shadow is cleared for every row, so waitForToast cannot return the
            // previous row's message.
            ShadowToast.reset();
            LoginActivity login = typeLogin(input[0], input[1]);
            assertEquals(input[2], waitForToast());
            // No row may move on to another screen; getNextStartedActivity is null when nothing
            // was started.
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void savedLoginForwardsAndLoggedOutStatusClearsTheFields() {
        // A saved status of "true" with an email and token is enough for a freshly built login
        // screen to forward straight to the welcome screen.
        prefs("login").edit().putString("status", "true").putString("email", "aysel@school.example")
                .putString("token", "saved").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(WelcomeScreenActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Any other status keeps the user on the login screen. Here it is the string "null", as
        // log-out writes it.
        prefs("login").edit().putString("status", "null").commit();
        // The controller is stopped before resume so text can be typed between onStart and
        // onResume. The next assertion shows that resume empties the email field.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).create().start();
        login = controller.get();
        login.editEmail.setText("aysel@school.example");
        controller.resume();
        assertEquals("", login.editEmail.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusedTokenShowsItsMessageAndThenTheRetryButtons() {
        // The token is one the test server never issued, so the welcome screen's session check is
        // refused.
        prefs("login").edit().putString("status", "true").putString("email", "aysel@school.example")
                .putString("token", "not-issued").putString("userid", "1001").commit();
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();

        assertEquals("Your session has ended, please log in again.", waitForToast());
        assertEquals(View.INVISIBLE, welcome.layOutTryAgain.getVisibility());
        // Advances the main looper clock by 12.5 seconds. Before that only the toast has appeared,
        // and after it the retry layout must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12500));
        assertEquals(View.VISIBLE, welcome.layOutTryAgain.getVisibility());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void welcomeWithoutASavedLoginOpensTheLoginScreenAndSendsNothing() {
        // With empty preferences, the welcome screen hands off to login at once.
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Lets outstanding requests finish, so a late dialog or toast would still be caught by the
        // null checks.
        finishRequests();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void networkGoneBeforeItsInfoIsReadCountsAsOffline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Replaces the device's networks with a single one whose NetworkInfo is null. A network
        // then exists but its details cannot be read, and the screen must treat that as no
        // connection.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(7), null);
        prefs("login").edit().putString("status", "true").putString("email", "aysel@school.example")
                .putString("token", "saved").putString("userid", "1001").commit();
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();

        assertEquals(welcome.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closedScreenKeepsNoProgressTimer() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().editEmail.setText("aysel@school.example");
        controller.get().editPassword.setText("secret1");
        // The click shows a progress dialog while the login request runs.
        controller.get().btnLogin.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The screen is destroyed while the request is still in flight. Afterwards nothing may
        // remain scheduled on the main looper, which getNextScheduledTaskTime reports as
        // Duration.ZERO.
        controller.pause().stop().destroy();
        finishRequests();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void appOlderThanTheLowestVersionIsAskedToUpdate() {
        // Setting the server's lowest accepted version makes the welcome screen show the
        // forced-update dialog instead of moving on.
        server.data.addProperty("lowestAppVersion", "2");
        LoginActivity login = typeLogin("aysel@school.example", "secret1");
        WelcomeScreenActivity welcome = follow(login, WelcomeScreenActivity.class);

        String update = welcome.getString(R.string.forcedToUpdate_message);
        // The dialog appears only after a request completes, so the test polls until it exists and
        // its message matches the update text.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && update.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsSentToAKnownEmail() {
        // The link on the login screen starts the forgot-password screen, and follow picks up that
        // started screen.
        ForgotPasswordActivity forgot = follow(typeLoginScreenForgot(), ForgotPasswordActivity.class);
        forgot.editSendEmail.setText("murad@school.example");
        forgot.btnSendMyPassword.performClick();

        assertEquals("Your password has been sent to murad@school.example.", waitForToast());
    }

    @Test
    public void forgottenPasswordChecksTheEmail() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // Rows are email and expected toast: blank, nothing after the at sign, and an address the
        // server has no student for. The last message is a literal.
        String[][] cases = {
                {" ", forgot.getString(R.string.login_activity_screen_password_valid_email)},
                {"murad@", forgot.getString(R.string.login_activity_screen_registered_email)},
                {"nobody@school.example", "No student is registered with nobody@school.example."},
        };
        for (String[] input : cases) {
            ShadowToast.reset();
            forgot.editSendEmail.setText(input[0]);
            // The same screen is reused for every row, so a second of looper time is advanced
            // before each click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            forgot.btnSendMyPassword.performClick();
            assertEquals(input[1], waitForToast());
        }
    }

    /** Opens the forgot password screen from the login screen's link. */
    private static LoginActivity typeLoginScreenForgot() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // performClick returns true only when a click listener is set. The assertion therefore
        // also checks that the link is wired.
        assertTrue(login.txtCannotAccess.performClick());
        return login;
    }
}
