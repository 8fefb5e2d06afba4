/*
 * Keeps app settings in one private SharedPreferences file, reached through the application
 * context held by AppContextHolder, so callers pass no Context. put stores String, Boolean,
 * Integer, Long and Float values with their own editor methods, stores any other object as a JSON
 * string, and removes the key when the value is null. get returns the stored value directly when
 * it already has the asked type; otherwise it parses the stored text as JSON. Each write uses
 * commit, which finishes writing before it returns.
 */
package org.torbevo.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.torbevo.AppContextHolder;
import org.torbevo.JsonUtils;

/**
 * App 唯一的键值存储：一个 SharedPreferences 文件。
 * <p>
 * 字符串、布尔、数字按原类型存，其他对象存成 json，get(key, Class) 再解析回来。
 * 登录用户(UserSession)、登录账号、首次打开标记都在这里。
 */
public class SharedPrefs {

    public static final String FILE_NAME = "app_prefs";

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created lazily, once, under the JVM's class-initialisation lock.
     */
    private static final class SingletonHolder {
        private static final SharedPrefs INSTANCE = new SharedPrefs();
    }

    public static SharedPrefs getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 底层的 SharedPreferences，同一个文件
     */
    public static SharedPreferences getPrefs(Context context) {
        // Every caller gets the same file, whatever Context it passes, because the lookup goes
        // through the application context.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return getPrefs(AppContextHolder.getContext());
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    /**
     * value 为 null 时删除这个 key
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, JsonUtils.toJsonString(value));
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * 没存过返回 null
     */
    public <T> T get(String key, Class<T> type) {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(key)) {
            return null;
        }
        // getAll keeps each value's stored type, so an Integer saved by put comes back as an
        // Integer and matches type directly.
        Object v = prefs.getAll().get(key);
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // Other types fall back to JSON: an object that put saved as a JSON string is parsed back
        // into type here.
        return JsonUtils.parseObject(String.valueOf(v), type);
    }
}
