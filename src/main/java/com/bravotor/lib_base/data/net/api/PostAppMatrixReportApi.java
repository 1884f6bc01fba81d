/*
 * Builds a one-shot report request whose five constructor arguments become its final fields, and
 * fires it. Callers use one of the two static sendAppMatrixReport methods. The four-argument one
 * passes null params to the five-argument one, which posts through EasyHttp and only logs the
 * outcome. Nothing is returned, so callers never learn whether a report arrived.
 */
package com.bravotor.lib_base.data.net.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bravotor.lib_base.config.ReportEventTypeEnum;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.Map;

/**
 * 矩阵事件上报: an event name, its type, a value, a description and optional extra parameters
 * (sent as JSON).
 */
public class PostAppMatrixReportApi implements IRequestApi {

    private final String eventName;
    private final ReportEventTypeEnum eventType;
    private final String eventValue;
    private final String eventDesc;
    /**
     * Null when the four-argument overload is used. The map is stored as given rather than copied,
     * so the caller should not change it afterwards.
     */
    private final Map<String, String> eventParams;

    public PostAppMatrixReportApi(String eventName, ReportEventTypeEnum eventType, String eventValue, String eventDesc,
                                  Map<String, String> eventParams) {
        this.eventName = eventName;
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.eventDesc = eventDesc;
        this.eventParams = eventParams;
    }

    @Override
    public @NonNull String getApi() {
        return "/app/open/app-matrix/report";
    }

    public static void sendAppMatrixReport(String eventName, ReportEventTypeEnum eventType, String eventValue,
                                           String eventDesc) {
        sendAppMatrixReport(eventName, eventType, eventValue, eventDesc, null);
    }

    /**
     * Fires the report bound to the application; the answer is only logged.
     */
    public static void sendAppMatrixReport(String eventName, ReportEventTypeEnum eventType, String eventValue,
                                           String eventDesc, Map<String, String> eventParams) {
        // Bound to the application lifecycle rather than to a page, so closing the calling screen
        // does not cancel the report.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostAppMatrixReportApi(eventName, eventType, eventValue, eventDesc, eventParams))
                .request(new OnHttpListener<PostAppMatrixReportBean>() {
                    @Override
                    public void onHttpSuccess(PostAppMatrixReportBean result) {
                        // The result's code is not inspected; any parsed answer reaches this log
                        // line.
                        Log.d("PostAppMatrixReportApi", eventName + " 上报成功：" + new Gson().toJson(result));
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // The failure is only logged: there is no retry and no rethrow.
                        Log.d("PostAppMatrixReportApi", eventName + " 上报失败：" + throwable.getMessage());
                    }
                });
    }

    public static class PostAppMatrixReportBean {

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
