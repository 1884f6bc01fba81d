/*
 * Describes a request to a fixed Baidu map host and the reply it expects. getHost supplies the
 * base address and getApi an empty path, so the whole address is the host itself, while qt, x and
 * y hold the values sent with it. qt starts as "qsdata", and x and y stay null until they are set.
 * The nested BaiduMapRespVO models the reply: a content block with an id, a road id, a road name
 * and integer coordinates, and a result block with action and error codes.
 */
package com.bravotor.hd_streetviewmap.http;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class BaiduMapGetIdApi implements IRequestApi, IRequestHost {

    /**
     * Defaults to "qsdata", so a new request only needs x and y before it is sent; setQt replaces
     * the default.
     */
    private String qt = "qsdata";
    /**
     * x and y are held as strings and stay null until setX and setY are called, although the reply
     * returns coordinates as Integer.
     */
    private String x;
    private String y;

    /**
     * Base address shared by getHost and getHOST; the trailing slash lets the empty path from
     * getApi land on the host root.
     */
    private final String HOST = "https://mapsv0.bdimg.com/";

    @Override
    public String getApi() {
        return "";
    }

    @Override
    @NonNull
    public String getHost() {
        return HOST;
    }

    public String getHOST() {
        return HOST;
    }

    public String getQt() {
        return qt;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    /**
     * Reply body: content holds the record that was looked up and result holds the status codes;
     * either is null if the reply omits it.
     */
    public static class BaiduMapRespVO {

        private ContentDTO content;
        private ResultDTO result;

        public ContentDTO getContent() {
            return content;
        }

        public ResultDTO getResult() {
            return result;
        }

        public void setContent(ContentDTO content) {
            this.content = content;
        }

        public void setResult(ResultDTO result) {
            this.result = result;
        }

        public static class ContentDTO {

            private String id;
            private String roadId;
            private String roadName;
            private Integer x;
            /**
             * Boxed Integer, so a coordinate missing from the reply reads as null rather than 0.
             */
            private Integer y;

            public String getId() {
                return id;
            }

            public String getRoadId() {
                return roadId;
            }

            public String getRoadName() {
                return roadName;
            }

            public Integer getX() {
                return x;
            }

            public Integer getY() {
                return y;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRoadId(String roadId) {
                this.roadId = roadId;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            public void setX(Integer x) {
                this.x = x;
            }

            public void setY(Integer y) {
                this.y = y;
            }
        }

        public static class ResultDTO {

            private Integer action;
            /**
             * Boxed codes are null when absent, so callers must null-check them before unboxing or
             * comparing them to an int.
             */
            private Integer error;

            public Integer getAction() {
                return action;
            }

            public Integer getError() {
                return error;
            }

            public void setAction(Integer action) {
                this.action = action;
            }

            public void setError(Integer error) {
                this.error = error;
            }
        }
    }
}
