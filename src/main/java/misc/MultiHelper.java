package misc;

import android.content.Context;
import android.widget.ImageView;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bumptech.glide.Glide;
import com.bytedance.applog.alink.IALinkListener;
import com.luck.picture.lib.engine.ImageEngine;

import id.IdProvider;

/**
 * App helpers by kind: 1 is the image picker's image loader (Glide), 4 AppLog's deep-link
 * listener, 6 samsung's advertising-id provider, 9 the development environment config.
 */
public final class MultiHelper implements EnvironmentConfigInterface, IdProvider, IALinkListener, ImageEngine {
    public final int kind;

    public MultiHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.DEV;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
