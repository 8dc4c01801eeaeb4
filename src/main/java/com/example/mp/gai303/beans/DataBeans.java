/*
 * Holds an optional Bitmap, a string and a text colour for one item; four constructors fill
 * different subsets of these, and any reference a constructor does not set stays null.
 */
package com.example.mp.gai303.beans;

import android.graphics.Bitmap;
import android.graphics.Color;

public class DataBeans {
    Bitmap mBitmap;
    String mData;
    /**
     * The default text colour is grey. Only the String/int constructor or setTextColor replaces
     * it.
     */
    int mTextColor = Color.GRAY;

    /**
     * Leaves mBitmap and mData null, so getBitmap and getData return null until their setters run.
     */
    public DataBeans() {
    }

    public DataBeans(Bitmap mBitmap, String mData) {
        this.mBitmap = mBitmap;
        this.mData = mData;
    }

    /**
     * No bitmap is stored, so getBitmap returns null for items built this way.
     */
    public DataBeans(String mData) {
        this.mData = mData;
    }

    public DataBeans(String mData, int mTextColor) {
        this.mData = mData;
        this.mTextColor = mTextColor;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public String getData() {
        return mData;
    }

    public void setData(String mData) {
        this.mData = mData;
    }
}
