/*
 * Places a WeChat order for one VIP item. The goods id goes up, and PostPayVipBean returns the
 * order number and the fields a WeChat pay request is filled from. It mirrors PostPayAliApi, but
 * the answer is split into separate fields instead of one order string.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 微信支付下单
 */
public class PostPayWeChatApi implements IRequestApi {

    /**
     * The id of the VIP item (GetVipItemsV2Api) bought.
     */
    private final Long goodsId;

    public PostPayWeChatApi(Long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/order/pay/wechat";
    }

    /**
     * Distinct from PostPayAliApi.PostPayVipBean despite the shared name.
     */
    public static class PostPayVipBean {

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

        /**
         * The order number and the fields of the WeChat PayReq.
         */
        public static class DataDTO {

            /**
             * Identifies the order on the server and is not one of the pay request fields.
             */
            private String tradeNo;
            /**
             * partnerId through paySign form one signed set: copy each one unchanged into the pay
             * request field of the same role.
             */
            private String partnerId;
            private String prepayId;
            /**
             * Named packageValue because package is a Java keyword. Gson matches by field name, so
             * the JSON key must also be packageValue.
             */
            private String packageValue;
            private String nonceStr;
            /**
             * Kept as a String so it reaches the pay request exactly as it was signed.
             */
            private String timeStamp;
            /**
             * Checked against the other fields, so editing any of them makes the payment fail.
             */
            private String paySign;

            public String getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public void setPackageValue(String packageValue) {
                this.packageValue = packageValue;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public String getPaySign() {
                return paySign;
            }

            public void setPaySign(String paySign) {
                this.paySign = paySign;
            }
        }
    }
}
