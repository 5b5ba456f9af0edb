package com.dallara.hpm.hypertalk_meeting_android.utilities;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null from the start; switchMap returns it when no request is wanted.
 */
public final class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        super(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
