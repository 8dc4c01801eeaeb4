/*
 * A reply whose data is a list of url and imgpath pairs, both strings. Either is null when its key
 * is left out.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class WareAdBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String imgpath;

        public String getUrl() {
            return url;
        }

        public String getImgpath() {
            return imgpath;
        }
    }
}
