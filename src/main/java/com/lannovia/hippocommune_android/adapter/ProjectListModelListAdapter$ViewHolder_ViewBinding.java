/*
 * Connects the views of one model card to the fields of ProjectListModelListAdapter.ViewHolder and
 * clears them again. The constructor finds each view by id in the card layout and assigns it to
 * the holder, and unbind sets each of those fields to null and drops the holder. ButterKnife.bind
 * locates this class from the holder's name.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ProjectListModelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a repeated unbind is caught.
     */
    private ProjectListModelListAdapter.ViewHolder target;

    @UiThread
    public ProjectListModelListAdapter$ViewHolder_ViewBinding(ProjectListModelListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_project_list_content_model_item, "field 'rlRoot'", RelativeLayout.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.linear_simple_message_item_project_list_content_model_item, "field 'llMessage'", LinearLayout.class);
        target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_item_project_list_content_model_item, "field 'ivDisplay'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_project_list_content_model_item, "field 'tvPrice'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_item_project_list_content_model_item, "field 'tvArea'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectListModelListAdapter.ViewHolder target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.llMessage = null;
        target.ivDisplay = null;
        target.tvPrice = null;
        target.tvArea = null;
    }
}
