/*
 * Shows one feedback entry, identified by the "id" extra, with its type, text, time and list of
 * replies, and lets the user add a reply through a dialog opened from the top-bar menu.
 * FeedBackDetailsPresenter delivers the entry to getDetails. ReplyPresenter calls reqSuccess after
 * a reply is posted, which reloads the entry, closes the dialog and shows a toast.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.presenter.imp.FeedBackDetailsPresenter;
import com.lannovia.hippocommune_android.presenter.imp.ReplyPresenter;
import com.lannovia.hippocommune_android.ui.IFeedBackDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.adapter.FeedBackChildAdapter;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.ReplyDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedBacDetailsActivity extends LoadingActivity implements IFeedBackDetailsView, ISimpleView {

    @BindView(R.id.top_layout_activity_feedback_details)
    TopLayout topLayout;
    @BindView(R.id.recycler_reply)
    RecyclerView replyRecycler;
    @BindView(R.id.tv_type)
    PFBoldTextView tv_type;
    @BindView(R.id.tv_content)
    PFBoldTextView tv_content;
    @BindView(R.id.tv_time)
    PFRegularTextView tv_time;
    @BindView(R.id.tv_no_reply)
    PFRegularTextView tv_no_reply;

    /**
     * This list object is shared with the adapter and refilled in place, so the adapter always
     * sees the current replies.
     */
    private List<FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean> leaveReplyListBeen = new ArrayList<>();

    private FeedBackChildAdapter feedBackChildAdapter;
    private ReplyDialog replyDialog;

    private String id;

    private ReplyPresenter replyPresenter;
    private FeedBackDetailsPresenter feedBackDetailsPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing it when the keyboard opens for a reply.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feedback_details);
        ButterKnife.bind(this);
        feedBackDetailsPresenter = new FeedBackDetailsPresenter(this);
        replyPresenter = new ReplyPresenter(this);
        initView();
    }

    private void initView() {
        // The same id is used both to load the entry and to post replies to it.
        id = getIntent().getStringExtra("id");
        // The request goes out before the recycler and dialog are set up; getDetails uses the
        // adapter created in initRecycler.
        loadData();
        initTopLayout();
        initRecycler();
        replyDialog = new ReplyDialog(this);
        replyDialog.setOnReplyClickListener(new ReplyDialog.OnReplyClick() {
            @Override
            public void onReplyClick(String content) {
                // The dialog stays open here; it is dismissed in reqSuccess only after the reply
                // has been posted.
                replyPresenter.reply_user(id, content);
            }
        });
    }

    private void loadData() {
        feedBackDetailsPresenter.moreComment(id);
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.reply,
                getResources().getColor(R.color.colorPrimary), 30, 19);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog.show();
            }
        });
    }

    private void initRecycler() {
        replyRecycler.setLayoutManager(new LinearLayoutManager(this));
        feedBackChildAdapter = new FeedBackChildAdapter(this,
                leaveReplyListBeen, true);
        replyRecycler.setAdapter(feedBackChildAdapter);
    }

    @Override
    public void getDetails(FeedBackListInfo.DataBean.CommentBean commentBean) {
        // Type codes "1" to "4" map to the four category labels; any other value leaves tv_type as
        // it was.
        switch (commentBean.getType()) {
            case "1":
                tv_type.setText("建议");
                break;
            case "2":
                tv_type.setText("咨询");
                break;
            case "3":
                tv_type.setText("投诉");
                break;
            case "4":
                tv_type.setText("举报");
                break;
        }
        // Leading spaces indent the first line of the message.
        tv_content.setText("       " + commentBean.getMessage());
        tv_time.setText(commentBean.getAddtime());
        // The "no reply" label shows when the reply list is empty and is hidden otherwise.
        if (commentBean.getLeave_reply_list().size() == 0) {
            tv_no_reply.setVisibility(View.VISIBLE);
        } else {
            tv_no_reply.setVisibility(View.GONE);
        }
        // The list is cleared first so a reload after replying does not repeat earlier replies.
        leaveReplyListBeen.clear();
        leaveReplyListBeen.addAll(commentBean.getLeave_reply_list());
        feedBackChildAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqSuccess() {
        // Reloading fetches the entry again so the new reply appears in the list.
        loadData();
        replyDialog.dismiss();
        showToast("回复成功");
    }

    @Override
    public void reqError() {

    }
}
