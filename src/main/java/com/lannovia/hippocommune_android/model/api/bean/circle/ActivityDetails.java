/*
 * Holds one activity's details, keeping almost every value as a string, counts and flags included.
 * Helpers turn flags into booleans and the praise count into an int. is_join is read as
 * "true"/"false" text, while is_praised and is_favorite use "1"/"0". setPraised and setFavorite
 * change a flag and its count together in place by parsing the count string and writing it back.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.Share;

import java.util.List;

public class ActivityDetails {


    private String id;
    private String title;
    private String price;
    private String is_join;
    private String starttime;
    private String endtime;
    private String addrss;
    private String linkman;
    private String phone;
    private String people_join_people;
    /**
     * This field has a String setter and an int setter; whichever setter ran last decides the
     * stored text.
     */
    private String join_people;
    private String people;
    private String content;
    private String content_info;
    private List<String> imgurl_opt;
    /**
     * Counts are numeric strings. Every method that parses one throws NumberFormatException when
     * the string is null or not an integer.
     */
    private String praise_num;
    private String favorite_num;
    /**
     * Flag strings where only "1" means set. isPraised and isFavorite treat anything else as
     * unset, null included.
     */
    private String is_praised;
    private String is_favorite;
    private String status;
    private String status_desc;
    private Share share;
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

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

    public String getIs_join() {
        return is_join;
    }

    public boolean isJoin() {
        // Boolean.valueOf is true only for "true" in any letter case, so a value of "1" reads as
        // not joined.
        return Boolean.valueOf(is_join);
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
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
     * The int overload stores the decimal text, so 5 becomes "5" and getJoin_people returns it as
     * a string.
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
        // Parses the string again on every call: "12" gives 12.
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
        // The old flag is not checked, so two calls with true move "12" to "14".
        if (isPraised) {
            // The flag is written before the count is parsed. If parsing throws, is_praised has
            // already changed while praise_num has not.
            is_praised = "1";
            praise_num = String.valueOf(Integer.valueOf(praise_num) + 1);
        } else {
            is_praised = "0";
            // Nothing stops the count going below zero: unpraising at "0" leaves "-1".
            praise_num = String.valueOf(Integer.valueOf(praise_num) - 1);
        }
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public boolean isFavorite() {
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
        // Follows the same pattern as setPraised: favorite_num "3" becomes "4" on true and "2" on
        // false. is_favorite is written before the parse, so a parse failure leaves the flag
        // changed and the count as it was.
        if (isFavorite) {
            is_favorite = "1";
            favorite_num = String.valueOf(Integer.valueOf(favorite_num) + 1);
        } else {
            is_favorite = "0";
            // At "0" this leaves "-1", as in setPraised.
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

    @Override
    public String toString() {
        // Prints every field; share and the image list appear through their own toString.
        return "ActivityDetails{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", is_join='" + is_join + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", addrss='" + addrss + '\'' +
                ", linkman='" + linkman + '\'' +
                ", phone='" + phone + '\'' +
                ", people_join_people='" + people_join_people + '\'' +
                ", join_people='" + join_people + '\'' +
                ", people='" + people + '\'' +
                ", content='" + content + '\'' +
                ", content_info='" + content_info + '\'' +
                ", imgurl_opt=" + imgurl_opt +
                ", praise_num='" + praise_num + '\'' +
                ", favorite_num='" + favorite_num + '\'' +
                ", is_praised='" + is_praised + '\'' +
                ", is_favorite='" + is_favorite + '\'' +
                ", status='" + status + '\'' +
                ", status_desc='" + status_desc + '\'' +
                ", share=" + share +
                ", imgurl='" + imgurl + '\'' +
                '}';
    }
}
