package stub.school;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the school's web service, which can't be had here: a small working replacement
 * written for this project, so that the app can be run and tested against it. Plain Java on
 * com.sun.net.httpserver and Gson, listening on 127.0.0.1.
 *
 * Each endpoint takes the POST body the app sends (a flat JSON object of strings, where a missing
 * value is the text "null") and answers with the JSON that the app's models read, computed from
 * the request and from the state held in memory, which is seeded from school-data.json beside
 * this folder. A refused request is answered with status 400 and
 * {"result":"false","message":...,"error":"true"}; every endpoint but login, forgot and the
 * dictionary (whose requests carry no token) checks the token against the one issued to that
 * student. Pages (addPage) answer GETs with HTML, as the app's WebViews load them.
 *
 * Start: java ... stub.school.SchoolServer PORT [DATA_FILE]
 */
public class SchoolServer {

    /** Base of the student page service, as the app joins it to its paths. */
    public static final String STUDENT_PAGE = "/mobileapps/student_page/";
    /** Base of the dictionary service. */
    public static final String DICTIONARY = "/mobileapps/dictionary_az/";

    /** One endpoint: answers the request or refuses it. */
    public interface Endpoint {
        JsonObject answer(Request request) throws Refused;
    }

    /** A refused request, answered in the error shape with its message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    /** The body of a request and the server it reached. */
    public class Request {
        private final JsonObject body;

        Request(JsonObject body) {
            this.body = body;
        }

        /** The value sent under key, or null when it is missing, empty or the text "null". */
        public String value(String key) {
            JsonElement element = body.get(key);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            String text = element.getAsString().trim();
            return text.isEmpty() || text.equalsIgnoreCase("null") ? null : text;
        }

        /** Like value, but refuses the request when the value is missing. */
        public String required(String key) throws Refused {
            String text = value(key);
            if (text == null) {
                throw new Refused("Missing " + key + ".");
            }
            return text;
        }

        /**
         * The student whose token this request carries: the one named by "student" when it is
         * sent, else the token's owner. Refuses an unknown student or a token not issued to it.
         */
        public JsonObject student() throws Refused {
            String token = value("token");
            String id = value("student");
            JsonObject student = null;
            if (id != null) {
                student = find("students", "id", id);
            } else if (token != null) {
                for (Map.Entry<String, String> issued : tokens.entrySet()) {
                    if (issued.getValue().equals(token)) {
                        student = find("students", "id", issued.getKey());
                    }
                }
            }
            if (student == null || token == null || !token.equals(tokens.get(text(student, "id")))) {
                throw new Refused("Your session has ended, please log in again.");
            }
            return student;
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Tokens issued at login, by student id. */
    private final Map<String, String> tokens = new HashMap<>();
    /** The server's state, seeded from the data file; tests may change it. */
    public final JsonObject data;
    final int port;

    private SchoolServer(int port, JsonObject data) throws IOException {
        this.data = data;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::handle);
        LoginEndpoints.register(this);
        LessonEndpoints.register(this);
        MissedCallEndpoints.register(this);
        PostponeEndpoints.register(this);
        SettingsEndpoints.register(this);
        ChangeEndpoints.register(this);
        TicketEndpoints.register(this);
        BookEndpoints.register(this);
        DictionaryEndpoints.register(this);
        PushEndpoints.register(this);
    }

    /** Starts a server on port (0 takes a free one) with the state read from dataFile. */
    public static SchoolServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        SchoolServer server = new SchoolServer(port, data);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/school-data.json");
        SchoolServer server = start(Integer.parseInt(args[0]), dataFile);
        System.out.println("School stand-in server on http://127.0.0.1:" + server.port);
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds the endpoint answering POSTs to path (from the root, e.g. STUDENT_PAGE + "forgot"). */
    void add(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * Serves GETs of the paths under prefix (from the root, e.g. "/book/") with the HTML that page
     * makes of the rest of the path; a null page is answered 404.
     */
    void addPage(String prefix, Function<String, String> page) {
        http.createContext(prefix, exchange -> {
            String html;
            synchronized (this) {
                html = page.apply(exchange.getRequestURI().getPath().substring(prefix.length()));
            }
            send(exchange, html == null ? 404 : 200, "text/html",
                    html == null ? "<html><body>Not found</body></html>" : html);
        });
    }

    /** The root of this server as the app addresses it, e.g. http://127.0.0.1:18080. */
    String root() {
        return "http://127.0.0.1:" + port;
    }

    /** Issues a new token to the student, replacing any earlier one. */
    String issueToken(JsonObject student) {
        String token = UUID.randomUUID().toString();
        tokens.put(text(student, "id"), token);
        return token;
    }

    /** The first object of the array data[list] whose key has the given text, or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (value.equalsIgnoreCase(text(item, key))) {
                return item;
            }
        }
        return null;
    }

    /** The teachers, each as {"id", "name"}. */
    JsonArray teachers() {
        JsonArray teachers = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("teachers")) {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("id", text(element.getAsJsonObject(), "id"));
            teacher.addProperty("name", text(element.getAsJsonObject(), "name"));
            teachers.add(teacher);
        }
        return teachers;
    }

    /**
     * The free hours of the teacher with teacherId (of every teacher when it is null) at which a
     * one-hour lesson starts at or after start and ends by finish, each as {"id", "name", "time",
     * "warning"}.
     */
    JsonArray freeTeachers(String teacherId, String start, String finish, String warning) {
        JsonArray free = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("teachers")) {
            JsonObject teacher = element.getAsJsonObject();
            if (teacherId != null && !teacherId.equals(text(teacher, "id"))) {
                continue;
            }
            for (JsonElement hour : teacher.getAsJsonArray("freeHours")) {
                String time = hour.getAsString();
                if (time.compareTo(start) >= 0 && time.compareTo(finish) < 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(teacher, "id"));
                    row.addProperty("name", text(teacher, "name"));
                    row.addProperty("time", time);
                    row.addProperty("warning", warning);
                    free.add(row);
                }
            }
        }
        return free;
    }

    /** The text of object[key], or null. */
    static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** A success answer: result "true", error "null" and the given message. */
    static JsonObject success(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.addProperty("message", message);
        answer.addProperty("error", "null");
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        String answer;
        int status = 200;
        if (endpoint == null) {
            status = 404;
            answer = "{}";
        } else {
            JsonObject body;
            try (Reader reader = new java.io.InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement parsed = JsonParser.parseReader(reader);
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException notJson) {
                body = new JsonObject();
            }
            try {
                synchronized (this) {
                    answer = new Gson().toJson(endpoint.answer(new Request(body)));
                }
            } catch (Refused refused) {
                status = 400;
                JsonObject error = new JsonObject();
                error.addProperty("result", "false");
                error.addProperty("message", refused.getMessage());
                error.addProperty("error", "true");
                answer = error.toString();
            }
        }
        send(exchange, status, "application/json", answer);
    }

    /** Answers the exchange with status and text, in UTF-8 of the given content type. */
    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
