/*
 * Gson target for a reply whose data holds historyPlay, a list of history entries, each with num,
 * number and date_time kept as strings.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class KaiJiangBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HistoryPlayBean> historyPlay;

        public List<HistoryPlayBean> getHistoryPlay() {
            return historyPlay;
        }

        public static class HistoryPlayBean {
            private String num;
            private String number;
            private String date_time;

            /**
             * The only constructor, for building entries in code; Gson creates parsed entries
             * without calling it, so nothing here runs during parsing.
             */
            public HistoryPlayBean(String num, String number, String date_time) {
                this.num = num;
                this.number = number;
                this.date_time = date_time;
            }

            public String getNum() {
                return num;
            }

            public String getNumber() {
                return number;
            }

            public String getDate_time() {
                return date_time;
            }
        }
    }
}
