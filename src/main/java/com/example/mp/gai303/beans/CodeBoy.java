/*
 * The code and msg pair; PromotionCenterActivity reads msg from its action replies.
 */
package com.example.mp.gai303.beans;

public class CodeBoy {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
