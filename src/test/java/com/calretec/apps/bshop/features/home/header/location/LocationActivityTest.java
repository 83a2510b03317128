/*
 * Opens the shop picker directly against a fresh backend, waits for its 12 shops, taps the second
 * and checks both what the picker returns and what the server stored. Result code 0 comes back
 * with the shop's name under "result", and the server's "setting" object records "2" as the chosen
 * store id.
 */
package com.calretec.apps.bshop.features.home.header.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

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
public class LocationActivityTest {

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
    public void pickSwitchesTheShopAndReturnsItsNameWithCodeZero() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the count and for row 1 to be laid out, since the tap needs its view holder.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 12 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.waitFor(activity::isFinishing);
        assertEquals(0, shadowOf(activity).getResultCode());
        assertEquals("福田店", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertEquals("2", server.state().getAsJsonObject("setting").get("storeId").getAsString());
    }
}
