/*
 * Supplies menu items to an adapter view, where each cell shows the item's icon and text. It also
 * maps each item's type string to its position so callers can look an item up by type. The map is
 * built once in the constructor from the list passed in, so positionOf reflects that list as it
 * was then. Cells reuse inflated views through a holder kept in the view's tag.
 */
package qs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.chatinput.R;
import com.app.util.MLog;

import java.util.HashMap;
import java.util.List;

import menu.MenuItem;

public class EmoticonPanelAdapter extends BaseAdapter {

    public List<MenuItem> items;

    /**
     * For duplicate types the later index overwrites the earlier one, so the last match wins;
     * types [a, b, a] map a to 2.
     */
    public HashMap<String,Integer> positionByType ;

    public LayoutInflater inflater;

    /**
     * Items must not be null here, because the loop calls size() even though getCount tolerates
     * null.
     */
    public EmoticonPanelAdapter(Context context, List<MenuItem> items) {
        this.items = items;
        this.positionByType = new HashMap<>();
        inflater = LayoutInflater.from(context);
        for (int i =0; i< items.size(); i++){
            positionByType.put(items.get(i).getType(),i);
        }
        
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MoreItemHolder holder;
        // A row is inflated only when no view is given for reuse; otherwise the holder is taken
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_input_more, null);
            holder = new MoreItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoreItemHolder) convertView.getTag();
        }

        MenuItem item = items.get(position);
        holder.getIcon().setImageResource(item.getIconResId());
        holder.getText().setText(item.getText());
        return convertView;
    }

    public class MoreItemHolder {
        public ImageView icon;
        public TextView text;
        public MoreItemHolder(View view) {
            this.icon = (ImageView) view.findViewById(R.id.iv_image);
            this.text = (TextView) view.findViewById(R.id.tv_content);
        }
        public ImageView getIcon() {
            return icon;
        }
        public TextView getText() {
            return text;
        }

    }

    /**
     * Returns the position of the item with the given type, or -1 if there is none.
     */
    public int positionOf(String type) {
        MLog.i("jdoe","type -->" + type + "position -->" + String.valueOf(this.positionByType.get(type) ));
        // Checking the boxed Integer for null before returning avoids unboxing null, which would
        // throw; an unknown type gives -1.
        if (this.positionByType == null ||   this.positionByType.get(type) == null) {
            return -1;
        }
        
        return this.positionByType.get(type);
    }

}
