package com.calretec.apps.bshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import com.calretec.apps.bshop.utils.BShopUtils;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Starts the backend stand-in for a test and points the app at it; runs the main looper until a condition holds. */
public final class TestBackend {

    private TestBackend() {
    }

    /** A fresh backend (state from the seed) on a free port, set as the app's bshop.api. */
    public static BackendServer start() throws IOException {
        // Click guards kept in statics outlive a test: ButterKnife drops clicks until a task it posts
        // has run, and the double-tap guard compares with a time on the previous test's clock.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = BShopUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendServer server = new BackendServer().start(0);
        System.setProperty("bshop.api", server.base());
        return server;
    }

    /** Runs the main looper (answers arrive there) until the condition holds; fails after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts a refresh as the pull gesture does: the spinner shows and the layout's listener is called. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Opens the screen with page 2 of the route failing: row 0 tapped during a pull opens firstId, then the failed page's 加载失败，点击重试 footer, tapped, loads the rows up to count. */
    public static <A extends Activity> void tapRowDuringRefreshThenRetryFailedPage(BackendServer server, String route, Class<A> screen,
            Function<A, RecyclerView> recyclerView, Function<A, SwipeRefreshLayout> swipeRefresh, Function<A, List<?>> rows,
            String firstId, int count) throws Exception {
        BackendServer.Route old = server.route(route, null);
        server.route(route, call -> {
            if (call.intParam("offset", 1) == 2) {
                throw new IllegalStateException("down");
            }
            return old.answer(call);
        });
        A activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = recyclerView.apply(activity);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A row tapped while a refresh is out opens the row shown.
        pullToRefresh(swipeRefresh.apply(activity));
        Thread.sleep(200); // time for a refresh run off the main thread to empty its list
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(firstId, shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        waitFor(() -> !swipeRefresh.apply(activity).isRefreshing());

        // A failed next page shows the retry footer; its tap asks for that page again.
        list.scrollToPosition(10);
        waitFor(() -> list.findViewHolderForAdapterPosition(10) != null
                && "加载失败，点击重试".equals(((TextView) list.findViewHolderForAdapterPosition(10).itemView).getText().toString()));
        server.route(route, old);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        waitFor(() -> rows.apply(activity).size() == count);
    }
}
