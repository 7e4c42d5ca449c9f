/*
 * Keeps one shared GlideEngine instance and loads image URLs into ImageViews through Glide.
 */
package com.telrerio.passenger.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 图片加载 (单例)
 */
public class GlideEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so a load for a
        // destroyed activity is dropped.
        Glide.with(context).load(url).into(imageView);
    }
}
