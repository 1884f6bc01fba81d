/*
 * Supplies the host joined to each relative request path; host must be set before the first
 * request.
 */
package com.bravotor.lib_base.data.net.config;

import com.hjq.http.config.IRequestServer;

/**
 * 服务器配置: requests without a host of their own go to host.
 */
public class ServerConfig implements IRequestServer {
    public String host;

    @Override
    public String getHost() {
        return host;
    }
}
