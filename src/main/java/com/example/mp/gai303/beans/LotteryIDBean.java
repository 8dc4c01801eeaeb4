/*
 * Gson target for an array of lotteries, each reduced to its id and name as strings, both null
 * when absent.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class LotteryIDBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String lottery_id;
        private String lottery_name;

        public String getLottery_id() {
            return lottery_id;
        }

        public String getLottery_name() {
            return lottery_name;
        }
    }
}
