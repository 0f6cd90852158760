/*
 * Keeps values sorted by a long key in two parallel lists, keys and values, which must stay the
 * same length and aligned by index. Every insert goes through upperBound, so equal keys keep
 * arrival order. Removal and repositioning use the lowerBound/upperBound pair to bracket the run
 * of entries with one key. All public methods synchronize on the instance, and the update methods
 * call add while already holding that lock.
 */
package com.app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 按键（如创建时间）从小到大排好的列表。键相同的按加入顺序排在后面。
 */
public class OrderList<T> {

    /**
     * keys.get(i) is the sort key of values.get(i), so every change must touch both lists at the
     * same index.
     */
    private final List<Long> keys = new ArrayList<Long>();
    private final List<T> values = new ArrayList<T>();

    /**
     * 第一个键大于 key 的位置。
     */
    private int upperBound(long key) {
        int low = 0;
        int high = keys.size();
        while (low < high) {
            // The unsigned shift halves the sum without going negative if low + high overflows
            // int.
            int mid = (low + high) >>> 1;
            if (keys.get(mid) <= key) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /**
     * 第一个键不小于 key 的位置。
     */
    private int lowerBound(long key) {
        int low = 0;
        int high = keys.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (keys.get(mid) < key) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    public synchronized void add(long key, T value) {
        // Inserts after any entries with the same key: with keys [1,3,3,5], add(3, x) lands at
        // index 3, after both 3s.
        int pos = upperBound(key);
        keys.add(pos, key);
        values.add(pos, value);
    }

    public synchronized T get(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    public synchronized int size() {
        return values.size();
    }

    public synchronized boolean isEmpty() {
        return values.isEmpty();
    }

    public synchronized void clear() {
        keys.clear();
        values.clear();
    }

    /**
     * 最后一个键小于 key 的位置，没有时为 -1。
     */
    public synchronized int ltPos(long key) {
        // Example: with keys [2,4,4,7], ltPos(4) is lowerBound 1 minus 1, which is 0, and ltPos(2)
        // is -1.
        return lowerBound(key) - 1;
    }

    /**
     * 替换 index 处的元素，并按 key 重新排位。
     */
    public synchronized void update(int index, long key, T value) {
        if (index < 0 || index >= values.size()) {
            return;
        }
        keys.remove(index);
        values.remove(index);
        add(key, value);
    }

    /**
     * 找到键为 oldKey 的元素，换成 value 并以 newKey 重新排位；找不到时直接加入。
     */
    public synchronized void update(long oldKey, long newKey, T value) {
        int pos = lowerBound(oldKey);
        // Only the first entry with oldKey is taken out; other entries with the same key stay.
        if (pos < keys.size() && keys.get(pos) == oldKey) {
            keys.remove(pos);
            values.remove(pos);
        }
        add(newKey, value);
    }

    /**
     * 去掉键为 key 的 value；同键下找不到同一对象时去掉该键的第一个元素。
     */
    public synchronized void remove(long key, T value) {
        // start..end spans every entry with this key; for keys [1,3,3,5] and key 3 that is 1..3.
        int start = lowerBound(key);
        int end = upperBound(key);
        if (start >= end) {
            return;
        }
        for (int i = start; i < end; i++) {
            T item = values.get(i);
            if (item == value || (item != null && item.equals(value))) {
                keys.remove(i);
                values.remove(i);
                return;
            }
        }
        keys.remove(start);
        values.remove(start);
    }
}
