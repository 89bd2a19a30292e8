/*
 * Holds a fixed table from the menu title strings in FinalString to integer numbers. The private
 * static map is filled once by the static initializer when the class is first loaded, and no shown
 * code changes it afterwards.
 */
package com.welmerix.m.mobil_az.util;

import java.util.HashMap;
import java.util.Map;

public class FinalMap {

    private static Map<String, Integer> map;

    static {
        map = new HashMap<>();
        map.put(FinalString.YOUR_BOOK, 1);
        map.put(FinalString.LISTEN_YOUR_CLASS, 2);
        map.put(FinalString.CALLING_TIMES, 3);
        map.put(FinalString.YOUR_RATINGS, 4);
        map.put(FinalString.REMARKS, 5);
        map.put(FinalString.STRONG_POINTS, 6);
        map.put(FinalString.WEAK_POINTS, 7);
        map.put(FinalString.REACH_FOR_LESSON, 8);
        map.put(FinalString.WATCH_VIDEO_LESSON, 8);
        map.put(FinalString.VOCABULARY, 10);
        map.put(FinalString.INSTRUCTOR_LESSON_INFORMATION, 11);
    }
}
