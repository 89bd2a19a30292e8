/*
 * Gson model of one selectable teacher with a time slot and an optional warning; a list of them is
 * sorted by time through compareTo.
 */
package com.welmerix.m.mobil_az.json.responsemodel.change;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One teacher with a free time. The id and time are sent back unchanged when the student picks
 * this teacher.
 */
public class Teacher implements Comparable<Teacher> {

    /**
     * Kept as a String and never parsed here.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * compareTo compares this as text, so a sort follows the clock only when every value has the
     * same zero-padded form.
     */
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * The literal text "null" means there is no warning. A missing key leaves Java null, and the
     * row's click then throws NullPointerException.
     */
    @Expose
    @SerializedName("warning")
    private String warning;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * Orders by time as text, so "09:30" comes before "10:00" but "9:30" comes after it. A null time
     * throws NullPointerException during the sort.
     */
    @Override
    public int compareTo(Teacher other) {
        return time.compareTo(other.time);
    }
}
