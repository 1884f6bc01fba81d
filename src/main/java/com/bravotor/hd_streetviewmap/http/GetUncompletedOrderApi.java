/*
 * Defines the request for the uncompleted order, which carries no parameters and only names its
 * endpoint. It also gives Gson the reply's shape: msg and code around a data object holding type,
 * goodsId, payType and createTime.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class GetUncompletedOrderApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/order/uncompleted-order";
    }
    /**
     * {
     * 	"msg": "",
     * 	"code": 0,
     * 	"data": {
     * 		"type": 0,
     * 		"goodsId": 0,
     * 		"payType": 0,
     * 		"createTime": ""
     *    }
     * }
     */
    @Data
    public static class GetUncompletedOrderDTO {

        @SerializedName("msg")
        private String msg;
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @SerializedName("type")
            private Integer type;
            /**
             * This is a Long, unlike the Integer fields beside it, so goodsId can exceed the int
             * range; like them, it stays null when the key is missing.
             */
            @SerializedName("goodsId")
            private Long goodsId;
            @SerializedName("payType")
            private Integer payType;
            @SerializedName("createTime")
            private String createTime;
        }
    }
}
