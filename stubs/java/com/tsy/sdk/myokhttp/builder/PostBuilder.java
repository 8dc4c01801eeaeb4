// Stand-in for MyOkHttp's POST builder: form parameters sent to the URL.
package com.tsy.sdk.myokhttp.builder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostBuilder {
    private final MyOkHttp myOkHttp;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;
    private Object tag;

    public PostBuilder(MyOkHttp myOkHttp) {
        this.myOkHttp = myOkHttp;
    }

    public PostBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public PostBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void enqueue(RawResponseHandler handler) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        myOkHttp.enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), handler);
    }
}
