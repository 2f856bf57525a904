/*
 * Feeds a ViewPager with one TextView page per home push message. Whenever the list has messages,
 * the pager reports Integer.MAX_VALUE pages so it seems endless. Each pager position is folded
 * back into the list by getRealPosition. That page's view is inflated, added to the container and
 * returned as its own key, and destroyItem removes it again. A tap on a page passes the folded
 * index and its message to the listener from setOnItemClickListener, if one is set at tap time.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;

import java.util.ArrayList;

public class HomeMessageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<HomeInfo.DataBean.MessagesBean> messageList;
    private OnItemClickListener listener;

    public HomeMessageAdapter(Context context, ArrayList<HomeInfo.DataBean.MessagesBean> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public int getCount() {
        // With one or more messages the pager never reaches an end when swiping. With an empty
        // list it reports zero pages, so instantiateItem, which reads from the list, is never
        // called.
        return messageList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 messages, pager position 7 maps to 7 % 3 = 1, the second message.
        final int realPosition = getRealPosition(position);
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_push_message, container, false);
        // The view has to be in the container before it is returned, because the pager treats the
        // returned object as the page that is already attached.
        container.addView(view);
        HomeInfo.DataBean.MessagesBean messageBean = messageList.get(realPosition);
        view.setText(messageBean.getContent());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // realPosition is the index this page was built for, but the message is read
                    // from the list again at tap time.
                    listener.onItemClick(realPosition, messageList.get(realPosition));
                }

            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches the TextView that instantiateItem returned as this page's key.
        container.removeView((TextView) object);
    }

    private int getRealPosition(int position) {
        // The empty-list guard keeps the modulo from dividing by zero.
        return messageList.size() == 0 ? 0 : position % messageList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, HomeInfo.DataBean.MessagesBean messageBean);
    }
}
