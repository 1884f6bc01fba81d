// Stand-in for EasyHttp (com.hjq.http, not served): the server answered with an HTTP error.
package com.hjq.http.exception;

public class ResponseException extends HttpException {
    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
