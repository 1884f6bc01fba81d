/*
 * Handles the feedback reply for BaseFeedbackActivity. A 200 code shows a one-button thank-you
 * dialog whose button closes both the dialog and the screen. Any other code shows the server
 * message or a generic network toast, and a transport failure shows the generic toast.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostSubmitFeedbackApi;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

import java.util.Objects;

import app.ads.ToastHelper;

/***
 * 意见反馈接口监听
 */
class FeedbackSubmitListener implements OnHttpListener<PostSubmitFeedbackApi.PostSubmitFeedbackBean> {

    final BaseFeedbackActivity activity;

    public FeedbackSubmitListener(BaseFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull PostSubmitFeedbackApi.PostSubmitFeedbackBean result) {
        // Exceptions while reading the result or showing the dialog are caught and logged, so such
        // a failure leaves the screen open with no message.
        try {
            Log.d("BaseActivity", "onAddBlackList 接口请求成功：" + new Gson().toJson(result));
            if (Objects.equals(result.getCode(), 200)) {
                GeneralInfoDialog generalInfoDialog = new GeneralInfoDialog(activity);
                generalInfoDialog.setTitleText("提示");
                generalInfoDialog.setContentText("非常感谢您的反馈与支持");
                // Hiding the left button leaves the right button as the dialog's only action.
                generalInfoDialog.binding.btnLeft.setVisibility(View.GONE);
                generalInfoDialog.setRightText("确定");
                generalInfoDialog.setRightListener(this::dismissAndFinish);
                generalInfoDialog.show();
            } else {
                // An empty or null message falls back to the generic network text.
                if (TextUtils.isEmpty(result.getMsg())) {
                    ToastHelper.showToast("网络异常，请稍后再试");
                } else {
                    ToastHelper.showToast(result.getMsg());
                }
                Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + result.getMsg());
            }
        } catch (Exception e) {
            Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        ToastHelper.showToast("网络异常，请稍后再试");
        Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * Dismissing before finishing closes the dialog while its activity still exists.
     */
    void dismissAndFinish(GeneralInfoDialog dialog, View v2) {
        dialog.dismiss();
        activity.finish();
    }
}
