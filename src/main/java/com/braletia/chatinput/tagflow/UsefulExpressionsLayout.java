/*
 * Builds its tag views from a TagAdapter and places them with FlowLayout's row wrapping.
 * setAdapter rebuilds every child at once through refreshTags. Each tag's click handler passes
 * that tag's index to onTagClickListener.
 */
package com.braletia.chatinput.tagflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Panel of the chat input's useful expressions: shows one tag view per expression of its adapter
 * and reports which tag was tapped.
 */
public class UsefulExpressionsLayout extends FlowLayout {

    public interface OnTagClickListener {
        /**
         * This layout ignores the returned boolean.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public UsefulExpressionsLayout(Context context) {
        super(context);
    }

    public UsefulExpressionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsefulExpressionsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        refreshTags();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /**
     * The listener is read when a tag is clicked, so it can be set before or after the adapter.
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public final void refreshTags() {
        // Old tags are removed first, so calling refreshTags again after the data changes replaces
        // the tags instead of appending to them. A null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // The index is captured per tag so that each click reports its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, UsefulExpressionsLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
