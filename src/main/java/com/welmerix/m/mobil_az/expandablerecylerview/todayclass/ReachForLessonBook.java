/*
 * Child row keeping one url string with the inherited name and row number; its toString label is
 * fixed to "Reach For Lesson Book" and is not taken from the name.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

public class ReachForLessonBook extends TodayClassChildBase {

    private String url;

    public ReachForLessonBook(String name, int recyclerRow, String url) {
        super(name, recyclerRow);

        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public ReachForLessonBook setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String toString() {
        return "Reach For Lesson Book";
    }
}
