/*
 * Describes one repair order as plain fields with getters and setters, and FixOrderRes holds a
 * list of them. Text fields stay null and the int and boolean fields stay 0 and false until a
 * setter fills them. A missing permission flag therefore reads as not allowed, and a missing score
 * reads as 0.
 */
package com.lannovia.hippocommune_android.model.api.bean.order;

/**
 * 维修订单
 *
 * 可执行的操作（删除、取消、确认完成、评价）由服务器给出；已评价时带有评分 starInt 与评价内容 remark
 */
public class FixOrder {

    private String id;
    private String o_sn;
    private String status_desc;
    /**
     * addtime and m_time are text, not parsed dates, so any formatting or comparison happens in
     * the caller.
     */
    private String addtime;
    private String m_time;
    private String address;
    private String hf_text;
    private String message;
    /**
     * Zero is the default when no score was set, so a zero alone can't tell an unscored order from
     * an unset field; check remarked first.
     */
    private int starInt;
    private String remark;
    /**
     * Each of the four can flags is independent, and nothing here stops more than one being true,
     * so a screen may offer several actions at once.
     */
    private boolean canDelete;
    private boolean canCancel;
    private boolean canConfirm;
    private boolean canRemark;
    /**
     * remarked differs from canRemark: one says a review already exists, the other that one may be
     * written now.
     */
    private boolean remarked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getM_time() {
        return m_time;
    }

    public void setM_time(String m_time) {
        this.m_time = m_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHf_text() {
        return hf_text;
    }

    public void setHf_text(String hf_text) {
        this.hf_text = hf_text;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStarInt() {
        return starInt;
    }

    public void setStarInt(int starInt) {
        this.starInt = starInt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isCanConfirm() {
        return canConfirm;
    }

    public void setCanConfirm(boolean canConfirm) {
        this.canConfirm = canConfirm;
    }

    public boolean isCanRemark() {
        return canRemark;
    }

    public void setCanRemark(boolean canRemark) {
        this.canRemark = canRemark;
    }

    public boolean isRemarked() {
        return remarked;
    }

    public void setRemarked(boolean remarked) {
        this.remarked = remarked;
    }
}
