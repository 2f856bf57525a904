/*
 * Wires the views of one model-list row to the fields of ProjectDetailModelListAdapter.ViewHolder
 * and later clears them again. The constructor looks up each view by id in the inflated row and
 * stores it into the holder, and unbind hands the holder back with every view field set to null.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's name,
 * so the class name and the holder's field names must stay in step.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ProjectDetailModelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private ProjectDetailModelListAdapter.ViewHolder target;

    @UiThread
    public ProjectDetailModelListAdapter$ViewHolder_ViewBinding(ProjectDetailModelListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has a different type,
        // and the quoted text names the field in that error message.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_project_model_list, "field 'rlRoot'", RelativeLayout.class);
        target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_item_project_model_list, "field 'ivDisplay'", ImageView.class);
        target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_project_model_list, "field 'tvModelName'", TextView.class);
        target.tvModelType = Utils.findRequiredViewAsType(source, R.id.text_model_type_item_project_model_list, "field 'tvModelType'", TextView.class);
        target.tvModelArea = Utils.findRequiredViewAsType(source, R.id.text_model_area_item_project_model_list, "field 'tvModelArea'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_project_model_list, "field 'tvPrice'", TextView.class);
        // divider is looked up as a plain View, so no type check is made for it.
        target.divider = Utils.findRequiredView(source, R.id.divider_item_project_model_list, "field 'divider'");
        target.tv_long_rent = Utils.findRequiredViewAsType(source, R.id.tv_long_rent, "field 'tv_long_rent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectDetailModelListAdapter.ViewHolder target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.ivDisplay = null;
        target.tvModelName = null;
        target.tvModelType = null;
        target.tvModelArea = null;
        target.tvPrice = null;
        target.divider = null;
        target.tv_long_rent = null;
    }
}
