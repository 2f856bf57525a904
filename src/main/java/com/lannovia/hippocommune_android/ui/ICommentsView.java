/*
 * Paged Comments list through IListView, plus a loading pair and callbacks for a thumb by comment
 * id, a new comment and a deletion by position.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.Comments;

/**
 * 话题评论
 */
public interface ICommentsView extends IListView<Comments> {

    void showLoading();

    void closeLoading();

    void onThumbSuccess(String commentID);

    void onAddCommentSuccess(Comments newComments);

    void onDeleteCommentsSuccess(int position);
}
