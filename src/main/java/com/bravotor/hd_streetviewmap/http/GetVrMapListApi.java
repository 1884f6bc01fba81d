/*
 * Describes one paged request for the VR map list and the shape of its JSON reply. The request
 * object carries the page number and a fixed page size as strings, and getApi supplies the
 * endpoint path. The nested GetVrMapListBean is filled by Gson from the reply with msg, code and a
 * list of DataDTO entries, each naming one VR map with its title, cover image and VR link.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 获取VR地图列表
 */
public class GetVrMapListApi implements IRequestApi {

    /**
     * The page number is kept as a string; together with pageSize it forms the parameters the
     * request library sends for this request.
     */
    private String pageNum;
    private String pageSize;

    /**
     * The page number is converted as given, with no range check, so 3 becomes "3". pageSize is
     * fixed at "10" and has no setter, so every request asks for ten entries.
     */
    public GetVrMapListApi(int pageNum) {
        this.pageNum = String.valueOf(pageNum);
        this.pageSize = "10";
    }

    @Override
    @NonNull
    public String getApi() {
        return "/app/map/open/listMapVr";
    }

    public static class GetVrMapListBean {

        @SerializedName("msg")
        private String msg;
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private List<DataDTO> data;

        public String getMsg() {
            return msg;
        }

        public Integer getCode() {
            return code;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * One VR map entry. remark, createBy and updateBy are typed Object so Gson accepts
         * whatever JSON value arrives there, including null. createTime and updateTime stay raw
         * strings with no date parsing.
         */
        public static class DataDTO {
            @SerializedName("id")
            private Integer id;
            @SerializedName("title")
            private String title;
            @SerializedName("coverImage")
            private String coverImage;
            @SerializedName("vrUrl")
            private String vrUrl;
            @SerializedName("productId")
            private String productId;
            @SerializedName("vestId")
            private String vestId;
            @SerializedName("remark")
            private Object remark;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateTime")
            private String updateTime;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getVrUrl() {
                return vrUrl;
            }

            public String getProductId() {
                return productId;
            }

            public String getVestId() {
                return vestId;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setVrUrl(String vrUrl) {
                this.vrUrl = vrUrl;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setVestId(String vestId) {
                this.vestId = vestId;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }

}
