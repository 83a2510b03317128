package com.calretec.apps.bshop.features.home.menu.purchase;

import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.click;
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

import java.io.IOException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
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
        click(activity.search);
        TestBackend.waitFor(() -> fragment.beanList.size() == 1);
        assertEquals(15, fragment.beanList.get(0).getStatus());
        TextView poNo = row(fragment.recyclerView, 0).findViewById(R.id.po_no);
        assertEquals("PO20240302002", poNo.getText().toString());

        // Tapping the picked chip again unpicks it: every order is back.
        click(activity.unDeliver);
        click(activity.search);
        TestBackend.waitFor(() -> fragment.beanList.size() == 6);
    }

    @Test
    public void orderListPagesToItsEndAndARowOpensItsOrder() {
        for (int i = 7; i <= 13; i++) {
            JsonObject order = server.find("purchase_orders", "1").deepCopy();
            order.addProperty("id", i);
            order.addProperty("recordNo", "PO2024031" + i);
            server.table("purchase_orders").add(order);
        }
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        PurchaseFragment fragment = page(activity, PurchaseFragment.class);
        TestBackend.waitFor(() -> fragment.beanList.size() == 10);

        RecyclerView list = fragment.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> fragment.beanList.size() == 13);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> {
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(13);
            return footer != null && "没有更多数据".equals(((TextView) footer.itemView).getText().toString());
        });

        click(row(list, 11));
        Intent intent = next(activity, PurchaseDetailActivity.class);
        PurchaseBean.RowsBean opened = intent.getParcelableExtra("purchase");
        assertEquals(fragment.beanList.get(11).getId(), opened.getId());
    }
}
