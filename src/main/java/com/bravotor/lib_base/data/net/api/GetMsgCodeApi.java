/*
 * Asks the server to text a verification code to phone; the reply has only code and msg, with no
 * data.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 获取短信验证码
 */
public class GetMsgCodeApi implements IRequestApi {

    /**
     * The target number, sent as a request parameter through EasyHttp's field reflection.
     */
    private final String phone;

    public GetMsgCodeApi(String phone) {
        this.phone = phone;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/msg-code";
    }

    public static class GetMsgCodeBean {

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
    }
}
