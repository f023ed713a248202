/*
 * Wraps one private SharedPreferences file, health_preferences, behind a lazily created singleton.
 * Each call looks the file up again through HealthApplication, so the application object must
 * exist before any read or write. Writes use apply, which returns before the data reaches disk;
 * putIntSync is the exception. Readers return the given default when a key is absent, and null for
 * strings and sets.
 */
package com.allevex.health.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.allevex.health.HealthApplication;

import java.util.Set;

/**
 * SharedPreferences 存取工具
 */
public class SpUtil {

    private static SpUtil instance;

    /**
     * synchronized so that two threads asking at the same moment cannot create two instances.
     */
    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    // Read through the current application each time, so a new application instance sees its own file
    private static SharedPreferences preferences() {
        return HealthApplication.getInstance().getSharedPreferences("health_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns the same object as getInstance.
     */
    public static SpUtil getDefault() {
        return getInstance();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public Set<String> getStringSet(String key) {
        return preferences().getStringSet(key, null);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    // 同步写入，返回后即已保存
    public void putIntSync(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        preferences().edit().putStringSet(key, value).apply();
    }

    /**
     * Integers and booleans keep their type. Anything else is stored as text: a Long 5 becomes the
     * string "5" and must be read back with getString. Null is passed to putString, and
     * SharedPreferences treats that as removing the key.
     */
    public void put(String key, Object value) {
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
