/*
 * JSON helpers for the web-service layer: Gson serialisation of PostMarker objects, re-reading a
 * reply body into a ServiceResponseModel, and hand-building a flat JSON object from string pairs
 * for request bodies. formattedData writes each pair as a quoted key and a quoted value. Each
 * value first passes through escape, so quotes and control characters inside it keep the text
 * valid JSON.
 */
package com.welmerix.m.mobil_az.util;

import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;

import java.util.List;

public class JsonUtil {

    public static String convertToJson(PostMarker postMarker){
        Gson gson = new Gson();
        // If Gson fails, the error is logged and this empty string is returned instead.
        String json = "";
        try{
            json = gson.toJson(postMarker);
        }catch(Exception e){
            Log.e("TEST ", "cause : " + e.getCause() + " message : " + e.getMessage() + " stackTrace : ");
        }

        return json;
    }

    public static ServiceResponseModel getServiceResponse(String data){
        // The result is created before parsing, so this method never returns null; after a parse
        // failure it is returned with no model set.
        ServiceResponseModel result = new ServiceResponseModel();
        try{
            JsonParser p = new JsonParser();
            JsonElement e = p.parse(data);
            // toString of the parsed element gives compact JSON, so whitespace in the reply body
            // is dropped.
            result.setModel(e.toString());
        }catch(Exception e){
            Log.d(" getServiceResponse", e.getMessage());
        }
        return result;
    }

    public static String formattedData(List<Pair<String,String>> data) {
        String result = null;
        if (data == null) {
            return result;
        }

        // For [(word, hi), (language, en)] the result is { "word" : "hi" , "language" : "en" }. An
        // empty list gives "{  }", and a null list returns null earlier.
        result = "{ ";
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.size() > 1) {
                    if ((data.size() - 1) == i) {
                        result +=  "\"" + data.get(i).first  + "\"" + " : " ;
                        // A null value comes back from escape as null, and string concatenation
                        // writes it as the quoted text "null".
                        result +=  "\"" + escape(data.get(i).second) + "\"";
                    } else {
                        result +=  "\"" + data.get(i).first  + "\"" + " : " ;
                        result +=  "\""+ escape(data.get(i).second)+ "\"";
                        result += " , ";
                    }
                } else {
                    result +=  "\"" + data.get(i).first  + "\"" + " : " ;
                    result +=  "\""+ escape(data.get(i).second)+ "\"";
                }
            }
        }
        result += " }";
        return result;
    }

    // Escapes backslashes, quotes, line breaks, tabs, backspaces and form feeds, so a value
    // cannot break out of its JSON string
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\t", "\\t").replace("\b", "\\b").replace("\f", "\\f");
    }
}
