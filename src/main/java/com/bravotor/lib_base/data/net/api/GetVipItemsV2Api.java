/*
 * Describes a parameterless request for the VIP item list and the Gson-shaped answer it is parsed
 * into. The outer bean wraps the server's code and msg around a list of items, and each item
 * carries its prices, flags and its own list of pay channels. Every field is boxed, so a key
 * missing from the JSON leaves null, and callers must test before unboxing. Gson fills fields
 * directly, so the setters serve code that changes the objects after the parse.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 获取会员付费项, each with its pay channels.
 */
public class GetVipItemsV2Api implements IRequestApi {

    /**
     * The path is relative and is joined to the configured server host. The class has no fields,
     * so the request carries no parameters of its own.
     */
    @Override
    public @NonNull String getApi() {
        return "/app/order/vip-items/v2";
    }

    /**
     * HttpResponseHandler parses this only after a 2xx status, so code here is the server's own
     * result code, not the HTTP status.
     */
    public static class GetVipItemsBean {

        private Integer code;
        private String msg;
        /**
         * Null when the JSON has no data key, so test it before iterating.
         */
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
         * One VIP item. memberPayType 0 is a one-off purchase, any other value a renewing one.
         */
        public static class DataDTO {

            /**
             * The goods id that orders name.
             */
            private Long id;
            private String membershipName;
            /**
             * All three amounts are Double, so they are binary floating point: round or format
             * them before showing or comparing.
             */
            private Double price;
            private Double showPrice;
            private Double originPrice;
            private String cornerMark;
            /**
             * Null is neither 0 nor any other value, so check it before unboxing or comparing.
             */
            private Integer memberPayType;
            /**
             * Null when absent; Boolean.TRUE.equals(getDefaultEnabled()) treats a missing flag as
             * false without risking an unboxing exception.
             */
            private Boolean defaultEnabled;
            private Boolean lifelong;
            /**
             * Not sent by the server: null until the user ticks or unticks the agreement.
             */
            private Boolean checkAgreement;
            /**
             * Each item has its own channel list, so read the chosen channel from the item the
             * user picked, not from another item.
             */
            private List<PayChannelListDTO> payChannelList;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public String getMembershipName() {
                return membershipName;
            }

            public void setMembershipName(String membershipName) {
                this.membershipName = membershipName;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public Double getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(Double showPrice) {
                this.showPrice = showPrice;
            }

            public Double getOriginPrice() {
                return originPrice;
            }

            public void setOriginPrice(Double originPrice) {
                this.originPrice = originPrice;
            }

            public String getCornerMark() {
                return cornerMark;
            }

            public void setCornerMark(String cornerMark) {
                this.cornerMark = cornerMark;
            }

            public Integer getMemberPayType() {
                return memberPayType;
            }

            public void setMemberPayType(Integer memberPayType) {
                this.memberPayType = memberPayType;
            }

            public Boolean getDefaultEnabled() {
                return defaultEnabled;
            }

            public void setDefaultEnabled(Boolean defaultEnabled) {
                this.defaultEnabled = defaultEnabled;
            }

            public Boolean getLifelong() {
                return lifelong;
            }

            public void setLifelong(Boolean lifelong) {
                this.lifelong = lifelong;
            }

            /**
             * Has three states: null, true and false. Boolean.TRUE.equals(getCheckAgreement())
             * counts null as unticked.
             */
            public Boolean getCheckAgreement() {
                return checkAgreement;
            }

            public void setCheckAgreement(Boolean checkAgreement) {
                this.checkAgreement = checkAgreement;
            }

            public List<PayChannelListDTO> getPayChannelList() {
                return payChannelList;
            }

            public void setPayChannelList(List<PayChannelListDTO> payChannelList) {
                this.payChannelList = payChannelList;
            }

            /**
             * payType 1 WeChat, 2 Alipay; appid is that channel's app id.
             */
            public static class PayChannelListDTO {

                /**
                 * A missing key gives null, which matches neither channel value.
                 */
                private Integer payType;
                private String appid;
                /**
                 * Filled by the parse and changeable through setSelected; nothing in the bean
                 * stops several channels in one list from holding true at once.
                 */
                private Boolean selected;

                public Integer getPayType() {
                    return payType;
                }

                public void setPayType(Integer payType) {
                    this.payType = payType;
                }

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public Boolean getSelected() {
                    return selected;
                }

                public void setSelected(Boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
