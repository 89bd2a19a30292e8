/*
 * Child row holding an html string under the fixed label "Weak Points".
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

public class WeakPoints extends TodayClassChildBase {

    /**
     * This field has no access modifier, so classes in this package can read or set html directly
     * as well as through the getter.
     */
    String html;

    public WeakPoints(String name, int recyclerRow, String html) {
        super(name, recyclerRow);

        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public WeakPoints setHtml(String html) {
        this.html = html;
        return this;
    }

    @Override
    public String toString() {
        return "Weak Points";
    }
}
