/*
 * Parses teacher-related JSON with Gson: two methods produce TeacherListInfo and one produces
 * SelectedTeacherInfo. Each call creates its own Gson and holds no state between calls. Every
 * exception is logged with a method-specific tag and turned into a null return.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.change.SelectedTeacherInfo;
import com.welmerix.m.mobil_az.json.responsemodel.change.TeacherListInfo;

import java.lang.reflect.Type;

public class TeacherTimeModelParser {

    public TeacherListInfo parseAllTeachers(String response) {
        TeacherListInfo data = null;

        try {
            Type type = new TypeToken<TeacherListInfo>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response, type);

        } catch (Exception e) {
            Log.d("Get All Teachers JSON", e.getMessage());

        }

        return data;
    }

    /**
     * Runs the same parse into the same TeacherListInfo type as parseAllTeachers. Only the log tag
     * "Get Teacher Times JSON" differs, so the same string gives equal results from either method.
     */
    public TeacherListInfo parseTeacherWithTimes(String response) {
        TeacherListInfo data = null;

        try {
            Type type = new TypeToken<TeacherListInfo>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response, type);

        } catch (Exception e) {
            Log.d("Get Teacher Times JSON", e.getMessage());

        }

        return data;
    }

    /**
     * Unlike the two list parsers, this one targets SelectedTeacherInfo and logs failures as
     * "Selected JSON".
     */
    public SelectedTeacherInfo parseSelectedTeacherInfo(String json) {
        SelectedTeacherInfo data = null;

        try {
            Type type = new TypeToken<SelectedTeacherInfo>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(json, type);

        } catch (Exception e) {
            Log.d("Selected JSON", e.getMessage());

        }

        return data;
    }
}
