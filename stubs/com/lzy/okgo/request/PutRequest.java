// Stand-in for OkGo's PutRequest: an HTTP PUT that sends the upJson body, or the params as a form.
package com.lzy.okgo.request;

public class PutRequest<T> extends BaseRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url, "PUT");
    }

    public PutRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }
}
