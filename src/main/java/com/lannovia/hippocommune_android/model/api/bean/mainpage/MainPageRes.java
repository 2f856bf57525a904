/*
 * Collects everything the main page needs into one MainPageData payload: message, slider, project
 * and goods lists, a list of recommended feature codes, and several standalone strings for
 * banners, phone numbers and an advert. Each field is independent and stored by reference. A
 * screen can render each section from its own field and should skip any field that is null.
 * Nothing here checks for duplicates or overlap between the lists.
 */
package com.lannovia.hippocommune_android.model.api.bean.mainpage;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;

import java.util.List;

/**
 * 首页数据
 */
public class MainPageRes extends BaseResponse {

    private MainPageData data;

    public MainPageData getData() {
        return data;
    }

    public void setData(MainPageData data) {
        this.data = data;
    }

    /**
     * recomm_nav 为推荐功能的 code 列表（对应 PandaApp 的功能 map）
     */
    public static class MainPageData {

        /**
         * A list of plain code strings, not feature objects. An unknown code has to be skipped by
         * whatever resolves the codes, because nothing here validates them.
         */
        private List<String> recomm_nav;
        private List<MessageBean> messages;
        private List<Advertising> slider_lists;
        /**
         * Holds the same Project type as projects below but as a separate list. A project can
         * appear in both, and nothing removes duplicates.
         */
        private List<Project> recmm_projects;
        private List<MainPageGoodsBean> goods;
        private List<Project> projects;
        private List<SimpleImageBean> one_week;
        /**
         * A single string, not a list like slider_lists. The goods section uses it on its own.
         */
        private String goods_banner;
        private String marker_url;
        /**
         * Both mana_phone and manager_phone are present as separate fields. Code that reads one
         * will not see a value set only in the other.
         */
        private String mana_phone;
        private String manager_phone;
        private String service_phone;
        /**
         * Plain text to show next to service_phone. It is not parsed into a time range here.
         */
        private String service_phone_time;
        /**
         * The advert is described by three separate strings: adv_url, adv_title and adv_name. Any
         * of them can be null independently, so check each before building the advert view.
         */
        private String adv_url;
        private String adv_title;
        private String adv_name;

        public List<String> getRecomm_nav() {
            return recomm_nav;
        }

        public void setRecomm_nav(List<String> recomm_nav) {
            this.recomm_nav = recomm_nav;
        }

        public List<MessageBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessageBean> messages) {
            this.messages = messages;
        }

        public List<Advertising> getSlider_lists() {
            return slider_lists;
        }

        public void setSlider_lists(List<Advertising> slider_lists) {
            this.slider_lists = slider_lists;
        }

        public List<Project> getRecmm_projects() {
            return recmm_projects;
        }

        public void setRecmm_projects(List<Project> recmm_projects) {
            this.recmm_projects = recmm_projects;
        }

        public List<MainPageGoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<MainPageGoodsBean> goods) {
            this.goods = goods;
        }

        public List<Project> getProjects() {
            return projects;
        }

        public void setProjects(List<Project> projects) {
            this.projects = projects;
        }

        public List<SimpleImageBean> getOne_week() {
            return one_week;
        }

        public void setOne_week(List<SimpleImageBean> one_week) {
            this.one_week = one_week;
        }

        public String getGoods_banner() {
            return goods_banner;
        }

        public void setGoods_banner(String goods_banner) {
            this.goods_banner = goods_banner;
        }

        public String getMarker_url() {
            return marker_url;
        }

        public void setMarker_url(String marker_url) {
            this.marker_url = marker_url;
        }

        public String getMana_phone() {
            return mana_phone;
        }

        public void setMana_phone(String mana_phone) {
            this.mana_phone = mana_phone;
        }

        public String getManager_phone() {
            return manager_phone;
        }

        public void setManager_phone(String manager_phone) {
            this.manager_phone = manager_phone;
        }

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

        public String getAdv_url() {
            return adv_url;
        }

        public void setAdv_url(String adv_url) {
            this.adv_url = adv_url;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }

        public String getAdv_name() {
            return adv_name;
        }

        public void setAdv_name(String adv_name) {
            this.adv_name = adv_name;
        }
    }
}
