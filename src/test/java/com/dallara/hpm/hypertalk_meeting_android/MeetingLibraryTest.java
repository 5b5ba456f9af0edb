/*
 * Checks the file library of a live event as the guest: the meeting is opened, the last tab, which
 * holds the library, is selected, and the list and its message view are read. shown and message
 * return the screen state as strings that are empty while their view is hidden, so a test can wait
 * for exact text. One test creates its own event through the organizer and uploads a file into its
 * library over HTTP with OkHttp. It then counts library requests in the backend's log to show that
 * a pull starts exactly one new fetch. The After method leaves the meeting if it was entered.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallara.hpm.hypertalk_meeting_android.utilities.Constants;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The file library of a live event, as a guest sees it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingLibraryTest {
    private ActivityController<MainPageActivity> meeting;
    private MainPageActivity screen;

    @After
    public void leave() {
        if (meeting != null) {
            Meeting.leave(meeting);
        }
    }

    /**
     * The event name picks which event the guest enters; the library container must be visible
     * once its tab is selected.
     */
    private void openLibrary(String event) throws Exception {
        meeting = Meeting.enter(event, "guest@example.com", 0);
        Meeting.joined();
        screen = meeting.get();
        TabLayout tabs = screen.findViewById(R.id.smart_tab);
        // The library is the last tab, so its index comes from the tab count.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fragment_library_container).getVisibility());
    }

    /** The names of the files the list shows, once it has shown them. */
    private String shown() {
        RecyclerView list = screen.findViewById(R.id.recycler_library_files);
        StringBuilder names = new StringBuilder();
        // A row not yet bound is written as ?, so waiting for exact names also waits until every
        // row is laid out. Names end with a semicolon, for example agenda.txt; for one file.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            names.append(row == null ? "?" : ((TextView) row.itemView.findViewById(R.id.file_name)).getText()).append(';');
        }
        // A hidden list counts as empty, even if its adapter still holds rows.
        return list.getVisibility() == View.VISIBLE ? names.toString() : "";
    }

    private String message() {
        TextView message = screen.findViewById(R.id.message);
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : "";
    }

    @Test
    public void theRoomsFilesAreListedAndAFileIsDownloadedAndOpened() throws Exception {
        openLibrary("Demo live event");
        Ui.waitUntil(() -> shown().equals("agenda.txt;"));
        RecyclerView list = screen.findViewById(R.id.recycler_library_files);
        ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        Ui.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent view = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("content", view.getData().getScheme()); // shared through the app's file provider
        // The downloaded copy in the app's file folder must hold the library file's exact text.
        assertEquals("09:00 Welcome\n09:30 Keynote\n", new String(Files.readAllBytes(new File(Constants.HYPERTALK_FILE_FOLDER, "agenda.txt").toPath())));
    }

    @Test
    public void anEmptyLibraryFillsWhenTheOrganizerAddsAFileAndIsRefreshedByAPull() throws Exception {
        // The new event has one room and only the guest as participant, so its library starts
        // empty and the no_files message shows.
        JSONObject event = Meeting.organize(new JSONObject()
                .put("name", "Event without files").put("type", "liveEvent").put("duration", 60)
                .put("rooms", new JSONArray().put(new JSONObject().put("name", "Hall")))
                .put("participants", new JSONArray().put(new JSONObject().put("email", "guest@example.com")
                        .put("first_name", "Guest").put("last_name", "User").put("role", "participant"))));
        openLibrary("Event without files");
        Ui.waitUntil(() -> message().equals(screen.getString(R.string.no_files)));

        // Uploads as the organizer with a multipart form holding the created event's id and a PDF.
        // The list then shows the file without any pull, and the empty message disappears.
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("sessionId", event.getString("id"))
                .addFormDataPart("file", "slides.pdf", okhttp3.RequestBody.create("%PDF slides".getBytes(), okhttp3.MediaType.parse("application/pdf")))
                .build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://api.example/library/documents").header("Authorization", "Bearer " + Meeting.organizerToken()).post(body).build()).execute()) {
            assertEquals(200, r.code());
        }
        Ui.waitUntil(() -> shown().equals("slides.pdf;") && message().isEmpty());

        // The log count before the pull is the baseline, and exactly one more library request must
        // follow the pull.
        int requests = libraryRequests();
        pull(screen.findViewById(R.id.library_refresh));
        Ui.waitUntil(() -> libraryRequests() == requests + 1);
        Ui.waitUntil(() -> shown().equals("slides.pdf;"));
    }

    /**
     * A pull on the list: the widget calls its refresh listener when its spinner animation ends, which needs
     * drawing that Robolectric does not do, so the listener the screen set is called as the widget would.
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The listener is held in a private field, so it is read by reflection after
        // setAccessible.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** How many times the server has been asked for a library list. */
    private static int libraryRequests() {
        try {
            // The backend.out system property names the directory of the server log. Each GET for
            // the library list adds one matching line, so the count rises by one for each fetch.
            return (int) Files.readAllLines(Paths.get(System.getProperty("backend.out"), "server.log")).stream()
                    .filter(l -> l.contains("GET api.example/library/documents/?")).count();
        } catch (java.io.IOException e) {
            // An unreadable log fails the test with an assertion error, because the lambdas that
            // call this method cannot throw a checked IOException.
            throw new AssertionError(e);
        }
    }
}
