/*
 * Receives callbacks from the push SDK's GTIntentService, which calls these methods when it
 * delivers a pass-through message, assigns a client id, or reports service, state and notification
 * events. Only two callbacks do any work. onReceiveMessageData logs the message fields, sends a
 * feedback receipt for the task and message ids, and decodes the payload. onReceiveClientId saves
 * the client id in shared preferences. The other overrides are empty.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;

public class BShopIntentService extends GTIntentService {
    /**
     * Empty, so the process id reported by the push service is not used.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    private static int cnt;

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Logger.d("appid=" + appid);
        Logger.d("taskid=" + taskid);
        Logger.d("messageid=" + messageid);
        Logger.d("payload=" + payload);
        Logger.d("pkg=" + pkg);
        Logger.d("cid=" + cid);

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The boolean only goes to the log, so a failed receipt does not stop the payload handling
        // below.
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A missing payload is only logged as an error and nothing else happens for this message.
        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // new String(byte[]) decodes with the platform default charset, because no charset is
            // given.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            if (data.equals("收到一条透传测试消息")) {
                String content = data + "-" + cnt++;
            }
        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Saves the id under the key clientId in the default SPUtils preferences, so it outlives
        // this callback; each later id overwrites the earlier one.
        SPUtils.getInstance().put("clientId",clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
