/*
 * One Handler class serves four unrelated owners. The type fixed at construction decides which
 * branch of handleMessage runs for every message, and target is cast to the matching class inside
 * that branch. A type paired with a target of a different class therefore raises
 * ClassCastException. The branches clear the ad-showing flag on AdManager, retry a map relocation,
 * refresh user info on the splash screen, and run a one-second verification-code countdown on the
 * phone login dialog. The map, splash and dialog branches act on the owner's own handler field to
 * cancel or chain messages.
 */
package app.ads;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bravotor.hd_streetviewmap.ui.fragment.MapFragment;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseSplashActivity;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;

import app.geo.GeoPointFactory;

/**
 * 按 {@code type} 区分宿主对象的 Handler：在 {@code switch(type)} 里对
 * {@code target} 执行对应的业务代码。
 */
public final class TypedMessageHandler extends Handler {

    /**
     * Type codes; 1 has no branch and falls through to default, which only calls super.
     */
    public static final int TYPE_AD_MANAGER = 0;
    public static final int TYPE_MAP_FRAGMENT = 2;
    public static final int TYPE_SPLASH_ACTIVITY = 3;
    public static final int TYPE_PHONE_CODE_DIALOG = 4;

    /**
     * Fixed per instance, so one handler never switches behaviour between messages.
     */
    public final int type;
    public final Object target;

    public TypedMessageHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (type) {
            case TYPE_AD_MANAGER:
                super.handleMessage(msg);
                AdManager manager = (AdManager) target;
                // Any message clears the flag and the event id; its fields are not read.
                manager.adShowing.set(false);
                manager.lastShowAdEventId = "";
                break;
            case TYPE_MAP_FRAGMENT:
                // 定位重试
                super.handleMessage(msg);
                // Messages other than 3001 are ignored, and arg1 carries the attempt count.
                if (msg.what == 3001) {
                    int retryCount = msg.arg1;// 消息的重试次数
                    MapFragment fragment = (MapFragment) target;
                    // The limit is checked first: arg1 of 10 still tries, while 11 gives up,
                    // clears relocatePending and removes queued 3001 messages.
                    if (retryCount > 10) {
                        Log.d("MapFragment", "重试次数大于10次");
                        // 重定位请求失败，重置重定位标志位
                        if (fragment.relocatePending) {
                            fragment.relocatePending = false;
                        }
                        if (fragment.mainHandler != null) {
                            fragment.mainHandler.removeMessages(3001);// 移除消息队列
                        }
                    } else if (fragment.myLocation != null) {
                        Log.d("MapFragment", "mineLocation不为空");
                        fragment.moveToLocation(GeoPointFactory.fromLatLng(fragment.myLocation.getLatitude(),
                                fragment.myLocation.getLongitude()));
                        fragment.relocatePending = false;
                    } else if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && fragment.locationManager != null) {
                        Location lastKnownLocation = fragment.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastKnownLocation != null) {
                            Log.d("MapFragment", "lastKnownLocation不为空");
                            fragment.moveToLocation(GeoPointFactory.fromLatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
                            fragment.relocatePending = false;
                        } else {
                            // No GPS fix yet, so the next attempt is scheduled with the count
                            // raised by one, e.g. arg1 4 becomes 5.
                            fragment.scheduleRelocate(retryCount + 1);
                        }
                    } else {
                        // Reached when permission is missing or locationManager is null; this also
                        // counts toward the limit of 10.
                        fragment.scheduleRelocate(retryCount + 1);// 重新定位请求消息
                    }
                }
                break;
            case TYPE_SPLASH_ACTIVITY:
                super.handleMessage(msg);
                // Queued 3510 messages are removed before the refresh, so a burst of them ends in
                // a single refresh using this message's arg1.
                if (msg.what == 3510) {
                    BaseSplashActivity activity = (BaseSplashActivity) target;
                    if (activity.handler != null) {
                        activity.handler.removeMessages(3510);
                    }
                    BaseSplashActivity.refreshUserInfo(activity, msg.arg1);
                }
                break;
            case TYPE_PHONE_CODE_DIALOG:
                super.handleMessage(msg);
                // In this branch what holds the seconds remaining, not a message code.
                int secondsLeft = msg.what;
                PhoneCodeLoginDialog dialog = (PhoneCodeLoginDialog) target;
                // Example: what 3 shows 倒计时3s and posts 2 one second later, then 1, then 0; 0
                // re-enables sending and restores the text and color.
                if (secondsLeft > 0) {
                    dialog.codeSendable = false;
                    dialog.binding.tvGetMsgCode.setText("倒计时" + msg.what + "s");
                    dialog.binding.tvGetMsgCode
                            .setTextColor(dialog.getContext().getColor(R.color.color_808080));
                    // The next tick goes to dialog.handler, so the countdown continues in this
                    // branch only if that field is this handler.
                    dialog.handler.sendEmptyMessageDelayed(msg.what - 1, 1000L);// 每秒执行一次
                } else {
                    dialog.codeSendable = true;
                    dialog.binding.tvGetMsgCode.setText("获取验证码");
                    dialog.binding.tvGetMsgCode
                            .setTextColor(dialog.getContext().getColor(R.color.color_FC7E97));
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
