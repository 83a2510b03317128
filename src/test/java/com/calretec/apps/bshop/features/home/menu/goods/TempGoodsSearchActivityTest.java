/*
 * Drives the goods search screen against the test backend. A keyword search fills the result list,
 * and a tapped row opens the goods detail with its id. A keyword of blanks is stopped before any
 * search. Both tests fill the keyword field and then press the button with id search.
 */
package com.calretec.apps.bshop.features.home.menu.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.home.menu.goods.goods.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TempGoodsSearchActivityTest {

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
    public void keywordFindsMatchingGoodsAndOpensOne() {
        TempGoodsSearchActivity activity = Robolectric.buildActivity(TempGoodsSearchActivity.class).setup().get();
        activity.keyword.setText("可乐");
        activity.findViewById(R.id.search).performClick();
        // Two seeded goods contain this keyword, so the list settles at two entries.
        TestBackend.waitFor(() -> activity.beanList.size() == 2);
        // The data can arrive before the list has bound a holder for position 1, so that is waited
        // for separately.
        TestBackend.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("百事可乐", ((TextView) activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sku_name)).getText().toString());
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 carries goods id 2, passed as a string extra.
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void emptyKeywordIsRefused() {
        TempGoodsSearchActivity activity = Robolectric.buildActivity(TempGoodsSearchActivity.class).setup().get();
        // A keyword of spaces alone is treated as empty.
        activity.keyword.setText("  ");
        activity.findViewById(R.id.search).performClick();
        TestBackend.waitFor(() -> ShadowToast.showedCustomToast("请输入商品名称或条码", android.R.id.message));
        // The refusal leaves the activity's searched field null.
        assertNull(activity.searched);
    }
}
