/* Stand-in for Banner 1.x (com.youth.banner), not served in a compatible form: a working
 * replacement with the members this app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills one banner page: the Banner creates an ImageView per image and asks the loader to show
 * the image (a url, a resource id, ...) in it.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
