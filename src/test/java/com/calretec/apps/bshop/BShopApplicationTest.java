package com.calretec.apps.bshop;

import static org.junit.Assert.assertFalse;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BShopApplicationTest {

    @Test
    public void startStoresThePushClientId() {
        // The Application registers BShopIntentService with the push service, which hands it a client id.
        assertFalse(SPUtils.getInstance().getString("clientId").isEmpty());
    }
}
