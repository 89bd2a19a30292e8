/*
 * Child row that stores an html string as given, without parsing it; toString always returns
 * "Remarks" instead of the inherited name-based text.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

public class Remarks extends TodayClassChildBase {

    private String html;

    public Remarks(String name, int recyclerRow, String html) {
        super(name, recyclerRow);

        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public Remarks setHtml(String html) {
        this.html = html;
        return this;
    }

    @Override
    public String toString() {
        return "Remarks";
    }
}
