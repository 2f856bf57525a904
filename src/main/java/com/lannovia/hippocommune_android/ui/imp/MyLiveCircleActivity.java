/*
 * Hosts two switchable lists under a two-tab selector in the top bar: index 0 is
 * MyActivityListFragment and index 1 is MyTopicFragment. It also offers topic deletion through a
 * pop-up followed by a confirmation dialog. Fragments restored by the fragment manager are reused
 * by tag and hidden; showFragment then displays one at a time and tracks it in currentFragment.
 * Deletion is a hand-off: showDeleteTopicPop stores the item position, and the dialog's confirm
 * button later passes that stored position to the current fragment.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IDeleteTopicView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.TabSelectButton;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.DeletePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的生活圈
 */

public class MyLiveCircleActivity extends BaseActivity implements IDeleteTopicView{
    @BindView(R.id.top_layout_activity_my_live_circle)
    TopLayout topLayout;
    @BindView(R.id.frame_fragment_activity_my_live_circle)
    FrameLayout liveCircleFrame;

    /**
     * 删除话题Pop
     */
    private DeletePop deletePop;

    /**
     * Fragment集合
     */
    private List<BaseFragment> fragments;

    /**
     * 当前Fragment
     */
    private BaseFragment currentFragment;

    /**
     * 删除话题角标
     */
    private int currentDeleteTopicPosition;

    @Nullable
    @Override
    protected View getBackgroundView() {
        // findViewById returns null if the layout has no such id, hence the @Nullable contract to
        // the base class.
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_circle);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        initTabLayout();
        initPop();
    }

    /**
     * 初始化Pop
     */
    private void initPop() {
        // The pop-up is created once and reused for every delete request; only the stored position
        // changes between uses.
        deletePop = new DeletePop(this, new DeletePop.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyLiveCircleActivity.this);
                builder.setTitle("确认删除？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    // The cast requires currentFragment to be a MyTopicFragment; with the activity
                    // tab showing, it would throw ClassCastException.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((MyTopicFragment) currentFragment).deleteTopic(currentDeleteTopicPosition);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // The pop-up closes as soon as the dialog opens, so cancelling the dialog leaves
                // nothing deleted and no pop-up visible.
                deletePop.dismiss();
            }
        });
    }

    @Override
    public void showDeleteTopicPop(int position) {
        // The position is stored before the pop-up shows, so confirmation acts on the most recent
        // request; a later call overwrites it.
        currentDeleteTopicPosition = position;
        deletePop.showPop("删除话题");
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        topLayout.init(this);
        // dp values are converted to pixels and then truncated by the int cast; for example, at
        // density 2.0, 145 dp gives 290 px.
        int width = (int) DisplayUtils.dip2px(this, 145);
        int height = (int) DisplayUtils.dip2px(this, 27);
        int radius = (int) DisplayUtils.dip2px(this, 3);
        int strokeWidth = (int) DisplayUtils.dip2px(this, 1);
        String[] tabTitles = new String[]{getString(R.string.text_activity_activity_my_live_circle),
                getString(R.string.text_topic_activity_my_live_circle)};
        // The tab count of 2 has to match both the two titles and the two fragments, because tab
        // positions index straight into the fragments list.
        topLayout.setTab(2, width, height, radius, strokeWidth, tabTitles);
        // The fragments must exist before fragments.get(0) on the next lines; otherwise the list
        // is still null.
        initFragment();
        topLayout.getTab().setSelectPosition(0);
        showFragment(fragments.get(0));
        topLayout.getTab().setOnItemClickedListener(new TabSelectButton.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // The clicked position is used directly as a list index, so the tab order and the
                // fragment order must stay aligned.
                showFragment(fragments.get(position));
            }
        });
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager holds the earlier fragments under their simple
        // class names, which are the tags showFragment adds them with; reusing them prevents
        // duplicate, overlapping copies.
        BaseFragment activityFragment = (BaseFragment) fragmentManager.findFragmentByTag(MyActivityListFragment.class.getSimpleName());
        BaseFragment topicFragment = (BaseFragment) fragmentManager.findFragmentByTag(MyTopicFragment.class.getSimpleName());
        fragments.add(activityFragment != null ? activityFragment : new MyActivityListFragment());
        fragments.add(topicFragment != null ? topicFragment : new MyTopicFragment());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Restored fragments are hidden so nothing shows yet; currentFragment is still null, so
        // the first showFragment reaches its show branch for an already-added fragment.
        for (BaseFragment restored : fragments) {
            if (restored.isAdded()) {
                transaction.hide(restored);
            }
        }
        transaction.commit();
    }

    /**
     * 展示对应的Fragment
     */
    private void showFragment(@NonNull BaseFragment fragment) {
        // Selecting the tab that is already showing starts no transaction.
        if (fragment != currentFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                // The first display of a fragment adds it with its simple class name as tag, which
                // is what initFragment looks up after recreation.
                if (!fragment.isAdded()) {
                    transaction.hide(currentFragment).add(R.id.frame_fragment_activity_my_live_circle, fragment,
                            fragment.getClass().getSimpleName());
                } else {
                    transaction.hide(currentFragment).show(fragment);
                }
            } else if (!fragment.isAdded()) {
                transaction.add(R.id.frame_fragment_activity_my_live_circle, fragment, fragment.getClass().getSimpleName());
            } else {
                transaction.show(fragment);
            }
            // currentFragment is updated before commit; commit runs the transaction later on the
            // main thread, not immediately.
            currentFragment = fragment;
            transaction.commit();
        }
    }
}
