/*
 * A reply whose data is a list of rows with createTime, title and socerChange, all strings.
 * socerChange is spelled as its key is, so renaming the field stops it being filled.
 */
package com.example.mp.gai303.beans;

import java.util.List;

public class ScoreInforBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createTime;
        private String title;
        private String socerChange;

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getSocerChange() {
            return socerChange;
        }
    }
}
