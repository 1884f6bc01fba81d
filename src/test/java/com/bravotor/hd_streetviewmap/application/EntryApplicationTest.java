/*
 * Checks, under Robolectric, that the application named in the manifest sets up toasts, the HTTP
 * client's host and the ad manager's target page, and that backend requests carry whatever token
 * is stored. The token test calls userInfoCode before and after a guest silent login. userInfoCode
 * sends an asynchronous request, puts the returned bean in an AtomicReference and pumps the looper
 * until it arrives. Any HTTP failure throws AssertionError from inside the listener, so only beans
 * from successful calls are ever compared.
 */
package com.bravotor.hd_streetviewmap.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdManagerHolder;
import app.ads.ToastHelper;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class EntryApplicationTest {

    @Before
    public void setUp() {
        // Each test starts the local server so the HTTP calls below get an answer.
        LocalServer.start();
    }

    @Test
    public void theManifestsApplicationRunsBothModuleInits() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EntryApplication);
        // BaseModuleInit: toasts and HTTP against the configured backend.
        assertNotNull(ToastHelper.appContext);
        assertEquals(MyBaseConfig.getBaseApiHost(), EasyConfig.getInstance().getServer().getHost());
        // MainModuleInit: the VIP page is where the ad hint leads.
        assertSame(VipPayActivity.class, AdManagerHolder.manager.targetClass);
    }

    @Test
    public void requestsToTheBackendCarryTheStoredToken() {
        // With no token stored, the request still succeeds at the HTTP level, but the code inside
        // the returned bean is 401.
        assertEquals(Integer.valueOf(401), userInfoCode());
        AtomicReference<PostSilenceLoginApi.PostSilenceLoginBean> login = new AtomicReference<>();
        // Only a device id and an app version are given; the other five login fields go as empty
        // strings.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PostSilenceLoginApi("device-1", "1.0.0", "", "", "", "", ""))
                .request(new OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean>() {
                    @Override
                    public void onHttpSuccess(PostSilenceLoginApi.PostSilenceLoginBean result) {
                        login.set(result);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        throw new AssertionError(throwable);
                    }
                });
        // The request returns at once, so the looper is pumped until the callback fills the
        // reference; reading it earlier would give null.
        AppTestSupport.runUntil(() -> login.get() != null);
        // Storing the guest token is the only change between the two user-info calls, so it is
        // what turns 401 into 200.
        MyBaseConfig.setGuestToken(login.get().getToken());
        assertEquals(Integer.valueOf(200), userInfoCode());
    }

    private Integer userInfoCode() {
        AtomicReference<GetUserInfoApi.GetUserInfoBean> info = new AtomicReference<>();
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetUserInfoApi())
                .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                    @Override
                    public void onHttpSuccess(GetUserInfoApi.GetUserInfoBean result) {
                        info.set(result);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        throw new AssertionError(throwable);
                    }
                });
        AppTestSupport.runUntil(() -> info.get() != null);
        // This is the code field of the response body, not the HTTP status; a transport failure
        // throws in onHttpFail instead of reaching here.
        return info.get().getCode();
    }
}
