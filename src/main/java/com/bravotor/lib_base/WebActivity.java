/*
 * Shows a web page in a configured WebView, using the title and url extras of the launching
 * Intent, and offers a single-image gallery picker. initData checks the extras, creates the
 * reportImg folder, sets up the WebView and its two clients, and then loads the URL.
 * openImagePicker sends the picked image to a ChooserCallback. Storage permission links these
 * steps: onResume opens the picker when permission is held and filePathCallback is set, and
 * refused results lead to a settings dialog or a toast.
 */
package com.bravotor.lib_base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBindings;

import app.ads.FolderCompressEngine;
import app.ads.HttpUtil;
import app.ads.ToastHelper;

import com.bravotor.hd_streetviewmap.ui.activity.ConsumingLongClickListener;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseActivityWebBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import java.io.File;
import java.util.List;


public class WebActivity extends BaseActivity<BaseActivityWebBinding> {
    public ValueCallback<Uri[]> filePathCallback;
    public File reportImgDir;
    public String title = "", url = "";

    @Override
    public BaseActivityWebBinding createBinding(@NonNull LayoutInflater layoutInflater) {
        // Binds the layout by hand. Each required child is looked up in turn, and id is updated
        // before each lookup, so the exception below names the first view that is missing.
        View view = layoutInflater.inflate(R.layout.base_activity_web, null, false);
        int id = R.id.navTitle;
        View navTitle = ViewBindings.findChildViewById(view, id);
        if (navTitle != null) {
            BaseIncludeNavigationBinding navigationBinding = BaseIncludeNavigationBinding.bind(navTitle);
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.webview;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    return new BaseActivityWebBinding((LinearLayout) view, navigationBinding, progressBar, webView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.transparentStatusBar();
        // init() applies the settings chained above, so it must come after them.
        immersionBar.init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With a null Intent the fields stay empty. A missing extra gives null instead, and the
        // isEmpty check below treats null like empty. Either missing value closes the screen
        // before any view setup.
        if (null != intent) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }
        Log.e("WebActivity", "前端H5 链接：" + title + "---" + url);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // openImagePicker passes the path of this reportImg folder, under the app's external
        // pictures directory, to the compress engine. The folder is created here if it does not
        // exist yet.
        String localReportImgDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/reportImg";
        reportImgDir = new File(localReportImgDir);
        if (!reportImgDir.exists()) {
            reportImgDir.mkdirs();
        }
        binding.navTitle.navTitle.setText(title);
        WebView webView = binding.webview;
        // This ChooserCallback goes only to the WebPageClient; openImagePicker creates a separate
        // one each time the picker is launched.
        ChooserCallback chooserCallback = new ChooserCallback(this);
        //取消WebView中滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(Color.WHITE);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new ConsumingLongClickListener(1));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Network images are blocked even though setLoadsImagesAutomatically is on, so remote
        // images load only after this block is lifted.
        webSettings.setBlockNetworkImage(true);
        webSettings.setBuiltInZoomControls(false);// 不支持缩放
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setSaveFormData(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);//支持插件
        webSettings.setUseWideViewPort(true);//将图片调整到手机屏幕大小
        webSettings.setLoadWithOverviewMode(true);//将图片调整到手机屏幕大小
        webSettings.setSavePassword(false);//不保存密码避免盗取
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);// https页面不加载http内容
        webSettings.setSupportMultipleWindows(true);//允许开启多窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列排版
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);//字体大小
        webView.setWebViewClient(new WebPageClient(chooserCallback, webView));
        webView.setWebChromeClient(new ProgressWebChromeClient(this, binding.progressBar, webView));
        // Loading starts only after both clients are attached, so the first page's callbacks reach
        // them.
        binding.webview.loadUrl(url);
        setClickViews(binding.navTitle.navLeftButton);
    }

    @Override
    public void onSingleClick(View v) {
        // super runs first so the base class sees every click; only the navigation back button
        // closes the page.
        super.onSingleClick(v);
        if (binding.navTitle.navLeftButton == v)
            finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> granted) {
        // HttpUtil.helper is dismissed for every result, whatever the request code.
        HttpUtil.helper.dismiss();
        // Only results whose code equals STORAGE_CODE's ordinal plus 15830 are handled. If the
        // granted list lacks any STORAGE_CODE permission, the denied dialog still appears, and the
        // break makes sure it appears only once.
        if (requestCode == PermissionCode.STORAGE_CODE.ordinal() + 15830) {
            // 申请成功
            String[] perms = PermissionCode.STORAGE_CODE.getPerms();
            for (String perm : perms) {
                if (!granted.contains(perm)) {
                    Log.e("WebActivity", "组件编辑页，onPermissionsGranted  showPermissionsDeniedDialog");
                    showStoragePermissionDeniedDialog();
                    break;
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> denied) {
        HttpUtil.helper.dismiss();
        Log.e("WebActivity", "组件编辑页，onPermissionsDenied  ");
        if (requestCode == PermissionCode.STORAGE_CODE.ordinal() + 15830) {
            showStoragePermissionDeniedDialog();
        }
    }


    // Active after authorization
    @Override
    public void onResume() {
        super.onResume();
        // Opens the picker on return to the screen only when storage permission is held and
        // filePathCallback is not null.
        if (hasPermission(PermissionCode.STORAGE_CODE)) {
            if (filePathCallback != null) {
                openImagePicker();
            }
        }
    }

    public void showStoragePermissionDeniedDialog() {
        // Goes through the READ_EXTERNAL_STORAGE_CODE permissions. The platform shows no rationale
        // for a permission the user has chosen never to be asked about, or one that was never
        // requested. The first such permission opens a dialog that leads to app settings, then
        // returns. If a rationale can still be shown for every permission, only a toast appears.
        String[] perms = PermissionCode.READ_EXTERNAL_STORAGE_CODE.getPerms();
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                continue;
            }
            GeneralInfoDialog de = new GeneralInfoDialog(this);
            de.setTitleText("申请授权失败");
            de.setContentText("请前往设置页开启\"存储\"权限后重试");
            de.setRightText("确定");
            de.setRightListener(new AppSettingsAction(this));
            // 不需要取消按钮
            de.binding.btnLeft.setVisibility(View.GONE);
            de.show();
            return;
        }
        ToastHelper.showToast("由于缺少存储权限，无法选择相册图片，请前往设置页授权后重试");
    }

    public void openImagePicker() {
        // Opens the gallery for images only, with no camera entry and at most one pick. The
        // FolderCompressEngine label is set to the reportImg path, and the result goes to a new
        // ChooserCallback tied to this activity.
        PictureSelector selector = PictureSelector.create(this);
        PictureSelectionModel selectionModel = selector.openGallery(SelectMimeType.ofImage());
        selectionModel.isDisplayCamera(false);
        selectionModel.setSelectionMode(SelectModeConfig.SINGLE);
        selectionModel.setMaxSelectNum(1);
        selectionModel.setImageEngine(HttpUtil.imageEngine);
        String absolutePath = reportImgDir.getAbsolutePath();
        FolderCompressEngine cameraFileDir = new FolderCompressEngine();
        cameraFileDir.label = absolutePath;
        selectionModel.setCompressEngine(cameraFileDir);
        selectionModel.forResult(new ChooserCallback(this));
    }
}
