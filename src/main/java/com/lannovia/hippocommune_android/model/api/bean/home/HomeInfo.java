/*
 * Response wrapper for home screen data: one DataBean holding contact fields, a banner value and
 * six lists of nested item types for sliders, navigation entries, weekly picks, pending payments,
 * messages and goods. Every nested type is a plain holder with getters and setters and no logic,
 * so callers apply whatever their code or type fields mean. Reference fields stay null until set
 * and the one boolean reads false. List getters return the stored instances, so changes made
 * through them alter this object.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 首页（V2）数据
 */
public class HomeInfo extends BaseResponse {

    /**
     * A single object, not a list, and null if never set, so callers check it before reading any
     * section.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances exist without an enclosing HomeInfo; every item type nested
     * inside it is static as well.
     */
    public static class DataBean {

        /**
         * Contact fields sit directly on DataBean here, whereas HousekeeperListinfo groups the
         * same three fields inside a ServicePhoneBean object.
         */
        private String service_phone;
        private String service_phone_time;
        /**
         * Primitive, so it reads false when never set; the getter takes the is-prefix boolean
         * form, giving isIs_phone.
         */
        private boolean is_phone;
        /**
         * A single String, unlike the list of SliderListsBean entries beside it.
         */
        private String goods_banner;
        /**
         * Each of the six lists can be null or empty on its own; one section being absent says
         * nothing about the others.
         */
        private List<SliderListsBean> slider_lists;
        private List<NavigationBean> navigation;
        private List<OneWeekBean> one_week;
        private List<NeedPayBean> need_pay;
        private List<MessagesBean> messages;
        private List<GoodsBean> goods;

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getService_phone_time() {
            return service_phone_time;
        }

        public void setService_phone_time(String service_phone_time) {
            this.service_phone_time = service_phone_time;
        }

        public boolean isIs_phone() {
            return is_phone;
        }

        public void setIs_phone(boolean is_phone) {
            this.is_phone = is_phone;
        }

        public String getGoods_banner() {
            return goods_banner;
        }

        public void setGoods_banner(String goods_banner) {
            this.goods_banner = goods_banner;
        }

        public List<SliderListsBean> getSlider_lists() {
            return slider_lists;
        }

        public void setSlider_lists(List<SliderListsBean> slider_lists) {
            this.slider_lists = slider_lists;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public void setNavigation(List<NavigationBean> navigation) {
            this.navigation = navigation;
        }

        public List<OneWeekBean> getOne_week() {
            return one_week;
        }

        public void setOne_week(List<OneWeekBean> one_week) {
            this.one_week = one_week;
        }

        public List<NeedPayBean> getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(List<NeedPayBean> need_pay) {
            this.need_pay = need_pay;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Each list setter replaces the reference outright; it does not merge with the list held
         * before.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * 轮播图：status 为跳转类型（"1" 链接，"2" 项目，"3" 户型 ...）
         */
        public static class SliderListsBean {

            private String adv_imgurl;
            /**
             * A plain String; nothing here checks that it is a well-formed link.
             */
            private String adv_imglink;
            /**
             * Held as text, so a caller compares strings, for example "1".equals(getStatus()),
             * which returns false rather than throwing when status is null.
             */
            private String status;
            /**
             * projects_id and house_id are present on every entry, and nothing here ties either
             * one to the status value.
             */
            private String projects_id;
            private String house_id;

            public String getAdv_imgurl() {
                return adv_imgurl;
            }

            public void setAdv_imgurl(String adv_imgurl) {
                this.adv_imgurl = adv_imgurl;
            }

            public String getAdv_imglink() {
                return adv_imglink;
            }

            public void setAdv_imglink(String adv_imglink) {
                this.adv_imglink = adv_imglink;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getProjects_id() {
                return projects_id;
            }

            public void setProjects_id(String projects_id) {
                this.projects_id = projects_id;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }
        }

        /**
         * 功能入口：mark 为功能 code，navigation_url 不为空时打开网页
         */
        public static class NavigationBean {

            private String mark;
            private String navigation_name;
            /**
             * A String here, while the standalone NavigationBean in this package stores its icon
             * as an int; the two types share a name but not this field's type.
             */
            private String navigation_img;
            private String navigation_url;

            /**
             * mark and navigation_url are independent, and the code does not stop both from being
             * set at once.
             */
            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getNavigation_name() {
                return navigation_name;
            }

            public void setNavigation_name(String navigation_name) {
                this.navigation_name = navigation_name;
            }

            public String getNavigation_img() {
                return navigation_img;
            }

            public void setNavigation_img(String navigation_img) {
                this.navigation_img = navigation_img;
            }

            public String getNavigation_url() {
                return navigation_url;
            }

            public void setNavigation_url(String navigation_url) {
                this.navigation_url = navigation_url;
            }
        }

        /**
         * 一周推荐
         */
        public static class OneWeekBean {

            private String img_url;
            private String link_url;
            /**
             * A String, and nothing in this class links its value to which of link_url,
             * projects_id or cateid is filled.
             */
            private String type;
            /**
             * projects_id and cateid are passed on as given, with no check here that they are
             * numeric or non-empty.
             */
            private String projects_id;
            private String cateid;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProjects_id() {
                return projects_id;
            }

            public void setProjects_id(String projects_id) {
                this.projects_id = projects_id;
            }

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }
        }

        /**
         * 待缴账单：type 为 "3" 时是续租
         */
        public static class NeedPayBean {

            private String oid;
            /**
             * Compared as text: "3".equals(getType()) picks out the renewal case without throwing
             * when type is null, where getType().equals("3") would throw.
             */
            private String type;
            private String type_name;
            private String rooms_id;
            private String project_title;
            private String house_title;
            private String room_num;
            private String desc;
            /**
             * count is a String, so it must be parsed before use in any sum.
             */
            private String count;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getRooms_id() {
                return rooms_id;
            }

            public void setRooms_id(String rooms_id) {
                this.rooms_id = rooms_id;
            }

            public String getProject_title() {
                return project_title;
            }

            public void setProject_title(String project_title) {
                this.project_title = project_title;
            }

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        /**
         * 管家消息
         */
        public static class MessagesBean {

            /**
             * Holds only the message text; the type has no sender or time field.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * 热销商品
         */
        public static class GoodsBean {

            /**
             * Shares img_url, link_url, type, projects_id and cateid with OneWeekBean, adding
             * title and price, but the two types are unrelated in code.
             */
            private String title;
            private String img_url;
            /**
             * price is text; parse it before comparing or summing.
             */
            private String price;
            private String link_url;
            private String type;
            private String projects_id;
            private String cateid;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProjects_id() {
                return projects_id;
            }

            public void setProjects_id(String projects_id) {
                this.projects_id = projects_id;
            }

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }
        }
    }
}
