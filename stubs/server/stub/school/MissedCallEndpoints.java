package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Missed call endpoints of the stand-in school server (see SchoolServer): the student's missed
 * call rights with the lesson's hour and the teachers, the search for the teachers free at the
 * chosen hours, and booking one of those hours, which uses a right and stops the hour being
 * free. The missed lesson is the student's current one (as the token login shows it); a student
 * has "missedRights" rights in all, of which "missedCount" are used, and may book only while
 * "missedAllowed" is "true".
 */
class MissedCallEndpoints {

    private static final String NOT_ALLOWED = "Missed call booking is closed for your course. Please contact the school.";

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "missedcall/teacherlist/v1", request -> {
            JsonObject student = request.student();
            JsonObject lesson = LessonEndpoints.currentLesson(server, student);
            boolean allowed = "true".equals(SchoolServer.text(student, "missedAllowed"));
            JsonObject missed = new JsonObject();
            // The app shows its search form for "true" and the info text for the literal "null";
            // a student without "missedAllowed" is answered without "allowed".
            missed.addProperty("allowed", !student.has("missedAllowed") ? null : allowed ? "true" : "null");
            missed.addProperty("info", allowed ? "" : NOT_ALLOWED);
            missed.addProperty("remainingRights", String.valueOf(remainingRights(student)));
            missed.addProperty("lessonHour", SchoolServer.text(lesson, "time"));
            missed.addProperty("startingHour", SchoolServer.text(lesson, "time"));
            missed.add("teacherList", server.teachers());
            missed.addProperty("warningMessage", allowed ? "" : NOT_ALLOWED);
            JsonObject answer = SchoolServer.success("");
            answer.add("missed", missed);
            return answer;
        });
        server.add(SchoolServer.STUDENT_PAGE + "missedcall/teachersearch/v1", request -> {
            JsonObject student = request.student();
            JsonObject lesson = LessonEndpoints.currentLesson(server, student);
            String start = request.required("startingHour");
            String finish = request.required("finishingHour");
            if (finish.compareTo(start) <= 0) {
                throw new SchoolServer.Refused("The finishing hour must be after the starting hour.");
            }
            JsonArray free = server.freeTeachers(request.value("teacherId"), start, finish, "null");
            if (free.size() == 0) {
                throw new SchoolServer.Refused("No teacher is free between " + start + " and " + finish + ".");
            }
            JsonObject answer = SchoolServer.success("");
            answer.addProperty("lessonDate", SchoolServer.text(lesson, "date"));
            answer.add("teacher", free);
            return answer;
        });
        server.add(SchoolServer.STUDENT_PAGE + "missedcall/selecttime/v1", request -> {
            JsonObject student = request.student();
            JsonObject lesson = LessonEndpoints.currentLesson(server, student);
            if (!"true".equals(SchoolServer.text(student, "missedAllowed"))) {
                throw new SchoolServer.Refused(NOT_ALLOWED);
            }
            if (!SchoolServer.text(lesson, "date").equals(request.required("lessonDate"))) {
                throw new SchoolServer.Refused("That lesson can't be made up any more, please search again.");
            }
            JsonObject teacher = server.find("teachers", "id", request.required("teacherId"));
            JsonPrimitive time = new JsonPrimitive(request.required("time"));
            if (teacher == null || !teacher.getAsJsonArray("freeHours").contains(time)) {
                throw new SchoolServer.Refused("That hour is no longer free, please search again.");
            }
            int left = remainingRights(student);
            if (left <= 0) {
                throw new SchoolServer.Refused("You have no missed call rights left.");
            }
            teacher.getAsJsonArray("freeHours").remove(time);
            int used = Integer.parseInt(SchoolServer.text(student, "missedCount")) + 1;
            student.addProperty("missedCount", String.valueOf(used));
            JsonObject answer = SchoolServer.success("");
            answer.addProperty("message", "Your missed lesson of " + SchoolServer.text(lesson, "date") + " is booked with "
                    + SchoolServer.text(teacher, "name") + " at " + time.getAsString() + ". Missed call rights left: " + (left - 1) + ".");
            return answer;
        });
    }

    private static int remainingRights(JsonObject student) {
        return Integer.parseInt(SchoolServer.text(student, "missedRights"))
                - Integer.parseInt(SchoolServer.text(student, "missedCount"));
    }
}
