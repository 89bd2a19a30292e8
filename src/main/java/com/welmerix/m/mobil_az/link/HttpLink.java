/*
 * Keeps server bases, relative endpoint paths and store addresses as static string constants, and
 * a static getter hands out each one. Three bases are built from the configurable server root.
 * Most other values are relative paths with no host and no leading slash, so they name an endpoint
 * only when joined to a base. Nothing is computed when a getter is called, and there is no mutable
 * state.
 */
package com.welmerix.m.mobil_az.link;

public class HttpLink {

    /**
     * Scheme, host and port of the school's web service. The system property welmerix.server
     * points the bases below at another server (e.g. http://127.0.0.1:18080); it is read once.
     */
    private static final String SERVER = System.getProperty("welmerix.server", "https://service.school.example");

    /**
     * This full address is fixed and does not follow SERVER, so overriding welmerix.server leaves
     * it unchanged.
     */
    private static final String TEST_LINK = "http://m.school.example/book/mobilapps.asp?q=20160218&q2=1&q3=19522";

    /**
     * SERVER must stay declared above the bases built from it, because static fields initialize
     * top to bottom and Java rejects a forward reference to it in an initializer. The trailing
     * slash lets a relative path be appended directly.
     */
    private static final String KONUSARAK_OGREN_LINK = SERVER + "/mobileapps/student_page/";

    /**
     * TRANSLATE_NAME is the relative method path for this base; when the two are concatenated they
     * give SERVER + /mobileapps/dictionary_az/dictionary/getworddetail.
     */
    private static final String TRANSLATE_LINK = SERVER + "/mobileapps/dictionary_az/";
    private static final String TRANSLATE_NAME = "dictionary/getworddetail";

    /**
     * The relative paths from here on have no leading slash, so any base they are joined to must
     * end in one, as the three SERVER-derived bases do.
     */
    private static final String STUDENT_IN_CLASS = "callstatus/v1";
    private static final String TOK_BOX_ERROR_LINK = "tokboxerror/v1";
    private static final String ONE_SIGNAL_LINK = "onesignal/onesignal/v1";

    /**
     * This is the server root plus a slash, so SERVER + "/" + TOK_BOX_METHOD_NAME gives the full
     * token path when they are concatenated.
     */
    private static final String TOK_BOX_LINK = SERVER + "/";
    private static final String TOK_BOX_METHOD_NAME = "tokbox/lessonrealtoken/v2";

    private static final String BOOK_LINK = "book/v2";

    /**
     * The unversioned path and login/login/v1 each keep their own getter, so callers choose
     * between them.
     */
    private static final String FIRST_LOGIN_LINK = "login"; // ilk login olduğunuzda
    private static final String FIRST_LOGIN_LINK_V2 = "login/login/v1";

    private static final String FORGOT_PASS_LINK = "forgot"; // parola unuttunuz.

    /**
     * As with login, the plain path and its /v2 variant are exposed separately.
     */
    private static final String TODAY_CLASS_LINK = "class/today"; // Bugunku ders
    private static final String TODAY_CLASS_LINK_V2 = "class/today/v2";

    private static final String TODAY_CLASS_LINK_DATE = "class/time/v1"; // belirli bir tarihe ait ders

    private static final String SETTINGS_INFO_LINK = "settings/info"; // ayarlar bilgileri
    private static final String SETTINGS_LOCATION_LINK = "settings/location"; // ayarlarda konum
    private static final String SETTINGS_PASSWORD_LINK = "settings/password"; // ayarlarda parola

    /**
     * These three paths share the changetimeteacher/ prefix and differ only in the segment before
     * /v1.
     */
    private static final String TEACHERS_LINK = "changetimeteacher/teacherlist/v1"; // Ogretmen listeres
    private static final String TEACHER_TIME_LINK = "changetimeteacher/teachersearch/v1"; // Zaman ogretmen verileri
    private static final String TEACHER_SELECTED_LINK = "changetimeteacher/change/v1"; // Ogretmen secimi

    private static final String SEND_DATA_LINK = "ticket/send/v1";
    private static final String SEND_PROMPT_LINK = "ticket/prompt/v1";
    private static final String SEND_TICKET_ID_LINK = "ticket/read/v1";

    private static final String MISSED_CALL_LINK = "missedcall/teacherlist/v1";
    private static final String MISSED_CALL_APPOINT_LINK = "missedcall/selecttime/v1";
    private static final String MISSED_CALL_SEARCH_LINK = "missedcall/teachersearch/v1";
    
    private static final String POSTPONE_DATA_LINK = "postpone/list/v1";
    private static final String POSTPONE_SEND_LINK = "postpone/postpone/v1";
    private static final String POSTPONE_CANCEL_LINK = "postpone/restore/v1";

    /**
     * Both store forms carry the same package id, so changing the app id means editing both lines.
     */
    private static final String GOOGLE_STORE_LINK = "market://details?id=com.example.studentapp";
    private static final String GOOGLE_HTTP_LINK = "https://play.google.com/store/apps/details?id=com.example.studentapp";
    private static final String GOOGLE_HTTP_LINK_TEST = "https://play.google.com/apps/testing/com.example.studentapp";

    /**
     * Each getter returns its static final constant unchanged, so repeated calls yield the same
     * String instance.
     */
    public static String getTranslateLink() {return TRANSLATE_LINK;}
    public static String getTranslateName() {return TRANSLATE_NAME;}

    public static String getTokBoxErrorLink() {
        return TOK_BOX_ERROR_LINK;
    }
    public static String getStudentInClass() {
        return STUDENT_IN_CLASS;
    }

    public static String getOneSignalLink() {
        return ONE_SIGNAL_LINK;
    }

    /**
     * This returns only the root with a trailing slash, and the endpoint path itself comes from
     * getTokBoxMethodName.
     */
    public static String getTokBoxLink() {
        return TOK_BOX_LINK;
    }
    public static String getTokBoxMethodName() {
        return TOK_BOX_METHOD_NAME;
    }
    /**
     * The getter name differs from the constant it returns, so search for both names when
     * renaming.
     */
    public static String getWelmeRixLink() {
        return KONUSARAK_OGREN_LINK;
    }
    public static String getTestLink() {
        return TEST_LINK;
    }
    public static String getFirstLoginLink() {
        return FIRST_LOGIN_LINK;
    }
    public static String getForgotPassLink() {
        return FORGOT_PASS_LINK;
    }
    public static String getTodayClassLink() {
        return TODAY_CLASS_LINK;
    }
    public static String getSettingsLocationLink() {
        return SETTINGS_LOCATION_LINK;
    }
    public static String getSettingsInfoLink() {
        return SETTINGS_INFO_LINK;
    }
    public static String getSettingsPasswordLink() {
        return SETTINGS_PASSWORD_LINK;
    }
    public static String getTeachersLink() {
        return TEACHERS_LINK;
    }
    public static String getTeacherTimeLink() {
        return TEACHER_TIME_LINK;
    }
    public static String getTeacherSelectedLink() {
        return TEACHER_SELECTED_LINK;
    }
    public static String getSendDataLink() {
        return SEND_DATA_LINK;
    }
    public static String getSendPromptLink() {
        return SEND_PROMPT_LINK;
    }
    public static String getSendTicketIdLink() {
        return SEND_TICKET_ID_LINK;
    }
    public static String getMissedCallLink() {return MISSED_CALL_LINK;}
    public static String getMissedCallAppointLink() {return MISSED_CALL_APPOINT_LINK;}
    public static String getMissedCallSearchLink() {return MISSED_CALL_SEARCH_LINK;}
    public static String getPostponeDataLink() {return POSTPONE_DATA_LINK;}
    public static String getPostponeSendLink() {return POSTPONE_SEND_LINK;}
    public static String getPostponeCancelLink() {return POSTPONE_CANCEL_LINK;}
    public static String getTodayClassLinkDate() {return TODAY_CLASS_LINK_DATE;}
    public static String getBookLink() {return BOOK_LINK;}
    public static String getTodayClassLinkV2() {return TODAY_CLASS_LINK_V2;}
    public static String getGoogleStoreLink() {return GOOGLE_STORE_LINK;}
    public static String getGoogleHttpLink() {return GOOGLE_HTTP_LINK;}
    public static String getFirstLoginLinkV2() {return FIRST_LOGIN_LINK_V2;}
}
