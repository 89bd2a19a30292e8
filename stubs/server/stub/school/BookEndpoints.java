package stub.school;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Book endpoints of the stand-in school server (see SchoolServer): the page of the book for a
 * book date, with the dates of the pages before and after it, and the page itself, which the app's
 * WebView loads from the url in the answer. A student's book holds the pages of the book dates of
 * his or her lessons, in lesson order; a lesson's book date whose page is not in the book yet is
 * answered with no book.
 */
class BookEndpoints {

    /** Path of the book pages, followed by the book date. */
    static final String PAGE = "/book/";

    static void register(SchoolServer server) {
        server.add(SchoolServer.STUDENT_PAGE + "book/v2", request -> {
            JsonObject student = request.student();
            String date = request.value("bookDate");
            List<JsonObject> pages = pagesOf(server, student);
            for (int index = 0; index < pages.size(); index++) {
                JsonObject page = pages.get(index);
                if (SchoolServer.text(page, "date").equals(date)) {
                    JsonObject book = new JsonObject();
                    book.addProperty("unitHeader", SchoolServer.text(page, "unitHeader"));
                    book.addProperty("subject", SchoolServer.text(page, "subject"));
                    book.addProperty("url", server.root() + PAGE + date);
                    book.addProperty("back", index > 0 ? SchoolServer.text(pages.get(index - 1), "date") : "");
                    book.addProperty("next", index < pages.size() - 1 ? SchoolServer.text(pages.get(index + 1), "date") : "");
                    JsonObject answer = SchoolServer.success("");
                    answer.add("book", book);
                    return answer;
                }
            }
            for (JsonObject lesson : LessonEndpoints.lessonsOf(server, student)) {
                if (date != null && date.equals(SchoolServer.text(lesson, "bookDate"))) {
                    return SchoolServer.success("");
                }
            }
            throw new SchoolServer.Refused("There is no book page for that date.");
        });
        server.addPage(PAGE, date -> {
            JsonObject page = server.find("books", "date", date);
            if (page == null) {
                return null;
            }
            return "<html><head><title>" + SchoolServer.text(page, "unitHeader") + "</title></head><body><h1>"
                    + SchoolServer.text(page, "unitHeader") + "</h1><h2>" + SchoolServer.text(page, "subject") + "</h2>"
                    + SchoolServer.text(page, "text") + "</body></html>";
        });
    }

    /** The book pages of the book dates of the student's lessons, in lesson order. */
    private static List<JsonObject> pagesOf(SchoolServer server, JsonObject student) {
        List<JsonObject> pages = new ArrayList<>();
        for (JsonObject lesson : LessonEndpoints.lessonsOf(server, student)) {
            String bookDate = SchoolServer.text(lesson, "bookDate");
            JsonObject page = bookDate == null ? null : server.find("books", "date", bookDate);
            if (page != null && !pages.contains(page)) {
                pages.add(page);
            }
        }
        return pages;
    }
}
