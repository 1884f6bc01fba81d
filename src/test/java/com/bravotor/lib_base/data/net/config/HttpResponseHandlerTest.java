package com.bravotor.lib_base.data.net.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import okhttp3.OkHttpClient;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpResponseHandlerTest {
    private Application application;
    private Object answer;
    private boolean onMainThread;

    @Before
    public void setUp() {
        // What the app's start sets up: the key-value store, the base config and its server.
        application = RuntimeEnvironment.getApplication();
        MMKV.initialize(application);
        MyBaseConfig.initConfig(10000, "1.0.0", "app", 0, application.getPackageName(), false, 0,
                () -> EnvironmentEnum.PROD, "18", ChannelEnum.none);
        LocalServer.start();
    }

    @Test
    public void guestLoginAnswerIsParsedForTheListenerOnTheMainThread() throws Exception {
        useServer(MyBaseConfig.getBaseApiHost());
        PostSilenceLoginApi.PostSilenceLoginBean bean = (PostSilenceLoginApi.PostSilenceLoginBean) silenceLogin();
        assertTrue(onMainThread);
        assertEquals(Integer.valueOf(200), bean.getCode());
        assertFalse(TextUtils.isEmpty(bean.getToken()));
    }

    @Test
    public void nothingListeningGivesANetworkException() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        useServer("http://localhost:" + port);
        assertTrue(silenceLogin() instanceof NetworkException);
        assertTrue(onMainThread);
    }

    private void useServer(String host) {
        ServerConfig serverConfig = new ServerConfig();
        serverConfig.host = host;
        EasyConfig.with(new OkHttpClient()).setServer(serverConfig).setHandler(new HttpResponseHandler(application)).into();
    }

    /** Sends the guest login and runs the paused main looper until the listener is called. */
    private Object silenceLogin() throws InterruptedException {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostSilenceLoginApi("test-device", "1.0.0", "", "", "", "", ""))
                .request(new OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean>() {
                    @Override
                    public void onHttpSuccess(PostSilenceLoginApi.PostSilenceLoginBean result) {
                        answer = result;
                        onMainThread = Looper.getMainLooper().isCurrentThread();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        answer = throwable;
                        onMainThread = Looper.getMainLooper().isCurrentThread();
                    }
                });
        for (int i = 0; answer == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }
}
