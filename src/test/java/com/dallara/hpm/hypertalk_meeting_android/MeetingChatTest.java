/*
 * Drives the meeting screen's chat under Robolectric as the guest, while a second participant on
 * its own socket peer receives the chat events the app sends and emits messages back. Every test
 * calls enter first, which opens the meeting, connects the peer for the public and private chat
 * events, and holds until the chat view model lists that peer. The row, text, send and attach
 * helpers then act on the activity and message list that enter stores in the fields. A message is
 * found through the view model's message list, and its RecyclerView row is scrolled into view
 * before its views are read. The After method leaves the meeting and closes the peer, each only if
 * it was set.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel;
import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel;
import com.dallara.hpm.hypertalk_meeting_android.utilities.Constants;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Meeting chat (public, private, files, unread badge): the app as the guest, Ana on a plain socket. */
@RunWith(RobolectricTestRunner.class)
public class MeetingChatTest {
    /**
     * Set by enter, and read by leave to end the meeting.
     */
    private ActivityController<MainPageActivity> meeting;
    /**
     * The second participant's peer; the tests take the events it receives with next and send it
     * messages with emit.
     */
    private Meeting.Peer ana;
    private MainPageActivity screen;
    /**
     * The chat message list; row scrolls it so that a message's view holder exists before its
     * views are read.
     */
    private RecyclerView list;

    /**
     * Runs after every test, even when enter failed partway, so each field is checked for null
     * before it is used.
     */
    @After
    public void leave() {
        if (meeting != null) {
            Meeting.leave(meeting);
        }
        if (ana != null) {
            ana.close();
        }
    }

    /**
     * openChat selects the tab at index 2, the chat; the unread-badge test passes false so that
     * messages arrive while the chat is not shown. The peer is created after Meeting.joined, and
     * its constructor names the only events a test can later take from it with next.
     */
    private void enter(boolean openChat) throws Exception {
        meeting = Meeting.enter("Demo meeting", "guest@example.com", -1);
        Meeting.joined();
        ana = new Meeting.Peer("Demo meeting", "ana.baker@example.com", "chat-message", "chat-private-message");
        screen = meeting.get();
        // Ana's arrival reaches the app after its chat history (same socket, in order): the list is settled
        PrivateChatViewModel chat = new ViewModelProvider(screen).get(PrivateChatViewModel.class);
        Ui.waitUntil(() -> chat.getUsersList().stream().anyMatch(u -> "ana.baker@example.com".equals(u.getReceiverEmail())));
        list = screen.findViewById(R.id.recyclerview_chat);
        // Opening the chat after the user list is settled means its messages and recipients are
        // already known.
        if (openChat) {
            ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(2).select();
        }
    }

    /** The row of the last message whose text (or file name) is the given one, scrolled to. */
    private View row(String content) {
        PrivateChatViewModel chat = new ViewModelProvider(screen).get(PrivateChatViewModel.class);
        // A one-element array lets the lambda store the found index, because locals captured by a
        // lambda must be effectively final.
        int[] at = {-1};
        Ui.waitUntil(() -> {
            // Reset each time the condition runs, so an index from an earlier run is not kept; the
            // loop keeps the last match, so with two messages of the same text the later one is
            // used.
            at[0] = -1;
            for (int i = 0; i < chat.getMessages().size(); i++) {
                PrivateChatModel m = chat.getMessages().get(i);
                if (content.equals(m.getMessage()) || content.equals(m.getFileName())) {
                    at[0] = i;
                }
            }
            // Only a bound view holder can be read, and a position outside the laid-out window has
            // none, so the list is scrolled and the condition holds only once layout has bound
            // that position.
            if (at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) == null) {
                list.scrollToPosition(at[0]);
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        // at[0] is the index the condition last confirmed as bound.
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /**
     * Reads one TextView of a message's row; content matches either the message text or the file
     * name, as in row.
     */
    private String text(String content, int id) {
        return ((TextView) row(content).findViewById(id)).getText().toString();
    }

    /**
     * Fills the compose box and taps send, so the app's own trimming and empty-text checks run on
     * this text.
     */
    private void send(String text) {
        ((EditText) screen.findViewById(R.id.edit_message_to_send)).setText(text);
        screen.findViewById(R.id.send_message_image_button).performClick();
    }

    /** Taps attach and picks the file in the system picker the app opens. */
    private void attach(File file) {
        screen.findViewById(R.id.attach_message).performClick();
        // The started intent carries the real picker request in its EXTRA_INTENT, and that
        // request's action must be GET_CONTENT.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Returns the file's Uri as the picker's result, so the app's result handling runs as if
        // the user had picked the file.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Puts the file in the public Downloads directory. With null text only the directory is made
     * and nothing is written: the retry test relies on this so that its first upload fails, and
     * the size test sets the length itself.
     */
    private static File file(String name, String text) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        if (text != null) {
            Files.write(file.toPath(), text.getBytes());
        }
        return file;
    }

    /**
     * The guest sends text with spaces around it; the peer must receive it trimmed, with the guest
     * as sender and private false, and the guest's own bubble must reach the status sent.
     */
    @Test
    public void publicMessagesReachEveryoneBothWays() throws Exception {
        enter(true);
        send("  Hello all ");
        JSONObject got = ana.next("chat-message");
        assertEquals("Hello all", got.getString("message"));
        assertEquals("guest@example.com", got.getString("senderEmail"));
        assertFalse(got.getBoolean("private"));
        Ui.waitUntil(() -> text("Hello all", R.id.message_status).equals("sent"));
        assertEquals("Me to everyone", text("Hello all", R.id.message_sender));

        // Incoming public messages use the event name message, while outgoing ones use
        // chat-message; the emitted JSON holds only the text.
        ana.emit("message", new JSONObject().put("message", "Hi Guest").toString());
        assertEquals("Ana Baker to everyone", text("Hi Guest", R.id.message_sender));
        // Once a message is shown, the empty-chat placeholder is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.no_chat_message).getVisibility());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        enter(true);
        // Spaces and a newline alone count as empty, so only a toast appears. The next
        // chat-message the peer receives is the later text, which shows that nothing was sent for
        // the blank one.
        send(" \n ");
        assertEquals(screen.getString(R.string.no_message_to_send), ShadowToast.getTextOfLatestToast());
        send("after the empty one");
        assertEquals("after the empty one", ana.next("chat-message").getString("message"));
    }

    @Test
    public void aPrivateMessageGoesToTheChosenParticipantOnly() throws Exception {
        enter(true);
        screen.findViewById(R.id.sender_chooser).performClick();
        // The chooser is a dialog fragment under this tag. Its list must hold two rows, public at
        // position 0 and the peer at 1, and row 1 must be bound before it can be tapped.
        Ui.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("participants_fragment") != null);
        DialogFragment chooser = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("participants_fragment");
        RecyclerView people = chooser.requireView().findViewById(R.id.participants_recycler);
        Ui.waitUntil(() -> people.getAdapter().getItemCount() == 2 && people.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Everyone (public)", name(people, 0));
        assertEquals("Ana Baker (privately)", name(people, 1));
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing a row dismisses the chooser; after that the receiver label and the privately
        // marker show the choice.
        Ui.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("participants_fragment") == null);
        assertEquals("Ana Baker", ((TextView) screen.findViewById(R.id.receiver_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.privately).getVisibility());

        send("Just for you");
        // A private message is sent as chat-private-message with private true and the receiver's
        // email.
        JSONObject got = ana.next("chat-private-message");
        assertEquals("Just for you", got.getString("message"));
        assertTrue(got.getBoolean("private"));
        assertEquals("ana.baker@example.com", got.getString("receiverEmail"));
        Ui.waitUntil(() -> text("Just for you", R.id.message_status).equals("sent"));
        assertEquals("Me to Ana Baker (privately)", text("Just for you", R.id.message_sender));

        // The reply is addressed to the guest's email and arrives as private-message, so the app
        // labels it as a private message to me.
        ana.emit("private-message", new JSONObject().put("message", "Thanks").put("receiverEmail", "guest@example.com").toString());
        assertEquals("Ana Baker to me (privately)", text("Thanks", R.id.message_sender));
    }

    /**
     * The participant's display text is the first child of the row's root layout.
     */
    private static String name(RecyclerView people, int position) {
        return ((TextView) ((ViewGroup) people.findViewHolderForAdapterPosition(position).itemView).getChildAt(0)).getText().toString();
    }

    @Test
    public void unreadMessagesShowOnTheChatTabUntilItIsOpened() throws Exception {
        // The chat tab is left closed, so every incoming message raises the badge count: two
        // messages show 2. Selecting the chat tab hides the badge. A message that arrives while
        // the tab is open keeps it hidden, and this is checked only after that message is shown,
        // so the check cannot run before the message is handled.
        enter(false);
        View badge = screen.findViewById(R.id.notification_count_relative);
        assertEquals(View.GONE, badge.getVisibility());
        ana.emit("message", new JSONObject().put("message", "one").toString());
        ana.emit("message", new JSONObject().put("message", "two").toString());
        Ui.waitUntil(() -> "2".equals(((TextView) screen.findViewById(R.id.badge_notification)).getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(2).select();
        assertEquals(View.GONE, badge.getVisibility());
        ana.emit("message", new JSONObject().put("message", "three").toString());
        assertEquals("Ana Baker to everyone", text("three", R.id.message_sender));
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void anAttachedFileIsUploadedAndReachesTheOthers() throws Exception {
        // The file message carries the name, the MIME type and a stored location. Downloading from
        // that location must return the file's bytes, which proves the upload finished before the
        // message was sent.
        enter(true);
        attach(file("notes.txt", "meeting notes"));
        JSONObject got = ana.next("chat-message");
        assertEquals("notes.txt", got.getString("file"));
        assertEquals("text/plain", got.getString("fileType"));
        assertEquals("meeting notes", new String(Meeting.download(got.getString("fileLocation"))));
        Ui.waitUntil(() -> text("notes.txt", R.id.message_status).equals("sent"));
    }

    @Test
    public void aFileOverThirtyMegabytesIsRefused() throws Exception {
        enter(true);
        // The file is sized to 31 MiB (32,505,856 bytes) without writing its content, which is
        // over the 30 MB limit the test name gives.
        File big = file("big.bin", null);
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            out.setLength(31L * 1024 * 1024);
        }
        // The item count before and after the attach shows that no bubble is added for a refused
        // file.
        int shown = list.getAdapter().getItemCount();
        attach(big);
        assertEquals(screen.getString(R.string.file_too_large), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedUploadIsRetriedFromItsBubble() throws Exception {
        enter(true);
        // The file exists only as a path, so the first upload fails and the bubble shows the error
        // string. Once content is written, a tap on the bubble retries the upload, and the peer
        // receives the new content.
        File later = file("later.txt", null);
        attach(later); // the file cannot be read yet: the upload fails
        Ui.waitUntil(() -> text("later.txt", R.id.message_status).equals(screen.getString(R.string.error)));
        Files.write(later.toPath(), "now readable".getBytes());
        row("later.txt").findViewById(R.id.message_layout).performClick();
        JSONObject got = ana.next("chat-message");
        assertEquals("now readable", new String(Meeting.download(got.getString("fileLocation"))));
        Ui.waitUntil(() -> text("later.txt", R.id.message_status).equals("sent"));
    }

    @Test
    public void aReceivedFileIsDownloadedAndOpened() throws Exception {
        enter(true);
        // The file is first stored on the server, and the peer sends the upload's response, with
        // empty message text, as a public message.
        JSONObject stored = Meeting.upload("report.pdf", "application/pdf", "%PDF-1.4 report".getBytes());
        ana.emit("message", stored.put("message", "").toString());
        // Tapping the bubble downloads the file into the app's file folder and starts a chooser
        // whose inner ACTION_VIEW intent has the PDF type and a content Uri.
        row("report.pdf").findViewById(R.id.message_layout).performClick();
        File local = new File(Constants.HYPERTALK_FILE_FOLDER, "report.pdf");
        // The view intent starts only after the download, so the local file is read only once the
        // intent exists.
        Ui.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent view = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme()); // shared through the app's file provider
        assertEquals("%PDF-1.4 report", new String(Files.readAllBytes(local.toPath())));
    }

    @Test
    public void aReceivedImageOpensInTheViewerWhichDownloadsIt() throws Exception {
        // An image opens in the app's dialog fragment tagged dialog, not in an outside viewer. Its
        // download button saves the bytes, and the success toast formatted with image marks the
        // end of the download before the file is compared.
        enter(true);
        JSONObject stored = Meeting.upload("photo.png", "image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        ana.emit("message", stored.put("message", "").toString());
        row("photo.png").findViewById(R.id.message_layout).performClick();
        Ui.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment viewer = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        viewer.requireDialog().findViewById(R.id.download_file).performClick();
        Ui.waitUntil(() -> screen.getString(R.string.download_success, "image").equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'},
                Files.readAllBytes(new File(Constants.HYPERTALK_FILE_FOLDER, "photo.png").toPath()));
    }
}
