/*
 * Small date helpers: the current time from the default Calendar, and a dd/MM/yyyy string built
 * from separate day, month and year numbers.
 */
package com.welmerix.m.mobil_az.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static Date getNowDate() {
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    public static String formatDate (int day, int month, int year) {
        StringBuilder date = new StringBuilder();

        if (day < 10) {
            date.append("0");
            date.append(day);
            date.append("/");
        }
        else if (day >= 10 && day <= 31) {
            date.append("");
            date.append(day);
            date.append("/");
        }


        // month is zero-based as in Calendar, so 0 prints as 01 and 11 prints as 12. For example,
        // day 5 and month 2 give 05/03/ followed by the year.
        if (month < 9) {
            date.append("0");
            date.append(month+1);
            date.append("/");
        }
        else if (month >= 9 && month <= 11) {
            date.append(month+1);
            date.append("/");
        }

        date.append(year);

        return date.toString();
    }
}
