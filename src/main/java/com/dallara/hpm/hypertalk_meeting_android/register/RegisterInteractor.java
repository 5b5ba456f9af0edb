/*
 * Sends the new-account request. The validated fields become a JSON body with trimmed names and
 * email, the password as typed and a fixed redirect URL. That body is posted to the register
 * endpoint without a bearer token. Success goes straight to the presenter's success message.
 * Errors are turned into a readable message from the response's status field before they reach the
 * presenter.
 */
package com.dallara.hpm.hypertalk_meeting_android.register;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.utilities.DataRetrievalRequest;
import com.dallara.hpm.hypertalk_meeting_android.utilities.VolleyCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInteractor implements InterfaceRegisterInteractor, VolleyCallback {

    private InterfaceRegisterPresenter registerPresenter;

    private String TAG = "RegisterInteractor";

    private String URL_REGISTER = "aaa/register";

    // Redirect URL sent along with the register request
    private String URL_REDIRECT = "https://app.example/login";

    RegisterInteractor(InterfaceRegisterPresenter registerPresenter) {
        this.registerPresenter = registerPresenter;
    }

    @Override
    public void sendRegisterRequest(Context context, String firstName, String lastName, String email, String password) {
        // The body is built once to test for failure and again for sending. It is null only when a
        // JSONException was caught; in that case a toast is shown and the presenter gets no
        // callback.
        if (registerDataJson(firstName, lastName, email, password) != null) {
            String REGISTER_URL = "https://api.example/" + URL_REGISTER;
            // Passes false and a null token, whereas the sign-out call passes true and a Bearer
            // header.
            DataRetrievalRequest.sendPOST(context, registerDataJson(firstName, lastName, email, password), REGISTER_URL, false, null, RegisterInteractor.this);
        } else {
            Toast.makeText(context, "There seems to be a problem sending the register request", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the names and email are trimmed; the password keeps any surrounding spaces. A null
     * argument throws NullPointerException, which the JSONException catch does not handle.
     */
    private JSONObject registerDataJson(String firstName, String lastName, String email, String password) {
        try {
            JSONObject data = new JSONObject();

            data.put("first_name", firstName.trim());
            data.put("last_name", lastName.trim());
            data.put("email", email.trim());
            data.put("password", password);
            data.put("redirect_url", URL_REDIRECT);

            return data;
        } catch (JSONException e) {
            Logger.LogError(TAG, "JSON ERROR: " + e.toString());
            return null;
        }
    }

    /**
     * The response body is ignored; reaching this callback is enough to count as a completed
     * registration.
     */
    @Override
    public void onSuccessPOST(Context context, JSONObject response) {
        registerPresenter.displaySuccessMessage();
    }

    @Override
    public void onSuccessGET(JSONObject response) {

    }

    @Override
    public void onSuccessPUT(JSONObject response) {

    }

    @Override
    public void onSuccessDELETE(JSONObject response) {

    }

    /**
     * Statuses 400, 401, 403, 409 and 500 map to string resources, with 401 and 403 sharing one.
     * For example, a body with status 409 yields the account-exists text. Any other status, or a
     * missing one, keeps the default message.
     */
    @Override
    public void onError(VolleyError error, JSONObject errorJson, Context context) {
        try {
            String errorMessage = "Something went wrong... Quick, set it on fire !!!";
            if (errorJson != null) {
                if (errorJson.has("status")) {
                    // getInt throws JSONException when status is not numeric. The catch only logs,
                    // so the presenter gets no call and the screen receives no result.
                    switch (errorJson.getInt("status")) {
                        case (400):
                            errorMessage = context.getString(R.string.authorization_failed);
                            break;
                        case (401):
                            errorMessage = context.getString(R.string.not_authorized_to_create_resources);
                            break;
                        case (403):
                            errorMessage = context.getString(R.string.not_authorized_to_create_resources);
                            break;
                        case (409):
                            errorMessage = context.getString(R.string.acount_exist_error);
                            break;
                        case (500):
                            errorMessage = context.getString(R.string.internal_server_error);
                            break;
                    }
                }
                // optInt passes the status on, or 0 when it is absent; the presenter does not use
                // this code for display.
                registerPresenter.displayErrorMessage(errorJson.optInt("status", 0), errorMessage);
            } else {
                // With no error body, the code is 0 and the default message is used.
                registerPresenter.displayErrorMessage(0, "Something went wrong... Quick, set it on fire !!!");
            }
        } catch (JSONException e) {
            Logger.LogError(TAG, "onError -> ERROR: " + e.getMessage());
        }
    }

}
