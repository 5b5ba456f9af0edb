/*
 * Empty contract for the questions fragment's model layer; it declares no operations.
 */
package com.dallara.hpm.hypertalk_meeting_android.questions.model;

public interface QuestionsFragmentInteractor {

}
