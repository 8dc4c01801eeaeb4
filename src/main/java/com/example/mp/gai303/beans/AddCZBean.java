/*
 * Gson target for a reply whose data is an array of lottery entries; each DataBean is one entry,
 * filled by matching field names.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class AddCZBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only numeric field: a missing key leaves 0, while missing string fields stay null.
         */
        private int opting;
        private String lottery_id;
        private String lottery_name;
        private String lottery_time;
        private String lottery_periods;
        private String lottery_icon;

        public int getOpting() {
            return opting;
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public String getLottery_name() {
            return lottery_name;
        }

        public String getLottery_time() {
            return lottery_time;
        }

        public String getLottery_periods() {
            return lottery_periods;
        }

        public String getLottery_icon() {
            return lottery_icon;
        }
    }
}
