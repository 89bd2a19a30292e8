package stub.school;

import com.google.gson.JsonObject;

/**
 * Login endpoints of the stand-in school server (see SchoolServer): login with email and
 * password, and the forgotten password, which the school sends to the student's email.
 */
class LoginEndpoints {

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "login/login/v1", request -> {
            String email = request.required("username");
            JsonObject student = server.find("students", "email", email);
            if (student == null || !request.required("password").equals(SchoolServer.text(student, "password"))) {
                throw new SchoolServer.Refused("Your email or password is wrong.");
            }
            JsonObject answer = SchoolServer.success("Welcome.");
            answer.addProperty("token", server.issueToken(student));
            answer.addProperty("userid", SchoolServer.text(student, "id"));
            return answer;
        });
        server.add(SchoolServer.STUDENT_PAGE + "forgot", request -> {
            String email = request.required("email");
            JsonObject student = server.find("students", "email", email);
            if (student == null) {
                throw new SchoolServer.Refused("No student is registered with " + email + ".");
            }
            return SchoolServer.success("Your password has been sent to " + SchoolServer.text(student, "email") + ".");
        });
    }
}
