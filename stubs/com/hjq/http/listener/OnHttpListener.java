// Stand-in for EasyHttp (com.hjq.http, not served): the result of a request, on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    default void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    void onHttpFail(Throwable throwable);
}
