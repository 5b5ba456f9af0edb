/*
 * Keeps one shared Socket.IO connection behind a lazily created singleton and sends the app's
 * events over it. Callers get the shared object from getInstance, open the socket with
 * connectSocketIO or pass one to setSocket, and then emit. Every emit method returns without
 * sending while no socket is set. The user payloads are read from GlobalStaticData.userParameters,
 * so they reflect that shared state at the moment of the emit.
 */
package com.dallara.hpm.hypertalk_meeting_android.models.socket;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.models.ConnectionModel;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.UserAgent;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketHandler {
    public static String id;
    public static String uri;
    public static String TAG = "SocketHandler";
    /**
     * Shared singleton; after setInstanceNull the next getInstance builds a fresh object that
     * holds no socket.
     */
    public static SocketHandler instance;
    public static Activity activity;
    private Socket mSocket;

    private SocketHandler() {
    }

    public static SocketHandler getInstance() {
        GlobalStaticData.log(TAG, "SocketInstance -> getInstance:" + instance);
        if (instance == null) {
            instance = new SocketHandler();
        }
        return instance;
    }

    public static void setInstanceNull() {
        instance = null;
    }

    public static void setActivity(Activity activity1) {
        activity = activity1;
    }

    public void setSocket(Socket socket) {
        mSocket = socket;
    }

    public String getId() {
        return id;
    }

    public Socket getSocket() {
        return mSocket;
    }

    /**
     * Replaces any socket held before with a new one for the URL and starts connecting; errors
     * thrown while building it are logged and not passed on.
     */
    public void connectSocketIO(String url) {
        IO.Options options = new IO.Options();
        // forceNew makes the client open its own connection instead of reusing one for the same
        // URL; retries start 1000 ms apart, grow to at most 5000 ms and stop after 9999 attempts.
        options.forceNew = true;
        options.reconnection = true;
        options.reconnectionDelay = 1000;
        options.reconnectionDelayMax = 5000;
        options.reconnectionAttempts = 9999;
        try {
            if (instance != null) {
                mSocket = IO.socket(url, options);
                mSocket.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Socket ERROR: " + e.getMessage());
        }
    }

    public void emitMessage(String message) {
        if (mSocket == null) {
            return;
        }
        new Gson().toJson(GlobalStaticData.userParameters);
        if (!mSocket.connected())
            mSocket.connect();
        // Writes the device model and Android release into the shared user parameters before they
        // are serialized, so both the payload and later readers of userParameters carry this
        // user-agent info.
        UserAgent info = new UserAgent();
        info.setDeviceModel(Build.MODEL);
        info.setOS("Android:" + Build.VERSION.RELEASE);

        GlobalStaticData.userParameters.setUserAgentInfo(info);
        JSONObject jsonObject = new JSONObject();

        try {
            // The payload is the Gson form of userParameters plus numberOfAllowedPanelists; if the
            // parse throws, the empty object created above is what gets emitted.
            jsonObject = new JSONObject(new Gson().toJson(GlobalStaticData.userParameters));
            jsonObject.put("numberOfAllowedPanelists", GlobalStaticData.maxActivePresenters);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(message, jsonObject);
        GlobalStaticData.log(TAG, " message: " + message + "; Emited on socket: "
                + new Gson().toJson(GlobalStaticData.userParameters));
    }

    public void emitMessageViewer(String message, String PresenterID) {
        if (mSocket == null) {
            return;
        }
        new Gson().toJson(GlobalStaticData.userParameters);
        if (!mSocket.connected())
            mSocket.connect();
        ConnectionModel connectionModel = new ConnectionModel();
        try {
            connectionModel.setUser(GlobalStaticData.userParameters);
            connectionModel.setPresenterId(PresenterID);
            GlobalStaticData.log(TAG, "UserParId:" + GlobalStaticData.userParameters.getId());
            GlobalStaticData.log(TAG, "PresenterID::" + PresenterID);
            // Unlike emitMessage, this sends a JSON string rather than a JSONObject, with the user
            // and the presenter id wrapped in a ConnectionModel.
            mSocket.emit(message, new Gson().toJson(connectionModel));
            Log.e(TAG, "Emited message on socket viewer:" + new Gson().toJson(connectionModel));
        } catch (Exception e) {
        }
    }

    /**
     * Sends the caller's JSON string unchanged, connecting first if the socket is not connected.
     */
    public void emitMessageWithJson(String message, String json) {
        if (mSocket == null) {
            return;
        }
        if (mSocket.connected())
            mSocket.emit(message, json);
        else {
            mSocket.connect();
            mSocket.emit(message, json);
        }
    }
}
