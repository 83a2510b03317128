/*
 * Checks that the push service is declared in the manifest and that a transmitted message reaches
 * it. getServiceInfo throws if the service is not declared, failing the test before any message is
 * sent. The logs under the GTIntentService tag are read right after delivery, with no looper
 * idling, for the acknowledgement line and the payload line.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BShopIntentServiceTest {

    @Test
    public void transmitMessageIsLoggedAndAcknowledged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Declared in the manifest.
        context.getPackageManager().getServiceInfo(new ComponentName(context, BShopIntentService.class), 0);

        // The payload is UTF-8 bytes; the second log check expects them decoded back to the same
        // text.
        PushManager.getInstance().deliverTransmitMessage(context, new GTTransmitMessage("app1", "task1", "msg1",
                "新订单".getBytes(StandardCharsets.UTF_8), context.getPackageName(), "cid1"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GTIntentService");
        assertTrue(logs.stream().anyMatch(l -> l.msg.equals("call sendFeedbackMessage = success")));
        assertTrue(logs.stream().anyMatch(l -> l.msg.equals("receiver payload = 新订单")));
    }
}
