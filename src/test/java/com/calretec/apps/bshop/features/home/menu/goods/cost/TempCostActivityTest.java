/*
 * Checks that the cost adjustment list loads a first page of ten, loads the last two of twelve
 * when its footer is scrolled into view, and then shows the end-of-data footer. Counts are taken
 * on the adapter, whose total includes the footer row.
 */
package com.calretec.apps.bshop.features.home.menu.goods.cost;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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
public class TempCostActivityTest {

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
    public void costAdjustmentsLoadPageTwoAndEnd() {
        TempCostActivity activity = Robolectric.buildActivity(TempCostActivity.class).setup().get();
        // 10 rows and the load-more footer.
        TestBackend.waitFor(() -> activity.costAdapter.getItemCount() == 11);
        TestBackend.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The first adjustment has cost price 2.27, shown after the label.
        assertEquals("成本价：2.27", ((TextView) activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price)).getText().toString());
        // Position 10 is the footer; bringing it into view requests page 2.
        activity.recyclerView.scrollToPosition(10);
        // Page 2 holds the last two of the 12 adjustments; the footer then says there is no more.
        TestBackend.waitFor(() -> activity.costAdapter.getItemCount() == 13);
        activity.recyclerView.scrollToPosition(12);
        // Twelve rows put the footer at position 12.
        TestBackend.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(12) != null);
        assertEquals("没有更多数据", ((TextView) activity.recyclerView.findViewHolderForAdapterPosition(12).itemView).getText().toString());
    }
}
