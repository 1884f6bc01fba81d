// Stand-in for EasyHttp (com.hjq.http, not served): the server didn't answer in time.
package com.hjq.http.exception;

public class TimeoutException extends HttpException {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
