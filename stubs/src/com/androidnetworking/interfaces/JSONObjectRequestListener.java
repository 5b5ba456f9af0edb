// Stand-in for com.androidnetworking.interfaces.JSONObjectRequestListener of Fast Android Networking, which no
// registry here serves. Called on the main thread by com.androidnetworking.common.ANRequest.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);
    void onError(ANError anError);
}
