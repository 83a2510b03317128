/*
 * Tests the goods list. Row 2 shows a seeded name and opens the goods detail, which is then built
 * from the started intent and must load that goods' name, barcode and price. The second test hands
 * the list screen to the shared refresh-and-retry helper.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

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
    public void goodsListOpensTheGoodsDetail() {
        TempGoodsActivity activity = Robolectric.buildActivity(TempGoodsActivity.class).setup().get();
        // Rows bind asynchronously, so the wait lasts until position 2 has a holder.
        TestBackend.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(2) != null);
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("农夫山泉", ((TextView) row.itemView.findViewById(R.id.sku_name)).getText().toString());
        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail is built from the very intent the row started, so the extra the row passes
        // decides what loads.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        TestBackend.waitFor(() -> detail.skuName.getText().length() > 0);
        assertEquals("农夫山泉", detail.skuName.getText().toString());
        assertEquals("6900000001003", detail.barcode.getText().toString());
        // The price text puts the currency sign before the value with one decimal, as the seeded
        // price of 2 shows.
        assertEquals("￥2.0", detail.price.getText().toString());
    }

    @Test
    public void rowTappedDuringRefreshOpensAndFailedPageIsRetried() throws Exception {
        // Expects the tapped row to open goods 1 and the list to reach 12 rows.
        TestBackend.tapRowDuringRefreshThenRetryFailedPage(server, "GET yd/sku/list/query", TempGoodsActivity.class,
                a -> a.recyclerView, a -> a.swipeRefresh, a -> a.tempGoodsSearchAdapter.getData(), "1", 12);
    }
}
