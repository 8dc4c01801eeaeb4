/*
 * Gson target for a reply with one data object; fields are filled by exact JSON key names, so
 * renaming a field leaves it null.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class AdvertisementBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String indexUrl;
        /**
         * The only list here; a missing or null key gives null, not an empty list.
         */
        private List<String> qq2;
        private String open;
        private String url;
        private String imgpath;

        public String getIndexUrl() {
            return indexUrl;
        }

        public List<String> getQq2() {
            return qq2;
        }

        public String getOpen() {
            return open;
        }

        public String getUrl() {
            return url;
        }

        public String getImgpath() {
            return imgpath;
        }
    }
}
