/*
 * Exchanges the device id and a one-tap sign-in token for a user token. The two constructor fields
 * are the request's parameters, and PostFastLoginBean is the parsed answer.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 本机号码一键登录: token is the one-tap sign-in SDK's token.
 */
public class PostFastLoginApi implements IRequestApi {

    /**
     * Both fields are final and set once, so each attempt builds a new request object.
     */
    private final String deviceId;
    private final String token;

    public PostFastLoginApi(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/fast-login";
    }

    /**
     * Has the same code, msg and token shape as the other login answers. Read token only after
     * checking code.
     */
    public static class PostFastLoginBean {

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
