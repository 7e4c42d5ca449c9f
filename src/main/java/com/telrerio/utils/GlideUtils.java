/*
 * Wraps two Glide loads tied to the given Context's lifecycle. One sets a downloaded image as a
 * RelativeLayout's background through a custom view target. The other draws a circle-cropped image
 * into an ImageView.
 */
package com.telrerio.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    /**
     * 网络图片设为布局背景
     */
    public static void LoadImgToBackground(Context context, String url, RelativeLayout layout) {
        Glide.with(context).load(url).into(new CustomViewTarget<RelativeLayout, Drawable>(layout) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The target's view field is the layout it was built with, so the background is
                // set on that layout.
                view.setBackground(resource);
            }

            // A failed load leaves the current background unchanged.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When Glide clears or reuses the request, the drawable it may recycle is swapped
                // for the placeholder; a null placeholder removes the background.
                view.setBackground(placeholder);
            }
        });
    }

    /**
     * 圆形头像
     */
    public static void loadHeadPortrait(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
