/*
 * Hosts the planner screen. It builds a PlannerPresenter with the application context and binds it
 * into the data-bound layout, so the view can call into it. When the presenter reports sign-out,
 * the activity opens the welcome screen and finishes itself.
 */
package com.dallara.hpm.hypertalk_meeting_android.planner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityPlannerBinding;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;

public class PlannerActivity extends AppCompatActivity  implements InterfacePlanner {

	PlannerPresenter plannerPresenter;
	ActivityPlannerBinding binder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_planner);

		plannerPresenter = new PlannerPresenter(this,getApplicationContext());
		binder = DataBindingUtil.setContentView(this, R.layout.activity_planner);
		binder.setPresenter(plannerPresenter);
	}
	@Override
	public void logOut() {
		Intent goToWelcomeScreen = new Intent(this, WelcomeActivity.class);
		startActivity(goToWelcomeScreen);
		// Finishing takes the planner off the back stack, so Back from the welcome screen does not
		// return here.
		finish();
	}
}
