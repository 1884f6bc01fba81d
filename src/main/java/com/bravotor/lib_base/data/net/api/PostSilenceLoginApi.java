/*
 * Asks for a guest token without user input. It sends the device id, the app version and several
 * device identifiers. All seven constructor arguments are stored unchanged as final fields, and
 * PostSilenceLoginBean carries the token back.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 游客静默登录: the same device id gets the same guest token.
 */
public class PostSilenceLoginApi implements IRequestApi {

    private final String deviceId;
    private final String versionName;
    /**
     * Any of these identifiers can be unavailable on a device. The constructor stores whatever it
     * is given, null included.
     */
    private final String openAndroidId;
    private final String androidId;
    private final String imei;
    private final String oaid;
    private final String mac;

    /**
     * Seven Strings in a row: swapping two arguments compiles but sends each value under the wrong
     * name.
     */
    public PostSilenceLoginApi(String deviceId, String versionName, String openAndroidId, String androidId,
                               String imei, String oaid, String mac) {
        this.deviceId = deviceId;
        this.versionName = versionName;
        this.openAndroidId = openAndroidId;
        this.androidId = androidId;
        this.imei = imei;
        this.oaid = oaid;
        this.mac = mac;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/silence-login";
    }

    /**
     * Read token only after checking code, as with the other login answers.
     */
    public static class PostSilenceLoginBean {

        private Integer code;
        private String msg;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * The guest token; empty unless code is 200.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
