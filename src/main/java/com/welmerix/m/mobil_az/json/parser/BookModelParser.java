/*
 * Turns a JSON response string into a BookData with a Gson instance built fresh for each call. Any
 * exception is logged and swallowed, so callers receive null on failure and must check for it.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.book.BookData;

import java.lang.reflect.Type;

public class BookModelParser {

    public BookData parseBookDataResponse(String response){
        BookData data = null;

        try {
            Type type = new TypeToken<BookData>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response,type);

        }catch (Exception e){
            Log.d("Book JSON",e.getMessage());

        }

        return data;
    }

}
