/*
 * Gson target for an array of team entries, each a username with an int count that defaults to 0.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class MyTeamBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private int count;

        public String getUsername() {
            return username;
        }

        public int getCount() {
            return count;
        }
    }
}
