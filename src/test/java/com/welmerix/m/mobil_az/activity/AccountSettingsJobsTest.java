/*
 * These Robolectric tests log in, open account settings from the menu, and drive the profile and
 * password forms against the SchoolServer from AppTest. Each test waits on the app's background
 * requests with waitUntil and reads the results from spinners, text fields and toasts.
 * ShadowToast.reset runs before each action, so waitForToast returns only the toast that action
 * caused. The password tests log out at the end, so the next loginToToday types the credentials
 * again.
 */
package com.welmerix.m.mobil_az.activity;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.welmerix.m.mobil_az.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Account settings: the profile and its update, and the change of password. */
public class AccountSettingsJobsTest extends AppTest {

    @Test
    public void appliedProfileIsLoadedAgain() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        AccountSettingsActivity settings = openSettings(today);
        assertEquals("AZ-1001", settings.txtReferenceNo.getText().toString());
        // profile joins day/month/year with "/", then gender and marital status with spaces, so
        // one string checks all five spinners.
        assertEquals("12/04/1995 Female Single", profile(settings));

        select(settings.spinDay, "07");
        select(settings.spinMonth, "09");
        select(settings.spinYear, "1993");
        select(settings.spinGender, "Male");
        select(settings.spinMaritalS, "Married");
        // The toasts are cleared before Apply so that waitForToast cannot return an older toast
        // shown while the screen loaded.
        ShadowToast.reset();
        click(settings.btnApply);
        assertEquals("Your information has been updated.", waitForToast());

        // Opening settings again fetches the profile anew, so this checks that the server stored
        // the update rather than the spinners keeping their own selection.
        assertEquals("07/09/1993 Male Married", profile(openSettings(today)));
    }

    @Test
    public void changedPasswordLogsIn() {
        AccountSettingsActivity settings = openSettings(loginToToday("aysel@school.example", "secret1"));
        assertEquals("Your password has been changed.", changePassword(settings, "secret1", "newpass7", "newpass7"));
        // After a successful change the form clears all three fields, and the concatenation is
        // empty only if every one of them is empty.
        assertEquals("", settings.edtOldPass.getText().toString() + settings.edtNewPass.getText()
                + settings.edtConfirmPass.getText());

        // Without this, the saved login would forward straight to the welcome screen and the new
        // password would never be typed.
        logOutSavedLogin();
        assertEquals("Daily routines", loginToToday("aysel@school.example", "newpass7").txtLessonTitle.getText().toString());
    }

    @Test
    public void passwordChecksShowTheirMessages() {
        AccountSettingsActivity settings = openSettings(loginToToday("aysel@school.example", "secret1"));
        String valid = "Please enter a valid password without spaces.";
        // Each call breaks one rule while the others hold: an empty old password, the
        // three-character "abc", a space in the new one, and an empty confirmation all give the
        // same message.
        assertEquals(valid, changePassword(settings, "", "newpass7", "newpass7"));
        assertEquals(valid, changePassword(settings, "abc", "newpass7", "newpass7"));
        assertEquals(valid, changePassword(settings, "secret1", "new pass7", "new pass7"));
        assertEquals(valid, changePassword(settings, "secret1", "newpass7", ""));
        // The bounds are 5 to 20 characters: "new" has 3 characters and the doubled string has 24,
        // so both fall outside.
        assertEquals("The new password must be 5 to 20 characters long.", changePassword(settings, "secret1", "new", "new"));
        assertEquals("The new password must be 5 to 20 characters long.",
                changePassword(settings, "secret1", "newpassword7newpassword7", "newpassword7newpassword7"));
        // The passwords are well-formed, but the new one equals the old one.
        assertEquals("The new password must be different from the old one.", changePassword(settings, "secret1", "secret1", "secret1"));
        assertEquals("The new passwords do not match.", changePassword(settings, "secret1", "newpass7", "newpass8"));
        // The fields are well-formed and match, but the old password is wrong.
        assertEquals("Your old password is wrong.", changePassword(settings, "secret9", "newpass7", "newpass7"));

        // Logging in with the original password after all these attempts shows that no refused
        // change altered it.
        logOutSavedLogin();
        assertEquals("Daily routines", loginToToday("aysel@school.example", "secret1").txtLessonTitle.getText().toString());
    }

    /** Marks the saved login as logged out, as log out does, so that the next start asks for the password. */
    private static void logOutSavedLogin() {
        // commit writes synchronously, so the LoginActivity built next already reads status
        // "null".
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("status", "null").commit();
    }

    /** Opens account settings from the lesson screen's menu and waits for the profile. */
    private static AccountSettingsActivity openSettings(TodayClassActivity today) {
        today.navigationView.getMenu().performIdentifierAction(R.id.left_nav_menu_account_settings, 0);
        AccountSettingsActivity settings = follow(today, AccountSettingsActivity.class);
        // The screen asks for the profile twice: wait for both answers.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] quiet = {0};
        // quiet grows on each idle poll and resets on a busy one, so the wait ends only after
        // three idle polls in a row, each at least 20 ms apart; this catches the second profile
        // request even if it is submitted just after the first one finishes.
        waitUntil(() -> (pool.getTaskCount() == pool.getCompletedTaskCount() ? ++quiet[0] : (quiet[0] = 0)) > 2);
        // Runs the result handlers that the finished tasks posted to the main looper, so the
        // spinners hold the profile before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The birth date, gender and marital status the spinners show. */
    private static String profile(AccountSettingsActivity settings) {
        return settings.spinDay.getSelectedItem() + "/" + settings.spinMonth.getSelectedItem() + "/"
                + settings.spinYear.getSelectedItem() + " " + settings.spinGender.getSelectedItem() + " "
                + settings.spinMaritalS.getSelectedItem();
    }

    /** Clicks after the one-shot listeners' half second. */
    private static void click(View view) {
        // Advances the main looper's clock by 600 ms, past the half second during which the
        // listeners drop clicks, so this click is not lost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Fills the password fields, taps Change and returns the toast shown. */
    private static String changePassword(AccountSettingsActivity settings, String old, String now, String repeat) {
        settings.edtOldPass.setText(old);
        settings.edtNewPass.setText(now);
        settings.edtConfirmPass.setText(repeat);
        // The toasts are cleared before the click, so the returned text comes from this change and
        // not the previous call.
        ShadowToast.reset();
        click(settings.btnChangePass);
        return waitForToast();
    }
}
