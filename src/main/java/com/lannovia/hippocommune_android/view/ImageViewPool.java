/*
 * Recycles ImageViews for one parent ViewGroup. push queues a view as reusable. pop hands back the
 * oldest queued view or, with none, creates an ImageView with the pool's size and drawable and
 * adds it to the parent. The queue is created lazily by whichever of the two runs first.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.LinkedList;
import java.util.Queue;

public class ImageViewPool {
    private Queue<TextViewHolder> queue;
    private Context mContext;
    private ViewGroup mParent;
    private int mWidth;
    private int mHeight;
    /**
     * Drawable set only on newly created views; reused views keep whatever image they had.
     */
    private int mResource;

    private class TextViewHolder {
        private ImageView image;
        private boolean release;
        public ImageView getImage() {
            return image;
        }
        public void setImage(ImageView image) {
            this.image = image;
        }
        public boolean isRelease() {
            return release;
        }
        public void setRelease(boolean release) {
            this.release = release;
        }
    }

    public ImageViewPool(Context context, ViewGroup parent, int width, int height, @DrawableRes int res) {
        this.mContext = context;
        this.mParent = parent;

        // Width and height are converted once with DisplayUtils.convertPixel and reused for every
        // new view.
        this.mWidth = (int) DisplayUtils.convertPixel(context, width);
        this.mHeight = (int) DisplayUtils.convertPixel(context, height);
        this.mResource = res;
    }

    public void push(ImageView view) {
        if (queue == null) {
            queue = new LinkedList<TextViewHolder>();
        }
        // A pushed entry is marked released so pop can reuse it.
        TextViewHolder entity = new TextViewHolder();
        entity.setImage(view);
        entity.setRelease(true);
        queue.offer(entity);
    }

    public ImageView pop() {
        if (queue == null) {
            queue = new LinkedList<TextViewHolder>();
        }
        ImageView view = null;
        // push always marks entries released, so a non-empty queue yields its head here.
        if (queue.size() > 0 && queue.element().release) {
            view = queue.poll().getImage();
        }
        else{
            view = new ImageView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mWidth, mHeight);
            view.setLayoutParams(params);
            view.setImageResource(mResource);

            // Only new views are added to the parent; a reused view is returned without being
            // added again.
            mParent.addView(view);
        }

        return view;
    }
}
