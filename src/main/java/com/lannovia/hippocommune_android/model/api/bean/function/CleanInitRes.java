/*
 * Holds what a cleaning booking starts from: the user's service info, the offered dates and times
 * as two string lists, the rooms as Address entries, and data_num as a raw Gson JsonObject. Every
 * field is null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 保洁初始化
 */
public class CleanInitRes extends BaseResponse {

    private CleanInit data;

    public CleanInit getData() {
        return data;
    }

    public void setData(CleanInit data) {
        this.data = data;
    }

    public static class CleanInit {

        private ServiceUserInfo uinfo;
        /**
         * date_arr and time_arr are separate lists, and nothing here ties a time to a date.
         */
        private List<String> date_arr;
        private List<String> time_arr;
        private List<Address> room_data;
        /**
         * data_num is kept untyped, so its keys are read by name. A missing key makes
         * JsonObject.get return null rather than throw.
         */
        private JsonObject data_num;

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

        public List<String> getTime_arr() {
            return time_arr;
        }

        public void setTime_arr(List<String> time_arr) {
            this.time_arr = time_arr;
        }

        public List<Address> getRoom_data() {
            return room_data;
        }

        public void setRoom_data(List<Address> room_data) {
            this.room_data = room_data;
        }

        public JsonObject getData_num() {
            return data_num;
        }

        public void setData_num(JsonObject data_num) {
            this.data_num = data_num;
        }
    }
}
