/*
 * Parses JSON with one shared Gson instance, either into a single object or into a list of the
 * given element type.
 */
package com.allevex.health.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 解析
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // TypeToken builds List<clazz> at run time, because the erased List.class alone would not
        // tell Gson the element type.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
