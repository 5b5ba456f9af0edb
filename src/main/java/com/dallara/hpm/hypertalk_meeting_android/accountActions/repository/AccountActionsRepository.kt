/*
 * Sends account-related HTTP calls for forgotten passwords, password reset, account confirmation
 * and resending confirmation, each through WebServicesCall.makeRequest. Every method builds a
 * fresh MutableLiveData, wraps a CustomStringRequest whose listeners write into it, queues the
 * request and returns the LiveData at once, so callers observe the outcome rather than receive it.
 * A success always carries the fixed text "Success" and ignores the response body, while a failure
 * carries an error built from the Volley error.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.ErrorModel
import com.dallara.hpm.hypertalk_meeting_android.models.ResetPassword

class AccountActionsRepository {
    fun requestForgot(context: Context, email: String): LiveData<Resource<String>> {
        val mutableLiveData = MutableLiveData<Resource<String>>()
        val customStringRequest: CustomStringRequest = CustomStringRequest.newInstance(
            Request.Method.PUT,
            "https://api.example/aaa/forgot_password?email=" + Uri.encode(email) + "&redirect_url=https://app.example/login?page=reset-password",
            null,
            null,
            Response.Listener<String> {
                mutableLiveData.setValue(
                    Resource.Companion.success<String>("Success")
                )
            },
            Response.ErrorListener { Error ->
                val error: String = WebServicesCall.jsonError(Error)
                // Failures here go through jsonError, which yields a String, whereas
                // activateAccount and resendConfirmation use getError and an ErrorModel;
                // Resource.error accepts either form.
                mutableLiveData.setValue(Resource.Companion.error<String>(error, null))
            }
        )
        // The request is only queued here; the returned LiveData has no value until one of the
        // listeners above fires.
        WebServicesCall.makeRequest(context, customStringRequest)
        return mutableLiveData
    }

    /**
     * The id and token go in the query string while the copied ResetPassword is sent as the
     * request body; the declared result types are nullable but only non-null Resources are ever
     * set.
     */
    fun resetPassword(context: Context, resetPassword: ResetPassword): LiveData<Resource<String?>?> {
        val mutableLiveData = MutableLiveData<Resource<String?>?>()
        val customStringRequest: CustomStringRequest = CustomStringRequest.newInstance(
            Request.Method.PUT,
            "https://api.example/aaa/reset_password?id=" + resetPassword.id + "&token=" + resetPassword.token,
            // body keeps the first two fields, clears the third and blanks the fourth
            resetPassword.copy(resetPassword.component1(), resetPassword.component2(), null, ""),
            null,
            Response.Listener<String> {
                mutableLiveData.setValue(
                    Resource.Companion.success<String>("Success")
                )
            },
            Response.ErrorListener { Error ->
                val error: String = WebServicesCall.jsonError(Error)
                mutableLiveData.setValue(Resource.Companion.error<String>(error, null))
            }
        )
        WebServicesCall.makeRequest(context, customStringRequest)
        return mutableLiveData
    }

    /**
     * Confirms an account with a GET that carries the token in the query; no body or extra headers
     * are passed.
     */
    fun activateAccount(context: Context, token: String): LiveData<Resource<String>> {
        val mutableLiveData = MutableLiveData<Resource<String>>()
        val customStringRequest: CustomStringRequest = CustomStringRequest.newInstance(
            Request.Method.GET,
            "https://api.example/aaa/confirm?token=" + token,
            null,
            null,
            Response.Listener<String> {
                mutableLiveData.setValue(
                    Resource.Companion.success<String>("Success")
                )
            },
            Response.ErrorListener { Error ->
                val error: ErrorModel = WebServicesCall.getError(Error)
                mutableLiveData.setValue(Resource.Companion.error<String>(error, null))
            }
        )
        WebServicesCall.makeRequest(context, customStringRequest)
        return mutableLiveData
    }

    /**
     * Asks the server to send the confirmation mail again; like requestForgot it encodes the email
     * and adds a fixed redirect_url parameter to the query.
     */
    fun resendConfirmation(context: Context, email: String): LiveData<Resource<String>> {
        val mutableLiveData = MutableLiveData<Resource<String>>()
        val customStringRequest: CustomStringRequest = CustomStringRequest.newInstance(
            Request.Method.GET,
            "https://api.example/aaa/resend_confirmation?email=" + Uri.encode(email) + "&redirect_url=https://app.example/login",
            null,
            null,
            Response.Listener<String> {
                mutableLiveData.setValue(
                    Resource.Companion.success<String>("Success")
                )
            },
            Response.ErrorListener { Error ->
                val error: ErrorModel = WebServicesCall.getError(Error)
                mutableLiveData.setValue(Resource.Companion.error<String>(error, null))
            }
        )
        WebServicesCall.makeRequest(context, customStringRequest)
        return mutableLiveData
    }
}
