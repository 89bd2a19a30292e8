/*
 * Maps symbolic constants to the exact key strings used in web-service request data. Each constant
 * keeps its key in link, and toString returns that key, so concatenation or String.valueOf yields
 * the key rather than the constant name, while name() still returns the identifier. Keys are
 * case-sensitive, and their casing varies between camelCase, lowercase and a leading capital.
 */
package com.welmerix.m.mobil_az.util.model;

public enum GlobalDataForWS {
    USER_ID("userId"),
    PAGE("page"),
    CITY("city"),
    DISTRICT("district"),
    DAY("day"),
    MONTH("month"),
    YEAR("year"),
    GENDER("gender"),
    REC_PER_PAGE("recPerPage"),
    FOLLOWER_ID("followerId"),
    FOLLOWING_ID("followingId"),
    /**
     * The key starts with a capital S, unlike the neighbouring follower and following keys.
     */
    SEARCHER_ID("SearcherId"),
    USERNAME("username"),
    PASSWORD("password"),
    EMAIL("email"),
    NAME("name"),
    PROMPT("prompt"),
    DEPARTMENT("department"),
    LOCATION("location"),
    OLD_PASSWORD("oldPassword"),
    NEW_PASSWORD("newPassword"),
    TIME("time"),
    BOOK_DATE("bookDate"),
    WEBSITE("website"),
    /**
     * CONFIRM_PASSWORD and PASSWORD_CONFIRM are distinct constants with distinct keys.
     */
    CONFIRM_PASSWORD("confirmPassword"),
    PASSWORD_CONFIRM("passwordConfirm"),
    PHOTO_BASE64_STRING("photoBase64String"),
    OLD_PHOTO_URL("oldPhotoUrl"),
    NEW_PHOTO_BYTES("newPhotoBytes"),
    IS_NOTIFICATION_ACTIVE("isNotificationActive"),
    USER_BIO("userBio"),
    DATA("data"),
    DATE("date"),
    DIRECTION("direction"),
    CANCELED_ID("canceledId"),
    TOKEN("token"),
    POST_ID("postId"),
    POST_SPEECH_TEXT("postSpeechText"),
    POST_SENDER_USER_ID("postSenderUserId"),
    /**
     * This key also starts with a capital letter.
     */
    POST_SENDER_IP("PostSenderIp"),
    APP_VERSION("appVersion"),
    /**
     * The key is videoBase64String, so the constant name does not match its key.
     */
    VIDEO_BYTES("videoBase64String"),
    SHARED_TEXT("sharedText"),
    SHARE_ID("shareId"),
    SEARCH_TEXT("searchText"),
    START("start"),
    FINISH("finish"),
    LESSON_DATE("lessonDate"),
    CONFIRM("confirm"),
    STARTING_HOUR("startingHour"),
    FINISHING_HOUR("finishingHour"),
    TEACHER_ID("teacherId"),
    TICKET_ID("ticketId"),
    REPLY_ID("replyId"),
    POST_SPEECH_TO_TEXT("postSpeechToText"),
    POST_TEXT("postText"),
    POST_REPLY_BYTE("postReplyByte"),
    POST_ADDED_TIME_ZONE_ID("postAddedTimeZoneId"),
    EMAIL_CODE("emailCode"),
    /**
     * This and the phone, session, error and brand keys are all lowercase with no word breaks.
     */
    ONE_SIGNAL_USER_ID("onesignalid"),
    PHONE_OS("phoneos"),
    PHONE_OS_VERSION("phoneosversion"),
    PHONE_ID("phoneid"),
    SESSION_ID("sessionid"),
    ERROR_NUMBER("errornumber"),
    BRAND_ID("brandid"),
    STUDENT("student"),
    MARITAL("marital");


    /**
     * The wire key sent for this constant, fixed at construction.
     */
    private final String link;


    GlobalDataForWS(String link) {
        this.link = link;
    }

    /**
     * Returning the key here lets the constants be placed straight into request strings or maps.
     */
    @Override
    public String toString() {
        return this.link;
    }
}
