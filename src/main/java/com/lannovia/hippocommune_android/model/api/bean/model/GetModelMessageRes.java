/*
 * Response listing the rooms of one house type in data, each a nested RoomMessage with text fields
 * and one real boolean. Nothing is filtered here, so rooms that cannot be chosen are still in the
 * list, and callers must check clickable themselves.
 */
package com.lannovia.hippocommune_android.model.api.bean.model;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 户型下的房间列表
 */
public class GetModelMessageRes extends BaseResponse {

    private List<RoomMessage> data;

    public List<RoomMessage> getData() {
        return data;
    }

    public void setData(List<RoomMessage> data) {
        this.data = data;
    }

    /**
     * 房间：clickable 为 false 时不可选
     */
    public static class RoomMessage {

        private String id;
        private String room_num;
        private String area;
        /**
         * Rent and area are text; parse them before comparing rooms by price or size.
         */
        private String quarter_rental;
        /**
         * The only non-string field. A primitive boolean defaults to false, so a room whose flag
         * is never set reads as not selectable.
         */
        private boolean clickable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }
    }
}
