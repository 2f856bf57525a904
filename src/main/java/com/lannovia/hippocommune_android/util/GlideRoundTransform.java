/*
 * Glide bitmap transformation that hands rounding to ImageUtils.makeRound, ignoring the pool and
 * the requested output size.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角设置工具
 */
public class GlideRoundTransform extends BitmapTransformation {

    private int resID;

    public GlideRoundTransform(Context context, int resID) {
        super(context);
        this.resID = resID;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.makeRound(toTransform);
    }

    @Override
    public String getId() {
        // The cache key joins the class name with resID, so instances with different resID values
        // are cached apart even though resID does not change the output.
        return getClass().getName() + resID;
    }
}
