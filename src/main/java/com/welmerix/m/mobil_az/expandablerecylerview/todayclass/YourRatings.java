/*
 * Child row pairing a Rating with a width value; only the rating comes through the constructor.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

import com.welmerix.m.mobil_az.json.responsemodel.login.Rating;

public class YourRatings extends TodayClassChildBase {

    private Rating rating;
    /**
     * This boxed Float stays null until setWidth is called, so callers of getWidth must handle
     * null before unboxing it.
     */
    private Float width;

    public YourRatings(String name, int recyclerRow, Rating rating) {
        super(name, recyclerRow);

        this.rating = rating;
    }

    public Rating getRating() {
        return rating;
    }

    public YourRatings setRating(Rating rating) {
        this.rating = rating;
        return this;
    }

    public Float getWidth() {
        return width;
    }

    public YourRatings setWidth(Float width) {
        this.width = width;
        return this;
    }

    @Override
    public String toString() {
        return "Your Ratings";
    }
}
