/*
 * Signs in with a phone number and an SMS code. The four constructor arguments are the request's
 * parameters, and PostPhoneLoginBean holds the answer with the user token.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 手机号验证码登录
 */
public class PostPhoneLoginApi implements IRequestApi {

    /**
     * The same device id field that the fast and silence logins send.
     */
    private final String deviceId;
    private final String versionName;
    private final String phone;
    /**
     * The SMS code sent by GetMsgCodeApi.
     */
    private final String code;

    /**
     * Four Strings in a row: swapping phone and code still compiles but sends the wrong values.
     */
    public PostPhoneLoginApi(String deviceId, String versionName, String phone, String code) {
        this.deviceId = deviceId;
        this.versionName = versionName;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/phone-login";
    }

    /**
     * Gson matches fields by name, so token being declared after the accessors does not change the
     * parse.
     */
    public static class PostPhoneLoginBean {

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
         * The user token; empty unless code is 200.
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
