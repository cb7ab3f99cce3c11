package com.zaldalia.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.bean.home.NetCompanyBean;

import java.util.List;
import java.util.Map;

/**
 * The shared Gson, a JSON check, and the stored collection map (search word -> companies).
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /** True when text is a JSON object or array. */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() || element.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }

    public static Map<String, List<NetCompanyBean>> json2map(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, List<NetCompanyBean>>>() {
        }.getType());
    }
}
