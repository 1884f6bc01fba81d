/*
 * Base for the mine tab fragment, holding the one-tap login state: the verify helper, its token,
 * the loading dialog and envAvailable. It also offers refreshUserInfo, a static fetch of the user
 * profile that writes each field to CacheStore.kv. Subclasses supply initData. After a login
 * reports success, onLoginResult fetches the user again and reruns initData only while the view
 * binding still exists. refreshUserInfo takes any LifecycleOwner and callback, so a caller other
 * than this fragment can use it.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.umeng.umverify.UMVerifyHelper;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import storage.CacheStore;

/**
 * The mine tab's base. One-tap login is checked when the tab is created (LoginResultListener kind
 * 0 sets envAvailable); a login that succeeds ends in onLoginResult, which fetches the user again.
 */
public abstract class BaseMineFragment<VB extends ViewBinding, A extends BaseActivity<? extends ViewBinding>>
        extends BaseFragment<VB, A> {

    /**
     * Runs the one-tap login steps that block (LoginTask kind 0).
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());

    /**
     * The host activity, taken in onCreate; the dialog and the verify helper are built on it.
     */
    public Activity context;
    public UMVerifyHelper umVerifyHelper;
    /**
     * Progress dialog built on the host activity in onCreate.
     */
    public ProgressDialog loading;

    /**
     * The one-tap login token, set when the sign-in SDK hands it over.
     */
    public String token;

    /**
     * Whether one-tap login can be used here: false until the environment check succeeds.
     */
    public boolean envAvailable = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached; onCreate runs while attached, so
        // the host is always set here.
        context = requireActivity();
        loading = new ProgressDialog(context);
        loading.setMessage("加载中...");
        // The helper gets LoginResultListener kind 0 as its listener before the check starts, so
        // the check's answer reaches this fragment.
        umVerifyHelper = UMVerifyHelper.getInstance(context, new LoginResultListener(this, 0));
        umVerifyHelper.checkEnvAvailable(2);
    }

    /**
     * result 1 is a login that succeeded: the user is fetched from the server again and the tab
     * shows it (initData).
     */
    public void onLoginResult(int result) {
        if (result != 1) {
            return;
        }
        refreshUserInfo(this, () -> {
            // The answer can arrive after the view is gone, so initData only runs while binding is
            // set.
            if (binding != null) {
                initData();
            }
        });
    }

    /**
     * Fetches the user and stores it; then runs once the server has answered. The VIP page stores
     * the user through here too, after its login (handleLoginResult) and a paid order
     * (checkPayResult).
     */
    public static void refreshUserInfo(LifecycleOwner owner, Runnable then) {
        EasyHttp.get(owner)
                .api(new GetUserInfoApi())
                .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean bean) {
                        // Only a 200 with data writes the cache. Each boolean is stored true only
                        // when the server sends TRUE, so a null isVip stores false.
                        if (Objects.equals(bean.getCode(), 200) && bean.getData() != null) {
                            GetUserInfoApi.GetUserInfoBean.DataDTO data = bean.getData();
                            CacheStore.kv.putString("KEY_BASE_USER_NAME", data.getNickname());
                            CacheStore.kv.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                            CacheStore.kv.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                            CacheStore.kv.putBoolean("KEY_BASE_USER_IS_PROMOTION", Boolean.TRUE.equals(data.getIsPromotion()));
                            CacheStore.kv.putBoolean("KEY_BASE_USER_IS_VIP", Boolean.TRUE.equals(data.getIsVip()));
                            CacheStore.kv.putBoolean("KEY_BASE_USER_IS_VIP_LONG", Boolean.TRUE.equals(data.getVipLifelong()));
                            CacheStore.kv.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                            CacheStore.kv.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
                        } else if (Objects.equals(bean.getCode(), 401) && !TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                            MyBaseConfig.setUserToken("");
                        }
                        // then runs after any answer, whatever its code, but never from
                        // onHttpFail, so a caller waiting on it gets no call when the request
                        // fails.
                        then.run();
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        Log.e("BaseMineFragment", "GetUserInfoApi 刷新用户信息 接口请求失败：" + throwable.getMessage());
                    }
                });
    }
}
