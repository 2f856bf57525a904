/*
 * Binds MyFavoriteActivity's views with ButterKnife and connects its three tab rows to the
 * activity's tab click methods. The constructor finds each required view under the given root and
 * stores it in the activity's fields. It also keeps the three clickable rows in its own fields, so
 * that unbind can detach their listeners later. unbind may run only once: it nulls the activity's
 * fields and the listeners, then drops the target.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private MyFavoriteActivity target;

  /**
   * These tab rows are held only so unbind can remove their click listeners; they are not stored
   * on the activity.
   */
  private View tabTopicView;
  private View tabActivityView;
  private View tabModelView;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(final MyFavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_my_favorite, "field 'topLayout'", TopLayout.class);
    target.tvTopicTab = Utils.findRequiredViewAsType(source, R.id.text_tab_topic_activity_my_favorite, "field 'tvTopicTab'", TextView.class);
    target.tvActivityTab = Utils.findRequiredViewAsType(source, R.id.text_tab_activity_activity_my_favorite, "field 'tvActivityTab'", TextView.class);
    target.tvModelTab = Utils.findRequiredViewAsType(source, R.id.text_tab_model_activity_my_favorite, "field 'tvModelTab'", TextView.class);
    target.topicTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_topic_activity_my_favorite, "field 'topicTabIndicator'");
    target.activityTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_activity_activity_my_favorite, "field 'activityTabIndicator'");
    target.modelTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_model_activity_my_favorite, "field 'modelTabIndicator'");
    view = Utils.findRequiredView(source, R.id.relative_tab_topic_activity_my_favorite, "method 'onTabTopicClick'");
    tabTopicView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // runs onTabTopicClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabTopicClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.relative_tab_activity_activity_my_favorite, "method 'onTabActivityClick'");
    tabActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabActivityClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.relative_tab_model_activity_my_favorite, "method 'onTabModelClick'");
    tabModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabModelClick();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // A second call to unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tvTopicTab = null;
    target.tvActivityTab = null;
    target.tvModelTab = null;
    target.topicTabIndicator = null;
    target.activityTabIndicator = null;
    target.modelTabIndicator = null;

    // Removing the listeners stops the rows from holding the anonymous listeners, each of which
    // references the activity.
    tabTopicView.setOnClickListener(null);
    tabTopicView = null;
    tabActivityView.setOnClickListener(null);
    tabActivityView = null;
    tabModelView.setOnClickListener(null);
    tabModelView = null;
  }
}
