/*
 * A reply whose data is a list of rows with a title and an amount. The amount is kept as text
 * rather than a number.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class PayListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }
    }
}
