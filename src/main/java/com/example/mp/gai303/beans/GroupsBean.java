/*
 * Gson target for a group reply: data carries a statistics block, the admin account and the list
 * of member accounts. Gson fills each field by its exact JSON key, so the snake_case names must
 * stay as they are; an unmatched key leaves the field at its default. Only UserBean has setters,
 * so member entries can be changed after parsing while everything else stays read-only.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class GroupsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three parts are independent, and any of them is null if the reply omits it.
         */
        private StatisticsBean statistics;
        private AdminBean admin;
        private List<UserBean> user;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public AdminBean getAdmin() {
            return admin;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class StatisticsBean {
            private String qun_notice;
            /**
             * Counts are ints and read as 0 when absent; qun_notice is the only text in this
             * block.
             */
            private int qun_quota;
            private int qun_quota_num;
            private int qun_adim_num;
            private int qun_adim;
            private int qun_batch_num;
            private int qun_batch;

            public String getQun_notice() {
                return qun_notice;
            }

            public int getQun_quota() {
                return qun_quota;
            }

            public int getQun_quota_num() {
                return qun_quota_num;
            }

            public int getQun_adim_num() {
                return qun_adim_num;
            }

            public int getQun_adim() {
                return qun_adim;
            }

            public int getQun_batch_num() {
                return qun_batch_num;
            }

            public int getQun_batch() {
                return qun_batch;
            }
        }

        public static class AdminBean {
            /**
             * id is a string here and in UserBean, so ids must be compared with equals, not ==.
             */
            private String id;
            private String username;
            /**
             * Time values are longs, so numbers beyond the int range parse without overflow.
             */
            private long over_time;
            private long on_line_time;
            private long sub_login_time;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public long getOver_time() {
                return over_time;
            }

            public long getOn_line_time() {
                return on_line_time;
            }

            public long getSub_login_time() {
                return sub_login_time;
            }
        }

        public static class UserBean {
            private String id;
            /**
             * power is an int here, while LoginBoy carries its power as a string.
             */
            private int power;
            private String username;
            /**
             * sub_expire_time belongs to the member alone; the online and login times match the
             * admin's fields.
             */
            private long sub_expire_time;
            private long on_line_time;
            private long sub_login_time;

            public String getId() {
                return id;
            }

            /**
             * The setters let a parsed member be edited in place or built field by field.
             */
            public void setId(String id) {
                this.id = id;
            }

            public int getPower() {
                return power;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public long getSub_expire_time() {
                return sub_expire_time;
            }

            public void setSub_expire_time(long sub_expire_time) {
                this.sub_expire_time = sub_expire_time;
            }

            public long getOn_line_time() {
                return on_line_time;
            }

            public void setOn_line_time(long on_line_time) {
                this.on_line_time = on_line_time;
            }

            public long getSub_login_time() {
                return sub_login_time;
            }

            public void setSub_login_time(long sub_login_time) {
                this.sub_login_time = sub_login_time;
            }
        }
    }
}
