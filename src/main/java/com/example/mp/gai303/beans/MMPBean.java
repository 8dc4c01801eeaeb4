/*
 * Pairs a list of TendencyBean items with a string; the list is stored by reference, so adds or
 * removes through the caller's list show up through getArrayList.
 */
package com.example.mp.gai303.beans;

import java.util.ArrayList;

public class MMPBean {
    ArrayList<TendencyBean> arrayList;
    String num;

    public MMPBean(ArrayList<TendencyBean> arrayList, String num) {
        this.arrayList = arrayList;
        this.num = num;
    }

    public ArrayList<TendencyBean> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<TendencyBean> arrayList) {
        this.arrayList = arrayList;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
