// Stand-in for EasyHttp (com.hjq.http, not served): the HTTP client, server, handler and interceptor that requests use.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * Setting of this stand-in: the system property easyhttp.redirect (an address such as
 * http://localhost:28080) sends requests for any other host to that address, under a path that
 * starts with the original host name, so that hosts the code names itself reach a local server.
 */
public final class EasyConfig {
    private static volatile EasyConfig config;

    private final OkHttpClient client;
    private boolean logEnabled;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (config == null) {
            throw new IllegalStateException("You haven't initialized the configuration");
        }
        return config;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public IRequestInterceptor getInterceptor() {
        return interceptor;
    }

    /**
     * Installs the settings without checks in this stub, unlike EasyHttp's into(), which rejects a
     * missing client, server or handler. So here a missing one fails only when a request uses it.
     */
    public void into() {
        config = this;
    }
}
