/*
 * Both fields are public and can be changed, so subscribers read them directly. Nothing checks
 * title against a fixed set.
 */
package com.example.mp.gai303.utils;

/**
 * What travels on EventBus: title names the request, reply or app event; message carries its text
 * (usually the reply's JSON).
 */
public class MessageEvent {
    public String title;
    public String message;

    public MessageEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
