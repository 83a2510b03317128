/*
 * Exercises the goods scanning screen. Goods come back from the goods search as activity results
 * and are merged into a cart by SKU code, the add, subtract and delete buttons change the total,
 * and receive hands the cart to the confirm screen. A second test checks the two-second scanner
 * pause after each code and that scanning stays off while the screen is stopped. goods() is shared
 * with OrderConfirmActivityTest to build cart rows.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;
import com.calretec.apps.bshop.features.home.menu.order.OrderSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.bertsir.zbar.CameraPreview;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScanGoodsActivityTest {

    /**
     * Set by open(); tearDown uses it, so every test must call open() first or tearDown throws
     * NullPointerException.
     */
    private ActivityController<ScanGoodsActivity> controller;

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks through a posted runnable: run it before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        // Stops the camera stand-in, so later codes go to later tests' screens.
        controller.pause().stop().destroy();
    }

    /** One piece of goods, as the goods search hands it over. */
    static OrderSearchBean.RowsBean goods(int id, String skuCode, double price) {
        OrderSearchBean.RowsBean row = new OrderSearchBean.RowsBean();
        row.setId(id);
        row.setSkuCode(skuCode);
        row.setSkuName("商品" + id);
        row.setPrice(price);
        // Each row starts at one piece, with cost price equal to the unit price; inventory 40 is
        // what sku_inv shows.
        row.setSalesCount(1);
        row.setCostPrice(price);
        row.setInventory(40);
        return row;
    }

    private ScanGoodsActivity open(OrderSearchBean.RowsBean row) {
        // A null row puts a null extra, which the scanning test uses to open the screen without
        // preset goods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanGoodsActivity.class).putExtra("row", row);
        controller = Robolectric.buildActivity(ScanGoodsActivity.class, intent).setup();
        return controller.get();
    }

    private static void click(RecyclerView list, int position, int id) {
        // Waits for layout so that a child exists at that position before clicking inside it.
        TestBackend.waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(id).performClick();
    }

    @Test
    public void cartMergesGoodsBySkuCodeKeepsTheTotalAndHandsItToConfirm() {
        ScanGoodsActivity activity = open(goods(1, "SP0001", 12.5));
        TextView total = activity.findViewById(R.id.totalPrice);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Opening with one item at 12.5 shows 12.5 as the total.
        assertEquals("12.5", total.getText().toString());

        // Goods are added through the goods search, asked for a result with request 0.
        activity.findViewById(R.id.barcode).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals("goods", search.intent.getStringExtra("class"));
        assertEquals(0, search.requestCode);
        // receiveResult calls onActivityResult with the request code recorded for this intent, 0
        // here.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("result", goods(2, "SP0002", 18)));
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("result", goods(1, "SP0001", 12.5)));
        // SP0001 twice is one row of 2, moved behind SP0002: 18 + 2 × 12.5.
        assertEquals(2, list.getAdapter().getItemCount());
        // 18 + 2 × 12.5 = 43.0.
        assertEquals("43.0", total.getText().toString());
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        // Row 1 is the merged SP0001 line.
        assertEquals("库存：40", ((TextView) list.getChildAt(1).findViewById(R.id.sku_inv)).getText().toString());

        click(list, 1, R.id.add);
        // Add on row 1 (SP0001) gives 3 × 12.5 + 18 = 55.5.
        assertEquals("55.5", total.getText().toString());
        click(list, 0, R.id.sub);
        // Sub on row 0 (SP0002, one piece) leaves the total at 55.5, so the count does not drop
        // below one.
        assertEquals("55.5", total.getText().toString());
        click(list, 0, R.id.delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Delete asks for confirmation, and the positive button removes SP0002.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so that work posted by the dialog click runs before the total is read.
        shadowOf(Looper.getMainLooper()).idle();
        // 55.5 − 18 = 37.5.
        assertEquals("37.5", total.getText().toString());

        activity.findViewById(R.id.receive).performClick();
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        OrderSearchBean rows = confirm.getParcelableExtra("rows");
        assertEquals(37.5, rows.getTotalPrice(), 0);
        assertEquals(1, rows.getRows().size());
        // The remaining SP0001 row carries its count of 3.
        assertEquals(3, rows.getRows().get(0).getSalesCount());
    }

    @Test
    public void scanningGoesOnTwoSecondsAfterACodeWhileShown() {
        ScanGoodsActivity activity = open(null);
        SoundPool soundPool = ReflectionHelpers.getField(activity, "soundPool");
        CameraPreview.deliver("6901234560011");
        // Each accepted code plays ding once, so the playback count equals the number of accepted
        // codes.
        assertEquals(1, shadowOf(soundPool).getResourcePlaybacks(R.raw.ding).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CameraPreview.deliver("6901234560028");
        assertEquals(2, shadowOf(soundPool).getResourcePlaybacks(R.raw.ding).size());

        // Left within the 2 s: the camera stays off until the screen is back.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CameraPreview.deliver("6901234560035");
        // The 2 s passed while the screen was stopped, and the code is still ignored.
        assertEquals(2, shadowOf(soundPool).getResourcePlaybacks(R.raw.ding).size());
        controller.start().resume();
        // After resume the same code is accepted, making three playbacks.
        CameraPreview.deliver("6901234560035");
        assertEquals(3, shadowOf(soundPool).getResourcePlaybacks(R.raw.ding).size());
    }
}
