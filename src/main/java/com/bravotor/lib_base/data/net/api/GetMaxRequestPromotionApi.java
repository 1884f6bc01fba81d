/*
 * Describes the request for the promotion lookup limit and its reply envelope; the limit comes
 * back in data.value.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 获取归因用户信息的最大请求次数: value is a number.
 */
public class GetMaxRequestPromotionApi implements IRequestApi {

    /**
     * Sent as a request parameter, because EasyHttp reads the API object's fields; nothing else
     * reads it.
     */
    private final String versionName;

    public GetMaxRequestPromotionApi(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/max-request-promotion";
    }

    public static class GetMaxRequestPromotionBean {

        private Integer code;
        private String msg;
        private DataDTO data;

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

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public static class DataDTO {

            /**
             * The count arrives as a String, so a caller has to parse it and decide what a null or
             * non-numeric value means.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
