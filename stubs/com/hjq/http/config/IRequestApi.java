// Stand-in for EasyHttp (com.hjq.http, not served): an API's path; its fields are the request's parameters.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
