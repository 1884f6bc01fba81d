/*
 * Performs the base module's app-wide startup. It registers the activity lifecycle tracker and
 * stores the Application in the shared ad adapter, then initializes key-value storage, crash
 * reporting, toasts and the two HTTP stacks in a fixed order. EasyHttp gets short timeouts and an
 * interceptor that adds auth and client headers only to requests for the configured API host. In
 * debug builds it also starts a remote SQLite inspection service on a background thread. onInitLow
 * does nothing.
 */
package com.bravotor.lib_base.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.ActivityLifecycleTracker;
import app.ads.AppHolder;
import app.ads.AppSingletons;
import app.ads.ToastHelper;
import app.ads.mediation.AdMediationAdapter;
import app.common.CrashReportUtils;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.impl.EasyDownloadApi;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.hjq.toast.Toaster;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.config.HttpResponseHandler;
import com.bravotor.lib_base.data.net.config.ServerConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import app.util.DecimalTrimmer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.xutils.x;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

import sqlitestudio.StudioListener;

public class BaseModuleInit implements IModuleInit {

    @Override public boolean onInitAhead(Application application) {
        // 注册Activity生命周期监听器
        ActivityLifecycleTracker tracker = AppHolder.activityTracker;
        application.registerActivityLifecycleCallbacks(tracker);
        // 保存Application引用
        AdMediationAdapter adapter = AppSingletons.adapter;
        // The assignment is made while holding the adapter's monitor, so code that synchronizes on
        // the same instance sees the Application once it is set.
        synchronized (adapter) {
            adapter.application = application;
        }
        // MMKV初始化
        MMKV.initialize(application);
        // 初始化Bugly(错误日志收集)sdk
        initBugly(application);
        // 初始化吐司
        Toaster.init(application);
        // 初始化Toast
        ToastHelper toastHelper = AppSingletons.toastHelper;
        // This must come before the next line, which builds the handler from this context's main
        // looper so that toasts posted from any thread run on the UI thread.
        ToastHelper.appContext = application.getApplicationContext();
        toastHelper.handler = new Handler(ToastHelper.appContext.getMainLooper());
        // 初始化XUtils(请求)
        x.Ext.init(application);
        // 初始化EasyHttp(请求)
        initEasyHttp(application);
        // 调试模式下启动SQLiteStudio远程服务
        if (MyBaseConfig.isDebug()) {
            // The shared instance is created on first use and then reused; the block below runs
            // only while that instance is not yet marked started, so a second call does not spawn
            // another thread.
            if (SQLiteStudioService.f == null) {
                SQLiteStudioService.f = new SQLiteStudioService();
            }
            SQLiteStudioService service = SQLiteStudioService.f;
            if (!service.b) {
                StudioListener listener = new StudioListener();
                listener.context = application;
                service.a = listener;
                // The listener takes the port and access settings the service already holds, and
                // the same port is logged after the thread starts.
                int port = listener.port = service.c;
                listener.accessRules = service.d;
                listener.accessKey = service.e;
                // 这里才启动服务
                new Thread(service.a).start();
                service.b = true;
                DecimalTrimmer.announce(port, "Started instance on port ", "SQLiteStudioRemote");
            }
        }
        return false;
    }

    @Override public boolean onInitLow(Application application) {
        return false;
    }


    /**
     * Sets up crash reporting when app is non-null. Version and package name set on the strategy
     * take priority over the app info values that the crash reporter reads itself.
     */
    private void initBugly(Application app) {
        Context context = app;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
        String versionName = MyBaseConfig.getVersionName();
        strategy.setAppVersion(versionName);
        String packageName = MyBaseConfig.getPackageName();
        strategy.setAppPackageName(packageName);
        String buglyAppId = MyBaseConfig.getBuglyAppId();
        boolean debug = MyBaseConfig.isDebug();
        // The strategy is built before this check, but the crash reporter is initialized only when
        // an Application was passed; the application context is preferred, and the Application
        // itself is used if that context is null.
        if (app != null) {
            CrashReportUtils.appContext = app;
            Context applicationContext = app.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            CrashReport.initCrashReport(context, buglyAppId, debug, strategy);
        }
    }

    private void initEasyHttp(Application application) {
        // 设置超时时长 和 其他一些网络配置
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS).connectTimeout(5, TimeUnit.SECONDS).build();
        String baseApiHost = MyBaseConfig.getBaseApiHost();
        ServerConfig serverConfig = new ServerConfig();
        serverConfig.host = baseApiHost;
        // Logging is on only in debug builds. The server host is read once here, while the
        // interceptor re-reads the base host on every request.
        EasyConfig easyConfig = EasyConfig.with(okHttpClient).setLogEnabled(MyBaseConfig.isDebug()).setServer(serverConfig);
        // 设置处理方
        easyConfig.setHandler(new HttpResponseHandler(application));
        // 给发往本服务器的请求添加请求头
        easyConfig.setInterceptor(new IRequestInterceptor() {
            @Override public void interceptArguments(@NonNull HttpRequest<?> httpRequest,
                                                     @NonNull HttpParams httpParams,
                                                     @NonNull HttpHeaders httpHeaders) {
                Object requestApi = httpRequest.getRequestApi();
                // Download requests and requests to any other host get no extra headers, so tokens
                // go only to the base API server.
                if (requestApi instanceof EasyDownloadApi) {
                    return;
                }
                String host = httpRequest.getRequestHost().getHost();
                String baseApiHost = MyBaseConfig.getBaseApiHost();
                if (!Objects.equals(host, baseApiHost)) {
                    return;
                }

                String userToken = MyBaseConfig.getUserToken();
                String guestToken = MyBaseConfig.getGuestToken();
                // The user token wins over the guest token: an empty user token with guest token
                // g1 sends authorization g1, and if both are empty no authorization header is
                // added.
                if (!TextUtils.isEmpty(userToken)) {
                    httpHeaders.put("authorization", userToken);
                } else if (!TextUtils.isEmpty(guestToken)) {
                    httpHeaders.put("authorization", guestToken);
                }
                String vestId = MyBaseConfig.getVestId();
                httpHeaders.put("vest-id", vestId);
                String channelId = MyBaseConfig.getChannelId();
                httpHeaders.put("channel-id", channelId);
                String version = MyBaseConfig.getVersionName();
                httpHeaders.put("version", version);
            }
        });
        // This is called last so the handler and interceptor set above are part of the
        // configuration that gets applied.
        easyConfig.into();
    }
}
