/*
 * Turns raw OkHttp answers into the objects listeners receive, and turns thrown errors into the
 * library's HttpException kinds. requestSuccess checks the status, reads the body once, and then
 * either returns it as text or parses it with Gson. requestFail maps whatever it catches to a
 * timeout, network or unknown error. Both take their messages from the application's string
 * resources.
 */
package com.bravotor.lib_base.data.net.config;

import android.app.Application;

import com.bravotor.lib_base.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Response;

/**
 * 请求处理: a 2xx body becomes the listener's type (String as it is, else JSON through Gson);
 * anything else becomes an exception with its message from R.string.http_*.
 */
public class HttpResponseHandler implements IRequestHandler {
    /**
     * Used only to look up string resources, so messages follow the app's locale.
     */
    private final Application application;

    public HttpResponseHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Throwable {
        if (!response.isSuccessful()) {
            // For example, 503 gives the server error text followed by (503), and 404 gives the
            // response error text followed by (404).
            int message = response.code() >= 500 ? R.string.http_server_error : R.string.http_response_error;
            throw new ResponseException(application.getString(message) + "(" + response.code() + ")", null);
        }
        // A body can be read only once, so it is read into a String here. A missing body becomes
        // empty text.
        String body = response.body() != null ? response.body().string() : "";
        if (type == String.class) {
            return body;
        }
        try {
            // An empty body makes Gson return null, and that null reaches the listener.
            return new Gson().fromJson(body, type);
        } catch (JsonParseException e) {
            throw new DataException(application.getString(R.string.http_data_explain_error), e);
        }
    }

    @Override
    public Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable) {
        // Already one of the library's exceptions, including those thrown by requestSuccess, so it
        // passes through with its own message.
        if (throwable instanceof HttpException) {
            return throwable;
        }
        // Must come before the IOException check because SocketTimeoutException is a subclass of
        // it; in the other order every timeout would read as a network error.
        if (throwable instanceof SocketTimeoutException) {
            return new TimeoutException(application.getString(R.string.http_server_out_time), throwable);
        }
        if (throwable instanceof IOException) {
            return new NetworkException(application.getString(R.string.http_network_error), throwable);
        }
        // Anything else, for example a runtime error, gets the generic unknown error text and
        // keeps the original as its cause.
        return new HttpException(application.getString(R.string.http_unknown_error), throwable);
    }
}
