/*
 * Converts a JSON string into a StudentInClassResponse with a new Gson instance. Any exception is
 * caught, logged under "StudentInClass JSON" and swallowed, so failure shows up only as a null
 * return value.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.StudentInClassResponse;

import java.lang.reflect.Type;

public class StudentInClassModelParser {

    public StudentInClassResponse studentInClassResponse(String json) {
        StudentInClassResponse data = null;

        try {
            Type type = new TypeToken<StudentInClassResponse>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(json, type);

        } catch (Exception e) {
            Log.d("StudentInClass JSON", e.getMessage());

        }

        return data;
    }

}
