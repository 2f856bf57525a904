/*
 * Plain holder for one message row with string fields only. The pay check described in the class
 * note is done by callers comparing type and ispay as text.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

/**
 * 消息：type 为 "99" 且 ispay 为 "0" 时是待支付的账单，payid 为其订单 ID
 */
public class UserMessage {

    private String id;
    /**
     * Both codes are strings, so type "99" with ispay "0" matches only through equals, not a
     * numeric comparison, and a null matches neither.
     */
    private String type;
    private String message;
    private String addtime;
    private String ispay;
    /**
     * Only meaningful for the unpaid-bill case; other messages may leave it null.
     */
    private String payid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }
}
