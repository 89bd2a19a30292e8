/*
 * Holds a reply that carries an error flag, an error number, a message and four string lists. Gson
 * binds each field to the JSON key in its @SerializedName. Callers can check isError() before
 * reading the lists. Setters return this, so they can be chained.
 */
package com.welmerix.m.mobil_az.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TranslationResponse {

    /**
     * This is a primitive boolean, so a reply without an "error" key leaves it false; a null
     * cannot be told apart from false here.
     */
    @Expose
    @SerializedName("error")
    private boolean error;
    /**
     * The JSON key is all lower case while the field is camel case; renaming the key string would
     * stop Gson from binding this value.
     */
    @Expose
    @SerializedName("errornumber")
    private String errorNumber;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * None of the four lists has an initializer, so each stays null when its key is missing from
     * the JSON; check for null before iterating.
     */
    @Expose
    @SerializedName("words")
    private List<String> words;
    @Expose
    @SerializedName("similarwords")
    private List<String> similarWords ;
    /**
     * The JSON key is "synonymswords", all lower case; only the Java names are camel-cased, and
     * Gson matches on the key string.
     */
    @Expose
    @SerializedName("synonymswords")
    private List<String> synonymsWords ;
    @Expose
    @SerializedName("sentences")
    private List<String> sentences;

    public boolean isError() {
        return error;
    }

    public TranslationResponse setError(boolean error) {
        this.error = error;
        return this;
    }

    public String getErrorNumber() {
        return errorNumber;
    }

    public TranslationResponse setErrorNumber(String errorNumber) {
        this.errorNumber = errorNumber;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public TranslationResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public List<String> getWords() {
        return words;
    }

    public TranslationResponse setWords(List<String> words) {
        this.words = words;
        return this;
    }

    public List<String> getSimilarWords() {
        return similarWords;
    }

    public TranslationResponse setSimilarWords(List<String> similarWords) {
        this.similarWords = similarWords;
        return this;
    }

    public List<String> getSynonymsWords() {
        return synonymsWords;
    }

    public TranslationResponse setSynonymsWords(List<String> synonymsWords) {
        this.synonymsWords = synonymsWords;
        return this;
    }

    public List<String> getSentences() {
        return sentences;
    }

    public TranslationResponse setSentences(List<String> sentences) {
        this.sentences = sentences;
        return this;
    }

    /**
     * Lists print through their own toString, such as [a, b], and a null list prints as null
     * without quotes; with error false and words [a], it begins TranslationResponse{error=false,
     * errorNumber='null', message='null', words=[a], ...}.
     */
    @Override
    public String toString() {
        return "TranslationResponse{" +
                "error=" + error +
                ", errorNumber='" + errorNumber + '\'' +
                ", message='" + message + '\'' +
                ", words=" + words +
                ", similarWords=" + similarWords +
                ", synonymsWords=" + synonymsWords +
                ", sentences=" + sentences +
                '}';
    }
}
