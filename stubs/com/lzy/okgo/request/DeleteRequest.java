// Stand-in for OkGo's DeleteRequest: an HTTP DELETE that puts the params on the query string.
package com.lzy.okgo.request;

public class DeleteRequest<T> extends BaseRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
