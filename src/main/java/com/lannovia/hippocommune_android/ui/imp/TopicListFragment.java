/*
 * Shows a paged list of topics of one kind (all, participated in or published), chosen by the
 * "type" argument that newInstance stores. SimpleListFragment asks for data through getRefreshData
 * and getLoadMoreData, and both pick the presenter call that matches mType, with null for the
 * first page or mLastID to continue. Row actions come back through the adapter's
 * OperationListener. Favorite and like clicks record their row in collectionPosition or
 * thumbPosition, and the presenter's success callbacks use that row to flip the topic's flag and
 * redraw it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.TopicAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.presenter.imp.TopicListPresenter;
import com.lannovia.hippocommune_android.ui.IDeleteTopicView;
import com.lannovia.hippocommune_android.ui.ITopicListView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.util.MakeLog;

public class TopicListFragment extends SimpleListFragment<Topic> implements ITopicListView {

    private static final String TAG = "TopicListFragment";

    /**
     * Values stored under the "type" argument; any other value is handled like TYPE_ALL.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PARTICIPATE = 1;
    public static final int TYPE_PUBLISHED = 2;

    private TopicListPresenter presenter;

    /**
     * Stays 0 (TYPE_ALL) when the fragment has no arguments.
     */
    private int mType;

    public static TopicListFragment newInstance(int type) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // presenter and mType are set before the base view is created; getAdapter and both data
        // requests read them.
        presenter = new TopicListPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = getArguments().getInt("type");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter gets mType and the base class's mDataList, and the listener below handles
        // its row actions.
        TopicAdapter adapter = new TopicAdapter(
                getContext(),
                mType,
                mDataList,
                new TopicAdapter.OperationListener() {
                    @Override
                    public void onCommentsClick(int position) {
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            // Needs login. Opens comments for the topic in that row, passing its
                            // ID and count; request code 0, and 0 as the exit animation means
                            // none.
                            Topic topic = getObjectAtPosition(position);
                            Intent intent = new Intent(getContext(), TopicCommentsActivity.class);
                            intent.putExtra("topicID", topic.getId());
                            intent.putExtra("commentsCount", topic.getComment_num());
                            startActivityForResult(intent, 0);
                            getActivity().overridePendingTransition(R.anim.open_enter_vertical, 0);
                        }
                    }

                    @Override
                    public void onCollectionClick(int position) {
                        // The row is recorded before the login check, and onCollectionSuccess or
                        // onCancelCollectionSuccess reads it later; only the latest clicked row is
                        // kept.
                        collectionPosition = position;
                        if (!PandaApp.isLogin()) {
                            needLogin();
                        } else {
                            Topic topic = getObjectAtPosition(position);
                            // Whether to add or cancel follows the topic's current flag, which
                            // changes only when the presenter reports success.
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
                            // A like goes only one way; already liked topics send nothing.
                            if (!topic.isPraised()) {
                                presenter.thumb(topic.getId());
                            }
                        }
                    }
                });


        try {
            // The host activity may not implement IDeleteTopicView; the failed cast is logged and
            // the adapter gets no delete view.
            adapter.setDeleteTopicView((IDeleteTopicView) getActivity());
        } catch (ClassCastException e) {
            MakeLog.create(Log.VERBOSE, TAG, "getAdapter", "cast exception", "null");
        }
        // Unchecked cast to whatever adapter type the caller declared.
        return (A) adapter;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.description_empty_topic_list;
    }

    public void onRefresh() {
        getRefreshData();
    }

    @Override
    protected void getRefreshData() {
        // TYPE_PARTICIPATE sends "2" and TYPE_PUBLISHED sends "1" as the first argument; a null
        // last ID asks for the first page.
        switch (mType) {
            case TYPE_ALL:
                presenter.getTopicList(null);
                break;
            case TYPE_PARTICIPATE:
                presenter.getMyTopicList("2", null);
                break;
            case TYPE_PUBLISHED:
                presenter.getMyTopicList("1", null);
                break;
            default:
                presenter.getTopicList(null);
                break;
        }
    }

    @Override
    protected void getLoadMoreData() {
        // Same mapping as getRefreshData, but it passes mLastID from the base class to continue
        // from the end of the loaded list.
        switch (mType) {
            case TYPE_ALL:
                presenter.getTopicList(mLastID);
                break;
            case TYPE_PARTICIPATE:
                presenter.getMyTopicList("2", mLastID);
                break;
            case TYPE_PUBLISHED:
                presenter.getMyTopicList("1", mLastID);
                break;
            default:
                presenter.getTopicList(mLastID);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Progress for this list is shown only by the swipe spinner.
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    @Override
    public void needRefresh() {
        // Called by the presenter to reload the list from the first page.
        getRefreshData();
    }

    public void deleteTopic(int position) {
        // Sends the ID of the topic at that row; the list itself changes only when the presenter
        // responds.
        String topicID = getObjectAtPosition(position).getId();
        presenter.deleteTopic(topicID);
    }

    /**
     * Rows of the most recent favorite and like clicks, written by the listener and read by the
     * success callbacks.
     */
    private int collectionPosition;
    private int thumbPosition;

    @Override
    public void onCollectionSuccess() {
        // When no topic is found at that row, nothing is changed; otherwise only that row is
        // redrawn.
        Topic topic = getObjectAtPosition(collectionPosition);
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
}
