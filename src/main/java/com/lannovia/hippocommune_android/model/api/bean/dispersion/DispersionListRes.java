/*
 * Holds a page of dispersed listings. The outer data object carries one image string for the page
 * and a list of rooms, and each room has six string fields. Reading a room goes through getData(),
 * then getRoom(), then the index, with a null check at each step, because none of these fields is
 * initialised here.
 */
package com.lannovia.hippocommune_android.model.api.bean.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 分散式房源列表：image 为头图，room 为当前页的房源
 */
public class DispersionListRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This page-level image is separate from each RoomBean's own image field, so the two can
         * differ and must be read from the right level.
         */
        private String image;
        private List<RoomBean> room;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        public void setRoom(List<RoomBean> room) {
            this.room = room;
        }

        public static class RoomBean {

            private String id;
            private String title;
            private String image;
            /**
             * price and area are strings, so sorting rooms by price must parse them first;
             * compared as text, "900" would sort after "1200".
             */
            private String price;
            private String area;
            private String house_type;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getHouse_type() {
                return house_type;
            }

            public void setHouse_type(String house_type) {
                this.house_type = house_type;
            }
        }
    }
}
