/*
 * Integer codes sent as the "type" extra to choose the page WebViewActivity loads.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings

enum class WebViewType(val type: Int) {
    TERMS(0),
    POLICY(1),
    GDPR(2),
    CONTACT(3),
    TERMS_VIRTUAL(4),
    TERMS_BETA(5),
    POLICY_BETA(6),
    CONTACT_BETA(7)
}
