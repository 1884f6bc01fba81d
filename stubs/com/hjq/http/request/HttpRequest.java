// Stand-in for EasyHttp (com.hjq.http, not served): one request, sent through OkHttp; its answer reaches the listener on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;
    private Object tag;
    private long delayMillis;
    private Runnable pending;
    private volatile Call call;
    private volatile boolean cancelled;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public T api(IRequestApi api) {
        this.requestApi = api;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T delay(long delayMillis) {
        this.delayMillis = delayMillis;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return requestApi;
    }

    /** The API's own host when it names one, else the configured server. */
    public IRequestHost getRequestHost() {
        return requestApi instanceof IRequestHost ? (IRequestHost) requestApi : EasyConfig.getInstance().getServer();
    }

    public Object getTag() {
        return tag;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    protected abstract Request.Builder createRequest(HttpUrl url, HttpParams params);

    public void request(OnHttpListener<?> listener) {
        EasyHttp.started(this);
        Runnable start = () -> send((OnHttpListener<Object>) listener);
        if (delayMillis > 0) {
            pending = start;
            MAIN.postDelayed(start, delayMillis);
        } else {
            start.run();
        }
    }

    public void cancel() {
        cancelled = true;
        if (pending != null) {
            MAIN.removeCallbacks(pending);
        }
        if (call != null) {
            call.cancel();
        }
    }

    private void send(OnHttpListener<Object> listener) {
        if (cancelled) {
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Every non-static, non-transient field becomes a parameter here, whatever its
        // annotations. EasyHttp reads @HttpIgnore, @HttpRename and @HttpHeader on these fields.
        for (Class<?> type = requestApi.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(requestApi);
                    if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Enum) {
                        params.put(field.getName(), String.valueOf(value));
                    } else if (value != null) {
                        params.put(field.getName(), new Gson().toJson(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        Request.Builder builder = createRequest(url(config), params);
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        if (config.isLogEnabled()) {
            Log.d("EasyHttp", request.method() + " " + request.url() + " " + params.getParams());
        }
        call = config.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(config, listener, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Object result;
                try {
                    result = config.getHandler().requestSuccess(HttpRequest.this, response, resultType(listener));
                } catch (Throwable e) {
                    fail(config, listener, e);
                    return;
                } finally {
                    response.close();
                }
                // Still running when handed on: a cancel (its owner destroyed) before then drops it.
                MAIN.post(() -> {
                    if (EasyHttp.finished(HttpRequest.this) && HttpLifecycleManager.isLifecycleActive(lifecycleOwner)) {
                        listener.onHttpSuccess(result, false);
                    }
                });
            }
        });
    }

    private void fail(EasyConfig config, OnHttpListener<Object> listener, Throwable e) {
        if (cancelled) {
            return;
        }
        Throwable failure = config.getHandler().requestFail(this, e);
        MAIN.post(() -> {
            if (EasyHttp.finished(this) && HttpLifecycleManager.isLifecycleActive(lifecycleOwner)) {
                listener.onHttpFail(failure);
            }
        });
    }

    /** host + API path; another host than the server's goes to easyhttp.redirect when it is set. */
    private HttpUrl url(EasyConfig config) {
        String host = getRequestHost().getHost();
        HttpUrl url = HttpUrl.get(host + requestApi.getApi());
        String redirect = System.getProperty("easyhttp.redirect");
        if (redirect == null || host.equals(config.getServer().getHost())) {
            return url;
        }
        HttpUrl.Builder builder = HttpUrl.get(redirect).newBuilder().addPathSegment(url.host());
        for (String segment : url.pathSegments()) {
            builder.addPathSegment(segment);
        }
        return builder.encodedQuery(url.encodedQuery()).build();
    }

    /** The T of the listener's OnHttpListener<T>, searched up its class hierarchy. */
    private static Type resultType(Object listener) {
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Type face : type.getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
