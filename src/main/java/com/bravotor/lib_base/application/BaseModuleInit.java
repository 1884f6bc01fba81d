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
import com.tencent.bugly.proguard.e1_2;
import com.tencent.bugly.proguard.g1_2;
import com.tencent.bugly.proguard.h0;
import com.tencent.bugly.proguard.i;
import com.tencent.bugly.proguard.k;
import com.tencent.bugly.proguard.s;
import com.tencent.bugly.proguard.w;
import com.tencent.bugly.proguard.x0_2;
import com.tencent.bugly.proguard.y;
import com.tencent.bugly.proguard.y0_2;
import com.tencent.mmkv.MMKV;

import crashmodule.CrashModules;
import crashreport.ReportContext;
import crashreport.ReportStrategy;
import format.DecimalTrimmer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.xutils.x;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

import sqlitestudio.StudioListener;
import sqlitestudio.StudioUtils;

/**
 * Base module initializer. onInitAhead sets up the app-wide services that other modules depend on,
 * and returns false on every path.
 */
public class BaseModuleInit implements IModuleInit {

    @Override public boolean onInitAhead(Application application) {
        ArrayList activities = ActivityLifecycleTracker.activities;
        // 注册Activity生命周期监听器
        ActivityLifecycleTracker tracker = AppHolder.activityTracker;
        application.registerActivityLifecycleCallbacks(tracker);
        // 保存Application引用
        AdMediationAdapter adapter = AppSingletons.adapter;
        // The Application is written under the adapter's own lock, so any reader that also locks
        // the adapter sees it.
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
        // appContext is static and must be set before the handler is built, because the handler
        // uses its main looper to post toasts on the UI thread.
        ToastHelper.appContext = application.getApplicationContext();
        toastHelper.handler = new Handler(ToastHelper.appContext.getMainLooper());
        // 初始化XUtils(请求)
        x.Ext.init(application);
        // 初始化EasyHttp(请求)
        initEasyHttp(application);
        // 调试模式下启动SQLiteStudio远程服务
        if (MyBaseConfig.isDebug()) {
            if (SQLiteStudioService.f == null) {
                SQLiteStudioService.f = new SQLiteStudioService();
            }
            SQLiteStudioService service = SQLiteStudioService.f;
            // b records that the service has started, so a second call does not start another
            // listener thread.
            if (!service.b) {
                StudioListener listener = new StudioListener();
                listener.context = application;
                service.a = listener;
                // Port, access rules and key are copied onto the listener before its thread
                // starts.
                int port = listener.port = service.c;
                listener.accessRules = service.d;
                listener.accessKey = service.e;
                // 这里才启动服务
                new Thread(service.a).start();
                // The started flag is set only after the thread has been launched.
                service.b = true;
                char[] chars = StudioUtils.chars;
                DecimalTrimmer.announce(port, "Started instance on port ", "SQLiteStudioRemote");
            }
        }
        return false;
    }

    /**
     * This module has no low-priority initialization.
     */
    @Override public boolean onInitLow(Application application) {
        return false;
    }


    /**
     * Sets up crash reporting when app is non-null. Version and package name set on the strategy
     * take priority over the app info values from a_2.f(). The app info values are used only when
     * the strategy field is null.
     */
    private void initBugly(Application app) {
        Context context = app;
        ReportStrategy strategy = new ReportStrategy();
        String versionName = MyBaseConfig.getVersionName();
        synchronized (strategy) {
            strategy.appVersion = versionName;
        }
        String packageName = MyBaseConfig.getPackageName();
        synchronized (strategy) {
            strategy.appPackageName = packageName;
        }
        String buglyAppId = MyBaseConfig.getBuglyAppId();
        boolean debug = MyBaseConfig.isDebug();
        if (app != null) {
            ReportContext.context = app;
            // The crash module gets id 1004 and is registered in y0_2.b. The contains check keeps
            // repeated calls from adding it twice.
            x0_2 crashModule = CrashModules.crashModule;
            crashModule.a = 1004;
            boolean enabled = y0_2.a;
            ArrayList modules;
            synchronized (y0_2.class) {
                modules = y0_2.b;
                if (!modules.contains(crashModule)) {
                    modules.add(crashModule);
                }
            }
            synchronized (y0_2.class) {
                // y0_2.e blocks a second initialization. A null app id only logs an error and
                // leaves e false.
                if (y0_2.e) {
                    h0.w("[init] initial Multi-times, ignore this.", 2);
                } else if (buglyAppId == null) {
                    Log.e("CrashReport", "init arg 'crashReportAppID' should not be null!");
                } else {
                    y0_2.e = true;
                    // Debug mode turns on verbose SDK logging. Later stack-trace printing checks
                    // y0_2.c.
                    if (debug) {
                        y0_2.c = true;
                        h0.l = true;
                        h0.w("Bugly debug\u6a21\u5f0f\u5f00\u542f\uff0c\u8bf7\u5728\u53d1\u5e03\u65f6\u628aisDebug\u5173\u95ed\u3002 -- Running in debug model for 'isDebug' is enabled. Please disable it when you release.",
                                2);
                        h0.w("--------------------------------------------------------------------------------------------",
                                3);
                        h0.w("Bugly debug\u6a21\u5f0f\u5c06\u6709\u4ee5\u4e0b\u884c\u4e3a\u7279\u6027 -- The following list shows the behaviour of debug model: ",
                                2);
                        h0.w("[1] \u8f93\u51fa\u8be6\u7ec6\u7684Bugly SDK\u7684Log -- More detailed log of Bugly SDK will be output to logcat;",
                                2);
                        h0.w("[2] \u6bcf\u4e00\u6761Crash\u90fd\u4f1a\u88ab\u7acb\u5373\u4e0a\u62a5 -- Every crash caught by Bugly will be uploaded immediately.",
                                2);
                        h0.w("[3] \u81ea\u5b9a\u4e49\u65e5\u5fd7\u5c06\u4f1a\u5728Logcat\u4e2d\u8f93\u51fa -- Custom log will be output to logcat.",
                                2);
                        h0.w("--------------------------------------------------------------------------------------------",
                                3);
                        h0.w("[init] Open debug mode of Bugly.", 5);
                    }
                    h0.w(" crash report start initializing...", 0);
                    h0.w("[init] Bugly start initializing...", 5);
                    h0.w("[init] Bugly complete version: v%s", 0, "4.1.9.3");
                    // Uses the application context when there is one, and otherwise falls back to
                    // app itself.
                    Context applicationContext = app.getApplicationContext();
                    if (applicationContext != null) {
                        context = applicationContext;
                    }
                    com.tencent.bugly.proguard.a_2 appInfo = com.tencent.bugly.proguard.a_2.a(context);
                    appInfo.p();
                    y.b(context);
                    // y0_2.d is built from the module list, so the crash module must already be
                    // registered at this point.
                    y0_2.d = g1_2.o(context, modules);
                    // s and k are created once per process, under their class locks.
                    synchronized (s.class) {
                        if (s.j == null) {
                            s.j = new s(context);
                        }
                    }
                    synchronized (k.class) {
                        if (k.f == null) {
                            k.f = new k(context, modules);
                        }
                    }
                    e1_2 moduleConfig = e1_2.a(context);
                    List list = appInfo.A;
                    // Parameters are applied only when appInfo.A is null or does not list "bugly".
                    if (list == null || !list.contains("bugly")) {
                        appInfo.v = buglyAppId;
                        appInfo.g("APP_ID", buglyAppId);
                        h0.w("[param] Set APP ID:%s", 0, buglyAppId);
                        String appVersion;
                        synchronized (strategy) {
                            appVersion = strategy.appVersion;
                            if (appVersion == null) {
                                appVersion = com.tencent.bugly.proguard.a_2.f().t;
                            }
                        }
                        if (!TextUtils.isEmpty(appVersion)) {
                            // Values longer than 100 characters are cut to their first 100 and a
                            // warning is logged. For example, a 130-character version keeps
                            // characters 0 to 99. Channel and package name follow the same rule.
                            if (appVersion.length() > 100) {
                                Object[] args = new Object[3];
                                args[0] = appVersion;
                                appVersion = appVersion.substring(0, 100);
                                args[1] = 100;
                                args[2] = appVersion;
                                h0.w("appVersion %s length is over limit %d substring to %s", 2, args);
                            }
                            appInfo.t = appVersion;
                            String versionForLog;
                            synchronized (strategy) {
                                versionForLog = strategy.appVersion;
                                if (versionForLog == null) {
                                    versionForLog = com.tencent.bugly.proguard.a_2.f().t;
                                }
                            }
                            h0.w("[param] Set App version: %s", 0, versionForLog);
                        }
                        try {
                            String appChannel;
                            synchronized (strategy) {
                                // The channel comes only from app info. Any exception here is
                                // swallowed so that initialization carries on.
                                appChannel = com.tencent.bugly.proguard.a_2.f().w;
                            }
                            if (!TextUtils.isEmpty(appChannel)) {
                                if (appChannel.length() > 100) {
                                    Object[] args = new Object[3];
                                    args[0] = appChannel;
                                    appChannel = appChannel.substring(0, 100);
                                    args[1] = 100;
                                    args[2] = appChannel;
                                    h0.w("appChannel %s length is over limit %d substring to %s", 2, args);
                                }
                                // Channel bytes are also handed to y0_2.d, which was built above.
                                y0_2.d.s(appChannel.getBytes());
                                appInfo.w = appChannel;
                            }
                            h0.w("[param] Set App channel: %s", 0, appInfo.w);
                        } catch (Exception e) {
                            if (y0_2.c) {
                                e.printStackTrace();
                            }
                        }
                        String appPackage;
                        synchronized (strategy) {
                            appPackage = strategy.appPackageName;
                            if (appPackage == null) {
                                appPackage = com.tencent.bugly.proguard.a_2.f().e;
                            }
                        }
                        if (!TextUtils.isEmpty(appPackage)) {
                            if (appPackage.length() > 100) {
                                Object[] args = new Object[3];
                                args[0] = appPackage;
                                appPackage = appPackage.substring(0, 100);
                                args[1] = 100;
                                args[2] = appPackage;
                                h0.w("appPackageName %s length is over limit %d substring to %s", 2, args);
                            }
                            appInfo.e = appPackage;
                            String packageForLog;
                            synchronized (strategy) {
                                packageForLog = strategy.appPackageName;
                                if (packageForLog == null) {
                                    packageForLog = com.tencent.bugly.proguard.a_2.f().e;
                                }
                            }
                            h0.w("[param] Set App package: %s", 0, packageForLog);
                        }
                        // These empty blocks only acquire and release the strategy lock.
                        synchronized (strategy) {}
                        synchronized (strategy) {}
                        synchronized (strategy) {}
                        synchronized (strategy) {}
                        SimpleDateFormat dateFormat = y.a;
                        int index = 0;
                        // The loop re-reads y0_2.b on each pass. A module runs only if
                        // moduleConfig enables its id. A module that throws is logged, and the
                        // loop moves on to the next one.
                        while (true) {
                            ArrayList registered = y0_2.b;
                            if (index >= registered.size()) {
                                break;
                            }
                            try {
                                // 仅初始化已启用的模块
                                if (moduleConfig.c(((x0_2) registered.get(index)).a)) {
                                    ((x0_2) registered.get(index)).a(context, debug, strategy);
                                }
                            } catch (Throwable e) {
                                if (!h0.t(2, e)) {
                                    e.printStackTrace();
                                }
                            }
                            index++;
                        }
                        // h0.p runs after every module. Then task i is posted on k's scheduler
                        // with zero delay.
                        h0.p(context, strategy);
                        synchronized (strategy) {}
                        k scheduler = k.a();
                        ((w) scheduler.b).b(new i(scheduler, 0), 0L);
                        h0.w("[init] Bugly initialization finished.", 5);
                        return;
                    }
                    // Reached when already initialized, when the app id is null, or when appInfo.A
                    // lists "bugly".
                    y0_2.a = false;
                }
            }
        }
    }

    /**
     * HTTP setup: 5-second read, write and connect timeouts, with logging only in debug builds.
     */
    private void initEasyHttp(Application application) {
        // 设置超时时长 和 其他一些网络配置
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS).connectTimeout(5, TimeUnit.SECONDS).build();
        String baseApiHost = MyBaseConfig.getBaseApiHost();
        ServerConfig serverConfig = new ServerConfig();
        serverConfig.host = baseApiHost;
        EasyConfig easyConfig = EasyConfig.with(okHttpClient).setLogEnabled(MyBaseConfig.isDebug()).setServer(serverConfig);
        // 设置处理方
        easyConfig.setHandler(new HttpResponseHandler(application));
        // 给发往本服务器的请求添加请求头
        easyConfig.setInterceptor(new IRequestInterceptor() {
            @Override public void interceptArguments(@NonNull HttpRequest<?> httpRequest,
                                                     @NonNull HttpParams httpParams,
                                                     @NonNull HttpHeaders httpHeaders) {
                // Download requests never get these headers.
                Object requestApi = httpRequest.getRequestApi();
                if (requestApi instanceof EasyDownloadApi) {
                    return;
                }
                String host = httpRequest.getRequestHost().getHost();
                String baseApiHost = MyBaseConfig.getBaseApiHost();
                // The request host must equal getBaseApiHost exactly as a string. Any difference
                // skips every header below.
                if (!Objects.equals(host, baseApiHost)) {
                    return;
                }

                String userToken = MyBaseConfig.getUserToken();
                String guestToken = MyBaseConfig.getGuestToken();
                // The user token wins over the guest token. If both are empty, no authorization
                // header is sent.
                if (!TextUtils.isEmpty(userToken)) {
                    httpHeaders.put("authorization", userToken);
                } else if (!TextUtils.isEmpty(guestToken)) {
                    httpHeaders.put("authorization", guestToken);
                }
                // These three headers are added on every request to the base host, even when their
                // values are empty.
                String vestId = MyBaseConfig.getVestId();
                httpHeaders.put("vest-id", vestId);
                String channelId = MyBaseConfig.getChannelId();
                httpHeaders.put("channel-id", channelId);
                String version = MyBaseConfig.getVersionName();
                httpHeaders.put("version", version);
            }
        });
        // Called last so that the handler and interceptor set above are part of the installed
        // config.
        easyConfig.into();
    }
}
