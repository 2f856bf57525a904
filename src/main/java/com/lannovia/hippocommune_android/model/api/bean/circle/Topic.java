/*
 * Describes one topic in a list, keeping every counter and flag as a string. isPraised and
 * isFavorite read the flags by an exact match with "1". setPraised and setFavorite flip a flag and
 * move the matching counter by one in the same call, so the flag and its count change together.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

/**
 * 话题列表中的一项
 */
public class Topic {

    private String id;
    private String title;
    private String content;
    private String imgurl;
    private String avatar;
    private String nickname;
    private String ctime;
    private String click;
    private String comment_num;
    private String favorite_num;
    private String praise_num;
    private String is_favorite;
    private String is_praised;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(String favorite_num) {
        this.favorite_num = favorite_num;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getIs_praised() {
        return is_praised;
    }

    public void setIs_praised(String is_praised) {
        this.is_praised = is_praised;
    }

    public boolean isPraised() {
        // Only the exact string "1" means praised; null or "0" gives false without throwing.
        return "1".equals(is_praised);
    }

    /**
     * 在点赞时主动变化点赞数和状态
     *
     * @param isPraised true:点赞 else 取消点赞
     */
    public void setPraised(boolean isPraised) {
        // The current flag is not checked, so calling this with true on a topic already marked
        // praised still adds one, and the caller decides when a change is real. For example,
        // praise_num "7" becomes "8" with true and "6" with false.
        if (isPraised) {
            is_praised = "1";
            // is_praised is assigned before this parse. If praise_num is not a decimal integer,
            // the NumberFormatException leaves the flag changed and the count untouched.
            praise_num = String.valueOf(Integer.valueOf(praise_num) + 1);
        } else {
            is_praised = "0";
            praise_num = String.valueOf(Integer.valueOf(praise_num) - 1);
        }
    }

    public boolean isFavorite() {
        // Same rule as isPraised: only "1" counts as favorited.
        return "1".equals(is_favorite);
    }

    /**
     * 在收藏时主动变化收藏数和状态
     *
     * @param isFavorite true:收藏 else 取消收藏
     */
    public void setFavorite(boolean isFavorite) {
        // Mirrors setPraised for favorites. favorite_num "12" becomes "13" when favoriting and
        // "11" when cancelling, and the current flag is not checked.
        if (isFavorite) {
            is_favorite = "1";
            // As in setPraised, the flag is written before favorite_num is parsed. A non-numeric
            // count therefore throws NumberFormatException after the flag has already changed.
            favorite_num = String.valueOf(Integer.valueOf(favorite_num) + 1);
        } else {
            is_favorite = "0";
            favorite_num = String.valueOf(Integer.valueOf(favorite_num) - 1);
        }
    }
}
