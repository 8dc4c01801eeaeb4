// Stand-in for MyOkHttp's GET builder.
package com.tsy.sdk.myokhttp.builder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import okhttp3.Request;

public class GetBuilder {
    private final MyOkHttp myOkHttp;
    private String url;
    private Object tag;

    public GetBuilder(MyOkHttp myOkHttp) {
        this.myOkHttp = myOkHttp;
    }

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void enqueue(RawResponseHandler handler) {
        myOkHttp.enqueue(new Request.Builder().url(url).tag(tag).get().build(), handler);
    }
}
