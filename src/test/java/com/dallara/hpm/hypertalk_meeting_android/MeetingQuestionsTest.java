/*
 * Drives the questions tab of a live event as either the guest or the room's moderator, with the
 * other side on a socket peer that listens for the named question events. card finds a question by
 * binding every adapter row into a new view holder and comparing its text. It then scrolls the
 * list on screen until that position has a holder. rows counts matches in the same way, and status
 * reads a card's status label. Most tests call enter, which sets the peer and list fields that
 * these helpers read. The early-question test sets them itself, creating its peer before the
 * moderator enters.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;
import com.google.android.material.tabs.TabLayout;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Questions of a live event: asked by the guest, handled by the room's moderator. */
@RunWith(RobolectricTestRunner.class)
public class MeetingQuestionsTest {
    private static final String EVENT = "Demo live event";
    private ActivityController<MainPageActivity> meeting;
    private Meeting.Peer peer;
    private MainPageActivity screen;
    /**
     * The questions list on screen; card and rows read its adapter, and card scrolls it.
     */
    private RecyclerView list;

    @After
    public void leave() {
        if (meeting != null) {
            Meeting.leave(meeting);
        }
        if (peer != null) {
            peer.close();
        }
    }

    /**
     * Tab 2 holds the questions here; the events passed in are the only ones the peer can later
     * take with next.
     */
    private void enter(String email, String peerEmail, String... events) throws Exception {
        meeting = Meeting.enter(EVENT, email, 0);
        Meeting.joined();
        peer = new Meeting.Peer(EVENT, peerEmail, events);
        screen = meeting.get();
        list = screen.findViewById(R.id.recycler_view_questions);
        ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(2).select();
    }

    /** The card of the question with this text in the list on screen, scrolled to. */
    private View card(String text) {
        int[] at = {-1};
        Ui.waitUntil(() -> {
            // each row as the adapter binds it, to find the one that shows the text
            RecyclerView.Adapter adapter = list.getAdapter();
            // Reset each time the condition runs, so an index from an earlier run is not kept.
            at[0] = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // A separately bound holder shows a row's text even when the row is off screen,
                // and leaves the list's own holders untouched; a later match replaces an earlier
                // one.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                if (text.contentEquals(((TextView) row.itemView.findViewById(R.id.question_text)).getText())) {
                    at[0] = i;
                }
            }
            // Only a bound holder can be returned, so an off-screen position is scrolled to and
            // the condition holds once layout has bound it.
            if (at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) == null) {
                list.scrollToPosition(at[0]);
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** How many rows of the list on screen show the question with this text. */
    private int rows(String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int shown = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Counts every adapter row, on screen or not, so a question listed twice counts as 2.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            shown += text.contentEquals(((TextView) row.itemView.findViewById(R.id.question_text)).getText()) ? 1 : 0;
        }
        return shown;
    }

    private String status(String text) {
        return ((TextView) card(text).findViewById(R.id.status_of_question)).getText().toString();
    }

    /** Whether the screen shows a banner (an alert over the screen) with this text. */
    private static boolean banner(View view, String text) {
        // Searches the view tree depth first from the given view; a TextView whose whole text
        // equals the target is a match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (banner(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void ask(String text) {
        // add_question opens the question bar; the text is then set, and send_question is tapped.
        screen.findViewById(R.id.add_question).performClick();
        ((EditText) screen.findViewById(R.id.add_question_bar)).setText(text);
        screen.findViewById(R.id.send_question).performClick();
    }

    @Test
    public void aGuestAsksAndSeesItsQuestionAcceptedAmongAllAndLikedAmongHis() throws Exception {
        enter("guest@example.com", "demo@example.com", "new-question-iOS", "like-for-question");
        ask("When is the break?");
        JSONObject asked = peer.next("new-question-iOS");
        assertEquals("When is the break?", asked.getString("questionText"));
        assertEquals("Waiting for answer", status("When is the break?"));

        // The peer accepts the question by its id, and the guest sees the acceptance banner. A
        // like in the all-questions view sends like-for-question whose likes list starts with the
        // guest's email. In the guest's own list the status still reads Waiting for answer.
        peer.emit("acceptQuestion", new JSONObject().put("id", asked.getString("id")).toString());
        Ui.waitUntil(() -> banner(screen.getWindow().getDecorView(), "Your question has been accepted"));
        screen.findViewById(R.id.all_questions).performClick();
        card("When is the break?").findViewById(R.id.bottom_row_like_button_relative).performClick();
        JSONObject liked = peer.next("like-for-question");
        assertEquals("guest@example.com", liked.getJSONObject("question").getJSONArray("likes").getString(0));
        Ui.waitUntil(() -> ((TextView) card("When is the break?").findViewById(R.id.like_counter)).getText().toString().equals("1"));
        screen.findViewById(R.id.my_questions).performClick();
        assertEquals("Waiting for answer", status("When is the break?"));

        // a second question: back on the tab, all the questions list the accepted one once
        ask("Is there a recording?");
        peer.next("new-question-iOS");
        card("Is there a recording?");
        ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(0).select();
        ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(2).select();
        card("When is the break?");
        assertEquals(1, rows("When is the break?"));
    }

    @Test
    public void anEmptyQuestionIsRefusedAndADeclinedOneShowsDeclinedToItsAuthor() throws Exception {
        enter("guest@example.com", "demo@example.com", "new-question-iOS");
        // A blank question sets an error on the bar instead of being sent, and the bar stays open
        // for the corrected text, which goes out on the next tap of send.
        ask("   ");
        assertEquals("Please write a question first!", ((EditText) screen.findViewById(R.id.add_question_bar)).getError().toString());
        ((EditText) screen.findViewById(R.id.add_question_bar)).setText("Off topic?");
        screen.findViewById(R.id.send_question).performClick();
        JSONObject asked = peer.next("new-question-iOS");
        assertEquals("Off topic?", asked.getString("questionText"));
        peer.emit("declineQuestion", new JSONObject().put("id", asked.getString("id")).toString());
        Ui.waitUntil(() -> status("Off topic?").equals("Declined"));
    }

    @Test
    public void aQuestionAskedBeforeTheModeratorCameIsListedForHimAndStandsOnceWhenAccepted() throws Exception {
        // The backend is started directly because no meeting is entered yet. The guest's peer adds
        // a question and then asks for the viewer question list.
        Backend.start();
        peer = new Meeting.Peer(EVENT, "guest@example.com", "viewer-question-list", "new-question-accepted");
        peer.emit("addQuestion", new JSONObject().put("questionText", "Asked early?").toString());
        peer.emit("getViewerQuestions", "{}");
        peer.next("viewer-question-list"); // answered once the question is stored
        meeting = Meeting.enter(EVENT, "demo@example.com", 0);
        screen = meeting.get();
        list = screen.findViewById(R.id.recycler_view_questions);
        ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(2).select();
        View early = card("Asked early?");
        // listed is the row count before accepting. After the later question arrives, the list
        // must have exactly one more row, so accepting did not add a second copy of the early
        // question.
        int listed = list.getAdapter().getItemCount();
        early.findViewById(R.id.accept_question).performClick();
        assertEquals("Asked early?", peer.next("new-question-accepted").getString("questionText"));
        peer.emit("addQuestion", new JSONObject().put("questionText", "Asked later?").toString());
        card("Asked later?"); // reaches the moderator after anything the server sent him on accepting
        assertEquals(listed + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void theModeratorAcceptsDeclinesSetsTheStatusAndFilters() throws Exception {
        enter("demo@example.com", "guest@example.com", "new-question-accepted", "question-declined", "question-answered");
        // Both questions come from the guest. The first shows the pending_response controls, and
        // accepting or declining each sends its event to the peer.
        peer.emit("addQuestion", new JSONObject().put("questionText", "Slides online?").toString());
        peer.emit("addQuestion", new JSONObject().put("questionText", "Buy my product?").toString());
        assertEquals(View.VISIBLE, card("Slides online?").findViewById(R.id.pending_response).getVisibility());
        card("Slides online?").findViewById(R.id.accept_question).performClick();
        assertEquals("Slides online?", peer.next("new-question-accepted").getString("questionText"));
        card("Buy my product?").findViewById(R.id.decline_question).performClick();
        assertEquals("Buy my product?", peer.next("question-declined").getString("questionText"));

        card("Slides online?").findViewById(R.id.bottom_row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.status_picker)).setValue(2);
        picker.findViewById(R.id.Select).performClick();
        JSONObject answered = peer.next("question-answered");
        assertEquals("Slides online?", answered.getString("questionText"));
        assertEquals("answered", answered.getString("status"));
        assertEquals("Answered", status("Slides online?"));

        screen.findViewById(R.id.sorting_layout).performClick();
        AlertDialog filter = Ui.dialog();
        ((Switch) filter.findViewById(R.id.decline_sw)).setChecked(true);
        filter.findViewById(R.id.done_bt).performClick();
        assertEquals("Declined", status("Buy my product?"));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int at = i;
            Ui.waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
            assertEquals("Declined", ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.status_of_question)).getText().toString());
        }
    }
}
