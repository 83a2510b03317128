/*
 * Tests the stock count list. It shows the three seeded counts newest first and stops its refresh
 * spinner once loaded or when the request fails. A tapped count opens its detail with id and
 * receipt number, and the add button opens the add screen. The last test enlarges the seeded table
 * before handing the screen to the shared refresh-and-retry helper.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calretec.apps.bshop.TestBackend;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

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
    public void listsCountsNewestFirstAndOpensDetailAndAdd() {
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        // Both conditions are needed, because the data can land before row 0 has a view holder.
        TestBackend.waitFor(() -> activity.checkBeanList.size() == 3 && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertFalse(activity.swipeRefresh.isRefreshing());

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The newest count has id 3, so it comes first in the list of three.
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals("PD20180120001", detail.getStringExtra("receiptNo"));

        activity.addCheck.performClick();
        assertEquals(CheckAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestStopsTheSpinner() {
        // The API base is pointed at port 1 on the local host, where the test backend does not
        // listen, so the load fails; the spinner must still stop.
        System.setProperty("bshop.api", "http://127.0.0.1:1/");
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        TestBackend.waitFor(() -> !activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void rowTappedDuringRefreshOpensAndFailedPageIsRetried() throws Exception {
        JsonArray counts = server.table("cycleCounts");
        // Nine copies of the first count take the table from 3 to the 12 rows the helper is told
        // to expect.
        for (int i = 0; i < 9; i++) {
            counts.add(counts.get(0).deepCopy());
        }
        // Row 0 must still open count 3, the newest.
        TestBackend.tapRowDuringRefreshThenRetryFailedPage(server, "GET yd/mcyclecount/query", CheckActivity.class,
                a -> a.recyclerView, a -> a.swipeRefresh, a -> a.checkAdapter.getData(), "3", 12);
    }
}
