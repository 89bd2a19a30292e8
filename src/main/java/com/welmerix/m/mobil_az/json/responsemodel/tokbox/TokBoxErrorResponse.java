package com.welmerix.m.mobil_az.json.responsemodel.tokbox;

/**
 * Reply to a reported TokBox error. No value of it is read, so it declares no fields and Gson
 * skips every key the server sends.
 */
public class TokBoxErrorResponse {
}
