/*
 * Exercises the purchase screen's out-of-stock tab and its per-goods detail screen against the
 * test backend. Ticked rows reach the order editor through an intent extra. The select-all box
 * ticks and unticks the loaded rows. A pull held at the backend shows which rows taps act on, and
 * that an answer arriving after the screen is gone is let through. Both lists recover a failed
 * page through the retry footer. Some tests first add rows to the backend's goods and
 * store_demands tables, so the lists need a page beyond the first ten rows.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.click;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.hold;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.next;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.page;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.retryFailedPage;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.row;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.purchase.OOSBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OOSFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Tests add goods and demands, so each needs its own server built from the seed.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OOSFragment outOfStockTab(PurchaseActivity activity) {
        // Tab 1 of the pager is the out-of-stock list; the fragment is fetched once that tab is
        // current.
        activity.viewPager.setCurrentItem(1);
        return page(activity, OOSFragment.class);
    }

    @Test
    public void tickedRowBecomesALineOfANewOrder() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        OOSFragment oos = outOfStockTab(activity);
        // The seed gives three goods that are short.
        TestBackend.waitFor(() -> oos.beanList.size() == 3);

        // 橙汁: 16 asked for by the stores, 5 in stock, none in transit -> 11 short.
        click(row(oos.recyclerView, 0).findViewById(R.id.cb));
        // Ticking sets the row's flag; the fragment also keeps ticked rows in oosList, which is
        // copied below.
        assertTrue(oos.beanList.get(0).isCheck());

        // Robolectric hands the intent on without parceling it, so its extra is the list the
        // fragment clears after starting; what the platform would carry over is what was ticked.
        ArrayList<OOSBean.RowsBean> ticked = new ArrayList<>(oos.oosList);
        click(oos.commitPur);
        // The copy taken before the tap is put back under oosList, so the editor gets the ticked
        // row.
        Intent intent = next(activity, AddPurchaseActivity.class).putParcelableArrayListExtra("oosList", ticked);
        AddPurchaseActivity add = Robolectric.buildActivity(AddPurchaseActivity.class, intent).setup().get();
        assertEquals(1, add.addPurchaseAdapter.getItemCount());
        // The one line is 橙汁: 11 short at 4.5 each gives 49.5.
        assertEquals("共计：￥49.5", add.totalPrice.getText().toString());
    }

    @Test
    public void selectAllHoldsEachLoadedRowOnceAndUnselectAllNone() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        OOSFragment oos = outOfStockTab(activity);
        TestBackend.waitFor(() -> oos.beanList.size() == 3);
        // Row 0 is ticked first, so select-all could add it twice; the two lists being equal shows
        // each row is held once, in order.
        click(row(oos.recyclerView, 0).findViewById(R.id.cb));
        click(oos.cbAll);
        assertEquals(oos.beanList, oos.oosList);
        // A second tap unticks every row and empties the held list.
        click(oos.cbAll);
        assertTrue(oos.oosList.isEmpty());
    }

    @Test
    public void tapsDuringAPendingPullActOnTheShownRowsAndLeavingDropsTheAnswer() {
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class).setup();
        PurchaseActivity activity = controller.get();
        OOSFragment oos = outOfStockTab(activity);
        TestBackend.waitFor(() -> oos.beanList.size() == 3);
        RecyclerView list = oos.recyclerView;
        // The second row's sku is read before the pull, to compare with what its tap opens.
        int second = oos.beanList.get(1).getSkuId();
        click(row(list, 0).findViewById(R.id.cb));

        // Until release is counted down the pull gets no answer, so it stays pending during the
        // taps below.
        CountDownLatch release = hold(server);
        oos.onRefresh();
        // Tapped while the pull is out, row 1 still opens the row the list shows.
        click(row(list, 1));
        assertEquals(second, next(activity, OOSDetailActivity.class).<OOSBean.RowsBean>getParcelableExtra("oosBean").getSkuId());
        // This tick is made before the pull's answer comes.
        click(row(list, 2).findViewById(R.id.cb));
        release.countDown();
        // The pull brings the rows back unticked and drops the ticks made before its answer.
        TestBackend.waitFor(() -> oos.beanList.size() == 3);
        // Ticking row 0 after the answer leaves exactly one held row, so the ticks on rows 0 and 2
        // went with the old rows.
        click(row(list, 0).findViewById(R.id.cb));
        assertEquals(1, oos.oosList.size());

        release = hold(server);
        oos.onRefresh();
        // The screen is torn down while the second pull is still held.
        controller.pause().stop().destroy();
        release.countDown();
        // The late answer then reaches a destroyed screen; the test passes as long as handling it
        // raises nothing.
        settle();
    }

    @Test
    public void detailsFailedPageIsAskedAgainOnTap() {
        // Ten copies of demand 2, with ids 200 to 209. With the seeded rows the sku then has 12
        // demands, shown as 10 on the first page and 2 after it.
        for (int i = 0; i < 10; i++) {
            JsonObject demand = server.find("store_demands", "2").deepCopy();
            demand.addProperty("id", 200 + i);
            server.table("store_demands").add(demand);
        }
        // Only skuId and skuName are set, and the detail loads its rows from these alone.
        OOSBean.RowsBean juice = new Gson().fromJson("{\"skuId\":2,\"skuName\":\"橙汁\"}", OOSBean.RowsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OOSDetailActivity.class).putExtra("oosBean", juice);
        OOSDetailActivity detail = Robolectric.buildActivity(OOSDetailActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> detail.beanList.size() == 10);
        // Given the route prefix the detail list pages on; afterwards the last 2 rows arrive.
        retryFailedPage(server, "GET yd/orderApp/replenishment/detail/", detail.recyclerView);
        TestBackend.waitFor(() -> detail.beanList.size() == 12);
    }

    @Test
    public void secondPageFailedOnceLoadsOnTapAndItsRowOpensItsOwnDetail() {
        // Ten new goods, ids 6 to 15, each with no stock and one demand of 3. With the three
        // seeded rows the tab has 13 rows: 10 on the first page, then 3.
        for (int i = 6; i <= 15; i++) {
            JsonObject goods = server.find("goods", "1").deepCopy();
            goods.addProperty("id", i);
            goods.addProperty("skuName", "新品" + i);
            goods.addProperty("inventory", 0);
            server.table("goods").add(goods);
            JsonObject demand = new JsonObject();
            demand.addProperty("id", 100 + i);
            demand.addProperty("skuId", i);
            demand.addProperty("storeName", "南山店");
            demand.addProperty("employeeName", "张伟");
            demand.addProperty("qty", 3);
            demand.addProperty("expectedDate", "2024-03-20");
            // The remark carries the goods id, so the dialog text tells which goods' detail was
            // opened.
            demand.addProperty("remark", "门店" + i + "缺货");
            server.table("store_demands").add(demand);
        }
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        OOSFragment oos = outOfStockTab(activity);
        TestBackend.waitFor(() -> oos.beanList.size() == 10);
        RecyclerView list = oos.recyclerView;
        retryFailedPage(server, "GET yd/orderApp/replenishment", list);
        TestBackend.waitFor(() -> oos.beanList.size() == 13);

        // Row 11 lies on the page loaded by the retry.
        click(row(list, 11));
        Intent intent = next(activity, OOSDetailActivity.class);
        OOSBean.RowsBean opened = intent.getParcelableExtra("oosBean");
        assertEquals(oos.beanList.get(11).getSkuId(), opened.getSkuId());

        // The detail lists the stores short of it; a remark opens in a dialog.
        OOSDetailActivity detail = Robolectric.buildActivity(OOSDetailActivity.class, intent).setup().get();
        assertEquals(opened.getSkuName(), detail.skuName.getText().toString());
        // Each new goods has one demand, so its detail lists one store.
        TestBackend.waitFor(() -> detail.beanList.size() == 1);
        click(row(detail.recyclerView, 0).findViewById(R.id.remark));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("门店" + opened.getSkuId() + "缺货", shadowOf(dialog).getMessage().toString());
    }
}
