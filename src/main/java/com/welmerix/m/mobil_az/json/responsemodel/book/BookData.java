/*
 * Top-level Gson object of the book reply; getBook gives the page it holds.
 */
package com.welmerix.m.mobil_az.json.responsemodel.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the book reply. It only wraps the "book" object, which stays null when the key is
 * absent.
 */
public class BookData {

    @Expose
    @SerializedName("book")
    private Book book;

    public Book getBook() {
        return book;
    }
}
