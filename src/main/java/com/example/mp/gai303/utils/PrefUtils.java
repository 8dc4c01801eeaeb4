/*
 * Static helpers that read and write typed values in one private SharedPreferences file. Each put
 * opens the file and commits at once, and each get returns the caller's default when the key is
 * missing. A list of PlanBoyBean is stored as one Gson JSON string and parsed back with a
 * TypeToken. MyOkhttpManager reads its stored login values through getString.
 */
package com.example.mp.gai303.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mp.gai303.beans.PlanBoyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrefUtils {
       /**
        * All types share this one file, so a key written as one type and read as another throws
        * ClassCastException in SharedPreferences.
        */
       private static final String SP_NAME = "util";

       public static void putBoolean(Context context, String key, boolean value) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
                 Context.MODE_PRIVATE);
         // commit writes to disk synchronously on the calling thread. Its boolean result is
         // ignored here, as in every put below.
         preferences.edit().putBoolean(key, value).commit();
       }

       public static boolean getBoolean(Context context, String key,
           boolean defValue) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
                 Context.MODE_PRIVATE);
         return preferences.getBoolean(key, defValue);
       }

       public static void putString(Context context, String key, String value) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
         preferences.edit().putString(key, value).commit();
       }

       public static String getString(Context context, String key, String defValue) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
                 Context.MODE_PRIVATE);
         return preferences.getString(key, defValue);
       }

       public static void putInt(Context context, String key, int value) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
              Context.MODE_PRIVATE);
         preferences.edit().putInt(key, value).commit();
       }

       public static int getInt(Context context, String key, int defValue) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
                   Context.MODE_PRIVATE);
         return preferences.getInt(key, defValue);
       }


       public static void putLong(Context context, String key, long value) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
             Context.MODE_PRIVATE);
         preferences.edit().putLong(key, value).commit();
       }

        public static long getLong(Context context, String key, long defValue) {
         SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
                 Context.MODE_PRIVATE);
         return preferences.getLong(key, defValue);
       }

       /**
        * The whole list is written as a single JSON string under the key, replacing any earlier
        * list.
        */
       public static  void putcangArr(Context context, String key, ArrayList<PlanBoyBean>cangArr){
           SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
                   Context.MODE_PRIVATE);
           Gson gson=new Gson();
           String strJson = gson.toJson(cangArr);
           preferences.edit().putString(key, strJson).commit();
       }

    public static ArrayList<PlanBoyBean> getcangArr(Context context, String key){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        Gson gson=new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PlanBoyBean objects rather than generic maps.
        Type type = new TypeToken<ArrayList<PlanBoyBean>>() {}.getType();
        // A missing key and a stored empty string both give a new empty list, so callers get a
        // list when nothing was saved.
        if(preferences.getString(key,"").equals("")){
            return  new ArrayList<PlanBoyBean>();
        }else {
            ArrayList<PlanBoyBean> mlist = gson.fromJson(preferences.getString(key, ""), type);
            return  mlist;
        }
    }




}
