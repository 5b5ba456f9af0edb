/*
 * Presenter for the questions fragment that forwards all socket work to a
 * SocketMessagesInteractorImpl from the video model package. socketInit passes its string argument
 * through unchanged. returnSocket hands back whatever Socket that interactor holds when it is
 * asked. The fragment and the questions interactor are kept as fields, but neither method here
 * calls them.
 */
package com.dallara.hpm.hypertalk_meeting_android.questions.presenter;

import com.dallara.hpm.hypertalk_meeting_android.questions.model.QuestionsFragmentInteractor;
import com.dallara.hpm.hypertalk_meeting_android.questions.model.QuestionsFragmentInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractorImpl;

import io.socket.client.Socket;

public class QuestionsFragmentPresenterImpl implements QuestionsFragmentPresenter {

    private QuestionsFragment questionsFragment;
    private QuestionsFragmentInteractor questionsFragmentInteractor;
    private SocketMessagesInteractor socketMessagesInteractor;

    public QuestionsFragmentPresenterImpl(QuestionsFragment questionsFragment) {
        this.questionsFragment = questionsFragment;
        this.questionsFragmentInteractor = new QuestionsFragmentInteractorImpl();
        // Each presenter builds its own socket interactor, so two presenters never share an
        // interactor instance.
        this.socketMessagesInteractor = new SocketMessagesInteractorImpl();
    }

    @Override
    public Socket returnSocket() {
        return socketMessagesInteractor.socketReturn();
    }

    @Override
    public void socketInit(String socketRoom) {
        socketMessagesInteractor.socketInit(socketRoom);
    }
}
