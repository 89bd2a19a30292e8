/*
 * Robolectric tests of the lesson screen, which lists its sections as title rows in a RecyclerView
 * and inserts one child row under a section when that section is opened. The helpers rows,
 * sections, child and open read this list: a title row holds the title TextView and a child row
 * does not, so rows marks each child as null and child finds it right below its title. Some tests
 * change the SchoolServer data before logging in to shape the lesson, and others follow the book
 * screen, the arrows and the vocabulary toasts. Every test logs in as the same student.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welmerix.m.mobil_az.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Today's lesson with its sections, the previous and next lessons, the vocabulary translation and
 * the book. A tall screen keeps every section row laid out.
 */
@Config(qualifiers = "h4000dp")
public class LessonJobsTest extends AppTest {

    private static final String AYSEL = "aysel@school.example";

    @Test
    public void todaysLessonShowsItsHeaderAndSections() {
        TodayClassActivity today = loginToToday(AYSEL, "secret1");

        // The header shows the lesson's date, unit and title from the server data.
        assertEquals("7 December 2026", today.txtDate.getText().toString());
        assertEquals("Unit 2", today.txtUnit.getText().toString());
        assertEquals("Daily routines", today.txtLessonTitle.getText().toString());
        // the data's second "Remarks" has row 101, which stays hidden
        assertEquals(Arrays.asList("Your Book", "Listen Your Class", "Calling Times", "Your Ratings", "Remarks",
                "Strong Points", "Weak Points", "Reach For Lesson Book", "Watch Video Lesson", "Vocabulary",
                "Instructor/Lesson Information"), sections(today));
        // Calling Times shows each call as its time followed by its number, in pairs.
        assertEquals(Arrays.asList("19:00", "+994 12 555 0101", "19:05", "+994 50 555 0199"), open(today, "Calling Times"));
        // Your Ratings shows five pairs, each a grade followed by its skill.
        assertEquals(Arrays.asList("B", "Listening", "A", "Reading", "C", "Speaking", "B", "Vocabulary", "E", "Grammar"),
                open(today, "Your Ratings"));
        // each bar's height follows its grade: B is 56 dp, E is 32 dp
        View ratings = child(today, "Your Ratings");
        // Layout heights are in pixels, so the dp values are scaled by density and rounded with
        // Math.round to compare.
        float density = today.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(56 * density), ratings.findViewById(R.id.today_class_recycler_ratings_listening_imageView).getLayoutParams().height);
        assertEquals(Math.round(32 * density), ratings.findViewById(R.id.today_class_recycler_ratings_grammar_imageView).getLayoutParams().height);
        assertEquals(Arrays.asList("Pronunciation of new words."), open(today, "Strong Points"));
        assertEquals(Arrays.asList("Word order in questions."), open(today, "Weak Points"));
        assertEquals(Arrays.asList("wake up", "breakfast", "commute", "schedule"), open(today, "Vocabulary"));
        assertEquals(Arrays.asList("Lesson Date", "7 December 2026", "Lesson Hour", "19:00", "Instructor", "Leyla Hasanova",
                "Skype Name", "leyla.teacher"), open(today, "Instructor/Lesson Information"));
        // Opening Listen Your Class puts a WebView first in its container, loaded with the class
        // audio address.
        open(today, "Listen Your Class");
        ViewGroup listen = child(today, "Listen Your Class").findViewById(R.id.today_class_recycler_child_container_listen);
        assertEquals("http://127.0.0.1/audio/2026-12-07-class.mp3", shadowOf((WebView) listen.getChildAt(0)).getLastLoadedUrl());
        open(today, "Watch Video Lesson");
        // The play button starts an ACTION_VIEW intent with the video address instead of playing
        // inside the screen.
        child(today, "Watch Video Lesson").findViewById(R.id.row_recycler_video_play_image).performClick();
        Intent video = shadowOf(today).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://127.0.0.1/video/unit2.mp4", video.getDataString());

        // a section closes, and opens again with its rows once
        assertEquals(Arrays.asList("Well prepared. Review the past simple."), open(today, "Remarks"));
        // Clicking the title of an open section closes it and removes its child row.
        section(today, "Remarks").performClick();
        idle();
        assertNull(child(today, "Remarks"));
        // Reopening the section shows the remark exactly once, not doubled by the earlier opening.
        assertEquals(Arrays.asList("Well prepared. Review the past simple."), open(today, "Remarks"));

        // Opening the drawer shows the student's name in the menu header.
        today.imgOpenMenu.performClick();
        assertEquals("Aysel Mammadova", ((TextView) today.findViewById(R.id.left_nav_menu_name_textView)).getText().toString());
    }

    @Test
    public void arrowsLoadThePreviousAndNextLessons() {
        TodayClassActivity today = loginToToday(AYSEL, "secret1");

        // The back arrow loads the previous lesson, and waitUntil polls until its title arrives.
        today.imgBackDate.performClick();
        waitUntil(() -> today.txtLessonTitle.getText().toString().equals("Greetings and introductions"));
        assertEquals("30 November 2026", today.txtDate.getText().toString());
        assertEquals("Unit 1", today.txtUnit.getText().toString());
        // The earlier lesson has fewer sections, because sections such as listening and video are
        // left out when the lesson has no data for them.
        assertEquals(Arrays.asList("Your Book", "Calling Times", "Your Ratings", "Remarks", "Vocabulary",
                "Instructor/Lesson Information"), sections(today));
        assertEquals(Arrays.asList("Good start. Speak a little slower."), open(today, "Remarks"));
        assertEquals(Arrays.asList("Lesson Date", "30 November 2026", "Lesson Hour", "19:00", "Instructor", "Tural Guliyev",
                "Skype Name", "tural.teacher"), open(today, "Instructor/Lesson Information"));

        today.imgNextDate.performClick();
        waitUntil(() -> today.txtLessonTitle.getText().toString().equals("Daily routines"));
        assertEquals("7 December 2026", today.txtDate.getText().toString());
        // After the next arrow, the eleven sections of the first test are back.
        assertEquals(11, sections(today).size());
    }

    @Test
    public void tappingAWordToastsItsTranslation() {
        TodayClassActivity today = loginToToday(AYSEL, "secret1");
        open(today, "Vocabulary");

        // Tapping a word requests its translation, which the app shows as a toast.
        word(today, "breakfast").performClick();

        assertEquals("səhər yeməyi", waitForToast());
    }

    @Test
    public void yourBookOpensTheLessonsBookPageAndItsArrowsTurnIt() throws Exception {
        TodayClassActivity today = loginToToday(AYSEL, "secret1");

        BookMainActivity book = openBook(today);
        // The book opens at the page of the lesson's unit.
        waitUntil(() -> book.txtUnitName.getText().toString().equals("Unit 2"));
        assertEquals("Daily routines", book.txtSubject.getText().toString());
        // page fetches the loaded address itself, so this checks the content served there.
        assertTrue(page(book).contains("<h1>Unit 2</h1><h2>Daily routines</h2>"));

        // The left arrow turns to the previous unit, and the right arrow turns back.
        book.imgLeft.performClick();
        waitUntil(() -> book.txtUnitName.getText().toString().equals("Unit 1"));
        assertEquals("Greetings and introductions", book.txtSubject.getText().toString());
        assertTrue(page(book).contains("<h1>Unit 1</h1><h2>Greetings and introductions</h2>"));

        book.imgRight.performClick();
        waitUntil(() -> book.txtUnitName.getText().toString().equals("Unit 2"));
        assertTrue(page(book).contains("<h2>Daily routines</h2>"));
    }

    @Test
    public void refusalsLeaveTheScreenAsItWasAndTheBookOffersTryAgain() {
        TodayClassActivity today = loginToToday(AYSEL, "secret1");

        // an unknown word is refused and toasts nothing; the next word's translation follows
        open(today, "Vocabulary");
        // Comparing the toast count before and after shows that the refused word added no toast.
        int toasts = ShadowToast.shownToastCount();
        // The server refuses this word, and the following tap is still answered.
        word(today, "commute").performClick();
        word(today, "breakfast").performClick();
        assertEquals("səhər yeməyi", waitForToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        today.imgBackDate.performClick();
        waitUntil(() -> today.txtLessonTitle.getText().toString().equals("Greetings and introductions"));

        // the first lesson has no previous one: the request goes with no date and is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        today.imgBackDate.performClick();
        // The progress dialog closing marks the refused request as handled, while the title stays
        // unchanged.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Greetings and introductions", today.txtLessonTitle.getText().toString());

        // a token the server no longer accepts: the lesson stays, the book offers to try again
        Context app = today.getApplicationContext();
        // The saved token is kept so it can be restored after the replaced one has been tried.
        String token = app.getSharedPreferences("login", Context.MODE_PRIVATE).getString("token", null);
        // commit writes at once, so the next request reads the replaced token.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        today.imgNextDate.performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Greetings and introductions", today.txtLessonTitle.getText().toString());
        // With the rejected token the book load fails: Try again appears and the WebView is
        // hidden.
        BookMainActivity book = openBook(today);
        waitUntil(() -> book.btnTryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, book.findViewById(R.id.book_activity_webView).getVisibility());

        // Restoring the token makes Try again succeed, and the book opens at the unit of the
        // lesson still shown.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        book.btnTryAgain.performClick();
        waitUntil(() -> book.txtUnitName.getText().toString().equals("Unit 1"));
        assertEquals(View.GONE, book.btnTryAgain.getVisibility());
        assertEquals(View.VISIBLE, book.findViewById(R.id.book_activity_webView).getVisibility());
    }

    @Test
    public void aLessonWithNoInstructorRemarkOrPointsShowsItsOtherSections() {
        // Removing keys from the server data before login makes the lesson reply lack them.
        JsonObject lesson = item("lessons", "2026-12-07");
        for (String key : new String[]{"teacher", "remark", "strongPoints", "weakPoints"}) {
            lesson.remove(key);
        }
        TodayClassActivity today = loginToToday(AYSEL, "secret1");

        // Remarks, Strong Points and Weak Points disappear, while Instructor/Lesson Information
        // stays with the instructor and Skype labels left empty.
        assertEquals(Arrays.asList("Your Book", "Listen Your Class", "Calling Times", "Your Ratings", "Reach For Lesson Book",
                "Watch Video Lesson", "Vocabulary", "Instructor/Lesson Information"), sections(today));
        assertEquals(Arrays.asList("Lesson Date", "7 December 2026", "Lesson Hour", "19:00", "Instructor", "Skype Name"),
                open(today, "Instructor/Lesson Information"));
    }

    @Test
    public void theListIsShownAgainWhenTheUserComesBackFromAnotherScreen() {
        TodayClassActivity today = loginToToday(AYSEL, "secret1");
        open(today, "Remarks");
        List<String> rows = rows(today);

        today.layoutOpenSendTicket.performClick();
        follow(today, SendTicketActivity.class);
        // Drives the lesson screen by hand through pause, stop, restart, start and resume, as
        // returning from the ticket screen would.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(today);
        instrumentation.callActivityOnStop(today);
        idle();
        instrumentation.callActivityOnRestart(today);
        instrumentation.callActivityOnStart(today);
        instrumentation.callActivityOnResume(today);

        // The rows match those from before leaving, so coming back neither drops the open child
        // row nor duplicates it.
        assertEquals(rows, rows(today));
        assertEquals(Arrays.asList("Well prepared. Review the past simple."), texts(child(today, "Remarks")));
    }

    @Test
    public void aBookDateWhosePageIsNotWrittenYetClosesTheProgress() {
        // Removing the book entry for the lesson's date leaves the book request with no page to
        // find.
        server.data.getAsJsonArray("books").remove(item("books", "2026-12-07"));
        TodayClassActivity today = loginToToday(AYSEL, "secret1");

        BookMainActivity book = openBook(today);
        // The progress dialog still closes, and the unit name stays empty.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", book.txtUnitName.getText().toString());
    }

    /** The object of the stand-in server's list (lessons, books) with the date, for a test to change. */
    private JsonObject item(String list, String date) {
        // Searches linearly by the "date" field; an element without that key makes get return
        // null, and getAsString then throws NullPointerException.
        for (JsonElement element : server.data.getAsJsonArray(list)) {
            if (date.equals(element.getAsJsonObject().get("date").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        // Fails, naming the list and the date, when no element matches.
        throw new AssertionError(list + " " + date);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the list, top to bottom: a section's title, or null for a section's child row. */
    private static List<String> rows(TodayClassActivity today) {
        // Idles first so that pending adapter updates are laid out before the children are read.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < today.recyclerView.getChildCount(); i++) {
            TextView title = today.recyclerView.getChildAt(i).findViewById(R.id.today_class_activity_appName_TextView);
            // A section row carries the title TextView, while a child row lacks it and is stored
            // as null.
            rows.add(title == null ? null : title.getText().toString());
        }
        return rows;
    }

    private static List<String> sections(TodayClassActivity today) {
        List<String> sections = rows(today);
        // Dropping the nulls leaves only the section titles.
        sections.removeIf(title -> title == null);
        return sections;
    }

    private static View section(TodayClassActivity today, String name) {
        // indexOf gives -1 for an unknown name, getChildAt(-1) returns null, and so a caller's
        // click then throws NullPointerException.
        return today.recyclerView.getChildAt(rows(today).indexOf(name));
    }

    /** The child row shown under the section, or null when the section is closed. */
    private static View child(TodayClassActivity today, String name) {
        List<String> rows = rows(today);
        // For example, with rows ["Remarks", null, "Strong Points"] and name "Remarks", below is 1
        // and that entry is null, so the view at 1 is returned; for "Strong Points", below is 3,
        // past the end, so the result is null.
        int below = rows.indexOf(name) + 1;
        return below < rows.size() && rows.get(below) == null ? today.recyclerView.getChildAt(below) : null;
    }

    /** Opens the section and returns the texts that its child row shows. */
    private static List<String> open(TodayClassActivity today, String name) {
        // The click toggles the section, so open on an open section closes it; child then returns
        // null and texts gives an empty list.
        section(today, name).performClick();
        return texts(child(today, name));
    }

    /** The texts that the view shows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden and blank texts are skipped and the text is trimmed, and a view that is itself a
        // TextView is not searched further.
        if (view instanceof TextView && view.isShown() && !((TextView) view).getText().toString().trim().isEmpty()) {
            texts.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The word's view in the open Vocabulary section. */
    private static View word(TodayClassActivity today, String word) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case, so
        // the first hit is used.
        child(today, "Vocabulary").findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view in the section shows the word.
        return views.get(0);
    }

    /** Opens the Your Book section, which starts the book screen. */
    private static BookMainActivity openBook(TodayClassActivity today) {
        section(today, "Your Book").performClick();
        return follow(today, BookMainActivity.class);
    }

    /** The page that the book's WebView loaded, as the stand-in server serves it. */
    private static String page(BookMainActivity book) throws Exception {
        WebView webView = book.findViewById(R.id.book_activity_webView);
        // Waits until the WebView has loaded the address that the book screen reports, so a page
        // from the previous unit is never read.
        waitUntil(() -> book.getWebURL().equals(shadowOf(webView).getLastLoadedUrl()));
        // Opens that address directly over the network and reads the whole body as UTF-8, and
        // try-with-resources closes the stream.
        try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
