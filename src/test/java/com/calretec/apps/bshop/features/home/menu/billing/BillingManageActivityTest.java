/*
 * Tests the billing screens against the backend. Each pager tab of BillingManageActivity lists
 * orders of one status, loads ten rows at a time and shows a load-more footer, and the title opens
 * a popup that switches the order type. A tapped row opens BillingDetailActivity with the order
 * id; the detail shows the order, refreshes, and reacts to remark, refund and print. Several tests
 * swap the backend handler of the list query so that loads throw or are refused, then check that
 * the list recovers and asks for the same page again. The helpers read each tab's rows by
 * reflection and find the footer as the last laid-out item.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.billing.BillingBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BillingManageActivityTest {

    /**
     * Status sent for each tab position: tab 0 sends 0 and lists every order, while tabs 1 to 6
     * send 1, 2, 3, 4, 8 and 9.
     */
    private static final int[] CL = {0, 1, 2, 3, 4, 8, 9};
    /**
     * Route key of the list query; tests replace its handler to force failures.
     */
    private static final String QUERY = "GET order/morder/queryDetail";

    private BackendServer server;
    private BillingManageActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Built after the server starts, so the first tab's load reaches this test's server.
        activity = Robolectric.buildActivity(BillingManageActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        // Starts at 1 because tab 0 lists every order rather than one status.
        for (int tab = 1; tab < CL.length; tab++) {
            int cl = CL[tab];
            activity.viewPager.setCurrentItem(tab);
            List<String> expected = new ArrayList<>();
            // Expected ids come straight from the backend table, filtered by the tab's status.
            for (JsonObject order : server.select("orders", o -> o.get("status").getAsInt() == cl)) {
                expected.add(order.get("id").getAsString());
            }
            Fragment page = page(tab);
            // Waits for equal counts and then checks membership, so the row order does not matter.
            TestBackend.waitFor(() -> ids(page).size() == expected.size());
            assertTrue("tab " + tab, ids(page).containsAll(expected));
        }
    }

    @Test
    public void allTabLoadsPageTwoThenEnds() {
        Fragment all = page(0);
        // The first page holds 10 rows; scrolling to the end requests the next page, which brings
        // the seeded data to 13 orders.
        TestBackend.waitFor(() -> ids(all).size() == 10);
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> ids(all).size() == 13);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A further scroll finds no more orders, and the footer shows the end text instead.
        TestBackend.waitFor(() -> footer(list) != null && "没有更多数据".equals(footer(list).getText().toString()));
        assertEquals(13, ids(all).size());
    }

    @Test
    public void titleShowsTheFilterPopupAndAPickBecomesTheTitle() {
        activity.title.performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grid = (RecyclerView) popup.getContentView();
        // The popup grid has six choices, and the third one becomes the title.
        TestBackend.waitFor(() -> grid.getChildCount() == 6);
        grid.getChildAt(2).performClick();
        assertEquals("会员订单", activity.title.getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aRowOfTheAllAndCancelTabsOpensItsDetail() {
        // Both tabs put the id as a String, as the detail reads it.
        assertEquals("113", openRow(0).getStringExtra("id"));
        // Tab 6 (status 9) also has order 113 as its first row, the same as tab 0.
        assertEquals("113", openRow(6).getStringExtra("id"));
    }

    @Test
    public void detailShowsTheOrderAndRefreshes() {
        BillingDetailActivity detail = Robolectric.buildActivity(BillingDetailActivity.class, openRow(0)).setup().get();
        // Waits for the detail query to fill the order number before checking the rest of the
        // view.
        TestBackend.waitFor(() -> "SO0013".equals(detail.orderNo.getText().toString()));
        assertEquals(View.VISIBLE, detail.rlContent.getVisibility());
        assertEquals("交易取消", detail.deliverStatus.getText().toString());
        assertEquals("会员01", detail.crmName.getText().toString());
        TestBackend.waitFor(() -> detail.recyclerView.getChildCount() == 1);
        assertEquals("洗发水", ((TextView) detail.recyclerView.getChildAt(0).findViewById(R.id.sku_name)).getText().toString());

        // Edits the stored order in place so that the next refresh reads status 8.
        server.find("orders", "113").addProperty("status", 8);
        detail.onRefresh();
        TestBackend.waitFor(() -> "交易完成".equals(detail.deliverStatus.getText().toString()));

        // click() idles after the tap, so the toast posted by the click is shown before it is
        // checked.
        click(detail.refund);
        assertTrue(ShadowToast.showedCustomToast("暂无退款功能", android.R.id.message));
        click(detail.print);
        assertTrue(ShadowToast.showedCustomToast("暂无打印设备", android.R.id.message));
    }

    @Test
    public void detailRemarkOpensTheRemarkScreen() {
        BillingDetailActivity detail = Robolectric.buildActivity(BillingDetailActivity.class, openRow(0)).setup().get();
        click(detail.remark);
        Intent started = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(BillRemarkActivity.class.getName(), started.getComponent().getClassName());
        BillRemarkActivity remark = Robolectric.buildActivity(BillRemarkActivity.class, started).setup().get();
        assertEquals("备注", remark.title.getText().toString());
        assertTrue(remark.remark.isEnabled());
    }

    @Test
    public void detailOfAnOrderGoneSinceShowsTheRefusal() {
        Intent intent = openRow(0);
        // The order is removed after its row was tapped but before the detail opens, so the detail
        // query finds nothing.
        server.table("orders").remove(server.find("orders", "113"));
        BillingDetailActivity detail = Robolectric.buildActivity(BillingDetailActivity.class, intent).setup().get();
        // The content still becomes visible on a refusal, with its fields left empty.
        TestBackend.waitFor(() -> detail.rlContent.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedCustomToast("订单不存在", android.R.id.message));
        assertEquals("", detail.orderNo.getText().toString());
    }

    @Test
    public void leavingTheWaitMoneyOrCancelTabLeavesNoSpinner() {
        // Only tabs 1 and 6; each pass waits until the spinner has stopped, then moves one tab to
        // the left.
        for (int tab : new int[]{1, 6}) {
            activity.viewPager.setCurrentItem(tab);
            SwipeRefreshLayout spinner = page(tab).getView().findViewById(R.id.swipe_refresh);
            TestBackend.waitFor(() -> !ids(page(tab)).isEmpty() && !spinner.isRefreshing());
            activity.viewPager.setCurrentItem(tab - 1);
            // Idle so that callbacks posted by the page switch run before the spinner is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("tab " + tab, spinner.isRefreshing());
        }
    }

    @Test
    public void aRowTappedAfterAFailedRefreshOpensItsDetailOnEachTab() throws Exception {
        for (int tab = 0; tab < CL.length; tab++) {
            activity.viewPager.setCurrentItem(tab);
            Fragment page = page(tab);
            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            TestBackend.waitFor(() -> list.getChildCount() > 0 && !ids(page).isEmpty());
            String first = ids(page).get(0);
            // route returns the handler it replaced, which is put back once the refresh has
            // failed.
            BackendServer.Route old = server.route(QUERY, call -> {
                throw new IllegalStateException("down");
            });
            SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipe_refresh);
            // pullToRefresh triggers the refresh listener, and the throwing handler makes the
            // refresh fail.
            TestBackend.pullToRefresh(swipe);
            TestBackend.waitFor(() -> !swipe.isRefreshing());
            server.route(QUERY, old);
            list.getChildAt(0).performClick();
            // After the failed refresh, the first row must still open the id it showed before.
            assertEquals("tab " + tab, first, shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        }
    }

    @Test
    public void aFailedLoadMoreOfEachTabAsksTheSamePageAgain() {
        // Seeds ten extra copies of order 101 for each status, so every tab fills a first page of
        // ten and has more to load.
        for (int cl : new int[]{1, 2, 3, 4, 8, 9}) {
            for (int i = 0; i < 10; i++) {
                JsonObject order = server.find("orders", "101").deepCopy();
                // Ids are 1000 + cl × 10 + i, for example status 8 with i = 3 gives 1083, so they
                // never collide across statuses.
                order.addProperty("id", 1000 + cl * 10 + i);
                order.addProperty("status", cl);
                server.table("orders").add(order);
            }
        }
        for (int tab = 0; tab < CL.length; tab++) {
            activity.viewPager.setCurrentItem(tab);
            Fragment page = page(tab);
            TestBackend.waitFor(() -> ids(page).size() == 10);
            BackendServer.Route old = server.route(QUERY, call -> {
                throw new IllegalStateException("down");
            });
            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // A load that throws must leave the retry text in the footer.
            TestBackend.waitFor(() -> failed(list));
            // A refusal fails the page the same way.
            server.route(QUERY, call -> BackendServer.refuse("请稍后再试" + call.param("cl")));
            footer(list).performClick();
            // CL[tab] is the cl parameter this tab sends, for example tab 5 sends 8.
            String refusal = "请稍后再试" + CL[tab];
            TestBackend.waitFor(() -> ShadowToast.showedCustomToast(refusal, android.R.id.message) && failed(list));
            List<String> asked = new ArrayList<>();
            // Records each offset that is asked for, then answers with the original handler.
            server.route(QUERY, call -> {
                asked.add(call.param("offset"));
                return old.answer(call);
            });
            footer(list).performClick();
            TestBackend.waitFor(() -> ids(page).size() > 10);
            // The retry asks for offset 2, the second page, so the failed attempts did not advance
            // the page.
            assertEquals("tab " + tab, "2", asked.get(0));
            server.route(QUERY, old);
        }
    }

    /** Shows the tab, waits for its rows and taps the first; returns the intent it started. */
    private Intent openRow(int tab) {
        activity.viewPager.setCurrentItem(tab);
        RecyclerView list = page(tab).getView().findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getChildCount() > 0 && !ids(page(tab)).isEmpty());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment page(int tab) {
        // Goes through the pager's adapter to reach the fragment shown at a tab position.
        return (Fragment) activity.viewPager.getAdapter().instantiateItem(activity.viewPager, tab);
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Fragment page) {
        List<String> ids = new ArrayList<>();
        try {
            // beanList is a private field of the page fragment, so renaming it there breaks every
            // test at run time.
            java.lang.reflect.Field field = page.getClass().getDeclaredField("beanList");
            for (BillingBean.RowsBean row : (List<BillingBean.RowsBean>) field.get(page)) {
                ids.add(String.valueOf(row.getId()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    private static boolean failed(RecyclerView list) {
        return footer(list) != null && "加载失败，点击重试".equals(footer(list).getText().toString());
    }

    private static TextView footer(RecyclerView list) {
        // The last adapter position is laid out only when scrolled into view; the result is null
        // otherwise, or when that item is not a TextView.
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return last instanceof TextView ? (TextView) last : null;
    }
}
