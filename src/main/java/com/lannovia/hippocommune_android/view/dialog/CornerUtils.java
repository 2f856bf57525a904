/*
 * Builds solid-colour backgrounds whose four corners share one rounded radius.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角背景工具
 */
public class CornerUtils {

    /**
     * 纯色圆角背景
     *
     * @param bgColor 背景色
     * @param radius  圆角半径（px）
     */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        // The radius is taken in pixels as given, so a dp value has to be converted before
        // calling.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
