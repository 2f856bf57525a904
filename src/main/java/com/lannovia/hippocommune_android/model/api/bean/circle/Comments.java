/*
 * Models one comment and, through reply_data, the replies beneath it, so a list of these forms a
 * two-level tree. Flags such as is_praised and can_del are stored as strings, and isPraised and
 * canDelete turn them into booleans by an exact match with "1". Counters and level are strings as
 * well, and addThumb and addLevel parse them as decimal integers on each call.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import java.util.List;

/**
 * 评论
 *
 * 一级评论带有 reply_data（其下的回复），回复本身的 reply_data 为 null
 */
public class Comments {

    private String id;
    private String pid;
    private String top_id;
    private String level;
    private String uid;
    private String uname;
    private String avatar;
    private String to_uname;
    private String content;
    private String ctime;
    private String praise_num;
    private String is_praised;
    private String can_del;
    /**
     * Uses the same type as the outer class, so every reply carries all the comment fields,
     * including its own level and praise count.
     */
    private List<Comments> reply_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTop_id() {
        return top_id;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public void setTo_uname(String to_uname) {
        this.to_uname = to_uname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getIs_praised() {
        return is_praised;
    }

    public void setIs_praised(String is_praised) {
        this.is_praised = is_praised;
    }

    public String getCan_del() {
        return can_del;
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }

    public List<Comments> getReply_data() {
        return reply_data;
    }

    public void setReply_data(List<Comments> reply_data) {
        this.reply_data = reply_data;
    }

    public boolean isPraised() {
        // Only the exact string "1" counts as praised. Null, "0" or any other text gives false,
        // and calling equals on the literal avoids a NullPointerException when is_praised is
        // unset.
        return "1".equals(is_praised);
    }

    public void setPraised(boolean isPraised) {
        // Changes only the flag. Unlike Topic.setPraised it leaves praise_num alone, and the count
        // is changed separately by addThumb.
        is_praised = isPraised ? "1" : "0";
    }

    /**
     * 点赞数加一
     */
    public void addThumb() {
        // praise_num must hold a decimal integer, so "4" becomes "5". Null or non-numeric text
        // makes Integer.valueOf throw NumberFormatException.
        praise_num = String.valueOf(Integer.valueOf(praise_num) + 1);
    }

    /**
     * @return 回复这条评论时所用的层级（本层级加一）
     */
    public String addLevel() {
        // Leaves level unchanged and returns a new value, so a comment at level "1" yields "2".
        // level must be a decimal integer, or Integer.valueOf throws NumberFormatException.
        return String.valueOf(Integer.valueOf(level) + 1);
    }

    public boolean canDelete() {
        // As with isPraised, only the exact string "1" allows deletion, and an unset can_del gives
        // false.
        return "1".equals(can_del);
    }
}
