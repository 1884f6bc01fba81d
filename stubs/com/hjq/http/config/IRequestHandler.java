// Stand-in for EasyHttp (com.hjq.http, not served): turns a response into the listener's type, and a failure into the exception it gets.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Throwable;

    Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable);
}
