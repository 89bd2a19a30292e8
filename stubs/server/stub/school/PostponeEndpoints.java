package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * Postpone endpoints of the stand-in school server (see SchoolServer): the student's postpone
 * rights and history, postponing the lesson of a chosen day, and cancelling an active
 * postponement. The student's "postponementCount" is the rights used and
 * "discontinuityRightCount" the rights left; postponing moves one right from the second to the
 * first and cancelling moves it back. Dates are dd/MM/yyyy, as the app sends them.
 */
class PostponeEndpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu")
            .withResolverStyle(ResolverStyle.STRICT);

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "postpone/list/v1", request -> postpone(server, request.student(), ""));
        server.add(SchoolServer.STUDENT_PAGE + "postpone/postpone/v1", request -> {
            JsonObject student = request.student();
            String date = request.required("date");
            LocalDate day;
            try {
                day = LocalDate.parse(date, DATE);
            } catch (DateTimeParseException notADate) {
                throw new SchoolServer.Refused("Please choose a day on the calendar.");
            }
            if (day.isBefore(LocalDate.now())) {
                throw new SchoolServer.Refused("You can't postpone a lesson in the past.");
            }
            if (count(student, "discontinuityRightCount") <= 0) {
                throw new SchoolServer.Refused("You have no postpone rights left.");
            }
            int id = 0;
            for (JsonElement element : server.data.getAsJsonArray("postponements")) {
                JsonObject each = element.getAsJsonObject();
                id = Math.max(id, Integer.parseInt(SchoolServer.text(each, "id")));
                if (isActive(each, student) && date.equals(SchoolServer.text(each, "lessonDate"))) {
                    throw new SchoolServer.Refused("The lesson of " + date + " is already postponed.");
                }
            }
            JsonObject postponement = new JsonObject();
            postponement.addProperty("id", String.valueOf(id + 1));
            postponement.addProperty("student", SchoolServer.text(student, "id"));
            postponement.addProperty("lessonDate", date);
            postponement.addProperty("postponeDate", LocalDate.now().format(DATE));
            postponement.addProperty("status", "active");
            server.data.getAsJsonArray("postponements").add(postponement);
            moveRight(student, 1);
            return postpone(server, student, "Your lesson of " + date + " is postponed.");
        });
        server.add(SchoolServer.STUDENT_PAGE + "postpone/restore/v1", request -> {
            JsonObject student = request.student();
            String id = request.required("canceledId");
            for (JsonElement element : server.data.getAsJsonArray("postponements")) {
                JsonObject each = element.getAsJsonObject();
                if (isActive(each, student) && id.equals(SchoolServer.text(each, "id"))) {
                    each.addProperty("status", "passive");
                    moveRight(student, -1);
                    return postpone(server, student, "The postponement of your lesson of "
                            + SchoolServer.text(each, "lessonDate") + " is cancelled and its right given back.");
                }
            }
            throw new SchoolServer.Refused("There is no active postponement to cancel.");
        });
    }

    /** The PostponeDataResponse answer: the student's rights, lesson hour and history, with message. */
    private static JsonObject postpone(SchoolServer server, JsonObject student, String message) throws SchoolServer.Refused {
        JsonObject rights = new JsonObject();
        rights.addProperty("usedPostpone", SchoolServer.text(student, "postponementCount"));
        rights.addProperty("postponeRights", SchoolServer.text(student, "discontinuityRightCount"));
        rights.addProperty("lessonHour", SchoolServer.text(LessonEndpoints.currentLesson(server, student), "time"));
        JsonArray history = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("postponements")) {
            JsonObject each = element.getAsJsonObject();
            if (SchoolServer.text(student, "id").equals(SchoolServer.text(each, "student"))) {
                JsonObject row = new JsonObject();
                row.addProperty("row", String.valueOf(history.size() + 1));
                row.addProperty("lessonDate", SchoolServer.text(each, "lessonDate"));
                row.addProperty("postponeDate", SchoolServer.text(each, "postponeDate"));
                row.addProperty("status", SchoolServer.text(each, "status"));
                row.addProperty("canceledId", SchoolServer.text(each, "id"));
                history.add(row);
            }
        }
        JsonObject answer = SchoolServer.success(message);
        answer.add("postpone", rights);
        answer.add("history", history);
        return answer;
    }

    private static boolean isActive(JsonObject postponement, JsonObject student) {
        return SchoolServer.text(student, "id").equals(SchoolServer.text(postponement, "student"))
                && "active".equals(SchoolServer.text(postponement, "status"));
    }

    /** Uses one right (by 1) or gives one back (by -1). */
    private static void moveRight(JsonObject student, int by) {
        student.addProperty("postponementCount", String.valueOf(count(student, "postponementCount") + by));
        student.addProperty("discontinuityRightCount", String.valueOf(count(student, "discontinuityRightCount") - by));
    }

    private static int count(JsonObject student, String key) {
        return Integer.parseInt(SchoolServer.text(student, key));
    }
}
