/*
 * Describes the parameterless request for the app configuration endpoint and the Gson-mapped
 * reply, whose data is one record of numeric ids and string app ids and keys. Every field of the
 * record is an Integer or a String, so absent keys stay null, and no getter supplies a default.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * Has no fields, so only the relative path identifies the request.
 */
public class GetAppVestConfigApi implements IRequestApi {
    @Override
    public @NonNull String getApi() {
        return "/app/open/app-vest/config";
    }

    public static class GetAppVestConfigBean {

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * A single record, null when the key is missing or the server sends JSON null.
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

        /**
         * Gson matches these fields by their SerializedName keys, so the Java names can change
         * without affecting parsing as long as the annotations stay.
         */
        public static class DataDTO {

            /**
             * id and productId are Integer; unboxing either when its key is missing throws
             * NullPointerException.
             */
            @SerializedName("id")
            private Integer id;
            @SerializedName("productId")
            private Integer productId;
            /**
             * The id and key values are kept as the strings sent, without trimming or validation;
             * each is null when its key is absent.
             */
            @SerializedName("adSparkAppid")
            private String adSparkAppid;
            @SerializedName("ttAdAppid")
            private String ttAdAppid;
            @SerializedName("buglyId")
            private  String buglyId;

            @SerializedName("umengAppKey")
            private String umengAppKey;
            @SerializedName("umengAppSecret")
            private String umengAppSecret;


            public String getBuglyId() {
                return buglyId;
            }

            public void setBuglyId(String buglyId) {
                this.buglyId = buglyId;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getProductId() {
                return productId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public String getAdSparkAppid() {
                return adSparkAppid;
            }

            public void setAdSparkAppid(String adSparkAppid) {
                this.adSparkAppid = adSparkAppid;
            }

            public String getTtAdAppid() {
                return ttAdAppid;
            }

            public void setTtAdAppid(String ttAdAppid) {
                this.ttAdAppid = ttAdAppid;
            }

            public String getUmengAppKey() {
                return umengAppKey;
            }

            public void setUmengAppKey(String umengAppKey) {
                this.umengAppKey = umengAppKey;
            }

            public String getUmengAppSecret() {
                return umengAppSecret;
            }

            public void setUmengAppSecret(String umengAppSecret) {
                this.umengAppSecret = umengAppSecret;
            }
        }
    }
}
