/*
 * Contract for starting the sign-out request, given an Android context for preferences and
 * networking.
 */
package com.dallara.hpm.hypertalk_meeting_android.planner;

import android.content.Context;

public interface InterfacePlannerInteractor {

	void onLogOut(Context context);

}
