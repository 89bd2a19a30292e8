/*
 * Declares a public class in the util package with no members.
 */
package com.welmerix.m.mobil_az.util;

public class TodayClassSorter  {

}
