package com.braletia.chatinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.emoticon.EmoticonLoader;
import app.model.Emoticon;
import qs.EmoticonAdapter;

/**
 * The emoticon panel of the chat input: a grid of the app's emoticons with a delete cell at the
 * end. A tap on an emoticon hands it to the callback for insertion; the delete cell asks for a
 * delete.
 */
public class EmoticonLayout extends LinearLayout {

    public interface EmoticonCallback {
        void insertEmoticon(Emoticon emoticon);

        void deleteEmoticon();
    }

    public EmoticonCallback callback;
    public GridView gridView;
    public EmoticonAdapter adapter;
    public List<Emoticon> emoticons;

    public EmoticonLayout(Context context) {
        this(context, null);
    }

    public EmoticonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        init(context);
    }

    public final void init(Context context) {
        emoticons = new ArrayList<>(EmoticonLoader.getEmoticonMap(context).values());
        gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setSelector(android.R.color.transparent);
        adapter = new EmoticonAdapter(context, emoticons);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback == null) {
                    return;
                }
                if (position == emoticons.size()) {
                    callback.deleteEmoticon();
                } else {
                    callback.insertEmoticon(emoticons.get(position));
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(EmoticonCallback callback) {
        this.callback = callback;
    }
}
