/*
 * Robolectric tests for the purchase-order flow: the orders list, the new-order screen, its
 * supplier, warehouse and pay-type pickers, the confirm and finish screens, and the goods picker.
 * Screens are chained by reading each started intent with next and building the target activity
 * from it. Pickers opened for a result are driven by pickFirst, which hands their result back to
 * the caller. The backend's tables are read directly to check what a save stored. Routes are
 * replaced or held to make requests fail or answer late.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.click;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.hold;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.later;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.next;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.page;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.pickGoods;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.retryFailedPage;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.row;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.purchase.PartnerBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;
import com.calretec.apps.bshop.data.home.menu.purchase.TransferBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddPurchaseActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the picker the caller starts for a result, taps its first row and hands the answer back. */
    private void pickFirst(Activity caller, View opener, Class<? extends Activity> picker, java.util.function.Function<Activity, RecyclerView> list) {
        click(opener);
        Intent request = next(caller, picker);
        Activity activity = Robolectric.buildActivity(picker, request).setup().get();
        // Rows load asynchronously; tapping before the adapter has items would find no row 0.
        TestBackend.waitFor(() -> list.apply(activity).getAdapter().getItemCount() > 0);
        click(row(list.apply(activity), 0));
        assertTrue(activity.isFinishing());
        // Separately built activities do not pass results to each other, so the picker's result
        // code and intent are delivered to the caller by hand. The same request intent is used so
        // the caller sees its own request.
        shadowOf(caller).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /** A lone decimal point as a line's cost is refused with the screen's toast; the dialog stays. */
    static void assertBadCostRefused(RecyclerView lines) {
        click(row(lines, 0).findViewById(com.calretec.apps.bshop.R.id.edit));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.calretec.apps.bshop.R.id.cost_price)).setText(".");
        click(dialog.findViewById(com.calretec.apps.bshop.R.id.finish));
        // The refusal is recognised by its text in a custom toast's android.R.id.message view.
        assertTrue(ShadowToast.showedCustomToast("请输入有效数字", android.R.id.message));
        assertTrue(dialog.isShowing());
        // The refusal leaves the dialog open, so the test closes it before going on.
        dialog.dismiss();
    }

    /**
     * Orders are appended to the table, so the last element is the latest saved; on an empty table
     * the index is -1 and get throws.
     */
    private JsonObject newest() {
        JsonArray orders = server.table("purchase_orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void newOrderIsSavedAndListed() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        PurchaseFragment orders = page(purchase, PurchaseFragment.class);
        // The orders list starts with six orders from the backend; the save below must raise it to
        // seven.
        TestBackend.waitFor(() -> orders.beanList.size() == 6);
        click(orders.purchaseAdd);
        AddPurchaseActivity add = Robolectric.buildActivity(AddPurchaseActivity.class, next(purchase, AddPurchaseActivity.class)).setup().get();

        // 矿泉水 1.5 and 橙汁 4.5 picked from the first class.
        click(add.rlAdd);
        GoodsFilterActivity goods = Robolectric.buildActivity(GoodsFilterActivity.class, next(add, GoodsFilterActivity.class)).setup().get();
        pickGoods(goods, 0, 1);
        TestBackend.waitFor(() -> add.addPurchaseAdapter.getItemCount() == 2);
        // 6.0 is 1.5 + 4.5, one piece of each picked goods.
        assertEquals("共计：￥6.0", add.totalPrice.getText().toString());
        // The refused edit must leave the lines unchanged, since the saved order below is expected
        // to total 6.0.
        assertBadCostRefused(add.recyclerView);

        pickFirst(add, add.supplier, PartnerActivity.class, a -> ((PartnerActivity) a).recyclerView);
        assertEquals("鲜达食品", add.supplier.getText().toString());
        pickFirst(add, add.stock, TransferActivity.class, a -> ((TransferActivity) a).recyclerView);
        assertEquals("南山仓", add.stock.getText().toString());
        // Confirm goes on only because supplier and warehouse are now set; the next test shows the
        // refusal without them.
        click(add.confirm);
        PurchaseConfirmActivity confirm = Robolectric.buildActivity(PurchaseConfirmActivity.class, next(add, PurchaseConfirmActivity.class)).setup().get();
        assertEquals("姓名：李明", confirm.supplierName.getText().toString());

        pickFirst(confirm, confirm.payType, PayTypeActivity.class, a -> ((PayTypeActivity) a).recyclerView);
        confirm.orderDate.setText("2024-05-01");
        confirm.endDate.setText("2024-05-20");
        later();
        click(confirm.saveCommit);
        // Waits for the backend to store the order. It then checks the stored JSON: the typed
        // order date, the pay type from the first pay-type row, two detail lines and the 6.0
        // total.
        TestBackend.waitFor(() -> server.table("purchase_orders").size() == 7);
        JsonObject order = newest();
        assertEquals("2024-05-01", order.get("poDate").getAsString());
        assertEquals("月结", order.get("payType").getAsString());
        assertEquals(2, order.getAsJsonArray("detailVoList").size());
        assertEquals(6.0, order.get("totalAmount").getAsDouble(), 0);

        // The finish screen starts only after the save answers, so the test waits for the intent
        // before next reads it.
        TestBackend.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PurchaseFinishActivity finish = Robolectric.buildActivity(PurchaseFinishActivity.class, next(confirm, PurchaseFinishActivity.class)).setup().get();
        // The orders list behind the flow is reloaded with the new order after the save.
        TestBackend.waitFor(() -> orders.beanList.size() == 7);
        click(finish.look);
        // The look tap closes the whole add flow while the purchase screen stays open.
        assertTrue(add.isFinishing() && confirm.isFinishing() && finish.isFinishing());
        assertFalse(purchase.isFinishing());
    }

    @Test
    public void confirmIsRefusedUntilTheOrderIsComplete() {
        // Without supplier and warehouse the new order goes no further.
        AddPurchaseActivity add = Robolectric.buildActivity(AddPurchaseActivity.class).setup().get();
        click(add.confirm);
        assertTrue(ShadowToast.showedCustomToast("请完善信息", android.R.id.message));
        // With the refusal toast, no screen is started.
        assertNull(shadowOf(add).getNextStartedActivity());

        // A supplier the server doesn't know is refused; the retry sends each line once.
        Gson gson = new Gson();
        // The confirm screen is built straight from extras. It holds one line of 2 at 1.5,
        // supplier 9, which the suppliers table lacks, and warehouse 1, with totals 3.0 and 2
        // matching that line.
        ArrayList<PurchaseGoodsBean.RowsBean> lines = new ArrayList<>();
        lines.add(gson.fromJson("{\"id\":1,\"skuName\":\"矿泉水\",\"skuCode\":\"SKU001\",\"salesCount\":2,\"costPrice\":1.5,\"price\":3.0}", PurchaseGoodsBean.RowsBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseConfirmActivity.class)
                .putParcelableArrayListExtra("purchaseList", lines)
                .putExtra("partnerBean", gson.fromJson("{\"id\":9,\"name\":\"新供应商\"}", PartnerBean.RowsBean.class))
                .putExtra("transferBean", gson.fromJson("{\"id\":1,\"name\":\"南山仓\",\"code\":\"WH01\"}", TransferBean.RowsBean.class))
                .putExtra("purTotalPrice", 3.0)
                .putExtra("purTotalCount", 2);
        PurchaseConfirmActivity confirm = Robolectric.buildActivity(PurchaseConfirmActivity.class, intent).setup().get();
        pickFirst(confirm, confirm.payType, PayTypeActivity.class, a -> ((PayTypeActivity) a).recyclerView);
        // A save that fails on the way can be tapped again.
        BackendServer.Route save = server.route("POST yd/poApp/add", call -> {
            throw new IllegalStateException("down");
        });
        later();
        click(confirm.saveCommit);
        // After the failed save the button is enabled again and the spinner has stopped, so the
        // same tap can be repeated.
        TestBackend.waitFor(() -> confirm.saveCommit.isEnabled() && !confirm.swipeRefresh.isRefreshing());
        // With the real route back, the save reaches the server but the unknown supplier is
        // refused: the table stays at six orders and no screen starts.
        server.route("POST yd/poApp/add", save);
        later();
        click(confirm.saveCommit);
        TestBackend.waitFor(() -> confirm.saveCommit.isEnabled());
        assertEquals(6, server.table("purchase_orders").size());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        JsonObject supplier = new JsonObject();
        supplier.addProperty("id", 9);
        supplier.addProperty("name", "新供应商");
        // Adding supplier 9 to the table is what lets the third save succeed.
        server.table("suppliers").add(supplier);
        later();
        click(confirm.saveCommit);
        TestBackend.waitFor(() -> server.table("purchase_orders").size() == 7);
        // One detail row shows that the single line was stored once, even after three save taps.
        assertEquals(1, newest().getAsJsonArray("detailVoList").size());
    }

    @Test
    public void goodsPickerListsOnlyTheShownClassesGoods() {
        GoodsFilterActivity goods = Robolectric.buildActivity(GoodsFilterActivity.class).setup().get();
        // Both goods-filter pages must exist before the pager is switched, or the lookup below
        // could miss the second page.
        TestBackend.waitFor(() -> goods.getSupportFragmentManager().getFragments().stream().filter(GoodsFilterFragment.class::isInstance).count() == 2);
        // 日用's first class is 清洁, at the same position as 食品's 饮料.
        goods.viewPager.setCurrentItem(1);
        // The shown page is picked by isMenuVisible, which the check relies on being true only for
        // the current page.
        GoodsFilterFragment daily = (GoodsFilterFragment) goods.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsFilterFragment && f.isMenuVisible()).findFirst().get();
        TestBackend.waitFor(() -> daily.beanList.size() > 0);
        // Exactly one goods: a list still holding goods of the first page's class at the same
        // position would fail here.
        assertEquals(1, daily.beanList.size());
        assertEquals("洗洁精", daily.beanList.get(0).getSkuName());
    }

    @Test
    public void goodsPickerSpinnerStopsOnPullAndOnFailedLoad() {
        GoodsFilterActivity goods = Robolectric.buildActivity(GoodsFilterActivity.class).setup().get();
        TestBackend.waitFor(() -> goods.llContent.getVisibility() == View.VISIBLE && !goods.swipeRefresh.isRefreshing());
        goods.swipeRefresh.setRefreshing(true);
        // onRefresh is called directly, as a pull would do, after the spinner is switched on by
        // hand.
        goods.onRefresh();
        TestBackend.waitFor(() -> !goods.swipeRefresh.isRefreshing());

        // The bshop.api property is changed before a second picker is built, so that, as the test
        // name says, its load fails; its spinner must still stop.
        System.setProperty("bshop.api", "http://127.0.0.1:9/");
        GoodsFilterActivity failed = Robolectric.buildActivity(GoodsFilterActivity.class).setup().get();
        TestBackend.waitFor(() -> !failed.swipeRefresh.isRefreshing());
    }

    /**
     * Waits for the first goods-filter page to exist and for its list to hold the given row count,
     * then returns that page.
     */
    private GoodsFilterFragment food(GoodsFilterActivity goods, int rows) {
        TestBackend.waitFor(() -> goods.getSupportFragmentManager().getFragments().stream().anyMatch(GoodsFilterFragment.class::isInstance));
        GoodsFilterFragment food = page(goods, GoodsFilterFragment.class);
        TestBackend.waitFor(() -> food.beanList.size() == rows);
        return food;
    }

    @Test
    public void goodsPickerDropsThePendingAnswerOfAClassLeftOrOfAClosedPicker() {
        ActivityController<GoodsFilterActivity> controller = Robolectric.buildActivity(GoodsFilterActivity.class).setup();
        GoodsFilterFragment food = food(controller.get(), 2);
        // The buy button of the first row is kept before the class switch, so the tap hits the row
        // that was shown.
        View buy = row(food.recyclerView, 0).findViewById(R.id.purchase);

        // 零食 is chosen and, before its goods come, 饮料 again; a tap meanwhile buys the row shown.
        CountDownLatch release = hold(server);
        click(row(food.recyclerViewType, 1));
        click(buy);
        assertEquals("矿泉水", food.addList.get(0).getSkuName());
        click(row(food.recyclerViewType, 0));
        release.countDown();
        // Once released, the list shows the two goods of 饮料, so the late answer for 零食 did not
        // replace them.
        TestBackend.waitFor(() -> !food.beanList.isEmpty());
        assertEquals("矿泉水", food.beanList.get(0).getSkuName());
        assertEquals(2, food.beanList.size());

        release = hold(server);
        click(row(food.recyclerViewType, 1));
        // The picker is destroyed while a class answer is held back; settle then lets that answer
        // arrive at the closed picker without failing the test.
        controller.pause().stop().destroy();
        release.countDown();
        settle();
    }

    @Test
    public void goodsPickersFailedPageIsAskedAgainOnTap() {
        // Ten copies of goods 1 under ids 6 to 15: the first page then shows 10 rows, and the
        // retried page brings the list to 12.
        for (int i = 6; i <= 15; i++) {
            JsonObject goods = server.find("goods", "1").deepCopy();
            goods.addProperty("id", i);
            server.table("goods").add(goods);
        }
        GoodsFilterFragment food = food(Robolectric.buildActivity(GoodsFilterActivity.class).setup().get(), 10);
        // The next page request of the goods list is failed, then asked again by a tap, through
        // the shared helper.
        retryFailedPage(server, "GET yd/skuApp/list/detail", food.recyclerView);
        TestBackend.waitFor(() -> food.beanList.size() == 12);
    }
}
