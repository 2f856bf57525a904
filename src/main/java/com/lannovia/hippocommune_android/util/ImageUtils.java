/*
 * Draws a circle cut from the centred square of a bitmap onto a new bitmap of that square's size,
 * leaving the source unchanged.
 */
package com.lannovia.hippocommune_android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 图片处理工具
 */
public class ImageUtils {

    /**
     * 裁剪为圆形（取中间的正方形）
     */
    public static Bitmap makeRound(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifting the canvas puts the source centre at the square's centre: for 300x200 the size
        // is 200 and the shift is -50, so the circle drawn at (150,100) lands at (100,100).
        canvas.translate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        paint.setShader(shader);
        canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, size / 2f, paint);
        return result;
    }
}
