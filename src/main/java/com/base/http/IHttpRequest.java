package com.base.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * Callback of every request made through OkHttp. Both methods run on the main thread.
 * requestCode is the caller's own code, handed back unchanged.
 */
public interface IHttpRequest {

    /**
     * @param requestCode the code given with the request
     * @param body        the raw answer
     * @param parsed      the answer parsed into the class given with the request, or null
     */
    void responseSucceed(int requestCode, String body, Object parsed);

    void requestFailure(Request request, IOException e);
}
