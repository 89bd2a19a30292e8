/*
 * Child row carrying a video url and an Android Bitmap used as its background image; both are
 * stored as given and can be swapped later through chaining setters.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

import android.graphics.Bitmap;

public class WatchVideoLesson extends TodayClassChildBase {

    private String url;
    /**
     * The Bitmap object itself is held, not a copy, so it stays in memory as long as this row
     * does.
     */
    private Bitmap imageBg;

    public WatchVideoLesson(String name, int recyclerRow, String url, Bitmap imageBg) {
        super(name, recyclerRow);

        this.url = url;
        this.imageBg = imageBg;
    }

    public String getUrl() {
        return url;
    }

    public WatchVideoLesson setUrl(String url) {
        this.url = url;
        return this;
    }

    public Bitmap getImageBg() {
        return imageBg;
    }

    public WatchVideoLesson setImageBg(Bitmap imageBg) {
        this.imageBg = imageBg;
        return this;
    }

    @Override
    public String toString() {
        return "Watch Video Lesson";
    }
}
