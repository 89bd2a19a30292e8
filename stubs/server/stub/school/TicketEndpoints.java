package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Ticket endpoints of the stand-in school server (see SchoolServer): the departments and the
 * student's ticket history, sending a new ticket to a department, and marking a ticket's answer
 * as read. A ticket without an answer is "waiting"; an answer is unread ("showed" false) until the
 * student opens it.
 */
class TicketEndpoints {

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "ticket/send/v1", request -> ticket(server, request.student()));
        server.add(SchoolServer.STUDENT_PAGE + "ticket/prompt/v1", request -> {
            JsonObject student = request.student();
            String department = request.value("department");
            if (department == null || server.find("ticketDepartments", "name", department) == null) {
                throw new SchoolServer.Refused("Please select a department.");
            }
            String prompt = request.value("prompt");
            if (prompt == null) {
                throw new SchoolServer.Refused("Please enter your message.");
            }
            int id = 0;
            for (JsonElement element : server.data.getAsJsonArray("tickets")) {
                id = Math.max(id, Integer.parseInt(SchoolServer.text(element.getAsJsonObject(), "id")));
            }
            String subject = prompt.split("\n")[0];
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", String.valueOf(id + 1));
            ticket.addProperty("student", SchoolServer.text(student, "id"));
            ticket.addProperty("department", SchoolServer.text(server.find("ticketDepartments", "name", department), "name"));
            ticket.addProperty("date", LocalDate.now().toString());
            ticket.addProperty("subject", subject.length() > 40 ? subject.substring(0, 40) + "..." : subject);
            ticket.addProperty("prompt", prompt);
            ticket.addProperty("showed", "true");
            server.data.getAsJsonArray("tickets").add(ticket);
            return ticket(server, student);
        });
        server.add(SchoolServer.STUDENT_PAGE + "ticket/read/v1", request -> {
            JsonObject student = request.student();
            String id = request.required("ticketId");
            JsonObject ticket = server.find("tickets", "id", id);
            if (ticket == null || !SchoolServer.text(student, "id").equals(SchoolServer.text(ticket, "student"))) {
                throw new SchoolServer.Refused("There is no ticket " + id + ".");
            }
            ticket.addProperty("showed", "true");
            return SchoolServer.success("The ticket has been read.");
        });
    }

    /** The Ticket answer: the departments and the student's tickets, the newest first. */
    private static JsonObject ticket(SchoolServer server, JsonObject student) {
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (SchoolServer.text(student, "id").equals(SchoolServer.text(ticket, "student"))) {
                tickets.add(ticket);
            }
        }
        tickets.sort((a, b) -> {
            int byDate = SchoolServer.text(b, "date").compareTo(SchoolServer.text(a, "date"));
            return byDate != 0 ? byDate
                    : Integer.parseInt(SchoolServer.text(b, "id")) - Integer.parseInt(SchoolServer.text(a, "id"));
        });
        JsonArray history = new JsonArray();
        for (JsonObject ticket : tickets) {
            String answer = SchoolServer.text(ticket, "answer");
            JsonObject detail = new JsonObject();
            detail.addProperty("id", SchoolServer.text(ticket, "id"));
            detail.addProperty("html", "<p><b>" + SchoolServer.text(ticket, "department") + "</b></p><p>"
                    + escape(SchoolServer.text(ticket, "prompt")) + "</p>" + (answer == null ? "" : "<hr>" + answer));
            detail.addProperty("showed", SchoolServer.text(ticket, "showed"));
            JsonObject row = new JsonObject();
            row.addProperty("date", SchoolServer.text(ticket, "date"));
            row.addProperty("subject", SchoolServer.text(ticket, "subject"));
            row.addProperty("status", answer == null ? "waiting" : "answered");
            row.add("detail", detail);
            history.add(row);
        }
        JsonObject answer = SchoolServer.success("");
        answer.add("department", server.data.get("ticketDepartments"));
        answer.add("history", history);
        return answer;
    }

    /** The text with the characters HTML gives a meaning to written as entities. */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }
}
