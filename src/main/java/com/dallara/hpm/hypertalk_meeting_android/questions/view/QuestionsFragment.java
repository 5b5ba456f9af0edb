/*
 * Displays the questions of a live session and keeps them in step with a socket connection.
 * onCreateView registers socket listeners that parse JSON question payloads into QuestionModel
 * objects and keep them in three lists: every question, the current user's own questions, and a
 * filtered copy for display. The role read from GlobalStaticData.userParameters sets the mode: a
 * moderator gets a filter bar and can accept, decline or set the status of questions, while other
 * users switch between a "my" view and an "all" view and can like questions.
 * GlobalStaticData.twoOptions records which list is on screen, and every adapter callback reads a
 * position against that list. The listeners added in onCreateView are removed in onDestroyView
 * using the same field instances.
 */
package com.dallara.hpm.hypertalk_meeting_android.questions.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.QuestionsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.Animations;
import com.dallara.hpm.hypertalk_meeting_android.models.FilterModel;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.QuestionModel;
import com.dallara.hpm.hypertalk_meeting_android.models.UserModel;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.questions.presenter.QuestionsFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.questions.presenter.QuestionsFragmentPresenterImpl;

import io.socket.emitter.Emitter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the QuestionsAdapter callback target, so like, accept, decline, status change and
 * show-answer actions arrive here as positions in whichever list was last given to the adapter.
 */
public class QuestionsFragment extends Fragment implements QuestionsAdapter.RecycleInterfaceListner {

    //TextView that identifies that user has a new question
    TextView badgeNumber;
    /**
     * all_question_layout_relative is the list area; it is hidden while the add-question frame is
     * open and made visible again by every close path.
     */
    RelativeLayout question_layout_relative, all_question_layout_relative;
    //TextViews for my questions and all questions
    TextView myQuestions, allQuestions;
    //RelativeLayout for sorting questions
    RelativeLayout sorting_layout;
    /**
     * question_relativ is shown only to non-moderators and sorting_layout only to moderators;
     * onCreateView swaps them by role.
     */
    RelativeLayout question_relativ;
    //Layout for adding a question and the layout that closes it
    RelativeLayout add_question_layout, close_add_question_button;
    //The button that closes the add question layout
    ImageButton close_add_question_button_ib;
    //Frame that holds the add question layout
    FrameLayout add_question_layout_frame;
    /**
     * Tapping send_question reads add_question_bar and emits its text as an "addQuestion" socket
     * event.
     */
    TextView send_question;
    EditText add_question_bar;
    /**
     * Made visible by setupRecylerView whenever the list it receives is empty, and hidden
     * otherwise.
     */
    TextView noPresentersMessage;
    private final String TAG = "QuestionsFragment";
    Animations animation;
    /**
     * Static, so one map is shared by every instance of this fragment; both list handlers replace
     * it with a new empty map on each payload.
     */
    public static HashMap<String,Integer> likeCounterMap;
    private ArrayList<QuestionModel> questionsList;
    /**
     * myQuestionsList holds questions sent by the current user and is displayed when twoOptions is
     * "my".
     */
    List<QuestionModel> myQuestionsList;
    /**
     * allQuestionsList holds every question from the last list payload plus those added by later
     * events; the filters always start from it.
     */
    List<QuestionModel> allQuestionsList;
    /**
     * sortedList is the list shown in the "all" view and to moderators. It is usually rebuilt with
     * addAll from allQuestionsList, which copies references, so the two lists share the same
     * QuestionModel objects and a change made through one shows in the other.
     */
    List<QuestionModel> sortedList;
    /**
     * Set in onCreate by casting the host activity, so the activity must implement
     * OnFragmentInteractionListener or that cast throws ClassCastException.
     */
    private OnFragmentInteractionListener questionToActivityInterface;
    private QuestionsFragmentPresenter questionsFragmentPresenter;
    private QuestionsAdapter questionsAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Passed to the presenter's socketInit in onCreateView, so setApplication has to run before
     * the view is created for the value to take effect.
     */
    private String application;
    /**
     * Counts accepted-question events since the last reset and is pushed to the activity as the
     * badge number; questionButtonClicked and setCountToZero reset it to 0.
     */
    int notificationIndex = 0;
    /**
     * Kept as a field so the Done button handler inside the dialog can dismiss the dialog that
     * holds it.
     */
    private androidx.appcompat.app.AlertDialog filterAlertDialog;
    private RecyclerView mRecyclerView = null;
    /**
     * Outlives each filter dialog, so the switch states chosen last time are restored the next
     * time the dialog opens.
     */
    FilterModel filter = new FilterModel();

    //Initialize some variables
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created before any view exists so that socket handlers which append to
        // them never meet a null list.
        myQuestionsList = new ArrayList<>();
        allQuestionsList = new ArrayList<>();
        sortedList = new ArrayList<>();
        // getActivity() is already set when onCreate runs, so the host is cast here once and
        // reused by every close path.
        questionToActivityInterface = (OnFragmentInteractionListener) getActivity();

    }

    // Registers all the socket listeners in order to always get any new updates from the server

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        View parentLayout = getLayoutInflater().inflate(R.layout.add_question_layout, null);
        // The presenter is built around this fragment, and socketInit must run before
        // returnSocket() is used for the registrations that follow.
        questionsFragmentPresenter=new QuestionsFragmentPresenterImpl(  this);
        animation = new Animations();

        questionsFragmentPresenter.socketInit(application);
        // Each listener added here is removed in onDestroyView through the same field. The
        // Ui-suffixed wrappers move their handler onto the main thread, while
        // onViewerQuestionList, onQuestionList and onNewQuestion handle threading themselves.
        questionsFragmentPresenter.returnSocket().on("viewer-question-list", onViewerQuestionList);
        questionsFragmentPresenter.returnSocket().on("question-list-iOS", onQuestionList);
        questionsFragmentPresenter.returnSocket().on("question-replied-iOS", onNewAnswerUi);
        questionsFragmentPresenter.returnSocket().on("new-question-iOS", onNewQuestion);
        questionsFragmentPresenter.returnSocket().on("new-question-accepted", onNewQuestionAcceptedUi);
        questionsFragmentPresenter.returnSocket().on("question-ongoing", onNewQuestionOngoingUi);
        questionsFragmentPresenter.returnSocket().on("question-answered", onNewQuestionAnsweredUi);
        questionsFragmentPresenter.returnSocket().on("question-declined", onNewQuestionDeclinedUi);
        questionsFragmentPresenter.returnSocket().on("like-for-question", onLikeForQuestionUi);

        mRecyclerView = view.findViewById(R.id.recycler_view_questions);
        badgeNumber = view.findViewById(R.id.badge_notification_question);
        question_layout_relative = view.findViewById(R.id.question_layout_relative);
        myQuestions = view.findViewById(R.id.my_questions);
        allQuestions = view.findViewById(R.id.all_questions);
        all_question_layout_relative = view.findViewById(R.id.full_question_layout_relative);
        sorting_layout = view.findViewById(R.id.sorting_layout);
        question_relativ = view.findViewById(R.id.question_relativ);
        close_add_question_button = view.findViewById(R.id.close_add_question_button);
        close_add_question_button_ib = view.findViewById(R.id.close_add_question_button_ib);
        add_question_layout = view.findViewById(R.id.add_question_layout);
        add_question_layout_frame = view.findViewById(R.id.add_question_layout_frame);
        send_question = view.findViewById(R.id.send_question);
        add_question_bar = view.findViewById(R.id.add_question_bar);
        noPresentersMessage = view.findViewById(R.id.no_presenters_message);

        // A role of "moderator" shows the filter bar and hides question_relativ, and any other
        // role gets the reverse; a null role would throw here, before any listener is set.
        if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
            sorting_layout.setVisibility(View.VISIBLE);
            question_relativ.setVisibility(View.GONE);
        } else {
            sorting_layout.setVisibility(View.GONE);
            question_relativ.setVisibility(View.VISIBLE);
        }

        // When the user presses send, the question written in add_question_bar is emitted through the socket to the server

        send_question.setOnClickListener(view1 -> {
            try {
                // Focus is moved into the field and the keyboard hidden before the text is read,
                // so the send leaves the keyboard closed.
                add_question_bar.requestFocus();
                hideKeyboard();
                String questionText = add_question_bar.getText().toString();
                // Payload keys are userId (set to the user's email), questionText and sessionId,
                // serialised with toString before emitting.
                JSONObject newQuestion = new JSONObject();
                newQuestion.put("userId", GlobalStaticData.userParameters.getEmail());
                newQuestion.put("questionText", questionText);
                newQuestion.put("sessionId", GlobalStaticData.userParameters.getSessionId());
                // Empty or whitespace-only text only sets an error on the field and sends nothing;
                // for example "   " trims to length 0 and is rejected.
                if ( questionText.equals("") || questionText == null || questionText.trim().length() == 0  ) {
                    add_question_bar.setError("Please write a question first!");
                }else{
                    // Non-moderator path: after sending, the view switches to "my" with the same
                    // tab styling the myQuestions click applies, so the user sees their own
                    // pending question.
                    if (!GlobalStaticData.userParameters.getRole().equals("moderator")) {

                        SocketHandler.getInstance().getSocket().emit("addQuestion", newQuestion.toString());

                        GlobalStaticData.twoOptions = "my";
                        myQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_left_grey));
                        allQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_right_dark));
                        myQuestions.setTextColor(Color.parseColor("#333333"));
                        allQuestions.setTextColor(Color.parseColor("#E5E5E5"));
                        //When user clicks send button towards her question it will close the add question layout
                        questionToActivityInterface.closeAddQuestionTab();
                        all_question_layout_relative.setVisibility(View.VISIBLE);
                        add_question_layout_frame.setVisibility(View.GONE);

                        YoYo.with(Techniques.BounceInRight)
                                .duration(1000)
                                .playOn(mRecyclerView);
                        // Non-moderator questions need approval, so the toast tells the user the
                        // question is waiting rather than published.
                        Toast toast = Toast.makeText(getActivity(), "Your question has been sent and is waiting for approval.", Toast.LENGTH_LONG);
                        toast.show();
                        // Both lists are cleared before "getViewerQuestions" is requested, because
                        // onViewerQuestionList appends to them instead of replacing them; without
                        // the clear every question would appear twice. The empty list is shown
                        // until the reply arrives.
                        myQuestionsList.clear();
                        allQuestionsList.clear();
                        SocketHandler.getInstance().emitMessage("getViewerQuestions");
                        setupRecylerView(myQuestionsList);
                    } else {
                        // Moderator path: the tabs are left alone and "getQuestions" is requested;
                        // onQuestionList rebuilds allQuestionsList and sortedList from scratch, so
                        // nothing is cleared here.
                        SocketHandler.getInstance().getSocket().emit("addQuestion", newQuestion.toString());
                        //When user clicks send button towards her question it will close the add question layout
                        questionToActivityInterface.closeAddQuestionTab();
                        all_question_layout_relative.setVisibility(View.VISIBLE);
                        add_question_layout_frame.setVisibility(View.GONE);
                        SocketHandler.getInstance().emitMessage("getQuestions");

                    }
                }


            } catch (Exception e) {

            }
        });

        // The image button and the surrounding layout (below) close the add-question frame the
        // same way: keyboard hidden, activity told, list area shown, text and hint reset, and the
        // list rebuilt for the role.
        close_add_question_button_ib.setOnClickListener(view1 -> {
            hideKeyboard();
            questionToActivityInterface.closeAddQuestionTab();
            all_question_layout_relative.setVisibility(View.VISIBLE);
            add_question_layout_frame.setVisibility(View.GONE);
            add_question_bar.setText("");
            add_question_bar.setHint("Please enter a question here ...");
            // Moderators go back to sortedList, which still holds the last filter result; other
            // users go back to their own questions.
            if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
                setupRecylerView(sortedList);
            } else {
                setupRecylerView(myQuestionsList);
            }
            GlobalStaticData.log(TAG, "CLOSE THIS WHATEVER");

        });

        // Second close target with the same effect as the image button above, so a tap anywhere on
        // the close area works.
        close_add_question_button.setOnClickListener(view1 -> {

            hideKeyboard();
            questionToActivityInterface.closeAddQuestionTab();
            all_question_layout_relative.setVisibility(View.VISIBLE);
            add_question_layout_frame.setVisibility(View.GONE);
            add_question_bar.setText("");
            add_question_bar.setHint("Please enter a question here ...");
            if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
                setupRecylerView(sortedList);
            } else {
                setupRecylerView(myQuestionsList);
            }
                        GlobalStaticData.log(TAG, "CLOSE THIS WHATEVER");
        });

        myQuestions.setOnClickListener(view12 -> {

            // Selecting "my" restyles the two tabs as a pair (grey selected, dark unselected) and
            // shows myQuestionsList.
            GlobalStaticData.twoOptions = "my";
            myQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_left_grey));
            allQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_right_dark));
            myQuestions.setTextColor(Color.parseColor("#333333"));
            allQuestions.setTextColor(Color.parseColor("#E5E5E5"));

            YoYo.with(Techniques.BounceInRight)
                    .duration(1000)
                    .playOn(mRecyclerView);

            setupRecylerView(myQuestionsList);

        });


        // The filter dialog is only built while the fragment is attached, since the builder needs
        // a Context.
        sorting_layout.setOnClickListener(view13 -> {

            if (getContext() != null) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setCancelable(true);
                // The dialog layout is inflated fresh on each open, and each switch is seeded from
                // filter before its listener is attached, so the seeding fires no callbacks.
                View alertView = getLayoutInflater().inflate(R.layout.filter_alert_layout, null);
                Button doneBt = alertView.findViewById(R.id.done_bt);

                Switch acceptedSwitch = alertView.findViewById(R.id.accepted_sw);
                if (filter.isAccepted()) {
                    acceptedSwitch.setChecked(true);
                }
                Switch pendingSwitch = alertView.findViewById(R.id.pending_sw);
                if (filter.isPending()) {
                    pendingSwitch.setChecked(true);
                }
                Switch declineSwitch = alertView.findViewById(R.id.decline_sw);
                if (filter.isDeclined()) {
                    declineSwitch.setChecked(true);
                }
                Switch notAnsweredSwitch = alertView.findViewById(R.id.not_answered_sw);
                if (filter.isNotAnswered()) {
                    notAnsweredSwitch.setChecked(true);
                }
                Switch ongoingSwitch = alertView.findViewById(R.id.ongoing_sw);
                if (filter.isOngoing()) {
                    ongoingSwitch.setChecked(true);
                }

                Switch answeredSwitch = alertView.findViewById(R.id.answered_sw);
                if (filter.isAnswered()) {
                    answeredSwitch.setChecked(true);
                }

                builder.setView(alertView);
                filterAlertDialog = builder.create();
                filterAlertDialog.show();


                // Each switch writes straight into filter, so a toggle is kept even if the dialog
                // is cancelled; only Done applies the filter to the list.
                acceptedSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        Logger.LogError("QuestionsFragment", "check");
                        filter.setAccepted(true);
                    } else {
                        Logger.LogError("QuestionsFragment", "not check");
                        filter.setAccepted(false);
                    }
                });

                pendingSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        Logger.LogError("QuestionsFragment", "check");
                        filter.setPending(true);
                    } else {
                        Logger.LogError("QuestionsFragment", "not check");
                        filter.setPending(false);
                    }
                });

                declineSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        Logger.LogError("QuestionsFragment", "check");
                        filter.setDeclined(true);
                    } else {
                        Logger.LogError("QuestionsFragment", "not check");
                        filter.setDeclined(false);
                    }
                });

                notAnsweredSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        Logger.LogError("QuestionsFragment", "check");
                        filter.setNotAnswered(true);
                    } else {
                        Logger.LogError("QuestionsFragment", "not check");
                        filter.setNotAnswered(false);
                    }
                });

                ongoingSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        Logger.LogError("QuestionsFragment", "check");
                        filter.setOngoing(true);
                    } else {
                        Logger.LogError("QuestionsFragment", "not check");
                        filter.setOngoing(false);
                    }
                });

                answeredSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        Logger.LogError("QuestionsFragment", "check");
                        filter.setAnswered(true);
                    } else {
                        Logger.LogError("QuestionsFragment", "not check");
                        filter.setAnswered(false);
                    }
                });

                // Done runs a two-stage filter. Stage one keeps the questions whose accepted code
                // matches any checked acceptance switch, or keeps every question if none is
                // checked. Stage two narrows that result to the checked statuses. Example with
                // "accepted" and "answered" on: accepted=1 and "answered" stays, accepted=1 and
                // "ongoing" is dropped in stage two, and accepted=0 is dropped in stage one.
                doneBt.setOnClickListener(view1 -> {
                    // A fresh list is needed because filterByAcceptance only appends to
                    // sortedList.
                    sortedList = new ArrayList<>();
                    if (filter.isAccepted() || filter.isPending() || filter.isDeclined()) {
                        filterByAcceptance(filter);
                    } else {
                        sortedList.addAll(allQuestionsList);
                    }

                    // With no status switch checked, stage two is skipped and the stage-one result
                    // is shown unchanged.
                    if (filter.isNotAnswered() || filter.isOngoing() || filter.isAnswered()) {
                        filterByStatus(filter);
                    }

                    Logger.LogError("QuestionsFragment", "Sorted List:" + sortedList);
                    // The sorted variant leaves sorting_layout and the empty message as they are,
                    // so the filter bar stays reachable even when the filter empties the list.
                    setupRecylerViewSorted(sortedList);
                    filterAlertDialog.dismiss();

                });
            }
        });

        allQuestions.setOnClickListener(view14 -> {
            // Selecting "all" rebuilds sortedList as a full copy of allQuestionsList, so any
            // earlier filter result is dropped from this view.
            GlobalStaticData.twoOptions = "all";
            myQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_left_dark));
            allQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_right_grey));
            myQuestions.setTextColor(Color.parseColor("#E5E5E5"));
            allQuestions.setTextColor(Color.parseColor("#333333"));

            YoYo.with(Techniques.BounceInLeft)
                    .duration(1000)
                    .playOn(mRecyclerView);
            sortedList = new ArrayList<>();
            sortedList.addAll(allQuestionsList);
            setupRecylerView(sortedList);
        });
        return view;


    }

    /**
     * Builds a new list from sortedList that keeps each item whose status string matches a checked
     * switch, then replaces sortedList with it. The three status strings differ, so an item is
     * added at most once, and the input order is kept.
     */
    private void filterByStatus(FilterModel filter) {
        List<QuestionModel> filterByStatusList = new ArrayList<>();
        for (int i = 0; i < sortedList.size(); i++) {

            if (filter.isNotAnswered() && sortedList.get(i).getStatus().equals("waitingforanswer")) {
                filterByStatusList.add(sortedList.get(i));
            }
            if (filter.isOngoing() && sortedList.get(i).getStatus().equals("ongoing")) {
                filterByStatusList.add(sortedList.get(i));
            }
            if (filter.isAnswered() && sortedList.get(i).getStatus().equals("answered")) {
                filterByStatusList.add(sortedList.get(i));
            }
        }
        sortedList = new ArrayList<>();
        sortedList.addAll(filterByStatusList);
    }

    /**
     * Appends to sortedList rather than replacing it, so the caller must reset sortedList first.
     * Acceptance codes follow the rest of this class: 1 is accepted, 0 is pending, 2 is declined.
     * An item has one code, so it matches at most once.
     */
    private void filterByAcceptance(FilterModel filter) {
        for (int x = 0; x < allQuestionsList.size(); x++) {

            if (filter.isAccepted() && allQuestionsList.get(x).getAccepted() == 1) {
                sortedList.add(allQuestionsList.get(x));
            }
            if (filter.isPending() && allQuestionsList.get(x).getAccepted() == 0) {
                sortedList.add(allQuestionsList.get(x));
            }
            if (filter.isDeclined() && allQuestionsList.get(x).getAccepted() == 2) {
                sortedList.add(allQuestionsList.get(x));
            }

        }
    }

    /**
     * Stores the value that onCreateView passes to socketInit; it must be set before the view is
     * created.
     */
    public void setApplication(String application) {
        this.application = application;
    }

    @Override
    public void onDestroyView() {
        // Removes exactly the nine listeners registered in onCreateView, using the same instances,
        // before the view is torn down; the handlers that touch views would otherwise keep running
        // against a dead view.
        questionsFragmentPresenter.returnSocket().off("viewer-question-list", onViewerQuestionList);
        questionsFragmentPresenter.returnSocket().off("question-list-iOS", onQuestionList);
        questionsFragmentPresenter.returnSocket().off("question-replied-iOS", onNewAnswerUi);
        questionsFragmentPresenter.returnSocket().off("new-question-iOS", onNewQuestion);
        questionsFragmentPresenter.returnSocket().off("new-question-accepted", onNewQuestionAcceptedUi);
        questionsFragmentPresenter.returnSocket().off("question-ongoing", onNewQuestionOngoingUi);
        questionsFragmentPresenter.returnSocket().off("question-answered", onNewQuestionAnsweredUi);
        questionsFragmentPresenter.returnSocket().off("question-declined", onNewQuestionDeclinedUi);
        questionsFragmentPresenter.returnSocket().off("like-for-question", onLikeForQuestionUi);
        super.onDestroyView();
    }

    /**
     * Contract the host activity must meet; the cast in onCreate depends on it.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Receives notificationIndex each time an accepted-question event arrives, so the activity
         * can show it as a badge.
         */
        void setBadgeNumberQuestion(int number);


        void questionButtonClick();

        /**
         * Called by every path that closes the add-question frame, so the activity can update its
         * own add-question control.
         */
        void closeAddQuestionTab();

    }


    /**
     * Resets the badge counter, switches to the "all" tab styling, sets
     * GlobalStaticData.currentTab to "Questions", twoOptions to "all" and questionTab to false,
     * then redisplays sortedList. Any exception, for example views not yet created, is logged
     * instead of thrown.
     */
    private void questionButtonClicked() {


        try {
            notificationIndex = 0;
            YoYo.with(Techniques.FadeInLeft)
                    .duration(500)
                    .playOn(mRecyclerView);
            hideKeyboard();
            GlobalStaticData.currentTab = "Questions";
            // questionTab decides whether the ongoing and answered handlers refresh rows while in
            // the "all" view.
            GlobalStaticData.questionTab = false;
            GlobalStaticData.twoOptions = "all";
            myQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_left_dark));
            allQuestions.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_corner_question_right_grey));
            myQuestions.setTextColor(Color.parseColor("#E5E5E5"));
            allQuestions.setTextColor(Color.parseColor("#333333"));
            setupRecylerView(sortedList);

        } catch (Exception e) {
            GlobalStaticData.log(TAG, "ERROR ON QUESTION" + e.getMessage());
        }

    }
    /**
     * Handles the moderator's full-list event on the socket thread. It parses the whole array into
     * a fresh allQuestionsList and sortedList and then posts the adapter rebuild to the main
     * thread. Both lists are replaced before parsing, so a JSONException midway leaves them
     * holding only the items parsed so far, logs the error and skips the rebuild.
     */
    private Emitter.Listener onQuestionList = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            try {
                JSONArray questions = new JSONArray(args[0].toString());
                String userId = null;
                likeCounterMap = new HashMap<>();

                allQuestionsList = new ArrayList<>();
                sortedList=new ArrayList<>();

                for (int i = 0; i < questions.length(); i++) {

                    JSONObject jsonObject = questions.getJSONObject(i);
                    // getString throws JSONException when a key is missing, so these reads require
                    // every item to have id, accepted, status, senderEmail, senderName,
                    // questionText and sentDate, even where the value itself is not used.
                    String questionId = jsonObject.getString("id");
                    String status = jsonObject.getString("accepted");
                    userId = jsonObject.getString("status");
                    String senderEmail = jsonObject.getString("senderEmail");
                    String senderName = jsonObject.getString("senderName");
                    String questionText = jsonObject.getString("questionText");
                    String dateStamp = jsonObject.getString("sentDate");


                    JSONArray likes = jsonObject.getJSONArray("likes");
                    QuestionModel questionModel = new QuestionModel();
                    questionModel = questionModel.mapQuestionModel(jsonObject);
                    questionModel.setLike(false);
                    // Accepted code "0" is pending, "1" is accepted, and any other value is
                    // treated as declined and marked with status "declined".
                    if(status.equals("0")){
                        // When the moderator sent the pending question, it is accepted locally
                        // (accepted=1, "waitingforanswer") and an "acceptQuestion" event is
                        // emitted, so it never waits for manual approval.
                        if(GlobalStaticData.userParameters.getRole().equals("moderator") && questionModel.getSenderEmail().equals(GlobalStaticData.userParameters.getEmail())){
                            questionModel.setAccepted(1);
                            questionModel.setStatus("waitingforanswer");
                            SocketHandler.getInstance().getSocket().emit("acceptQuestion", new Gson().toJson(  questionModel));
                        }
                        if(allQuestionsList!=null){
                            allQuestionsList.add(questionModel);
                        }
                    }else if(status.equals("1")){
                        // For accepted questions the like counter becomes the likes array length,
                        // and the liked flag is set if the user's email is in the array. Example:
                        // ["a@x","me@x"] with user me@x gives counter 2 and liked true. With an
                        // empty array the loop does not run and the counter keeps the value from
                        // mapQuestionModel.
                        for (int x = 0; x < likes.length(); x++) {

                            if(likes!=null){
                                questionModel.setLikeCounter(likes.length());
                                if(likes.get(x).equals(GlobalStaticData.userParameters.getEmail())){
                                    questionModel.setLike(true);
                                }
                            }else{
                                questionModel.setLikeCounter(0);
                            }


                        }
                        allQuestionsList.add(questionModel);
                    }else{
                        questionModel.setStatus("declined");
                        allQuestionsList.add( questionModel);
                    }
                }
                // sortedList starts as an unfiltered copy, so any filter chosen earlier is dropped
                // each time a new list arrives.
                sortedList.addAll(allQuestionsList);
                // The RecyclerView may only be changed on the main thread; if the fragment is
                // detached, getActivity() returns null and the call throws into the catch below.
                getActivity().runOnUiThread(() -> {

                    setupRecylerView(sortedList);
                });


            } catch (Exception e) {
                Logger.LogError("QuestionsFragment","ERROR onQuestionList" );
            }
        }
    };

    /**
     * Handles the viewer list on a new background thread. Items are parsed into local lists, and
     * only the main-thread step touches the fields, so no view or shared list is changed off the
     * main thread. Those fields are appended to rather than replaced, which is why the send path
     * clears them before requesting this list.
     */
    private Emitter.Listener onViewerQuestionList = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            new Thread(() -> {

                try {

                    JSONArray questions = new JSONArray(args[0].toString());
                    String userId = null;
                    String answer = null;
                    likeCounterMap = new HashMap<>();
                    List<QuestionModel> parsedAll = new ArrayList<>();
                    List<QuestionModel> parsedMine = new ArrayList<>();
                    for (int i = 0; i < questions.length(); i++) {

                        JSONObject jsonObject = questions.getJSONObject(i);
                        String questionId = jsonObject.getString("id");
                        String status = jsonObject.getString("accepted");
                        userId = jsonObject.getString("status");
                        String senderEmail = jsonObject.getString("senderEmail");
                        String senderName = jsonObject.getString("senderName");
                        String questionText = jsonObject.getString("questionText");
                        String dateStamp = jsonObject.getString("sentDate");
                        // The payload key is spelled "answear"; getString throws if it is missing,
                        // which abandons the whole list.
                        answer = jsonObject.getString("answear");

                        JSONArray likes = jsonObject.getJSONArray("likes");
                        QuestionModel questionModel = new QuestionModel();
                        questionModel = questionModel.mapQuestionModel(jsonObject);
                        questionModel.setLike(false);
                        // Only accepted questions ("1") go into the shared list, with likes
                        // counted as in onQuestionList.
                        if (status.equals("1")) {

                            for (int x = 0; x < likes.length(); x++) {

                                if (likes != null) {
                                    questionModel.setLikeCounter(likes.length());
                                    if (likes.get(x).equals(GlobalStaticData.userParameters.getEmail())) {
                                        questionModel.setLike(true);
                                    }
                                } else {
                                    questionModel.setLikeCounter(0);
                                }


                            }
                            parsedAll.add(questionModel);
                        }


                        // Every question the current user sent goes into the "my" list whatever
                        // its acceptance. A declined one ("2") is rebuilt as a plain model with
                        // status "declined"; others keep the mapped model with the counter set to
                        // the likes length. Example: A accepted from someone else, B pending from
                        // me and C declined from me give all=[A] and mine=[B, C as declined].
                        if (senderEmail.equals(GlobalStaticData.userParameters.getEmail())) {
                            if (status.equals("2")) {
                                parsedMine.add(new QuestionModel(senderName, questionText, "declined", dateStamp, questionId, false));
                            } else {
                                questionModel.setLikeCounter(likes.length());
                                parsedMine.add(questionModel);
                            }

                        }
                    }
                    // If the fragment has detached while parsing, the results are dropped instead
                    // of posted.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            allQuestionsList.addAll(parsedAll);
                            myQuestionsList.addAll(parsedMine);
                            sortedList = new ArrayList<>();
                            sortedList.addAll(allQuestionsList);
                            // The list shown follows the current tab, so an incoming refresh does
                            // not switch the user's view.
                            if (GlobalStaticData.twoOptions.equals("my")) {

                                setupRecylerView(myQuestionsList);

                            } else {

                                setupRecylerView(sortedList);
                            }

                        });
                    }

                } catch (JSONException e) {

                }
            }).start();
        }
    };
    /**
     * Runs on the main thread through onNewAnswerUi. It copies the answer text into the entries
     * with the same id in myQuestionsList and allQuestionsList. sortedList shares those objects,
     * so only its position is looked up. When no id matches, the index stays 0 and row 0 is
     * refreshed.
     */
    private Emitter.Listener onNewAnswer = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                JSONObject question = new JSONObject(args[0].toString());
                QuestionModel questionModel = new QuestionModel();
                questionModel = questionModel.mapQuestionModel(question);

                int myQuestionsNotifyIndex = 0;
                for (int i = 0; i < myQuestionsList.size(); i++) {
                    if (myQuestionsList.get(i).getId().equals(questionModel.getId())) {
                        myQuestionsList.get(i).setAnswer(questionModel.getAnswer());
                        myQuestionsNotifyIndex = i;
                    }
                }

                for (int i = 0; i < allQuestionsList.size(); i++) {
                    if (allQuestionsList.get(i).getId().equals(questionModel.getId())) {
                        allQuestionsList.get(i).setAnswer(questionModel.getAnswer());
                    }
                }

                int sortedNotifyIndex = 0;
                for (int i = 0; i < sortedList.size(); i++) {
                    if (sortedList.get(i).getId().equals(questionModel.getId())) {
                        sortedNotifyIndex = i;
                    }
                }

                // The row refreshed is taken from the list on screen: the sortedList position in
                // "all" and the myQuestionsList position in "my".
                if (GlobalStaticData.twoOptions.equals("all")) {
                    mRecyclerView.getAdapter().notifyItemChanged(sortedNotifyIndex);
                } else if (GlobalStaticData.twoOptions.equals("my")) {
                    mRecyclerView.getAdapter().notifyItemChanged(myQuestionsNotifyIndex);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only moderators act on new-question events, and other roles ignore them. The question is
     * stored as pending (accepted 0) and added to allQuestionsList, sortedList is reset to a full
     * unfiltered copy, the list is rebuilt on the main thread, and an in-app notice is shown. This
     * listener is registered directly, so the list changes happen on the socket thread.
     */
    private Emitter.Listener onNewQuestion = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            if (GlobalStaticData.userParameters.getRole().equals("moderator")) {

                try {
                    JSONObject questionObj = new JSONObject(args[0].toString());

                    String status = questionObj.getString("status");
                    String senderEmail = questionObj.getString("senderEmail");
                    String senderName = questionObj.getString("senderName");
                    String questionText = questionObj.getString("questionText");
                    String dateStamp = questionObj.getString("sentDate");
                    String id = questionObj.getString("id");

                    QuestionModel questionModel = new QuestionModel(senderName, questionText, status, dateStamp, id, false);
                    questionModel.setAccepted(0);
                    allQuestionsList.add( questionModel);
                    sortedList = new ArrayList<>();
                    sortedList.addAll(allQuestionsList);
                    getActivity().runOnUiThread(() -> {

                        setupRecylerView(sortedList);
                    });
                    animation.setAnimation(getActivity(), "New Question", "A new question has arrived", R.drawable.question, R.color.sent_message_avatar);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Runs on the main thread through onNewQuestionAcceptedUi. It raises the badge counter, adds
     * the accepted question to allQuestionsList and resets sortedList to a full copy. If the
     * current user sent it, a notice is shown and their own entry is replaced.
     */
    private Emitter.Listener onNewQuestionAccepted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            try {
                notificationIndex++;
                JSONObject questionObj = new JSONObject(args[0].toString());

                String status = questionObj.getString("status");
                String senderEmail = questionObj.getString("senderEmail");
                String senderName = questionObj.getString("senderName");
                String questionText = questionObj.getString("questionText");
                String dateStamp = questionObj.getString("sentDate");
                String id = questionObj.getString("id");
                QuestionModel  questionModel = new QuestionModel(senderName, questionText, status, dateStamp, id, false);

                allQuestionsList.add(questionModel);
                sortedList = new ArrayList<>();
                sortedList.addAll(allQuestionsList);
                if (senderEmail.equals(GlobalStaticData.userParameters.getEmail())) {

                    animation.setAnimation(getActivity(), "Question accepted", "Your question has been accepted", R.drawable.question, R.color.sent_message_avatar);

                    // The entry with the matching id is removed and the new model is added at the
                    // end. The loop then meets that new model again at the last index and swaps it
                    // once more, so the list ends with the new model last and its length
                    // unchanged.
                    for (int x = 0; x < myQuestionsList.size(); x++) {

                        if (myQuestionsList.get(x).getId().equals(id)) {
                            myQuestionsList.remove(x);
                            myQuestionsList.add(questionModel);
                            mRecyclerView.getAdapter().notifyItemChanged(x);
                        }
                    }
                }


            } catch (JSONException e) {
            }

            // The badge and the list are updated even when parsing failed. Because this already
            // runs on the main thread, runOnUiThread executes the block at once.
            getActivity().runOnUiThread(() -> {
                questionToActivityInterface.setBadgeNumberQuestion(notificationIndex);
                if (GlobalStaticData.twoOptions.equals("all")) {

                    try {
                        setupRecylerView(sortedList);

                    } catch (Exception e) {
                    }
                } else if (GlobalStaticData.twoOptions.equals("my")) {
                    try {

                        setupRecylerView(myQuestionsList);
                    } catch (Exception e) {
                    }
                }
            });

        }
    };

    /**
     * Runs on the main thread through onNewQuestionOngoingUi. It marks the question with the
     * matching id as "ongoing" in both lists and shows a notice if the current user sent it. The
     * "all" row index comes from allQuestionsList, so it matches the displayed position only while
     * sortedList is an unfiltered copy of that list.
     */
    private Emitter.Listener onNewQuestionOngoing = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            int myQuestionsNotifyIndex = 0;
            int allQuestionsNotifyIndex = 0;

            try {
                JSONObject questionObj = new JSONObject(args[0].toString());
                String id = questionObj.getString("id");
                String senderEmail = questionObj.getString("senderEmail");
                if (senderEmail.equals(GlobalStaticData.userParameters.getEmail())) {
                    animation.setAnimation(getActivity(), "Question Status", "Your question has been marked as ongoing", R.drawable.question, R.color.sent_message_avatar);
                }

                for (int i = 0; i < myQuestionsList.size(); i++) {
                    if (myQuestionsList.get(i).getId().equals(id)) {
                        myQuestionsList.get(i).setStatus("ongoing");
                        myQuestionsNotifyIndex = i;
                    }
                }

                for (int i = 0; i < allQuestionsList.size(); i++) {
                    if (allQuestionsList.get(i).getId().equals(id)) {
                        allQuestionsList.get(i).setStatus("ongoing");
                        allQuestionsNotifyIndex = i;
                    }
                }

                if (GlobalStaticData.twoOptions.equals("all")) {
                    // In the "all" view rows are refreshed only while GlobalStaticData.questionTab
                    // is true.
                    if(GlobalStaticData.questionTab){
                        mRecyclerView.getAdapter().notifyItemChanged(allQuestionsNotifyIndex);
                        mRecyclerView.getAdapter().notifyItemChanged(allQuestionsNotifyIndex);
                    }

                } else if (GlobalStaticData.twoOptions.equals("my")) {
                    mRecyclerView.getAdapter().notifyItemChanged(myQuestionsNotifyIndex);
                }
            } catch (Exception e) {
            }
            // A final refresh of the allQuestionsList index runs whatever the tab; a missing
            // adapter raises NullPointerException, which is caught.
            try {
                mRecyclerView.getAdapter().notifyItemChanged(allQuestionsNotifyIndex);
            } catch (NullPointerException e) { }

        }
    };


    /**
     * Runs on the main thread through onNewQuestionAnsweredUi. A status of "answered" in any
     * letter case marks the question answered, and any other value sets it back to
     * "waitingforanswer"; for example "ANSWERED" gives answered and "ongoing" gives
     * waitingforanswer. Both lists are updated by id.
     */
    private Emitter.Listener onNewQuestionAnswered = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            // Row refreshed at the end; holds the last changed index of either list
            int notifyIndex = 0;
            // Keeps the match found in myQuestionsList on its own, because notifyIndex is
            // overwritten by a later match in allQuestionsList.
            int lastMyQuestionsNotifyIndex = 0;

            try {
                JSONObject questionObj = new JSONObject(args[0].toString());
                String id = questionObj.getString("id");
                String status = questionObj.getString("status");

                for (int i = 0; i < myQuestionsList.size(); i++) {
                    if (myQuestionsList.get(i).getId().equals(id)) {
                        if (status.toLowerCase().equals("answered")) {
                            myQuestionsList.get(i).setStatus("answered");
                        } else {
                            myQuestionsList.get(i).setStatus("waitingforanswer");
                        }
                        notifyIndex = i;
                        try {
                            if (GlobalStaticData.questionTab) {
                                mRecyclerView.getAdapter().notifyItemChanged(i);
                            }
                        } catch (NullPointerException e) {
                        }
                        lastMyQuestionsNotifyIndex = i;
                    }
                }

                for (int i = 0; i < allQuestionsList.size(); i++) {
                    if (allQuestionsList.get(i).getId().equals(id)) {
                        if (status.toLowerCase().equals("answered")) {
                            allQuestionsList.get(i).setStatus("answered");
                        } else {
                            allQuestionsList.get(i).setStatus("waitingforanswer");
                        }
                        notifyIndex = i;
                        if (GlobalStaticData.questionTab) {
                            mRecyclerView.getAdapter().notifyItemChanged(i);
                        }
                    }
                }

                // In "all" rows are refreshed only while questionTab is set, while "my" always
                // refreshes its own index.
                if (GlobalStaticData.twoOptions.equals("all")) {
                    if (GlobalStaticData.questionTab) {
                        mRecyclerView.getAdapter().notifyItemChanged(notifyIndex);
                        mRecyclerView.getAdapter().notifyItemChanged(notifyIndex);
                    }
                } else if (GlobalStaticData.twoOptions.equals("my")) {
                    mRecyclerView.getAdapter().notifyItemChanged(lastMyQuestionsNotifyIndex);
                }

            } catch (Exception e) {
            }
            // The closing refresh runs outside the main try, so it still happens when parsing or
            // the loops failed part way.
            try {
                mRecyclerView.getAdapter().notifyItemChanged(notifyIndex);
            } catch (Exception e) { }

        }
    };

    /**
     * Runs on the main thread through onLikeForQuestionUi. The payload nests the question under
     * "question", and its like counter is set to the length of that object's likes array in
     * sortedList and myQuestionsList. The user's own liked flag is not touched here; likeStatus
     * sets it.
     */
    private Emitter.Listener onLikeForQuestion = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            try {
                JSONObject questionObj = new JSONObject(args[0].toString());
                JSONObject jsonObjectQuestion =  questionObj.getJSONObject("question");
                String id = jsonObjectQuestion.getString("id");
                JSONArray likesArray = jsonObjectQuestion.getJSONArray("likes");

                for (int i = 0; i < sortedList.size(); i++) {
                    if (sortedList.get(i).getId().equals(id)){
                       sortedList.get(i).setLikeCounter(likesArray.length());
                       mRecyclerView.getAdapter().notifyItemChanged(i);
                    }
                }

                // Each list's row is refreshed at its own position, so whichever list the adapter
                // holds gets a refresh for a matching row.
                for (int i = 0; i < myQuestionsList.size(); i++) {
                    if (myQuestionsList.get(i).getId().equals(id)){
                        myQuestionsList.get(i).setLikeCounter(likesArray.length());
                        mRecyclerView.getAdapter().notifyItemChanged(i);
                    }
                }

            } catch (Exception e) {
                Logger.LogError("QuestionsFragment","ERROR MESSAGE: " + e.getMessage());
            }

        }
    };

    /**
     * Runs on the main thread through onNewQuestionDeclinedUi. It acts only when the current user
     * sent the question: it shows a notice and marks the matching entry in myQuestionsList as
     * "declined". allQuestionsList is left as it is.
     */
    private Emitter.Listener onNewQuestionDeclined = new Emitter.Listener() {
        @Override
        public void call(Object... args) {


            try {
                JSONObject questionObj = new JSONObject(args[0].toString());
                String senderEmail = questionObj.getString("senderEmail");
                String id = questionObj.getString("id");
                if (senderEmail.equals(GlobalStaticData.userParameters.getEmail())) {

                    animation.setAnimation(getActivity(), "Question declined", "Your question has been declined", R.drawable.question, R.color.sent_message_avatar);

                    for (int i = 0; i < myQuestionsList.size(); i++) {

                        if (myQuestionsList.get(i).getId().equals(id)) {
                            myQuestionsList.get(i).setStatus("declined");
                            mRecyclerView.getAdapter().notifyItemChanged(i);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    };

    // UI-thread wrappers kept in fields so the same instances can be removed in onDestroyView.
    private final Emitter.Listener onNewAnswerUi = args -> getActivity().runOnUiThread(() -> onNewAnswer.call(args));
    /**
     * Each wrapper looks up the activity when the event arrives and posts the handler to the main
     * thread, so the handlers can change lists and adapters directly.
     */
    private final Emitter.Listener onNewQuestionAcceptedUi = args -> getActivity().runOnUiThread(() -> onNewQuestionAccepted.call(args));
    private final Emitter.Listener onNewQuestionOngoingUi = args -> getActivity().runOnUiThread(() -> onNewQuestionOngoing.call(args));
    private final Emitter.Listener onNewQuestionAnsweredUi = args -> getActivity().runOnUiThread(() -> onNewQuestionAnswered.call(args));
    private final Emitter.Listener onNewQuestionDeclinedUi = args -> getActivity().runOnUiThread(() -> onNewQuestionDeclined.call(args));
    private final Emitter.Listener onLikeForQuestionUi = args -> getActivity().runOnUiThread(() -> onLikeForQuestion.call(args));

    /**
     * Builds a new layout manager and a new adapter on every call, so the list passed in becomes
     * the adapter's data. Positions reported back by the adapter index into that list, which is
     * why callbacks choose the list from twoOptions.
     */
    private void setupRecylerView(List<QuestionModel> list) {


        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stack-from-end and reverse layout are set together on each rebuild, so the order is the
        // same whichever list is shown.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        QuestionsAdapter adapter = new QuestionsAdapter(getActivity(), list, this);
        mRecyclerView.setAdapter(adapter);

        // An empty list shows the empty message, and for moderators it also hides the filter bar;
        // a non-empty list reverses both.
        if (list.size() > 0) {
            if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
                sorting_layout.setVisibility(View.VISIBLE);
            }
            noPresentersMessage.setVisibility(View.GONE);
        } else {
            if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
                sorting_layout.setVisibility(View.GONE);
            }
            noPresentersMessage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same adapter setup as setupRecylerView, but it leaves sorting_layout and the empty message
     * as they are; only the filter dialog uses it.
     */
    private void setupRecylerViewSorted(List<QuestionModel> list) {


        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        QuestionsAdapter adapter = new QuestionsAdapter(getActivity(), list, this);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Inserts into questionsList and notifies questionsAdapter by position; it works on those two
     * fields, not on the lists the socket handlers keep.
     */
    public void addQuestionToList(int position, QuestionModel question) {
        questionsList.add(position, question);
        questionsAdapter.notifyItemInserted(position);
    }


    /**
     * positionID indexes sortedList in the "all" view and myQuestionsList otherwise, and only the
     * local liked flag changes here.
     */
    @Override
    public void likeStatus(Boolean isLiked, int positionID) {

        if (GlobalStaticData.twoOptions.equals("all")) {
            sortedList.get(positionID).setLike(isLiked);
        } else {
            myQuestionsList.get(positionID).setLike(isLiked);
        }
    }

    /**
     * Wraps the question at positionID and the current user in a UserModel, serialises it with
     * Gson and emits "likeQuestion". A lookup error is logged, and the emit below still runs with
     * whatever the UserModel holds.
     */
    @Override
    public void likeQuestion(int positionID) {

        UserModel userModel = new UserModel();

        try {
            if (GlobalStaticData.twoOptions.equals("my")) {
                userModel.setQuestion(myQuestionsList.get(positionID));
            } else {
                userModel.setQuestion(sortedList.get(positionID));
            }
            userModel.setUser(GlobalStaticData.userParameters);

        } catch ( Exception e){
            Logger.LogError("QuestionsFragment","ERROR MESSAGE: " + e.getMessage());
        }

        SocketHandler.getInstance().getSocket().emit("likeQuestion", new Gson().toJson(  userModel));

    }

    /**
     * Marks the question accepted (1) with status "waitingforanswer" and redraws the row before
     * emitting, so the change appears at once. The full model is sent as JSON with
     * "acceptQuestion".
     */
    @Override
    public void acceptQuestion(int positionID) {


        sortedList.get(positionID).setAccepted(1);
        sortedList.get(positionID).setStatus("waitingforanswer");
        mRecyclerView.getAdapter().notifyItemChanged(positionID);
        QuestionModel questionModel = sortedList.get(positionID);

        SocketHandler.getInstance().getSocket().emit("acceptQuestion", new Gson().toJson( questionModel));

    }

    /**
     * Marks the question declined (2) with status "declined", redraws the row and emits the full
     * model with "declineQuestion".
     */
    @Override
    public void declineQuestion(int positionID) {

        sortedList.get(positionID).setAccepted(2);
        sortedList.get(positionID).setStatus("declined");
        mRecyclerView.getAdapter().notifyItemChanged(positionID);
        Logger.LogError(TAG, "DeclineQuestion" + sortedList.get(positionID));
        QuestionModel questionModel = sortedList.get(positionID);
        SocketHandler.getInstance().getSocket().emit("declineQuestion", new Gson().toJson( questionModel));

    }

    /**
     * Declined questions get no dialog. The picker values 0 to 2 show as "Ongoing", "Waiting for
     * answer" and "Answered" and always start at 1, whatever the current status.
     */
    @Override
    public void changeQuestionStatus(int positionId) {
        String[] NumberPickerValues = {"Ongoing", "Waiting for answer", "Answered"};
        if (!sortedList.get(positionId).getStatus().equals("declined")) {

            Dialog dialog = new Dialog(getContext());
            dialog.setTitle("Select Status");
            dialog.setContentView(R.layout.select_question_status_alert);

            Button selectBt = dialog.findViewById(R.id.Select);
            NumberPicker numberPicker = dialog.findViewById(R.id.status_picker);

            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(2);
            numberPicker.setValue(1);
            numberPicker.setWrapSelectorWheel(true);
            numberPicker.setDisplayedValues(NumberPickerValues);

            selectBt.setOnClickListener(view -> {
                Logger.LogError(TAG, "PICKER STATUS:" + numberPicker.getValue());
                // The chosen picker value sets both status and selectedStatus; for example,
                // picking 2 stores "answered" in each before the row is redrawn and
                // "setQuestionStatus" is emitted.
                switch (numberPicker.getValue()) {
                    case 0:
                        sortedList.get(positionId).setStatus("ongoing");
                        sortedList.get(positionId).setSelectedStatus("ongoing");
                        break;
                    case 1:
                        sortedList.get(positionId).setStatus("waitingforanswer");
                        sortedList.get(positionId).setSelectedStatus("waitingforanswer");
                        break;
                    case 2:
                        sortedList.get(positionId).setStatus("answered");
                        sortedList.get(positionId).setSelectedStatus("answered");
                        break;
                }
                mRecyclerView.getAdapter().notifyItemChanged(positionId);
                QuestionModel questionModel = sortedList.get(positionId);
                SocketHandler.getInstance().getSocket().emit("setQuestionStatus", new Gson().toJson( questionModel));
                dialog.dismiss();

            });


            dialog.show();

        }

    }

    /**
     * One shared field, so only one answer dialog is on screen at a time.
     */
    private AlertDialog alertDialog;

    /**
     * Any answer dialog still showing is dismissed first. The new one puts the localised question
     * label and text in the title and the answer in the message, and it can only be closed with
     * the OK button because it is not cancelable.
     */
    @Override
    public void showAnswer(final String questionText, final String answerText) {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(getResources().getText(R.string.question_text) + " " + questionText)
                .setMessage(getResources().getText(R.string.answer_text) + " " + answerText)
                .setCancelable(false)
                .setPositiveButton(getResources().getText(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                })
                .create();
        if (alertDialog != null) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }


    //When user clicks the add question button he will enter this method which makes the add question layout visible
    public void addQuestion() {
        // Posted to the main thread so the activity may call it from any thread. Focus is
        // requested before showSoftInput because the keyboard opens for the focused view, and the
        // list area is hidden while the frame is shown.
        getActivity().runOnUiThread(() -> {
            add_question_bar.requestFocus();
            add_question_bar.setText("");
            add_question_bar.setHint("Please enter a question here ...");
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(add_question_bar, InputMethodManager.SHOW_IMPLICIT);
            all_question_layout_relative.setVisibility(View.GONE);
            add_question_layout_frame.setVisibility(View.VISIBLE);
            // Draws the add-question frame above its sibling views in the same parent.
            add_question_layout_frame.bringToFront();


        });

    }

    /**
     * Takes the activity as a parameter and checks the listener and each view for null, so it can
     * run before this fragment's view exists. Unlike the close buttons, it does not rebuild the
     * list.
     */
    public void closeAddQuestion(Activity activity) {

        if(activity!=null){
            activity.runOnUiThread(() -> {

                hideKeyboard(activity);

                if (questionToActivityInterface != null){
                    questionToActivityInterface.closeAddQuestionTab();
                }

                if(all_question_layout_relative!=null){
                    all_question_layout_relative.setVisibility(View.VISIBLE);
                }

                if(add_question_layout_frame!=null){
                    add_question_layout_frame.setVisibility(View.GONE);
                }

                if(add_question_bar!=null){
                    add_question_bar.setText("");
                    add_question_bar.setHint("Please enter a question here ...");
                }

                GlobalStaticData.log(TAG, "CLOSE THIS WHATEVER");
            });
        }

    }


    /**
     * Public entry point the activity uses to run the question-tab reset.
     */
    public void onButtonClicked() {
        questionButtonClicked();

    }


    /**
     * Resets only the local counter; the activity's badge is not updated until the next
     * accepted-question event.
     */
    public void setCountToZero(){
        notificationIndex = 0;
    }


    /**
     * Returns a short time formatter for the default locale.
     */
    private DateFormat getDateNow() {
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }


    /**
     * Hides the keyboard using the window token of the view that has focus; if no view has focus,
     * or the activity is null, nothing happens.
     */
    private void hideKeyboard(Activity activity) {
        if (activity != null) {

            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Uses the current host activity, which is null when the fragment is detached, in which case
     * nothing is hidden.
     */
    private void hideKeyboard() {
        hideKeyboard(getActivity());
    }
}
