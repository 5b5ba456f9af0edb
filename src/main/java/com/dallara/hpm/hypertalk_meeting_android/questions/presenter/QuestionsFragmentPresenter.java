/*
 * Contract for setting up and exposing the socket.io client socket for the questions screen.
 */
package com.dallara.hpm.hypertalk_meeting_android.questions.presenter;

import io.socket.client.Socket;

public interface QuestionsFragmentPresenter {

    void socketInit(String url);
    Socket returnSocket();
}
