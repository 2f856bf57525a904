/*
 * Lists the replies to one feedback comment, labelled by who wrote them. The constructor chooses
 * the shown replies: the whole list in details mode, or a copy of at most the first two otherwise.
 * Each bound row passes a tap to one OnClick callback that has no arguments.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class FeedBackChildAdapter extends RecyclerView.Adapter<FeedBackChildAdapter.ViewHolder> {

    private Context mContext;
    /**
     * In details mode, the same list the caller passed; otherwise a separate copy of up to two
     * entries.
     */
    private List<FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean> mList;
    private OnClick onClick;

    /**
     * list must not be null: preview mode reads its size at once, and details mode reads it later
     * in getItemCount.
     */
    public FeedBackChildAdapter(Context context, List<FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean> list, boolean isDetails) {
        this.mContext = context;
        if (isDetails) {
            mList = list;
        } else {
            // Later changes to the caller's list do not reach this copy. For example, five replies
            // give the first two, and two replies are copied whole.
            mList = new ArrayList<>();
            if (list.size() > 2) {
                mList.add(list.get(0));
                mList.add(list.get(1));
            } else {
                mList.addAll(list);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.adapter_feedback_child, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean leaveReplyListBean = mList.get(i);
        // "1" labels the reply as the user's own ("me") and "2" as platform staff; other codes set
        // no text.
        switch (leaveReplyListBean.getReply_type()){
            case "1":
                holder.tv_reply_type.setText("我");
                break;
            case "2":
                holder.tv_reply_type.setText("平台人员");
                break;
        }

        holder.tv_content.setText(leaveReplyListBean.getMessage());
        holder.tv_reply_time.setText(leaveReplyListBean.getReply_time());

        //点击回复内容
        holder.relative_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set through setOnChildItem, the tap does nothing.
                if (onClick != null) {
                    onClick.onChildItem();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_item)
        RelativeLayout relative_item;
        @BindView(R.id.tv_reply_type)
        PFRegularTextView tv_reply_type;
        @BindView(R.id.tv_content)
        PFBoldTextView tv_content;
        @BindView(R.id.tv_reply_time)
        PFRegularTextView tv_reply_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击接口
    public interface OnClick {
        /**
         * Called once per tap on any reply row, without saying which reply was tapped.
         */
        void onChildItem();
    }

    public void setOnChildItem(OnClick onClick) {
        this.onClick = onClick;
    }
}
