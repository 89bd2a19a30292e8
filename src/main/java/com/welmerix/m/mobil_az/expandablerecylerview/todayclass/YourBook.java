/*
 * Child row keeping a book date as a plain string, stored and returned without parsing or checking
 * its format; toString is fixed to "Your Book".
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass;

public class YourBook extends TodayClassChildBase {

    private String bookDate;

    public YourBook(String name, int recyclerRow, String bookDate) {
        super(name, recyclerRow);

        this.bookDate = bookDate;
    }

    public String getBookDate() {
        return bookDate;
    }

    public YourBook setBookDate(String bookDate) {
        this.bookDate = bookDate;
        return this;
    }


    @Override
    public String toString() {
        return "Your Book";
    }
}
