/*
 * Outgoing model that pairs a student and token with device details (OS, OS version, phone id) and
 * a OneSignal user id. It has no Gson annotations, so a reflective serializer would key each value
 * by its field name. It implements the empty PostMarker interface, and every setter returns this,
 * so the whole payload can be built in one chained expression.
 */
package com.welmerix.m.mobil_az.json.sendmodel;

public class OneSignalSend implements PostMarker{
    private String student;
    private String phoneOs;
    private String phoneOsVersion;
    private String phoneId;
    private String token;
    /**
     * Unlike the camel-case fields above, this name is all lower-case, and that spelling would
     * also be the serialized key.
     */
    private String onesignaluserid;

    public String getStudent() {
        return student;
    }

    public OneSignalSend setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getPhoneOs() {
        return phoneOs;
    }

    public OneSignalSend setPhoneOs(String phoneOs) {
        this.phoneOs = phoneOs;
        return this;
    }

    public String getPhoneOsVersion() {
        return phoneOsVersion;
    }

    public OneSignalSend setPhoneOsVersion(String phoneOsVersion) {
        this.phoneOsVersion = phoneOsVersion;
        return this;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public OneSignalSend setPhoneId(String phoneId) {
        this.phoneId = phoneId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public OneSignalSend setToken(String token) {
        this.token = token;
        return this;
    }
    public String getOnesignaluserid() {
        return  onesignaluserid;
    }

    public OneSignalSend setOnesignaluserid(String onesignaluserid) {
        this.onesignaluserid = onesignaluserid;
        return this;
    }

}
