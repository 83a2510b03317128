// Stand-in for OkGo's GetRequest: an HTTP GET that puts the params on the query string.
package com.lzy.okgo.request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url, "GET");
    }
}
