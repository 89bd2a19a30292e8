/*
 * Before each test this base starts SchoolServer on the port of the welmerix.server address with
 * data from stubs/school-data.json, and after each test it drains pending requests before stopping
 * the server. The helpers advance the Robolectric main looper while AsyncTask work runs on real
 * threads, polling until a condition holds or 15 seconds pass. loginToToday and follow move
 * through the app's screens by building each started activity from its intent, so tests read live
 * activities rather than intents.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import stub.school.SchoolServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app under Robolectric against a fresh stand-in school server,
 * started on the address that the build gives the app (system property welmerix.server).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Assigned anew before every test, and subclasses edit its data before logging in to shape
     * what the app receives.
     */
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        // Only the port is taken from the address, and a missing property makes URI.create throw
        // NullPointerException before any server starts.
        int port = URI.create(System.getProperty("welmerix.server")).getPort();
        server = SchoolServer.start(port, Paths.get("stubs/school-data.json"));
    }

    /** Lets the requests of this test finish first, so that no answer reaches the next test. */
    @After
    public void stopServer() {
        // Draining first keeps a late answer from reaching the main looper after the server is
        // gone.
        finishRequests();
        server.stop();
    }

    /** Waits until the requests the app has sent so far are answered and handled. */
    protected static void finishRequests() {
        shadowOf(Looper.getMainLooper()).idle();
        // SERIAL_EXECUTOR runs one task at a time in submission order, so this countdown runs only
        // after every serial task queued before it has finished.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitUntil(() -> done.getCount() == 0);
        // Handles the results that those finished tasks posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the spinner's item with the given text. */
    protected static void select(Spinner spinner, String item) {
        // Every matching item is selected in turn, so with duplicates the last match wins, and
        // with no match the selection stays unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // Lets the selection callbacks posted by setSelection run before the caller reads the
        // spinner.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, while the app's requests go on in the background. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The loop idles the looper before each check, so results posted from background threads
        // count toward the condition.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails with an AssertionError after 15 seconds, without saying which condition was
        // awaited.
        fail("condition not reached");
    }

    /** Waits for a toast and returns its text. */
    protected static String waitForToast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Starts the app at LoginActivity, logs in there unless a saved login forwards at once, and
     * returns the lesson screen that the welcome screen opens.
     */
    protected static TodayClassActivity loginToToday(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a saved login, LoginActivity starts the next screen during setup, so the form is
        // filled and submitted only when nothing has been started yet.
        if (shadowOf(login).peekNextStartedActivity() == null) {
            login.editEmail.setText(email);
            login.editPassword.setText(password);
            login.btnLogin.performClick();
        }
        WelcomeScreenActivity welcome = follow(login, WelcomeScreenActivity.class);
        return follow(welcome, TodayClassActivity.class);
    }

    /** Waits until activity starts another one, then creates, starts and resumes that one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity activity, Class<T> next) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a later follow on the same
        // activity waits for a new start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        // A wrong screen fails with the intent's "error" extra appended, which shows why the app
        // went elsewhere.
        if (!next.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + next.getName() + " " + intent.getStringExtra("error"));
        }
        // Passing the intent lets the new activity read the extras that the previous screen sent.
        return Robolectric.buildActivity(next, intent).setup().get();
    }
}
