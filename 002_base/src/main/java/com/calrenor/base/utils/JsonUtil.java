/*
 * Serializes any object to JSON through one shared Gson instance with default settings.
 */
package com.calrenor.base.utils;

import com.google.gson.Gson;

/**
 * JSON工具
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
