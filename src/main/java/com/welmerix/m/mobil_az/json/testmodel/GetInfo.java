package com.welmerix.m.mobil_az.json.testmodel;

/**
 * Reply of the test link. No value of it is read, so it declares no fields and Gson skips every key
 * the server sends.
 */
public class GetInfo {
}
