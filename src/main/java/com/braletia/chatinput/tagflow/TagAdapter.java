package com.braletia.chatinput.tagflow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a tag flow layout from a list of data.
 */
public abstract class TagAdapter<T> {

    public List<T> datas;

    public TagAdapter(List<T> datas) {
        // A null list is replaced by an empty one, so getCount gives 0 rather than throwing.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * refreshTags calls this once per position and adds the returned view; each call must return a
     * new view.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
