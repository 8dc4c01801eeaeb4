/*
 * A reply whose data is a list of order rows. Two int codes, orderState and orderType, come with
 * orderNo, amount, runChange and createTime as strings.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class WithdrawalInforsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Plain ints, so an absent key reads as 0 and can't be told apart from a 0 the server
         * sent.
         */
        private int orderState;
        private String runChange;
        private String createTime;
        private String orderNo;
        private int orderType;
        private String amount;

        public int getOrderState() {
            return orderState;
        }

        public String getRunChange() {
            return runChange;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getAmount() {
            return amount;
        }
    }
}
