/*
 * Checks the cash payment screen against the backend that TestBackend starts. The screen is
 * reached by submitting the shared cart through OrderConfirmActivityTest.submit, so a stored order
 * exists with a total of 31.5. The test then checks that amounts below the total and a lone
 * decimal point are refused with a toast, that the change shown follows the typed amount after a
 * delay, and that a valid amount opens the finish screen and sets the stored order's status to 8.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {

    /**
     * A fresh backend for each test, so orders created by submit do not carry over into the next
     * test.
     */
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

    @Test
    public void aShortPaymentIsRefusedAndAnAmountAboveTheTotalIsBilledWithItsChange() {
        // Goes through the confirm screen so that a real order exists; its id and total reach this
        // screen as extras of the returned intent.
        Intent intent = OrderConfirmActivityTest.submit(OrderConfirmActivityTest.cart());
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, intent).setup().get();
        assertEquals("¥31.5", ((TextView) cash.findViewById(R.id.receivable)).getText().toString());
        EditText received = cash.findViewById(R.id.received);
        TextView balance = cash.findViewById(R.id.balance);

        // Below the total: the screen refuses to bill.
        received.setText("30");
        cash.findViewById(R.id.confirm).performClick();
        // 30 is below 31.5; showedCustomToast matches the text shown in the toast's
        // android.R.id.message view.
        assertTrue(ShadowToast.showedCustomToast("收款异常，请确认", android.R.id.message));
        // A lone point is no amount yet.
        received.setText(".");
        // Asserted before any idle, so the zero balance for a lone point is set straight away, not
        // by the delayed update.
        assertEquals("￥ 0", balance.getText().toString());
        // Runs the posted runnable that re-enables confirm after the first click; without it the
        // second click would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        cash.findViewById(R.id.confirm).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入金额", android.R.id.message));
        // Neither refused click started another screen.
        assertNull(shadowOf(cash).getNextStartedActivity());

        // The change follows the amount: cleared before it shows, above the total, then down to it.
        received.setText("40");
        // Clearing the field right after typing 40 means the pending update for 40 must not leave
        // a balance behind.
        received.setText("");
        // 800 ms lets the delayed balance update that follows each edit run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("￥ 0", balance.getText().toString());
        received.setText("40");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // 40 − 31.5 = 8.5; the expected strings use a different yen sign for a positive change
        // than for zero, and must match character for character.
        assertEquals("¥ 8.5", balance.getText().toString());
        received.setText("31.5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("￥ 0", balance.getText().toString());

        // Above the total: billed, the finish screen opens and the order is paid.
        received.setText("40");
        cash.findViewById(R.id.confirm).performClick();
        // next() waits until the backend has answered and the activity has started its next
        // screen.
        assertEquals(OrderFinishActivity.class.getName(), OrderConfirmActivityTest.next(cash).getComponent().getClassName());
        // Status 8 on the stored order, where OrderConfirmActivityTest expects 1 right after
        // submit.
        assertEquals(8, server.find("orders", intent.getStringExtra("id")).get("status").getAsInt());
    }
}
