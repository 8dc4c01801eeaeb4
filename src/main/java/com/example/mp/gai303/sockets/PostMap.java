/*
 * Every request body starts from the same five common keys, some read from preferences and some
 * fixed. The caller's entries are laid over them, and Gson writes out the whole map.
 */
package com.example.mp.gai303.sockets;

import android.content.Context;

import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request bodies as JSON: the common keys that every request carries, with the given entries put
 * over them (values keep their JSON type).
 */
public class PostMap {
    private Context context;

    public PostMap(Context context) {
        this.context = context;
    }

    public String oldMap() {
        return map(null);
    }

    public String newMap(Map<String, String> params) {
        return map(params);
    }

    public String planMap(Map<String, ?> params) {
        return map(params);
    }

    public String newPlanMap(Map<String, String> params) {
        return map(params);
    }

    private String map(Map<String, ?> params) {
        // LinkedHashMap keeps the common keys first and in this order in the output. A caller's
        // key with the same name replaces that value without moving it.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("token", PrefUtils.getString(context, "token", ""));
        map.put("phone", "1");
        map.put("soft_id", "401");
        // choose_id falls back to "1" when gpjf was never saved.
        map.put("choose_id", PrefUtils.getString(context, "gpjf", "1"));
        map.put("username", PrefUtils.getString(context, "loginname", ""));
        if (params != null) {
            map.putAll(params);
        }
        return new Gson().toJson(map);
    }
}
