/*
 * Each sender builds a JsonObjectRequest with the same retry policy and an optional Authorization
 * header, then enqueues it on the shared queue and returns at once. Results arrive later through
 * the Volley listeners. Success goes to the callback method that matches the verb. Any failure
 * goes to onError with the error body parsed by jsonError, and showVolleyErrorLog logs it by type.
 * The DELETE sender tunnels through POST with a "_method" field, and the url-encoded sender
 * replaces the JSON body with a password-grant form.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that send one Volley JSON request and route the outcome to a VolleyCallback. All
 * calls share one RequestQueue.
 */
public class DataRetrievalRequest {
    /**
     * Initial timeout in milliseconds for every request, combined with the library's default retry
     * count and backoff multiplier.
     */
    private static int timeoutPolicy = 5000;

    private static final String AUTH_KEY = "Authorization";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json";

    /**
     * Created lazily on the first request and kept for the life of the process.
     */
    private static RequestQueue sharedQueue;

    /**
     * synchronized so that concurrent first calls create only one queue; the application context
     * keeps the queue from holding on to the caller's activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    /*
      DATA POST
     */
    public static void sendPOST(final Context context, final JSONObject jsonBody, String url, final Boolean auth, final String token, final VolleyCallback volleyCallback)
    {
        // All calls share one queue, created once from the application context.
        RequestQueue requestQueue = getRequestQueue(context);
        // set retry policy
        RetryPolicy policy = new DefaultRetryPolicy(DataRetrievalRequest.timeoutPolicy, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // prepare the Request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST,url,jsonBody,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Success delivery is skipped when no callback is given, but the
                                // response is still logged.
                                if (volleyCallback != null) {
                                    volleyCallback.onSuccessPOST(context, response);
                                }
                                // Logs the full response body through the app's Logger.
                                Logger.LogError(TAG, "On POST RESPONSE:" + response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                volleyCallback.onError(error, jsonError(error), context);
                                showVolleyErrorLog(error);
                            }
                        }
                )
                {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        // Without auth, no headers are added at all, including Content-Type. The
                        // token is sent exactly as given, so any scheme prefix must already be
                        // part of it.
                        if (auth) {
                            params.put(AUTH_KEY, token);
                            params.put(CONTENT_TYPE, APPLICATION_JSON);
                        }
                        return params;
                    }
                };

        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /*
    DATA POST
     */
    public static void sendUrlEncodedPOST(final Context context, final String username, final String password, String url, final Boolean auth, final String token, final VolleyCallback volleyCallback)
    {
        // Sends a form-encoded password-grant POST, with credentials in the body instead of JSON,
        // and still parses the reply as a JSON object.
        RequestQueue requestQueue = getRequestQueue(context);
        // set retry policy
        RetryPolicy policy = new DefaultRetryPolicy(DataRetrievalRequest.timeoutPolicy, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // prepare the Request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST,url,null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (volleyCallback != null) {
                                    volleyCallback.onSuccessPOST(context, response);
                                }
                                // the password grant response carries tokens, so its body is not logged
                                Logger.LogError(TAG, "On POST RESPONSE received");
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                volleyCallback.onError(error, jsonError(error), context);
                                showVolleyErrorLog(error);
                            }
                        }
                )
                {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        if (auth) {
                            params.put(AUTH_KEY, token);
                        }
                        return params;
                    }

                    // Builds grant_type, username and password fields and encodes them in the
                    // request's params encoding. For example, username "a b" and password "x&y"
                    // give pairs like grant_type=password&username=a+b&password=x%26y&, in HashMap
                    // order and with a trailing '&'.
                    @Override
                    public byte[] getBody() {
                        Map<String, String> params = new HashMap<>();
                        params.put("grant_type", "password");
                        params.put("username",username);
                        params.put("password",password);
                        if (params.size() > 0) {
                            return encodeParameters(params, getParamsEncoding());
                        }
                        return null;
                    }

                    // Overrides the JSON content type so the server reads the body as a form;
                    // Volley still parses the reply with the JSON parser.
                    @Override
                    public String getBodyContentType() {
                        return "application/x-www-form-urlencoded; charset=UTF-8";
                    }
                };

        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /*
      DATA DELETE
     */
    public static void sendDELETE(final Context context, final JSONObject jsonBody, String url, final Boolean auth, final String token, final VolleyCallback volleyCallback)
    {
        // Sends a DELETE as a POST whose JSON body carries an override field; success goes to
        // onSuccessDELETE, which receives no context.
        RequestQueue requestQueue = getRequestQueue(context);
        // set retry policy
        RetryPolicy policy = new DefaultRetryPolicy(DataRetrievalRequest.timeoutPolicy, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // prepare the Request
        try {
            // Adds "_method":"DELETE" to the caller's own JSONObject, so the object passed in
            // keeps this field after the call.
            jsonBody.put("_method", "DELETE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST,url,jsonBody,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (volleyCallback != null) {
                                    volleyCallback.onSuccessDELETE(response);
                                }
                                Logger.LogError(TAG, "On DELETE RESPONSE:" + response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                volleyCallback.onError(error, jsonError(error), context);
                                showVolleyErrorLog(error);
                            }
                        }
                )
                {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        if (auth) {
                            params.put(AUTH_KEY, token);
                        }
                        return params;
                    }
                };

        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /*
      DATA PUT
     */
    public static void sendPUT(final Context context, final JSONObject jsonBody, String url, final Boolean auth, final String token, final VolleyCallback volleyCallback, int position, long id, boolean isReady)
    {
        // Sends a real PUT with the JSON body; success goes to onSuccessPUT.
        RequestQueue requestQueue = getRequestQueue(context);
        // set retry policy
        RetryPolicy policy = new DefaultRetryPolicy(DataRetrievalRequest.timeoutPolicy, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // prepare the Request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.PUT,url,jsonBody,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (volleyCallback != null) {
                                    volleyCallback.onSuccessPUT(response);
                                }
                                Logger.LogError(TAG, "ON PUT RESPONSE:" + response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                volleyCallback.onError(error, jsonError(error), context);
                                showVolleyErrorLog(error);
                            }
                        }
                )
                {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        if (auth) {
                            params.put(AUTH_KEY, token);
                        }
                        return params;
                    }
                };

        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /*
      DATA GET
     */
    public static void sendGET(final Context context, final JSONObject jsonBody, String url, final Boolean auth, final String token, final VolleyCallback volleyCallback)
    {
        // Sends a GET built with the given JSON body; success goes to onSuccessGET.
        RequestQueue requestQueue = getRequestQueue(context);

        // set retry policy
        RetryPolicy policy = new DefaultRetryPolicy(DataRetrievalRequest.timeoutPolicy, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // prepare the Request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET,url,jsonBody,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (volleyCallback != null) {
                                    volleyCallback.onSuccessGET(response);
                                }
                                Logger.LogError(TAG, "On GET RESPONSE:" + response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                volleyCallback.onError(error, jsonError(error), context);
                                showVolleyErrorLog(error);
                            }
                        }
                )
                {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        if (auth) {
                            params.put(AUTH_KEY, token);
                        }
                        return params;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return super.getParams();
                    }
                };

        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Used only for logging, and picks the first matching type. A NoConnectionError is a subclass
     * of NetworkError, so it lands in the network branch.
     */
    private static void showVolleyErrorLog(VolleyError error) {
        if (error instanceof TimeoutError) {
            Log.e(TAG, "Error Timeout: " + error.getMessage());
        } else if (error instanceof NetworkError) {
            Log.e(TAG, "Error Network: " + error.getMessage());
        }else if (error instanceof ServerError) {
            Log.e(TAG, "Error ServerError: " + error.getMessage());
        } else if (error instanceof ParseError) {
            Log.e(TAG, "Error ParseError: " + error.getMessage());
        } else if (error instanceof AuthFailureError) {
            Log.e(TAG, "Error AuthFailureError: " + error.getMessage());
        } else {
            Log.e(TAG, "Error VolleyError: " + error.getMessage());
        }
    }

    /**
     * Decodes the error body with the charset named in the response headers, or Volley's default
     * when none is named, and parses it as a JSON object. When the error has no network response,
     * or the body is not a JSON object (for example "Not found"), the exception is caught and null
     * is returned.
     */
    private static JSONObject jsonError(VolleyError error) {

        JSONObject obj = null;
        NetworkResponse networkResponse = error.networkResponse;
        String dataTheErrorBody="";
        try {
            dataTheErrorBody = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            obj = new JSONObject(dataTheErrorBody);
        } catch (Exception e) {
            Logger.LogError(TAG, "Parsing Error" + e.getMessage());
        }

        return obj;
    }

    /**
     * Writes each entry as key=value followed by '&', with both sides URL-encoded, so the result
     * always ends in '&' when the map is not empty. An unsupported encoding name is rethrown as an
     * unchecked RuntimeException.
     */
    private static byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

}
