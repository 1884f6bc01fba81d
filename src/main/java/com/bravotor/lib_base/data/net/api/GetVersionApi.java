/*
 * Describes the version-info request sent with the channel and version; VersionListener reads only
 * data.reviewStatus from the reply.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 获取版本信息: the review status of this version on this channel.
 */
public class GetVersionApi implements IRequestApi {

    /**
     * Both fields are sent as request parameters, since EasyHttp builds them from the API object's
     * fields.
     */
    private final String channelId;
    private final String versionName;

    public GetVersionApi(String channelId, String versionName) {
        this.channelId = channelId;
        this.versionName = versionName;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/version";
    }

    public static class GetVersionBean {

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
             * 1 while this version is under review.
             */
            private Integer reviewStatus;

            /**
             * Boxed, so a missing status reads as null; VersionListener compares it with
             * Objects.equals, which treats null as not 1.
             */
            public Integer getReviewStatus() {
                return reviewStatus;
            }

            public void setReviewStatus(Integer reviewStatus) {
                this.reviewStatus = reviewStatus;
            }
        }
    }
}
