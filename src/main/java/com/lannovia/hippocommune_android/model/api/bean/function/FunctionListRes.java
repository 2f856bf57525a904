/*
 * Response whose data splits into my_nav, a flat list of strings, and nav_list, a list of
 * categories. Each category holds a cate_name and its own list of child strings. Nothing here
 * links the two lists, so any matching between them is up to the caller.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 全部服务
 */
public class FunctionListRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain string entries with no category attached; null until set.
         */
        private List<String> my_nav;
        private List<NavListBean> nav_list;

        public List<String> getMy_nav() {
            return my_nav;
        }

        public void setMy_nav(List<String> my_nav) {
            this.my_nav = my_nav;
        }

        public List<NavListBean> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<NavListBean> nav_list) {
            this.nav_list = nav_list;
        }

        public static class NavListBean {

            private String cate_name;
            /**
             * Child strings of this category only; null until set.
             */
            private List<String> children;

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public List<String> getChildren() {
                return children;
            }

            public void setChildren(List<String> children) {
                this.children = children;
            }
        }
    }
}
