/*
 * Opens the detail of seeded count 2 by id and receipt number, both passed in the starting intent.
 * It then checks the header fields and the two goods lines as loaded from the test backend.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CheckDetailActivityTest {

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
    public void showsHeaderAndGoodsOfTheCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckDetailActivity.class)
                .putExtra("id", "2").putExtra("receiptNo", "PD20180112001");
        CheckDetailActivity activity = Robolectric.buildActivity(CheckDetailActivity.class, intent).setup().get();
        // Waits for both the store text and the list adapter, since they can be filled at
        // different times.
        TestBackend.waitFor(() -> activity.checkShop.getText().length() > 0 && activity.recyclerView.getAdapter() != null);
        assertEquals("乐事", activity.createName.getText().toString());
        assertEquals("纳米城店", activity.checkShop.getText().toString());
        assertEquals("抽盘", activity.checkType.getText().toString());
        // Count 2 has two goods lines in the seed.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }
}
