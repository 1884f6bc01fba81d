/*
 * Holds the mobile number as the only request data for the endpoint below, and parses a reply
 * whose data field is a bare string rather than a nested object.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

/**
 * 获取联通云手机
 */
public class GetUnicomCloudPhoneApi implements IRequestApi {

    private String mobile;

    public GetUnicomCloudPhoneApi(String mobile) {
        this.mobile = mobile;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/unicom/url";
    }

    @Data
    public static class GetUnicomCloudPhoneBean {

        @SerializedName("msg")
        private String msg;
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private String data;
    }
}
