/*
 * Callback the interactor uses to report that the local session has been cleared.
 */
package com.dallara.hpm.hypertalk_meeting_android.planner;

public interface InterfacePlannerPresenter {

	void logOut();

}
