/*
 * Outgoing model that pairs a language with a word, built through setters that return this, and
 * tagged with PostMarker.
 */
package com.welmerix.m.mobil_az.json.sendmodel;

public class TranslationModel implements PostMarker{
    private String language;
    private String word;

    public String getLanguage() {
        return language;
    }

    public TranslationModel setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getWord() {
        return word;
    }

    public TranslationModel setWord(String word) {
        this.word = word;
        return this;
    }

    /**
     * Quotes both values, so language "en" and word "cat" print as TranslationModel{language='en',
     * word='cat'}, and an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "TranslationModel{" +
                "language='" + language + '\'' +
                ", word='" + word + '\'' +
                '}';
    }
}
