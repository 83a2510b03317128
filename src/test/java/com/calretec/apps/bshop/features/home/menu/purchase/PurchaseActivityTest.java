/*
 * Checks the purchase screen's order tab against the test backend. The drawer's status chips
 * filter the order list once the search button is tapped, and the list pages to its end with a
 * retry after a failed page. A row tapped during a held reload opens the row shown. The list keeps
 * working across tab switches and a recreate. The seed holds six orders, and the counts in the
 * tests show the list loads ten rows per page.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.answered;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.click;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.hold;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.next;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.page;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Its own server per test, so orders added by one test never show in another.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drawerStatusFilterReloadsTheOrderList() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        PurchaseFragment fragment = page(activity, PurchaseFragment.class);
        TestBackend.waitFor(() -> fragment.beanList.size() == 6);

        // 待收货 (15) picked in the drawer; the search posts the filter to the list.
        click(activity.unDeliver);
        // A chip only marks a choice; the search tap sends it to the list.
        click(activity.search);
        TestBackend.waitFor(() -> fragment.beanList.size() == 1);
        assertEquals(15, fragment.beanList.get(0).getStatus());
        TextView poNo = row(fragment.recyclerView, 0).findViewById(R.id.po_no);
        // The one seeded order with status 15 is PO20240302002.
        assertEquals("PO20240302002", poNo.getText().toString());

        // Tapping the picked chip again unpicks it: every order is back.
        click(activity.unDeliver);
        click(activity.search);
        TestBackend.waitFor(() -> fragment.beanList.size() == 6);

        // An order status and a finance status together: submitted (1) and not settled (20).
        click(activity.commit);
        // Chips from the two groups combine: only order 1 is both submitted and not settled.
        click(activity.unBalance);
        click(activity.search);
        TestBackend.waitFor(() -> fragment.beanList.size() == 1);
        assertEquals(1, fragment.beanList.get(0).getId());
    }

    @Test
    public void orderListPagesToItsEndAndARowOpensItsOrder() {
        // Seven copies of order 1, with ids 7 to 13, give 13 orders: a first page of 10 and 3
        // after it.
        for (int i = 7; i <= 13; i++) {
            JsonObject order = server.find("purchase_orders", "1").deepCopy();
            order.addProperty("id", i);
            order.addProperty("recordNo", "PO2024031" + i);
            server.table("purchase_orders").add(order);
        }
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        PurchaseFragment fragment = page(activity, PurchaseFragment.class);
        TestBackend.waitFor(() -> fragment.beanList.size() == 10);

        // The second page fails first: the footer offers a retry, which asks for that page again.
        BackendServer.Route query = server.route("GET yd/poApp/query", call -> {
            throw new IllegalStateException("down");
        });
        RecyclerView list = fragment.recyclerView;
        // Scrolling to the footer asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> {
            // Position 10 is the footer, just after the ten loaded rows.
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(10);
            return footer != null && "加载失败，点击重试".equals(((TextView) footer.itemView).getText().toString());
        });
        // The old route is back before the tap, so the retried page loads.
        server.route("GET yd/poApp/query", query);
        click(list.findViewHolderForAdapterPosition(10).itemView);
        TestBackend.waitFor(() -> fragment.beanList.size() == 13);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> {
            // With all 13 rows loaded, the footer at position 13 says there is no more data.
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(13);
            return footer != null && "没有更多数据".equals(((TextView) footer.itemView).getText().toString());
        });

        // Row 11 came with the second page; the opened order must be that row's order.
        click(row(list, 11));
        Intent intent = next(activity, PurchaseDetailActivity.class);
        PurchaseBean.RowsBean opened = intent.getParcelableExtra("purchase");
        assertEquals(fragment.beanList.get(11).getId(), opened.getId());
    }

    @Test
    public void rowTappedWhileTheListReloadsOpensThatRowAndLeavingDropsTheReload() {
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class).setup();
        PurchaseActivity activity = controller.get();
        PurchaseFragment fragment = page(activity, PurchaseFragment.class);
        TestBackend.waitFor(() -> fragment.beanList.size() == 6);

        // Only the order query is held, so the reload stays pending while the row is tapped.
        CountDownLatch release = hold(server, "GET yd/poApp/query");
        fragment.onRefresh();
        click(row(fragment.recyclerView, 0));
        PurchaseBean.RowsBean opened = next(activity, PurchaseDetailActivity.class).getParcelableExtra("purchase");
        // Order 6 is the top row shown before the reload.
        assertEquals(6, opened.getId());

        // The screen is destroyed before the held answer is let through; the test passes as long
        // as the late answer raises nothing.
        controller.pause().stop().destroy();
        release.countDown();
        answered();
    }

    @Test
    public void orderListOutlivesTabSwitchesAndRotation() {
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class).setup();
        PurchaseActivity activity = controller.get();
        TestBackend.waitFor(() -> page(activity, PurchaseFragment.class).beanList.size() == 6);
        // Statistics shown (the scroll done), then orders again.
        activity.viewPager.setCurrentItem(2, false);
        activity.viewPager.setCurrentItem(0, false);
        row(page(activity, PurchaseFragment.class).recyclerView, 0);

        // Turned on the statistics tab, then filtered: the list applies the filter when shown.
        activity.viewPager.setCurrentItem(2, false);
        // A recreate plays the rotation while the statistics tab is current.
        PurchaseActivity turned = controller.recreate().get();
        click(turned.unDeliver);
        click(turned.search);
        // The filter is sent while the order tab is not shown.
        answered();
        turned.viewPager.setCurrentItem(0);
        PurchaseFragment fragment = page(turned, PurchaseFragment.class);
        // Once shown, the list has applied the filter: one order, with status 15.
        TestBackend.waitFor(() -> fragment.beanList.size() == 1);
        assertEquals(15, fragment.beanList.get(0).getStatus());
    }
}
