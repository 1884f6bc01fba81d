/*
 * Sends one feedback entry made of a type, the text, image links, the app version and a contact
 * phone. The answer carries only code and msg.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 提交意见反馈
 */
public class PostSubmitFeedbackApi implements IRequestApi {

    private final Integer type;
    private final String content;
    /**
     * Image links, comma separated; empty when there are none.
     */
    private final String images;
    private final String versionName;
    /**
     * Stored as given; no format check is made here.
     */
    private final String phone;

    /**
     * type arrives as an int and is boxed into the Integer field, so it is never null.
     */
    public PostSubmitFeedbackApi(int type, String content, String images, String versionName, String phone) {
        this.type = type;
        this.content = content;
        this.images = images;
        this.versionName = versionName;
        this.phone = phone;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/user/feedback";
    }

    public static class PostSubmitFeedbackBean {

        private Integer code;
        private String msg;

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
    }
}
