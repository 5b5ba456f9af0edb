/*
 * Empty implementation of the questions interactor contract, built by the questions presenter.
 */
package com.dallara.hpm.hypertalk_meeting_android.questions.model;

public class QuestionsFragmentInteractorImpl implements QuestionsFragmentInteractor {

}
