/*
 * Gson target for a reply whose data holds a list of notices plus three standalone texts.
 * NoticeBean is one list entry; every value is read as a string, and missing keys stay null.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class GongGaoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the key is absent.
         */
        private List<NoticeBean> notice;
        private String disclaimer;
        private String promotionNotes;
        private String qunNotice;

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public String getPromotionNotes() {
            return promotionNotes;
        }

        public String getQunNotice() {
            return qunNotice;
        }

        /**
         * One notice entry: its text, name, creation time and user, each a plain string as sent.
         */
        public static class NoticeBean {
            private String notice;
            private String noticeName;
            private String createTime;
            private String user;

            public String getNotice() {
                return notice;
            }

            public String getNoticeName() {
                return noticeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUser() {
                return user;
            }
        }
    }
}
