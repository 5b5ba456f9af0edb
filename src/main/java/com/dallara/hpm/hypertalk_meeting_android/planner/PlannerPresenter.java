/*
 * Mediates planner sign-out. onLogOut starts the request through a PlannerInteractor that this
 * presenter creates, passing the stored context. logOut relays the interactor's completion back to
 * the activity.
 */
package com.dallara.hpm.hypertalk_meeting_android.planner;

import android.content.Context;

public class PlannerPresenter implements  InterfacePlannerPresenter{

	private InterfacePlanner plannerActivity;

	private InterfacePlannerInteractor plannerInteractor;

	private Context context;

	PlannerPresenter(InterfacePlanner plannerActivity, Context context) {
		this.plannerActivity = plannerActivity;
		this.plannerInteractor = new PlannerInteractor(this);
		this.context = context;
	}

	public void onLogOut() {
		plannerInteractor.onLogOut(context);
	}

	@Override
	public void logOut() {
		plannerActivity.logOut();
	}
}
