/*
 * Drives the full-screen scanner through the zbar CameraPreview hook. A delivered code must show
 * in the msg view, play the ding sound once and vibrate, and then the scanner must ignore codes
 * for two seconds and also while the screen is stopped. The second test checks that the barcode
 * button opens the goods search tagged scanAll and that the record menu item opens the scan
 * history. setUp builds a fresh activity for each test and tearDown destroys it, so no scanner
 * stays live into the next test.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.features.home.header.scan.history.RecordActivity;
import com.calretec.apps.bshop.features.home.menu.order.OrderSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.bertsir.zbar.CameraPreview;

@RunWith(RobolectricTestRunner.class)
public class ScanAllActivityTest {

    /**
     * Kept so tests can drive the lifecycle (pause, stop, start, resume) and tearDown can destroy
     * the activity.
     */
    private ActivityController<ScanAllActivity> controller;
    private ScanAllActivity activity;

    @Before
    public void setUp() {
        // HomeFragment asks RxPermissions for the camera before it opens the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup() runs create, start, post-create and resume, so the scanner is live before any
        // test delivers a code.
        controller = Robolectric.buildActivity(ScanAllActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks through a posted runnable: run it before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        // Stops the camera stand-in, so later codes go to later tests' screens.
        controller.pause().stop().destroy();
    }

    @Test
    public void aScannedCodeBeepsVibratesShowsAndScanningRestartsAfterTwoSecondsWhileShown() {
        CameraPreview.deliver("6901234560011");
        TextView msg = activity.findViewById(R.id.msg);
        assertEquals("6901234560011", msg.getText().toString());
        // soundPool is a private field read by reflection, so renaming it in ScanAllActivity
        // breaks this line at run time, not at compile time.
        SoundPool soundPool = ReflectionHelpers.getField(activity, "soundPool");
        assertEquals(1, shadowOf(soundPool).getResourcePlaybacks(R.raw.ding).size());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // One vibration of 100 ms is expected for each accepted code.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        // The camera is off for 2 s after a code, then it decodes again.
        CameraPreview.deliver("6901234560028");
        // The second code arrived inside the pause, so the message still shows the first code.
        assertEquals("6901234560011", msg.getText().toString());
        // Advancing the main looper by exactly 2 s runs the delayed restart; a longer delay would
        // fail the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CameraPreview.deliver("6901234560035");
        assertEquals("6901234560035", msg.getText().toString());
        // Two accepted codes give two ding playbacks; the ignored one added none.
        assertEquals(2, shadowOf(soundPool).getResourcePlaybacks(R.raw.ding).size());

        // Left within the 2 s: the camera stays off until the screen is back.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CameraPreview.deliver("6901234560042");
        // The 2 s have passed while stopped, yet the code is still ignored.
        assertEquals("6901234560035", msg.getText().toString());
        controller.start().resume();
        // The same code, delivered again after resume, is accepted, so the restart waits for
        // resume and not only for the timer.
        CameraPreview.deliver("6901234560042");
        assertEquals("6901234560042", msg.getText().toString());
    }

    @Test
    public void barcodeOpensTheGoodsSearchAndRecordTheHistory() {
        activity.findViewById(R.id.barcode).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSearchActivity.class.getName(), search.getComponent().getClassName());
        // The caller tag scanAll is passed in the class extra.
        assertEquals("scanAll", search.getStringExtra("class"));

        // clickMenuItem calls the options item handler directly, so the test does not depend on
        // the toolbar being laid out.
        shadowOf(activity).clickMenuItem(R.id.record);
        assertEquals(RecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
