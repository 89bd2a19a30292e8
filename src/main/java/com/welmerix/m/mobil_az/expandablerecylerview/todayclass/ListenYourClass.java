/*
 * Child row holding a single url string next to the inherited name and row; toString ignores the
 * name and always returns "Listen Your Class".
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

public class ListenYourClass extends TodayClassChildBase {

    private String url;

    public ListenYourClass(String name, int recyclerRow, String url) {
        super(name, recyclerRow);

        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public ListenYourClass setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String toString() {
        return "Listen Your Class";
    }
}
