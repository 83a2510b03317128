// Stand-in for OkGo's common request builder (self-typed so chained calls keep the concrete type), built on OkHttp.
package com.lzy.okgo.request;

import android.accounts.NetworkErrorException;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * GET and DELETE put the params on the query string; POST and PUT send the upJson body as
 * application/json, or the params as a form. Callbacks run on the main thread: onSuccess for any
 * status except 404 and >= 500, which go to onError like an IOException (wrapped in a
 * NetworkErrorException).
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    String json;

    BaseRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** Marks the call so that OkGo.cancelTag(tag) can cancel it. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return self();
    }

    public void execute(StringCallback callback) {
        okhttp3.Request request;
        try {
            request = build();
        } catch (IllegalArgumentException e) {
            deliver(null, callback, null, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null, new NetworkErrorException(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                int code = response.code();
                if (code == 404 || code >= 500) deliver(call, callback, body, new Exception("HTTP " + code + " " + response.message()));
                else deliver(call, callback, body, null);
            }
        });
    }

    private okhttp3.Request build() {
        boolean hasBody = "POST".equals(method) || "PUT".equals(method);
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        RequestBody body = null;
        if (!hasBody) {
            for (Map.Entry<String, String> p : params.entrySet()) urlBuilder.addQueryParameter(p.getKey(), p.getValue());
        } else if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).headers(headers.build()).method(method, body).tag(tag).build();
    }

    /** Runs the callback on the main thread, unless the call has been cancelled by then. */
    private static void deliver(Call call, StringCallback callback, String body, Throwable error) {
        Response<String> response = new Response<>(body, error);
        MAIN.post(() -> {
            if (call != null && call.isCanceled()) return;
            if (error == null) callback.onSuccess(response);
            else callback.onError(response);
        });
    }
}
