/*
 * Carries no parameters, because the account is named by the token sent with the request. The
 * answer holds only code and msg.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 注销账号: the account of the token in the authorization header.
 */
public class PostDestroyAccountApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/app/user/destroy-account";
    }

    /**
     * Has no data, so success is judged from code alone.
     */
    public static class PostDestroyAccountBean {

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
