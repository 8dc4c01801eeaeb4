/*
 * A reply whose data is a list of rows with dates, price and create_time, all kept as strings. The
 * underscore in create_time matches the JSON key it is read from.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class RecordsConsumptionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dates;
        private String price;
        private String create_time;

        public String getDates() {
            return dates;
        }

        public String getPrice() {
            return price;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
