/*
 * Base for the child row types, holding a display name and a row number that are set once in the
 * constructor and read back through getters.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

public class TodayClassChildBase {
    protected String mName;
    protected int recyclerRow;
    public TodayClassChildBase(String mName, int recyclerRow) {
        this.mName = mName;
        this.recyclerRow = recyclerRow;
    }

    public String getName() {
        return mName;
    }

    public int getRecyclerRow() {
        return recyclerRow;
    }

    @Override
    public String toString() {
        // Every subclass here replaces this with a fixed label.
        return "child base toString() "+mName;
    }
}
