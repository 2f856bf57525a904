/*
 * Attaches WriteTenantInfoActivity's tenant form views to its fields and routes six clicks to its
 * single onViewClicked method. The fields cover the picture, project, area, price, dates,
 * housekeeper, name and phone inputs, relation, channel and top bar. Each click view is also saved
 * in a field of this binding. unbind first nulls the fourteen activity fields, then uses the saved
 * views to remove the listeners. All six listeners are debouncing ones that pass the clicked view
 * on.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds WriteTenantInfoActivity's fields. The start time, tenancy, housekeeper, relation and
 * channel texts are fields and click targets; they and the next text call onViewClicked with the
 * clicked view.
 */
public class WriteTenantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind.
   */
  private WriteTenantInfoActivity target;

  /**
   * This and the next four views are kept only so unbind can clear their listeners.
   */
  private View tvStartTimeView;

  private View tvTenancyTimeView;

  private View tvHousekeeperNameView;

  private View tvRelationView;

  private View tvChannelView;

  /**
   * The binding's only handle to the next button, which has no activity field.
   */
  private View tvNextView;

  @UiThread
  public WriteTenantInfoActivity_ViewBinding(WriteTenantInfoActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteTenantInfoActivity_ViewBinding(final WriteTenantInfoActivity target, View source) {
    this.target = target;

    // Holds each clickable view while it is cast, stored and given its listener.
    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.tv_decimal, "field 'tvDecimal'", TextView.class);
    // The message names both the field and the method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Like the other five, this listener ignores a second tap that comes too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tenancyTime, "field 'tvTenancyTime' and method 'onViewClicked'");
    target.tvTenancyTime = Utils.castView(view, R.id.tv_tenancyTime, "field 'tvTenancyTime'", TextView.class);
    tvTenancyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_housekeeperName, "field 'tvHousekeeperName' and method 'onViewClicked'");
    target.tvHousekeeperName = Utils.castView(view, R.id.tv_housekeeperName, "field 'tvHousekeeperName'", TextView.class);
    tvHousekeeperNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The housekeeper phone text is only displayed; unlike the housekeeper name, it gets no
    // listener.
    target.tvHousekeeperPhone = Utils.findRequiredViewAsType(source, R.id.tv_housekeeperPhone, "field 'tvHousekeeperPhone'", TextView.class);
    // Must be an EditText; a plain TextView under this id fails the cast.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    tvRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    tvChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar must be a TopLayout, or the type check fails.
    target.topLayoutActivityWriteTenant = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_write_tenant, "field 'topLayoutActivityWriteTenant'", TopLayout.class);
    // Looked up only as a View, since no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteTenantInfoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvProject = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.tvDecimal = null;
    target.tvStartTime = null;
    target.tvTenancyTime = null;
    target.tvHousekeeperName = null;
    target.tvHousekeeperPhone = null;
    target.editName = null;
    target.editPhone = null;
    target.tvRelation = null;
    target.tvChannel = null;
    target.topLayoutActivityWriteTenant = null;

    // The listeners are cleared through the saved views, because the activity fields are already
    // null and the next button never had a field.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvTenancyTimeView.setOnClickListener(null);
    tvTenancyTimeView = null;
    tvHousekeeperNameView.setOnClickListener(null);
    tvHousekeeperNameView = null;
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
