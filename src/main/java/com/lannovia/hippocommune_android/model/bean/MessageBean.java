/*
 * Holds one scrolling message's text and a read flag. Being a primitive boolean, read starts as
 * false.
 */
package com.lannovia.hippocommune_android.model.bean;

/**
 * 首页滚动的管家消息
 */
public class MessageBean {

    private String content;
    private boolean read;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
