/*
 * Feeds an adapter view with emoticon images, one cell per emoticon plus a final cell that shows a
 * delete icon. Each image is loaded by the emoticon's name through EmoticonLoader. Inflated cells
 * are reused through a holder kept in the view's tag.
 */
package qs;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braletia.chatinput.R;

import java.util.List;

import app.emoticon.EmoticonLoader;
import app.model.Emoticon;

/**
 * Emoji表情adapter
 */
public class EmoticonAdapter extends BaseAdapter {

    public Context context;
    public List<Emoticon> emoticons;

    public EmoticonAdapter(Context context, List<Emoticon> emoticons) {
        this.context = context;
        this.emoticons = emoticons;
    }

    @Override
    public int getCount() {
        // One extra cell after the list holds the delete icon; with 3 emoticons the count is 4,
        // and position 3 is the delete cell.
        return emoticons.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return emoticons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmoticonHolder holder;
        // A view is inflated only when none is given for reuse, and its holder is stored as the
        // tag so later calls skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoticon, null);
            holder = new EmoticonHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EmoticonHolder) convertView.getTag();
        }

        // A position equal to the list size is the extra cell that getCount adds.
        if (position == emoticons.size()) {
            holder.getImage().setImageResource(R.mipmap.icon_emoticon_delete);
        } else {
            Emoticon emoticon = emoticons.get(position);
            // A null emoticon or one with an empty name gets no bitmap set here.
            if (emoticon != null && !TextUtils.isEmpty(emoticon.getName())) {
                Bitmap bitmap = EmoticonLoader.loadBitmap(context, emoticon.getName());
                holder.getImage().setImageBitmap(bitmap);
            }
        }

        return convertView;
    }

    public class EmoticonHolder {
        public ImageView image;

        public EmoticonHolder(View view) {
            image = view.findViewById(R.id.image);
        }

        ImageView getImage() {
            return image;
        }
    }
}
