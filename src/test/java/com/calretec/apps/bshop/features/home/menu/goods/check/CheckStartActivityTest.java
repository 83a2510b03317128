/*
 * Feeds codes into the scanner screen through CameraPreview.deliver, which hands the screen a code
 * as a scan result; no test backend is started. The first code must show the goods panel at once.
 * After two seconds of main looper time, a second, blank code must still reach the screen and show
 * the not-found toast.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.bertsir.zbar.CameraPreview;

@RunWith(RobolectricTestRunner.class)
public class CheckStartActivityTest {

    @Test
    public void scannedCodeShowsTheGoodsPanelAndScanningGoesOn() {
        CheckStartActivity activity = Robolectric.buildActivity(CheckStartActivity.class).setup().get();
        assertEquals(View.GONE, activity.llSku.getVisibility());
        CameraPreview.deliver("6924743915763");
        // The panel is visible straight after deliver, with no looper idling.
        assertEquals(View.VISIBLE, activity.llSku.getVisibility());

        // The camera is armed again two seconds after a scan, so a second code still arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A blank code matches no goods.
        CameraPreview.deliver(" ");
        assertTrue(ShadowToast.showedCustomToast("没有找到该商品，请联系客服", android.R.id.message));
    }
}
