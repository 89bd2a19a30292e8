/*
 * Holds four text values for a lesson: the teacher's name, skypeName, the lesson date and the
 * lesson hour. Nothing is checked or converted, and any field that is never set stays null.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass.model;

public class LessonInformationHolderModel {

    private String nameOfTeacher;
    private String skypeName;
    private String lessonDate;
    private String lessonHour;

    public String getNameOfTeacher() {
        return nameOfTeacher;
    }

    /**
     * Returns this instead of void, so values can be set in one chain such as new
     * LessonInformationHolderModel().setNameOfTeacher(a).setLessonHour(b).
     */
    public LessonInformationHolderModel setNameOfTeacher(String nameOfTeacher) {
        this.nameOfTeacher = nameOfTeacher;
        return this;
    }

    public String getSkypeName() {
        return skypeName;
    }

    public LessonInformationHolderModel setSkypeName(String skypeName) {
        this.skypeName = skypeName;
        return this;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public LessonInformationHolderModel setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
        return this;
    }

    public String getLessonHour() {
        return lessonHour;
    }

    public LessonInformationHolderModel setLessonHour(String lessonHour) {
        this.lessonHour = lessonHour;
        return this;
    }
}
