package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Dictionary endpoints of the stand-in school server (see SchoolServer): the translation of a
 * word for a language pair such as "en|az", looked up in the server's small dictionary. The app
 * sends only the word and the language here, no student or token, so this service does not check
 * a token.
 */
class DictionaryEndpoints {

    static void register(SchoolServer server) {
        server.add(SchoolServer.DICTIONARY + "dictionary/getworddetail", request -> {
            String word = request.required("word");
            String language = request.required("language");
            for (JsonElement element : server.data.getAsJsonArray("dictionary")) {
                JsonObject entry = element.getAsJsonObject();
                if (language.equals(SchoolServer.text(entry, "language")) && word.equalsIgnoreCase(SchoolServer.text(entry, "word"))) {
                    JsonObject answer = SchoolServer.success("");
                    answer.addProperty("errornumber", "0");
                    for (String key : new String[]{"words", "similarwords", "synonymswords", "sentences"}) {
                        answer.add(key, entry.has(key) ? entry.get(key) : new JsonArray());
                    }
                    return answer;
                }
            }
            throw new SchoolServer.Refused("No translation of \"" + word + "\" was found.");
        });
    }
}
