/*
 * Tests the order confirmation screen and supplies helpers that CashActivityTest reuses: cart()
 * builds the two-line cart, submit() opens confirm with it and presses submit, and next() waits
 * for the screen that is started. The main test checks the rendered lines and total. It then
 * checks that submitting stores an order in the backend with the saved name, both detail lines and
 * status 1. Finally it checks that the cash screen opens with the total, pay type, id and order
 * number as extras.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    /**
     * submit() and next() need a running backend, so callers such as CashActivityTest start their
     * own in setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The saved name is what the stored order's employeeName must carry after submit.
        SPUtils.getInstance().put("name", "张伟");
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks through a posted runnable: run it before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The cart as ScanGoodsActivity hands it on: 2 × 12.5 + 1 × 6.5. */
    static OrderSearchBean cart() {
        OrderSearchBean.RowsBean towel = ScanGoodsActivityTest.goods(1, "SP0001", 12.5);
        // Count 2 with cost price 25 = 2 × 12.5, the line total that sku_price shows.
        towel.setSalesCount(2);
        towel.setCostPrice(25);
        OrderSearchBean cart = new OrderSearchBean();
        cart.setRows(new ArrayList<>(Arrays.asList(towel, ScanGoodsActivityTest.goods(3, "SP0003", 6.5))));
        // Set by hand to match the lines: 25 + 6.5 = 31.5.
        cart.setTotalPrice(31.5);
        return cart;
    }

    /** The next screen the activity starts, once the stand-in has answered. */
    static Intent next(Activity activity) {
        // A one-element array lets the lambda hand back the intent it found, because locals
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null result is
        // kept in the array.
        TestBackend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Submits the cart on the confirm screen and returns the cash screen's intent. */
    static Intent submit(OrderSearchBean cart) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("rows", cart);
        Activity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        activity.findViewById(R.id.submit).performClick();
        return next(activity);
    }

    @Test
    public void showsTheLinesAndSubmitsThemAsAnOrderThenOpensCash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("rows", cart());
        Activity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows are laid out after the data is bound, so the test waits for both children before
        // reading them.
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("x2", ((TextView) list.getChildAt(0).findViewById(R.id.count)).getText().toString());
        // The line shows the cost price 25, not the unit price 12.5.
        assertEquals("¥25.0", ((TextView) list.getChildAt(0).findViewById(R.id.sku_price)).getText().toString());
        assertEquals("¥31.5", ((TextView) activity.findViewById(R.id.totalPrice)).getText().toString());

        activity.findViewById(R.id.submit).performClick();
        Intent cash = next(activity);
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        // Delta 0: the total must arrive as exactly 31.5.
        assertEquals(31.5, cash.getDoubleExtra("totalMoney", 0), 0);
        assertEquals("现金", cash.getStringExtra("payType"));
        // The order is found by the id extra, and its orderNo must equal the one handed to the
        // cash screen.
        JsonObject order = server.find("orders", cash.getStringExtra("id"));
        assertEquals(cash.getStringExtra("orderNo"), order.get("orderNo").getAsString());
        assertEquals("张伟", order.get("employeeName").getAsString());
        assertEquals(2, order.getAsJsonArray("details").size());
        // The first detail line is the SP0001 row with quantity 2.
        assertEquals(2, order.getAsJsonArray("details").get(0).getAsJsonObject().get("qty").getAsInt());
        // Awaiting payment.
        assertEquals(1, order.get("status").getAsInt());
    }
}
