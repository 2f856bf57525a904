package com.lannovia.hippocommune_android.model.api.bean.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 分散式房源的筛选条件
 */
public class ScreenRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RoomTypeBean> room_type;
        private List<PositionBean> position;
        private List<PriceRangeBean> price_range;
        private List<HouseRequestBean> house_request;
        private List<TowardsBean> towards;
        private List<RequestBean> request;
        private List<FeaturesBean> features;

        public List<RoomTypeBean> getRoom_type() {
            return room_type;
        }

        public void setRoom_type(List<RoomTypeBean> room_type) {
            this.room_type = room_type;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        public List<PriceRangeBean> getPrice_range() {
            return price_range;
        }

        public void setPrice_range(List<PriceRangeBean> price_range) {
            this.price_range = price_range;
        }

        public List<HouseRequestBean> getHouse_request() {
            return house_request;
        }

        public void setHouse_request(List<HouseRequestBean> house_request) {
            this.house_request = house_request;
        }

        public List<TowardsBean> getTowards() {
            return towards;
        }

        public void setTowards(List<TowardsBean> towards) {
            this.towards = towards;
        }

        public List<RequestBean> getRequest() {
            return request;
        }

        public void setRequest(List<RequestBean> request) {
            this.request = request;
        }

        public List<FeaturesBean> getFeatures() {
            return features;
        }

        public void setFeatures(List<FeaturesBean> features) {
            this.features = features;
        }

        /**
         * 租住方式
         */
        public static class RoomTypeBean {

            private String id;
            private String name;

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

        /**
         * 位置，child 为下一级（最多三级）
         */
        public static class PositionBean {

            private String id;
            private String name;
            private List<PositionBean> child;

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

            public List<PositionBean> getChild() {
                return child;
            }

            public void setChild(List<PositionBean> child) {
                this.child = child;
            }
        }

        /**
         * 价格区间
         */
        public static class PriceRangeBean {

            private String id;
            private String name;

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

        /**
         * 户型
         */
        public static class HouseRequestBean {

            private String id;
            private String name;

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

        /**
         * 朝向
         */
        public static class TowardsBean {

            private String id;
            private String name;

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

        /**
         * 要求
         */
        public static class RequestBean {

            private String id;
            private String name;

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

        /**
         * 特色
         */
        public static class FeaturesBean {

            private String id;
            private String name;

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
