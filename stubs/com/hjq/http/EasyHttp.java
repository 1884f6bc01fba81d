// Stand-in for EasyHttp (com.hjq.http, not served): starts GET and POST requests and cancels them by tag.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public final class EasyHttp {
    private static final List<HttpRequest<?>> RUNNING = new ArrayList<>();

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    /** Cancels the running requests with this tag, or bound to this lifecycle owner. */
    public static void cancelByTag(Object tag) {
        List<HttpRequest<?>> cancelled = new ArrayList<>();
        synchronized (RUNNING) {
            for (HttpRequest<?> request : RUNNING) {
                if (tag != null && (tag.equals(request.getTag()) || tag == request.getLifecycleOwner())) {
                    cancelled.add(request);
                }
            }
            RUNNING.removeAll(cancelled);
        }
        for (HttpRequest<?> request : cancelled) {
            request.cancel();
        }
    }

    public static void started(HttpRequest<?> request) {
        synchronized (RUNNING) {
            RUNNING.add(request);
        }
    }

    public static boolean finished(HttpRequest<?> request) {
        synchronized (RUNNING) {
            return RUNNING.remove(request);
        }
    }
}
