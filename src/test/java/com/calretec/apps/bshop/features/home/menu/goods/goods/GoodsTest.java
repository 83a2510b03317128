package com.calretec.apps.bshop.features.home.menu.goods.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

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
        TestBackend.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(2) != null);
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("农夫山泉", ((TextView) row.itemView.findViewById(R.id.sku_name)).getText().toString());
        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        TestBackend.waitFor(() -> detail.skuName.getText().length() > 0);
        assertEquals("农夫山泉", detail.skuName.getText().toString());
        assertEquals("6900000001003", detail.barcode.getText().toString());
        assertEquals("￥2.0", detail.price.getText().toString());
    }

    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void rowTappedDuringRefreshOpensAndFailedPageIsRetried() throws Exception {
        BackendServer.Route old = server.route("GET yd/sku/list/query", null);
        server.route("GET yd/sku/list/query", call -> {
            if (call.intParam("offset", 1) == 2) {
                throw new IllegalStateException("down");
            }
            return old.answer(call);
        });
        TempGoodsActivity activity = Robolectric.buildActivity(TempGoodsActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A row tapped while a refresh is out opens the row shown.
        pullToRefresh(activity.swipeRefresh);
        Thread.sleep(200); // time for a refresh run off the main thread to empty its list
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        TestBackend.waitFor(() -> !activity.swipeRefresh.isRefreshing());

        // A failed next page shows the retry footer; its tap asks for that page again.
        list.scrollToPosition(10);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(10) != null
                && "加载失败，点击重试".equals(((TextView) list.findViewHolderForAdapterPosition(10).itemView).getText().toString()));
        server.route("GET yd/sku/list/query", old);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        TestBackend.waitFor(() -> activity.tempGoodsSearchAdapter.getData().size() == 12);
    }
}
