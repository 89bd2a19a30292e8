/*
 * Parent row of the expandable list; it wraps a name and the list of TodayClassChildBase rows that
 * the adapter shows as its children.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

import com.welmerix.m.mobil_az.expandablerecylerview.model.ParentListItem;

import java.util.List;

public class TodayClassParent implements ParentListItem {

    private String mName;
    private List<TodayClassChildBase> mTodayClassChildBases;
    private String mImageCode;

    public TodayClassParent(String mName, List<TodayClassChildBase> mTodayClassChildBases) {
        this.mName = mName;
        this.mTodayClassChildBases = mTodayClassChildBases;
    }

    public String getName() {
        return mName;
    }

    public String getmImageCode() {
        return mImageCode;
    }

    @Override
    public List<?> getChildItemList() {
        // Hands back the stored list itself, so the child rows follow whatever that list holds.
        return mTodayClassChildBases;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Always false, so every parent reports that it starts collapsed.
        return false;
    }

    @Override
    public String toString() {
        return "toString() "+mName;
    }
}
