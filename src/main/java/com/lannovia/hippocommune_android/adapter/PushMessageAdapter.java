/*
 * Feeds a PagerAdapter carousel of push messages that appears endless. When there is at least one
 * message, getCount reports Integer.MAX_VALUE pages, and getRealPosition folds each page position
 * back onto the list. Every page is a newly inflated TextView that shows the message content, in a
 * lighter colour once the message is read. A tap on a page reports the real index and the message
 * to the listener.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.MessageBean;

import java.util.ArrayList;

/**
 * 用于 push消息轮播展示的适配器
 */

public class PushMessageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<MessageBean> messageList;
    /**
     * This is checked when a page is tapped, so it can be set at any time, even after pages exist.
     */
    private OnItemClickListener listener;

    public PushMessageAdapter(Context context, ArrayList<MessageBean> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public int getCount() {
        //有消息时返回最大值以实现无限轮播，实际位置在getRealPosition中取余得到
        return messageList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // With 3 messages, page 7 maps to 7 % 3 = 1, which is the second message.
        final int realPosition = getRealPosition(position);
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_push_message,
                container, false);

        // The page is added to the container before it is returned, and destroyItem removes it
        // again.
        container.addView(view);

        //设置消息内容的显示颜色
        int colorPrimary = context.getResources().getColor(R.color.textPrimary);
        int colorLight = context.getResources().getColor(R.color.textLight);
        MessageBean messageBean = messageList.get(realPosition);
        // Read messages use textLight and unread ones use textPrimary.
        view.setTextColor(messageBean.isRead() ? colorLight : colorPrimary);
        view.setText(messageList.get(realPosition).getContent());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(realPosition, messageList.get(realPosition));
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the TextView that instantiateItem added and returned.
        container.removeView((TextView) object);
    }

    private int getRealPosition(int position) {
        //取位置对消息数量的余数，得到实际的消息位置
        return messageList.size() == 0 ? 0 : position % messageList.size();
    }

    //声明Item点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position, MessageBean messageBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
