/*
 * Gson target for a reply with one data object holding lid, num, number, date_time and next_time,
 * all strings and null when absent.
 */
package com.example.mp.gai303.beans;

public class NewPlayBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Besides the fields that KaiJiangBoy's history entries have, this one also carries lid and
     * next_time.
     */
    public static class DataBean {
        private String lid;
        private String num;
        private String next_time;
        private String date_time;
        private String number;

        public String getLid() {
            return lid;
        }

        public String getNum() {
            return num;
        }

        public String getNext_time() {
            return next_time;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getNumber() {
            return number;
        }
    }
}
