// Stand-in for EasyHttp (com.hjq.http, not served): a host that an API names for itself.
package com.hjq.http.config;

public interface IRequestHost {
    String getHost();
}
