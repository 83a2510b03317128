/*
 * Opens the message list against a fresh backend and checks the listing, the empty state and a
 * failed refresh. Rows come from the server's messages table, which a test edits before the screen
 * is built or before calling onRefresh directly in place of the pull gesture. The list and the
 * no_records view swap visibility as the count moves between zero and some.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsMessagesNewestFirst() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Measured and laid out by hand at a fixed 1080x1920 so child views exist to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("活动通知", ((TextView) first.findViewById(R.id.type)).getText().toString());
        assertEquals("618会员活动即将开始，请提前备货。", ((TextView) first.findViewById(R.id.msg_content)).getText().toString());
        // With messages present the empty-state view stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.no_records).getVisibility());
    }

    @Test
    public void emptyListShowsNoRecordsUntilARefreshBringsMessages() {
        // The returned array is the server's live table, so removing its entries empties what the
        // server serves.
        JsonArray messages = server.table("messages");
        // The first message is kept to be added back for the refresh.
        JsonObject kept = messages.get(0).getAsJsonObject();
        while (messages.size() > 0) {
            messages.remove(0);
        }
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View noRecords = activity.findViewById(R.id.no_records);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> noRecords.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        messages.add(kept);
        // Called directly in place of the pull; the list must come back with just the kept
        // message.
        activity.onRefresh();
        TestBackend.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, noRecords.getVisibility());
    }

    @Test
    public void failedRefreshKeepsTheListAndStopsTheSpinner() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Nothing is expected to answer on port 1 of the loopback address, so the refresh fails
        // quickly.
        System.setProperty("bshop.api", "http://127.0.0.1:1/");
        activity.onRefresh();
        // Waits until the HTTP library logs under the OkGo tag, then idles once more to run what
        // the failure posted.
        TestBackend.waitFor(() -> !ShadowLog.getLogsForTag("OkGo").isEmpty());
        TestBackend.waitFor(() -> true);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh)).isRefreshing());
    }
}
