/*
 * Banner image loader that gives each ImageView a rounded, partly transparent outline clip, an
 * elevation and centre cropping, then loads the path into it with Glide.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载器
 */

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The outline is read from the view's current size whenever it is requested, so the 10 px
        // corners follow resizes.
        ViewOutlineProvider vop = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10F);
                outline.setAlpha(0.7F);
            }
        };
        imageView.setElevation(17F);
        imageView.setOutlineProvider(vop);
        imageView.setClipToOutline(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
