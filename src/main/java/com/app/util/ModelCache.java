/*
 * Caches data objects in memory, keyed by the string value of one reflected field. Each class gets
 * its own size-bounded LinkedHashMap. A class must be registered with cacheOnField before anything
 * is stored, and objects of unregistered classes are ignored. Lookup is by exact runtime class, so
 * subclasses do not share a parent's cache. Every public method synchronizes on the single shared
 * instance.
 */
package com.app.util;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 内存里的数据对象缓存。每个类按 cacheOnField 指定的字段取键，最多保留 capacity 个，超出时
 * 去掉最久未用的。addCacheOnlyKey 只登记键（对象为空），用于判断某条数据是否已经见过。
 */
public class ModelCache {

    private static final ModelCache INSTANCE = new ModelCache();

    /**
     * 一个类的缓存配置与内容。
     */
    private static class ClassCache {
        final Field field;
        final LinkedHashMap<String, Object> values;

        ClassCache(Field field, final int capacity, boolean accessOrder) {
            this.field = field;
            // The accessOrder argument decides eviction: true drops the least recently read entry,
            // false drops the oldest inserted one.
            this.values = new LinkedHashMap<String, Object>(16, 0.75f, accessOrder) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                    // This is checked after each put. With a capacity of 2 and insertion order,
                    // adding a, b and then c removes a.
                    return size() > capacity;
                }
            };
        }

        String keyOf(Object obj) {
            try {
                Object value = field.get(obj);
                // A null field value gives no key, so such objects can neither be stored nor
                // found.
                return value == null ? null : String.valueOf(value);
            } catch (Exception e) {
                return null;
            }
        }
    }

    private final Map<Class<?>, ClassCache> caches = new HashMap<Class<?>, ClassCache>();

    public static ModelCache instance() {
        return INSTANCE;
    }

    /**
     * 以 fieldName 字段的值为键缓存 cls 的对象，最多 capacity 个；accessOrder 为 true 时按访问顺序淘汰。
     */
    public synchronized void cacheOnField(Class<?> cls, String fieldName, int capacity, boolean accessOrder) {
        Field field = findField(cls, fieldName);
        if (field == null) {
            MLog.e("ModelCache", "no field " + fieldName + " in " + cls.getName());
            return;
        }
        field.setAccessible(true);
        // Registering a class again replaces its config and discards everything cached for it.
        caches.put(cls, new ClassCache(field, capacity, accessOrder));
    }

    private static Field findField(Class<?> cls, String name) {
        // The loop walks up the superclasses until Object, so inherited private fields can also be
        // used as keys.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        return null;
    }

    private ClassCache cacheOf(Object obj) {
        // The exact class is used, so an object whose class was not registered itself finds no
        // cache.
        return obj == null ? null : caches.get(obj.getClass());
    }

    public synchronized void addCache(Object obj) {
        ClassCache cache = cacheOf(obj);
        if (cache == null) {
            return;
        }
        String key = cache.keyOf(obj);
        if (key != null) {
            // An existing entry with the same key is replaced, which also refreshes its eviction
            // position.
            cache.values.put(key, obj);
        }
    }

    /**
     * 只登记键，不带对象。
     */
    public synchronized void addCacheOnlyKey(Class<?> cls, Collection<String> keys) {
        ClassCache cache = caches.get(cls);
        if (cache == null || keys == null) {
            return;
        }
        for (String key : keys) {
            // Existing keys are skipped, so a stored object is never overwritten with null.
            if (key != null && !cache.values.containsKey(key)) {
                // Key-only entries take up capacity and are evicted like full entries.
                cache.values.put(key, null);
            }
        }
    }

    /**
     * 是否已缓存（含只登记了键的）。
     */
    public synchronized boolean contents(Object obj) {
        ClassCache cache = cacheOf(obj);
        if (cache == null) {
            return false;
        }
        String key = cache.keyOf(obj);
        // containsKey is true for key-only entries too, and it does not count as an access for
        // eviction order.
        return key != null && cache.values.containsKey(key);
    }

    /**
     * 对象在缓存里的键，即缓存字段的值；该类没有缓存时为 null。
     */
    public synchronized String getCacheValue(Object obj) {
        ClassCache cache = cacheOf(obj);
        return cache == null ? null : cache.keyOf(obj);
    }

    public synchronized Object get(Class<?> cls, String key) {
        ClassCache cache = caches.get(cls);
        // A null result means either no such key or a key-only entry.
        return cache == null ? null : cache.values.get(key);
    }

    public synchronized void remove(Object obj) {
        ClassCache cache = cacheOf(obj);
        if (cache == null) {
            return;
        }
        String key = cache.keyOf(obj);
        if (key != null) {
            cache.values.remove(key);
        }
    }

    public synchronized void removeAll(Class<?> cls) {
        ClassCache cache = caches.get(cls);
        if (cache != null) {
            // The class stays registered, so later adds are still cached.
            cache.values.clear();
        }
    }
}
