/*
 * Gson target for the about-us reply; ForUsActivity reads data.content as the page text.
 */
package com.example.mp.gai303.beans;

public class AboutUsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
