/*
 * Drives the purchase-order edit screen against the test backend and checks what the server stores
 * afterwards. The first test reaches the editor from the order detail, adds goods through the
 * goods picker and confirms, then reads the detail's reloaded amount and the order's saved lines.
 * The second opens the editor straight from an intent and checks that a refused cost and a deleted
 * line leave only the remaining line saved. Each test gets its own backend, started before it and
 * stopped after it, so its edits to the tables never reach another test.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.click;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.next;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.pickGoods;
import static com.calretec.apps.bshop.features.home.menu.purchase.PurchaseTesting.row;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EditPurchaseActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server from the seed, so order 1 has its two seeded lines at the start of each
        // test.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Stopping frees the port; the next test starts its own server on a free one.
        server.stop();
    }

    @Test
    public void editedOrderIsSavedAsShownAndTheDetailReloads() {
        PurchaseDetailActivity detail = PurchaseDetailActivityTest.open(server, 1, "null");
        TestBackend.waitFor(() -> detail.edit.isShown());
        click(detail.edit);
        // The editor is built from the intent the detail screen started, so it edits the order the
        // detail showed.
        EditPurchaseActivity edit = Robolectric.buildActivity(EditPurchaseActivity.class, next(detail, EditPurchaseActivity.class)).setup().get();
        // 矿泉水 24 x 1.5 and 橙汁 12 x 4.5
        TestBackend.waitFor(() -> edit.addPurchaseAdapter.getItemCount() == 2);
        // 24 x 1.5 = 36.0 plus 12 x 4.5 = 54.0 gives 90.0.
        assertEquals("共计：￥90.0", edit.totalPrice.getText().toString());

        // Picking both again adds one of each to the lines already there.
        click(edit.rlAdd);
        GoodsFilterActivity goods = Robolectric.buildActivity(GoodsFilterActivity.class, next(edit, GoodsFilterActivity.class)).setup().get();
        // Rows 0 and 1 of the picker match the two lines already there: 25 x 1.5 = 37.5 plus 13 x
        // 4.5 = 58.5 gives 96.0, and there are still two lines.
        pickGoods(goods, 0, 1);
        TestBackend.waitFor(() -> "共计：￥96.0".equals(edit.totalPrice.getText().toString()));
        assertEquals(2, edit.addPurchaseAdapter.getItemCount());

        click(edit.confirm);
        // The detail is still held by the test, so its amount changing shows that the save went
        // through and the detail reloaded.
        TestBackend.waitFor(() -> "应付金额：￥96.0".equals(detail.amount.getText().toString()));
        // The stored order is checked, not the screen: quantities 25 and 13, in the lines' order.
        JsonArray lines = server.find("purchase_orders", "1").getAsJsonArray("detailVoList");
        assertEquals(2, lines.size());
        assertEquals(25, lines.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(13, lines.get(1).getAsJsonObject().get("qty").getAsInt());
    }

    @Test
    public void badCostIsRefusedAndALineDeletedAfterPickingIsNotSaved() {
        // Opened without the detail screen; the id extra alone names order 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPurchaseActivity.class).putExtra("id", 1);
        EditPurchaseActivity edit = Robolectric.buildActivity(EditPurchaseActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> edit.addPurchaseAdapter.getItemCount() == 2);
        // The totals that follow show the lines kept the costs they were loaded with.
        AddPurchaseActivityTest.assertBadCostRefused(edit.recyclerView);

        click(edit.rlAdd);
        // Only row 0 is picked: 25 x 1.5 = 37.5 plus 54.0 gives 91.5.
        pickGoods(Robolectric.buildActivity(GoodsFilterActivity.class, next(edit, GoodsFilterActivity.class)).setup().get(), 0);
        TestBackend.waitFor(() -> "共计：￥91.5".equals(edit.totalPrice.getText().toString()));
        // 橙汁 deleted: 矿泉水 25 x 1.5 is left.
        click(row(edit.recyclerView, 1).findViewById(R.id.delete));
        // Deletion happens only on the positive button of the confirm dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("共计：￥37.5", edit.totalPrice.getText().toString());
        click(edit.confirm);
        // Here no detail screen is open, so the editor finishing is what marks the save as done.
        TestBackend.waitFor(edit::isFinishing);
        JsonArray lines = server.find("purchase_orders", "1").getAsJsonArray("detailVoList");
        // One line is stored: the line deleted after picking goods is not saved with the order.
        assertEquals(1, lines.size());
        assertEquals(25, lines.get(0).getAsJsonObject().get("qty").getAsInt());
    }
}
