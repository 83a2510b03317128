/*
 * Checks under Robolectric that the shop management screen points its WebView at the backend
 * started for the test. Each test gets a fresh backend from TestBackend.start, which is stopped
 * afterwards. The test compares the WebView's last loaded URL with that server's base followed by
 * wap/md.
 */
package com.calretec.apps.bshop.features.home.menu.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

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
public class ShopManageActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // @After runs even when the assertion fails, so the backend is stopped and its port
        // released after a failed test too.
        server.stop();
    }

    @Test
    public void loadsThePageFromTheSetServer() {
        ShopManageActivity activity = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(server.base() + "wap/md", shadowOf(webView).getLastLoadedUrl());
    }
}
