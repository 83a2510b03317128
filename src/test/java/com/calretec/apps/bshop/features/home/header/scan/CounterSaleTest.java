/*
 * Walks one cash sale through the scanner screens against a fresh backend, building each screen
 * from the intent the previous one started, then finds the order in the scan history and the order
 * list. next() waits on the main looper for a started intent and checks its target, so a step only
 * runs once the previous screen has moved on. scanAll and scanGoods are fields because tearDown
 * must destroy them, and scanAll must be set by every test. One unit of the searched product gives
 * a 25.0 total, and paying 25 in cash yields the finish screen's amount and pay type.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.home.header.scan.goods.CashActivity;
import com.calretec.apps.bshop.features.home.header.scan.goods.OrderConfirmActivity;
import com.calretec.apps.bshop.features.home.header.scan.goods.OrderFinishActivity;
import com.calretec.apps.bshop.features.home.header.scan.goods.ScanGoodsActivity;
import com.calretec.apps.bshop.features.home.header.scan.history.RecordActivity;
import com.calretec.apps.bshop.features.home.menu.billing.BillingManageActivity;
import com.calretec.apps.bshop.features.home.menu.order.OrderSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** A sale from the scanner to the finish screen against the stand-in, then the history. */
@RunWith(RobolectricTestRunner.class)
public class CounterSaleTest {

    private BackendServer server;
    private ActivityController<ScanAllActivity> scanAll;
    private ActivityController<ScanGoodsActivity> scanGoods;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks through a posted runnable: run it before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        // Stops the camera stand-in, so later codes go to later tests' screens.
        scanAll.pause().stop().destroy();
        // scanGoods stays null if the test failed before reaching that screen.
        if (scanGoods != null) {
            scanGoods.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * The array carries the intent out of the lambda; getNextStartedActivity removes what it
     * returns, so successive calls see successive starts.
     */
    private static Intent next(Activity activity, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Waits until at least one row is laid out; a list that stays empty fails after waitFor's 30
     * s.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSaleRunsFromScanToFinishAndShowsInTheHistory() {
        scanAll = Robolectric.buildActivity(ScanAllActivity.class).setup();
        scanAll.get().findViewById(R.id.barcode).performClick();
        // The barcode button opens the order search, where the test types the code instead of
        // scanning it.
        Intent intent = next(scanAll.get(), OrderSearchActivity.class);

        Activity search = Robolectric.buildActivity(OrderSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.word)).setText("6901234560011");
        // Tapping the first hit for the typed code opens the scan-goods screen.
        list(search).getChildAt(0).performClick();
        intent = next(search, ScanGoodsActivity.class);

        scanGoods = Robolectric.buildActivity(ScanGoodsActivity.class, intent).setup();
        // One tap on add puts one unit in the cart, giving the 25.0 total.
        list(scanGoods.get()).getChildAt(0).findViewById(R.id.add).performClick();
        assertEquals("25.0", text(scanGoods.get(), R.id.totalPrice));
        scanGoods.get().findViewById(R.id.receive).performClick();
        intent = next(scanGoods.get(), OrderConfirmActivity.class);

        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        confirm.findViewById(R.id.submit).performClick();
        intent = next(confirm, CashActivity.class);
        // The order number made on submit is kept to find the order in the history.
        String orderNo = intent.getStringExtra("orderNo");

        Activity cash = Robolectric.buildActivity(CashActivity.class, intent).setup().get();
        ((EditText) cash.findViewById(R.id.received)).setText("25");
        // The received amount typed just above equals the 25.0 total.
        cash.findViewById(R.id.confirm).performClick();
        intent = next(cash, OrderFinishActivity.class);

        Activity finish = Robolectric.buildActivity(OrderFinishActivity.class, intent).setup().get();
        assertEquals("¥25.0", text(finish, R.id.ampunt));
        assertEquals("现金", text(finish, R.id.pay_type));
        finish.findViewById(R.id.history).performClick();
        intent = next(finish, RecordActivity.class);

        Activity record = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        // Row 0 is looked up again on every check because the list can rebind while loading; the
        // wait ends only when it shows this sale's order number.
        TestBackend.waitFor(() -> list(record).getChildAt(0).findViewById(R.id.order_no) != null
                && orderNo.equals(((TextView) list(record).getChildAt(0).findViewById(R.id.order_no)).getText().toString()));
        TextView payStatus = list(record).getChildAt(0).findViewById(R.id.pay_status);
        assertEquals("已付款", payStatus.getText().toString());

        // the orders screen lists it as paid too, newest first
        Activity orders = Robolectric.buildActivity(BillingManageActivity.class).setup().get();
        // Built with no intent, so it shows the full order list, where row 0 must be this sale.
        View row = list(orders).getChildAt(0);
        assertEquals("已付款", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // The total label carries a prefix and the currency sign around the 25.0 paid.
        assertEquals("合计: ¥25.0", ((TextView) row.findViewById(R.id.order_total)).getText().toString());
    }
}
