/*
 * Snapshot of two window-coordinate rectangles, copied by value in the constructor.
 */
package com.lannovia.hippocommune_android.view.image;

import android.graphics.RectF;

/**
 * 图片在窗口中的位置信息，用于放大/还原动画：
 * mRect 为 ImageView 的区域，mImgRect 为图片实际绘制的区域（均为窗口坐标）
 */
public class ImageInfo {

    final RectF mRect = new RectF();
    final RectF mImgRect = new RectF();

    ImageInfo(RectF rect, RectF imgRect) {
        mRect.set(rect);
        mImgRect.set(imgRect);
    }
}
