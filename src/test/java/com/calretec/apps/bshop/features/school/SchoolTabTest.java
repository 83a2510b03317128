/*
 * Exercises the School tab's article list and an article's detail under Robolectric, each test
 * against a fresh backend. The list test selects the third bottom tab of MainActivity and waits
 * for the SchoolFragment's list to fill. It then checks that tapping the first article starts
 * SchoolDetailActivity with that article's id. Two further tests wrap a backend route to delay or
 * block its answer. One checks the list still ends with ten articles when the top articles answer
 * last. The other destroys the launcher while the query is held, then releases it.
 */
package com.calretec.apps.bshop.features.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import top.txwgoogol.adapter.BaseQuickAdapter;

import backend.BackendServer;

/** The School tab's article list and an article's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SchoolTabTest {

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
    public void theArticleListOpensTheTappedArticle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.bottom_tabs);
        // Index 2 is the third bottom tab, the one whose fragment is looked up next.
        tabs.selectTab(tabs.getTabAt(2));
        // The fragment is found by type among the manager's fragments; get() throws if selecting
        // the tab added no SchoolFragment.
        View school = activity.getSupportFragmentManager().getFragments().stream()
                .filter(SchoolFragment.class::isInstance).findFirst().get().getView();
        RecyclerView list = school.findViewById(R.id.recycler_view);
        // Only laid-out rows are children, so more than one child means the banner header and at
        // least one article are on screen. The tall screen from @Config gives them room.
        TestBackend.waitFor(() -> list.getChildCount() > 1);
        assertEquals("商学院", ((TextView) school.findViewById(R.id.title)).getText().toString());
        // position 0 is the banner header, 1 the first article
        list.getChildAt(1).performClick();
        // getNextStartedActivity gives null if the click started nothing, and the next line then
        // fails with a NullPointerException instead of an assertion message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
    }

    @Test
    public void theDetailShowsTheArticle() {
        Intent intent = new Intent().putExtra("id", "a2");
        SchoolDetailActivity detail = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.pub_title);
        // Waiting on the title lets the next asserts read the name and content directly, which
        // assumes the detail fills them in the same pass.
        TestBackend.waitFor(() -> title.getText().toString().equals("门店经营第2课"));
        assertEquals("陈老师", ((TextView) detail.findViewById(R.id.pub_name)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.pub_content)).getText().toString().contains("陈列与促销"));
    }

    /** Opens the School tab of a new launcher and returns the launcher's controller. */
    private static ActivityController<MainActivity> openSchool() {
        // The controller is returned rather than the activity so a caller can later destroy the
        // launcher.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = controller.get().findViewById(R.id.bottom_tabs);
        tabs.selectTab(tabs.getTabAt(2));
        return controller;
    }

    private static void let500msPass() {
        // Polls until half a second of wall time has passed, giving late backend answers time to
        // reach the UI before the final checks or the end of the test.
        long until = System.currentTimeMillis() + 500;
        TestBackend.waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void theListShowsAllArticlesEvenWhenTheTopArticlesAnswerLast() {
        AtomicBoolean topAnswered = new AtomicBoolean();
        BackendServer.Route[] top = new BackendServer.Route[1];
        // A lambda cannot refer to the local it initialises, so the array lets it reach the Route
        // that route() returned. It answers through that Route after parking for 500 ms.
        top[0] = server.route("GET km/article/top", call -> {
            LockSupport.parkNanos(500_000_000L);
            topAnswered.set(true);
            return top[0].answer(call);
        });
        View school = openSchool().get().getSupportFragmentManager().getFragments().stream()
                .filter(SchoolFragment.class::isInstance).findFirst().get().getView();
        SwipeRefreshLayout swipe = school.findViewById(R.id.swipe_refresh);
        // Waits until the delayed top answer is sent and the refresh spinner has stopped. The
        // extra 500 ms then lets that reply be applied before the count is checked.
        TestBackend.waitFor(() -> topAnswered.get() && !swipe.isRefreshing());
        let500msPass();
        RecyclerView list = school.findViewById(R.id.recycler_view);
        // Ten is a full page; with the top articles replying last, the list must still hold all of
        // them.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void leavingWhileTheArticlesLoadCrashesNothing() {
        Semaphore left = new Semaphore(0);
        AtomicBoolean asked = new AtomicBoolean();
        BackendServer.Route[] query = new BackendServer.Route[1];
        // The semaphore starts with no permits, so the query answer blocks here until the test
        // releases it after destroying the activity.
        query[0] = server.route("GET km/article/query", call -> {
            asked.set(true);
            left.acquireUninterruptibly();
            return query[0].answer(call);
        });
        ActivityController<MainActivity> controller = openSchool();
        // Waiting for the request to arrive ensures the answer lands only after the screen is
        // gone.
        TestBackend.waitFor(asked::get);
        controller.destroy();
        left.release();
        // No assert follows: the test passes if handling the late answer throws nothing within
        // this time.
        let500msPass();
    }
}
