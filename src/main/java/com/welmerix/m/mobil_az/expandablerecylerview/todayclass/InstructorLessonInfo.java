/*
 * Child row that carries one LessonInformationHolderModel next to the name and row number kept by
 * TodayClassChildBase; toString gives the fixed label "Instructor/Lesson Information" whatever
 * name was passed.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.model.LessonInformationHolderModel;

public class InstructorLessonInfo extends TodayClassChildBase {

    private LessonInformationHolderModel model;

    public InstructorLessonInfo(String name, int recyclerRow, LessonInformationHolderModel model) {
        super(name, recyclerRow);

        this.model = model;
    }

    public LessonInformationHolderModel getModel() {
        return model;
    }

    /**
     * Replaces the model in place and returns this for chaining.
     */
    public InstructorLessonInfo setModel(LessonInformationHolderModel model) {
        this.model = model;
        return this;
    }

    @Override
    public String toString() {
        return "Instructor/Lesson Information";
    }
}
