/* Stand-in for RichText (com.zzhoujay.richtext), not served: a working replacement with the
 * members this app calls, handing the HTML on to android.text.Html. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Shows HTML in a TextView: RichText.from(html).bind(tag).into(textView). The text is rendered by
 * android.text.Html with clickable links; each &lt;img&gt; is loaded through Glide and, once loaded,
 * drawn in place at most as wide as the TextView.
 */
public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * Glide keeps its own image cache, so the directory is not needed.
     */
    public static void initCacheDir(File cacheDir) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /**
     * The tag (an activity or context) that owns the loads; image loads use the TextView's own
     * context, so nothing is kept.
     */
    public RichText bind(Object tag) {
        return this;
    }

    /**
     * Releases the loads bound to the tag; bind keeps nothing, so there is nothing to release.
     */
    public static void clear(Object tag) {
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        final Context context = textView.getContext();
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final ImageHolder holder = new ImageHolder();
                Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft()
                                - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        drawable.setBounds(0, 0, width, height);
                        holder.drawable = drawable;
                        holder.setBounds(0, 0, width, height);
                        // Setting the same text again lays the spans out with the new size.
                        textView.setText(textView.getText());
                    }
                });
                return holder;
            }
        };
        textView.setText(Html.fromHtml(html, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Stands in the text for an image until it is loaded, then draws it. */
    private static class ImageHolder extends BitmapDrawable {

        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
