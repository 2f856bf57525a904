/*
 * A full-width popup that lists the cart's goods per category in a RecyclerView, slides up from
 * the bottom above a total bar, and slides back down to dismiss. The caller's list of GoodsBean is
 * shared with the adapter, so changes to it show after updateView. Every dismiss, including an
 * outside tap, goes through the overridden dismiss and its animation, and the real dismissal fires
 * the listener that calls hideBackground. Clearing the cart first slides the popup away, then
 * zeroes every goods amount, empties the lists, refreshes the attached fragments and resets the
 * total bar.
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
import com.lannovia.hippocommune_android.adapter.ShoppingCartAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.IShoppingView;
import com.lannovia.hippocommune_android.ui.imp.GoodsListFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.TotalCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shopping cart pop window
 */
public class ShoppingCartPop extends PopupWindow {
    @BindView(R.id.recycler_shopping_list)
    RecyclerView recyclerList;

    private static final int ANIM_DURATION = 300;
    /**
     * Maps a category id to the fragment showing it; it is used only to refresh fragments after a
     * clear.
     */
    private Map<String, GoodsListFragment> attachFragmentMap;
    private Activity mAttachActivity;
    private String mType;
    private IShoppingCardView mShoppingCardView;
    private View mContentView;
    /**
     * Owned by the caller and passed to the adapter, so both work on the same list.
     */
    private ArrayList<GoodsBean> mAttachedDataList;
    private ShoppingCartAdapter mAdapter;
    private TotalCardView mTotalCardView;

    public ShoppingCartPop(@NonNull final Activity activity, String type, IShoppingCardView shoppingCardView,
                           IShoppingView attachedView, TotalCardView totalCardView,
                           ArrayList<GoodsBean> dataList, Map<String, GoodsListFragment> fragmentMap) {
        super(activity);
        mAttachActivity = activity;
        mType = type;
        mShoppingCardView = shoppingCardView;
        mTotalCardView = totalCardView;
        attachFragmentMap = fragmentMap;
        mAttachedDataList = dataList;
        // Inflated without a parent because the popup window hosts it; the RecyclerView is bound
        // from this view.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.pop_shopping_cart, null, false);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null background, so a tap outside closes the
        // popup through the overridden animated dismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs from the real dismissal at the end of the slide-down, not when it starts.
                mShoppingCardView.hideBackground();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mAttachActivity);
        recyclerList.setLayoutManager(manager);
        mAdapter = new ShoppingCartAdapter(mAttachActivity, this, mType, attachedView, mAttachedDataList);
        recyclerList.setAdapter(mAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        // Fills the list once so the popup has content before its first show.
        updateView();
    }

    /**
     * The animation is what places the window, so call this instead of showAtLocation.
     */
    public void showPicker() {
        updateView();
        showAnimatorStart();
    }

    private void hideKeyBoardIfNeed() {
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Reached only when isKeyboardShown reports the keyboard open, so the toggle hides it
            // rather than opening it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void updateView() {
        mAdapter.updateView();
    }

    /**
     * Categories with no fragment in the map (the search picks' bean, id "") and fragments not
     * attached are skipped for redraw.
     */
    public void clearData() {
        // clear data which thought each category
        for (GoodsBean goodsBean : mAttachedDataList) {
            List<Goods> goodsList = goodsBean.getDataList();
            for (Goods goods : goodsList) {
                // Amounts are reset on the Goods objects themselves before the list drops them, so
                // any other holder of those objects sees 0.
                goods.setAmount(0);
            }
            goodsList.clear();
            GoodsListFragment fragment = attachFragmentMap.get(goodsBean.getCategory().getId());
            if (fragment != null && fragment.isAdded()) {
                fragment.updateView();
            }
        }

        // clear data which thought shopping cart pop
        mAttachedDataList.clear();
        // Refreshes the adapter over the now-empty shared list.
        mAdapter.updateView();
        mTotalCardView.clear();
    }

    @OnClick(R.id.text_clear_cart)
    public void onClearClick() {
        // The data is cleared only after the slide-down ends; this listener is added after the one
        // that dismisses the window.
        dismissAnimatorStart(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                clearData();
            }
        });
    }

    private void showAnimatorStart() {
        hideKeyBoardIfNeed();
        // Height is 0 before the first layout, for example on the first show. The view is then
        // measured with exactly the decor view's width and at most its height.
        float startOffset = mContentView.getHeight();
        if (startOffset == 0) {
            View decorView = mAttachActivity.getWindow().getDecorView();
            mContentView.measure(View.MeasureSpec.makeMeasureSpec(decorView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decorView.getHeight(), View.MeasureSpec.AT_MOST));
            startOffset = mContentView.getMeasuredHeight();
        }
        // Slides the content up from one content height below its place to its resting position.
        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(mContentView, "translationY",
                startOffset, 0);
        popAnimator.setDuration(ANIM_DURATION);
        popAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The window is shown when the animation starts, so the content is already offset
                // and appears to rise. It is anchored bottom-center and lifted by the total bar
                // height plus the navigation bar height when one exists; a 150 px bar and a 126 px
                // navigation bar give a y offset of 276 px.
                int navigationHeight = 0;
                if (DisplayUtils.navigationBarExist(mAttachActivity)) {
                    navigationHeight = DisplayUtils.getNavigationBarHeight(mAttachActivity);
                }
                showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, mTotalCardView.getHeight() + navigationHeight);
                mShoppingCardView.showBackground();
            }
        });
        popAnimator.start();
    }

    private void dismissAnimatorStart(AnimatorListenerAdapter adapter) {
        ObjectAnimator dismissAnimator = ObjectAnimator.ofFloat(mContentView, "translationY",
                0, mContentView.getHeight());
        // 400 ms, which is 100 ms longer than showing.
        dismissAnimator.setDuration(ANIM_DURATION + 100);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls PopupWindow's own dismiss, because this class's dismiss would start
                // another animation.
                ShoppingCartPop.super.dismiss();
            }
        });
        if (adapter != null) {
            dismissAnimator.addListener(adapter);
        }
        dismissAnimator.start();
    }

    @Override
    public void dismiss() {
        dismissAnimatorStart(null);
    }
}
