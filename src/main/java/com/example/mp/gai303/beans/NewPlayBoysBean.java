/*
 * A reply whose data holds nested lists: each DataBean carries a title, a flag and its own list of
 * TicketLosttersBean rows. Fields have only getters, so a parser that writes private fields, such
 * as Gson, fills them. Each field name must equal its JSON key, because no field names another
 * key.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class NewPlayBoysBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String lotterTitle;
        /**
         * False when the reply leaves the key out.
         */
        private boolean isgou;
        private List<TicketLosttersBean> ticketLostters;

        public String getLotterTitle() {
            return lotterTitle;
        }

        public boolean isIsgou() {
            return isgou;
        }

        public List<TicketLosttersBean> getTicketLostters() {
            return ticketLostters;
        }

        public static class TicketLosttersBean {
            private String number;
            private String name;
            private String num;
            private String date_time;
            private boolean isNew;
            /**
             * Read as a JSON number. A missing key leaves it at 0.
             */
            private int ranking;

            public String getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getDate_time() {
                return date_time;
            }

            public boolean isIsNew() {
                return isNew;
            }

            public int getRanking() {
                return ranking;
            }
        }
    }
}
