/*
 * Checks that every entry row of the goods management menu starts the screen it belongs to, and
 * that each of those screens can then be created from the started intent. A test backend runs from
 * setUp to tearDown so the target screens can make their requests while they start. The rows and
 * screens arrays are read by index, so both must list their entries in the same order.
 */
package com.calretec.apps.bshop.features.home.menu.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.home.menu.goods.allot.TempAllotActivity;
import com.calretec.apps.bshop.features.home.menu.goods.check.CheckActivity;
import com.calretec.apps.bshop.features.home.menu.goods.cost.TempCostActivity;
import com.calretec.apps.bshop.features.home.menu.goods.goods.TempGoodsActivity;
import com.calretec.apps.bshop.features.home.menu.goods.goods_group.TempGGActivity;
import com.calretec.apps.bshop.features.home.menu.goods.stock.TempStockActivity;
import com.calretec.apps.bshop.features.home.menu.goods.supplier.TempSupplierActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsManageActivityTest {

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
    public void eachRowOpensItsScreen() {
        GoodsManageActivity activity = Robolectric.buildActivity(GoodsManageActivity.class).setup().get();
        // Row i must open screens[i]; a row added to one array needs its screen at the same index
        // in the other.
        View[] rows = {activity.rlGoodsGroup, activity.rlGoods, activity.rlCheck, activity.rlAllot,
                activity.rlCostImprove, activity.rlStockImprove, activity.rlSupplier, activity.rlSearch};
        Class<?>[] screens = {TempGGActivity.class, TempGoodsActivity.class, CheckActivity.class, TempAllotActivity.class,
                TempCostActivity.class, TempStockActivity.class, TempSupplierActivity.class, TempGoodsSearchActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // Runs the work the click posted on the main looper before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Starting the target from the real intent makes a screen that crashes on creation
            // fail this test as well.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }
}
