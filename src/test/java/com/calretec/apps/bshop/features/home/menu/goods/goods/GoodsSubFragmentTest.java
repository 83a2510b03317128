/*
 * Checks that the goods page fragment reacts to the EventBus events tagged show_check, all_check
 * and delete. The fragment is added to the container of a GGActivity and loads ten rows. After the
 * three events, the checkbox on row 0 must be visible and checked, and the delete event must have
 * shown a toast. tearDown idles the main looper before stopping the server, so work posted by the
 * test runs while the backend is still up.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.home.menu.goods.goods_group.GGActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsSubFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void goodsPageFollowsTheBatchEvents() {
        // Hosted where GGActivity's code looks for it: the container of the goods group screen.
        GGActivity host = Robolectric.buildActivity(GGActivity.class).setup().get();
        // The row count is asserted right after commitNow, with no wait.
        GoodsSubFragment fragment = GoodsSubFragment.instance("");
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        assertEquals(10, fragment.recyclerView.getAdapter().getItemCount());

        EventBus.getDefault().post(true, "show_check");
        EventBus.getDefault().post(true, "all_check");
        EventBus.getDefault().post(true, "delete");
        // Runs the work the three posts left on the main looper before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // A forced 480 by 400 measure and layout makes the list bind its visible rows, so position
        // 0 has a holder.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 480, 400);
        CheckBox check = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertTrue(check.isChecked());
        assertTrue(ShadowToast.showedCustomToast("执行了点击删除事件", android.R.id.message));
    }
}
