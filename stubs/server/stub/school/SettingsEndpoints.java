package stub.school;

import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;

/**
 * Account settings endpoints of the stand-in school server (see SchoolServer): the student's
 * profile (city, district, birth date, gender, marital status), its update, and the change of
 * password, which checks the old one.
 */
class SettingsEndpoints {

    /** The profile's keys, as the student's data holds them and as the app sends them. */
    private static final String[] PROFILE = {"city", "district", "gender", "marital"};

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "settings/location", request -> {
            JsonObject student = request.student();
            JsonObject location = new JsonObject();
            for (String key : PROFILE) {
                location.addProperty(key, SchoolServer.text(student, key));
            }
            location.addProperty("date", SchoolServer.text(student, "birthDate"));
            JsonObject answer = SchoolServer.success("");
            answer.add("defaultLocation", location);
            return answer;
        });
        server.add(SchoolServer.STUDENT_PAGE + "settings/info", request -> {
            JsonObject student = request.student();
            String year = request.required("year");
            String month = request.required("month");
            String day = request.required("day");
            try {
                LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            } catch (DateTimeException | NumberFormatException notADate) {
                throw new SchoolServer.Refused(year + "-" + month + "-" + day + " is not a valid birth date.");
            }
            String[] values = new String[PROFILE.length];
            for (int i = 0; i < PROFILE.length; i++) {
                values[i] = request.required(PROFILE[i]);
            }
            for (int i = 0; i < PROFILE.length; i++) {
                student.addProperty(PROFILE[i], values[i]);
            }
            student.addProperty("birthDate", year + "-" + month + "-" + day);
            return SchoolServer.success("Your information has been updated.");
        });
        server.add(SchoolServer.STUDENT_PAGE + "settings/password", request -> {
            JsonObject student = request.student();
            String newPassword = request.required("newPassword");
            if (!request.required("oldPassword").equals(SchoolServer.text(student, "password"))) {
                throw new SchoolServer.Refused("Your old password is wrong.");
            }
            student.addProperty("password", newPassword);
            return SchoolServer.success("Your password has been changed.");
        });
    }
}
