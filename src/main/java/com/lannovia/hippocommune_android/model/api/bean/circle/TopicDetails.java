package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.Share;

/**
 * 话题详情: the topic's fields, with what sharing it needs
 */
public class TopicDetails extends Topic {

    private Share share;

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
