package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.List;

/**
 * Change of lesson time or teacher, endpoints of the stand-in school server (see SchoolServer): the
 * teachers and the student's change rights, the teachers free for a one-hour lesson in a window
 * of hours, and the move of the student's next lesson to a chosen teacher and hour, which uses
 * one right (changeRightCount rights per package, changedTeacherCount of them used).
 */
class ChangeEndpoints {

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "changetimeteacher/teacherlist/v1", request -> {
            JsonObject student = request.student();
            JsonObject answer = SchoolServer.success("");
            answer.add("teacher", server.teachers());
            answer.add("changeRights", rights(student, SchoolServer.text(lessonToMove(server, student), "time")));
            return answer;
        });
        server.add(SchoolServer.STUDENT_PAGE + "changetimeteacher/teachersearch/v1", request -> {
            JsonObject student = request.student();
            String start = request.required("startingHour");
            String finish = request.required("finishingHour");
            String teacherId = request.value("teacherId");
            if (teacherId != null && server.find("teachers", "id", teacherId) == null) {
                throw new SchoolServer.Refused("There is no such teacher.");
            }
            String warning = remaining(student) == 1 ? "This change uses your last change right." : "null";
            JsonArray found = server.freeTeachers(teacherId, start, finish, warning);
            if (found.size() == 0) {
                throw new SchoolServer.Refused("No teacher is free between " + start + " and " + finish + ".");
            }
            JsonObject answer = SchoolServer.success("");
            answer.add("teacher", found);
            return answer;
        });
        server.add(SchoolServer.STUDENT_PAGE + "changetimeteacher/change/v1", request -> {
            JsonObject student = request.student();
            String time = request.required("time");
            JsonObject teacher = server.find("teachers", "id", request.required("teacherId"));
            if (teacher == null) {
                throw new SchoolServer.Refused("There is no such teacher.");
            }
            if (remaining(student) <= 0) {
                throw new SchoolServer.Refused("You have no change rights left.");
            }
            JsonArray freeHours = teacher.getAsJsonArray("freeHours");
            if (!freeHours.contains(new JsonPrimitive(time))) {
                throw new SchoolServer.Refused(SchoolServer.text(teacher, "name") + " is not free at " + time + ".");
            }
            JsonObject lesson = lessonToMove(server, student);
            // The old hour of the old teacher becomes free, the new one is booked.
            JsonObject oldTeacher = server.find("teachers", "id", SchoolServer.text(lesson, "teacher"));
            freeHours.remove(new JsonPrimitive(time));
            if (!oldTeacher.getAsJsonArray("freeHours").contains(lesson.get("time"))) {
                oldTeacher.getAsJsonArray("freeHours").add(lesson.get("time"));
            }
            lesson.addProperty("time", time);
            lesson.addProperty("teacher", SchoolServer.text(teacher, "id"));
            student.addProperty("changedTeacherCount",
                    String.valueOf(Integer.parseInt(SchoolServer.text(student, "changedTeacherCount")) + 1));
            JsonObject answer = SchoolServer.success("Your lesson of " + SchoolServer.text(lesson, "date") + " is now at "
                    + time + " with " + SchoolServer.text(teacher, "name") + ".");
            answer.add("changeRights", rights(student, time));
            return answer;
        });
    }

    /** The student's next lesson, from today on, else the last one. */
    private static JsonObject lessonToMove(SchoolServer server, JsonObject student) throws SchoolServer.Refused {
        List<JsonObject> lessons = LessonEndpoints.lessonsOf(server, student);
        if (lessons.isEmpty()) {
            throw new SchoolServer.Refused("You have no lessons yet.");
        }
        String today = LocalDate.now().toString();
        for (JsonObject lesson : lessons) {
            if (SchoolServer.text(lesson, "date").compareTo(today) >= 0) {
                return lesson;
            }
        }
        return lessons.get(lessons.size() - 1);
    }

    /** The change rights the student has left. */
    private static int remaining(JsonObject student) {
        return Integer.parseInt(SchoolServer.text(student, "changeRightCount"))
                - Integer.parseInt(SchoolServer.text(student, "changedTeacherCount"));
    }

    /** {"countRights": rights left, "lessonHour": the lesson's hour}. */
    private static JsonObject rights(JsonObject student, String lessonHour) {
        JsonObject rights = new JsonObject();
        rights.addProperty("countRights", String.valueOf(remaining(student)));
        rights.addProperty("lessonHour", lessonHour);
        return rights;
    }
}
