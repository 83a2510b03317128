package com.calretec.apps.bshop.features.home.menu.goods.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.home.menu.goods.goods_group.GGDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The stock query is sent with the signed-in user's token.
        SPUtils.getInstance().put("uid", "token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void stockRowOpensTheGoodsDetail() {
        TempStockActivity activity = Robolectric.buildActivity(TempStockActivity.class).setup().get();
        RecyclerView.ViewHolder first = row(activity.recyclerView, 0);
        assertEquals("成本价：32.5", ((TextView) first.itemView.findViewById(R.id.price)).getText().toString());
        first.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GGDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void stockAdjustmentsListAndOpenTheirDetailAndAddScreens() {
        StockImproveActivity activity = Robolectric.buildActivity(StockImproveActivity.class).setup().get();
        RecyclerView.ViewHolder first = row(activity.recyclerView, 0);
        assertEquals("成本价：32.5", ((TextView) first.itemView.findViewById(R.id.price)).getText().toString());
        first.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockImproveDetailActivity.class.getName(), detail.getComponent().getClassName());
        activity.add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockImproveAddActivity.class.getName(), add.getComponent().getClassName());

        assertEquals("库存调整详情", Robolectric.buildActivity(StockImproveDetailActivity.class, detail).setup().get().title.getText().toString());
        assertEquals("新增库存调整", Robolectric.buildActivity(StockImproveAddActivity.class, add).setup().get().title.getText().toString());
    }

    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void rowTappedDuringRefreshOpensAndFailedPageIsRetried() throws Exception {
        BackendServer.Route old = server.route("GET yd/minventory/query", null);
        server.route("GET yd/minventory/query", call -> {
            if (call.intParam("offset", 1) == 2) {
                throw new IllegalStateException("down");
            }
            return old.answer(call);
        });
        TempStockActivity activity = Robolectric.buildActivity(TempStockActivity.class).setup().get();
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
        server.route("GET yd/minventory/query", old);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        TestBackend.waitFor(() -> activity.stockAdapter.getData().size() == 12);
    }
}
