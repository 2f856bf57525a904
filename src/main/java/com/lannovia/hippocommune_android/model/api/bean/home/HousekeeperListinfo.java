/*
 * Response wrapper listing housekeeper entries. Each DataBean pairs a person's display fields with
 * the project, house and room they relate to, plus a nested ServicePhoneBean for the service line.
 * Data runs from response to entry to phone bean. Every level is a plain holder with accessors and
 * no logic.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 我的管家列表
 */
public class HousekeeperListinfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * avatar, inner_nickname and mobile are Strings with no format checks in this class.
         */
        private String avatar;
        private String inner_nickname;
        /**
         * mobile lives on the entry while is_phone lives one level down in ServicePhoneBean. A
         * caller deciding whether to dial it must therefore read both objects, checking
         * service_phone for null first.
         */
        private String mobile;
        private String project_title;
        private String house_title;
        private String room_num;
        /**
         * A nested object that is null until set; calling isIs_phone through a null service_phone
         * throws NullPointerException.
         */
        private ServicePhoneBean service_phone;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getInner_nickname() {
            return inner_nickname;
        }

        public void setInner_nickname(String inner_nickname) {
            this.inner_nickname = inner_nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public ServicePhoneBean getService_phone() {
            return service_phone;
        }

        public void setService_phone(ServicePhoneBean service_phone) {
            this.service_phone = service_phone;
        }

        /**
         * 客服电话：is_phone 为 true 时直接拨打管家手机
         */
        public static class ServicePhoneBean {

            /**
             * Holds the same three fields that HomeInfo.DataBean carries directly, but as a
             * separate type, so values must be copied field by field between the two.
             */
            private String service_phone;
            private String service_phone_time;
            /**
             * Primitive boolean, so it reads false when never set, which is the same as an
             * explicit false.
             */
            private boolean is_phone;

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
        }
    }
}
