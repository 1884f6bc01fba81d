/*
 * Describes the request for one agreement, selected by a type string given to the constructor, and
 * the Gson-mapped reply whose data is a single record rather than a list. The record holds text
 * content, a link, ids and audit fields. Several fields are typed Object, so Gson fills them with
 * whatever JSON shape arrives, and no getter here replaces null with a default.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

public class GetAgreementApi implements IRequestApi {

    /**
     * Set once in the constructor and never exposed by a getter; it is the only state the request
     * carries beyond the path.
     */
    final private String type;

    /**
     * The type is stored as passed, with no check for null.
     */
    public GetAgreementApi(String type){
        this.type = type;
    }
    @Override
    public @NonNull String getApi() {
        return "/app/open/agreement/getAgreement";
    }

    /**
     * Envelope of code, msg and data; code is a boxed Integer, so compare it with equals or
     * null-check it before unboxing.
     */
    public static class GetAgreementBean {

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * A single record; null when the key is absent or the server sends JSON null.
         */
        @SerializedName("data")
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

            @SerializedName("id")
            private Integer id;
            /**
             * Fields typed Object receive a String, a Double for any JSON number, a map for an
             * object, a list for an array, or null, so callers must check the runtime type before
             * casting.
             */
            @SerializedName("createBy")
            private Object createBy;
            /**
             * Kept as the raw string from the reply; nothing here parses it into a time value.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateTime")
            private Object updateTime;
            @SerializedName("remark")
            private Object remark;
            @SerializedName("agreementType")
            private String agreementType;
            /**
             * content and agreementLink are separate keys; either may be null, and neither getter
             * falls back to the other.
             */
            @SerializedName("content")
            private String content;
            /**
             * productId and vestId are Integer, so a missing key gives null and unboxing it throws
             * NullPointerException.
             */
            @SerializedName("productId")
            private Integer productId;
            @SerializedName("productName")
            private Object productName;
            @SerializedName("vestId")
            private Integer vestId;

            @SerializedName("vestName")
            private Object vestName;
            @SerializedName("agreementLink")
            private String agreementLink;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getAgreementType() {
                return agreementType;
            }

            public void setAgreementType(String agreementType) {
                this.agreementType = agreementType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Integer getProductId() {
                return productId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public Object getProductName() {
                return productName;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public Integer getVestId() {
                return vestId;
            }

            public void setVestId(Integer vestId) {
                this.vestId = vestId;
            }

            public Object getVestName() {
                return vestName;
            }

            public void setVestName(Object vestName) {
                this.vestName = vestName;
            }

            public String getAgreementLink() {
                return agreementLink;
            }

            public void setAgreementLink(String agreementLink) {
                this.agreementLink = agreementLink;
            }
        }
    }
}
