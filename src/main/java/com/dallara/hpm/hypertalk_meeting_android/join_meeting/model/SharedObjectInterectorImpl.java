/*
 * Stores the email, token and parent component in SharedPreferences, passing both the key name and
 * the value through Base64, and reads them back by encoding the same key name and decoding the
 * stored value. Email and token are only staged on an Editor the caller supplies and persist once
 * commitSharedObject runs, while the parent component is written at once with apply.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.model;

import android.content.SharedPreferences;
import android.util.Base64;

public class SharedObjectInterectorImpl implements SharedObjectInterector {
    @Override
    public void saveStateEmail(SharedPreferences.Editor editor,  String email) {
        editor.putString(encrypt("userEmail"), encrypt(email));
    }

    @Override
    public void saveStateToken(SharedPreferences.Editor editor, String token) {
        editor.putString(encrypt("userToken"), encrypt(token));
    }

    @Override
    public void saveParentComponent(SharedPreferences preferences, String parentComponent) {
        // Uses apply, so this write is queued in the background and needs no commitSharedObject
        // call.
        preferences.edit().putString(encrypt("parentComponent"), encrypt(parentComponent)).apply();
    }

    @Override
    public String getStateEmail(SharedPreferences preferences) {
        // The key must be encoded exactly as in saveStateEmail, and a missing entry yields an
        // empty string, not null.
        if(preferences.getString(encrypt("userEmail"), null) == null)
            return "";
        else
            return decrypt(preferences.getString(encrypt("userEmail"), null));
    }

    @Override
    public String getStateToken(SharedPreferences preferences) {
        if(preferences.getString(encrypt("userToken"), null) == null)
            return "";
        else
            return decrypt(preferences.getString(encrypt("userToken"), null));
    }

    @Override
    public String getStateParentComponent(SharedPreferences preferences) {
        if(preferences.getString(encrypt("parentComponent"), null) == null)
            return "hypertalk";
        else
            return decrypt(preferences.getString(encrypt("parentComponent"), null));
    }

    @Override
    public void commitSharedObject(SharedPreferences.Editor editor) {
        editor.commit();
    }

    /**
     * getBytes uses the platform default charset, and a null argument throws NullPointerException,
     * so null values cannot be saved.
     */
    public static String encrypt(String stringToEncrypt) {
        return Base64.encodeToString(stringToEncrypt.getBytes(), Base64.DEFAULT);
    }

    public static String decrypt(String encryptedString) {
        return new String(Base64.decode(encryptedString, Base64.DEFAULT));
    }
}
