/*
 * Response body extending BaseResponse whose data holds a FixInit: service user info, a date list,
 * a time set, room entries and facility entries. FixInit and SimpleText are inner, non-static
 * classes, so creating one by hand needs an enclosing instance, for example res.new FixInit().
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;
import java.util.Set;

/**
 * 维修初始化
 */
public class FixInitRes extends BaseResponse {
    private FixInit data;

    public FixInit getData() {
        return data;
    }

    public void setData(FixInit data) {
        this.data = data;
    }

    public class FixInit {
        private ServiceUserInfo uinfo;
        private List<String> date_arr;
        /**
         * Held as a Set, so duplicate time strings collapse to one and iteration order depends on
         * the Set implementation supplied. date_arr, a List, keeps both order and duplicates.
         */
        private Set<String> time_arr;
        private List<SimpleRoom> room_data;
        private List<SimpleText> facilities;

        public ServiceUserInfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(ServiceUserInfo uinfo) {
            this.uinfo = uinfo;
        }

        public List<String> getDate_arr() {
            return date_arr;
        }

        public void setDate_arr(List<String> date_arr) {
            this.date_arr = date_arr;
        }

        public Set<String> getTime_arr() {
            return time_arr;
        }

        public void setTime_arr(Set<String> time_arr) {
            this.time_arr = time_arr;
        }

        public List<SimpleRoom> getRoom_data() {
            return room_data;
        }

        public void setRoom_data(List<SimpleRoom> room_data) {
            this.room_data = room_data;
        }

        public List<SimpleText> getFacilities() {
            return facilities;
        }

        public void setFacilities(List<SimpleText> facilities) {
            this.facilities = facilities;
        }

        /**
         * price and need_can_buy are read-only here: the class has getters but no setters for
         * them, while id and name have both. price is text, not a number.
         */
        public class SimpleText {
            private String price;
            /**
             * As a Java boolean field this is false whenever it is never assigned.
             */
            private boolean need_can_buy;
            private String id;
            private String name;

            public String getPrice() {
                return price;
            }

            public boolean isNeed_can_buy() {
                return need_can_buy;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
