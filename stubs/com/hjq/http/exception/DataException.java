// Stand-in for EasyHttp (com.hjq.http, not served): the answer couldn't be read.
package com.hjq.http.exception;

public class DataException extends HttpException {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
