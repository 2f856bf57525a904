/*
 * Shows a list of feedback comments, each with a type label, message, time and a nested preview of
 * up to two replies. onBindViewHolder builds a new FeedBackChildAdapter in preview mode for each
 * row. It shows a no-reply notice or a look-more bar depending on how many replies there are. It
 * routes row taps, reply taps and look-more taps to the single listener set through
 * setOnItemClickListener. The comment list is kept by reference, so getItemCount always reads the
 * caller's current list.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, not copied; after changing it the caller has to notify the adapter.
     */
    private List<FeedBackListInfo.DataBean.CommentBean> mList;
    /**
     * Optional; every click handler checks it for null, so taps before setOnItemClickListener do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    public FeedBackAdapter(Context context, List<FeedBackListInfo.DataBean.CommentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent view, so the root's layout_ attributes in adapter_feedback get
        // no parent layout params.
        View view = View.inflate(viewGroup.getContext(), R.layout.adapter_feedback, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Final so the click handlers below can capture the comment at this position.
        final FeedBackListInfo.DataBean.CommentBean commentBean = mList.get(i);

        // Codes "1" to "4" give the labels suggestion, consultation, complaint and report; any
        // other code sets no text here.
        switch (commentBean.getType()){
            case "1":
                holder.tv_type.setText("建议");
                break;
            case "2":
                holder.tv_type.setText("咨询");
                break;
            case "3":
                holder.tv_type.setText("投诉");
                break;
            case "4":
                holder.tv_type.setText("举报");
                break;
        }

        // The leading spaces indent the first line of the message.
        holder.tv_content.setText("       " + commentBean.getMessage());
        holder.tv_time.setText(commentBean.getAddtime());

        // The no-reply notice shows only when the comment has no replies.
        if (commentBean.getLeave_reply_list().size() == 0) {
            holder.tv_no_reply.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_reply.setVisibility(View.GONE);
        }
        // In preview mode the child adapter shows at most two replies, so the bar appears only
        // when some are cut off: three replies show two plus the bar, and two replies show both
        // with no bar.
        if (commentBean.getLeave_reply_list().size() > 2) {
            holder.relative_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.relative_bottom.setVisibility(View.GONE);
        }

        // A new layout manager and child adapter are set on every bind, so a recycled row does not
        // keep the replies of its earlier comment.
        holder.replyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // false selects preview mode, which keeps only the first two replies.
        FeedBackChildAdapter feedBackChildAdapter = new FeedBackChildAdapter(mContext, commentBean.getLeave_reply_list(), false);
        holder.replyRecycler.setAdapter(feedBackChildAdapter);

        // The child callback carries no data, so a tap on a reply is reported as a tap on this
        // whole comment.
        feedBackChildAdapter.setOnChildItem(new FeedBackChildAdapter.OnClick() {
            @Override
            public void onChildItem() {
                if (onItemClickListener != null) {
                    onItemClickListener .onItemClick(commentBean);
                }
            }
        });

        holder.feedback_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener .onItemClick(commentBean);
                }
            }
        });

        //点击查看更多
        holder.relative_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The look-more tap uses the separate onLookMoreClick callback with the same
                    // comment.
                    onItemClickListener.onLookMoreClick(commentBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feedback_item)
        RelativeLayout feedback_item;
        @BindView(R.id.tv_type)
        PFBoldTextView tv_type;
        @BindView(R.id.tv_content)
        PFBoldTextView tv_content;
        @BindView(R.id.tv_time)
        PFRegularTextView tv_time;
        @BindView(R.id.tv_no_reply)
        PFRegularTextView tv_no_reply;
        @BindView(R.id.recycler_reply)
        RecyclerView replyRecycler;
        @BindView(R.id.relative_bottom)
        RelativeLayout relative_bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through FeedBackAdapter$ViewHolder_ViewBinding; the
            // returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //定义接口
    public interface  OnItemClickListener{
        /**
         * Receives the tapped comment, whether the row itself or one of its previewed replies was
         * tapped.
         */
        void onItemClick(FeedBackListInfo.DataBean.CommentBean commentBean);
        void onLookMoreClick(FeedBackListInfo.DataBean.CommentBean commentBean);
    }
}
