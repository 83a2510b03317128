/*
 * Tests the goods group screens. These cover the read-only list and its detail, the management
 * screen with paging, batch and single removal and failure retry, adding an item through a chain
 * of picker screens, and keyword search. Picker results are handed back by hand with
 * receiveResult, since Robolectric does not pass results between separately built activities. The
 * helpers read starts from the application, lay a list out before reading a row, and confirm the
 * newest dialog. Many clicks follow a looper pass so that the debounced listeners accept them.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.GGBean;
import com.calretec.apps.bshop.features.home.menu.goods.supplier.TempSupplierActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsGroupTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable itself before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Reads the application's queue, which holds starts from every activity; each call removes the
     * intent it returns and gives null when none is pending.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View row(RecyclerView recyclerView, int position) {
        // Measuring and laying out at 480 by 400 on each call rebinds the rows, footer included,
        // so newly loaded data shows before the holder is read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 400);
        // A position outside the laid-out rows has no holder, and this line then throws
        // NullPointerException.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupListOpensDetailAndManagement() {
        TempGGActivity activity = Robolectric.buildActivity(TempGGActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.ggAdapter.getData().size() == 10);
        // Ten rows make the first page, with the item named here at row 0.
        assertEquals("雨伞", activity.ggAdapter.getItem(0).getSkuName());

        row(activity.recyclerView, 1).performClick();
        Intent detail = nextStarted();
        assertEquals(GGDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 carries id 11, passed as a string extra.
        assertEquals("11", detail.getStringExtra("id"));

        shadowOf(activity).clickMenuItem(R.id.manage);
        assertEquals(GGActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheItem() {
        GGDetailActivity activity = Robolectric.buildActivity(GGDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        TestBackend.waitFor(() -> activity.barcode.getText().length() > 0);
        assertEquals("6901234560011", activity.barcode.getText().toString());
        assertEquals("纯棉T恤", activity.skuName.getText().toString());
        assertEquals("白色/L/", activity.attr.getText().toString());
        assertEquals("服装", activity.goodsType.getText().toString());
        assertEquals("件", activity.stokeUnit.getText().toString());
        assertEquals("59.0", activity.price.getText().toString());
        assertEquals("华美服饰", activity.supplier.getText().toString());
        assertEquals("32.5", activity.costPrice.getText().toString());
        assertEquals("120", activity.initStoke.getText().toString());
    }

    @Test
    public void managementLoadsPageOneOnce() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Replaces the query route with one that counts calls and answers with a page of all
        // group_skus rows.
        server.route("GET yd/sku/group/query", call -> {
            calls.incrementAndGet();
            return BackendServer.page(server.select("group_skus", r -> true), call);
        });
        GGActivity activity = Robolectric.buildActivity(GGActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.goodsGroupAdapter.getData().size() == 10);
        // Gives a second, duplicate request time to reach the server before calls is read.
        Thread.sleep(300);
        TestBackend.waitFor(() -> !activity.swipeRefresh.isRefreshing());
        // Exactly one request means that creation and the first refresh do not both load page 1.
        assertEquals(1, calls.get());
    }

    @Test
    public void managementBatchRemove() {
        GGActivity activity = Robolectric.buildActivity(GGActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.goodsGroupAdapter.getData().size() == 10);
        // Batch mode must be on before the row checkboxes and the remove button are used.
        shadowOf(activity).clickMenuItem(R.id.batch);

        // Remove the first row through its checkbox: a tap on row 0 then opens the row that moved up.
        row(activity.recyclerView, 0).findViewById(R.id.remove).performClick();
        activity.remove.performClick();
        confirmDialog();
        // Ten rows less the one selected leaves nine.
        assertEquals(9, activity.goodsGroupAdapter.getData().size());
        row(activity.recyclerView, 0).performClick();
        // Id 11 was on row 1 before the removal.
        assertEquals("11", nextStarted().getStringExtra("id"));

        // Select all covers the nine rows left, and all of them go.
        TestBackend.waitFor(() -> true);
        activity.checkAll.performClick();
        TestBackend.waitFor(() -> true);
        activity.remove.performClick();
        confirmDialog();
        assertEquals(0, activity.goodsGroupAdapter.getData().size());
    }

    @Test
    public void managementSelectionFollowsRowDeleteAndRefresh() throws Exception {
        GGActivity activity = Robolectric.buildActivity(GGActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.goodsGroupAdapter.getData().size() == 10);
        shadowOf(activity).clickMenuItem(R.id.batch);
        // Kept by reference to prove which rows survive.
        GGBean.RowsBean second = activity.goodsGroupAdapter.getItem(1), fourth = activity.goodsGroupAdapter.getItem(3);

        // Row 2 is selected, row 0 goes through its menu: the batch remove takes the selected row.
        row(activity.recyclerView, 2).findViewById(R.id.remove).performClick();
        // Row 0 is deleted on its own through its more menu while row 2 stays selected.
        row(activity.recyclerView, 0).findViewById(R.id.more).performClick();
        // The delete entry sits in the popup window that the more button opened.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete).performClick();
        confirmDialog();
        activity.remove.performClick();
        confirmDialog();
        // Trace: r0 r1 r2 r3 and so on lose r0 through the menu, leaving r2 at index 1; the batch
        // remove then takes r2, so eight remain, starting with r1 and r3.
        assertEquals(8, activity.goodsGroupAdapter.getData().size());
        assertSame(second, activity.goodsGroupAdapter.getItem(0));
        assertSame(fourth, activity.goodsGroupAdapter.getItem(1));

        // A refresh drops the selection of the rows it replaces.
        row(activity.recyclerView, 0).findViewById(R.id.remove).performClick();
        // The refresh reloads ten rows, and the selection on row 0 must not carry over to them.
        TestBackend.pullToRefresh(activity.swipeRefresh);
        TestBackend.waitFor(() -> activity.goodsGroupAdapter.getData().size() == 10);
        activity.remove.performClick();
        confirmDialog();
        // Nothing is selected after the refresh, so the remove leaves all ten rows.
        assertEquals(10, activity.goodsGroupAdapter.getData().size());
    }

    @Test
    public void managementFailuresStopTheSpinnerAndRetryThePage() throws Exception {
        // route returns the route it replaces, kept here to restore the normal answers later.
        BackendServer.Route old = server.route("GET yd/sku/group/query", call -> {
            throw new IllegalStateException("down");
        });
        GGActivity activity = Robolectric.buildActivity(GGActivity.class).setup().get();
        // Every request fails, yet the spinner must stop.
        TestBackend.waitFor(() -> !activity.swipeRefresh.isRefreshing());

        server.route("GET yd/sku/group/query", call -> {
            // Offset 2 is the second page request, and a missing offset reads as 1, so page 1
            // still gets the old answer.
            if (call.intParam("offset", 1) == 2) {
                throw new IllegalStateException("down");
            }
            return old.answer(call);
        });
        TestBackend.pullToRefresh(activity.swipeRefresh);
        TestBackend.waitFor(() -> activity.goodsGroupAdapter.getData().size() == 10);
        activity.recyclerView.scrollToPosition(10);
        // Position 10 is the footer; after the failed page it offers a tap to retry.
        TestBackend.waitFor(() -> "加载失败，点击重试".equals(((TextView) row(activity.recyclerView, 10)).getText().toString()));
        // Restores the normal route so that the retry succeeds.
        server.route("GET yd/sku/group/query", old);
        row(activity.recyclerView, 10).performClick();
        // Each row() lays the list out, which binds the footer again.
        TestBackend.waitFor(() -> row(activity.recyclerView, 10) != null && activity.goodsGroupAdapter.getData().size() == 12);
    }

    @Test
    public void addGoodsFromManagementThenListed() {
        GGActivity manage = Robolectric.buildActivity(GGActivity.class).setup().get();
        manage.addGoods.performClick();
        // The add screen is built from the intent the management screen started.
        GGAddActivity add = Robolectric.buildActivity(GGAddActivity.class, nextStarted()).setup().get();

        // The type comes from GGTypeAddActivity, the member level from VipLevelActivity, the unit from GGUnitAddActivity.
        add.goodsType.performClick();
        // Each picker is started for a result, and its code and data go back through receiveResult
        // with the same request intent.
        Intent typeRequest = nextStarted();
        GGTypeAddActivity type = Robolectric.buildActivity(GGTypeAddActivity.class, typeRequest).setup().get();
        type.typeName.setText("文具");
        // Saving from the menu makes the typed name the picker's result.
        shadowOf(type).clickMenuItem(R.id.save);
        shadowOf(add).receiveResult(typeRequest, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        assertEquals("文具", add.goodsType.getText().toString());

        // The always-true wait lets the debounced listeners accept the next click.
        TestBackend.waitFor(() -> true);
        add.vipLevel.performClick();
        Intent levelRequest = nextStarted();
        VipLevelActivity level = Robolectric.buildActivity(VipLevelActivity.class, levelRequest).setup().get();
        // Row 1 of the level list is the level asserted below.
        row(level.recyclerView, 1).performClick();
        shadowOf(add).receiveResult(levelRequest, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
        assertEquals("黄金会员", add.vipLevel.getText().toString());

        // The supplier comes from the supplier list, opened as a picker.
        TestBackend.waitFor(() -> true);
        add.supplier.performClick();
        Intent supplierRequest = nextStarted();
        ActivityController<TempSupplierActivity> suppliers = Robolectric.buildActivity(TempSupplierActivity.class, supplierRequest);
        // The calling activity is set before setup, so it is in place when the screen is created;
        // a tapped row then answers with a result.
        shadowOf(suppliers.get()).setCallingActivity(new ComponentName(add, GGAddActivity.class));
        TempSupplierActivity supplier = suppliers.setup().get();
        // The supplier list is looked up by view id rather than through a field.
        row(supplier.findViewById(R.id.recycler_view), 1).performClick();
        shadowOf(add).receiveResult(supplierRequest, shadowOf(supplier).getResultCode(), shadowOf(supplier).getResultIntent());
        assertEquals("百事食品", add.supplier.getText().toString());

        add.barcode.setText("6909999990001");
        add.skuName.setText("笔记本");
        TestBackend.waitFor(() -> true);
        add.stokeUnit.performClick();
        Intent unitRequest = nextStarted();
        GGUnitAddActivity unit = Robolectric.buildActivity(GGUnitAddActivity.class, unitRequest).setup().get();
        unit.typeName.setText("本");
        shadowOf(unit).clickMenuItem(R.id.save);
        shadowOf(add).receiveResult(unitRequest, shadowOf(unit).getResultCode(), shadowOf(unit).getResultIntent());
        assertEquals("本", add.stokeUnit.getText().toString());
        add.price.setText("12.5");
        // The success screen starts only after the backend answers the save, hence the wait below.
        shadowOf(add).clickMenuItem(R.id.save);
        // peek leaves the intent queued, so nextStarted below still receives it.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GoodsAddSuccessActivity success = Robolectric.buildActivity(GoodsAddSuccessActivity.class, nextStarted()).setup().get();

        // Back returns to the management screen it started from.
        success.back.performClick();
        assertTrue(success.isFinishing());
        assertTrue(add.isFinishing());
        assertFalse(manage.isFinishing());

        TempGGActivity list = Robolectric.buildActivity(TempGGActivity.class).setup().get();
        TestBackend.waitFor(() -> !list.ggAdapter.getData().isEmpty());
        // The new item comes first in the list, with the name and barcode that were entered.
        assertEquals("笔记本", list.ggAdapter.getItem(0).getSkuName());
        assertEquals("6909999990001", list.ggAdapter.getItem(0).getSkuCode());
    }

    @Test
    public void addRefusesAnEmptyRequiredField() throws Exception {
        // Built without an intent; the name is left empty while barcode, type, unit and price are
        // set directly on their fields.
        GGAddActivity add = Robolectric.buildActivity(GGAddActivity.class).setup().get();
        add.barcode.setText("6909999990001");
        add.goodsType.setText("文具");
        add.stokeUnit.setText("本");
        add.price.setText("12.5");
        shadowOf(add).clickMenuItem(R.id.save);
        TestBackend.waitFor(() -> ShadowToast.showedCustomToast("请完善信息", android.R.id.message));
        // Gives any late start or save time to happen before the checks.
        Thread.sleep(300);
        TestBackend.waitFor(() -> true);
        // Nothing was started and the 12 seeded rows are unchanged, so no save reached the
        // backend.
        assertNull(nextStarted());
        assertEquals(12, server.table("group_skus").size());
    }

    @Test
    public void searchFindsGroupsByKeyword() {
        GGSearchActivity activity = Robolectric.buildActivity(GGSearchActivity.class).setup().get();
        // Submitting the query runs the search; three seeded names contain the keyword and come
        // back in this order.
        activity.searchView.setQuery("鞋", true);
        TestBackend.waitFor(() -> activity.ggAdapter.getData().size() == 3);
        assertEquals("拖鞋", activity.ggAdapter.getItem(0).getSkuName());
        assertEquals("帆布鞋", activity.ggAdapter.getItem(1).getSkuName());
        assertEquals("运动鞋", activity.ggAdapter.getItem(2).getSkuName());
        // The bound row shows the same first name as the adapter data.
        assertEquals("拖鞋", ((TextView) row(activity.recyclerView, 0).findViewById(R.id.sku_name)).getText().toString());
    }
}
