// Stand-in for MyOkHttp's raw response handler: the body as text, or the failure.
package com.tsy.sdk.myokhttp.response;

public abstract class RawResponseHandler {
    public abstract void onSuccess(int statusCode, String response);

    public abstract void onFailure(int statusCode, String errorMsg);
}
