/*
 * Holds the move-out options: a date range given as two strings and a list of reasons. Only
 * ExitTypeListBean implements Parcelable, so the reasons can be written to a Parcel while
 * RefundData itself cannot.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 退租可选的日期范围（start ~ end）及退租原因列表
 */
public class RefundData {

    /**
     * start and end are kept as text, and nothing here checks that start comes before end.
     */
    private String start;
    private String end;
    private List<ExitTypeListBean> exit_type_list;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<ExitTypeListBean> getExit_type_list() {
        return exit_type_list;
    }

    public void setExit_type_list(List<ExitTypeListBean> exit_type_list) {
        this.exit_type_list = exit_type_list;
    }

    /**
     * 退租原因：id 为提交的值，value 为展示的文字。通过 Intent 以 Parcelable 列表传给退租原因页面
     */
    public static class ExitTypeListBean implements Parcelable {

        private String id;
        private String value;

        /**
         * The no-argument constructor lets CREATOR build an empty bean and then fill its fields
         * directly.
         */
        public ExitTypeListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static final Creator<ExitTypeListBean> CREATOR = new Creator<ExitTypeListBean>() {
            @Override
            public ExitTypeListBean createFromParcel(Parcel source) {
                // Fields are read back in the order writeToParcel wrote them, id then value;
                // changing one order without the other would swap or corrupt the values.
                ExitTypeListBean bean = new ExitTypeListBean();
                bean.id = source.readString();
                bean.value = source.readString();
                return bean;
            }

            @Override
            public ExitTypeListBean[] newArray(int size) {
                return new ExitTypeListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the object holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(value);
        }
    }
}
