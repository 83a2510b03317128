/*
 * Tests the stock transfer list and detail screens against the seeded backend. The list loads ten
 * transfers per page, loads the rest when its footer is scrolled into view, and opens the detail
 * of a tapped transfer with its id as a string extra. The detail test checks the header fields,
 * the goods lines and the two pager tabs, whose pages, a ListFragment and a LogisticsFragment, are
 * found through the fragment manager. Other tests check that rebuilding the page views does not
 * double their rows, that an unknown id shows a refusal toast, and a shared refresh-and-retry
 * scenario.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AllotTest {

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
    public void transferListPagesToTheEndAndOpensTheDetail() {
        TempAllotActivity activity = Robolectric.buildActivity(TempAllotActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds ten of the twelve seeded transfers.
        TestBackend.waitFor(() -> activity.beanList.size() == 10);
        // Position 10 is the load-more footer after the ten rows; bringing it on screen asks for
        // page 2.
        list.scrollToPosition(10);
        // The seed has 12 transfers: page 2 brings the last two and ends the load-more.
        TestBackend.waitFor(() -> activity.beanList.size() == 12);
        // With all twelve rows loaded, the footer sits at position 12.
        list.scrollToPosition(12);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(12) != null);
        // The footer row is a bare TextView, so its text is read from itemView directly.
        assertEquals("没有更多数据", ((TextView) list.findViewHolderForAdapterPosition(12).itemView).getText().toString());

        list.scrollToPosition(0);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // After scrolling back, row 0 is the transfer with id 1, the one the detail tests open.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("DB20250001", ((TextView) first.itemView.findViewById(R.id.record_no)).getText().toString());
        assertEquals("中心仓 -> 南山店", ((TextView) first.itemView.findViewById(R.id.allot_from_to)).getText().toString());
        first.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllotDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void detailShowsHeaderGoodsLinesAndTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllotDetailActivity.class).putExtra("id", "1");
        AllotDetailActivity activity = Robolectric.buildActivity(AllotDetailActivity.class, intent).setup().get();
        // The header and goods lines load asynchronously; waiting for the list adapter covers that
        // load.
        TestBackend.waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals("DB20250001", activity.title.getText().toString());
        assertEquals("张伟", activity.createName.getText().toString());
        assertEquals("待出库", activity.signStatus.getText().toString());
        assertEquals("中心仓 -> 南山店", activity.allotFromTo.getText().toString());
        // Two goods lines, named from the goods they refer to.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        TestBackend.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("可口可乐", ((TextView) activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        // Each tab click is followed by running the main looper, which re-arms ButterKnife's click debouncer.
        activity.logistics.performClick();
        TestBackend.waitFor(() -> activity.viewPager.getCurrentItem() == 1);
        activity.list.performClick();
        TestBackend.waitFor(() -> activity.viewPager.getCurrentItem() == 0);
        // The list page shows its ten goods, the logistics page its three steps.
        int pages = 0;
        // Both pages must be present in the fragment manager; the count after the loop fails if
        // only one was created.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ListFragment || page instanceof LogisticsFragment) {
                RecyclerView pageList = page.getView().findViewById(R.id.recycler_view);
                // The page list expects ten rows, unlike the two goods lines in the activity's own
                // list.
                assertEquals(page instanceof ListFragment ? 10 : 3, pageList.getAdapter().getItemCount());
                pages++;
            }
        }
        assertEquals(2, pages);
    }

    @Test
    public void pagesShowTheirRowsOnceWhenTheirViewsAreRebuilt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllotDetailActivity.class).putExtra("id", "1");
        AllotDetailActivity activity = Robolectric.buildActivity(AllotDetailActivity.class, intent).setup().get();
        // The counts are read straight after setup with no wait, and each page is detached and
        // reattached once before its count is checked.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ListFragment || page instanceof LogisticsFragment) {
                // A pager detaches a page that leaves its range and attaches it again on return.
                activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
                activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
                RecyclerView pageList = page.getView().findViewById(R.id.recycler_view);
                // Ten and three again after the rebuild show that the rows were not added a second
                // time.
                assertEquals(page instanceof ListFragment ? 10 : 3, pageList.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void unknownTransferShowsTheRefusal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllotDetailActivity.class).putExtra("id", "99");
        // No seeded transfer has id 99.
        Robolectric.buildActivity(AllotDetailActivity.class, intent).setup();
        TestBackend.waitFor(() -> ShadowToast.showedCustomToast("调拨单不存在", android.R.id.message));
    }

    @Test
    public void rowTappedDuringRefreshOpensAndFailedPageIsRetried() throws Exception {
        // The shared helper gets the transfer query route, the screen class, accessors for its
        // list, swipe spinner and adapter data, the id 1 that the tapped row should open, and the
        // total of 12 rows.
        TestBackend.tapRowDuringRefreshThenRetryFailedPage(server, "GET yd/transfer/query", TempAllotActivity.class,
                a -> a.recyclerView, a -> a.swipeRefresh, a -> a.allotAdapter.getData(), "1", 12);
    }
}
