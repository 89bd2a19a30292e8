/*
 * These tests drive the change screen: they open it from the lesson screen, pick a teacher from
 * the drop-down, search an hour range, tap Select me on a row and confirm the dialog. rights reads
 * the rights count and the lesson hour as one string, and search lists the found teachers by first
 * name and hour, so each assertion compares a single line of text. The second test uses an account
 * with no rights left to check the refusal.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.json.responsemodel.change.Teacher;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change of lesson time or teacher: rights, search by hours and teacher, and the move itself. */
public class ChangeTimeTeacherJobsTest extends AppTest {

    @Test
    public void movingTheLessonUsesOneRight() {
        ChangeTimeTeacherActivity change = openChange("aysel@school.example", "secret1");
        // Before the move, two rights remain and the lesson is at 19:00.
        assertEquals("2 19:00", rights(change));

        pickTeacher(change, "Tural Guliyev");
        // With one teacher picked, the search returns only that teacher's free hours within the
        // range.
        assertEquals("Tural 19:00, Tural 20:00", search(change, "18:00", "21:00"));
        // Row 1 is the 20:00 slot, and the returned text is the confirmation question.
        assertEquals("Do you want to select this teacher?", select(change, 1));
        // endsWith skips the toast's opening part, which this test does not pin.
        assertTrue(waitForToast().endsWith(" is now at 20:00 with Tural Guliyev."));
        // One right is used and the lesson hour becomes the chosen 20:00.
        assertEquals("1 20:00", rights(change));
        assertEquals(View.GONE, change.lstTimeTeacher.getVisibility());

        // Searching again no longer lists 20:00, which the move took, and shows the result list
        // once more.
        assertEquals("Tural 19:00", search(change, "18:00", "21:00"));
        assertEquals(View.VISIBLE, change.changeView.getVisibility());
        assertEquals(View.VISIBLE, change.lstTimeTeacher.getVisibility());
        change.finish();
        // A freshly opened screen loads the same values, which shows that the server stored the
        // move.
        assertEquals("1 20:00", rights(openChange("aysel@school.example", "secret1")));
    }

    @Test
    public void noRightsLeftIsRefused() {
        ChangeTimeTeacherActivity change = openChange("murad@school.example", "secret2");
        assertEquals("0 20:00", rights(change));

        // Without a picked teacher the search covers every teacher, giving two rows at 18:00 and
        // one at 19:00 in the range.
        assertEquals("Leyla 18:00, Nigar 18:00, Tural 19:00", search(change, "18:00", "20:00"));
        select(change, 2);
        // The app refuses with a toast, and the count stays at zero.
        assertEquals("You have no change rights left.", waitForToast());
        assertEquals("0 20:00", rights(change));
    }

    /** Logs in and opens the change screen with the lesson screen's shortcut, once its list is in. */
    private static ChangeTimeTeacherActivity openChange(String email, String password) {
        TodayClassActivity today = loginToToday(email, password);
        today.layoutOpenChangeTimeTeach.performClick();
        ChangeTimeTeacherActivity change = follow(today, ChangeTimeTeacherActivity.class);
        // Waits for both the popup list, which is built once the teachers arrive, and the rights
        // text.
        waitUntil(() -> change.popupWindowList != null && change.txtRightsCount.length() > 0);
        return change;
    }

    /** Rights left and lesson hour as shown. */
    private static String rights(ChangeTimeTeacherActivity change) {
        return change.txtRightsCount.getText() + " " + change.txtLessonHourTime.getText();
    }

    /** Opens the teacher drop-down and picks a teacher, which closes it. */
    private static void pickTeacher(ChangeTimeTeacherActivity change, String name) {
        change.btnInstructor.performClick();
        assertTrue(change.popupWindowList.isShowing());
        ListView list = (ListView) change.popupWindowList.getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows read as the name followed by a colon, so the colon stops a longer name that
            // begins the same way from matching.
            if (((String) list.getItemAtPosition(i)).startsWith(name + ":")) {
                // performItemClick needs a row view, so one is made from the adapter, since the
                // popup's list may have no laid-out children.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Picking a row must close the popup and put the name on the button.
        assertFalse(change.popupWindowList.isShowing());
        assertEquals(name, change.btnInstructor.getText().toString());
    }

    /** Chooses the working hours, taps Search and returns the teachers found with their hours. */
    private static String search(ChangeTimeTeacherActivity change, String from, String to) {
        select(change.spinnerStartHour, from);
        select(change.spinnerFinishHour, to);
        // The adapter object is replaced by each answer, so a reference comparison tells the new
        // result from the old one.
        Object before = change.lstTimeTeacher.getAdapter();
        // The 600 ms lets the button's click guard expire before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        change.btnSearch.performClick();
        waitUntil(() -> change.lstTimeTeacher.getAdapter() != before);
        StringBuilder found = new StringBuilder();
        for (int i = 0; i < change.lstTimeTeacher.getCount(); i++) {
            Teacher teacher = (Teacher) change.lstTimeTeacher.getItemAtPosition(i);
            // Only the first word of each name is kept, so a full name followed by its hour reads
            // as, for example, a first name and then "19:00".
            found.append(i > 0 ? ", " : "").append(teacher.getName().split(" ")[0]).append(" ").append(teacher.getTime());
        }
        return found.toString();
    }

    /** Taps Select me on a row, confirms, and returns the question that was asked. */
    private static String select(ChangeTimeTeacherActivity change, int row) {
        ShadowToast.reset();
        ListView list = change.lstTimeTeacher;
        // A fresh row view from the adapter carries the Select me button with its click listener.
        list.getAdapter().getView(row, null, list).findViewById(R.id.row_list_change_tt_activity_select_me_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms with the positive button, and the question text is then read from that same
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return shadowOf(dialog).getMessage().toString();
    }
}
