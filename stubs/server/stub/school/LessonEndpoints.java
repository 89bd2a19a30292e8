package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lesson endpoints of the stand-in school server (see SchoolServer): the token login, which
 * answers the student's lesson of today, and the lesson of a given date.
 */
class LessonEndpoints {

    private static final DateTimeFormatter SHOW_DATE = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH);

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "class/today/v2", request -> {
            JsonObject student = request.student();
            JsonObject answer = loginWithToken(server, student, lessonsOf(server, student), currentLesson(server, student));
            int version = parse(request.value("appVersion"));
            int lowest = parse(SchoolServer.text(server.data, "lowestAppVersion"));
            answer.addProperty("forcedToUpdate", version < lowest ? "true" : "false");
            return answer;
        });
        server.add(SchoolServer.STUDENT_PAGE + "class/time/v1", request -> {
            JsonObject student = request.student();
            String date = request.value("date");
            List<JsonObject> lessons = lessonsOf(server, student);
            for (JsonObject lesson : lessons) {
                if (SchoolServer.text(lesson, "date").equals(date)) {
                    JsonObject answer = loginWithToken(server, student, lessons, lesson);
                    answer.addProperty("forcedToUpdate", "false");
                    return answer;
                }
            }
            throw new SchoolServer.Refused("There is no lesson on that date.");
        });
    }

    /** The student's lesson of today: the last one on or before today, else the first to come. */
    static JsonObject currentLesson(SchoolServer server, JsonObject student) throws SchoolServer.Refused {
        List<JsonObject> lessons = lessonsOf(server, student);
        if (lessons.isEmpty()) {
            throw new SchoolServer.Refused("You have no lessons yet.");
        }
        String today = LocalDate.now().toString();
        JsonObject lesson = lessons.get(0);
        for (JsonObject each : lessons) {
            if (SchoolServer.text(each, "date").compareTo(today) <= 0) {
                lesson = each;
            }
        }
        return lesson;
    }

    /** The student's lessons, in date order. */
    static List<JsonObject> lessonsOf(SchoolServer server, JsonObject student) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            if (SchoolServer.text(student, "id").equals(SchoolServer.text(lesson, "student"))) {
                lessons.add(lesson);
            }
        }
        lessons.sort((a, b) -> SchoolServer.text(a, "date").compareTo(SchoolServer.text(b, "date")));
        return lessons;
    }

    /** The LoginWithToken answer for one lesson of the student. */
    private static JsonObject loginWithToken(SchoolServer server, JsonObject student, List<JsonObject> lessons,
                                             JsonObject lesson) {
        int index = lessons.indexOf(lesson);
        JsonObject answer = SchoolServer.success("");

        JsonObject studentInfo = new JsonObject();
        for (String key : new String[]{"name", "profileImage", "city", "district", "referanceNo"}) {
            studentInfo.addProperty(key, SchoolServer.text(student, key));
        }
        answer.add("student", studentInfo);

        JsonObject info = new JsonObject();
        String date = SchoolServer.text(lesson, "date");
        info.addProperty("showDate", LocalDate.parse(date).format(SHOW_DATE));
        info.addProperty("back", index > 0 ? SchoolServer.text(lessons.get(index - 1), "date") : "");
        info.addProperty("next", index < lessons.size() - 1 ? SchoolServer.text(lessons.get(index + 1), "date") : "");
        for (String key : new String[]{"time", "subject", "unitHeader", "lessonType", "cycle", "bookDate"}) {
            info.addProperty(key, SchoolServer.text(lesson, key));
        }
        info.addProperty("presentClass", String.valueOf(index + 1));
        info.addProperty("attendedClass", String.valueOf(index));
        info.addProperty("missedStartingHour", SchoolServer.text(lesson, "time"));
        for (String key : new String[]{"changedTeacherCount", "missedAllowed", "missedCount", "postponementCount",
                "discontinuityRightCount"}) {
            info.addProperty(key, SchoolServer.text(student, key));
        }
        answer.add("lesson", info);

        // a lesson with no teacher yet has no instructor
        if (lesson.has("teacher")) {
            JsonObject teacher = server.find("teachers", "id", SchoolServer.text(lesson, "teacher"));
            JsonObject instructor = new JsonObject();
            instructor.addProperty("name", SchoolServer.text(teacher, "name"));
            instructor.addProperty("skype", SchoolServer.text(teacher, "skype"));
            answer.add("instructor", instructor);
        }

        answer.add("todayClass", lesson.get("sections"));
        answer.add("vocabularyData", lesson.has("vocabulary") ? lesson.get("vocabulary") : new JsonArray());
        answer.add("calling", lesson.has("calling") ? lesson.get("calling") : new JsonArray());
        answer.add("rating", lesson.get("rating"));
        answer.add("listenAudio", lesson.get("listenAudio"));
        answer.add("watchVideo", lesson.get("watchVideo"));
        answer.add("remark", html(lesson, "remark"));
        answer.add("strongPointData", html(lesson, "strongPoints"));
        answer.add("weakPointData", html(lesson, "weakPoints"));
        return answer;
    }

    /** {"html": lesson[key]}, or null when the lesson has no such text. */
    private static JsonObject html(JsonObject lesson, String key) {
        if (SchoolServer.text(lesson, key) == null) {
            return null;
        }
        JsonObject html = new JsonObject();
        html.addProperty("html", SchoolServer.text(lesson, key));
        return html;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException | NullPointerException notANumber) {
            return 0;
        }
    }
}
