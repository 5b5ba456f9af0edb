/*
 * Collects token-check endpoint addresses as constants. HYPERTALK is a relative path that needs a
 * base URL joined to it before use; every other entry is an absolute HTTPS URL.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.model

object WebServerUrl {

    /**
     * There is no leading slash. Under standard relative-URL resolution, the base it is joined to
     * must end in "/" or its last segment is replaced.
     */
    const val HYPERTALK = "planner/activities/actions/validate_credentials"
    const val HYPERTRAINING = "https://training.platform.example/en/meeting_access/checkToken"
    const val HYPERTRAINING_SIIT = "https://tenant-a.platform.example/en/meeting_access/checkToken"
    const val HYPERTRAINING_UT = "https://lms.platform.example/en/meeting_access/checkToken"
    const val HYPERTRAINING_UTCN = "https://tenant-b.platform.example/en/meeting_access/checkToken"
    const val HYPERTRAINING_1 = "https://lms1.platform.example/en/meeting_access/checkToken"
    const val HYPERTRAINING_2 = "https://lms2.platform.example/en/meeting_access/checkToken"
    const val HYPERTRAINING_3 = "https://lms3.platform.example/en/meeting_access/checkToken"
    const val HYPERMED = "https://med.platform.example/checkToken"
    /**
     * The entries use two path styles, "checkToken" and "common/meeting_access/check_token", so
     * they cannot be built from one template.
     */
    const val HYPEREDU = "https://dev.edu-portal.example/common/meeting_access/check_token"
    const val ENGLEZAONLINE = "https://language-school.example/common/meeting_access/check_token"
    const val FITNESS_ONLINE = "https://fitness.platform.example/common/meeting_access/check_token"
}
