// Stand-in for the Getui PushManager, all on the device: keeps the registered service class, instantiates it with newInstance() and calls its callbacks directly on the main thread.
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/** There is no push server: the client id is a random id made once per process, and messages come in through deliverTransmitMessage. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Context context;
    private GTIntentService service;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Creates the service and hands it the client id. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        GTIntentService created;
        try {
            created = serviceClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + serviceClass.getName(), e);
        }
        Context app = context.getApplicationContext();
        synchronized (this) {
            this.context = app;
            service = created;
        }
        onMain(() -> created.onReceiveClientId(app, clientId));
    }

    /** Always accepted: there is no server to report to. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return true;
    }

    /** Host entry: hands a pass-through message to the registered service; dropped when none is registered. */
    public void deliverTransmitMessage(Context context, GTTransmitMessage msg) {
        GTIntentService target;
        synchronized (this) {
            target = service;
        }
        if (target == null) return;
        Context app = context != null ? context.getApplicationContext() : this.context;
        onMain(() -> target.onReceiveMessageData(app, msg));
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
