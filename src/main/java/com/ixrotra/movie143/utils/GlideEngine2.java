/*
 * Image loader for the picture selector library, backed by Glide, with a fixed size and crop style
 * for each kind of thumbnail. One shared instance comes from createGlideEngine. Every method first
 * asks ActivityCompatHelper whether the context can still take a request, and returns without
 * loading when it cannot.
 */
package com.ixrotra.movie143.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kmbz.nnsp.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideEngine2 implements ImageEngine {
    private GlideEngine2() {
    }
    /**
     * Holder class: the JVM builds the instance once, on the first call to createGlideEngine, with
     * no explicit locking.
     */
    private static final class InstanceHolder {
        static final GlideEngine2 instance = new GlideEngine2();
    }
    public static GlideEngine2 createGlideEngine() {
        return InstanceHolder.instance;
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param imageView 图片控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {


        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // No size limit or transform, so Glide loads at its default size for the view.
        Glide.with(context).load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {


        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decoded as a bitmap at 180x180 scaled by 0.5, which is about 90x90 pixels, then
        // center-cropped and given 8-pixel rounded corners. The placeholder shows while it loads.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells get a 200x200 center-cropped image, with the same placeholder.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pausing and resuming act on all Glide requests tied to this context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
