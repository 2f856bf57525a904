/*
 * Switches among three favorites lists (model, topic and activity) shown as tabs, with one
 * fragment visible at a time in a shared container. On creation the model tab is highlighted and
 * its fragment is added. If the fragment manager already holds one under its class-name tag, that
 * one is shown and the other two are hidden instead. Each tab click recolors the three labels and
 * indicators and calls turnToFragment, which reuses a fragment found by tag or creates one, hides
 * the current fragment and shows or adds the target. currentFragment records which fragment is
 * showing and is set in onCreate, before any tab click.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FavoriteActivityFragment;
import com.lannovia.hippocommune_android.ui.imp.FavoriteModelFragment;
import com.lannovia.hippocommune_android.ui.imp.FavoriteTopicFragment;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 我的收藏
 */
public class MyFavoriteActivity extends LoadingActivity {

  @BindView(R.id.top_layout_activity_my_favorite)
  TopLayout topLayout;

  @BindView(R.id.text_tab_activity_activity_my_favorite)
  TextView tvActivityTab;
  @BindView(R.id.indicator_tab_activity_activity_my_favorite)
  View activityTabIndicator;

  @BindView(R.id.text_tab_topic_activity_my_favorite)
  TextView tvTopicTab;
  @BindView(R.id.indicator_tab_topic_activity_my_favorite)
  View topicTabIndicator;

  @BindView(R.id.text_tab_model_activity_my_favorite)
  TextView tvModelTab;
  @BindView(R.id.indicator_tab_model_activity_my_favorite)
  View modelTabIndicator;

  /**
   * Fragment now shown; the topic and activity tab handlers compare its class so that a click on
   * the open tab is skipped.
   */
  private Fragment currentFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_favorite);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
    initTopLayout();
    initChildFragments();
  }

  private void initTopLayout() {
    topLayout.init(this);
  }

  private void initChildFragments() {
    tvModelTab.setTextColor(getResources().getColor(R.color.colorPrimary));
    modelTabIndicator.setVisibility(View.VISIBLE);

    FragmentManager fragmentManager = getSupportFragmentManager();
    // Tags are each fragment class's simple name, so lookups here and in turnToFragment find the
    // same fragment after the activity is recreated.
    Fragment restored = fragmentManager.findFragmentByTag(FavoriteModelFragment.class.getSimpleName());
    if (restored != null) {
      // Fragments restored after recreation: show the model one again and hide the others.
      currentFragment = restored;
      FragmentTransaction transaction = fragmentManager.beginTransaction().show(restored);
      Fragment topic = fragmentManager.findFragmentByTag(FavoriteTopicFragment.class.getSimpleName());
      if (topic != null) {
        transaction.hide(topic);
      }
      Fragment activity = fragmentManager.findFragmentByTag(FavoriteActivityFragment.class.getSimpleName());
      if (activity != null) {
        transaction.hide(activity);
      }
      transaction.commit();
      return;
    }
    currentFragment = new FavoriteModelFragment();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Added with its tag so turnToFragment can later find it and show it rather than create a
    // second one.
    transaction.add(R.id.frame_fragment_activity_my_favorite, currentFragment, FavoriteModelFragment.class.getSimpleName());
    transaction.commit();
  }

  @OnClick(R.id.layout_tab_topic_activity_my_favorite)
  public void onTabTopicClick() {
    // Clicking the open tab does nothing, so its fragment is not hidden and shown again.
    if (currentFragment.getClass() == FavoriteTopicFragment.class) {
      return;
    }

    // The selected tab gets the primary color and a visible indicator; the other two get the
    // normal text color and hidden indicators.
    int colorPrimary = getResources().getColor(R.color.colorPrimary);
    int textPrimary = getResources().getColor(R.color.textPrimary);
    tvTopicTab.setTextColor(colorPrimary);
    topicTabIndicator.setVisibility(View.VISIBLE);
    tvActivityTab.setTextColor(textPrimary);
    activityTabIndicator.setVisibility(View.GONE);
    tvModelTab.setTextColor(textPrimary);
    modelTabIndicator.setVisibility(View.GONE);

    turnToFragment(FavoriteTopicFragment.class);
  }

  @OnClick(R.id.layout_tab_activity_activity_my_favorite)
  public void onTabActivityClick() {
    if (currentFragment.getClass() == FavoriteActivityFragment.class) {
      return;
    }

    int colorPrimary = getResources().getColor(R.color.colorPrimary);
    int textPrimary = getResources().getColor(R.color.textPrimary);
    tvTopicTab.setTextColor(textPrimary);
    topicTabIndicator.setVisibility(View.GONE);
    tvActivityTab.setTextColor(colorPrimary);
    activityTabIndicator.setVisibility(View.VISIBLE);
    tvModelTab.setTextColor(textPrimary);
    modelTabIndicator.setVisibility(View.GONE);

    turnToFragment(FavoriteActivityFragment.class);
  }

  @OnClick(R.id.layout_tab_model_activity_my_favorite)
  public void onTabModelClick() {

    int colorPrimary = getResources().getColor(R.color.colorPrimary);
    int textPrimary = getResources().getColor(R.color.textPrimary);
    tvTopicTab.setTextColor(textPrimary);
    topicTabIndicator.setVisibility(View.GONE);
    tvActivityTab.setTextColor(textPrimary);
    activityTabIndicator.setVisibility(View.GONE);
    tvModelTab.setTextColor(colorPrimary);
    modelTabIndicator.setVisibility(View.VISIBLE);

    turnToFragment(FavoriteModelFragment.class);
  }

  private void turnToFragment(Class<? extends BaseFragment> toFragmentClass) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Looked up by tag first, so each tab keeps a single fragment instance and its state between
    // switches.
    Fragment toFragment = fragmentManager.findFragmentByTag(toFragmentClass.getSimpleName());
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    if (toFragment == null) {
      try {
        // newInstance needs a public no-argument constructor; if it throws, the message is logged,
        // toFragment stays null, and the transaction below changes nothing.
        toFragment = toFragmentClass.newInstance();
      } catch (Exception e) {
        Log.i(MyFavoriteActivity.class.getSimpleName(), "Exception, message : " + e.getMessage());
      }
    }

    if (toFragment != null) {
      // Example: the first visit to the topic tab finds no tag, creates the fragment and adds it
      // under "FavoriteTopicFragment"; a later visit finds it already added and just shows it
      // while hiding the current one.
      if (!toFragment.isAdded()) {
        fragmentTransaction.hide(currentFragment)
            .add(R.id.frame_fragment_activity_my_favorite,
                toFragment,
                toFragmentClass.getSimpleName());
      } else {
        fragmentTransaction.hide(currentFragment).show(toFragment);
      }
    }
    currentFragment = toFragment;

    // Committed in one step, so the hide and the add or show take effect together.
    fragmentTransaction.commit();
  }
}
