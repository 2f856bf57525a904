/*
 * Shows the shopping cart as a full-width window anchored to the bottom of the activity, sliding
 * in and out by animating the content view's translationY. The constructor inflates and binds the
 * layout and builds a RecyclerView adapter over the caller's list of GoodsBean groups. showPicker
 * refreshes the list and plays the slide-in. Every dismiss, including from the clear button, plays
 * the slide-out first and only then closes the window. Clearing zeroes each goods amount,
 * refreshes the list fragment for that category, empties the shared list and resets the total
 * card.
 */
package com.lannovia.hippocommune_android.view.shopping;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.WashClothesShoppingCartAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.IShoppingView;
import com.lannovia.hippocommune_android.ui.imp.WashClothesListFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.TotalCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description：购物车
 */

public class WashClothesShoppingCartPop extends PopupWindow {

    /**
     * In milliseconds; the slide-out uses this plus 100, so 400 ms.
     */
    private static final int ANIM_DURATION = 300;
    private View mContentView;
    private Activity mAttachActivity;
    private TotalCardView mTotalCardView;

    private WashClothesShoppingCartAdapter mAdapter;
    /**
     * The caller's list, kept by reference and handed to the adapter unchanged, so clearData
     * emptying it in place empties the list the adapter was built with.
     */
    private ArrayList<GoodsBean> mAttachedDataList;
    private IShoppingCardView mShoppingCardView;
    /**
     * Keyed by category id; clearData looks up each bean's category here to refresh its list page.
     */
    private Map<String, WashClothesListFragment> attachFragmentMap;

    @BindView(R.id.recycler_shopping_list)
    RecyclerView recyclerList;

    public WashClothesShoppingCartPop(@NonNull Activity context, IShoppingCardView shoppingCardView,
                                      IShoppingView shoppingView, TotalCardView totalCardView, ArrayList<GoodsBean> dataList, Map<String, WashClothesListFragment> fragmentMap) {
        super(context);
        this.mAttachActivity = context;
        this.mShoppingCardView = shoppingCardView;
        this.mTotalCardView = totalCardView;
        this.attachFragmentMap = fragmentMap;
        this.mAttachedDataList = dataList;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.pop_shopping_cart, null, false);

        // Must run before recyclerList is used below, since the field is null until bound.
        ButterKnife.bind(this, mContentView);

        this.setContentView(mContentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Outside touches dismiss the window through the overridden dismiss(), so they also get
        // the slide-out animation.
        this.setOutsideTouchable(true);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs only once super.dismiss() is finally called at the end of the slide-out, so
                // the dim background stays up while the window animates away.
                mShoppingCardView.hideBackground();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mAttachActivity);
        recyclerList.setLayoutManager(layoutManager);
        mAdapter = new WashClothesShoppingCartAdapter(mAttachActivity, this, shoppingView, mAttachedDataList);
        recyclerList.setAdapter(mAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        updateView();

    }

    /**
     * 显示窗体
     */
    public void showPicker() {
        updateView();
        showAnimatorStart();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoardIfNeed() {
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager) mAttachActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void updateView() {
        mAdapter.updateView();
    }

    /**
     * 清理数据
     */
    public void clearData() {
        //更新fragment中界面
        for (GoodsBean goodsBean : mAttachedDataList) {
            List<Goods> goodsList = goodsBean.getDataList();
            // Amounts are zeroed on the Goods objects themselves before they are removed, so any
            // other holder of these objects, such as the category fragment, sees zero.
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setAmount(0);
            }
            goodsList.clear();
            WashClothesListFragment fragment = attachFragmentMap.get(goodsBean.getCategory().getId());
            // Fragments not currently added are skipped, since refreshing a detached fragment's
            // views is not possible.
            if (fragment.isAdded())
                fragment.updateView();
        }
        mAttachedDataList.clear();
        mAdapter.updateView();
        mTotalCardView.clear();
    }

    @OnClick(R.id.text_clear_list)
    public void onClearClick() {
        // Listeners run in the order added, so the window is closed first and clearData runs right
        // after.
        dismissAnimatorStart(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                clearData();
            }
        });
    }


    /**
     * 当前view的位移动画，开始时显示窗体和背景
     */
    private void showAnimatorStart() {
        hideKeyBoardIfNeed();

        // Before the first show the view has no layout and height 0. It is then measured at the
        // exact decor width with at most the decor height. For example, with a 1080×1920 decor and
        // content measuring 600 px, the slide-in runs from 600 to 0.
        float startOffset = mContentView.getHeight();
        if (startOffset == 0) {
            View decorView = mAttachActivity.getWindow().getDecorView();
            mContentView.measure(View.MeasureSpec.makeMeasureSpec(decorView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decorView.getHeight(), View.MeasureSpec.AT_MOST));
            startOffset = mContentView.getMeasuredHeight();
        }
        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(mContentView, "translationY"
                , startOffset, 0);
        popAnimator.setDuration(ANIM_DURATION);
        popAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                int navigationHeight = 0;
                if (DisplayUtils.navigationBarExist(mAttachActivity)) {
                    navigationHeight = DisplayUtils.getNavigationBarHeight(mAttachActivity);
                }
                // The y value is measured up from the bottom edge: total card height plus
                // navigation bar, e.g. 150 + 126 = 276 px, so the popup sits just above the total
                // bar.
                showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,  mTotalCardView.getHeight()+ navigationHeight);
                // Shown together with the window at animation start; hidden again by the dismiss
                // listener.
                mShoppingCardView.showBackground();
            }
        });

        popAnimator.start();
    }

    /**
     * 界面消失动画
     * @param adapter 动画结束时额外执行的监听，可为null
     */
    private void dismissAnimatorStart(AnimatorListenerAdapter adapter) {
        // 创建动画对象
        ObjectAnimator dismissAnimator = ObjectAnimator.ofFloat(mContentView, "translationY"
                , 0, mContentView.getHeight());
        dismissAnimator.setDuration(ANIM_DURATION + 100);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls PopupWindow's own dismiss, since this.dismiss() would start another
                // slide-out and never close.
                WashClothesShoppingCartPop.super.dismiss();
            }
        });
        // A null listener is allowed and just skips the extra step.
        if (adapter != null) {
            dismissAnimator.addListener(adapter);
        }


        dismissAnimator.start();
    }

    @Override
    public void dismiss() {
        // Defers the real dismissal until the slide-out animation ends.
        dismissAnimatorStart(null);
    }
}
