/*
 * Presenter contract: it validates the register form and receives the interactor's success or
 * failure, with an error status code.
 */
package com.dallara.hpm.hypertalk_meeting_android.register;

public interface InterfaceRegisterPresenter {


    void validateInputFields(boolean termsIsChecked, String firstName, String lastName, String email, String password, String confirmPassword);

    void displayErrorMessage(int code, String message);

    void displaySuccessMessage();
}
