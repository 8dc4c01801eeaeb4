/*
 * A reply whose data is a list of rows with an imgpath, an open value and a url. Each is kept as
 * the string the server sent.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class VPBoy {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgpath;
        private String open;
        private String url;

        public String getImgpath() {
            return imgpath;
        }

        public String getOpen() {
            return open;
        }

        public String getUrl() {
            return url;
        }
    }
}
