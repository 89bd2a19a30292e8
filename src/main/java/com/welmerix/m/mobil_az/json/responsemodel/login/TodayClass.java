/*
 * Gson model of one today-class section; a list of them is sorted by row to order the sections.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section of the today-class screen: its title, such as "Your Book", and its row, the position
 * the section takes on screen.
 */
public class TodayClass implements Comparable<TodayClass> {

    /**
     * The row is a String but must hold an integer, because compareTo parses it.
     */
    @Expose
    @SerializedName("row")
    private String row;
    /**
     * Titles are matched exactly against the section names, so "your book" is not "Your Book".
     */
    @Expose
    @SerializedName("title")
    private String title;

    public String getRow() {
        return row;
    }

    /**
     * Returned as sent, so extra spaces or a different spelling stop it matching any section.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Orders by row as a number, so "9" comes before "10". A row that is null or not an integer
     * throws NumberFormatException during the sort.
     */
    @Override
    public int compareTo(TodayClass other) {
        // Integer.compare avoids the overflow that subtracting two parsed rows could cause, for
        // example with a very large and a negative row.
        return Integer.compare(Integer.parseInt(row), Integer.parseInt(other.row));
    }
}
