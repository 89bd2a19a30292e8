/*
 * Holds the full reply that follows a token login. It has three status strings (result, message,
 * error), one object per section (student, lesson, instructor, rating, remark, strong and weak
 * point data, audio, video), three lists and a forcedToUpdate string. Gson fills every field from
 * its @SerializedName key, using each nested type's own mapping. The list fields start empty,
 * while the single objects start as null. Every setter returns this for chaining.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets the whole object be written with Java serialization, for example
 * to pass it between components.
 */
public class LoginWithToken implements Serializable {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("student")
    private Student student;
    @Expose
    @SerializedName("lesson")
    private Lesson lesson;
    @Expose
    @SerializedName("instructor")
    private Instructor instructor;
    /**
     * vocabularyData, calling and todayClass start as empty ArrayLists. When the object is built
     * through its no-argument constructor and the key is missing from the JSON, each stays empty
     * rather than null. An explicit null in the JSON or in a setter call can still replace it.
     */
    @Expose
    @SerializedName("vocabularyData")
    private List<String> vocabularyData = new ArrayList<>();
    @Expose
    @SerializedName("rating")
    private Rating rating;
    @Expose
    @SerializedName("calling")
    private List<Calling> calling = new ArrayList<>();


    /**
     * Unlike the lists, remark, strongPointData, weakPointData, listenAudio and watchVideo have no
     * default, so each is null when its key is absent.
     */
    @Expose
    @SerializedName("remark")
    private Remark remark;
    @Expose
    @SerializedName("strongPointData")
    private StrongPointData strongPointData;
    @Expose
    @SerializedName("weakPointData")
    private WeakPointData weakPointData;
    @Expose
    @SerializedName("todayClass")
    private List<TodayClass> todayClass = new ArrayList<>();
    @Expose
    @SerializedName("listenAudio")
    private ListenAudio listenAudio;
    @Expose
    @SerializedName("watchVideo")
    private WatchVideo watchVideo;
    /**
     * forcedToUpdate is kept as a raw String, so callers decide how to read its value; nothing
     * here converts it to a boolean.
     */
    @Expose
    @SerializedName("forcedToUpdate")
    private String forcedToUpdate;

    public String getResult() {
        return this.result;
    }

    public LoginWithToken setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public LoginWithToken setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return this.error;
    }

    public LoginWithToken setError(String error) {
        this.error = error;
        return this;
    }

    public Student getStudent() {
        return this.student;
    }

    public LoginWithToken setStudent(Student student) {
        this.student = student;
        return this;
    }

    public Lesson getLesson() {
        return this.lesson;
    }

    public LoginWithToken setLesson(Lesson lesson) {
        this.lesson = lesson;
        return this;
    }

    public Instructor getInstructor() {
        return this.instructor;
    }

    public LoginWithToken setInstructor(Instructor instructor) {
        this.instructor = instructor;
        return this;
    }

    /**
     * Returns the stored list itself with no copy, so adding to or clearing the returned list
     * changes this object.
     */
    public List<String> getVocabularyData() {
        return this.vocabularyData;
    }

    /**
     * The given list is stored as-is; passing null replaces the empty default and makes
     * getVocabularyData() return null.
     */
    public LoginWithToken setVocabularyData(List<String> vocabularyData) {
        this.vocabularyData = vocabularyData;
        return this;
    }

    public Rating getRating() {
        return rating;
    }

    public LoginWithToken setRating(Rating rating) {
        this.rating = rating;
        return this;
    }

    public List<Calling> getCalling() {
        return this.calling;
    }

    public LoginWithToken setCalling(List<Calling> calling) {
        this.calling = calling;
        return this;
    }

    public Remark getRemark() {
        return remark;
    }

    public LoginWithToken setRemark(Remark remark) {
        this.remark = remark;
        return this;
    }

    public StrongPointData getStrongPointData() {
        return this.strongPointData;
    }

    public LoginWithToken setStrongPointData(StrongPointData strongPointData) {
        this.strongPointData = strongPointData;
        return this;
    }

    public WeakPointData getWeakPointData() {
        return this.weakPointData;
    }

    public LoginWithToken setWeakPointData(WeakPointData weakPointData) {
        this.weakPointData = weakPointData;
        return this;
    }

    /**
     * Like the other list getters, this returns the live list; after setTodayClass(null) it
     * returns null.
     */
    public List<TodayClass> getTodayClass() {
        return this.todayClass;
    }

    public LoginWithToken setTodayClass(List<TodayClass> todayClass) {
        this.todayClass = todayClass;
        return this;
    }

    public ListenAudio getListenAudio() {
        return this.listenAudio;
    }

    public LoginWithToken setListenAudio(ListenAudio listenAudio) {
        this.listenAudio = listenAudio;
        return this;
    }

    public WatchVideo getWatchVideo() {
        return this.watchVideo;
    }

    public LoginWithToken setWatchVideo(WatchVideo watchVideo) {
        this.watchVideo = watchVideo;
        return this;
    }

    public String getForcedToUpdate() {
        return this.forcedToUpdate;
    }

    public LoginWithToken setForcedToUpdate(String forcedToUpdate) {
        this.forcedToUpdate = forcedToUpdate;
        return this;
    }
}
