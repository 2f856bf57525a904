/*
 * Response for the user's own feedback list, nested three levels deep: data holds a list of
 * comments, and each comment holds its reply thread. Every level only stores values, so a null
 * list at either level means the field was absent, and callers must guard before iterating. The
 * type codes for comments and replies are strings and must be compared as text.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 我的留言
 */
public class FeedBackListInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when absent. The wrapper adds nothing else, so callers reach the list through
         * getData().getComment() after checking getData() for null.
         */
        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * 留言：type 为 "1" 建议、"2" 咨询、"3" 投诉、"4" 举报
         */
        public static class CommentBean {

            private String id;
            /**
             * String code compared as text against the values listed in the class note. An unknown
             * code is kept as is, with no fallback.
             */
            private String type;
            private String message;
            private String addtime;
            /**
             * Reply thread for this comment, in the order received. It may be null or empty when
             * there are no replies, so check before looping.
             */
            private List<LeaveReplyListBean> leave_reply_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public List<LeaveReplyListBean> getLeave_reply_list() {
                return leave_reply_list;
            }

            public void setLeave_reply_list(List<LeaveReplyListBean> leave_reply_list) {
                this.leave_reply_list = leave_reply_list;
            }

            /**
             * 回复：reply_type 为 "1" 本人、"2" 平台人员
             */
            public static class LeaveReplyListBean {

                /**
                 * Compared as text to tell the user's own replies from staff ones. A null or
                 * unknown value matches neither code.
                 */
                private String reply_type;
                private String message;
                private String reply_time;

                public String getReply_type() {
                    return reply_type;
                }

                public void setReply_type(String reply_type) {
                    this.reply_type = reply_type;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getReply_time() {
                    return reply_time;
                }

                public void setReply_time(String reply_time) {
                    this.reply_time = reply_time;
                }
            }
        }
    }
}
