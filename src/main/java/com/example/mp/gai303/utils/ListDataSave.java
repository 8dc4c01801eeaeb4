/*
 * Stores any list as JSON text under a tag and reads it back as rights entries. Set and get must
 * use the same tag and the same preferences name.
 */
package com.example.mp.gai303.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mp.gai303.beans.LoginBoy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the account's rights list as JSON in the preferences file named at construction.
 */
public class ListDataSave {
    private SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public <T> void setDataList(String tag, List<T> datalist) {
        // commit() writes synchronously before returning, so a read right after sees the new list.
        preferences.edit().putString(tag, new Gson().toJson(datalist)).commit();
    }

    /**
     * The stored list, or an empty one when nothing is stored.
     */
    public List<LoginBoy.DataBean.PowerListBean> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // A read always produces PowerListBean items, whatever type was stored under the tag.
        return new Gson().fromJson(json, new TypeToken<ArrayList<LoginBoy.DataBean.PowerListBean>>() {}.getType());
    }
}
