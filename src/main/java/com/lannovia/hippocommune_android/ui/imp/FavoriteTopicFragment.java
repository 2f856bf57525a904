/*
 * Shows the user's favorite topics in a refreshable list and sends each row's actions (open
 * comments, collect or uncollect, like) to FavoriteTopicPresenter. The presenter answers through
 * the success callbacks, which update the stored topic and redraw its row. The row a request is
 * about is kept in collectionPosition or thumbPosition between the tap and the callback. Refresh
 * asks for the list from the start with null, while load-more passes mLastID. The presenter is
 * built in onCreateView and detached in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.TopicAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.presenter.imp.FavoriteTopicPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteTopicView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

public class FavoriteTopicFragment extends SimpleListFragment<Topic> implements IFavoriteTopicView {

    private FavoriteTopicPresenter presenter;
    /**
     * Row of the latest collect or uncollect tap, read by both collection success callbacks; only
     * the latest tap is remembered.
     */
    private int collectionPosition;
    /**
     * Row of the latest like tap, read by onThumbSuccess.
     */
    private int thumbPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is made each time the view is created, before the superclass sets up the
        // list.
        presenter = new FavoriteTopicPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter reads mDataList directly, and the unchecked cast lets it be returned as
        // whatever adapter type the caller asks for.
        return (A) new TopicAdapter(getContext(), 0, mDataList, new TopicAdapter.OperationListener() {
            @Override
            public void onCommentsClick(int position) {
                // Without a login, each action only calls needLogin and sends no request.
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Topic topic = getObjectAtPosition(position);
                    Intent intent = new Intent(getContext(), TopicCommentsActivity.class);
                    intent.putExtra("topicID", topic.getId());
                    intent.putExtra("commentsCount", topic.getComment_num());
                    // Opens the comments screen with the topic id and its comment count, then
                    // swaps the enter animation for a vertical one.
                    startActivityForResult(intent, 0);

                    getActivity().overridePendingTransition(R.anim.open_enter_vertical, 0);
                }
            }

            @Override
            public void onCollectionClick(int position) {
                // Stored before the login check, so a tap made while logged out still replaces the
                // remembered row.
                collectionPosition = position;
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Topic topic = getObjectAtPosition(position);
                    // Acts as a toggle: a favorite topic is uncollected, any other topic is
                    // collected.
                    if (topic.isFavorite()) {
                        presenter.cancelCollection(topic.getId());
                    } else {
                        presenter.collection(topic.getId());
                    }
                }
            }

            @Override
            public void onThumbClick(int position) {
                thumbPosition = position;
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Topic topic = getObjectAtPosition(position);
                    // Liking only adds a like: a topic already praised sends no request.
                    if (!topic.isPraised()) {
                        presenter.thumb(topic.getId());
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    @Override
    public void onCollectionSuccess() {
        Topic topic = getObjectAtPosition(collectionPosition);
        // Skips the update when no topic is found at the stored row; otherwise it changes the
        // local flag and redraws just that row.
        if (topic != null) {
            topic.setFavorite(true);
            mAdapter.notifyItemChanged(collectionPosition);
        }
    }

    @Override
    public void onCancelCollectionSuccess() {
        Topic topic = getObjectAtPosition(collectionPosition);
        if (topic != null) {
            topic.setFavorite(false);
            mAdapter.notifyItemChanged(collectionPosition);
        }
    }

    @Override
    public void onThumbSuccess() {
        Topic topic = getObjectAtPosition(thumbPosition);
        if (topic != null) {
            topic.setPraised(true);
            mAdapter.notifyItemChanged(thumbPosition);
        }
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_hint_favorite_empty_list;
    }

    @Override
    protected int getNoMoreDataDescription() {
        // Keeps the superclass text unchanged.
        return super.getNoMoreDataDescription();
    }

    @Override
    protected void getRefreshData() {
        // Passing null asks for the first page and drops any paging position.
        presenter.getFavoriteTopicList(null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID continues the list after the last loaded topic.
        presenter.getFavoriteTopicList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view so the presenter stops calling back into the destroyed fragment.
        presenter.detachView(this);
    }
}
