/*
 * Wires the details screen's views and its commit click into LaboratoryDetailsActivity by id
 * lookup, and undoes both on unbind. Each field gets a required, type-checked lookup. The commit
 * view gets a DebouncingOnClickListener that calls onCommitClick, and that view is kept in a field
 * so unbind can remove the listener.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class LaboratoryDetailsActivity_ViewBinding implements Unbinder {
  private LaboratoryDetailsActivity target;

  /**
   * Commit view kept only so unbind can detach its listener; set to null afterwards.
   */
  private View view2131624476;

  @UiThread
  public LaboratoryDetailsActivity_ViewBinding(LaboratoryDetailsActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryDetailsActivity_ViewBinding(final LaboratoryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_laboratory_details, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_laboratory_details, "field 'topLayout'", TopLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_laboratory_details, "field 'scroll'", NestedParentScrollView.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_display_activity_laboratory_details, "field 'displayImage'", ImageView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_activity_laboratory_details, "field 'contentLinear'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_laboratory_list, "field 'titleText'", TextView.class);
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.text_sub_title_item_laboratory_list, "field 'subTitleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_laboratory_list, "field 'priceText'", TextView.class);
    target.descriptionRichText = Utils.findRequiredViewAsType(source, R.id.text_rich_description_activity_laboratory_details, "field 'descriptionRichText'", TextView.class);
    // Looked up without a type check because only its click is used; still throws if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.text_commit_activity_laboratory_details, "method 'onCommitClick'");
    view2131624476 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap opens one WebActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryDetailsActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.scroll = null;
    target.displayImage = null;
    target.contentLinear = null;
    target.titleText = null;
    target.subTitleText = null;
    target.priceText = null;
    target.descriptionRichText = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captured
    // target.
    view2131624476.setOnClickListener(null);
    view2131624476 = null;
  }
}
