package com.lannovia.hippocommune_android.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片尺寸压缩
 */
public class BitmapCompress {

    /**
     * 按宽高缩放: returns a new bitmap scaled to width x height pixels. The source is left as it is,
     * so the caller may recycle both.
     */
    public static Bitmap compressByWH(Bitmap bitmap, double width, double height) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) (width / bitmap.getWidth()), (float) (height / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap hands back the source itself when the size does not change.
        return scaled == bitmap ? bitmap.copy(bitmap.getConfig(), false) : scaled;
    }
}
