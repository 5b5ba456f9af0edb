/*
 * Holds an account's branding colours and logos, mapped from snake_case JSON keys; absent keys
 * leave properties null, and Serializable allows Bundle transport.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BrandingModel(
    @SerializedName("account_id")
    val accountId: String? = null,
    @SerializedName("color_footer")
    val colorFooter: String? = null,
    @SerializedName("color_header")
    val colorHeader: String? = null,
    @SerializedName("logo_footer")
    val logoFooter: String? = null,
    @SerializedName("logo_header")
    val logoHeader: String? = null
) : Serializable
