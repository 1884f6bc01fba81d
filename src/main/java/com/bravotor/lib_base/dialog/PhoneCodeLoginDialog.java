/*
 * A full-width, bottom-anchored phone login dialog: the user enters a phone number, requests an
 * SMS code, ticks the agreement box and logs in. The get-code button is guarded by codeSendable so
 * requests cannot overlap. login validates both fields, posts them with the device id and version
 * name, stores the returned token and reports success to the entry point chosen by the holder's
 * kind. If the box is unticked, login is deferred to LoginAgreeAgreementDialog, which flips agreed
 * and calls login on this dialog.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.ads.ToastHelper;
import app.ads.TypedMessageHandler;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.hd_streetviewmap.ui.fragment.MineFragment;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.base.KindedHolder;
import com.bravotor.lib_base.base.LoginResultListener;
import com.bravotor.lib_base.base.LoginTokenListener;
import com.bravotor.lib_base.base.PreLoginListener;
import com.bravotor.lib_base.base.TokenResultListener;
import com.bravotor.lib_base.component.KeyboardWatcher;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetMsgCodeApi;
import com.bravotor.lib_base.data.net.api.PostPhoneLoginApi;
import com.bravotor.lib_base.databinding.BaseDialogPhoneCodeLoginBinding;

import java.util.Objects;

public class PhoneCodeLoginDialog extends BaseDialog<BaseDialogPhoneCodeLoginBinding> {

    /**
     * kind selects the cast applied to value when a successful login is reported: 0 MineFragment,
     * 1 LoginResultListener, 2 TokenResultListener, 3 VipPayActivity, 4 LoginTokenListener, and
     * any other value PreLoginListener; a value of the wrong type throws ClassCastException.
     */
    public final KindedHolder listener;

    /**
     * Cleared as soon as a get-code click is accepted and restored only on empty input or request
     * failure, so repeated taps cannot send overlapping requests.
     */
    public boolean codeSendable = true;

    /**
     * Mirrors the checkbox icon; LoginAgreeAgreementDialog also toggles it and updates the icon to
     * match.
     */
    public boolean agreed = false;

    /**
     * Created in initView on the main looper; the code-request success path posts to it, so that
     * path needs initView to have run.
     */
    public TypedMessageHandler handler;

    public final PhoneCodeAgreementSpan userAgreementSpan = new PhoneCodeAgreementSpan(this, 0);
    public final PhoneCodeAgreementSpan privacySpan = new PhoneCodeAgreementSpan(this, 1);

    @Override
    public final int getWidth() {
        // Full width combined with bottom gravity anchors the dialog to the lower edge of the
        // screen.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final BaseDialogPhoneCodeLoginBinding createBinding(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base_dialog_phone_code_login, null, false);
        // A failed lookup leaves id at that view's id, so the exception names the first missing
        // view among the eight.
        int id = R.id.btnLogin;
        TextView btnLogin = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnLogin != null) {
            id = R.id.etInputPhone;
            EditText etInputPhone = (EditText) ViewBindings.findChildViewById(root, id);
            if (etInputPhone != null) {
                id = R.id.etInputPhoneCode;
                EditText etInputPhoneCode = (EditText) ViewBindings.findChildViewById(root, id);
                if (etInputPhoneCode != null) {
                    id = R.id.ivCheckBox;
                    ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivCheckBox != null) {
                        id = R.id.ivClose;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (ivClose != null) {
                            id = R.id.tvAgreeAgreement;
                            TextView tvAgreeAgreement = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvAgreeAgreement != null) {
                                id = R.id.tvGetMsgCode;
                                TextView tvGetMsgCode = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvGetMsgCode != null) {
                                    id = R.id.viewBottom;
                                    View viewBottom = ViewBindings.findChildViewById(root, id);
                                    if (viewBottom != null) {
                                        return new BaseDialogPhoneCodeLoginBinding((LinearLayout) root, btnLogin,
                                                etInputPhone, etInputPhoneCode, ivCheckBox, ivClose,
                                                tvAgreeAgreement, tvGetMsgCode, viewBottom);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public PhoneCodeLoginDialog(Activity activity, KindedHolder listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public final void initView() {

        // The keyboard callback is built from this dialog alone; onSingleClick builds the same
        // class again to hand this dialog to LoginAgreeAgreementDialog.
        PhoneCodeKeyboardHeightListener callback = new PhoneCodeKeyboardHeightListener(this);

        Activity activity = this.activity;
        // The watcher is created here but not kept in any field.
        new KeyboardWatcher(activity, callback);

        Looper mainLooper = Looper.getMainLooper();
        handler = new TypedMessageHandler(this, mainLooper, TypedMessageHandler.TYPE_PHONE_CODE_DIALOG);

        SpannableStringBuilder spannable = new SpannableStringBuilder();//内容
        spannable.append("登录并同意《用户协议》和《隐私协议》");

        // 《 sits at index 5 and 》 at 10, so 5 to 11 (end exclusive) spans 《用户协议》; the privacy
        // range 12 to 18 covers 《隐私协议》 and ends at the text length of 18.
        spannable.setSpan(userAgreementSpan, 5, 5 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置用户协议链接

        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FC7E97)), 5, 5 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

        spannable.setSpan(privacySpan, 12, 12 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置隐私协议链接
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FC7E97)), 12, 12 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

        //用户点击事件的生效条件，１.textview必须设置可点击．２．必须给部分文字添加点击事件．３.设置textview的movementmethod属性
        binding.tvAgreeAgreement.setMovementMethod(LinkMovementMethod.getInstance());//不设置没效果  ． 会获取点击事件

        //去除点击后产生的背景
        binding.tvAgreeAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreeAgreement.setText(spannable);

        // Only these four views are registered, and onSingleClick handles each of them.
        setClickViews(binding.ivClose, binding.btnLogin, binding.tvGetMsgCode, binding.ivCheckBox);

    }

    public final void login() {
        BaseDialogPhoneCodeLoginBinding binding = this.binding;

        String inputPhone = "";
        String inputPhoneCode = "";

        // Because of trimming, input made only of spaces counts as empty below.
        inputPhone = binding.etInputPhone.getText().toString().trim();//手机号
        inputPhoneCode = binding.etInputPhoneCode.getText().toString().trim();//验证码

        //校验字符串是否有空
        if (TextUtils.isEmpty(inputPhone)) {
            ToastHelper.showToast("手机号不能为空");
            return;
        } else if (TextUtils.isEmpty(inputPhoneCode)) {
            ToastHelper.showToast("验证码不能为空");
            return;
        }

        String deviceId = MyBaseConfig.getCsjDeviceId();
        String versionName = MyBaseConfig.getVersionName();
        String phone = inputPhone;
        String code = inputPhoneCode;

        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostPhoneLoginApi(deviceId, versionName, phone, code)).request(new OnHttpListener<PostPhoneLoginApi.PostPhoneLoginBean>() {
            @Override
            public void onHttpSuccess(@NonNull PostPhoneLoginApi.PostPhoneLoginBean postPhoneLoginBean) {

                // Objects.equals compares the code with 200; any other code, or a null one, goes
                // to the else branch and shows the server message.
                if (Objects.equals(postPhoneLoginBean.getCode(), 200)) {
                    // The token is saved before the entry point is notified, so it is already in
                    // place when the result arrives.
                    MyBaseConfig.setUserToken(postPhoneLoginBean.getToken());
                    Log.d("PhoneCodeLoginDialog", "onPhoneLoginConfig" + " 接口请求成功：" + postPhoneLoginBean.getMsg());
                    // A null listener skips the notification, but the dialog still dismisses.
                    if (listener != null) {
                        // 按登录入口分发登录结果
                        switch (listener.kind) {
                            case 0:
                                ((MineFragment) listener.value).onLoginResult(1);
                                break;
                            case 1:
                                ((LoginResultListener) listener.value).fragment.onLoginResult(1);
                                break;
                            case 2:
                                ((TokenResultListener) listener.value).fragment.onLoginResult(1);
                                break;
                            case 3:
                                BaseVipPayActivity.handleLoginResult((VipPayActivity) listener.value, 1);
                                break;
                            case 4:
                                BaseVipPayActivity.handleLoginResult(((LoginTokenListener) listener.value).activity, 1);
                                break;
                            default:
                                BaseVipPayActivity.handleLoginResult(((PreLoginListener) listener.value).activity, 1);
                                break;
                        }
                    }
                    // The dialog dismisses only on code 200; on any other code or a network
                    // failure it stays open for another try.
                    dismiss();
                } else {
                    ToastHelper.showToast(postPhoneLoginBean.getMsg());
                }
            }

            @Override
            public void onHttpFail(@NonNull Throwable throwable) {
                // A failure is only logged; the user sees no message.
                Log.d("PhoneCodeLoginDialog", "onPhoneLoginConfig" + " 接口请求失败：" + throwable.getMessage());
                throwable.printStackTrace();
            }

        });
    }

    @Override
    public final void onSingleClick(@NonNull View v) {
        BaseDialogPhoneCodeLoginBinding binding = this.binding;

        if (binding.ivClose == v) {
            dismiss();
        } else if (binding.ivCheckBox == v) {
            agreed = !agreed;
            binding.ivCheckBox.setImageResource(agreed ? R.drawable.icon_radio_selelct : R.drawable.icon_radio_unselelct);
        } else if (binding.btnLogin == v) {//登录按钮
            // While unticked, login waits on the confirmation dialog, which receives a callback
            // built from this dialog so it can tick the box and call login.
            if (agreed) {
                login();
            } else {
                PhoneCodeKeyboardHeightListener callback = new PhoneCodeKeyboardHeightListener(this);
                Activity activity = this.activity;
                LoginAgreeAgreementDialog dialog = new LoginAgreeAgreementDialog(activity, callback);
                dialog.show();
            }
        } else if (binding.tvGetMsgCode == v && codeSendable) {//发送验证码
            // The flag is cleared before validation, so later taps are ignored until it is
            // restored; the empty-phone branch sets it back.
            codeSendable = false;
            String inputPhone = binding.etInputPhone.getText().toString().trim();//手机号
            //校验字符串是否有空
            if (TextUtils.isEmpty(inputPhone)) {
                ToastHelper.showToast("手机号不能为空");
                codeSendable = true;
            } else {
                binding.tvGetMsgCode.setText("请等待");
                binding.tvGetMsgCode.setTextColor(getContext().getColor(R.color.color_808080));

                // The trimmed phone is sent, and the button has already turned grey with 请等待, so
                // the wait shows at once.
                EasyHttp.get(ApplicationLifecycle.getInstance())
                        .api(new GetMsgCodeApi(inputPhone)).request(new OnHttpListener<GetMsgCodeApi.GetMsgCodeBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {

                        Log.d("PhoneCodeLoginDialog", "获取短信验证码" + " 接口请求失败：" + e.getMessage());
                        e.printStackTrace();

                        // Restoring the flag here is what lets the user retry; without it the
                        // button would stay inert.
                        codeSendable = true;
                        binding.tvGetMsgCode.setText("重试");
                        binding.tvGetMsgCode.setTextColor(getContext().getColor(R.color.color_FC7E97));
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetMsgCodeApi.GetMsgCodeBean getMsgCodeBean) {

                        Log.d("PhoneCodeLoginDialog", "获取短信验证码" + " 接口请求成功：" + new Gson().toJson(getMsgCodeBean));

                        // Message 120 is posted 10 ms later to the handler built in initView;
                        // codeSendable stays false, so further taps do nothing unless the flag is
                        // restored elsewhere.
                        handler.sendEmptyMessageDelayed(120, 10L);
                        codeSendable = false;
                    }
                });
            }
        }
    }
}
