/*
 * Describes the request that checks whether an order is paid, carrying a trade number and a sign
 * flag, and the reply whose Boolean data getData turns into false when missing.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * 查询订单支付状态
 */
public class GetCheckPayStatusApi implements IRequestApi {

    private final String tradeNo;
    /**
     * Boxed from the primitive constructor argument, so it is never null.
     */
    private final Boolean isSign;
    public GetCheckPayStatusApi(String tradeNo, boolean isSign) {
        this.tradeNo = tradeNo;
        this.isSign = isSign;
    }

    @Override
    public @NonNull
    String getApi() {
        return "/app/order/check-pay-status";
    }

    public static class GetCheckPayStatusBean  {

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
         * Example: a reply of {"code":0} leaves data null and this returns false, the same as an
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
