/*
 * Static helpers that read and write int, long, boolean and String values in one private
 * SharedPreferences file named "data", shared by every caller that passes the same app Context.
 * Each call looks the file up again by name. Each setter writes one key and calls commit(), which
 * saves on the calling thread before returning.
 */
package com.elvatix.shougongzhezhi.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsValus {

//获取整型数据参数
    public static int getValusInt(Context context, String key, int defValue) {
        // The default is returned only when the key is absent.
        SharedPreferences read = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // If the key was stored with a setter of another type, such as getInt on a key saved by
        // setValusLong, this throws ClassCastException instead of returning the default.
        return read.getInt(key, defValue);
    }

//设置整型参数
    public static void setValusInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        // commit() writes synchronously and returns whether the write succeeded; that boolean is
        // not passed back to the caller.
        edit.commit();
    }

    //获取长整型数据参数
    public static long getValusLong(Context context, String key, long defValue) {
        SharedPreferences read = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return read.getLong(key, defValue);
    }

//设置长整型参数
    public static void setValusLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        edit.commit();
    }

//获取布尔类型参数
    public static boolean getValusBoolean(Context context, String key, boolean defValue) {
        SharedPreferences read = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return read.getBoolean(key, defValue);
    }

//设置Boolean类型参数
    public static void setValusBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

//获取字符串类型参数
    public static String getValusString(Context context, String key, String defValue) {
        SharedPreferences read = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return read.getString(key, defValue);
    }

//设置字符串类型参数
    public static void setValusString(Context context, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

}
