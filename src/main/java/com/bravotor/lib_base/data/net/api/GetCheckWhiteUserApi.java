/*
 * Describes the request that sends a device id to the security check endpoint and the reply whose
 * Boolean data getData reads, mapping a missing value to false.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

public class GetCheckWhiteUserApi implements IRequestApi {
    /**
     * Stored once from the constructor with no null check; it is the request's only state beyond
     * the path.
     */
    private final String deviceId;

    public GetCheckWhiteUserApi(String deviceId){

        this.deviceId = deviceId;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/security/is-black";
    }

    public static class GetCheckWhiteUserBean {

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("data")
        private Boolean data;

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
         * Missing or JSON null data reads as false, so callers cannot tell it apart from an
         * explicit false.
         */
        public Boolean getData() {
            if (data == null){
                return false;
            }
            return data;
        }

        public void setData(Boolean data) {
            this.data = data;
        }
    }
}
