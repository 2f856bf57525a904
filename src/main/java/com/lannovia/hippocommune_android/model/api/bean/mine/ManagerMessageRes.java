/*
 * Page of notices, paged through ListRes, where each ManagerMessage holds only a time string and a
 * content string.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 管家公告（按 lastid 分页）
 */
public class ManagerMessageRes extends ListRes<ManagerMessageRes.ManagerMessage> {

    public static class ManagerMessage {

        /**
         * Time kept as raw text; any sorting or formatting happens elsewhere, after parsing.
         */
        private String create_time;
        private String content;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
