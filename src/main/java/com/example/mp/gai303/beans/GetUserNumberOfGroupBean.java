/*
 * Gson target for a reply holding one number, data.num; a missing value reads as 0.
 */
package com.example.mp.gai303.beans;

public class GetUserNumberOfGroupBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
