/*
 * Carries the filter choices for listings as seven lists, one per criterion, and each element
 * inherits an id and a display name from NameRes. Only PositionBean adds structure, a child list
 * of its own type, so positions form a tree while the other six are flat lists. Every list is null
 * until set, and each subclass gives its list a distinct element type.
 */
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

        /**
         * The seven lists share no state; a choice in one does not narrow another here, and each
         * keeps the order in which it was filled.
         */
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
        public static class RoomTypeBean extends NameRes {

            /**
             * Passes nulls because NameRes has no no-argument constructor. The object starts with
             * id and name null and is filled afterwards.
             */
            public RoomTypeBean() {
                super(null, null);
            }
        }

        /**
         * 位置，child 为下一级（最多三级）
         */
        public static class PositionBean extends NameRes {

            /**
             * A recursive list of the same type, so walking down one level means calling getChild
             * on the result of the previous getChild.
             */
            private List<PositionBean> child;

            /**
             * Like the other beans, this starts with null id and name. child is also null at
             * first, so code walking the tree must treat null and an empty list alike as having no
             * children.
             */
            public PositionBean() {
                super(null, null);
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
        public static class PriceRangeBean extends NameRes {

            /**
             * Price ranges arrive as id and name pairs rather than numbers, so their bounds are
             * never parsed here, and the id is what identifies the chosen range.
             */
            public PriceRangeBean() {
                super(null, null);
            }
        }

        /**
         * 户型
         */
        public static class HouseRequestBean extends NameRes {

            public HouseRequestBean() {
                super(null, null);
            }
        }

        /**
         * 朝向
         */
        public static class TowardsBean extends NameRes {

            public TowardsBean() {
                super(null, null);
            }
        }

        /**
         * 要求
         */
        public static class RequestBean extends NameRes {

            public RequestBean() {
                super(null, null);
            }
        }

        /**
         * 特色
         */
        public static class FeaturesBean extends NameRes {

            public FeaturesBean() {
                super(null, null);
            }
        }
    }
}
