/*
 * Initializes the utility library, the logger, OkGo's HTTP client and the push service, in that
 * order, when the application process starts. The OkGo client has one interceptor. It rewrites an
 * outgoing request only when the "bshop.api" property is set and the URL starts with
 * ApiStores.BASE_URL; every other request goes out unchanged.
 */
package com.calretec.apps.bshop;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.features.home.header.notification.BShopIntentService;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets up utilcode, Logger, OkGo and the push service. The system property "bshop.api"
 * (e.g. http://127.0.0.1:8360/) sends the requests made for ApiStores.BASE_URL to that server.
 */
public class BShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String api = System.getProperty("bshop.api");
                    String url = request.url().toString();
                    if (api != null && url.startsWith(ApiStores.BASE_URL)) {
                        // Only the prefix is swapped: BASE_URL + "goods/list?page=2" becomes the
                        // property value + "goods/list?page=2". The property value should
                        // therefore end the way BASE_URL does, for example with its trailing
                        // slash.
                        request = request.newBuilder().url(api + url.substring(ApiStores.BASE_URL.length())).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Only requests sent through OkGo pass through this client and its rewrite.
        OkGo.getInstance().init(this).setOkHttpClient(client);
        PushManager.getInstance().initialize(this);
        // Push messages are routed to BShopIntentService once the push manager has been
        // initialized on the line above.
        PushManager.getInstance().registerPushIntentService(this, BShopIntentService.class);
    }
}
