/*
 * Binds one banner page. initView finds the page's image view and sets centre-crop, then updateUI
 * loads the page's string into it with Glide as an image source, using the context kept by the
 * constructor.
 */
package com.telrerio.passenger.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.telrerio.passenger.R;

public class BannerImageHolderView extends Holder<String> {
    private ImageView imageView;
    private Context context;
    public BannerImageHolderView(View itemView,Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void updateUI(String data) {
        Glide.with(context).load(data).into(imageView);
    }
}
