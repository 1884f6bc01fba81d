/*
 * Places an Alipay order for one VIP item. The goods id goes up, and PostPayVipBean comes back
 * with the order number and the order string. PostPayAliV2Api reuses the constructor, the field
 * and the bean, and changes only the path.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 支付宝支付下单
 */
public class PostPayAliApi implements IRequestApi {

    /**
     * The id of the VIP item (GetVipItemsV2Api) bought.
     */
    private final Long goodsId;

    /**
     * The id is stored as given, boxed and not checked.
     */
    public PostPayAliApi(Long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/order/pay/ali";
    }

    /**
     * Shares its name with PostPayWeChatApi.PostPayVipBean but is a different type, so import the
     * one that matches the request.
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
         * The order number and the signed order string for PayTask.payV2.
         */
        public static class DataDTO {

            private String tradeNo;
            /**
             * Pass it on exactly as received, since any change to a signed string breaks its
             * signature.
             */
            private String body;

            public String getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }
        }
    }
}
