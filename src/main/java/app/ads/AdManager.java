/*
 * Decides whether an ad may be shown for an event id, loads it through the ad SDK with a result
 * listener, and sends ad events and eCPM data to the analytics log and the app report API. showAd
 * runs a chain of gates in a fixed order: the busy flag, user status flags, SDK readiness, VIP,
 * the per-event AdCounter, the show cap, the slot blacklist, the per-type AdRecord, fast start, a
 * growing time interval and a debug switch. Only then does it call one load method per ad type.
 * The two dual dispatchers move paired state fields through a small state machine. When both
 * states go negative they reset all shared state and clear adShowing. Most early exits call
 * splashHost.proceed() when a host was passed, so a waiting host moves on without an ad.
 */
package app.ads;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.hutool.core.io.IoUtil;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.util.UriConstants;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.style.CustomToastStyle;
import com.hjq.window.EasyWindow;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.ReportEventTypeEnum;
import com.bravotor.lib_base.data.net.api.PostAppMatrixReportApi;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;
import app.applink.ALinkListener;
import app.device.DeviceHelper;
import app.tasks.ViewPostedTask;
import app.util.DecimalTrimmer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {
    /**
     * Zero is the idle value of the four state fields. The dispatchers write and test the other
     * codes as offsets from it, so changing it shifts every comparison.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * When this and fastStartActive are both true, showAd declines every ad type, banners
     * included.
     */
    public boolean fastStartEnabled;
    /**
     * dispatchDualInterstitial shows this ad when interactionState1 is 1. It is nulled before each
     * dual load and when both states end.
     */
    public TTFullScreenVideoAd firstFullScreenAd;
    public TTFullScreenVideoAd secondFullScreenAd;
    /**
     * This field and interactionState2 make up the paired state for the dual interstitial; each
     * follows the codes listed above dispatchDualInterstitial.
     */
    public int interactionState1;
    public int interactionState2;
    /**
     * Set to the event id whenever a non-banner load starts and reset to "" by the dispatchers'
     * end branch. In the shown code it is read only by the busy log message in showAd.
     */
    public String lastShowAdEventId = "";
    public TTRewardVideoAd rewardVideoAd;
    public Class targetClass;
    /**
     * At most one hint window is referenced here; showVipHint cancels the previous one before
     * creating another.
     */
    public EasyWindow vipHintWindow;
    public int splashState1 = DEFAULT_STATE;
    public CSJSplashAd firstSplashAd = null;
    public int splashState2 = DEFAULT_STATE;
    public CSJSplashAd secondSplashAd = null;
    public boolean fastStartActive = false;
    /**
     * True from the start of a non-banner load until a dispatcher's end branch clears it; while it
     * is true, showAd refuses every ad except banners.
     */
    public final AtomicBoolean adShowing = new AtomicBoolean(false);
    /**
     * Receives an empty message with what = 0, sent 800 ms after a dual interstitial sequence
     * ends.
     */
    public final TypedMessageHandler mainHandler = new TypedMessageHandler(this, Looper.getMainLooper(), TypedMessageHandler.TYPE_AD_MANAGER);
    /**
     * AdCounter values keyed by event id; showAd looks them up directly with the eventId it
     * receives.
     */
    public final HashMap adConfigs = new HashMap<>();
    /**
     * AdRecord values keyed by AdRecord.adType, rebuilt by setTypeConfigs; showAd looks them up
     * with AdCounter.adType.
     */
    public final HashMap typeConfigs = new HashMap<>();
    /**
     * Slot ids that showAd refuses for the rest of this manager's life; filled only by
     * onSlotError.
     */
    public final HashSet blacklistedSlotIds = new HashSet<>();

    // State values: 1 loaded, 2 show requested, 3 showing, -9 finished, -2 closed
    public static void dispatchDualInterstitial(AdManager adManager, BaseActivity baseActivity, AdCounter adCounter, SplashHost splashHost) {
        // Works in three stages. First, the enable flags for all users force states to -2
        // (closed), and for non-promotion users a second pair of flags does the same. Next, if
        // both states are negative, everything is reset. Otherwise at most one ad is shown, and
        // the first ad wins when both are loaded.
        try {
            // Both ads are disabled for all users. This acts only when one ad is loaded (state 1).
            // Both states become -2, so the end branch below fires in this same call. Example:
            // (1,0) becomes (-2,-2), and the pair is reset.
            if (!adCounter.firstEnabledAll && !adCounter.secondEnabledAll) {
                if (adManager.interactionState1 == DEFAULT_STATE + 1 || adManager.interactionState2 == DEFAULT_STATE + 1) {
                    Log.e("k0", "广告SDK 双插屏 但对所有用户关闭");
                    adManager.interactionState2 = -2;
                    adManager.interactionState1 = -2;
                }
            } else if (!adCounter.firstEnabledAll || !adCounter.secondEnabledAll) {
                if (adManager.interactionState1 == -9) {
                    Log.e("k0", "广告SDK 双插屏 对所有用户单开屏，一号已展示完成");
                    adManager.interactionState2 = -2;
                } else if (adManager.interactionState2 == -9) {
                    Log.e("k0", "广告SDK 双插屏 对所有用户单开屏，二号已展示完成");
                    adManager.interactionState1 = -2;
                }
            }
            // Promotion users are gated only by the all-user flags above. Everyone else also
            // passes through the same two checks with the non-promotion flags.
            if (!MyBaseConfig.isPromotionUser()) {

                if (!adCounter.firstEnabledNonPromotion && !adCounter.secondEnabledNonPromotion) {
                    if (adManager.interactionState1 == DEFAULT_STATE + 1 || adManager.interactionState2 == DEFAULT_STATE + 1) {
                        Log.e("k0", "广告SDK 双插屏 但对归因用户关闭");
                        adManager.interactionState2 = -2;
                        adManager.interactionState1 = -2;
                    }
                } else if (!adCounter.firstEnabledNonPromotion || !adCounter.secondEnabledNonPromotion) {
                    if (adManager.interactionState1 == -9) {
                        Log.e("k0", "广告SDK 双插屏 对非归因用户单开屏，一号已展示完成");
                        adManager.interactionState2 = -2;
                    } else if (adManager.interactionState2 == -9) {
                        Log.e("k0", "广告SDK 双插屏 对非归因用户单开屏，二号已展示完成");
                        adManager.interactionState1 = -2;
                    }
                }
            }
            // Both negative means each ad is finished or closed. The reset nulls both ads, returns
            // both states to idle, releases adShowing so showAd accepts a new ad, hides the VIP
            // hint and lets the host proceed.
            if (adManager.interactionState1 < 0 && adManager.interactionState2 < 0) {
                Log.e("k0", "广告SDK 双插屏 结束逻辑：" + adManager.interactionState1 + "--" + adManager.interactionState2);
                adManager.firstFullScreenAd = null;
                adManager.secondFullScreenAd = null;
                adManager.interactionState1 = DEFAULT_STATE;
                adManager.interactionState2 = DEFAULT_STATE;
                adManager.adShowing.set(false);
                adManager.lastShowAdEventId = "";
                adManager.mainHandler.sendEmptyMessageDelayed(0, 800L);
                adManager.dismissVipWindow();
                if (splashHost != null) {
                    splashHost.proceed();
                    return;
                }
                return;
            }
            // The first ad is loaded. If the second is show-requested (2) or showing (3), the
            // first waits and the hint is refreshed. Otherwise the state moves to 2 before the SDK
            // call, so a re-entrant call sees the first ad as pending and holds back the second.
            if (adManager.interactionState1 == DEFAULT_STATE + 1) {
                if (adManager.interactionState2 == DEFAULT_STATE + 2 || adManager.interactionState2 == DEFAULT_STATE + 3) {
                    Log.e("k0", "广告SDK 双插屏 二号广告正在展示中，一号广告暂缓展示：" + adManager.interactionState1 + "--" + adManager.interactionState2);
                    adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
                    return;
                }
                Log.e("k0", "广告SDK 双插屏 一号广告加载成功，装载中：" + adManager.interactionState1 + "--" + adManager.interactionState2);
                adManager.interactionState1 = DEFAULT_STATE + 2;
                adManager.firstFullScreenAd.showFullScreenVideoAd(baseActivity);

            } else if (adManager.interactionState2 == DEFAULT_STATE + 1) {
                if (adManager.interactionState1 == DEFAULT_STATE + 2 || adManager.interactionState1 == DEFAULT_STATE + 3) {
                    Log.e("k0", "广告SDK 双插屏 一号广告正在展示中，二号广告暂缓展示：" + adManager.interactionState1 + "--" + adManager.interactionState2);
                    adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
                    return;
                }
                Log.e("k0", "广告SDK 双插屏 二号广告加载成功，装载中：" + adManager.interactionState1 + "--" + adManager.interactionState2);
                adManager.interactionState2 = DEFAULT_STATE + 2;
                adManager.secondFullScreenAd.showFullScreenVideoAd(baseActivity);
            } else if (adManager.interactionState1 == DEFAULT_STATE + 3) {
                Log.e("k0", "广告SDK 双插屏 一号广告展示中：" + adManager.interactionState1 + "--" + adManager.interactionState2);
                adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
            } else if (adManager.interactionState2 == DEFAULT_STATE + 3) {
                Log.e("k0", "广告SDK 双插屏 二号广告展示中：" + adManager.interactionState1 + "--" + adManager.interactionState2);
                adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
            } else if (adManager.interactionState1 == -9) {
                Log.e("k0", "广告SDK 双插屏 一号广告已结束：" + adManager.interactionState1 + "--" + adManager.interactionState2);
            } else if (adManager.interactionState2 == -9) {
                Log.e("k0", "广告SDK 双插屏 二号广告已结束：" + adManager.interactionState1 + "--" + adManager.interactionState2);
            } else {
                Log.e("k0", "广告SDK 双插屏 未知状态：" + adManager.interactionState1 + "--" + adManager.interactionState2);
            }
        } catch (Exception e) {
            Log.e("k0", "广告SDK 双插屏 抛出异常：" + adManager.interactionState1 + "--" + adManager.interactionState2);
            e.printStackTrace();
        }
    }

    public static void loadCsjSplash(AdManager adManager, BaseActivity baseActivity, String slotId, int width, int height, TTAdNative.CSJSplashAdListener cSJSplashAdListener) {
        // The mediation slot carries a SplashRequestInfo naming the network, this slot and the SDK
        // app id, with an empty fourth argument.
        SplashRequestInfo splashRequestInfo = new SplashRequestInfo("pangle", slotId, MyBaseConfig.getTtAdSdkAppId(), "");
        AdSlot build = new AdSlot.Builder().setCodeId(slotId).setImageAcceptedSize(width, height).setExpressViewAcceptedSize(width, height).setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(splashRequestInfo).build()).build();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(baseActivity);
        // The timeout is 3000 ms, shorter than the 3500 ms used by the splash loads further down.
        // The result goes only to the listener passed in.
        createAdNative.loadSplashAd(build, cSJSplashAdListener, 3000);

    }

    public static void dispatchDualSplash(AdManager adManager, BaseActivity baseActivity, AdCounter adCounter, ViewGroup viewGroup, SplashHost splashHost) {
        // Same state machine as dispatchDualInterstitial, applied to splashState1/2 and shown
        // inside viewGroup. At the end it posts a ViewPostedTask with code 4 to the container
        // instead of a handler message. viewGroup may be null only on the end path, because the
        // show branches call methods on it.
        try {
            if (!adCounter.firstEnabledAll && !adCounter.secondEnabledAll) {
                if (adManager.splashState1 == DEFAULT_STATE + 1 || adManager.splashState2 == DEFAULT_STATE + 1) {
                    Log.e("k0", "广告SDK 双开屏 但对所有用户关闭");
                    adManager.splashState2 = -2;
                    adManager.splashState1 = -2;
                }
            } else if (!adCounter.firstEnabledAll || !adCounter.secondEnabledAll) {
                if (adManager.splashState1 == -9) {
                    Log.e("k0", "广告SDK 双开屏 对所有用户单开屏，一号已展示完成");
                    adManager.splashState2 = -2;
                } else if (adManager.splashState2 == -9) {
                    Log.e("k0", "广告SDK 双开屏 对所有用户单开屏，二号已展示完成");
                    adManager.splashState1 = -2;
                }
            }
            if (!MyBaseConfig.isPromotionUser()) {

                if (!adCounter.firstEnabledNonPromotion && !adCounter.secondEnabledNonPromotion) {
                    if (adManager.splashState1 == DEFAULT_STATE + 1 || adManager.splashState2 == DEFAULT_STATE + 1) {
                        Log.e("k0", "广告SDK 双开屏 但对归因用户关闭");
                        adManager.splashState2 = -2;
                        adManager.splashState1 = -2;
                    }
                } else if (!adCounter.firstEnabledNonPromotion || !adCounter.secondEnabledNonPromotion) {
                    if (adManager.splashState1 == -9) {
                        Log.e("k0", "广告SDK 双开屏 对非归因用户单开屏，一号已展示完成");
                        adManager.splashState2 = -2;
                    } else if (adManager.splashState2 == -9) {
                        Log.e("k0", "广告SDK 双开屏 对非归因用户单开屏，二号已展示完成");
                        adManager.splashState1 = -2;
                    }
                }
            }
            // The reset mirrors the interstitial one, but the VIP hint is not dismissed here.
            if (adManager.splashState1 < 0 && adManager.splashState2 < 0) {
                Log.e("k0", "广告SDK 双开屏 结束逻辑：" + adManager.splashState1 + "--" + adManager.splashState2);
                adManager.firstSplashAd = null;
                adManager.secondSplashAd = null;
                adManager.splashState1 = DEFAULT_STATE;
                adManager.splashState2 = DEFAULT_STATE;
                adManager.adShowing.set(false);
                adManager.lastShowAdEventId = "";
                if (viewGroup != null) {
                    viewGroup.post(new ViewPostedTask(adManager, viewGroup, 4));
                }
                if (splashHost != null) {
                    splashHost.proceed();
                    return;
                }
                return;
            }
            if (adManager.splashState1 == DEFAULT_STATE + 1) {
                if (adManager.splashState2 == DEFAULT_STATE + 2 || adManager.splashState2 == DEFAULT_STATE + 3) {
                    Log.e("k0", "广告SDK 双开屏 二号广告正在展示中，一号广告暂缓展示：" + adManager.splashState1 + "--" + adManager.splashState2);
                    adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
                    return;
                }
                Log.e("k0", "广告SDK 双开屏 一号广告加载成功，装载中：" + adManager.splashState1 + "--" + adManager.splashState2);
                adManager.splashState1 = DEFAULT_STATE + 2;
                // Clears the container first so the new splash view replaces whatever was shown
                // before rather than stacking on it.
                viewGroup.removeAllViews();
                adManager.firstSplashAd.showSplashView(viewGroup);

            } else if (adManager.splashState2 == DEFAULT_STATE + 1) {
                if (adManager.splashState1 == DEFAULT_STATE + 2 || adManager.splashState1 == DEFAULT_STATE + 3) {
                    Log.e("k0", "广告SDK 双开屏 一号广告正在展示中，二号广告暂缓展示：" + adManager.splashState1 + "--" + adManager.splashState2);
                    adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
                    return;
                }
                Log.e("k0", "广告SDK 双开屏 二号广告加载成功，装载中：" + adManager.splashState1 + "--" + adManager.splashState2);
                adManager.splashState2 = DEFAULT_STATE + 2;
                // Same replacement step for the second splash.
                viewGroup.removeAllViews();
                adManager.secondSplashAd.showSplashView(viewGroup);
            } else if (adManager.splashState1 == DEFAULT_STATE + 3) {
                Log.e("k0", "广告SDK 双开屏 一号广告展示中：" + adManager.splashState1 + "--" + adManager.splashState2);
                adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
            } else if (adManager.splashState2 == DEFAULT_STATE + 3) {
                Log.e("k0", "广告SDK 双开屏 二号广告展示中：" + adManager.splashState1 + "--" + adManager.splashState2);
                adManager.showVipHint(baseActivity, R.layout.base_dialog_open_vip_hint, splashHost);
            } else if (adManager.splashState1 == -9) {
                Log.e("k0", "广告SDK 双开屏 一号广告已结束：" + adManager.splashState1 + "--" + adManager.splashState2);
            } else if (adManager.splashState2 == -9) {
                Log.e("k0", "广告SDK 双开屏 二号广告已结束：" + adManager.splashState1 + "--" + adManager.splashState2);
            } else {
                Log.e("k0", "广告SDK 双开屏 未知状态：" + adManager.splashState1 + "--" + adManager.splashState2);
            }
        } catch (Exception e) {
            Log.e("k0", "广告SDK 双开屏 抛出异常：" + adManager.splashState1 + "--" + adManager.splashState2);
            e.printStackTrace();
        }
    }

    // Slots failing with code 20005 are skipped from now on
    public static void onSlotError(AdManager adManager, String slotId, int code) {
        // Any other code leaves the set unchanged. Nothing removes entries, so a listed slot stays
        // skipped until the manager is recreated.
        if (code == 20005) {
            adManager.blacklistedSlotIds.add(slotId);
        }
    }

    public static void initAppLog(BaseActivity baseActivity) {
        // The analytics log is keyed by the ad-spark app id and the channel id from MyBaseConfig.
        InitConfig initConfig = new InitConfig(MyBaseConfig.getAdSparkAppId(), MyBaseConfig.getChannelId());
        initConfig.setUriConfig(UriConstants.DEFAULT);
        // Encryption and compression are on for release builds and off for debug builds. Log
        // output uses the opposite setting, on only in debug.
        boolean z = true;
        if (MyBaseConfig.isDebug()) {
            z = false;
        }
        AppLog.setEncryptAndCompress(z);
        initConfig.setLogEnable(MyBaseConfig.isDebug());
        // The link listener and data observer are registered before init. IMEI collection is off,
        // and auto start is on so tracking begins at init.
        AppLog.setALinkListener(new ALinkListener(1));
        AppLog.addDataObserver(new AdSparkObserver());
        initConfig.setImeiEnable(false);
        initConfig.setAutoStart(true);
        AppLog.init(baseActivity, initConfig, baseActivity);
        // Set after init, so every event sent later carries the csj_attribution header with value
        // 1.
        AppLog.setHeaderInfo("csj_attribution", 1);
    }

    /**
     * Does nothing in non-PROD with debugAdFree == -1 or while in review; once the SDK is ready it
     * only reports success. The splash starts the SDK with its SdkInitCallback; showAd with an
     * AdSdkInitCallback.
     */
    public static void initTtAdSdk(BaseActivity baseActivity, TTAdSdk.Callback callback) {
        // The same debug gate appears again in showAd, so a debug-disabled build neither starts
        // the SDK nor shows ads.
        if (MyBaseConfig.getEnvironment() != EnvironmentEnum.PROD && MyBaseConfig.getDebugAdFree() == -1) {
            Log.e("k0", "广告SDK TTAdSdk.start 调试模式，已禁用所有广告");
        } else if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("k0", "广告SDK TTAdSdk.start 审核中，不再初始化GroMore");
        } else {
            Log.e("k0", "广告SDK TTAdSdk.start 是否初始化完成？" + TTAdSdk.isSdkReady());
            if (TTAdSdk.isSdkReady()) {
                // Started before in this process: the caller hears so at once.
                callback.success();
                return;
            }
            // If the asset is missing or is not valid JSON, the exception is printed and
            // jSONObject stays null. That null is then passed as the mediation local config.
            JSONObject jSONObject = null;
            try {
                InputStream open = baseActivity.getAssets().open("csj_site_config.json");
                jSONObject = new JSONObject(new String(IoUtil.readBytes(open), StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Mediation is on, the debug flag mirrors the build, theme status is 0, the SDK runs
            // in a single process, and AdCustomController receives the activity. init is called
            // before start, and start reports its result through the callback.
            TTAdSdk.init(baseActivity, new TTAdConfig.Builder().appId(MyBaseConfig.getTtAdSdkAppId()).useMediation(true).debug(MyBaseConfig.isDebug()).themeStatus(0).supportMultiProcess(false).customController(new AdCustomController(baseActivity)).setMediationConfig(new MediationConfig.Builder().setCustomLocalConfig(jSONObject).build()).build());
            TTAdSdk.start(callback);
        }
    }

    public static void reportSimpleEvent(String str) {
        // Sends a minimal event with no ad data. The other report methods use it as their fallback
        // when building the JSON payload fails.
        Log.e("k0", "AdSpark上报事件埋点 ：" + str);
        JSONObject jSONObject = new JSONObject();
        try {
            // The device id comes from the cache and is empty when none is stored. If put throws,
            // the partly filled object is still sent.
            jSONObject.put("key_did", DeviceHelper.cache.getString("KEY_BASE_DID", ""));
            jSONObject.put("ad_json", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event name is "growth_" joined with str through DecimalTrimmer.concat.
        AppLog.onEventV3(DecimalTrimmer.concat("growth_", str), jSONObject);
    }

    public static void reportEcpmInfo(String str, MediationAdEcpmInfo mediationAdEcpmInfo) {
        // The analytics payload copies fifteen eCPM fields, plus CustomData. CustomData is
        // serialised to a JSON string and stored as a string property, not as a nested object.
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("SdkName", mediationAdEcpmInfo.getSdkName());
            jsonObject.addProperty("CustomSdkName", mediationAdEcpmInfo.getCustomSdkName());
            jsonObject.addProperty("SlotId", mediationAdEcpmInfo.getSlotId());
            jsonObject.addProperty("LevelTag", mediationAdEcpmInfo.getLevelTag());
            jsonObject.addProperty("Ecpm", mediationAdEcpmInfo.getEcpm());
            jsonObject.addProperty("ReqBiddingType", Integer.valueOf(mediationAdEcpmInfo.getReqBiddingType()));
            jsonObject.addProperty("ErrorMsg", mediationAdEcpmInfo.getErrorMsg());
            jsonObject.addProperty("RequestId", mediationAdEcpmInfo.getRequestId());
            jsonObject.addProperty("RitType", mediationAdEcpmInfo.getRitType());
            jsonObject.addProperty("SegmentId", mediationAdEcpmInfo.getSegmentId());
            jsonObject.addProperty("Channel", mediationAdEcpmInfo.getChannel());
            jsonObject.addProperty("SubChannel", mediationAdEcpmInfo.getSubChannel());
            jsonObject.addProperty("AbTestId", mediationAdEcpmInfo.getAbTestId());
            jsonObject.addProperty("ScenarioId", mediationAdEcpmInfo.getScenarioId());
            jsonObject.addProperty("SubRitType", mediationAdEcpmInfo.getSubRitType());
            String json = gson.toJson(mediationAdEcpmInfo.getCustomData());
            jsonObject.addProperty("CustomData", json);
            String json2 = gson.toJson(jsonObject);
            // The report API call comes first. A JSONException from the two puts below then skips
            // this analytics event, and the catch sends a simple event with the same name instead,
            // so analytics gets exactly one event.
            reportEcpmToMatrix(str, mediationAdEcpmInfo, json2, json);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("key_did", DeviceHelper.cache.getString("KEY_BASE_DID", ""));
            jSONObject.put("ad_json", json2);
            AppLog.onEventV3("growth_" + str, jSONObject);
        } catch (JSONException e) {
            reportSimpleEvent(str);
            e.printStackTrace();
        }
    }

    public static void reportEcpmToMatrix(String str, MediationAdEcpmInfo mediationAdEcpmInfo, String adInfoJson, String customDataJson) {
        // The map holds thirteen ad_ entries. LevelTag, ErrorMsg, RequestId and SubRitType reach
        // the API only inside the ad_info JSON string.
        try {
            HashMap map = new HashMap<>();
            map.put("ad_sdk_name", mediationAdEcpmInfo.getSdkName());
            map.put("ad_custom_sdk_name", mediationAdEcpmInfo.getCustomSdkName());
            map.put("ad_slot_id", mediationAdEcpmInfo.getSlotId());
            map.put("ad_ecpm", mediationAdEcpmInfo.getEcpm());
            map.put("ad_req_bidding_type", String.valueOf(mediationAdEcpmInfo.getReqBiddingType()));
            map.put("ad_rit_type", mediationAdEcpmInfo.getRitType());
            map.put("ad_segment_id", mediationAdEcpmInfo.getSegmentId());
            map.put("ad_channel", mediationAdEcpmInfo.getChannel());
            map.put("ad_sub_channel", mediationAdEcpmInfo.getSubChannel());
            map.put("ad_ab_test_id", mediationAdEcpmInfo.getAbTestId());
            map.put("ad_scenario_id", mediationAdEcpmInfo.getScenarioId());
            map.put("ad_custom_data", customDataJson);
            map.put("ad_info", adInfoJson);
            // Sent as an adIncome event with value "0". Any exception is swallowed, so a failed
            // report does not stop the caller's analytics event.
            PostAppMatrixReportApi.sendAppMatrixReport("growth_" + str, ReportEventTypeEnum.adIncome, "0", "广告展示，上报ECPM", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // keyValues holds alternating keys and values; an unpaired trailing key is ignored
    public static void reportCustomEvent(String str, String eventValue, String eventDesc, String... keyValues) {
        try {
            Gson gson = new Gson();
            HashMap<String, String> map = new HashMap<>();
            // Example: ("a","1","b") gives {a=1}. A repeated key keeps its last value.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
            String json = gson.toJson(map);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("key_did", DeviceHelper.cache.getString("KEY_BASE_DID", ""));
            jSONObject.put("custom_json", json);
            // The analytics event name gets the "growth_" prefix, but the report API call below
            // uses str as given. If a put throws, both sends are skipped and only the simple event
            // goes out.
            AppLog.onEventV3("growth_" + str, jSONObject);
            PostAppMatrixReportApi.sendAppMatrixReport(str, ReportEventTypeEnum.commom, eventValue, eventDesc, map);
        } catch (JSONException e) {
            reportSimpleEvent(str);
            e.printStackTrace();
        }
    }

    public static void destroyExpressAds(ViewGroup containerView) {
        // A null container or a failure in the loop is swallowed. Each child has its own try, so
        // one failing destroy does not stop the rest.
        try {
            for (int i = 0; i < containerView.getChildCount(); i++) {
                try {
                    View childAt = containerView.getChildAt(i);
                    if (childAt != null) {
                        // Only a tag stored under this key that is a TTNativeExpressAd gets
                        // destroyed; other children are just removed below.
                        Object tag = childAt.getTag(69985538);
                        if (tag != null && (tag instanceof TTNativeExpressAd)) {
                            ((TTNativeExpressAd) tag).destroy();
                        }
                    }
                } catch (Exception unused) {
                }
            }
            // Views are removed only after every child's ad has been destroyed, so no express ad
            // is detached while still live.
            containerView.removeAllViews();
        } catch (Exception e) {
        }
    }

    public final void dismissVipWindow() {
        try {
            // The field keeps pointing at the cancelled window; showVipHint cancels it again
            // before replacing it, and that is harmless.
            if (this.vipHintWindow != null) {
                this.vipHintWindow.cancel();
            }
        } catch (Exception unused) {
        }
    }

    public final void setAdConfigs(HashMap configs) {
        // Replaces the whole contents. A null argument throws after the clear, leaving the map
        // empty.
        this.adConfigs.clear();
        if (!configs.isEmpty()) {
            this.adConfigs.putAll(configs);
        }
    }

    public final void setTypeConfigs(HashMap configs) {
        // Input keys are ignored, and each value must be an AdRecord. If two records share an
        // adType, the one iterated last wins, and HashMap gives no iteration order.
        this.typeConfigs.clear();
        if (!configs.isEmpty()) {
            Iterator it = configs.values().iterator();
            while (it.hasNext()) {
                AdRecord adRecord = (AdRecord) it.next();
                this.typeConfigs.put(adRecord.adType, adRecord);
            }
        }
    }

    public final synchronized void showAd(String eventId, AdContainerHost containerHost, SplashHost splashHost) {
        AdCounter counter = null;
        boolean isBanner = false;

        // An empty or null event id leaves counter null, which ends at the no-configuration exit
        // further down.
        if (!TextUtils.isEmpty(eventId)) {
            counter = (AdCounter) this.adConfigs.get(eventId);
        }
        // Banners skip the busy check, the show cap and the interval check, and never set
        // adShowing, so a banner can load while a full-screen ad is in flight.
        if (counter != null && counter.adType == AdTypeEnum.banner) {
            isBanner = true;
        }
        // This exit and the interval exit below are the only early exits that do not call proceed.
        if (!isBanner && this.adShowing.get()) {
            Log.e("k0", "上个广告逻辑还未执行结束，新广告无法展示，eventId=" + eventId + ",lastShowAdEventId=" + this.lastShowAdEventId);
            return;
        }
        if (MyBaseConfig.isIsBlackUser()) {
            Log.e("k0", "黑名单用户，无需展示广告，eventId=".concat(eventId));
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("k0", "审核中，无需展示广告，eventId=".concat(eventId));
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        // The SDK is not ready. This call starts analytics and the ad SDK for later requests but
        // still declines the current ad.
        if (!TTAdSdk.isSdkReady()) {
            Log.e("k0", "SDK未初始化，无法展示广告，eventId=".concat(eventId));
            initAppLog(containerHost.getActivity());
            initTtAdSdk(containerHost.getActivity(), new AdSdkInitCallback());
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        // The VIP flag is read from the cache and defaults to false when unset.
        if (DeviceHelper.cache.getBoolean("KEY_BASE_USER_IS_VIP", false)) {
            Log.e("k0", "已开通会员，无需展示广告，eventId=".concat(eventId));
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        if (counter == null) {
            Log.e("k0", "不存在对应广告配置，eventId=".concat(eventId));
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        if (!counter.enabled) {
            Log.e("k0", "广告配置已禁用，eventId=".concat(eventId));
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        // Promotion status decides both the non-promotion gate here and which slot id is used
        // below.
        boolean promotionUser = MyBaseConfig.isPromotionUser();
        if (!promotionUser && !counter.forNonPromotionUser) {
            Log.e("k0", "此广告不对非归因用户生效，eventId=".concat(eventId));
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        if (!isBanner) {
            int maxShowTimes = counter.maxShowTimes;
            // A maxShowTimes of zero or less means no cap. Example: with a cap of 3 and showTimes
            // 3, the ad is declined. Here proceed runs before the log line.
            if (maxShowTimes > 0 && counter.showTimes >= maxShowTimes) {
                if (splashHost != null) {
                    splashHost.proceed();
                }
                Log.e("k0", "已达展示次数上限，eventId=" + eventId + "，ShowTimes=" + counter.showTimes + ",MaxShowTimes=" + counter.maxShowTimes);
                return;
            }
        }
        String adSlotId = promotionUser ? counter.promotionSlotId : counter.normalSlotId;
        // Slots are blacklisted only after an error code of 20005 through onSlotError.
        if (blacklistedSlotIds.contains(adSlotId)) {
            Log.e("k0", "该广告无法从瀑布流争取获取广告，已拉黑跳过，eventId=" + eventId + "，type=" + counter.adType);
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        AdRecord adRecord = (AdRecord) this.typeConfigs.get(counter.adType);
        if (adRecord == null) {
            Log.e("k0", "不存在对应广告类型的配置，eventId=" + eventId + "，type=" + counter.adType);
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        if (this.fastStartEnabled && this.fastStartActive) {
            Log.e("k0", "快速启动状态，不展示广告，eventId=" + eventId + "，type=" + counter.adType);
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        // Minimum gap in seconds grows with the show count, capped at maxStepCount steps
        int showCount = adRecord.showCount;
        int maxStepCount = adRecord.maxStepCount;
        int stepInterval = adRecord.stepInterval;
        int baseInterval = adRecord.baseInterval;
        // Example: showCount 5, maxStepCount 3, stepInterval 10 and baseInterval 30 give 3*10+30 =
        // 60, so the ad needs 60000 ms since lastShowTime.
        if (showCount > maxStepCount) {
            showCount = maxStepCount;
        }
        int interval = (showCount * stepInterval) + baseInterval;
        long currentTimeMillis = System.currentTimeMillis();
        if (!isBanner) {

            // The interval is cast to long before the multiply by 1000, so large intervals cannot
            // overflow int. The value is computed for banners too but enforced only for other
            // types.
            if (currentTimeMillis - adRecord.lastShowTime < ((long) interval) * 1000) {
                Log.e("k0", "规定时间间隔内重复展示，eventId=" + eventId + "ShowTimes=" + showCount + ",interval=" + interval + ",距离上次展示时间=" + (currentTimeMillis - adRecord.lastShowTime) + ",间隔时间=" + (((long) interval) * 1000));
                return;
            }
        }
        // The debug switch is checked after every other gate, so debug logs still show which
        // earlier gate would have declined the ad.
        if (MyBaseConfig.getEnvironment() != EnvironmentEnum.PROD && MyBaseConfig.getDebugAdFree() == -1) {
            Log.e("k0", "调试中，禁用所有广告，eventId=".concat(eventId));
            if (splashHost != null) {
                splashHost.proceed();
                return;
            }
            return;
        }
        Log.e("k0", "广告逻辑已通过，进入展示逻辑，eventId=" + eventId + "，isPromotionUser=" + promotionUser + "，adSlotId=" + adSlotId);
        AdTypeEnum adTypeEnum = counter.adType;
        if (adTypeEnum == AdTypeEnum.banner) {
            // A banner needs a container. Without one, proceed runs and the banner is dropped, and
            // adShowing is never touched.
            if (containerHost.getContainer() != null) {
                loadBannerAd(containerHost.getActivity(), adSlotId, eventId, containerHost.getContainer(), splashHost);
                return;
            }
            if (splashHost != null) {
                splashHost.proceed();
            }
            Log.e("k0", "Banner广告盒子为null，eventId=".concat(eventId));

        } else if (adTypeEnum == AdTypeEnum.splash) {
            if (containerHost.getContainer() != null) {
                // adShowing is set before the load starts, so another showAd arriving while this
                // request is pending is refused.
                this.adShowing.set(true);
                this.lastShowAdEventId = eventId;
                loadSingleSplash(containerHost.getActivity(), adSlotId, eventId, containerHost.getContainer(), counter, adRecord, splashHost);
                return;
            }
            if (splashHost != null) {
                splashHost.proceed();
            }
            Log.e("k0", "闪屏广告盒子为null，eventId=".concat(eventId));

        } else if (adTypeEnum == AdTypeEnum.multipleSplash) {
            if (containerHost.getContainer() != null) {
                this.adShowing.set(true);
                this.lastShowAdEventId = eventId;
                // The two dual loads hand the activity, slot, counter, record and host to their
                // listeners, which drive the matching dispatcher.
                loadDualSplashAd(containerHost.getActivity(), adSlotId, eventId, containerHost.getContainer(), counter, adRecord, splashHost);
                return;
            }
            if (splashHost != null) {
                splashHost.proceed();
            }
            Log.e("k0", "双闪屏广告盒子为null，eventId=".concat(eventId));
        } else if (adTypeEnum == AdTypeEnum.interaction) {
            // Interstitial and reward loads need no container, so they go ahead even when
            // getContainer() is null.
            this.adShowing.set(true);
            this.lastShowAdEventId = eventId;
            loadInteractionAd(containerHost.getActivity(), adSlotId, eventId, counter, adRecord, splashHost);
        } else if (adTypeEnum == AdTypeEnum.multipleInteraction) {
            this.adShowing.set(true);
            this.lastShowAdEventId = eventId;
            loadDualInteractionAd(containerHost.getActivity(), adSlotId, eventId, counter, adRecord, splashHost);
        } else if (adTypeEnum != AdTypeEnum.infoFlow && adTypeEnum == AdTypeEnum.reward) {
            this.adShowing.set(true);
            this.lastShowAdEventId = eventId;
            loadRewardAd(containerHost.getActivity(), adSlotId, eventId, counter, adRecord, splashHost);
        }
    }

    public final void loadBannerAd(BaseActivity activity, String adSlotId, String eventId, ViewGroup container, SplashHost splashHost) {
        // Measured sizes are zero if the container has not been laid out yet. They are passed as
        // the accepted image size of the request.
        int height = container.getMeasuredHeight();
        int width = container.getMeasuredWidth();
        StringBuilder sb = new StringBuilder();
        sb.append("广告SDK Banner广告准备加载：");
        sb.append(eventId);
        sb.append("，宽=");
        sb.append(height);
        sb.append(",高=");
        sb.append(width);
        Log.e("k0", sb.toString());
        // Every load outcome, including whether the host proceeds, is left to BannerLoadListener.
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(new AdSlot.Builder().setCodeId(adSlotId).setImageAcceptedSize(width, height).build(), new BannerLoadListener(this, adSlotId, splashHost, activity, container, eventId));
    }

    public final void loadDualInteractionAd(BaseActivity activity, String adSlotId, String eventId, AdCounter counter, AdRecord record, SplashHost splashHost) {
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Both ads and states are cleared first, so the dispatcher starts from idle. Leftovers
        // from an earlier sequence could otherwise be shown.
        this.firstFullScreenAd = null;
        this.secondFullScreenAd = null;
        this.interactionState1 = DEFAULT_STATE;
        this.interactionState2 = DEFAULT_STATE;
        AdSlot.Builder primaryOrientation = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(1);
        // Two requests for the same slot, with the same orientation and unmuted, are issued back
        // to back. Each result goes to its own listener, one for each state field.
        createAdNative.loadFullScreenVideoAd(primaryOrientation.setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build(), new InterstitialOneLoadListener(counter, record, this, splashHost, activity, adSlotId, eventId));
        AdSlot.Builder primaryOrientation2 = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(1);
        createAdNative.loadFullScreenVideoAd(primaryOrientation2.setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build(), new InterstitialTwoLoadListener(counter, record, this, splashHost, activity, adSlotId, eventId));
    }

    public final void loadDualSplashAd(BaseActivity activity, String adSlotId, String eventId, ViewGroup container, AdCounter counter, AdRecord record, SplashHost splashHost) {
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        // Reset for the same reason as in loadDualInterstitialAd, since dispatchDualSplash reads
        // these fields.
        this.firstSplashAd = null;
        this.secondSplashAd = null;
        this.splashState1 = DEFAULT_STATE;
        this.splashState2 = DEFAULT_STATE;
        DualSplashLoadListener1 listener1 = new DualSplashLoadListener1(counter, record, container, this, splashHost, activity, eventId);
        // The first splash uses a 3500 ms timeout. The fallback listener wraps listener1 and also
        // receives the activity, slot and size.
        createAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(adSlotId).setImageAcceptedSize(width, height).setExpressViewAcceptedSize(width, height).build(), new DualSplashFallbackListener1(this, listener1, activity, adSlotId, width, height), 3500);

        // The second splash request starts one second after the first
        DualSplashLoadListener2 listener2 = new DualSplashLoadListener2(counter, record, container, this, splashHost, activity, eventId);
        // postDelayed runs the task on the container's UI thread, with the same native loader,
        // slot and size.
        container.postDelayed(new SplashLoadTask(this, createAdNative, adSlotId, width, height, listener2, activity), 1000L);
    }

    public final void loadInteractionAd(BaseActivity activity, String adSlotId, String eventId, AdCounter counter, AdRecord record, SplashHost splashHost) {
        // A single interstitial uses no state fields, so none are reset here.
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot.Builder primaryOrientation = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(1);
        createAdNative.loadFullScreenVideoAd(primaryOrientation.setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build(), new PlainInterstitialLoadListener(counter, record, this, splashHost, activity, adSlotId, eventId));
    }

    public final void loadRewardAd(BaseActivity activity, String adSlotId, String eventId, AdCounter counter, AdRecord record, SplashHost splashHost) {
        // The request uses the same orientation and unmuted mediation slot as the interstitial
        // loads.
        AdSlot build = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(build, new RewardVideoAdListener(counter, record, this, splashHost, activity, adSlotId, eventId));

    }

    public final void loadSingleSplash(BaseActivity activity, String adSlotId, String eventId, ViewGroup container, AdCounter counter, AdRecord record, SplashHost splashHost) {
        // Unlike loadDualSplashAd, no splash state is reset here, because the single-splash path
        // does not use those fields.
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        SplashLoadListener listener = new SplashLoadListener(counter, record, container, this, splashHost, activity, eventId);
        // The timeout and fallback wrapping match the first request of loadDualSplashAd.
        createAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(adSlotId).setImageAcceptedSize(width, height).setExpressViewAcceptedSize(width, height).build(), new SingleSplashFallbackListener(this, listener, activity, adSlotId, width, height), 3500);
    }

    public final void showVipHint(BaseActivity baseActivity, int layoutId, SplashHost splashHost) {
        try {
            // Any window left over is cancelled first, so repeated calls from the dispatchers
            // leave only one hint on screen.
            if (this.vipHintWindow != null) {
                this.vipHintWindow.cancel();
            }
            // With a null activity the old hint is still removed but no new one is shown.
            if (baseActivity == null) {
                return;
            }
            // 7200000 ms is two hours. The hint sits at the top, centred horizontally,
            // offset down by dp_50.
            this.vipHintWindow = new EasyWindow(baseActivity).setDuration(7200000)
                    .setContentView(new CustomToastStyle(layoutId).createView(baseActivity))
                    .setOnClickListener(android.R.id.message, new AdToastClickListener(this, splashHost, baseActivity))
                    .setAnimStyle(android.R.style.Animation_Translucent)
                    .setText(android.R.id.message, "开通会员免广告>").setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).setYOffset((int) baseActivity.getResources().getDimension(R.dimen.dp_50));

            // Any exception while building or showing the window is swallowed, so a hint failure
            // never interrupts the ad flow that called it.
            this.vipHintWindow.show();
        } catch (Exception unused) {
        }
    }
}
