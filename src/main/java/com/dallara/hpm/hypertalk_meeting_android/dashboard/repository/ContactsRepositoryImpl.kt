/*
 * Lists, creates, updates and deletes the signed-in account's contacts over HTTP. Each method
 * returns a LiveData at once and fills it later with a Resource holding either the result or an
 * error. Every call reads the stored account info and access token from shared preferences, builds
 * a URL under the account's identifier, and hands a CustomStringRequest to
 * WebServicesCall.makeRequest. Success listeners parse the body with Gson, and error listeners
 * turn the failure into Resource.error through WebServicesCall.jsonError. When no account info is
 * stored, the method sets a "user_info_null" error and sends no request.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Contacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsResponseDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.DeleteResource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.ErrorModel
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

/**
 * Holds no state: each call makes its own LiveData, so an observer of one call sees only that
 * call's outcome.
 */
class ContactsRepositoryImpl: ContactsRepository {

    override fun getAllContacts(context: Context, sort_field: String?, order: ContactsOrder?): LiveData<Resource<List<ContactsDTO>>> {
        val data: MutableLiveData<Resource<List<ContactsDTO>>> = MutableLiveData()
        // Gson returns null for a null stored string, which the next check catches; this object's
        // identifier scopes every URL below.
        val info = Gson().fromJson(
            SharedPreferencesUtils.getStringValue(context, "account_info"),
            UserInfo::class.java
        )
        // Set synchronously, so an observer attached after the method returns still gets this
        // error, because LiveData replays its latest value.
        if(info==null) data.value = Resource.error("user_info_null", null)
        else{
            val params = HashMap<String, String>()
            // Sort parameters are added only when sort_field has text, and order then defaults to
            // ascending.
            if(!sort_field.isNullOrEmpty()){
                params["sort_field"] = sort_field
                params["sort_order"] = order?.order ?: ContactsOrder.ASC.order
            }
            // For example, sort_field "name" with a null order gives
            // "contacts?sort_field=name&sort_order=" followed by ContactsOrder.ASC.order. The pair
            // order follows HashMap iteration, and with no sort_field the URL ends in a bare "?".
            val url = "https://api.service.example/aaa/accounts/${info.identifier}/contacts?${params.map { "${it.key}=${it.value}" }.joinToString("&") }"
            // The token is read on each call, so a token stored after an earlier call is used on
            // the next one.
            val auth = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
            WebServicesCall.makeRequest(
                context,
                CustomStringRequest.newInstance(
                    Request.Method.GET,
                    url,
                    null,
                    auth,
                    Response.Listener {
                        // Only the items list of the response is emitted; the rest of
                        // ContactsResponseDTO is dropped.
                        val result = Gson().fromJson(it, ContactsResponseDTO::class.java)
                        // Uses setValue rather than postValue, so it depends on the listener
                        // running on the main thread, which is Volley's default delivery.
                        data.value = Resource.success(result.items)
                    },
                    Response.ErrorListener {
                        val error = WebServicesCall.jsonError(it)
                        data.value = Resource.error(error, null)
                    }
                )
            )
        }
        // Returned before the request finishes; observers receive the value when a listener sets
        // it.
        return data
    }

    override fun createNewContact(
        context: Context,
        contact: ContactsDTO
    ): MutableLiveData<Resource<Contacts>> {
        val data: MutableLiveData<Resource<Contacts>> = MutableLiveData()
        val info = Gson().fromJson(
            SharedPreferencesUtils.getStringValue(context, "account_info"),
            UserInfo::class.java
        )
        if(info==null) data.value = Resource.error("user_info_null", null)
        else{
            val url = "https://api.service.example/aaa/accounts/${info.identifier}/contacts"
            val auth = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
            WebServicesCall.makeRequest(
                context,
                CustomStringRequest.newInstance(
                    Request.Method.POST,
                    url,
                    arrayListOf(contact),
                    auth,
                    Response.Listener {
                        val result = Gson().fromJson(it, Contacts::class.java)
                        // Success needs at least one created contact; otherwise the first
                        // duplicate message becomes the error. If both lists are empty, no value
                        // is set.
                        if(result.contacts.size>0) data.value = Resource.success(result)
                        else if(result.duplicates.size>0) data.value = Resource.error(ErrorModel(message = result.duplicates[0]), null)
                    },
                    Response.ErrorListener {
                        val error = WebServicesCall.jsonError(it)
                        data.value = Resource.error(error, null)
                    }
                )
            )
        }
        return data


    }

    override fun updateContact(
        context: Context,
        contact: ContactsDTO
    ): MutableLiveData<Resource<ContactsDTO>> {
        val data: MutableLiveData<Resource<ContactsDTO>> = MutableLiveData()
        val info = Gson().fromJson(
            SharedPreferencesUtils.getStringValue(context, "account_info"),
            UserInfo::class.java
        )
        if(info==null) data.value = Resource.error("user_info_null", null)
        else{
            // The account and the contact identifiers together address one contact; deleteContact
            // uses the same path.
            val url = "https://api.service.example/aaa/accounts/${info.identifier}/contacts/${contact.identifier}"
            val auth = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
            WebServicesCall.makeRequest(
                context,
                CustomStringRequest.newInstance(
                    Request.Method.PUT,
                    url,
                    contact,
                    auth,
                    Response.Listener {
                        val result = Gson().fromJson(it, ContactsDTO::class.java)
                        // Emits the contact as parsed from the response, not the argument that was
                        // passed in.
                        data.value = Resource.success(result)
                    },
                    Response.ErrorListener {
                        val error = WebServicesCall.jsonError(it)
                        data.value = Resource.error(error, null)
                    }
                )
            )
        }
        return data
    }

    override fun deleteContact(
        context: Context,
        contact: ContactsDTO
    ): MutableLiveData<Resource<DeleteResource>> {
        val data: MutableLiveData<Resource<DeleteResource>> = MutableLiveData()
        val info = Gson().fromJson(
            SharedPreferencesUtils.getStringValue(context, "account_info"),
            UserInfo::class.java
        )
        if(info==null) data.value = Resource.error("user_info_null", null)
        else{
            val url = "https://api.service.example/aaa/accounts/${info.identifier}/contacts/${contact.identifier}"
            val auth = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
            WebServicesCall.makeRequest(
                context,
                CustomStringRequest.newInstance(
                    Request.Method.DELETE,
                    url,
                    contact,
                    auth,
                    Response.Listener {
                        val result = Gson().fromJson(it, DeleteResource::class.java)
                        data.value = Resource.success(result)
                    },
                    Response.ErrorListener {
                        val error = WebServicesCall.jsonError(it)
                        data.value = Resource.error(error, null)
                    }
                )
            )
        }
        return data
    }
}
