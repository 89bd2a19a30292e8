/*
 * Child row holding a list of words; the constructor goes through setWordList, so the list is kept
 * by reference exactly as a later setter call would keep it.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

import java.util.List;

public class Vocabulary extends TodayClassChildBase {

    private List<String> wordList;

    public Vocabulary(String name, int recyclerRow, List<String> wordList) {
        super(name, recyclerRow);

        setWordList(wordList);
    }

    public List<String> getWordList() {
        return wordList;
    }

    public Vocabulary setWordList(List<String> wordList) {
        this.wordList = wordList;
        return this;
    }

    @Override
    public String toString() {
        return "Vocabulary";
    }
}
