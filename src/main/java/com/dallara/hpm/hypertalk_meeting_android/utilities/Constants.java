/*
 * Holds app-wide values: the authorization scheme word, backend base addresses, a deep-link
 * format, a folder path on external storage, one mutable connection status, a file size limit, and
 * legal, contact and share links. Most values are compile-time constants, but the folder path is
 * computed when the class loads, and iceCandidateStatus is a mutable static.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.os.Environment;

public class Constants {

    public static final String BEARER="Bearer";

    public static final String DEFAULT_API_ADDRESS="https://api-backend.meetapp.example/";
    public static final String DEFAULT_SERVER_ADDRESS="https://vc-backend.meetapp.example:443";

    public static final String FITNESS_SERVER_ADDRESS="https://vc-backend-staging.meetapp.example:443";
    /**
     * Format string for String.format with three %s slots, filled in order with email, token and
     * parentComponent. The values are inserted unencoded.
     */
    public static final String JOIN_URL="hypertalk://?email=%s&token=%s&parentComponent=%s";
    /**
     * Evaluated once, when the class is initialized, by appending a subfolder to the external
     * storage root.
     */
    public static final String HYPERTALK_FILE_FOLDER = Environment.getExternalStorageDirectory() + "/Hypertalk";
    /**
     * Not final, so this is one shared mutable value that starts as "CONNECTED" and can be changed
     * from anywhere.
     */
    public static String iceCandidateStatus = "CONNECTED";
    public static final int MAX_FILE_SIZE = 30720;

    public static final String TERMSCOND = "https://www.meetapp.example/terms_ro.pdf";
    public static final String GDPR = "https://www.meetapp.example//gdpr_ro.pdf";
    public static final String POLICY = "https://www.meetapp.example/policy_ro.pdf";
    public static final String CONTACT = "https://www.meetapp.example/contact";

    public static final String SHARE_LINK = "https://web.meetapp.example/register-to-activity?lang=en";
    public static final String SHARE_LINK_MEETING = "https://web.meetapp.example/quick-access?lang=en";

    public static final String TERMS_VIRTUAL = "https://www.partnertwo.example/wp-content/uploads/2020/04/Partner-Terms_of_Use.pdf";

    public static final String CONTACT_BETA = "https://www.partnerone.example/np/contact-us-np/";
    public static final String POLICY_BETA = "https://api.partnerone.example:443/library/library/contact@partnerone.example/PRIVACY.html";
    public static final String TERMS_BETA = "https://api.partnerone.example:443/library/library/contact@partnerone.example/Terms_of_Use.html";

    public static final String SITE_URL = "https://web.meetapp.example/";
}
