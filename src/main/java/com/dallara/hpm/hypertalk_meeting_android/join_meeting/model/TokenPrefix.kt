/*
 * Groups short token prefixes as compile-time constants with no logic of their own.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.model

object TokenPrefix {
    const val HYPERTRAINING = "HLMS"
    const val HYPERTRAINING_1 = "LMS1"
    const val HYPERTRAINING_2 = "LMS2"
    const val HYPERTRAINING_3 = "LMS3"
    const val HYPERTRAINING_SIIT = "SLMS"
    const val HYPERTRAINING_UT = "BLMS"
    const val HYPERTRAINING_UTCN = "UTHT"
    const val HYPERMED = "HM"
    const val HYPEREDU = "HED"
    const val HYPEREDUENGONLINE = "HEO"
    /**
     * This value starts with HYPEREDUENGONLINE's "HEO", so a startsWith check must test this one
     * first, or these tokens match the shorter prefix.
     */
    const val FITNESS_ONLINE = "HEOF"

}
