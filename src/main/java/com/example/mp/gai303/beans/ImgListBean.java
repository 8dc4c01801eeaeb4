/*
 * Gson target for an array of images, each an integer id with the URL to load it from.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class ImgListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int img_id;
        private String img_url;

        public int getImg_id() {
            return img_id;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
