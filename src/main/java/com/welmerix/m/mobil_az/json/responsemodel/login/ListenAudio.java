/*
 * Holds two string values read from the "yourBook" and "yourClass" keys. Its setters return this
 * so both can be set in one chain.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListenAudio {

    @Expose
    @SerializedName("yourBook")
    private String yourBook;
    @Expose
    @SerializedName("yourClass")
    private String yourClass;

    public String getYourClass() {
        return yourClass;
    }

    public ListenAudio setYourClass(String yourClass) {
        this.yourClass = yourClass;
        return this;
    }

    public String getYourBook() {
        return yourBook;
    }

    public ListenAudio setYourBook(String yourBook) {
        this.yourBook = yourBook;
        return this;
    }
}
