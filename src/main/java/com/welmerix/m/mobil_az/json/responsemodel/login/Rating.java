/*
 * Holds five skill scores (listening, reading, speaking, vocabulary, grammar), each read as a
 * String from its matching JSON key. Nothing here parses or range-checks a score, so a caller that
 * needs a number must convert it. A missing key leaves that score null. Setters return this for
 * chaining.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {

    @Expose
    @SerializedName("listening")
    private String listening;
    @Expose
    @SerializedName("reading")
    private String reading;
    @Expose
    @SerializedName("speaking")
    private String speaking;
    @Expose
    @SerializedName("vocabulary")
    private String vocabulary;
    @Expose
    @SerializedName("grammar")
    private String grammar;

    /**
     * Returns the score text as received, or null if the reply omitted "listening".
     */
    public String getListening() {
        return listening;
    }

    public Rating setListening(String listening) {
        this.listening = listening;
        return this;
    }

    public String getReading() {
        return reading;
    }

    public Rating setReading(String reading) {
        this.reading = reading;
        return this;
    }

    public String getSpeaking() {
        return speaking;
    }

    public Rating setSpeaking(String speaking) {
        this.speaking = speaking;
        return this;
    }

    public String getVocabulary() {
        return vocabulary;
    }

    public Rating setVocabulary(String vocabulary) {
        this.vocabulary = vocabulary;
        return this;
    }

    public String getGrammar() {
        return grammar;
    }

    public Rating setGrammar(String grammar) {
        this.grammar = grammar;
        return this;
    }
}
