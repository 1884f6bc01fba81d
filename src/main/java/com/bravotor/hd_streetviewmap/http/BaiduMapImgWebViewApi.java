/*
 * Sends a request whose whole address is set at run time: setHost stores the base URL and getApi
 * adds an empty path.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class BaiduMapImgWebViewApi implements IRequestApi, IRequestHost {

    /**
     * Null until setHost is called, so set it before the request is sent.
     */
    private String host;

    @Override
    @NonNull
    public String getApi() {
        return "";
    }

    @Override
    @NonNull
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
