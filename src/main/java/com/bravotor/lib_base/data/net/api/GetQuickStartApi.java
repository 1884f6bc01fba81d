/*
 * Describes the quick-start switch request; the reply is parsed into GetQuickStartBean, whose
 * data.value carries the switch as a string.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 获取快速启动开关: value "1" turns fast start on.
 */
public class GetQuickStartApi implements IRequestApi {

    /**
     * Sent as a request parameter, since EasyHttp takes request parameters from the API object's
     * fields.
     */
    private final String versionName;

    public GetQuickStartApi(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/quick-start";
    }

    public static class GetQuickStartBean {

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
             * A String, so "1" must be compared as text; a null data or value means the reply gave
             * no switch.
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
