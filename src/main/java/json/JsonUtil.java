/*
 * Reads and writes beans through fastjson and offers null-returning lookups on org.json values.
 * toJSONString passes FILTER, which asks skippedNames for the set of names to leave out for each
 * object's class. That set is built once per class by reflection over its fields and its
 * getter-style methods, superclasses included, and is cached in skipped. The org.json getters
 * return null for null inputs and missing keys; the string getters also return null for JSON null
 * values.
 */
package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import annotation.JsonField;
import annotation.SerializeOption;

/**
 * The app's JSON facade: beans are read and written by fastjson; members marked
 * {@code @JsonField(serialize = false)} or {@code @SerializeOption(serialize = false)} are left out
 * of the written JSON. The org.json helpers read a value or return null when it is missing.
 */
public class JsonUtil {

    /**
     * Per-class cache of skipped names. If two threads build the set for the same class at once,
     * both build equal sets and the later put replaces the earlier one.
     */
    private static final ConcurrentHashMap<Class<?>, Set<String>> skipped = new ConcurrentHashMap<>();

    private static final PropertyPreFilter FILTER = new PropertyPreFilter() {
        @Override
        public boolean apply(JSONSerializer serializer, Object object, String name) {
            // A null object has nothing to filter; any other property is written unless its name
            // is in the class's skipped set.
            return object == null || !skippedNames(object.getClass()).contains(name);
        }
    };

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object, FILTER);
    }

    public static String getString(JSONObject json, String key) {
        // The has and isNull checks come first so that a JSON null gives null, not the text
        // optString would produce for it.
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key, null);
    }

    public static String getString(JSONArray array, int index) {
        // An index out of range or holding JSON null gives null.
        if (array == null || index < 0 || index >= array.length() || array.isNull(index)) {
            return null;
        }
        return array.optString(index, null);
    }

    public static JSONArray getArray(JSONObject json, String key) {
        if (json == null || key == null) {
            return null;
        }
        // optJSONArray gives null when the key is missing or its value is not an array.
        return json.optJSONArray(key);
    }

    public static JSONArray getJSONArray(JSONArray array, int index) {
        if (array == null) {
            return null;
        }
        // Gives null when the index is out of range or its value is not an array.
        return array.optJSONArray(index);
    }

    public static Object getItem(JSONArray array, int index) {
        if (array == null) {
            return null;
        }
        // opt gives null for an out-of-range index.
        return array.opt(index);
    }

    /** Property names (as fastjson names them) of the members marked not to serialize. */
    private static Set<String> skippedNames(Class<?> cls) {
        Set<String> names = skipped.get(cls);
        if (names != null) {
            return names;
        }
        names = new HashSet<>();
        // Walks the class and each superclass, stopping before Object.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (notSerialized(field.getAnnotation(JsonField.class), field.getAnnotation(SerializeOption.class))) {
                    names.add(field.getName());
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                if (notSerialized(method.getAnnotation(JsonField.class), method.getAnnotation(SerializeOption.class))) {
                    String name = method.getName();
                    // Get and is prefixes are stripped only when characters remain, so the name is
                    // never empty; e.g. getNickName adds NickName and nickName, and isVip adds Vip
                    // and vip, so both spellings match.
                    if (name.startsWith("get") && name.length() > 3) {
                        name = name.substring(3);
                    } else if (name.startsWith("is") && name.length() > 2) {
                        name = name.substring(2);
                    }
                    names.add(name);
                    names.add(Character.toLowerCase(name.charAt(0)) + name.substring(1));
                }
            }
        }
        // Empty sets are cached too, so a class without marks is scanned only once.
        skipped.put(cls, names);
        return names;
    }

    private static boolean notSerialized(JsonField jsonField, SerializeOption option) {
        // Either annotation with serialize set to false is enough to skip the member.
        return (jsonField != null && !jsonField.serialize()) || (option != null && !option.serialize());
    }
}
