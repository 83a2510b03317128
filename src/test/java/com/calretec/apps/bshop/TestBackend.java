package com.calretec.apps.bshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.calretec.apps.bshop.utils.BShopUtils;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Starts the backend stand-in for a test and points the app at it; runs the main looper until a condition holds. */
public final class TestBackend {

    private TestBackend() {
    }

    /** A fresh backend (state from the seed) on a free port, set as the app's bshop.api. */
    public static BackendServer start() throws IOException {
        // Click guards kept in statics outlive a test: ButterKnife drops clicks until a task it posts
        // has run, and the double-tap guard compares with a time on the previous test's clock.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = BShopUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendServer server = new BackendServer().start(0);
        System.setProperty("bshop.api", server.base());
        return server;
    }

    /** Runs the main looper (answers arrive there) until the condition holds; fails after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
