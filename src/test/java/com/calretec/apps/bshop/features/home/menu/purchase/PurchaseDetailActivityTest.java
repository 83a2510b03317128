package com.calretec.apps.bshop.features.home.menu.purchase;

import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.answered;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.click;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.hold;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The detail screen as the order list opens it, for a list row of that order. The screen needs
     * its menu before the order arrives, as on a device where the first frames come before the
     * answer: the stand-in is kept busy until then.
     */
    static PurchaseDetailActivity open(BackendServer server, int id, String billHeaderId) {
        PurchaseBean.RowsBean row = new Gson().fromJson("{\"id\":" + id + ",\"billHeaderId\":" + billHeaderId + "}", PurchaseBean.RowsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class).putExtra("purchase", row);
        CountDownLatch release = hold(server);
        PurchaseDetailActivity activity = Robolectric.buildActivity(PurchaseDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.toolbar.getMenu().size() > 0);
        release.countDown();
        TestBackend.waitFor(() -> activity.title.getText().length() > 0);
        return activity;
    }

    private void confirm(PurchaseDetailActivity activity, int item, String toast) {
        shadowOf(activity).clickMenuItem(item);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.waitFor(() -> ShadowToast.showedCustomToast(toast, android.R.id.message));
    }

    private int status(int id) {
        return server.find("purchase_orders", String.valueOf(id)).get("status").getAsInt();
    }

    @Test
    public void headerAndTabsShowTheOrder() {
        PurchaseDetailActivity activity = open(server, 3, "\"501\"");
        assertEquals("PO20240303003", activity.title.getText().toString());
        assertEquals("应付金额：￥135.0", activity.amount.getText().toString());
        assertEquals("收货仓：福田仓", activity.tran.getText().toString());
        // Partly received: no action is offered.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.submit).isVisible());

        ChildPurchaseFragment goods = page(activity, ChildPurchaseFragment.class);
        TestBackend.waitFor(() -> goods.recyclerView.getAdapter().getItemCount() == 2);
        activity.viewPager.setCurrentItem(1);
        ChildDeliveryFragment receipts = page(activity, ChildDeliveryFragment.class);
        TestBackend.waitFor(() -> receipts.recyclerView.getAdapter().getItemCount() == 1);
        activity.viewPager.setCurrentItem(2);
        ChildLogFragment log = page(activity, ChildLogFragment.class);
        TestBackend.waitFor(() -> log.recyclerView.getAdapter() != null && log.recyclerView.getAdapter().getItemCount() == 3);
        activity.viewPager.setCurrentItem(3);
        ChildFinanceFragment finance = page(activity, ChildFinanceFragment.class);
        TestBackend.waitFor(() -> finance.recyclerView.getAdapter().getItemCount() == 1);
        TextView recordNo = PurchaseTesting.row(finance.recyclerView, 0).findViewById(R.id.record_no);
        assertEquals("记录号：PAY001", recordNo.getText().toString());
    }

    @Test
    public void statusActionsMoveTheOrder() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        PurchaseFragment orders = page(purchase, PurchaseFragment.class);
        TestBackend.waitFor(() -> orders.beanList.size() == 6);

        PurchaseDetailActivity submitted = open(server, 1, "null");
        assertTrue(shadowOf(submitted).getOptionsMenu().findItem(R.id.submit).isVisible());
        confirm(submitted, R.id.submit, "审核完成");
        assertEquals(15, status(1));
        // The order reloads after the action: submitted no more.
        TestBackend.waitFor(() -> !shadowOf(submitted).getOptionsMenu().findItem(R.id.submit).isVisible());
        confirm(submitted, R.id.give_up, "弃审完成");
        assertEquals(1, status(1));

        // Leaving after an action reloads the order list.
        PurchaseDetailActivity approved = open(server, 2, "null");
        confirm(approved, R.id.invalid, "作废完成");
        assertEquals(19, status(2));
        shadowOf(approved).clickMenuItem(android.R.id.home);
        TestBackend.waitFor(() -> orders.beanList.stream().anyMatch(o -> o.getId() == 2 && o.getStatus() == 19));

        confirm(submitted, R.id.delete, "删除完成");
        assertNull(server.find("purchase_orders", "1"));
        assertTrue(submitted.isFinishing());
        TestBackend.waitFor(() -> orders.beanList.size() == 5);
    }

    @Test
    public void orderGoneFromTheServerLeavesTheScreenEmpty() {
        PurchaseBean.RowsBean row = new Gson().fromJson("{\"id\":99}", PurchaseBean.RowsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity.class).putExtra("purchase", row);
        PurchaseDetailActivity activity = Robolectric.buildActivity(PurchaseDetailActivity.class, intent).setup().get();
        answered();
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, activity.llContent.getVisibility());
    }

    @Test
    public void tabsLeftWhileLoadingDropTheirAnswers() {
        server.table("payments").remove(0); // bill 501 has no payment yet
        PurchaseDetailActivity activity = open(server, 3, "\"501\"");
        CountDownLatch release = hold(server, "GET yd/receiptApp/detail/his/");
        for (int tab = 1; tab <= 3; tab++) {
            activity.viewPager.setCurrentItem(tab);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .remove(page(activity, ChildDeliveryFragment.class))
                .remove(page(activity, ChildLogFragment.class))
                .remove(page(activity, ChildFinanceFragment.class))
                .commitNow();
        release.countDown();
        answered();
    }
}
