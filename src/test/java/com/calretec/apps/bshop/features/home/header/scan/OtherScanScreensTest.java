/*
 * Checks that seven scan-related screens are each declared in the manifest and, once built and
 * brought to the resumed state, place exactly one root view in the platform content frame.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.view.ViewGroup;

import com.calretec.apps.bshop.features.home.header.scan.coupon.CouponDetailActivity;
import com.calretec.apps.bshop.features.home.header.scan.goods.PayTypeActivity;
import com.calretec.apps.bshop.features.home.header.scan.goods.ReceiveCashActivity;
import com.calretec.apps.bshop.features.home.header.scan.vip.CouponListActivity;
import com.calretec.apps.bshop.features.home.header.scan.vip.VipDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OtherScanScreensTest {

    @Test
    public void eachIsRegisteredAndOpensWithItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The list takes screens from the scan package and its coupon, goods and vip subpackages;
        // each is built without extras, so adding a screen here needs only its class.
        for (Class<? extends Activity> screen : Arrays.asList(ResultActivity.class, RemarkActivity.class,
                CouponDetailActivity.class, CouponListActivity.class, VipDetailActivity.class,
                ReceiveCashActivity.class, PayTypeActivity.class)) {
            // Throws PackageManager.NameNotFoundException, failing the test, when the screen is
            // not declared in the manifest; the returned info is not used.
            app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The simple name is the assertion message, so a failure names the screen; a count of
            // 1 means setContentView put one root view under android.R.id.content.
            assertEquals(screen.getSimpleName(), 1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
