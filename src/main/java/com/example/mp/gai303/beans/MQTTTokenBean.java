/*
 * Gson target for a reply whose data carries only aliToken, the same key that LoginBoy also reads.
 */
package com.example.mp.gai303.beans;

public class MQTTTokenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aliToken;

        public String getAliToken() {
            return aliToken;
        }
    }
}
