/*
 * Holds the tenant form data: one DataBean under data combines room facts, the lease period, the
 * current sales and emergency-contact values, and three option lists. Each option item carries its
 * own flag for the default choice, while DataBean also keeps relationship_selected and
 * deal_channel_selected as separate strings. All flags are strings compared as text. Every field
 * stays null until set, so a screen reading this must check each level for null.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 签约时填写租客信息的回显数据
 */
public class TenantDetails extends BaseResponse {

    /**
     * data stays null until set, so getData may return null, and each DataBean getter must be
     * reached through a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * canupdate 为 "1" 时可编辑；create_way 为 "2" 时租期为 expire_start~expire_endtime
     */
    public static class DataBean {

        private String img;
        private String project_title;
        private String room_num;
        private String housetype_code;
        /**
         * towards, area and quarter_rental are kept as text, and nothing here converts them to
         * numbers or units.
         */
        private String towards;
        private String area;
        private String quarter_rental;
        /**
         * expire_start and expire_endtime are strings with no order check here, so a caller
         * comparing them must parse both first.
         */
        private String expire_start;
        private String expire_endtime;
        /**
         * order_type and create_way are codes kept as text; compare with
         * "2".equals(getCreate_way()) so that a null value yields false instead of an exception.
         */
        private String order_type;
        private String create_way;
        /**
         * canupdate follows the same rule: "1".equals(getCanupdate()) is false when the field is
         * null, so a missing flag reads the same as not editable.
         */
        private String canupdate;
        /**
         * sales_name and sales_phone are plain strings, and nothing here ties them to any entry of
         * agentlist.
         */
        private String sales_name;
        private String sales_phone;
        /**
         * The emergency contact name and phone are plain strings with no format check, so a blank
         * or malformed phone passes through unchanged.
         */
        private String emergency_contact_name;
        private String emergency_contact_phone;
        /**
         * These two strings stand beside the per-item selected flags; nothing here keeps them
         * consistent, so a caller must decide which one to trust.
         */
        private String relationship_selected;
        private String deal_channel_selected;
        /**
         * The three lists are returned as stored, not copied; each can be null or empty, and an
         * empty list leaves its picker with no choices.
         */
        private List<AgentlistBean> agentlist;
        private List<RelationshipBean> relationship;
        private List<DealChannelBean> deal_channel;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getProject_title() {
            return project_title;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getHousetype_code() {
            return housetype_code;
        }

        public void setHousetype_code(String housetype_code) {
            this.housetype_code = housetype_code;
        }

        public String getTowards() {
            return towards;
        }

        public void setTowards(String towards) {
            this.towards = towards;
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

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getExpire_endtime() {
            return expire_endtime;
        }

        public void setExpire_endtime(String expire_endtime) {
            this.expire_endtime = expire_endtime;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getCreate_way() {
            return create_way;
        }

        public void setCreate_way(String create_way) {
            this.create_way = create_way;
        }

        public String getCanupdate() {
            return canupdate;
        }

        public void setCanupdate(String canupdate) {
            this.canupdate = canupdate;
        }

        public String getSales_name() {
            return sales_name;
        }

        public void setSales_name(String sales_name) {
            this.sales_name = sales_name;
        }

        public String getSales_phone() {
            return sales_phone;
        }

        public void setSales_phone(String sales_phone) {
            this.sales_phone = sales_phone;
        }

        public String getEmergency_contact_name() {
            return emergency_contact_name;
        }

        public void setEmergency_contact_name(String emergency_contact_name) {
            this.emergency_contact_name = emergency_contact_name;
        }

        public String getEmergency_contact_phone() {
            return emergency_contact_phone;
        }

        public void setEmergency_contact_phone(String emergency_contact_phone) {
            this.emergency_contact_phone = emergency_contact_phone;
        }

        public String getRelationship_selected() {
            return relationship_selected;
        }

        public void setRelationship_selected(String relationship_selected) {
            this.relationship_selected = relationship_selected;
        }

        public String getDeal_channel_selected() {
            return deal_channel_selected;
        }

        public void setDeal_channel_selected(String deal_channel_selected) {
            this.deal_channel_selected = deal_channel_selected;
        }

        public List<AgentlistBean> getAgentlist() {
            return agentlist;
        }

        public void setAgentlist(List<AgentlistBean> agentlist) {
            this.agentlist = agentlist;
        }

        public List<RelationshipBean> getRelationship() {
            return relationship;
        }

        public void setRelationship(List<RelationshipBean> relationship) {
            this.relationship = relationship;
        }

        public List<DealChannelBean> getDeal_channel() {
            return deal_channel;
        }

        public void setDeal_channel(List<DealChannelBean> deal_channel) {
            this.deal_channel = deal_channel;
        }

        /**
         * 管家：select 为 "1" 时默认选中
         */
        public static class AgentlistBean {

            /**
             * All four fields are strings, and more than one item can carry select "1", since
             * nothing here enforces a single choice.
             */
            private String uid;
            private String inner_nickname;
            private String mobile;
            /**
             * AgentlistBean names its flag select, while RelationshipBean and DealChannelBean use
             * selected, so reading the default takes getSelect here and getSelected there.
             */
            private String select;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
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

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }
        }

        /**
         * 与紧急联系人的关系：selected 为 "1" 时默认选中
         */
        public static class RelationshipBean {

            /**
             * RelationshipBean and DealChannelBean have the same three fields but are separate
             * types, so code written for one list cannot take the other without conversion.
             */
            private String id;
            private String name;
            private String selected;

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

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        /**
         * 成交渠道：selected 为 "1" 时默认选中
         */
        public static class DealChannelBean {

            /**
             * Fields stay null until set; with "1".equals(getSelected()), an item whose flag is
             * missing counts as not chosen.
             */
            private String id;
            private String name;
            private String selected;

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

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }
    }
}
