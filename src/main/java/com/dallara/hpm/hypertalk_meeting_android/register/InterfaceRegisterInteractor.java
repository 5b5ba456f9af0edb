/*
 * Contract for sending a new-account request with form values that have already been validated.
 */
package com.dallara.hpm.hypertalk_meeting_android.register;

import android.content.Context;

public interface InterfaceRegisterInteractor {

	void sendRegisterRequest(Context context, String firstName, String lastName, String email, String password);
}
