/*
 * Robolectric tests for two stock screens, each run against a backend started fresh in setUp and
 * stopped in tearDown. Each test builds an activity and waits for its list to fill from the
 * backend. It then checks a row's cost-price text and which activity a row tap or button tap
 * starts. The row helper waits for a view holder to be bound before returning it, because rows
 * appear only after the asynchronous load. The last test hands the tap-during-refresh and
 * retry-after-failed-page scenario to a shared TestBackend routine.
 */
package com.calretec.apps.bshop.features.home.menu.goods.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Waits until the holder at the adapter position is bound, then looks it up a second time,
     * because waitFor only checks the condition and does not hand back the holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void stockRowOpensTheGoodsDetail() {
        TempStockActivity activity = Robolectric.buildActivity(TempStockActivity.class).setup().get();
        // Row 0 exists only once the stock query answered, so the cost-price text read next comes
        // from the backend's data.
        RecyclerView.ViewHolder first = row(activity.recyclerView, 0);
        assertEquals("成本价：32.5", ((TextView) first.itemView.findViewById(R.id.price)).getText().toString());
        first.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GGDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void stockAdjustmentsListAndOpenTheirDetailAndAddScreens() {
        // Builds the stock-adjustment list the same way as the stock list, so its first row shows
        // the same cost-price text.
        StockImproveActivity activity = Robolectric.buildActivity(StockImproveActivity.class).setup().get();
        RecyclerView.ViewHolder first = row(activity.recyclerView, 0);
        assertEquals("成本价：32.5", ((TextView) first.itemView.findViewById(R.id.price)).getText().toString());
        first.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockImproveDetailActivity.class.getName(), detail.getComponent().getClassName());
        activity.add.performClick();
        // Runs the work posted on the main looper so the start caused by the add tap is recorded
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockImproveAddActivity.class.getName(), add.getComponent().getClassName());

        // The intents captured above are reused to build the detail and add screens, so each
        // screen starts with the extras its opener put in.
        assertEquals("库存调整详情", Robolectric.buildActivity(StockImproveDetailActivity.class, detail).setup().get().title.getText().toString());
        assertEquals("新增库存调整", Robolectric.buildActivity(StockImproveAddActivity.class, add).setup().get().title.getText().toString());
    }

    @Test
    public void rowTappedDuringRefreshOpensAndFailedPageIsRetried() throws Exception {
        // Passes the request to disturb, the screen class, and accessors for its list, swipe
        // layout and adapter data, plus the id the tapped row must open.
        TestBackend.tapRowDuringRefreshThenRetryFailedPage(server, "GET yd/minventory/query", TempStockActivity.class,
                a -> a.recyclerView, a -> a.swipeRefresh, a -> a.stockAdapter.getData(), "1", 12);
    }
}
