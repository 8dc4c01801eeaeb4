/*
 * Gson target for a reply with now_time, over_time and score, all strings; PromotionCenterActivity
 * shows score as the balance text exactly as sent.
 */
package com.example.mp.gai303.beans;

public class LastTimeBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String now_time;
        private String over_time;
        private String score;

        public String getNow_time() {
            return now_time;
        }

        public String getOver_time() {
            return over_time;
        }

        public String getScore() {
            return score;
        }
    }
}
