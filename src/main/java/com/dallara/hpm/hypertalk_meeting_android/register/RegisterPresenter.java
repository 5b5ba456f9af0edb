/*
 * Drives registration. onRegisterClick checks connectivity, then asks the activity for its fields,
 * which come back through validateInputFields. Validation stops at the first failing rule and
 * shows an alert. Only a fully valid form is handed to the RegisterInteractor built here, whose
 * result returns through displayErrorMessage or displaySuccessMessage and is relayed to the
 * activity.
 */
package com.dallara.hpm.hypertalk_meeting_android.register;

import android.content.Context;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat;

public class RegisterPresenter implements InterfaceRegisterPresenter {

	private Context context;

	private InterfaceRegisterActivity registerActivity;

	private InterfaceRegisterInteractor registerInteractor;

	RegisterPresenter(Context context, InterfaceRegisterActivity activity) {
		this.context = context;
		this.registerActivity = activity;
		this.registerInteractor = new RegisterInteractor(this);
	}

	/**
	 * Without a connection nothing happens: the activity is not asked for fields, so the loading
	 * overlay is not shown.
	 */
	public void onRegisterClick() {
		if (registerActivity.checkInternetConnection()) {
			registerActivity.getInputFields();
		}
	}

	public void onBack() {
		registerActivity.onBack();
	}

	/**
	 * The rules run in order: terms accepted, no field blank after trimming (so spaces alone count
	 * as empty), email format, then password strength and match. For example, password Abc12345
	 * with confirmation Abc12346 gives the match message whether or not the validator accepts the
	 * password. When both are equal but the validator rejects the password, the validation message
	 * shows instead.
	 */
	@Override
	public void validateInputFields(boolean termsChecked, String firstName, String lastName, String email, String password, String confirmPassword) {

		if (!termsChecked) {
			registerActivity.showAlert(context.getString(R.string.error_title), context.getString(R.string.read_terms_and_gdpr));
		} else if (firstName.trim().isEmpty() || lastName.trim().isEmpty() || email.trim().isEmpty() ||
				password.trim().isEmpty() || confirmPassword.trim().isEmpty()) {
			registerActivity.showAlert(context.getString(R.string.error_title), context.getString(R.string.invalid_fields));
		} else if (!InfoFormat.emailValidator(email)) {
			registerActivity.showAlert(context.getString(R.string.error_title), context.getString(R.string.invalid_email_address));
		} else if (!InfoFormat.passwordValidator(password) || !password.equals(confirmPassword)) {
			if (password.equals(confirmPassword)) {
				registerActivity.showAlert(context.getString(R.string.error_title), context.getString(R.string.password_validation_message));
			} else {
				registerActivity.showAlert(context.getString(R.string.error_title), context.getString(R.string.password_match));
			}
		} else {
			registerInteractor.sendRegisterRequest(context, firstName, lastName, email, password);
		}
	}

	@Override
	public void displayErrorMessage(int code, String errorMessage) {
		// The status code is dropped; only the message reaches the screen.
		registerActivity.displayErrorMessage(errorMessage);
	}

	@Override
	public void displaySuccessMessage() {
		registerActivity.displaySuccessMessage();
	}
}
