/*
 * Describes one line of a goods order as text fields plus a tag list, with plain accessors and no
 * logic. Prices, quantity and the package flag are all Strings. Any arithmetic or comparison
 * therefore needs the caller to parse them and to handle null or non-numeric text.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

/**
 * 订单中的一件商品
 */
public class GoodsOrderItem {

    /**
     * id and goods_id are stored separately, and nothing here relates one to the other.
     */
    private String id;
    private String goods_id;
    private String cate_title;
    private String good_name;
    private String good_price;
    /**
     * Kept alongside good_price with no rule between them; choosing which one to show is left to
     * the caller.
     */
    private String promote_price;
    private String img_url;
    private List<String> tags;
    private String number;
    /**
     * A String, not a boolean, so a test must compare its text, and null matches no value.
     */
    private String is_package;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCate_title() {
        return cate_title;
    }

    public void setCate_title(String cate_title) {
        this.cate_title = cate_title;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }
}
