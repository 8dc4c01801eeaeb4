/*
 * A reply whose data is one object: a url, an int ver and an update_exp text. When read with Gson,
 * ver stays 0 if the key is missing.
 */
package com.example.mp.gai303.beans;

public class VersionBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private int ver;
        private String update_exp;

        public String getUrl() {
            return url;
        }

        public int getVer() {
            return ver;
        }

        public String getUpdate_exp() {
            return update_exp;
        }
    }
}
