/*
 * Loads a URL as a bitmap through Glide with a CornerTransform, converting the corner radius from
 * dp to pixels and skipping the memory cache.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 圆角图片加载
 */
public class ImageManage {
     public static void loadRoundImage(Context context,float radius,boolean leftTop,boolean rightTop,boolean leftBottom,boolean rightBottom,String url,ImageView imageView){
         CornerTransform transformation = new CornerTransform(context, dip2px(context, radius));
         transformation.setExceptCorner(leftTop, rightTop, leftBottom, rightBottom);
         Glide.with(context)
                 .load(url)
                 .asBitmap()
                 .skipMemoryCache(true)
                 .transform(transformation)
                 .into(imageView);
     }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;  //获取当前手机的像素密度
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22.0 + 0.5 = 22.5, truncated to
        // 22.
        return (int) (dpValue * scale + 0.5f);                                   // 四舍五入取整
    }
}
