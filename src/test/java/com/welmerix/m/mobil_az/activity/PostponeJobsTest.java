/*
 * Drives the postpone screen from the lesson screen's shortcut and checks its rights counters,
 * lesson hour, history list and toasts against the server data. Each postponement or cancellation
 * is a button press followed by a wait for the toast the screen shows when the answer arrives, and
 * counters and rows are read only after that toast. Today's date, formatted as the screen shows
 * it, is both the day tapped on the calendar and the expected date of new history rows. One test
 * keeps the activity controller to run the screen through a stop and restart and see that the
 * history is loaded again.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmerix.m.mobil_az.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Postpone lessons: the rights and history, postponing a chosen day and cancelling a postponement. */
public class PostponeJobsTest extends AppTest {

    /**
     * Day and month as two digits and a four-digit year, separated by slashes, the form of the
     * selected date and of the history rows.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Computed once when the class loads, and every test compares against this one value.
     */
    private static final String TODAY = LocalDate.now().format(DATE);

    @Test
    public void postponeTheChosenDay() {
        PostponeClassActivity postpone = openPostpone(loginToToday("aysel@school.example", "secret1"));
        assertEquals("0", postpone.txtRightsUsedToCount.getText().toString());
        // No rights used and two left, before anything is postponed.
        assertEquals("2", postpone.txtRemainingCount.getText().toString());
        assertEquals("19:00", postpone.txtLessonHourTime.getText().toString());

        // Picks today on the calendar so the postpone below acts on today's lesson.
        tapToday(postpone);
        postponeAndWaitFor(postpone, "Your lesson of " + TODAY + " is postponed.");
        // One right moves from remaining to used.
        assertEquals("1", postpone.txtRightsUsedToCount.getText().toString());
        assertEquals("1", postpone.txtRemainingCount.getText().toString());
        // The new row comes first in the history, and its cancel button shows, as it does for a
        // postponement that is still active.
        assertRow(postpone, 0, TODAY, View.VISIBLE);

        // Postponing the same day again is refused while one right is still left, so here the
        // already-postponed check is the one reached.
        postponeAndWaitFor(postpone, "The lesson of " + TODAY + " is already postponed.");
    }

    @Test
    public void cancelAnActivePostponement() {
        TodayClassActivity today = loginToToday("murad@school.example", "secret2");
        PostponeClassActivity postpone = openPostpone(today);
        // This student has one right left and one active postponement already in the history.
        assertEquals("1", postpone.txtRemainingCount.getText().toString());
        View row = assertRow(postpone, 0, "08/12/2026", View.VISIBLE);

        // Tapping the row's restore icon opens a confirm dialog, and its Yes button sends the
        // cancellation.
        row.findViewById(R.id.row_postpone_class_activity_postpone_restore_imageView).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ("The postponement of your lesson of 08/12/2026 is cancelled and its right given back.")
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", postpone.txtRightsUsedToCount.getText().toString());
        // The right comes back: used drops to 0 and remaining rises from 1 to 2.
        assertEquals("2", postpone.txtRemainingCount.getText().toString());
        // The row stays in the history, but its cancel button is hidden rather than removed from
        // the layout, as the INVISIBLE check shows.
        assertRow(postpone, 0, "08/12/2026", View.INVISIBLE);

        // Reopening reads the history from the server again, so the cancelled state is stored, not
        // only drawn.
        assertRow(openPostpone(today), 0, "08/12/2026", View.INVISIBLE);
    }

    @Test
    public void refusesPastDayAndNoRightsLeft() {
        PostponeClassActivity postpone = openPostpone(loginToToday("murad@school.example", "secret2"));
        // The screen was left open since yesterday.
        postpone.txtSelectedDate.setText(LocalDate.now().minusDays(1).format(DATE));
        // Writing yesterday straight into the selected date skips the calendar, so the refusal
        // depends on the date text at the moment of the press.
        postponeAndWaitFor(postpone, "You can't postpone a lesson in the past.");

        tapToday(postpone);
        postponeAndWaitFor(postpone, "Your lesson of " + TODAY + " is postponed.");
        // This postponement uses up the student's one right.
        assertEquals("0", postpone.txtRemainingCount.getText().toString());
        // Today is already postponed, yet the expected toast is the no-rights one, so with no
        // rights left that refusal comes ahead of the already-postponed one.
        postponeAndWaitFor(postpone, "You have no postpone rights left.");
    }

    @Test
    public void emptyHistoryClearsTheList() {
        TodayClassActivity today = loginToToday("murad@school.example", "secret2");
        shadowOf(today.getMainLooper()).idleFor(Duration.ofSeconds(1));
        today.layoutOpenPostpone.performClick();
        // Waits for the intent the shortcut starts, then builds the activity from it by hand so
        // the test holds its controller instead of only the activity.
        waitUntil(() -> shadowOf(today).peekNextStartedActivity() != null);
        // setup() runs create, start and resume and makes the activity visible.
        ActivityController<PostponeClassActivity> screen = Robolectric.buildActivity(PostponeClassActivity.class,
                shadowOf(today).getNextStartedActivity()).setup();
        // Lets the history request finish before the rows are counted.
        finishRequests();
        assertEquals(1, screen.get().listView.getAdapter().getCount());
        // The school drops the history while the student is on another screen.
        server.data.getAsJsonArray("postponements").remove(0);
        // A full stop and restart, after which the history is asked for again on the way back to
        // the front.
        screen.pause().stop().restart().start().resume();
        finishRequests();
        // An empty answer empties the list instead of leaving the old row in place.
        assertEquals(0, screen.get().listView.getAdapter().getCount());
    }

    /** Opens the postpone screen through the lesson screen's shortcut and waits for its data. */
    private static PostponeClassActivity openPostpone(TodayClassActivity today) {
        // Runs the main-thread tasks due within the next second before tapping the shortcut.
        shadowOf(today.getMainLooper()).idleFor(Duration.ofSeconds(1));
        today.layoutOpenPostpone.performClick();
        PostponeClassActivity postpone = follow(today, PostponeClassActivity.class);
        // A filled lesson hour marks the screen's data as loaded.
        waitUntil(() -> postpone.txtLessonHourTime.getText().length() > 0);
        return postpone;
    }

    /** Taps today's day on the calendar's month on screen. */
    private static void tapToday(PostponeClassActivity postpone) {
        // The calendar can lay out more than one month, and the day number can appear on each;
        // passing the calendar's width keeps only the day on the page in view.
        View day = find(postpone.calendarView, String.valueOf(LocalDate.now().getDayOfMonth()),
                postpone.calendarView.getWidth());
        day.performClick();
        // Confirms the tap reached the screen: the selected date text now holds today.
        assertEquals(TODAY, postpone.txtSelectedDate.getText().toString());
    }

    /**
     * Depth-first search for a DayView whose text is the day number and whose left edge on screen
     * lies from 0 up to, but not including, width; a match outside that range gives null, and the
     * search goes on with the next sibling. For day "1" and width 1080, a DayView at x 1200 is
     * skipped and one at x 40 is returned.
     */
    private static View find(View view, String day, int width) {
        // A view whose class simple name is DayView is cast to TextView, so it has to be one for
        // the text check.
        if (view.getClass().getSimpleName().equals("DayView") && day.equals(((TextView) view).getText().toString())) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            return at[0] >= 0 && at[0] < width ? view : null;
        }
        // The loop condition also tests instanceof, so a view with no children ends at once with
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), day, width);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void postponeAndWaitFor(PostponeClassActivity postpone, String toast) {
        // Runs the tasks due within a second before the press, as the openers do.
        shadowOf(postpone.getMainLooper()).idleFor(Duration.ofSeconds(1));
        postpone.btnPostpone.performClick();
        // Waits for exactly this toast text, so an earlier toast with other text does not end the
        // wait.
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Checks a history row's lesson date and cancel button, and returns the row. */
    private static View assertRow(PostponeClassActivity postpone, int position, String lessonDate, int cancel) {
        // getView with no recycled view builds a new row from the adapter's item at position.
        View row = postpone.listView.getAdapter().getView(position, null, postpone.listView);
        assertEquals(lessonDate, ((TextView) row.findViewById(R.id.row_list_postpone_activity_lesson_date_textView)).getText().toString());
        // A row for today was made today, so its request date is today; any other row is the one
        // entry the data starts with, whose request date is fixed.
        assertEquals(TODAY.equals(lessonDate) ? TODAY : "01/12/2026",
                ((TextView) row.findViewById(R.id.row_list_postpone_activity_date_textView)).getText().toString());
        assertEquals(cancel, row.findViewById(R.id.row_postpone_class_activity_postpone_restore_imageView).getVisibility());
        return row;
    }
}
