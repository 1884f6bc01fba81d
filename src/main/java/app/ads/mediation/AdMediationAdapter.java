/*
 * A single class whose instances each play one of many roles, chosen by kind and by the object
 * stored in target. Static helpers read device state (network type, free storage, airplane mode,
 * battery, lock screen, audio volumes, boot time, CPU model, locale) and return it as strings,
 * with failures turned into empty or zero values. Instance methods handle Gson serialization and
 * construction, ID reads over a binder, picture-viewer zoom, page records and callbacks from the
 * com.qq.e ad SDK. The ad callbacks reach their ad objects through a loader: load callbacks create
 * or prepare the loader's info, and later show, click, close and exposure callbacks forward to
 * info.callback only when both are set, so events that arrive before a load callback are dropped.
 * Most instance methods cast target to the type their role needs, so calling one on an instance
 * built for another role throws ClassCastException.
 */
package app.ads.mediation;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import app.adn.GdtAdError;
import app.adn.KsNativeAdapter;
import app.ads.AdContainerHost;
import app.ads.RoundOutlineProvider;
import app.cache.ValueCache;
import app.gdt.GdtExpressAd;
import app.gdt.GdtFeedAd;
import app.gdt.GdtFeedEventBridge;
import app.gdt.GdtFeedLoader;
import app.gdt.GdtFullVideoAd;
import app.gdt.GdtFullVideoLoader;
import app.gdt.GdtInterstitialAd;
import app.gdt.GdtInterstitialLoader;
import app.gdt.GdtNativeAd;
import app.gdt.GdtNativeEventBridge;
import app.gdt.GdtNativeLoader;
import app.gdt.GdtRewardVideoAd;
import app.gdt.GdtRewardVideoLoader;
import app.gdt.GdtSplashAd;
import app.gdt.GdtSplashLoader;
import app.oaid.BinderIdCaller;
import app.oaid.PrimaryIdReader;
import app.oaid.SecondaryIdReader;
import app.page.ActivityHost;
import app.util2.AdUtils;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.ObjectConstructor;
import com.kwad.sdk.api.KsNativeAd;
import com.luck.picture.lib.R;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.bravotor.hd_streetviewmap.ui.fragment.MapStatusListener;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.dialog.AuthPageDialog;
import com.umeng.umverify.listener.UMCustomInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AdMediationAdapter implements ObjectConstructor, JsonSerializationContext, JsonDeserializationContext, AdContainerHost, UMCustomInterface, BinderIdCaller, IMediationCustomizeVideo, NativeADUnifiedListener, UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener, SplashADZoomOutListener, ActivityHost {
    // Selects which role this instance plays; the type held in target depends on it.
    public final int kind;
    /**
     * Holds the role's working object, such as a loader, a Gson, a Constructor, a Type, a
     * LinkedList or a lazily built animation style; most methods cast it without checking.
     */
    public Object target;
    public Application application;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    public static volatile AdMediationAdapter instance;
    public static AdMediationAdapter sharedInstance;
    /**
     * Created eagerly when the class loads, with kind 13 and target left null.
     */
    public static final AdMediationAdapter cachedInstance = new AdMediationAdapter(13, false);

    /**
     * Only records kind; the boolean is ignored and target stays null until a method such as
     * getWindowAnimationStyle fills it in.
     */
    public AdMediationAdapter(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Wraps an existing object, such as an ad loader or a Gson, for the role given by the kind
     * argument.
     */
    public AdMediationAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Creates the working object for the role: kind 3 gets a HashSet, kind 9 a SimpleDateFormat
     * with the pattern given, fixed to Locale.US, and any other kind, including the 0 that
     * getInstance uses, a LinkedList.
     */
    public AdMediationAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.target = new HashSet();
                return;
            case 9:
                this.target = new SimpleDateFormat("", Locale.US);
                return;
            default:
                this.target = new LinkedList();
                return;
        }
    }

    /**
     * Keeps the activity behind a SoftReference so that this object alone does not stop the
     * garbage collector from reclaiming it.
     */
    public AdMediationAdapter(WebActivity webActivity) {
        this.kind = 1;
        this.target = new SoftReference(webActivity);
        new SoftReference(null);
    }

    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds to the nearest
     * dp; at density 2.0, 101 px gives 50.5 + 0.5 = 51.
     */
    public static int pxToDp(Context context, float f) {
        return (int) ((f / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    // Returns null when there is no active connection or its type is neither Wi-Fi nor mobile.
    public static String getNetworkType(Context context) {
        // Returns early, without touching ConnectivityManager, when the app lacks the
        // network-state permission.
        if (context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String str = null;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Wi-Fi gives WIFI. For mobile, the subtype codes fall into three listed groups,
                // each with its own assignment, and any other code gives UNKNOW. A connection of
                // another type leaves str null.
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    str = "WIFI";
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            str = "";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            str = "";
                            break;
                        case 13:
                            str = "";
                            break;
                        default:
                            str = "UNKNOW";
                            break;
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return str;
    }

    /**
     * The block size is a long, so the multiplication is done in long arithmetic and large volumes
     * do not overflow int; any failure yields "0".
     */
    public static String getDataAvailableSpace() {
        long j = 0;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            j = statFs.getAvailableBlocks() * blockSize;
        } catch (Throwable unused) {
        }
        return String.valueOf(j);
    }

    public static String getAirplaneMode(Context context) {
        boolean z;
        try {
            // The setting is read with a default of 0, so a missing value counts as off; only the
            // value 1 gives "1".
            z = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
        } catch (Throwable unused) {
            z = false;
        }
        return z ? "1" : "0";
    }

    /**
     * Joins the network type and the local IPv4 address as type:address, and returns an empty
     * string when either part is blank or anything throws.
     */
    public String getNetworkAddress(Context context) {
        try {
            String networkType = getNetworkType(context);
            String localIpAddress = getLocalIpAddress();
            if (!StringsKt.isBlank(networkType) && !StringsKt.isBlank(localIpAddress)) {
                return networkType + ":" + getLocalIpAddress();
            }
        } catch (Throwable unused) {
        }
        return "";
    }

    public String getLocalIpAddress() {
        // Consults ValueCache first and returns any non-null value stored under this key without
        // scanning the interfaces.
        String str = ValueCache.get("");
        if (str != null) {
            return str;
        }
        // target must be an APSecuritySdk here; while it reports background running, the scan is
        // skipped and nothing is cached.
        if (((APSecuritySdk) this.target).isBackgroundRunning()) {
            return "";
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // The outer loop stops once an address has been found, and the inner break takes the
            // first non-loopback IPv4 address of an interface, so interface order decides the
            // result.
            while (networkInterfaces.hasMoreElements() && str == null) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    if (!nextElement.isLoopbackAddress() && (nextElement instanceof Inet4Address)) {
                        str = nextElement.getHostAddress().toString();
                        break;
                    }
                }
            }
        } catch (Throwable unused) {
        }
        // Writes the result back under the same key that the first line reads; when no address was
        // found, the empty string is stored and returned.
        String address = str != null ? str : "";
        ValueCache.put("", address);
        return address;
    }

    /**
     * setClipToOutline makes the view clip its drawing to the outline from RoundOutlineProvider,
     * which is given i.
     */
    public static void applyRoundCorner(View view, int i) {
        view.setOutlineProvider(new RoundOutlineProvider(i));
        view.setClipToOutline(true);
    }

    public static String getSdcardAvailableSpace() {
        long j = 0;
        try {
            // Reads a fixed /sdcard path. The cast to long keeps the multiplication from
            // overflowing int, and any failure, such as a missing path, gives "0".
            StatFs statFs = new StatFs("/sdcard");
            j = ((long) statFs.getBlockSize()) * statFs.getAvailableBlocks();
        } catch (Throwable unused) {
        }
        return String.valueOf(j);
    }

    public static String getBatteryState(Context context) {
        boolean z = true;
        try {
            // Registering a null receiver for BATTERY_CHANGED only returns the last sticky
            // broadcast. If that is null, the next line throws and the method returns an empty
            // string.
            Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int intExtra = registerReceiver.getIntExtra("level", -1);
            int intExtra2 = registerReceiver.getIntExtra("status", -1);
            if (intExtra2 != BatteryManager.BATTERY_STATUS_CHARGING) {
                if (intExtra2 != BatteryManager.BATTERY_STATUS_FULL) {
                    z = false;
                }
            }
            // Output is charging:level, where charging is 1 for a charging or full status and 0
            // otherwise; a charging battery at level 80 gives "1:80", and a missing level gives
            // -1.
            return new StringBuilder().append(z ? "1" : "0").append(":").append(intExtra).toString();
        } catch (Throwable unused) {
            return "";
        }
    }

    public static String readCpuModel() {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            // Splits only the first line of /proc/cpuinfo into at most two pieces with the pattern
            // given and returns the second. An empty file makes readLine return null, which throws
            // and ends in the empty-string return.
            String[] split = bufferedReader.readLine().split("", 2);
            if (split != null && split.length > 1) {
                return split[1];
            }
        } catch (Throwable unused) {
        } finally {
            // Both readers are closed in finally, each in its own try, so a failure closing one
            // does not stop the other from closing.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable unused2) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable unused3) {
                }
            }
        }
        return "";
    }

    /**
     * Lazily creates one shared instance with kind 0, whose target is a LinkedList, so
     * currentRecord can be called on it. Only the first caller to enter the lock builds it.
     */
    public static AdMediationAdapter getInstance() {
        if (instance == null) {
            synchronized (AdMediationAdapter.class) {
                if (instance == null) {
                    instance = new AdMediationAdapter(0);
                }
            }
        }
        return instance;
    }

    public static String getLocale() {
        String locale;
        try {
            locale = Locale.getDefault().toString();
        } catch (Throwable unused) {
            locale = "";
        }
        // Guards against a null from toString, so callers always get a non-null string.
        return locale != null ? locale : "";
    }

    public static String getBootTime() {
        try {
            // Wall-clock time minus the time elapsed since boot gives the boot moment, rounded
            // down to a whole second; a difference of 123456789 ms returns "123456000".
            long currentTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            return "" + (currentTimeMillis - (currentTimeMillis % 1000));
        } catch (Throwable unused) {
            return "";
        }
    }

    public static String getLockScreenState(Context context) {
        try {
            // A keyguard without a secure lock returns "0:0" at once, without touching the files.
            if (!((KeyguardManager) context.getSystemService("keyguard")).isKeyguardSecure()) {
                return "0:0";
            }
            // With a secure lock, the result is 1 followed by the newest last-modified time among
            // five fixed system paths. lastModified returns 0 for a file that is missing or
            // unreadable, and j starts at 0, so if none can be read the result is "1:0".
            String[] strArr = {"/data/system/password.key", "/data/system/gesture.key", "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key", "/data/system/gatekeeper.pattern.key"};
            long j = 0;
            for (int i = 0; i < 5; i++) {
                long j2 = -1;
                try {
                    j2 = new File(strArr[i]).lastModified();
                } catch (Throwable unused) {
                }
                j = Math.max(j2, j);
            }
            return "1:" + j;
        } catch (Throwable unused2) {
            return "";
        }
    }

    public static String getAudioVolumes(Context context) {
        // Every value is stored as a string. If the audio service throws partway through, the JSON
        // written so far is still returned, and an empty object is returned if nothing was
        // written.
        JSONObject jSONObject = new JSONObject();
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            // ringermode is 1 only for silent mode; vibrate and normal both give 0.
            boolean z = audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            int streamVolume2 = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int streamVolume3 = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            int streamVolume4 = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int streamVolume5 = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            jSONObject.put("ringermode", String.valueOf(z ? 1 : 0));
            jSONObject.put("call", String.valueOf(streamVolume));
            jSONObject.put("system", String.valueOf(streamVolume2));
            jSONObject.put("ring", String.valueOf(streamVolume3));
            jSONObject.put("music", String.valueOf(streamVolume4));
            jSONObject.put("alarm", String.valueOf(streamVolume5));
        } catch (Throwable unused) {
        }
        return jSONObject.toString();
    }

    /**
     * Scales by f around the focus point (f2, f3), then shifts by (f4, f5), working on a copy of
     * the attacher's supplementary matrix that is then set back. The change is skipped only when
     * the view is already at or above its maximum scale and f would zoom further in: at scale 3.0
     * with a maximum of 3.0, f = 1.2 is skipped but f = 0.8 is applied.
     */
    public void applyZoomAndPan(float f, float f2, float f3, float f4, float f5) {
        PhotoViewAttacher attacher = (PhotoViewAttacher) this.target;
        if (attacher.getScale() < attacher.getMaximumScale() || f < 1.0f) {
            Matrix zoomMatrix = new Matrix();
            attacher.getSuppMatrix(zoomMatrix);
            zoomMatrix.postScale(f, f, f2, f3);
            zoomMatrix.postTranslate(f4, f5);
            attacher.setDisplayMatrix(zoomMatrix);
        }
    }

    @Override
    public Object construct() {
        // Kind 4 treats target as a no-argument Constructor. Every other kind treats target as the
        // Type of an EnumSet and builds an empty set.
        switch (this.kind) {
            case 4:
                Constructor constructor = (Constructor) this.target;
                try {
                    // Passing null as the varargs array calls the constructor with no arguments.
                    // An InvocationTargetException is unwrapped so that the exception reported is
                    // the one thrown by the constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e2) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
                } catch (IllegalAccessException e3) {
                    throw new AssertionError(e3);
                }
            default:
                Type type = (Type) this.target;
                if (type instanceof ParameterizedType) {
                    // Only a parameterized type whose first type argument is a plain Class works;
                    // a raw EnumSet or a wildcard or variable argument ends in JsonIOException.
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        return EnumSet.noneOf((Class) type2);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
    }

    @Override
    public void onReward(Map map) {
        AdUtils.logDebug("adn onReward map = " + map);
        // Reward events go to the ad object that the loader's prepareInfo produced in onADLoad,
        // not to the loader's own callback, so a reward that comes before that ad exists is
        // dropped.
        GdtRewardVideoAd rewardAd = ((GdtRewardVideoLoader) this.target).info;
        if (rewardAd == null || rewardAd.callback == null) {
            return;
        }
        MediationValueSetBuilder create = MediationValueSetBuilder.create();
        // Puts the SDK's reward map, unchanged, under key 50010 for the mediation callback.
        create.add(50010, map);
        rewardAd.callback.call(60007, create.build(), Void.class);
    }

    @Override
    public void onADLoaded(List list) {
        switch (this.kind) {
            // Kind 20 wraps each result as a GdtNativeAd. Every other kind wraps them as GdtFeedAd
            // objects, with the matching event bridge. Either way, a null list or a missing
            // callback stops the method before it builds anything.
            case 20:
                AdUtils.logDebug("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                GdtNativeLoader nativeLoader = (GdtNativeLoader) this.target;
                if (nativeLoader.callback == null || list == null) {
                    return;
                }
                MediationValueSetBuilder create = MediationValueSetBuilder.create();
                // Each SDK item gets its own wrapper with flag false and a bridge bound back to
                // that wrapper. The list keeps the SDK's order and may be empty, in which case an
                // empty list is still delivered with event 60000.
                ArrayList arrayList = new ArrayList(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) it.next();
                    GdtNativeAd nativeAd = new GdtNativeAd();
                    nativeAd.flag = false;
                    nativeAd.bridge = new GdtNativeEventBridge(nativeAd);
                    nativeAd.ad = nativeUnifiedADData;
                    arrayList.add(nativeAd);
                }
                create.add(50015, arrayList);
                nativeLoader.callback.call(60000, create.build(), null);
                return;
            default:
                AdUtils.logDebug("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                GdtFeedLoader feedLoader = (GdtFeedLoader) this.target;
                if (feedLoader.callback == null || list == null) {
                    return;
                }
                MediationValueSetBuilder create2 = MediationValueSetBuilder.create();
                ArrayList arrayList2 = new ArrayList(list.size());
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    NativeUnifiedADData nativeUnifiedADData2 = (NativeUnifiedADData) it2.next();
                    GdtFeedAd feedAd = new GdtFeedAd();
                    feedAd.flag = false;
                    feedAd.bridge = new GdtFeedEventBridge(feedAd);
                    feedAd.ad = nativeUnifiedADData2;
                    arrayList2.add(feedAd);
                }
                create2.add(50015, arrayList2);
                feedLoader.callback.call(60000, create2.build(), null);
                return;
        }
    }

    @Override
    public void onADLoaded(long j) {
        AdUtils.logDebug("onADLoaded expireTimestamp = " + j);
        GdtSplashLoader splashLoader = (GdtSplashLoader) this.target;
        if (splashLoader.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            // Creates the splash wrapper only once and keeps it on the loader, so repeated load
            // callbacks reuse the same object and later splash events find it through
            // splashLoader.info.
            if (splashLoader.info == null) {
                SplashAD ad = splashLoader.ad;
                GdtSplashAd splashAd = new GdtSplashAd();
                splashAd.ad = ad;
                splashAd.loader = splashLoader;
                splashLoader.info = splashAd;
            }
            create.add(50005, splashLoader.info);
            // The expiry timestamp from the SDK goes along with the ad under key 50012.
            create.add(50012, j);
            splashLoader.callback.call(60000, create.build(), null);
        }
    }

    /**
     * target must be an AuthPageDialog; a click leaves its privacy page through verifyHelper.
     */
    @Override
    public void onClick(Context context) {
        ((AuthPageDialog) this.target).verifyHelper.quitPrivacyPage();
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onError(AdError adError) {
        // Load failures for reward video go to the loader's callback as event 60001, with the SDK
        // error wrapped in GdtAdError under key 50006.
        AdUtils.logDebug("" + adError);
        GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
        if (rewardLoader.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            create.add(50006, new GdtAdError(adError));
            rewardLoader.callback.call(60001, create.build(), null);
        }
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdUtils.logDebug("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        // Express ad events use the GdtExpressAd's own callback directly, since here target is the
        // ad itself and not a loader.
        Caller caller = ((GdtExpressAd) this.target).callback;
        if (caller != null) {
            caller.call(60005, null, Void.class);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AdUtils.logDebug("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        GdtExpressAd expressAd = (GdtExpressAd) this.target;
        if (expressAd.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            create.add(50006, new GdtAdError(adError));
            // Video errors use event code 60010 with the wrapped error under 50006, while load
            // failures use 60001.
            expressAd.callback.call(60010, create.build(), Void.class);
        }
    }

    @Override
    public void onADShow() {
        AdUtils.logDebug("");
        // Show, click, completion and close events of a reward ad depend on loader.info being set
        // by an earlier onADLoad, and are ignored until then.
        GdtRewardVideoAd rewardAd = ((GdtRewardVideoLoader) this.target).info;
        if (rewardAd == null || rewardAd.callback == null) {
            return;
        }
        rewardAd.callback.call(60002, null, Void.class);
    }

    @Override
    public void onZoomOut() {
        AdUtils.logDebug("onZoomOut");
        GdtSplashAd splashAd = ((GdtSplashLoader) this.target).info;
        if (splashAd == null || splashAd.callback == null) {
            return;
        }
        splashAd.callback.call(60015, null, Void.class);
    }

    @Override
    public void reportVideoStartError(int i, int i2) {
    }

    @Override
    public void onNoAD(AdError adError) {
        // Java matches case labels by value, not by the order they appear in, so kind 24 still
        // reaches its own case below default. Every kind other than 20, 21, 22 and 24 is treated
        // as a splash loader.
        switch (this.kind) {
            case 20:
                AdUtils.logDebug("" + adError);
                GdtNativeLoader nativeLoader = (GdtNativeLoader) this.target;
                if (nativeLoader.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    create.add(50006, new GdtAdError(adError));
                    nativeLoader.callback.call(60001, create.build(), null);
                    return;
                }
                return;
            case 21:
                AdUtils.logDebug("" + adError);
                GdtFullVideoLoader fullVideoLoader = (GdtFullVideoLoader) this.target;
                if (fullVideoLoader.callback != null) {
                    MediationValueSetBuilder create2 = MediationValueSetBuilder.create();
                    create2.add(50006, new GdtAdError(adError));
                    fullVideoLoader.callback.call(60001, create2.build(), null);
                    return;
                }
                return;
            case 22:
                AdUtils.logDebug("" + adError);
                GdtInterstitialLoader interstitialLoader = (GdtInterstitialLoader) this.target;
                if (interstitialLoader.callback != null) {
                    MediationValueSetBuilder create3 = MediationValueSetBuilder.create();
                    create3.add(50006, new GdtAdError(adError));
                    interstitialLoader.callback.call(60001, create3.build(), null);
                    return;
                }
                return;
            default:
                AdUtils.logDebug("" + adError);
                GdtSplashLoader splashLoader = (GdtSplashLoader) this.target;
                if (splashLoader.callback != null) {
                    MediationValueSetBuilder create4 = MediationValueSetBuilder.create();
                    create4.add(50006, new GdtAdError(adError));
                    splashLoader.callback.call(60001, create4.build(), null);
                    return;
                }
                return;
            case 24:
                AdUtils.logDebug("" + adError);
                // Feed load failures are handed to a static helper on GdtFeedLoader instead of
                // being built inline like the other cases.
                GdtFeedLoader.notifyLoadFailed((GdtFeedLoader) this.target, adError);
                return;
        }
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onADClick() {
        AdUtils.logDebug("");
        GdtRewardVideoAd rewardAd = ((GdtRewardVideoLoader) this.target).info;
        if (rewardAd == null || rewardAd.callback == null) {
            return;
        }
        rewardAd.callback.call(60004, null, Void.class);
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onADClose() {
        AdUtils.logDebug("");
        GdtRewardVideoAd rewardAd = ((GdtRewardVideoLoader) this.target).info;
        if (rewardAd == null || rewardAd.callback == null) {
            return;
        }
        rewardAd.callback.call(60006, null, Void.class);
    }

    @Override
    public void reportVideoStart() {
        // target is a KsNativeAdapter here; start and end reports are forwarded only once its ad
        // is set.
        KsNativeAd ksNativeAd = ((KsNativeAdapter) this.target).ad;
        if (ksNativeAd != null) {
            ksNativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoFinish() {
        KsNativeAd ksNativeAd = ((KsNativeAdapter) this.target).ad;
        if (ksNativeAd != null) {
            ksNativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void onADDismissed() {
        AdUtils.logDebug("onADDismissed");
        GdtSplashAd splashAd = ((GdtSplashLoader) this.target).info;
        if (splashAd == null || splashAd.callback == null) {
            return;
        }
        splashAd.callback.call(60013, null, Void.class);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void reportVideoContinue(long j) {
    }

    @Override
    public void onADLoad() {
        AdUtils.logDebug("");
        GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
        if (rewardLoader.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            // prepareInfo runs before info is read, so the payload carries whatever prepareInfo
            // leaves in that field, and the later reward callbacks read the same field.
            rewardLoader.prepareInfo();
            create.add(50005, rewardLoader.info);
            rewardLoader.callback.call(60000, create.build(), null);
        }
    }

    @Override
    public BaseActivity getActivity() {
        // Reaches the activity through the listener's fragment. This throws if target is not a
        // MapStatusListener or the fragment is null.
        return ((MapStatusListener) this.target).fragment.activity;
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoCached() {
        // Kind 21 reports caching for a full-screen video and kind 22 ignores it. Every other kind
        // is taken to be a reward video loader, and both reporting branches use event 60003 after
        // prepareInfo.
        switch (this.kind) {
            case 21:
                AdUtils.logDebug("adn onVideoCached");
                GdtFullVideoLoader fullVideoLoader = (GdtFullVideoLoader) this.target;
                if (fullVideoLoader.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    fullVideoLoader.prepareInfo();
                    create.add(50005, fullVideoLoader.info);
                    fullVideoLoader.callback.call(60003, create.build(), null);
                    return;
                }
                return;
            case 22:
                return;
            default:
                AdUtils.logDebug("adn onVideoCached");
                GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
                if (rewardLoader.callback != null) {
                    MediationValueSetBuilder create2 = MediationValueSetBuilder.create();
                    rewardLoader.prepareInfo();
                    create2.add(50005, rewardLoader.info);
                    rewardLoader.callback.call(60003, create2.build(), null);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void reportVideoAutoStart() {
    }

    @Override
    public void reportVideoError(long j, int i, int i2) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public void onVideoComplete() {
        AdUtils.logDebug("adn onVideoComplete");
        GdtRewardVideoAd rewardAd = ((GdtRewardVideoLoader) this.target).info;
        if (rewardAd == null || rewardAd.callback == null) {
            return;
        }
        rewardAd.callback.call(60005, null, Void.class);
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADTick(long j) {
    }

    @Override
    public void onZoomOutPlayFinish() {
        AdUtils.logDebug("onZoomOutPlayFinish");
        // Unlike the other splash callbacks, this checks info and its callback in nested ifs, but
        // has the same effect: nothing is sent until both exist.
        GdtSplashAd splashAd = ((GdtSplashLoader) this.target).info;
        if (splashAd != null) {
            Caller caller = splashAd.callback;
            if (caller != null) {
                caller.call(60014, null, Void.class);
            }
        }
    }

    @Override
    public void reportVideoBreak(long j) {
    }

    @Override
    public String getIdFromBinder(IBinder iBinder) throws RemoteException {
        // Kind 14 reads through PrimaryIdReader and every other kind through SecondaryIdReader.
        // OAIDException and RemoteException are caught first and rethrown unchanged, so only other
        // exceptions are wrapped in a new OAIDException.
        switch (this.kind) {
            case 14:
                try {
                    return ((PrimaryIdReader) this.target).readId(iBinder);
                } catch (OAIDException e) {
                    throw e;
                } catch (RemoteException e2) {
                    throw e2;
                } catch (Exception e3) {
                    throw new OAIDException(e3);
                }
            default:
                try {
                    return ((SecondaryIdReader) this.target).readId(iBinder);
                } catch (OAIDException e4) {
                    throw e4;
                } catch (RemoteException e5) {
                    throw e5;
                } catch (Exception e6) {
                    throw new OAIDException(e6);
                }
        }
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    public PageRecord currentRecord() {
        LinkedList linkedList = (LinkedList) this.target;
        // An empty list gives a new blank PageRecord that is not added to the list, so an object
        // changed through it is not kept.
        return linkedList.size() > 0 ? (PageRecord) linkedList.getLast() : new PageRecord();
    }

    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        // Built once on first call and stored in target, so later calls return the same object.
        // Both the activity and the preview transitions use the same enter and exit animations. An
        // instance made with the (int, boolean) constructor starts with target null and so gets
        // the style here.
        if (this.target == null) {
            int enterAnim = R.anim.ps_anim_enter;
            int exitAnim = R.anim.ps_anim_exit;
            PictureWindowAnimationStyle style = new PictureWindowAnimationStyle();
            style.activityEnterAnimation = enterAnim;
            style.activityExitAnimation = exitAnim;
            style.activityPreviewEnterAnimation = enterAnim;
            style.activityPreviewExitAnimation = exitAnim;
            this.target = style;
        }
        return (PictureWindowAnimationStyle) this.target;
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public JsonElement serialize(Object obj) {
        // These serialization-context methods hand the work to the Gson held in target, so custom
        // adapters get that Gson's full configuration.
        return ((Gson) this.target).toJsonTree(obj);
    }

    @Override
    public void onADReceive() {
        // Kind 21 prepares the full-screen video info. Every other kind lazily wraps the
        // interstitial SDK object once and keeps the wrapper on the loader. Both send event 60008
        // with the info under 50005.
        switch (this.kind) {
            case 21:
                AdUtils.logDebug("");
                GdtFullVideoLoader fullVideoLoader = (GdtFullVideoLoader) this.target;
                if (fullVideoLoader.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    fullVideoLoader.prepareInfo();
                    create.add(50005, fullVideoLoader.info);
                    fullVideoLoader.callback.call(60008, create.build(), null);
                    return;
                }
                return;
            default:
                AdUtils.logDebug("");
                GdtInterstitialLoader interstitialLoader = (GdtInterstitialLoader) this.target;
                if (interstitialLoader.callback != null) {
                    MediationValueSetBuilder create2 = MediationValueSetBuilder.create();
                    if (interstitialLoader.info == null) {
                        UnifiedInterstitialAD ad = interstitialLoader.ad;
                        GdtInterstitialAd interstitialAd = new GdtInterstitialAd();
                        interstitialAd.ad = ad;
                        interstitialLoader.info = interstitialAd;
                    }
                    create2.add(50005, interstitialLoader.info);
                    interstitialLoader.callback.call(60008, create2.build(), null);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADOpened() {
        // Full-screen video instances ignore opened and left-application events, and every other
        // kind forwards them as interstitial events 60011 and 60012.
        switch (this.kind) {
            case 21:
                return;
            default:
                AdUtils.logDebug("onADOpened");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).info;
                if (interstitialAd == null || interstitialAd.callback == null) {
                    return;
                }
                interstitialAd.callback.call(60011, null, Void.class);
                return;
        }
    }

    @Override
    public boolean isSupportZoomOut() {
        // Always reports zoom-out support, so the splash SDK may call onZoomOut and
        // onZoomOutPlayFinish.
        return true;
    }

    @Override
    public void onADLeftApplication() {
        switch (this.kind) {
            case 21:
                return;
            default:
                AdUtils.logDebug("onADLeftApplication");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).info;
                if (interstitialAd == null || interstitialAd.callback == null) {
                    return;
                }
                interstitialAd.callback.call(60012, null, Void.class);
                return;
        }
    }

    @Override
    public JsonElement serialize(Object obj, Type type) {
        return ((Gson) this.target).toJsonTree(obj, type);
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type) {
        return ((Gson) this.target).fromJson(jsonElement, type);
    }

    @Override
    public void onADClosed() {
        // Close events go to the full-screen video ad for kind 21 and to the interstitial ad for
        // every other kind, both as event 60006.
        switch (this.kind) {
            case 21:
                AdUtils.logDebug("");
                GdtFullVideoAd fullVideoAd = ((GdtFullVideoLoader) this.target).info;
                if (fullVideoAd == null || fullVideoAd.callback == null) {
                    return;
                }
                fullVideoAd.callback.call(60006, null, Void.class);
                return;
            default:
                AdUtils.logDebug("");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).info;
                if (interstitialAd == null || interstitialAd.callback == null) {
                    return;
                }
                interstitialAd.callback.call(60006, null, Void.class);
                return;
        }
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void onADExposure() {
        // Kind 21 is a full-screen video, 22 an interstitial and every other kind a splash loader;
        // all three send exposure as event 60009 once their info and callback exist.
        switch (this.kind) {
            case 21:
                AdUtils.logDebug("onADExposure");
                GdtFullVideoAd fullVideoAd = ((GdtFullVideoLoader) this.target).info;
                if (fullVideoAd == null || fullVideoAd.callback == null) {
                    return;
                }
                fullVideoAd.callback.call(60009, null, Void.class);
                return;
            case 22:
                AdUtils.logDebug("onADExposure");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).info;
                if (interstitialAd == null || interstitialAd.callback == null) {
                    return;
                }
                interstitialAd.callback.call(60009, null, Void.class);
                return;
            default:
                AdUtils.logDebug("onADExposure");
                GdtSplashAd splashAd = ((GdtSplashLoader) this.target).info;
                if (splashAd == null || splashAd.callback == null) {
                    return;
                }
                splashAd.callback.call(60009, null, Void.class);
                return;
        }
    }

    @Override
    public void onADClicked() {
        // Clicks follow the same kind split as exposure and are sent as event 60004, the same code
        // the reward ad uses in onADClick.
        switch (this.kind) {
            case 21:
                AdUtils.logDebug("onADClicked");
                GdtFullVideoAd fullVideoAd = ((GdtFullVideoLoader) this.target).info;
                if (fullVideoAd == null || fullVideoAd.callback == null) {
                    return;
                }
                fullVideoAd.callback.call(60004, null, Void.class);
                return;
            case 22:
                AdUtils.logDebug("onADClicked");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).info;
                if (interstitialAd == null || interstitialAd.callback == null) {
                    return;
                }
                interstitialAd.callback.call(60004, null, Void.class);
                return;
            default:
                AdUtils.logDebug("onADClicked");
                GdtSplashAd splashAd = ((GdtSplashLoader) this.target).info;
                if (splashAd == null || splashAd.callback == null) {
                    return;
                }
                splashAd.callback.call(60004, null, Void.class);
                return;
        }
    }
}
