/*
 * Drives the missed lesson screen end to end through Robolectric, reaching it each time from the
 * lesson screen's shortcut after a login, and checks what it shows against the JSON the server
 * answers from. The tests change server.data between openings, so each openMissedCall call shows
 * the rights and booking state the server holds at that moment. A booking always follows the same
 * chain: a search fills lstMissedCall, a row's call-me button opens a dialog, confirm presses Yes,
 * and the test then waits for the screen's visible reaction because the answer arrives after the
 * click returns.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.welmerix.m.mobil_az.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book a missed lesson: the rights and hours, the search for free teachers and the booking. */
public class MissedCallJobsTest extends AppTest {

    @Test
    public void searchAndBookAFreeTeacher() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        // Clears toasts left by the login and lesson screens, so the assertNull below only sees a
        // toast raised while the missed call screen loaded.
        ShadowToast.reset();
        MissedCallActivity missed = openMissedCall(today);

        assertEquals("2", missed.txtRemainingMissedCallCountMC.getText().toString());
        assertEquals("19:00", missed.txtLessonHourTimeMC.getText().toString());
        // The start spinner comes up on the lesson's own hour, and choosing that hour raises no
        // toast, unlike the earlier hour chosen in the next test.
        assertEquals("19:00", missed.spinLessonHourStart.getSelectedItem());
        assertNull("the lesson's own hour is refused", ShadowToast.getLatestToast());

        missed.btnInstructor2.performClick();
        assertTrue(missed.popupWindowList.isShowing());
        ListView teachers = (ListView) missed.popupWindowList.getContentView();
        assertEquals(4, teachers.getCount());
        // performItemClick on the view built for position 1 picks the second of the four entries,
        // and that entry's name then shows on the button.
        teachers.performItemClick(teachers.getAdapter().getView(1, null, teachers), 1, 1);
        assertEquals("Leyla Hasanova", missed.btnInstructor2.getText().toString());
        missed.spinLessonHourFinish.setSelection(2);
        // Lets the finish spinner's selection listener run before the search reads the window of
        // hours.
        shadowOf(missed.getMainLooper()).idle();
        missed.btnSearch.performClick();
        // The search answer arrives after the click returns, so the test waits for the adapter to
        // be set instead of checking at once.
        waitUntil(() -> missed.lstMissedCall.getAdapter() != null);
        assertEquals(2, missed.lstMissedCall.getCount());

        // getView with no recycled view builds a fresh row for result 1, and clicking its button
        // books that result even though the row is not laid out in the list.
        View row = missed.lstMissedCall.getAdapter().getView(1, null, missed.lstMissedCall);
        row.findViewById(R.id.row_list_missed_call_activity_call_me_button).performClick();
        confirm();
        waitUntil(() -> missed.relAccepted.getVisibility() == View.VISIBLE);
        // The rights count in the message is the 2 shown at the start less the one booking just
        // made.
        assertEquals("Your missed lesson of 2026-12-07 is booked with Leyla Hasanova at 21:00. Missed call rights left: 1.",
                missed.txtAcceptedInfo.getText().toString());

        // Reopening reads the rights from the server again, so 1 here shows the booking was
        // stored, not only drawn.
        MissedCallActivity again = openMissedCall(today);
        assertEquals("1", again.txtRemainingMissedCallCountMC.getText().toString());
    }

    @Test
    public void refusesEarlierHourNoRightsLeftAndClosedBooking() {
        TodayClassActivity today = loginToToday("murad@school.example", "secret2");
        MissedCallActivity missed = openMissedCall(today);
        // This student starts with no rights left, which the refused booking below relies on.
        assertEquals("0", missed.txtRemainingMissedCallCountMC.getText().toString());

        // Position 3 is an hour earlier than this student's lesson hour; the screen answers with a
        // toast and moves the spinner back to the lesson hour, as the next two checks show.
        missed.spinLessonHourStart.setSelection(3);
        shadowOf(missed.getMainLooper()).idle();
        assertEquals("You couldn't select the starting hour less than 20:00 .", ShadowToast.getTextOfLatestToast());
        assertEquals("20:00", missed.spinLessonHourStart.getSelectedItem());

        // The search still runs with zero rights; the refusal only comes when a row is booked.
        missed.btnSearch.performClick();
        waitUntil(() -> missed.lstMissedCall.getAdapter() != null);
        View row = missed.lstMissedCall.getAdapter().getView(0, null, missed.lstMissedCall);
        row.findViewById(R.id.row_list_missed_call_activity_call_me_button).performClick();
        confirm();
        waitUntil(() -> "You have no missed call rights left.".equals(ShadowToast.getTextOfLatestToast()));

        // missedAllowed is stored as the string "false", and it is set on every student so the
        // next opening sees booking closed whichever student is logged in.
        for (JsonElement student : server.data.getAsJsonArray("students")) {
            student.getAsJsonObject().addProperty("missedAllowed", "false");
        }
        MissedCallActivity closed = openMissedCall(today);
        assertEquals(View.VISIBLE, closed.relPopUp.getVisibility());
        assertEquals("Missed call booking is closed for your course. Please contact the school.",
                closed.txtPopInfo.getText().toString());
        // With booking closed the screen shows the notice and hides the search, yet openMissedCall
        // still found the lesson hour filled.
        assertEquals(View.GONE, closed.searchLayOut.getVisibility());
    }

    @Test
    public void answerWithoutAllowedKeepsTheScreen() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        // Here the key is missing altogether, unlike the "false" value of the previous test.
        server.data.getAsJsonArray("students").get(0).getAsJsonObject().remove("missedAllowed");
        shadowOf(today.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opens the screen by hand because openMissedCall waits for the lesson hour text, which
        // stays empty in this case and would never satisfy that wait.
        today.layoutOpenMissedCall.performClick();
        MissedCallActivity missed = follow(today, MissedCallActivity.class);
        finishRequests();
        // A missing flag neither closes booking nor fills the hour: the search stays visible and
        // the hour text stays empty.
        assertEquals(View.VISIBLE, missed.searchLayOut.getVisibility());
        assertEquals("", missed.txtLessonHourTimeMC.getText().toString());
    }

    /** Opens the missed call screen through the lesson screen's shortcut and waits for its data. */
    private static MissedCallActivity openMissedCall(TodayClassActivity today) {
        // Runs the main-thread tasks due within the next second before tapping the shortcut.
        shadowOf(today.getMainLooper()).idleFor(Duration.ofSeconds(1));
        today.layoutOpenMissedCall.performClick();
        MissedCallActivity missed = follow(today, MissedCallActivity.class);
        // A filled lesson hour is taken as the sign that the screen's data has arrived.
        waitUntil(() -> missed.txtLessonHourTimeMC.getText().length() > 0);
        // Runs posted work such as the spinner's first selection callback, so any toast it raises
        // is already there when the caller checks.
        shadowOf(missed.getMainLooper()).idle();
        return missed;
    }

    /** Answers Yes in the "do you want to select" dialog. */
    private static void confirm() {
        // Takes the most recently shown AlertDialog, so it must run right after the click that
        // opens the dialog and before any other dialog appears.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
