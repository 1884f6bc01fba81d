/*
 * Static helpers around crash reporting and device identification. detectRom maps Build.BRAND to
 * an IdProvider, reading system properties through getSystemProperty only when no brand group
 * matches. buildSeqReport assembles a report from the app id and a stored sequence number, falling
 * back to an error report. The other methods wrap Bugly CrashReport calls, with appContext
 * supplying the context for user and device ids. They also provide SHA-1 hex hashing, cubic easing
 * and integer ranges with an exclusive end.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.util2.SeqLock;
import app.util2.SeqStore;

import com.tencent.bugly.crashreport.CrashReport;
import misc.MultiHelper;

import core.AppInfoHolder;
import core.GenericIdProvider;

import app.device.DeviceHelper;

import id.IdProvider;

import java.security.MessageDigest;

import kotlin.text.StringsKt;

import misc.MultiProvider;

import ranges.IntRange;

import report.SeqReport;
import report.SeqKey;

import vendor.LenovoIdProvider;
import vendor.OppoIdProvider;

public abstract class CrashReportUtils {
	/**
	 * Passed to CrashReport by setUserId and setDeviceId.
	 */
	public static Context appContext;

	// Picks an id provider by the device brand, falling back to EMUI / HarmonyOS system properties
	public static IdProvider detectRom() {
		String brand = Build.BRAND;
		// A null or empty brand returns null before any comparison.
		if (TextUtils.isEmpty(brand)) {
			return null;
		}

		// Brand groups are tested in this order with case-insensitive matches, and the first match
		// decides the provider; this first group gets GenericIdProvider(5).
		if (!brand.equalsIgnoreCase("huawei") && !brand.equalsIgnoreCase("honor") && !brand.equalsIgnoreCase("华为")) {
			if (!brand.equalsIgnoreCase("xiaomi") && !brand.equalsIgnoreCase("redmi") && !brand.equalsIgnoreCase("meitu") && !brand.equalsIgnoreCase("小米") && !brand.equalsIgnoreCase("blackshark")) {
				if (brand.equalsIgnoreCase("vivo")) {
					return new GenericIdProvider(6);
				} else if (!brand.equalsIgnoreCase("oppo") && !brand.equalsIgnoreCase("oneplus") && !brand.equalsIgnoreCase("realme")) {
					if (!brand.equalsIgnoreCase("lenovo") && !brand.equalsIgnoreCase("zuk")) {
						if (brand.equalsIgnoreCase("nubia")) {
							return new MultiProvider(6);
						} else if (brand.equalsIgnoreCase("samsung")) {
							return new MultiHelper(6);
						} else {
							// Only brands matching no group reach here. A non-empty value for
							// either property selects GenericIdProvider(5); otherwise two
							// remaining brand names get DeviceHelper(5) and every other brand gets
							// null.
							String emuiVersion = getSystemProperty("ro.build.version.emui");
							String platformVersion = getSystemProperty("hw_sc.build.platform.version");
							if (TextUtils.isEmpty(emuiVersion) && TextUtils.isEmpty(platformVersion)) {
								return !brand.equalsIgnoreCase("meizu") && !brand.equalsIgnoreCase("mblu") ? null : new DeviceHelper(5);
							} else {
								return new GenericIdProvider(5);
							}
						}
					} else {
						LenovoIdProvider lenovoProvider = new LenovoIdProvider();
						lenovoProvider.initialized = false;
						lenovoProvider.connected = false;
						return lenovoProvider;
					}
				} else {
					OppoIdProvider oppoProvider = new OppoIdProvider();
					oppoProvider.initialized = false;
					return oppoProvider;
				}
			} else {
				return new DeviceHelper(6);
			}
		} else {
			return new GenericIdProvider(5);
		}
	}

	public static String getSystemProperty(String key) {
		String value = "";
		try {
			// Calls SystemProperties.get(String) by reflection; any Throwable, such as a missing
			// class or method, leaves the result as the empty string.
			value = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, key);
		} catch (Throwable ignored) {
		}

		return value;
	}

	public static SeqReport buildSeqReport() {
		try {
			long now = System.currentTimeMillis();
			SeqKey key = new SeqKey(AppInfoHolder.getInstance().getAppId());
			Context context = AppInfoHolder.getInstance().context;
			long seq;
			// The read is serialized with any other code synchronizing on SeqLock.class.
			synchronized (SeqLock.class) {
				seq = SeqStore.readSeq(context, "alipay_cashier_ap_seq_v");
			}

			// The long sequence is narrowed to short, keeping its low 16 bits: 70000 becomes 4464.
			return SeqReport.create("NP", now, key, (short) ((int) seq), new MultiProvider(9));
		} catch (Exception e) {
			try {
				// Fallback report with code EX, zero time, empty app id and sequence 0; if even
				// this throws, null is returned.
				return SeqReport.create("EX", 0L, new SeqKey(""), (short) 0, new MultiProvider(9));
			} catch (Exception ignored) {
				return null;
			}
		}
	}

	/**
	 * Returns null when the text is blank or when hashing throws. Otherwise returns 40 lowercase hex
	 * digits.
	 */
	public static String sha1Hex(String text) {
		try {
			if (StringsKt.isBlank(text)) {
				return null;
			} else {
				MessageDigest digest = MessageDigest.getInstance("SHA-1");
				digest.update(text.getBytes("UTF-8"));
				byte[] hash = digest.digest();
				StringBuilder builder = new StringBuilder();

				for (int i = 0; i < hash.length; ++i) {
					// %02x on a Byte prints it unsigned in two digits: -1 gives ff and 10 gives
					// 0a.
					builder.append(String.format("%02x", new Object[]{hash[i]}));
				}

				return builder.toString();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static float easeInOutCubic(float time, float change, float duration) {
		// Time is rescaled to half-durations, so the first branch covers the first half and the
		// second branch the rest; output runs from 0 to change. With change 10 and duration 2,
		// time 0.5 gives 0.625, time 1 gives 5 and time 2 gives 10.
		time /= duration / 2.0F;
		float half = change / 2.0F;
		if (time < 1.0F) {
			time = half * time * time * time + 0.0F;
		} else {
			time -= 2.0F;
			time = half * (time * time * time + 2.0F) + 0.0F;
		}

		return time;
	}

	public static void postCaughtException(Exception exception) {
		CrashReport.postCatchedException(exception);
	}

	/**
	 * Stored under the key "SilenceLogin"; an existing value is replaced.
	 */
	public static void putUserData(Context context, String value) {
		CrashReport.putUserData(context, "SilenceLogin", value);
	}

	public static void setUserId(String userId) {
		CrashReport.setUserId(appContext, userId);
	}

	public static void setDeviceId(String deviceId) {
		CrashReport.setDeviceId(appContext, deviceId);
	}

	public static IntRange createIntRange(int start, int endExclusive) {
		IntRange range;
		// Subtracting 1 from Integer.MIN_VALUE would wrap to Integer.MAX_VALUE, so that end yields
		// the empty range.
		if (endExclusive <= Integer.MIN_VALUE) {
			range = IntRange.EMPTY;
		} else {
			// Converts the exclusive end to an inclusive last value with step 1: (2, 5) gives
			// IntRange(2, 4, 1).
			range = new IntRange(start, endExclusive - 1, 1);
		}

		return range;
	}
}
