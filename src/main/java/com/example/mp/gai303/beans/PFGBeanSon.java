/*
 * A reply whose data is a list of title pairs, big and small. The field names are the JSON keys
 * the parser matches.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class PFGBeanSon {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bigtitle;
        private String smalltitle;

        public String getBigtitle() {
            return bigtitle;
        }

        public String getSmalltitle() {
            return smalltitle;
        }
    }
}
