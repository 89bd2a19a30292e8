/*
 * Opens the ticket screen from the lesson screen's shortcut and checks its department spinner,
 * history list and dialogs against the server data. The row helper turns each laid-out history row
 * into one line of subject, date, visible status icon and the read flag of its History item, so
 * one assertEquals covers what the user sees. Sending and reading go to the server, and the tests
 * check the result again after reopening the screen, which loads the history anew. Refusals made
 * on the screen are checked right after the click, while refusals from the server are waited for.
 */
package com.welmerix.m.mobil_az.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.History;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Support tickets: departments and history, sending a ticket, and reading a ticket's answer. */
public class SendTicketJobsTest extends AppTest {

    @Test
    public void ticketScreenShowsDepartmentsAndHistory() {
        SendTicketActivity tickets = openTickets(loginToToday("aysel@school.example", "secret1"));

        // Four entries in the department spinner, and position 2 is the one named Payments.
        assertEquals(4, tickets.selectDepartment.getCount());
        assertEquals("Payments", tickets.selectDepartment.getItemAtPosition(2));
        // Rows 0 to 2 are a waiting ticket whose flag is true, an answered one not yet read and an
        // answered one already read.
        assertEquals("No sound in the recording 2026-12-03 waiting true", row(tickets, 0));
        assertEquals("December payment 2026-12-01 answered false", row(tickets, 1));
        assertEquals("Where is the book of Unit 1? 2026-11-20 answered true", row(tickets, 2));
    }

    @Test
    public void reusedRowShowsTheStatusOfItsNewTicket() {
        SendTicketActivity tickets = openTickets(loginToToday("aysel@school.example", "secret1"));
        // The list hands the row of waiting ticket 7003 back for answered ticket 7002, as on a scroll.
        View row = tickets.lstview.getAdapter().getView(1, tickets.lstview.getChildAt(0), tickets.lstview);

        // The answered icon shows and the waiting icon left over from row 0 is hidden, so the
        // adapter has to set both icons for every item, not only the one that applies.
        assertEquals(View.VISIBLE, row.findViewById(R.id.row_list_send_ticket_activity_info_answered_imageView).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.row_list_send_ticket_activity_info_waiting_imageView).getVisibility());
    }

    @Test
    public void sentTicketAppearsInHistory() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        SendTicketActivity tickets = openTickets(today);
        tickets.selectDepartment.setSelection(3);
        // Lets the spinner's selection listener record position 3 before the message is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The message has two lines, and the history row below shows only the first as its
        // subject.
        tickets.edtPrompt.setText("The video does not open\nIt stops at the start.");
        // The screen sets a new adapter when the history comes back after sending, so the old one
        // is kept to wait for that change.
        ListAdapter before = tickets.lstview.getAdapter();
        tickets.btnSend.performClick();
        waitUntil(() -> tickets.lstview.getAdapter() != before);

        // The message box is emptied after a successful send.
        assertEquals("", tickets.edtPrompt.getText().toString());
        // The date is today's in LocalDate's year-month-day form, and a new ticket waits with its
        // flag true.
        String sent = "The video does not open " + LocalDate.now() + " waiting true";
        assertEquals(sent, row(tickets, 0));
        // The same row after reopening shows the ticket is in the server's history.
        assertEquals(sent, row(openTickets(today), 0));
    }

    @Test
    public void sendingNeedsDepartmentAndMessage() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        SendTicketActivity tickets = openTickets(today);
        tickets.edtPrompt.setText("Hello");
        // No department is chosen yet, and the toast is checked right after the click with no
        // wait, so this refusal comes from the screen without a request.
        tickets.btnSend.performClick();
        assertEquals("Please select a department.", ShadowToast.getTextOfLatestToast());

        tickets.selectDepartment.setSelection(1);
        // A message of only spaces counts as no message.
        tickets.edtPrompt.setText("  ");
        // Lets the selection listener of position 1 and other tasks due within a second run before
        // pressing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tickets.btnSend.performClick();
        assertEquals("Please enter your message.", ShadowToast.getTextOfLatestToast());
        // Still three rows after reopening, so neither press sent a ticket.
        assertEquals(3, openTickets(today).lstview.getCount());
    }

    @Test
    public void readingAnAnswerShowsItAndMarksItRead() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");
        SendTicketActivity tickets = openTickets(today);
        // Child 1 is the answered ticket whose answer is still unread.
        tickets.lstview.getChildAt(1).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Finds the WebView in the dialog's view tree and reads the HTML it was last given through
        // loadData.
        String html = shadowOf(webViewIn(dialog.getWindow().getDecorView())).getLastLoadData().data;
        assertTrue(html, html.contains("Yes, your December payment has arrived."));
        // After reopening, the flag of that ticket is true, so opening the answer marked it read
        // on the server.
        assertEquals("December payment 2026-12-01 answered true", row(openTickets(today), 1));
    }

    @Test
    public void unknownTicketIsRefused() {
        SendTicketActivity tickets = openTickets(loginToToday("aysel@school.example", "secret1"));
        server.data.getAsJsonArray("tickets").remove(1); // ticket 7002 is gone from the server meanwhile
        // The row is still on screen from the first load, so the tap asks the server for a ticket
        // it no longer has.
        tickets.lstview.getChildAt(1).performClick();

        // The server's refusal arrives after the click returns, hence the wait.
        assertEquals("There is no ticket 7002.", waitForToast());
    }

    /** Taps the ticket shortcut of the lesson screen and waits for the loaded ticket screen. */
    private static SendTicketActivity openTickets(TodayClassActivity today) {
        // Runs the main-thread tasks due within the next second before tapping the shortcut.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        today.layoutOpenSendTicket.performClick();
        SendTicketActivity tickets = follow(today, SendTicketActivity.class);
        // row reads rows with getChildAt, which only covers laid-out rows, so the wait also needs
        // every item to have its child view.
        waitUntil(() -> tickets.lstview.getAdapter() != null && tickets.lstview.getChildCount() == tickets.lstview.getCount());
        return tickets;
    }

    /** Row i as the user sees it: subject, date, the status icon shown, and whether its answer was read. */
    private static String row(SendTicketActivity tickets, int i) {
        // Child i is item i because openTickets waited until every row was laid out, so the first
        // child is the first item.
        View row = tickets.lstview.getChildAt(i);
        String subject = ((TextView) row.findViewById(R.id.row_list_send_ticket_activity_subject_textView)).getText().toString();
        String date = ((TextView) row.findViewById(R.id.row_list_send_ticket_activity_date_textView)).getText().toString();
        boolean waiting = row.findViewById(R.id.row_list_send_ticket_activity_info_waiting_imageView).getVisibility() == View.VISIBLE;
        boolean answered = row.findViewById(R.id.row_list_send_ticket_activity_info_answered_imageView).getVisibility() == View.VISIBLE;
        // Waiting shown and answered hidden gives "waiting"; both shown or both hidden give
        // "both", which no test expects, so a row with wrong icons fails.
        String status = waiting && !answered ? "waiting" : answered && !waiting ? "answered" : "both";
        // The last word comes from the History item behind the row, not from the view, so it is
        // the read flag the screen loaded.
        return subject + " " + date + " " + status + " " + ((History) tickets.lstview.getItemAtPosition(i)).getDetail().getShowed();
    }

    /**
     * Depth-first search for the first WebView under view, giving null when there is none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
