// Stand-in for OkGo 2.x com.lzy.okgo.request.GetRequest.
package com.lzy.okgo.request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super("GET", url);
    }
}
