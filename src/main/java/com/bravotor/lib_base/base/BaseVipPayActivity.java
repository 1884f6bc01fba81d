/*
 * Base activity for the VIP purchase page; subclasses fill in item display, selection and exit
 * handling. initView registers WeChat, starts the one-tap environment check and loads the items.
 * startPay either starts a login, whose success comes back through handleLoginResult to call
 * startPay again, or posts an order for the selected channel. The order answer's blocking pay step
 * is handed to the shared single-thread executor. The order number in tradeNo is then checked by
 * checkPayResult, which retries and on success fetches the user again before handleVipStatus.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetCheckPayStatusApi;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;
import com.bravotor.lib_base.data.net.api.PostPayAliV2Api;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.umverify.UMVerifyHelper;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.ToastHelper;
import storage.CacheStore;

/**
 * The VIP purchase page's base. It loads the VIP items, logs the user in when a purchase needs it
 * (one-tap login, else the SMS-code dialog), creates the order of the chosen pay channel and asks
 * the server whether it is paid. Only the server's user info makes a user VIP.
 */
public abstract class BaseVipPayActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * Runs the pay steps that block (PayTaskRunnable) and LoginTokenTask kind 0.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());

    /**
     * The one-tap login helper, built in initView with PreLoginListener kind 0; startPay swaps its
     * auth listener to LoginTokenListener before asking for a token.
     */
    public UMVerifyHelper verifyHelper;
    /**
     * Progress dialog shown while a one-tap token is requested, and dismissed in onDestroy.
     */
    public ProgressDialog loadingDialog;

    /**
     * The one-tap login token, set when the sign-in SDK hands it over.
     */
    public String loginToken;

    /**
     * The order being paid; empty when there is none.
     */
    public String tradeNo = "";

    /**
     * Whether one-tap login can be used here: false until the environment check succeeds.
     */
    public boolean envAvailable = false;

    /**
     * True while a renewing Alipay order waits for its result, which is handled once.
     */
    public final AtomicBoolean payPending = new AtomicBoolean(false);

    /**
     * WeChat API built in initView with the cached app id; startPay uses it to check that WeChat
     * is installed.
     */
    public IWXAPI wxApi;

    public final AgreementSpan renewalAgreementSpan = new AgreementSpan(this, 1);
    public final AgreementSpan serviceAgreementSpan = new AgreementSpan(this, 0);

    /**
     * Who opened the page (extra "srcPage"); the subclass routes the exit by it.
     */
    public String srcPage;

    /**
     * Kind 0 listens for WeChat's refresh broadcast and kind 1 for the app's own pay result
     * action; both are registered in initView and unregistered in onDestroy.
     */
    private final WechatResultReceiver wechatRegisterReceiver = new WechatResultReceiver(this, 0);
    private final WechatResultReceiver wechatResultReceiver = new WechatResultReceiver(this, 1);

    /**
     * Called with the item list only when the items request answers 200 with data. An error code
     * shows the server message and a failed request only logs, so it is not called in either case.
     */
    public abstract void onVipItemsLoaded(List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> items);

    /**
     * Called after a paid order, once the user fetch has answered, so the cache then holds the
     * server's latest user fields.
     */
    public abstract void handleVipStatus();

    /**
     * May return null when nothing is selected; startPay then shows a toast and stops.
     */
    public abstract GetVipItemsV2Api.GetVipItemsBean.DataDTO getSelectedVipItem();

    /**
     * May return null when no channel is selected, with the same toast in startPay.
     */
    public abstract GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO getSelectedPayChannel();

    /**
     * Called in place of the default back handling; onBackPressed never calls super, so the
     * subclass decides whether the page closes.
     */
    public abstract void onBackPressedAction();

    @Override
    public void initData() {
        // Read before initView, so it is set before any answer arrives; null when the extra is
        // absent.
        srcPage = getIntent().getStringExtra("srcPage");
        initView();
    }

    /**
     * Sets up WeChat pay and the one-tap login check, then loads the VIP items.
     */
    public void initView() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");

        // The app id cached by the splash (KEY_BASE_WECHAT_APPID); registered again whenever
        // WeChat asks for it.
        String wechatAppId = CacheStore.kv.getString("KEY_BASE_WECHAT_APPID", "");
        // The third argument asks the WeChat SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, true);
        wxApi.registerApp(wechatAppId);
        // The refresh action comes from WeChat itself, so that receiver is exported, while the pay
        // result action is the app's own and is registered not exported.
        ContextCompat.registerReceiver(this, wechatRegisterReceiver,
                new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP), ContextCompat.RECEIVER_EXPORTED);
        ContextCompat.registerReceiver(this, wechatResultReceiver,
                new IntentFilter("com.bravotor.REC_ACTION_WECHAT_RESULT"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Started before the items load so envAvailable can turn true before the user taps pay;
        // until it does, startPay falls back to the SMS-code dialog.
        verifyHelper = UMVerifyHelper.getInstance(this, new PreLoginListener(this, 0));
        verifyHelper.checkEnvAvailable(2);

        EasyHttp.get(this)
                .api(new GetVipItemsV2Api())
                .request(new OnHttpListener<GetVipItemsV2Api.GetVipItemsBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull GetVipItemsV2Api.GetVipItemsBean bean) {
                        if (Objects.equals(bean.getCode(), 200) && bean.getData() != null) {
                            onVipItemsLoaded(bean.getData());
                        } else {
                            ToastHelper.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        Log.e("BaseVipPayActivity", "GetVipItemsV2Api 会员付费项 接口请求失败：" + throwable.getMessage());
                    }
                });
    }

    /**
     * The pay button with the agreement accepted: pays the selected item.
     */
    public void onAgreementAccepted() {
        startPay();
    }

    /**
     * Orders the selected item through the selected channel: WeChat, Alipay, or Alipay with the
     * renewal agreement for items whose memberPayType isn't 0. A user without a token logs in
     * first and comes back here through handleLoginResult.
     */
    public void startPay() {
        GetVipItemsV2Api.GetVipItemsBean.DataDTO item = getSelectedVipItem();
        GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO channel = getSelectedPayChannel();
        if (item == null || channel == null) {
            ToastHelper.showToast("请选择会员套餐和支付方式");
            return;
        }
        // The loading dialog shows while the one-tap token is fetched, with 5000 passed as given;
        // the return keeps an order from being placed before the user has a token.
        if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
            if (envAvailable) {
                loadingDialog.show();
                verifyHelper.setAuthListener(new LoginTokenListener((VipPayActivity) this));
                verifyHelper.getLoginToken(this, 5000);
            } else {
                new PhoneCodeLoginDialog(this, new KindedHolder(this, 3)).show();
            }
            return;
        }
        // Pay type 1 is WeChat; any other channel is Alipay, split by memberPayType. For example,
        // memberPayType 0 posts PostPayAliApi, while 1 or null posts the renewing PostPayAliV2Api,
        // since Objects.equals(null, 0) is false.
        if (Objects.equals(channel.getPayType(), 1)) {
            // Checked before the order is created, so no server order is made when WeChat is
            // missing.
            if (!wxApi.isWXAppInstalled()) {
                ToastHelper.showToast("请先安装微信");
                return;
            }
            EasyHttp.post(this)
                    .api(new PostPayWeChatApi(item.getId()))
                    .request(new OnHttpListener<PostPayWeChatApi.PostPayVipBean>() {
                        @Override
                        public void onHttpSuccess(@NonNull PostPayWeChatApi.PostPayVipBean bean) {
                            if (Objects.equals(bean.getCode(), 200) && bean.getData() != null) {
                                // The WeChat runnable gets only the order data and the Alipay one
                                // the whole bean, under kinds 1 and 2 as the existing code passes
                                // them.
                                executor.execute(new PayTaskRunnable(BaseVipPayActivity.this, bean.getData(), 1));
                            } else {
                                ToastHelper.showToast(bean.getMsg());
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            Log.e("BaseVipPayActivity", "PostPayWeChatApi 微信下单 接口请求失败：" + throwable.getMessage());
                        }
                    });
        } else if (Objects.equals(item.getMemberPayType(), 0)) {
            EasyHttp.post(this)
                    .api(new PostPayAliApi(item.getId()))
                    .request(new OnHttpListener<PostPayAliApi.PostPayVipBean>() {
                        @Override
                        public void onHttpSuccess(@NonNull PostPayAliApi.PostPayVipBean bean) {
                            if (Objects.equals(bean.getCode(), 200) && bean.getData() != null) {
                                executor.execute(new PayTaskRunnable(BaseVipPayActivity.this, bean, 2));
                            } else {
                                ToastHelper.showToast(bean.getMsg());
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            Log.e("BaseVipPayActivity", "PostPayAliApi 支付宝下单 接口请求失败：" + throwable.getMessage());
                        }
                    });
        } else {
            EasyHttp.post(this)
                    .api(new PostPayAliV2Api(item.getId()))
                    .request(new BaseVipPayActivity$9(this));
        }
    }

    /**
     * Asks the server whether the order tradeNo is paid (isSign: a renewing order). count is the
     * attempt, from 1: the pay provider tells the server after the app, so an unpaid answer is
     * asked again 2 s later, 3 attempts in all.
     */
    public void checkPayResult(int count, boolean isSign) {
        // Copied once so this attempt checks a fixed order; an empty tradeNo means no order or one
        // already settled, and ends the chain.
        String checkedTradeNo = tradeNo;
        if (TextUtils.isEmpty(checkedTradeNo)) {
            return;
        }
        EasyHttp.get(this)
                .api(new GetCheckPayStatusApi(checkedTradeNo, isSign))
                .request(new OnHttpListener<GetCheckPayStatusApi.GetCheckPayStatusBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull GetCheckPayStatusApi.GetCheckPayStatusBean bean) {
                        if (Objects.equals(bean.getCode(), 200) && bean.getData()) {
                            // Cleared before the toast and the refresh, so any later check for
                            // this order returns at once.
                            tradeNo = "";
                            ToastHelper.showToast("支付成功");
                            // The VIP state is the server's: the user is fetched again, then the
                            // page decides (handleVipStatus).
                            BaseMineFragment.refreshUserInfo(BaseVipPayActivity.this, BaseVipPayActivity.this::handleVipStatus);
                        } else if (count < 3) {
                            // Attempt 1 unpaid posts attempt 2 after 2000 ms, and attempt 2 unpaid
                            // posts attempt 3. An unpaid attempt 3 gives up and clears tradeNo.
                            // The delay runs through the root view, so binding must be set.
                            binding.getRoot().postDelayed(() -> checkPayResult(count + 1, isSign), 2000L);
                        } else {
                            tradeNo = "";
                            ToastHelper.showToast("未查询到支付结果，如已支付请稍后查看");
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // A failed request stops the retries but leaves tradeNo set, so a later
                        // call can still check the same order.
                        Log.e("BaseVipPayActivity", "GetCheckPayStatusApi 查询订单 接口请求失败：" + throwable.getMessage());
                        ToastHelper.showToast("查询支付结果失败，请稍后重试");
                    }
                });
    }

    /**
     * The login a purchase started has ended; result 1 is a success: the user is stored as the
     * mine tab's login stores it, and the purchase goes on.
     */
    public static void handleLoginResult(Activity activity, int result) {
        // Any result other than 1 does nothing. The refresh gets an empty callback and startPay
        // runs at once without waiting for it, since startPay only reads the token through
        // MyBaseConfig.
        if (result == 1) {
            // The cast requires a BaseVipPayActivity; any other activity throws ClassCastException
            // here.
            BaseMineFragment.refreshUserInfo((BaseVipPayActivity<?>) activity, () -> {
            });
            ((BaseVipPayActivity<?>) activity).startPay();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedAction();
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws for a receiver that isn't registered, so this relies on
        // initView having run.
        unregisterReceiver(wechatRegisterReceiver);
        unregisterReceiver(wechatResultReceiver);
        // loadingDialog is null if initView never ran; dismissing it keeps a shown dialog from
        // outliving the window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
