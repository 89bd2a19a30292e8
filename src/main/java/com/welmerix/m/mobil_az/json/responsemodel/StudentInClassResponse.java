package com.welmerix.m.mobil_az.json.responsemodel;

/**
 * Reply to the student-in-class report. No value of it is read, so it declares no fields and Gson
 * skips every key the server sends.
 */
public class StudentInClassResponse {
}
