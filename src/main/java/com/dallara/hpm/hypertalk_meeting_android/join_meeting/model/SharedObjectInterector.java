package com.dallara.hpm.hypertalk_meeting_android.join_meeting.model;

import android.content.SharedPreferences;

public interface SharedObjectInterector {
    // THIS METHOD SHOULD SAVE THE USER EMAIL
    void saveStateEmail(SharedPreferences.Editor editor, String email);

    // THIS METHOD SHOULD SAVE THE USER TOKEN
    void saveStateToken(SharedPreferences.Editor editor, String token);

    // THIS METHOD SHOULD SAVE THE PARENT COMPONENT
    void saveParentComponent(SharedPreferences preferences, String parentComponent);

    // THIS METHOD SHOULD GET THE USER EMAIL AND SHOULD RETURN EMPTY STRING IN CASE THAT IT IS NULL
    String getStateEmail(SharedPreferences preferences);

    // THIS METHOD SHOULD GET THE USER TOKEN AND SHOULD RETURN EMPTY STRING IN CASE THAT IT IS NULL
    String getStateToken(SharedPreferences preferences);

    // THIS METHOD SHOULD GET THE PARENT COMPONENT AND SHOULD RETURN "hypertalk" STRING IN CASE THAT IT IS NULL
    String getStateParentComponent(SharedPreferences preferences);

    // THIS METHOD SHOULD COMMIT THE SHARED OBJECT
    void commitSharedObject(SharedPreferences.Editor editor);
}
