package com.calretec.apps.bshop.features.home.menu.goods.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calretec.apps.bshop.TestBackend;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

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
        TestBackend.waitFor(() -> activity.checkBeanList.size() == 3 && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertFalse(activity.swipeRefresh.isRefreshing());

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals("PD20180120001", detail.getStringExtra("receiptNo"));

        activity.addCheck.performClick();
        assertEquals(CheckAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestStopsTheSpinner() {
        System.setProperty("bshop.api", "http://127.0.0.1:1/");
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        TestBackend.waitFor(() -> !activity.swipeRefresh.isRefreshing());
    }

    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void rowTappedDuringRefreshOpensAndFailedPageIsRetried() throws Exception {
        BackendServer.Route old = server.route("GET yd/mcyclecount/query", null);
        server.route("GET yd/mcyclecount/query", call -> {
            if (call.intParam("offset", 1) == 2) {
                throw new IllegalStateException("down");
            }
            return old.answer(call);
        });
        JsonArray counts = server.table("cycleCounts");
        for (int i = 0; i < 9; i++) {
            counts.add(counts.get(0).deepCopy());
        }
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A row tapped while a refresh is out opens the row shown.
        pullToRefresh(activity.swipeRefresh);
        Thread.sleep(200); // time for a refresh run off the main thread to empty its list
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        TestBackend.waitFor(() -> !activity.swipeRefresh.isRefreshing());

        // A failed next page shows the retry footer; its tap asks for that page again.
        list.scrollToPosition(10);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(10) != null
                && "加载失败，点击重试".equals(((TextView) list.findViewHolderForAdapterPosition(10).itemView).getText().toString()));
        server.route("GET yd/mcyclecount/query", old);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        TestBackend.waitFor(() -> activity.checkAdapter.getData().size() == 12);
    }
}
