/*
 * A reply whose data is a single object rather than a list, with three strings: qq, title and
 * qgroup.
 */
package com.example.mp.gai303.beans;

public class QQBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qq;
        private String title;
        private String qgroup;

        public String getQq() {
            return qq;
        }

        public String getTitle() {
            return title;
        }

        public String getQgroup() {
            return qgroup;
        }
    }
}
