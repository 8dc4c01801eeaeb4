/*
 * Gson target where data is an array of arrays: each inner list is one group of entries with url,
 * title and num.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class LianJieBoy {
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String title;
        private int num;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }
    }
}
