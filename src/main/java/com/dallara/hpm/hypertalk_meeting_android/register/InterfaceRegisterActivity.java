/*
 * View contract the register presenter drives: reading fields, connectivity checks, alerts, result
 * dialogs and back navigation.
 */
package com.dallara.hpm.hypertalk_meeting_android.register;

public interface InterfaceRegisterActivity {

	void getInputFields();

	void displayErrorMessage(String errorMessage);

	void displaySuccessMessage();

	void showAlert(String title, String message);

	Boolean checkInternetConnection();

	void onBack();
}
