package com.bravatro.pelsaro.view;

import android.content.Context;

import java.util.List;

/**
 * The age list of the first-profile dialog's age wheel: {@link AgeAdapter}, with its tap on an age
 * reported to an item listener.
 */
public class AgeWheelAdapter extends AgeAdapter {

    public AgeWheelAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * A null listener clears the age listener. Positions are passed on unchanged.
     */
    public void setOnItemSelectListener(final OnItemSelectListener itemSelectListener) {
        setOnAgeSelectListener(itemSelectListener == null ? null : new OnAgeSelectListener() {
            @Override
            public void onAgeSelected(int position) {
                itemSelectListener.onItemSelected(position);
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
