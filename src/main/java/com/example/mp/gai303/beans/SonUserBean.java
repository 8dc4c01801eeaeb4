/*
 * A reply whose data is a list of rows with a username and two times, over_time and create_time.
 * The times are kept as the server's text, not parsed into dates.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class SonUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String over_time;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public String getOver_time() {
            return over_time;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
