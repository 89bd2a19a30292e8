package stub.school;

import com.google.gson.JsonObject;

/**
 * Push endpoints of the stand-in school server (see SchoolServer): the registration of the
 * OneSignal id of the student's device, which the app sends when today's lesson comes back on
 * screen, and its clearing at log out, when the app sends the id "null". The ids are kept in
 * data["pushIds"] by student id; an id belongs to one student at a time.
 */
class PushEndpoints {

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "onesignal/onesignal/v1", request -> {
            JsonObject student = request.student();
            String studentId = SchoolServer.text(student, "id");
            JsonObject pushIds = server.data.getAsJsonObject("pushIds");
            String oneSignalId = request.value("onesignalid");
            if (oneSignalId == null) {
                pushIds.remove(studentId);
                return SchoolServer.success("Notifications are off for " + SchoolServer.text(student, "name") + ".");
            }
            String phoneOs = request.required("phoneos");
            // A device that another student used before now belongs to this one.
            pushIds.entrySet().removeIf(entry ->
                    oneSignalId.equals(SchoolServer.text(entry.getValue().getAsJsonObject(), "onesignalid")));
            JsonObject device = new JsonObject();
            device.addProperty("onesignalid", oneSignalId);
            device.addProperty("phoneos", phoneOs);
            device.addProperty("phoneosversion", request.value("phoneosversion"));
            device.addProperty("phoneid", request.value("phoneid"));
            pushIds.add(studentId, device);
            return SchoolServer.success("Notifications are on for " + SchoolServer.text(student, "name") + ".");
        });
    }
}
