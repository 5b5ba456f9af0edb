/*
 * Callback the planner presenter uses to make the screen perform sign-out navigation.
 */
package com.dallara.hpm.hypertalk_meeting_android.planner;

public interface InterfacePlanner {

	void logOut();

}
