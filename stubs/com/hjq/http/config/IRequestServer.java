// Stand-in for EasyHttp (com.hjq.http, not served): the configured server that APIs go to by default.
package com.hjq.http.config;

public interface IRequestServer extends IRequestHost {
}
