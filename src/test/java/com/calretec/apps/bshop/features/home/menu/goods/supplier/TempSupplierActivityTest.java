/*
 * Robolectric test that the supplier screen lists suppliers from a per-test backend, checking the
 * name shown in the second row once that row is bound.
 */
package com.calretec.apps.bshop.features.home.menu.goods.supplier;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TempSupplierActivityTest {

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
    public void suppliersAreListed() {
        TempSupplierActivity activity = Robolectric.buildActivity(TempSupplierActivity.class).setup().get();
        // Position 1 is read below, so the wait targets that row and not the first; the list must
        // hold at least two suppliers.
        TestBackend.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("百事食品", ((TextView) activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_content)).getText().toString());
    }
}
