/*
 * Tests the stock count add screen: picking a checker and a store through picker screens, saving
 * the count, refusals for missing fields, the finish screen, the camera gate in front of the
 * scanner, and the exception tab. The add activity is built fresh in setUp after the server
 * starts. The pick helper plays the whole picker round trip by hand. It takes the start-for-result
 * intent, builds that picker, taps a row or presses back, and delivers the picker's result code
 * and data back to the add screen, because Robolectric does not pass results between separately
 * built activities.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CheckAddActivityTest {

    private BackendServer server;
    /**
     * Shared by every test method; each test gets a new instance from setUp.
     */
    private CheckAddActivity add;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        add = Robolectric.buildActivity(CheckAddActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper after each click runs the posted work and lets the next click
        // through the debounced listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker from the row, taps its row at position (back when -1) and hands its answer to the add screen. */
    private void pick(View row, int position) throws Exception {
        click(row);
        // Consumes the pending start-for-result request; receiveResult below matches on this same
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        // The picker class is read from the intent, so the helper works for whichever picker the
        // row starts.
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity picker = Robolectric.buildActivity(type, request.intent).setup().get();
        if (position < 0) {
            picker.onBackPressed();
        } else {
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            // Picker rows load asynchronously, so the wait lasts until a holder exists at that
            // position.
            TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            click(list.findViewHolderForAdapterPosition(position).itemView);
        }
        // A picker that answered must be finishing; otherwise its result code and data would not
        // be final.
        assertTrue(picker.isFinishing());
        // Passes the picker's code and data to the add screen as if the system had returned them.
        shadowOf(add).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickersFillCheckerAndStoreAndBackKeepsThem() throws Exception {
        // Row 1 of the checker picker and row 2 of the store picker give the names asserted below.
        pick(add.createName, 1);
        pick(add.checkShop, 2);
        assertEquals("乐事", add.createName.getText().toString());
        assertEquals("纳米城店", add.checkShop.getText().toString());

        // A back press on a picker answers code 0 without data: nothing changes.
        pick(add.checkShop, -1);
        assertEquals("乐事", add.createName.getText().toString());
        assertEquals("纳米城店", add.checkShop.getText().toString());
    }

    @Test
    public void finishCheckSavesTheCountAndTheListShowsIt() throws Exception {
        // Row 0 of each picker fills both required fields.
        pick(add.createName, 0);
        pick(add.checkShop, 0);
        click(add.finishCheck);
        Intent[] finish = new Intent[1];
        // Other starts may come first; each poll takes the next started intent until one is for
        // the finish screen.
        TestBackend.waitFor(() -> (finish[0] = shadowOf(add).getNextStartedActivity()) != null
                && finish[0].getComponent().getClassName().equals(CheckFinishActivity.class.getName()));
        // Three counts are seeded, so the saved count gets id 4.
        assertEquals("4", finish[0].getStringExtra("id"));
        String receiptNo = finish[0].getStringExtra("receiptNo");

        CheckActivity list = Robolectric.buildActivity(CheckActivity.class).setup().get();
        TestBackend.waitFor(() -> list.checkBeanList.size() == 4);
        // The new count is listed first, newest first, with the receipt number the finish screen
        // received.
        assertEquals(receiptNo, list.checkBeanList.get(0).getReceiptNo());
    }

    @Test
    public void emptyCheckerOrStoreIsRefusedBeforeTheRequest() throws Exception {
        // With neither field set, the checker is reported first; the store message appears only
        // once a checker is chosen.
        click(add.finishCheck);
        assertTrue(ShadowToast.showedCustomToast("请选择盘点人", android.R.id.message));
        pick(add.createName, 0);
        click(add.finishCheck);
        assertTrue(ShadowToast.showedCustomToast("请选择盘点门店", android.R.id.message));
        // The table still holds the three seeded counts, so the refusals stopped before any save.
        assertEquals(3, server.table("cycleCounts").size());
    }

    @Test
    public void finishScreenOpensTheDetailOfTheCount() {
        // The finish screen is built directly from count 1's id and receipt number and must pass
        // both on unchanged.
        Intent intent = new Intent(add, CheckFinishActivity.class).putExtra("id", "1").putExtra("receiptNo", "PD20180105001");
        CheckFinishActivity finish = Robolectric.buildActivity(CheckFinishActivity.class, intent).setup().get();
        click(finish.checkDetail);
        Intent detail = shadowOf(finish).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("PD20180105001", detail.getStringExtra("receiptNo"));
    }

    @Test
    public void continueOpensTheScannerOnceCameraIsGranted() {
        // Granting CAMERA first lets the continue button go straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(add.continueCheck);
        assertEquals(CheckStartActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exceptionTabShowsTheExceptions() {
        click(add.exceptionList);
        assertEquals(1, add.viewPager.getCurrentItem());
        // Index 1 relies on the order in which the pages were added to the fragment manager.
        CheckExcFragment exceptions = (CheckExcFragment) add.getSupportFragmentManager().getFragments().get(1);
        assertEquals(10, exceptions.recyclerView.getAdapter().getItemCount());
        // A pager detaches a page that leaves its range and attaches it again on return.
        add.getSupportFragmentManager().beginTransaction().detach(exceptions).commitNow();
        add.getSupportFragmentManager().beginTransaction().attach(exceptions).commitNow();
        // Still ten after detach and attach, so the rows were not added again.
        assertEquals(10, exceptions.recyclerView.getAdapter().getItemCount());
    }
}
