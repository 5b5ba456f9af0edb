/*
 * Performs sign-out. onLogOut posts to the sign-out endpoint with a Bearer header built from the
 * stored access token, and the request utility reports back through the VolleyCallback methods.
 * Both the success path and the error path end in onSuccessPOST. That method wipes the stored
 * tokens and the logged-in flag, then tells the presenter to leave the screen.
 */
package com.dallara.hpm.hypertalk_meeting_android.planner;

import android.content.Context;

import com.android.volley.VolleyError;
import com.dallara.hpm.hypertalk_meeting_android.utilities.DataRetrievalRequest;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;
import com.dallara.hpm.hypertalk_meeting_android.utilities.VolleyCallback;

import org.json.JSONObject;

/**
 * Request callbacks arrive here; sign-out clears the local session whether or not the POST succeeds.
 */
public class PlannerInteractor implements InterfacePlannerInteractor, VolleyCallback {

	private InterfacePlannerPresenter plannerPresenter;

	private String URL_LOGOUT = "aaa/sign_out";

	PlannerInteractor(InterfacePlannerPresenter plannerPresenter) {
		this.plannerPresenter = plannerPresenter;
	}

	@Override
	public void onLogOut(Context context) {
		// The relative path is appended to the fixed API base to form the full sign-out address.
		String LOG_OUT_URL = "https://api.example/" + URL_LOGOUT;
		String Bearer_token = "Bearer " + SharedPreferencesUtils.getStringValue(context, "access_token");
		DataRetrievalRequest.sendPOST(context, null, LOG_OUT_URL, true, Bearer_token, PlannerInteractor.this);
	}


	@Override
	public void onSuccessPOST(Context context, JSONObject response) {
		// The tokens and flag are cleared before the presenter is notified, so preferences already
		// hold the signed-out state when navigation to the welcome screen starts.
		SharedPreferencesUtils.setStringValue(context, "access_token", null);
		SharedPreferencesUtils.setStringValue(context, "token_type", null);
		SharedPreferencesUtils.setStringValue(context, "refresh_token", null);
		SharedPreferencesUtils.setBooleanValue(context, "loged_in", false);
		plannerPresenter.logOut();
	}

	/**
	 * Sign-out only issues a POST, so the GET, PUT and DELETE callbacks have nothing to handle.
	 */
	@Override
	public void onSuccessGET(JSONObject response) {

	}

	@Override
	public void onSuccessPUT(JSONObject response) {

	}

	@Override
	public void onSuccessDELETE(JSONObject response) {

	}


	@Override
	public void onError(VolleyError error, JSONObject errorJson, Context context) {
		// The local session is cleared even when the server call fails, so the user can still leave.
		onSuccessPOST(context, null);
	}
}
