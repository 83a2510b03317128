// Stand-in for OkGo's StringCallback: receives the response body as a String on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    /** Network or HTTP failure; the default only logs it. */
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }
}
