/*
 * Describes the request for the ad dictionary list endpoint and the Gson-mapped shape of its
 * reply: an envelope of code, msg and a list of entries. Each entry carries slot ids, counts, an
 * interval and enable flags as String, Integer or Boolean objects, so a missing JSON key stays
 * null. Only getEnabled, getNonPromotionEnabled and getQuickStart turn null into false; every
 * other getter returns the raw field.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Has no fields, so the returned relative path is all that identifies the request.
 */
public class GetAdConfigApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/app/open/adDict/list";
    }


    public static class GetAdConfigBean {

        /**
         * A boxed Integer so an absent code reads as null rather than 0; null-check it before
         * unboxing or comparing with ==.
         */
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * Null when the key is absent or JSON null, empty for an empty JSON array; callers must
         * tell these apart before iterating.
         */
        @SerializedName("data")
        private List<DataDTO> data;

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

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * One entry of the reply list; Gson fills it through the SerializedName keys, so renaming
         * a Java field does not change the JSON it reads.
         */
        public static class DataDTO {

            @SerializedName("eventId")
            private String eventId;
            @SerializedName("type")
            private String type;
            @SerializedName("adSlotId")
            private String adSlotId;
            /**
             * maxShowNum, intervalTime and num are Integer, so each is null when its key is
             * missing and unboxing it then throws NullPointerException.
             */
            @SerializedName("maxShowNum")
            private Integer maxShowNum;
            @SerializedName("intervalTime")
            private Integer intervalTime;
            @SerializedName("num")
            private Integer num;
            @SerializedName("enabled")
            private Boolean enabled;
            @SerializedName("nonPromotionEnabled")
            private Boolean nonPromotionEnabled;

            /**
             * The first and second flags below have no null default in their getters, so a missing
             * key reaches callers as null and must be checked before use in a condition.
             */
            @SerializedName("firstEnabled")
            private Boolean firstEnabled;
            @SerializedName("firstNonPromotionEnabled")
            private Boolean firstNonPromotionEnabled;

            @SerializedName("secondEnabled")
            private Boolean secondEnabled;
            @SerializedName("secondNonPromotionEnabled")
            private Boolean secondNonPromotionEnabled;
            /**
             * Read from its own JSON key, separate from adSlotId; neither is derived from the
             * other here.
             */
            @SerializedName("adSlotIdAtt")
            private String adSlotIdAtt;

            @SerializedName("quickStart")
            private Boolean quickStart;

            public String getEventId() {
                return eventId;
            }

            public void setEventId(String eventId) {
                this.eventId = eventId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAdSlotId() {
                return adSlotId;
            }

            public void setAdSlotId(String adSlotId) {
                this.adSlotId = adSlotId;
            }

            public String getAdSlotIdAtt() {
                return adSlotIdAtt;
            }

            public void setAdSlotIdAtt(String adSlotIdAtt) {
                this.adSlotIdAtt = adSlotIdAtt;
            }

            public Integer getMaxShowNum() {
                return maxShowNum;
            }

            public void setMaxShowNum(Integer maxShowNum) {
                this.maxShowNum = maxShowNum;
            }

            public Integer getIntervalTime() {
                return intervalTime;
            }

            public void setIntervalTime(Integer intervalTime) {
                this.intervalTime = intervalTime;
            }

            public Integer getNum() {
                return num;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            /**
             * Example: an entry without an enabled key leaves the field null and this returns
             * false; {"enabled":true} returns true.
             */
            public Boolean getEnabled() {
                if (enabled == null){
                    return false;
                }
                return enabled;
            }

            public void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

            public Boolean getNonPromotionEnabled() {
                if (nonPromotionEnabled == null){
                    return false;
                }
                return nonPromotionEnabled;
            }

            public void setNonPromotionEnabled(Boolean nonPromotionEnabled) {
                this.nonPromotionEnabled = nonPromotionEnabled;
            }

            public Boolean getFirstEnabled() {
                return firstEnabled;
            }

            public void setFirstEnabled(Boolean firstEnabled) {
                this.firstEnabled = firstEnabled;
            }

            public Boolean getFirstNonPromotionEnabled() {
                return firstNonPromotionEnabled;
            }

            public void setFirstNonPromotionEnabled(Boolean firstNonPromotionEnabled) {
                this.firstNonPromotionEnabled = firstNonPromotionEnabled;
            }

            public Boolean getSecondEnabled() {
                return secondEnabled;
            }

            public void setSecondEnabled(Boolean secondEnabled) {
                this.secondEnabled = secondEnabled;
            }

            public Boolean getSecondNonPromotionEnabled() {
                return secondNonPromotionEnabled;
            }

            public void setSecondNonPromotionEnabled(Boolean secondNonPromotionEnabled) {
                this.secondNonPromotionEnabled = secondNonPromotionEnabled;
            }

            /**
             * Same null-to-false rule as getEnabled, so callers can branch on it without a null
             * check.
             */
            public Boolean getQuickStart() {
                if (quickStart==null){
                    return false;
                }
                return quickStart;
            }

            public void setQuickStart(Boolean quickStart) {
                this.quickStart = quickStart;
            }
        }
    }
}
