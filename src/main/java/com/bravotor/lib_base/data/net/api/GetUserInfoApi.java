/*
 * Describes the current-user request and its reply. The API object has no fields, so it sends no
 * parameters of its own. SplashUserInfoListener copies each DataDTO field into CacheStore.kv on
 * code 200 and decides its retries from code and isPromotion.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 获取用户信息: the user of the token in the authorization header; code 401 for an unknown token.
 */
public class GetUserInfoApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/app/user/info";
    }

    /**
     * code is boxed, so it can be null; readers compare it with Objects.equals rather than ==.
     */
    public static class GetUserInfoBean {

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
         * A guest has no phone number.
         */
        public static class DataDTO {

            private String nickname;
            private String phoneNumber;
            private String avatar;
            /**
             * true for a user attributed to a promotion.
             */
            private Boolean isPromotion;
            /**
             * The flags are boxed, so each can be null, and Objects.equals(flag, false) treats
             * null as neither true nor false.
             */
            private Boolean isVip;
            private Boolean vipLifelong;
            /**
             * Cached as received under KEY_BASE_USER_VIP_PACKAGE_ID; no parsing happens on the
             * way.
             */
            private String vipPackageId;
            /**
             * Kept as a String and cached unchanged, in whatever format the server sends.
             */
            private String vipExpiration;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Read by SplashUserInfoListener for the retry test as well as for the cache write.
             */
            public Boolean getIsPromotion() {
                return isPromotion;
            }

            public void setIsPromotion(Boolean isPromotion) {
                this.isPromotion = isPromotion;
            }

            public Boolean getIsVip() {
                return isVip;
            }

            public void setIsVip(Boolean isVip) {
                this.isVip = isVip;
            }

            public Boolean getVipLifelong() {
                return vipLifelong;
            }

            public void setVipLifelong(Boolean vipLifelong) {
                this.vipLifelong = vipLifelong;
            }

            public String getVipPackageId() {
                return vipPackageId;
            }

            public void setVipPackageId(String vipPackageId) {
                this.vipPackageId = vipPackageId;
            }

            public String getVipExpiration() {
                return vipExpiration;
            }

            public void setVipExpiration(String vipExpiration) {
                this.vipExpiration = vipExpiration;
            }
        }
    }
}
