/*
 * Shows the comments of one topic as a flat two-level list and lets the user post, reply to, like
 * and delete comments. onCreate reads the topic id and comment count from the intent and asks
 * CommentsPresenter for the first page. The presenter answers through the ICommentsView callbacks,
 * which edit mDataList and notify CommentsAdapter. mDataList holds each top-level comment followed
 * directly by its replies, and a row counts as top-level exactly when getReply_data() is non-null.
 * Tapping reply stores the target in replyComments and writes a bold prefix into the edit box;
 * onCommitClick cuts that prefix off before sending.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.custom.CustomTypefaceSpan;
import com.lannovia.hippocommune_android.model.api.bean.circle.Comments;
import com.lannovia.hippocommune_android.presenter.imp.CommentsPresenter;
import com.lannovia.hippocommune_android.ui.ICommentsView;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.DeletePop;

import java.util.ArrayList;
import java.util.List;

public class TopicCommentsActivity extends LoadingActivity implements ICommentsView {
    private static final String TAG = "TopicCommentsActivity";
    /**
     * Passed as the enter animation to overridePendingTransition, where 0 means no animation for
     * the incoming screen.
     */
    private static final int NO_ANIMATION = 0x00;

    @BindView(R.id.top_layout_activity_topic_comments)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_topic_comments)
    RecyclerView commentsRecycler;
    @BindView(R.id.edit_create_comments_activity_topic_comments)
    PFRegularEditText createCommentsEdit;
    @BindView(R.id.relative_root_activity_topic_comments)
    RelativeLayout rootRelative;
    @BindView(R.id.relative_comments_activity_topic_details)
    RelativeLayout commentsRelative;

    private CommentsAdapter mAdapter;

    private CommentsPresenter presenter;

    /**
     * Flattened rows: each top-level comment, then its replies. Insert and delete logic depend on
     * replies sitting directly after their parent.
     */
    private List<Comments> mDataList;
    /**
     * Length of the bold reply prefix at the start of the edit text, or 0 when posting to the
     * topic. onCommitClick skips this many characters, and the text watcher drops the reply once
     * the text gets shorter than it.
     */
    private int replyHintLength;
    private String mTopicID;

    /**
     * Kept as the string received from the intent; onAddCommentSuccess increments it, and
     * onBackPressed returns it to the caller.
     */
    private String mCommentsCount;
    /**
     * Comment the next post replies to; null means the post goes to the topic itself.
     */
    private Comments replyComments;
    /**
     * Paging cursor taken from the last loaded page; still null for the first request.
     */
    private String mLastID;


    /**
     * Filled on long press and read when the delete is confirmed in the dialog.
     */
    private String deleteCommentsID;
    /**
     * Adapter position taken at long-press time, not at bind time.
     */
    private int deletePosition;

    private DeletePop deletePop;

    /**
     * Bottom of the row whose reply button was tapped, relative to the recycler. It is -1 until a
     * reply is tapped, and again once the list has scrolled for it.
     */
    private int mItemBottom = -1;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topic_comments);
        ButterKnife.bind(this);

        mTopicID = getIntent().getStringExtra("topicID");
        mCommentsCount = getIntent().getStringExtra("commentsCount");
        // An empty or missing extra ends the activity before the presenter exists, which is why
        // onDestroy checks presenter for null.
        if (TextUtils.isEmpty(mTopicID) || TextUtils.isEmpty(mCommentsCount)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
            return;
        }

        presenter = new CommentsPresenter(this);

        mDataList = new ArrayList<>();

        initView();
        // First page: mLastID has not been set yet, so it is null here.
        presenter.getTopicComments(mTopicID, mLastID);
    }

    private void initView() {
        //创建删除选择框
        deletePop = new DeletePop(this, new DeletePop.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                // Nothing happens until a long press on a deletable row has recorded an id.
                if (!TextUtils.isEmpty(deleteCommentsID)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TopicCommentsActivity.this);
                    builder.setTitle("\u786e\u8ba4\u5220\u9664\uff1f");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is sent with the id; onDeleteCommentsSuccess removes
                            // rows by position, so it must still match mDataList when the result
                            // arrives.
                            presenter.deleteComment(deleteCommentsID, deletePosition);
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
                    // The popup closes once the confirm dialog is up; the dialog alone decides the
                    // delete.
                    deletePop.dismiss();
                }
            }
        });
        deletePop.setDeleteText(R.string.text_delete_commit_pop_activity_topic_comments);

        //监听键盘情况
        rootRelative.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass. Once a reply tap has set mItemBottom, resizePosition
                // scrolls at most once, because it resets mItemBottom afterward.
                if (isKeyboardShown()) {
                    resizePosition();
                }
            }
        });

        //初始化创建评论editText
        //设置focus
        createCommentsEdit.setFocusable(true);
        // Touch-mode focusability lets the reply buttons move focus into this field with
        // requestFocus.
        createCommentsEdit.setFocusableInTouchMode(true);
        createCommentsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting back into the prefix (length < prefix) drops the whole reply. Text,
                // target and prefix length are reset together. Clearing the prefix length first
                // stops the nested call from setText("") re-running the reset. Text exactly as long
                // as the prefix is left alone, which is what setEditHint writes.
                if (s.length() < replyHintLength) {
                    replyComments = null;
                    replyHintLength = 0;
                    createCommentsEdit.setText("");
                }
            }
        });

        // Both need the views bound by ButterKnife.bind in onCreate.
        initTopLayout();
        initRecycler();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(getString(R.string.text_title_comments_activity_topic_comments));
        topLayout.setCloseStyle(1);
    }

    /**
     * 根据键盘位置调整评论区域的位置
     */
    private void resizePosition() {
        // The top of commentsRelative is taken as the keyboard line. mItemBottom is relative to
        // the recycler, so the recycler's top is added before comparing. Example: recycler top
        // 100, row bottom 900, bar top 700 gives itemBottom 1000 and a scroll of 300, which brings
        // the row's bottom to the bar. With mItemBottom at -1, itemBottom is normally above the
        // bar and nothing scrolls.
        int keyboardTop = commentsRelative.getTop();
        int itemBottom = mItemBottom + commentsRecycler.getTop();

        if (itemBottom > keyboardTop) {
            int distance = itemBottom - keyboardTop;
            commentsRecycler.scrollBy(0, distance);
            // Reset so that later layout passes while the keyboard stays open do not keep
            // scrolling.
            mItemBottom = -1;
        }
    }

    private void initRecycler() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentsRecycler.setLayoutManager(manager);

        mAdapter = new CommentsAdapter();
        commentsRecycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.button_commit_activity_topic_comments)
    public void onCommitClick() {
        // Only the typed text after the reply prefix is sent. The text watcher keeps the text at
        // least replyHintLength long, and for topic posts replyHintLength is 0, so the whole text
        // is sent.
        String content = createCommentsEdit.getText().toString().substring(replyHintLength);
        // Blank or whitespace-only input sends nothing.
        if (content.trim().length() > 0) {
            if (replyComments != null) {
                String topID;
                // A target with a reply list is top-level, so its own id becomes the thread top; a
                // reply passes on its top_id. Either way, a new reply is filed under the thread's
                // top-level comment.
                if (replyComments.getReply_data() != null) {
                    topID = replyComments.getId();
                } else {
                    topID = replyComments.getTop_id();
                }
                presenter.reply2Comments(mTopicID, content, replyComments.addLevel(), topID, replyComments.getId(), replyComments.getUid());
            } else {
                presenter.reply2Topic(mTopicID, content, "0");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the comment count, including posts made here, to the screen that opened this
        // one.
        Intent intent = new Intent();
        intent.putExtra("commentsCount", mCommentsCount);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        //实现自定义的退出动画
        overridePendingTransition(NO_ANIMATION, R.anim.close_exit_vertical);
    }

    //*********************************************评论回调开始*************************************************

    @Override
    public void onRefreshData(@NonNull List<Comments> data, String lastID) {
        // A refresh replaces everything, flattening each top-level comment and then its replies in
        // order.
        mDataList.clear();
        for (Comments parent : data) {
            mDataList.add(parent);
            // Each top-level item from the presenter must carry a non-null reply list, or this
            // loop throws.
            for (Comments child : parent.getReply_data()) {
                mDataList.add(child);
            }
        }
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<Comments> data, String lastID) {
        // Next page: appended after the existing rows without clearing, using the same flattening
        // as onRefreshData.
        for (Comments parent : data) {
            mDataList.add(parent);
            for (Comments child : parent.getReply_data()) {
                mDataList.add(child);
            }
        }
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThumbSuccess(@NonNull String commentID) {
        // Stops at the first row with a matching id, marks it liked, raises its count and redraws
        // only that row. An unknown id changes nothing.
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            Comments comment = mDataList.get(i);
            if (comment != null && commentID.equals(comment.getId())) {
                position = i;
                comment.setPraised(true);
                comment.addThumb();
                break;
            }
        }

        if (position != -1) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAddCommentSuccess(@NonNull Comments newComments) {
        // Same reset as the text watcher, so the next post goes to the topic unless reply is
        // tapped again.
        replyComments = null;
        replyHintLength = 0;
        createCommentsEdit.setText("");

        // A non-empty pid marks a reply. It is inserted directly under the row whose id equals
        // pid. Example: parent at 3 with replies at 4 and 5; a reply to the parent lands at 4,
        // ahead of the older replies. If no row matches, nothing is inserted.
        String replyCommentID = newComments.getPid();
        if (!TextUtils.isEmpty(replyCommentID)) {
            for (int i = 0; i < mDataList.size(); i++) {
                Comments item = mDataList.get(i);
                if (item != null && replyCommentID.equals(item.getId())) {
                    mDataList.add(i + 1, newComments);
                    mAdapter.notifyItemInserted(i + 1);
                    commentsRecycler.scrollToPosition(i + 1);
                    break;
                }
            }
        } else {
            // An empty reply list makes getItemViewType treat the new post as a top-level row.
            newComments.setReply_data(new ArrayList<>());
            mDataList.add(0, newComments);
            mAdapter.notifyItemInserted(0);
            commentsRecycler.scrollToPosition(0);
        }
        // The count is parsed, incremented and stored back as text. Integer.valueOf throws
        // NumberFormatException if the intent supplied a non-numeric count.
        mCommentsCount = String.valueOf(Integer.valueOf(mCommentsCount) + 1);
    }

    @Override
    public void onDeleteCommentsSuccess(int position) {
        MakeToast.create(this, R.string.toast_delete_success);
        // Positions past the end of the list are ignored.
        if (position < mDataList.size()) {
            Comments comments = mDataList.get(position);
            if (comments != null) {
                // Deleting a top-level row also removes its replies. lastPosition walks forward to
                // the next top-level row or the list end, and that whole range goes. Example:
                // parent at 2, replies at 3 and 4, next parent at 5 gives lastPosition 5, and
                // three rows are removed starting at 2.
                if (comments.getReply_data() != null) {
                    int lastPosition = position + 1;
                    for (; lastPosition < mDataList.size(); lastPosition++) {
                        Comments tempComments = mDataList.get(lastPosition);
                        if (tempComments != null && tempComments.getReply_data() != null) {
                            break;
                        }
                    }
                    // Each removal at position shifts the next row into that index, so the loop
                    // counts rows instead of advancing the index.
                    for (int i = position; i < lastPosition; i++) {
                        mDataList.remove(position);
                    }
                    mAdapter.notifyItemRangeRemoved(position, lastPosition - position);
                } else {
                    // A single reply row is removed, and the whole list is redrawn.
                    if (mDataList.size() > position) {
                        mDataList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onNoMoreData() {
        // The application context is used, so the toast does not hold a reference to this
        // activity.
        MakeToast.create(PandaApp.getAppContext(), R.string.no_more_data);
    }

    //*********************************************评论回调结束*************************************************


    @Override
    public void onComplete() {
        closeLoading();
    }

    /**
     * Replaces the whole edit text with the reply prefix for the target's name, so any typed text
     * is dropped. replyHintLength is set before setText because the text watcher fires during
     * setText. It then sees text exactly as long as the prefix and leaves it alone; with an older,
     * longer length it would reset the reply. SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold face from
     * spreading to text typed after the prefix, and the cursor is placed right after the prefix.
     */
    private void setEditHint() {
        if (replyComments != null) {
            String hint = getString(R.string.text_reply_hint_item_comment_list, replyComments.getUname());
            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            replyHintLength = hint.length();
            builder.setSpan(new CustomTypefaceSpan("PFBold", PandaApp.getPFBold()),
                    0, replyHintLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            createCommentsEdit.setText(builder);
            createCommentsEdit.setSelection(replyHintLength);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate returned early on bad intent extras.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    //************************************************列表适配器开始*****************************************************
    class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * getItemViewType returns TYPE_PARENT for rows with a reply list and TYPE_CHILD for all
         * others.
         */
        private static final int TYPE_PARENT = 0x00;
        private static final int TYPE_CHILD = 0x01;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for a view type other than the two returned by getItemViewType.
            RecyclerView.ViewHolder viewHolder = null;
            View view;

            switch (viewType) {
                case TYPE_PARENT:
                    view = LayoutInflater.from(TopicCommentsActivity.this)
                            .inflate(R.layout.item_comment_list, parent, false);
                    viewHolder = new ParentViewHolder(view);
                    break;

                case TYPE_CHILD:
                    view = LayoutInflater.from(TopicCommentsActivity.this)
                            .inflate(R.layout.item_comment_sub_list, parent, false);
                    viewHolder = new ChildViewHolder(view);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Comments comment = mDataList.get(position);
            // On either row type, marginView is shown only on the last row, adding space at the
            // end of the list.
            if (holder instanceof ParentViewHolder) {
                ((ParentViewHolder) holder).marginView.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
                ((ParentViewHolder) holder).thumbImage.setImageResource(comment.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);
                ((ParentViewHolder) holder).thumbCountText.setText(comment.getPraise_num());
                ((ParentViewHolder) holder).thumbRelative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A comment already liked ignores further taps, so each comment is liked
                        // at most once from here.
                        if (!comment.isPraised()) {
                            presenter.thumb(comment.getId());
                        }
                    }
                });
                ((ParentViewHolder) holder).replyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's bottom is recorded before the keyboard opens. resizePosition
                        // uses it on the next layout pass to scroll the row above the input bar.
                        mItemBottom = ((ParentViewHolder) holder).rootLinear.getBottom();
                        createCommentsEdit.requestFocus();
                        showKeyBoardIfNeed();
                        // Must be set before setEditHint, which does nothing while replyComments
                        // is null.
                        replyComments = comment;
                        setEditHint();
                    }
                });

                // Avatar is loaded as a bitmap and rounded by GlideRoundTransform before being
                // shown.
                Glide.with(TopicCommentsActivity.this).load(comment.getAvatar()).asBitmap()
                        .transform(new GlideRoundTransform(TopicCommentsActivity.this, ((ParentViewHolder) holder).headImage.getId()))
                        .into(((ParentViewHolder) holder).headImage);
                ((ParentViewHolder) holder).nameText.setText(comment.getUname());
                ((ParentViewHolder) holder).contentText.setText(comment.getContent());
                ((ParentViewHolder) holder).replyTimeText.setText(comment.getCtime());

                //长按尝试删除
                ((ParentViewHolder) holder).rootLinear.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Rows that canDelete rejects consume the long press without opening the
                        // popup.
                        if (deletePop != null && comment.canDelete()) {
                            deleteCommentsID = comment.getId();
                            // getAdapterPosition gives the row's current index, which may differ
                            // from the bind-time position after inserts above it.
                            deletePosition = holder.getAdapterPosition();
                            deletePop.showPop();
                        }
                        return true;
                    }
                });
            } else if (holder instanceof ChildViewHolder) {
                ((ChildViewHolder) holder).marginView.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
                ((ChildViewHolder) holder).replyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same reply flow as on top-level rows; onCommitClick files the reply
                        // under this reply's top_id.
                        mItemBottom = ((ChildViewHolder) holder).rootLinear.getBottom();
                        createCommentsEdit.requestFocus();
                        showKeyBoardIfNeed();
                        replyComments = comment;
                        setEditHint();
                    }
                });
                Glide.with(TopicCommentsActivity.this).load(comment.getAvatar()).asBitmap()
                        .transform(new GlideRoundTransform(TopicCommentsActivity.this, ((ChildViewHolder) holder).headImage.getId()))
                        .into(((ChildViewHolder) holder).headImage);
                ((ChildViewHolder) holder).nameText.setText(comment.getUname());
                ((ChildViewHolder) holder).replyNameText.setText(comment.getTo_uname());
                ((ChildViewHolder) holder).replyTimeText.setText(comment.getCtime());
                ((ChildViewHolder) holder).contentText.setText(comment.getContent());

                //长按尝试删除
                ((ChildViewHolder) holder).rootLinear.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (deletePop != null && comment.canDelete()) {
                            deleteCommentsID = comment.getId();
                            deletePosition = holder.getAdapterPosition();
                            deletePop.showPop();
                        }
                        return true;
                    }
                });
            } else {
                // Only logs; the holder is left unbound.
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "onBindViewHolder", "never been happen", "holder error");
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Rows with a reply list are top-level; null entries and rows without one are drawn as
            // replies.
            Comments comments = mDataList.get(position);
            return (comments != null && comments.getReply_data() != null) ? TYPE_PARENT : TYPE_CHILD;
        }

        /**
         * ButterKnife.bind fills these fields through
         * TopicCommentsActivity$CommentsAdapter$ParentViewHolder_ViewBinding, so the ids here and
         * there must stay in step.
         */
        class ParentViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.linear_root_item_comment_list)
            LinearLayout rootLinear;
            @BindView(R.id.text_margin_item_comment_list)
            TextView marginView;
            @BindView(R.id.text_reply_comments_item_comments_list)
            TextView replyText;
            @BindView(R.id.text_content_item_comment_list)
            TextView contentText;
            @BindView(R.id.text_time_item_comment_list)
            TextView replyTimeText;
            @BindView(R.id.text_name_item_comment_list)
            TextView nameText;
            @BindView(R.id.image_head_item_comment_list)
            ImageView headImage;
            @BindView(R.id.relative_thumb_item_comment_list)
            RelativeLayout thumbRelative;
            @BindView(R.id.image_thumb_icon_item_comment_list)
            ImageView thumbImage;
            @BindView(R.id.text_thumb_item_comment_list)
            TextView thumbCountText;

            ParentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Bound through TopicCommentsActivity$CommentsAdapter$ChildViewHolder_ViewBinding; unlike
         * a top-level row, it has no like views and adds the replied-to name.
         */
        class ChildViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.linear_root_item_comment_sub_list)
            LinearLayout rootLinear;
            @BindView(R.id.text_margin_item_comment_sub_list)
            TextView marginView;
            @BindView(R.id.text_reply_comments_item_comment_sub_list)
            TextView replyText;
            @BindView(R.id.image_head_item_comment_sub_list)
            ImageView headImage;
            @BindView(R.id.text_name_item_comment_sub_list)
            TextView nameText;
            @BindView(R.id.text_reply_name_item_comment_sub_list)
            TextView replyNameText;
            @BindView(R.id.text_content_item_comment_sub_list)
            TextView contentText;
            @BindView(R.id.text_time_item_comment_sub_list)
            TextView replyTimeText;

            ChildViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
//************************************************列表适配器结束*****************************************************


}
