/*
 * Drives radio-style selection among up to four tick images. check wires click listeners that tick
 * the tapped image, untick the others and record its index in the shared static i. checkImg
 * instead sets every tick directly from a known index in a list.
 */
package com.telrerio.passenger.utils;

import android.view.View;
import android.widget.ImageView;

import com.telrerio.passenger.R;

import java.util.List;

public class CheckUtils {
    /**
     * Index of the last tapped image (0 to 3). It is static, so every caller of check shares it;
     * check starts it on the first image, the one each layout shows ticked.
     */
    public static int i;

    /**
     * imag2 is used without a null check, and the other listeners also touch it, so it must be
     * given. The second image's listener needs imag1, and the fourth's needs imag3 as well.
     */
    public static int check(ImageView imag1, ImageView imag2, ImageView imag3, ImageView imag4) {
        i = 0;

        if (imag1 != null) {
            imag1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    i = 0;
                    imag1.setImageResource(R.mipmap.icon_selected);
                    imag2.setImageResource(R.mipmap.icon_unselected);
                    if (imag3 != null) {
                        imag3.setImageResource(R.mipmap.icon_unselected);
                    }
                    if (imag4 != null) {
                        imag4.setImageResource(R.mipmap.icon_unselected);
                    }
                }
            });
        }

        imag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imag2.setImageResource(R.mipmap.icon_selected);
                imag1.setImageResource(R.mipmap.icon_unselected);
                i = 1;
                if (imag3 != null) {
                    imag3.setImageResource(R.mipmap.icon_unselected);
                }
                if (imag4 != null) {
                    imag4.setImageResource(R.mipmap.icon_unselected);
                }
            }
        });
        if (imag3 != null) {
            imag3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    i = 2;
                    imag3.setImageResource(R.mipmap.icon_selected);
                    imag1.setImageResource(R.mipmap.icon_unselected);
                    imag2.setImageResource(R.mipmap.icon_unselected);
                    if (imag4 != null) {
                        imag4.setImageResource(R.mipmap.icon_unselected);
                    }
                }
            });
        }
        if (imag4 != null) {
            imag4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    i = 3;
                    imag4.setImageResource(R.mipmap.icon_selected);
                    imag1.setImageResource(R.mipmap.icon_unselected);
                    imag2.setImageResource(R.mipmap.icon_unselected);
                    imag3.setImageResource(R.mipmap.icon_unselected);
                }
            });
        }
        // Listeners run only on later taps, so the value returned here is always the reset 0; read
        // CheckUtils.i afterwards for the current choice.
        return i;
    }

    public static void checkImg(List<ImageView> imageViews, int selected){
        // Every image is unticked except the one at index selected. For example, three images with
        // selected 1 tick only the middle one, and a value outside 0 to size minus one leaves all
        // of them unticked.
        for(int i=0; i< imageViews.size(); i++){
            if(selected == i){
                imageViews.get(i).setImageResource(R.mipmap.icon_selected);
            } else {
                imageViews.get(i).setImageResource(R.mipmap.icon_unselected);
            }
        }
    }
}
