/*
 * Gson target for the login reply: data holds the token strings, the time range, the power value
 * and list, the qun flag and a code.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class LoginBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PowerListBean> powerList;
        /**
         * qun is a boolean and is false when the key is absent.
         */
        private boolean qun;
        /**
         * power here is a string, while each PowerListBean pairs a name with an int val.
         */
        private String power;
        private String now_time;
        private String over_time;
        private String token;
        private String code;
        private String aliToken;

        public List<PowerListBean> getPowerList() {
            return powerList;
        }

        public boolean isQun() {
            return qun;
        }

        public String getPower() {
            return power;
        }

        public String getNow_time() {
            return now_time;
        }

        public String getOver_time() {
            return over_time;
        }

        public String getToken() {
            return token;
        }

        public String getCode() {
            return code;
        }

        public String getAliToken() {
            return aliToken;
        }

        /**
         * One entry of powerList; val reads as 0 when missing.
         */
        public static class PowerListBean {
            private String name;
            private int val;

            public String getName() {
                return name;
            }

            public int getVal() {
                return val;
            }
        }
    }
}
