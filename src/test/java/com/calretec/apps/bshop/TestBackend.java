package com.calretec.apps.bshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in for a test and points the app at it; runs the main looper until a condition holds. */
public final class TestBackend {

    private TestBackend() {
    }

    /** A fresh backend (state from the seed) on a free port, set as the app's bshop.api. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer().start(0);
        System.setProperty("bshop.api", server.base());
        return server;
    }

    /** Runs the main looper (answers arrive there) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
