/*
 * Holds an activity's details together with the sign-up data submitted for it: name, phone, head
 * count, sign-up time and total amount. It carries the same activity fields as ActivityDetails
 * except is_join and imgurl, and stores them as strings in the same way. Its helpers work the same
 * way too: they read "1"/"0" flags as booleans and change a flag and its count together in place.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.Share;

import java.util.List;

public class MyActivityDetails {

    private String status;
    private String status_desc;
    private String id;
    private String title;
    private String price;
    private String starttime;
    private String endtime;
    private String addrss;
    private String linkman;
    private String people;
    private String content;
    private String content_info;
    private List<String> imgurl_opt;
    /**
     * praise_num and favorite_num are numeric strings. getPraiseNumInt, setPraised and setFavorite
     * parse them and throw NumberFormatException on null or non-numeric text.
     */
    private String praise_num;
    private String favorite_num;
    private String is_praised;
    private String is_favorite;
    private String people_join_people;
    private String join_people;
    private String phone;
    private Share share;

    private String realname;    //报名活动的时候提交的姓名
    private String join_phone;    //报名活动的时候提交的电话
    private String join_num;    //报名活动的时候提交的参加人数
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String baoming_time;    //报名的时间
    /**
     * Kept as a string, so no rounding or currency handling is applied here.
     */
    private String total_money;    //需要支付的总金额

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getAddrss() {
        return addrss;
    }

    public void setAddrss(String addrss) {
        this.addrss = addrss;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPeople_join_people() {
        return people_join_people;
    }

    public void setPeople_join_people(String people_join_people) {
        this.people_join_people = people_join_people;
    }

    public String getJoin_people() {
        return join_people;
    }

    public void setJoin_people(String join_people) {
        this.join_people = join_people;
    }

    /**
     * The int overload writes the decimal string: 3 becomes "3".
     */
    public void setJoin_people(int join_people) {
        this.join_people = String.valueOf(join_people);
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_info() {
        return content_info;
    }

    public void setContent_info(String content_info) {
        this.content_info = content_info;
    }

    public List<String> getImgurl_opt() {
        return imgurl_opt;
    }

    public void setImgurl_opt(List<String> imgurl_opt) {
        this.imgurl_opt = imgurl_opt;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public int getPraiseNumInt() {
        // Parses the string again on each call: "7" gives 7.
        return Integer.valueOf(praise_num);
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(String favorite_num) {
        this.favorite_num = favorite_num;
    }

    public String getIs_praised() {
        return is_praised;
    }

    public boolean isPraised() {
        // Only exactly "1" counts as praised; "0", "true" and null all give false.
        return "1".equals(is_praised);
    }

    public void setIs_praised(String is_praised) {
        this.is_praised = is_praised;
    }

    /**
     * 在点赞时主动变化点赞数和状态
     *
     * @param isPraised true:点赞 else 取消点赞
     */
    public void setPraised(boolean isPraised) {
        // The previous flag is not checked, so two calls with true turn "7" into "9".
        if (isPraised) {
            // The flag changes before the count is parsed. A parse failure therefore leaves
            // is_praised updated and praise_num as it was.
            is_praised = "1";
            praise_num = String.valueOf(Integer.valueOf(praise_num) + 1);
        } else {
            is_praised = "0";
            // Unpraising at "0" yields "-1"; the count is not clamped.
            praise_num = String.valueOf(Integer.valueOf(praise_num) - 1);
        }
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public boolean isFavorite() {
        // Like isPraised, only exactly "1" counts; null or "true" give false.
        return "1".equals(is_favorite);
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * 在收藏时主动变化收藏数和状态
     *
     * @param isFavorite true:收藏 else 取消收藏
     */
    public void setFavorite(boolean isFavorite) {
        // Mirrors setPraised for favourites: favorite_num "4" becomes "5" on true and "3" on
        // false. The flag is written before the parse.
        if (isFavorite) {
            is_favorite = "1";
            favorite_num = String.valueOf(Integer.valueOf(favorite_num) + 1);
        } else {
            is_favorite = "0";
            favorite_num = String.valueOf(Integer.valueOf(favorite_num) - 1);
        }
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public Share getShare() {

        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }


    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getJoin_phone() {
        return join_phone;
    }

    public void setJoin_phone(String join_phone) {
        this.join_phone = join_phone;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public String getBaoming_time() {
        return baoming_time;
    }

    public void setBaoming_time(String baoming_time) {
        this.baoming_time = baoming_time;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
