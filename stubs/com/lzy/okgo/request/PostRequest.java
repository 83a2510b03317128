// Stand-in for OkGo's PostRequest: an HTTP POST that sends the upJson body, or the params as a form.
package com.lzy.okgo.request;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, "POST");
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }
}
