/* Stand-in for Banner 1.x (com.youth.banner), not served in a compatible form: a working
 * replacement with the members this app calls. */
package com.youth.banner.listener;

/**
 * Told the position (index into the list given to Banner.setImages) of a clicked page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
