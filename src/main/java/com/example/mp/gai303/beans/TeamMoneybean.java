/*
 * A reply whose data is a list of rows, each with a username, an amount and a create_time, all
 * strings. Any sum of amounts needs them parsed to numbers first.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class TeamMoneybean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String amount;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
