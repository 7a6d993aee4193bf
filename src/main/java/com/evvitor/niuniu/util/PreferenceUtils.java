package com.evvitor.niuniu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvitor.library.BasicApplication;

/**
 * SharedPreferences 读写工具：value(key, Object) 保存，value(key, 默认值) 读取
 */
public class PreferenceUtils {

    private static final String PREFERENCE_NAME = "niuniu_preferences";

    private static SharedPreferences getPreferences() {
        return BasicApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存，null 删除该键
     */
    public static void value(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String value(String key, String defaultValue) {
        Object value = getPreferences().getAll().get(key);
        return value == null ? defaultValue : value.toString();
    }

    public static int value(String key, int defaultValue) {
        Object value = getPreferences().getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * 读取字符串，未保存时返回空字符串
     */
    public static String value(String key) {
        return value(key, "");
    }

    /**
     * 读取保存的值，未保存时返回默认值
     */
    public static Object valueOrDefault(String key, Object defaultValue) {
        Object value = getPreferences().getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
