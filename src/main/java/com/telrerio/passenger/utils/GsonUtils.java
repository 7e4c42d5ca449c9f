/*
 * Wraps one shared Gson instance for object and JSON conversion and reads text files from assets.
 * Gson is thread-safe, so the static instance can serve every caller.
 */
package com.telrerio.passenger.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Gson 转换，以及读取 assets 里的 json 文件
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T toBean(String json, Class<T> clazz) {
        // Gson returns null for null or empty JSON, so callers get null rather than an exception.
        return GSON.fromJson(json, clazz);
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        // A plain List.class would give LinkedTreeMap elements; the parameterized type makes Gson
        // build clazz objects, as in toList(json, AddressEntity.class).
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * Reads a file under assets as UTF-8 text; a read error is printed and gives null.
     */
    public static String getFileToJson(String fileName, Context context) {
        // try-with-resources closes the asset stream on both the success and the error path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads 4 KB chunks until read returns -1, so the whole file is held in memory.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Bytes are decoded only once at the end, so a multi-byte character split between
            // chunks still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
