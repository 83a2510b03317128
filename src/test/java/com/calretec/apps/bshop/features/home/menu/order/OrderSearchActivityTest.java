/*
 * Robolectric tests for the goods search screen, whose reaction to a tapped row depends on the
 * "class" extra it is opened with. From "scanAll" a tap starts the scan-goods cart with the row as
 * a parcelable; from "goods" the screen finishes and returns the row as its result. The search
 * helper types a word into the box, then waits until the adapter count matches and, for a
 * non-empty result, rows are laid out. Each test runs against its own backend, and tearDown drains
 * the main looper before stopping it.
 */
package com.calretec.apps.bshop.features.home.menu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;
import com.calretec.apps.bshop.features.home.header.scan.goods.ScanGoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks through a posted runnable: run it before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Puts the origin in the "class" extra, whose value decides what a row tap does, as the tests
     * below show.
     */
    private Activity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity.class).putExtra("class", from);
        return Robolectric.buildActivity(OrderSearchActivity.class, intent).setup().get();
    }

    /** Types the word and waits until the list shows that many goods. */
    private RecyclerView search(Activity activity, String word, int count) {
        ((EditText) activity.findViewById(R.id.word)).setText(word);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Both parts are needed: the item count can match before any row is laid out, and
        // getChildAt would then return null. With count 0 no child ever appears, so only the count
        // is checked.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0));
        return list;
    }

    @Test
    public void fromScannerPickedGoodsOpenTheCart() {
        Activity activity = open("scanAll");
        RecyclerView list = search(activity, "毛巾", 2);
        assertEquals("纯棉毛巾", ((TextView) list.getChildAt(0).findViewById(R.id.sku_name)).getText().toString());
        assertEquals("货号：SP0001", ((TextView) list.getChildAt(0).findViewById(R.id.sku_no)).getText().toString());

        // The second row is tapped, so the cart must receive the goods with code SP0002 and not
        // the first one.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanGoodsActivity.class.getName(), next.getComponent().getClassName());
        OrderSearchBean.RowsBean row = next.getParcelableExtra("row");
        assertEquals("SP0002", row.getSkuCode());
        // One piece of the goods: the cart reads salesCount as the quantity, costPrice as the line total.
        assertEquals(1, row.getSalesCount());
        assertEquals(18.0, row.getCostPrice(), 0);
    }

    @Test
    public void fromCartPickedGoodsGoBackAsResultAndBackReturnsNothing() {
        Activity activity = open("goods");
        // Searching by this numeric code narrows the list to one goods, so row 0 is the goods
        // returned.
        RecyclerView list = search(activity, "6901234560035", 1);
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        // The row comes back under the "result" extra of the result intent, not as a started
        // activity.
        OrderSearchBean.RowsBean row = shadowOf(activity).getResultIntent().getParcelableExtra("result");
        assertEquals("牙刷", row.getSkuName());

        Activity other = open("goods");
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
        // Leaving with back sets no result intent at all, so the caller sees nothing picked.
        assertNull(shadowOf(other).getResultIntent());
    }

    @Test
    public void clearEmptiesTheWordAndAnEmptyWordListsNothing() {
        Activity activity = open("goods");
        search(activity, "SP", 5);
        activity.findViewById(R.id.clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.word)).getText().toString());
        // After clearing, the empty word must list no goods rather than every goods.
        search(activity, "", 0);
        // A word no goods hold: the list is empty and says so.
        search(activity, "咖啡", 0);
        TestBackend.waitFor(() -> activity.findViewById(R.id.no_goods).isShown());
    }
}
