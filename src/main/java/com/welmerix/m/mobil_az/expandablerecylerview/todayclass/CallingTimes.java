/*
 * Child row holding a list of Calling entries under the fixed label "Calling Times"; the list is
 * kept by reference, so changes the caller makes to it later show through here.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

import com.welmerix.m.mobil_az.json.responsemodel.login.Calling;

import java.util.ArrayList;
import java.util.List;

public class CallingTimes extends TodayClassChildBase {

    private List<Calling> callingTimes = new ArrayList<>();

    public CallingTimes(String name, int recyclerRow, List<Calling> callingTimes) {
        super(name, recyclerRow);
        this.callingTimes = callingTimes;
    }

    public List<Calling> getCallingTimes() {
        return callingTimes;
    }

    /**
     * Returns this so that setter calls can be chained.
     */
    public CallingTimes setCallingTimes(List<Calling> callingTimes) {
        this.callingTimes = callingTimes;
        return this;
    }

    @Override
    public String toString() {
        return "Calling Times";
    }
}
