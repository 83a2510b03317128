/*
 * Drives the main screen with its second bottom tab selected, against a backend that
 * TestBackend.start gives each test, and checks the data overview's podium, ranking lists, paging
 * and goods page. Rankings load asynchronously and their answers are delivered on the main looper,
 * so every test waits on the podium's first name before reading anything. Tests swap server routes
 * for lambdas that fail, block or hand off to the route they replaced, to force a failed or a slow
 * page. The tall screen qualifier lets every row of a ranking be laid out at once, which matters
 * because rows() reads only attached children.
 */
package com.calretec.apps.bshop.features.data.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.MainActivity;
import com.calretec.apps.bshop.features.data.goods.DataGoodsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

/** The Data tab as the launcher opens it: podium, four rankings and their paging, and the goods page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DataTabTest {

    private BackendServer server;
    /**
     * Kept so a test can destroy the activity while a request is still being answered.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Tab index 1 is the data tab; selecting it is what puts the overview fragment and its
        // ranking pager on screen.
        TabLayout tabs = activity.findViewById(R.id.bottom_tabs);
        tabs.selectTab(tabs.getTabAt(1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks the id up in the whole activity; throws if the view is missing or is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test instead of returning null, so callers can cast and read fields without a null
     * check.
     */
    private DataOverviewFragment overview() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DataOverviewFragment) {
                return (DataOverviewFragment) fragment;
            }
        }
        throw new AssertionError("no overview");
    }

    /** The names shown by the rows of a ranking list, in order, with their ranks. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so a row scrolled off screen would be missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.name);
            // Rows without a name view, such as the loading or retry footer, are skipped.
            if (name != null) {
                // Each entry is the rank text, a space, then the name, e.g. "4 " followed by the
                // fourth store.
                rows.add(((TextView) row.findViewById(R.id.rank)).getText() + " " + name.getText());
            }
        }
        return rows;
    }

    /** Shows a ranking page at once, as a tap on its tab does once the swipe settles. */
    private static void show(ViewPager pager, int page) {
        pager.setCurrentItem(page, false);
        // With a condition that is already true, waitFor idles the main looper exactly once,
        // flushing what the page change posted.
        TestBackend.waitFor(() -> true);
    }

    @Test
    public void launchShowsStoreSalesOnThePodiumAndRanksFromFourInTheList() {
        TestBackend.waitFor(() -> text(R.id.name_no_1).equals("南山店"));
        assertEquals("37033.0", text(R.id.amount_no_1));
        assertEquals("福田店", text(R.id.name_no_2));
        assertEquals("罗湖店", text(R.id.name_no_3));
        assertEquals("门店销售额(元)", text(R.id.tv_sale_amount_1));
        // Child fragment 0 is the store-sales page; the cast relies on the child fragment list
        // being in page order.
        RecyclerView list = ((DOSSFragment) overview().getChildFragmentManager().getFragments().get(0)).recyclerView;
        // 12 stores: page 1 gives ranks 4-10, the next page (loaded at the list's end) ranks 11 and 12
        TestBackend.waitFor(() -> rows(list).size() == 9);
        assertEquals(Arrays.asList("4 宝安店", "5 龙岗店", "6 龙华店", "7 光明店", "8 坪山店", "9 盐田店", "10 大鹏店",
                "11 前海店", "12 蛇口店"), rows(list));
    }

    @Test
    public void eachRankingTabPutsItsTopThreeOnThePodiumAndListsTheRest() {
        TestBackend.waitFor(() -> text(R.id.name_no_1).equals("南山店"));
        ViewPager pager = activity.findViewById(R.id.child_view_pager);
        show(pager, 1);
        TestBackend.waitFor(() -> text(R.id.name_no_1).equals("张伟"));
        assertEquals("员工销售额(元)", text(R.id.tv_sale_amount_1));
        // The second child fragment holds the employee-sales list.
        RecyclerView employees = ((DOESFragment) overview().getChildFragmentManager().getFragments().get(1)).recyclerView;
        // 14 employees: the list shows people, not their stores, from rank 4 to 14
        TestBackend.waitFor(() -> rows(employees).size() == 11);
        // The first list row is rank 4 and the eleventh is rank 14, the 14 employees minus the 3
        // on the podium.
        assertEquals("4 刘洋", rows(employees).get(0));
        assertEquals("14 朱琳", rows(employees).get(10));
        show(pager, 2);
        // Waits on the title rather than the first name, because the top store here is the same as
        // on page 0 and its name would already match.
        TestBackend.waitFor(() -> text(R.id.tv_sale_amount_1).equals("门店客户(人数)"));
        assertEquals("南山店", text(R.id.name_no_1));
        assertEquals("3", text(R.id.amount_no_1));
        show(pager, 3);
        TestBackend.waitFor(() -> text(R.id.tv_sale_amount_1).equals("员工客户(人数)"));
        assertEquals("王芳", text(R.id.name_no_1));
        // Page 3 is the fourth child fragment; its list is checked the same way as the employee
        // list.
        RecyclerView members = ((DOECFragment) overview().getChildFragmentManager().getFragments().get(3)).recyclerView;
        TestBackend.waitFor(() -> rows(members).size() == 11);
        assertEquals("4 杨磊", rows(members).get(0));
        // back on a tab already loaded, its rows go to the podium again without a request
        show(pager, 0);
        TestBackend.waitFor(() -> text(R.id.name_no_1).equals("南山店"));
    }

    @Test
    public void aTabWhoseRankingNeverArrivedShowsAnEmptyPodium() {
        TestBackend.waitFor(() -> text(R.id.name_no_1).equals("南山店"));
        // Page 0 has loaded by now, so only requests made from here on fail.
        server.stop();
        ViewPager pager = activity.findViewById(R.id.child_view_pager);
        // The round trip through page 0 puts that page's loaded rows back on the podium, so the
        // final wait checks that returning to page 1 replaces them with the placeholder.
        show(pager, 1);
        show(pager, 0);
        show(pager, 1);
        TestBackend.waitFor(() -> text(R.id.amount_no_1).equals("虚位以待"));
        // INVISIBLE keeps the name's layout space while the placeholder shows in the amount slot.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.name_no_1).getVisibility());
        assertEquals("虚位以待", text(R.id.amount_no_3));
    }

    @Test
    public void theGoodsPageIsTheSecondDataPage() {
        ViewPager pages = activity.findViewById(R.id.data_view_pager);
        assertEquals("商品", pages.getAdapter().getPageTitle(1));
        // Animated switch; the next waitFor idles the looper once so the pager settles on page 1.
        pages.setCurrentItem(1);
        TestBackend.waitFor(() -> true);
        // isVisible below only holds if getItem returns the fragment the pager attached rather
        // than a new instance.
        Fragment goods = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        assertTrue(goods instanceof DataGoodsFragment);
        assertTrue(goods.isVisible());
    }

    @Test
    public void aFailedPageCanBeRetriedAndAFailedFirstPageShowsTheNetworkError() {
        // A one-element array lets the lambda call the route it replaces: server.route returns the
        // old route, stored here before any request reaches the lambda.
        BackendServer.Route[] stores = new BackendServer.Route[1];
        stores[0] = server.route("GET rep/m/sales/store/rank", call -> {
            // A missing offset counts as 1, so only the second page fails.
            if (call.intParam("offset", 1) == 2) {
                throw new IllegalStateException("down");
            }
            return stores[0].answer(call);
        });
        TestBackend.waitFor(() -> text(R.id.name_no_1).equals("南山店"));
        RecyclerView list = ((DOSSFragment) overview().getChildFragmentManager().getFragments().get(0)).recyclerView;
        // Eight children are the seven rows for ranks 4 to 10 plus the footer at index 7, which is
        // a bare TextView showing the retry text.
        TestBackend.waitFor(() -> list.getChildCount() == 8
                && "加载失败，点击重试".equals(((TextView) list.getChildAt(7)).getText().toString()));
        // The original route is back before the tap, so the retried page succeeds.
        server.route("GET rep/m/sales/store/rank", stores[0]);
        list.getChildAt(7).performClick();
        TestBackend.waitFor(() -> rows(list).size() == 9);
        // Index 7 now holds rank 11, the first row of the second page.
        assertEquals("11 前海店", rows(list).get(7));

        // Every request on this route fails, including the first page, so that page has nothing to
        // show but the network error view.
        server.route("GET rep/m/crm/emp/rank", call -> {
            throw new IllegalStateException("down");
        });
        show(activity.findViewById(R.id.child_view_pager), 3);
        DOECFragment members = (DOECFragment) overview().getChildFragmentManager().getFragments().get(3);
        TestBackend.waitFor(() -> members.netError.getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingWhileAPageLoadsCrashesNothing() {
        // No permits at start, so the server thread answering page 2 blocks until the test
        // releases it.
        Semaphore left = new Semaphore(0);
        AtomicBoolean asked = new AtomicBoolean();
        BackendServer.Route[] stores = new BackendServer.Route[1];
        stores[0] = server.route("GET rep/m/sales/store/rank", call -> {
            if (call.intParam("offset", 1) == 2) {
                asked.set(true);
                left.acquireUninterruptibly();
            }
            return stores[0].answer(call);
        });
        // Idling the main looper delivers page 1, which lets the list ask for page 2 and set the
        // flag on the server thread.
        TestBackend.waitFor(asked::get);
        // The screen is torn down while the page-2 answer is still held back.
        controller.destroy();
        left.release();
        // Keeps idling for half a second so the late answer reaches the destroyed screen; the test
        // passes if nothing throws.
        long until = System.currentTimeMillis() + 500;
        TestBackend.waitFor(() -> System.currentTimeMillis() > until);
    }
}
