/*
 * Opens the notification settings through the message list's menu and checks that switch states
 * survive a second visit and that the message switch sends the client id to the server.
 * openSettings builds a fresh list screen each time, so every visit goes through the same menu
 * path. The sign switch starts checked and one tap must leave it unchecked on the next visit,
 * while the voice switch keeps its default. The message test signs in through a session row as the
 * home tests do.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the settings as the message list's menu does. */
    private ActivityController<NotificationSettingsActivity> openSettings() {
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Runs the menu item without showing the menu; the started intent's target is checked
        // before it is used.
        shadowOf(list).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup();
    }

    @Test
    public void switchStateIsKeptForTheNextVisit() {
        ActivityController<NotificationSettingsActivity> first = openSettings();
        SwitchButton sign = first.get().findViewById(R.id.switch_sign);
        assertTrue(sign.isChecked());
        sign.performClick();
        // The first screen is fully destroyed, so the second visit can only show the change if it
        // was stored.
        first.pause().stop().destroy();

        NotificationSettingsActivity second = openSettings().get();
        assertFalse(((SwitchButton) second.findViewById(R.id.switch_sign)).isChecked());
        assertTrue(((SwitchButton) second.findViewById(R.id.switch_voice)).isChecked());
    }

    @Test
    public void messageSwitchSendsTheStoredClientIdOrNone() {
        // signed in as employee 1
        JsonObject session = new JsonObject();
        session.addProperty("token", "token-1");
        session.addProperty("employeeId", "1");
        server.table("sessions").add(session);
        SPUtils.getInstance().put("uid", "token-1");
        // Read before the screen opens; the last assert checks it is not empty.
        String clientId = SPUtils.getInstance().getString("clientId");
        // Waits below read this object after the screen's requests, so they rely on the server
        // updating it in place.
        JsonObject employee = server.find("employees", "1");
        SwitchButton not = openSettings().get().findViewById(R.id.switch_not);

        // First tap turns messages off and the server receives an empty clientId.
        not.performClick();
        TestBackend.waitFor(() -> employee.has("clientId"));
        assertEquals("", employee.get("clientId").getAsString());

        // Second tap turns them back on and sends the stored id.
        not.performClick();
        TestBackend.waitFor(() -> employee.get("clientId").getAsString().equals(clientId));
        assertFalse(clientId.isEmpty());
    }
}
