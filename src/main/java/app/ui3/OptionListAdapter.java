/*
 * Builds the rows of a bottom option list, with an optional title row at position 0 and one row
 * per option map after it. headerCount() decides whether the title row exists, and every
 * position-based method subtracts it to reach the option list. Positions, including selectedIndex,
 * count the title row. getView reuses recycled views by type and re-applies the label, the second
 * text and the selected look on every call.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import display.DensityUtil;

/**
 * Rows of a pop-up option list: a title row (when a title is given) and one row per option, each
 * option a map with "text1" (label), "text2" (second text) and "editable". The selected row is
 * highlighted and ticked.
 */
public class OptionListAdapter extends BaseAdapter {
	/**
	 * ARGB colour for the selected label and the tick mark.
	 */
	public static final int COLOR_SELECTED = 0xff2a7cf6;

	public final Context context;
	public final List<Map<String, Object>> items;
	public final String title;
	public final String leftText;
	public final String rightText;
	/**
	 * Row position, title row included, of the highlighted option; a value no row has (such as -1)
	 * highlights nothing.
	 */
	public int selectedIndex;
	public final int style;

	public OptionListAdapter(Context context, List<Map<String, Object>> items, String title,
							 String leftText, String rightText, int selectedIndex, int style) {
		this.context = context;
		this.items = items;
		this.title = title;
		this.leftText = leftText;
		this.rightText = rightText;
		this.selectedIndex = selectedIndex;
		this.style = style;
	}

	/** Rows before the first option: 1 for the title row, else 0. */
	public int headerCount() {
		// TextUtils.isEmpty treats both null and "" as no title, so the option rows then start at
		// position 0.
		return TextUtils.isEmpty(title) ? 0 : 1;
	}

	/** Highlights the row at the index (counting the title row); -1 highlights none. */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		// Rebinds the visible rows so the old row loses its tick and the new one gets it.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null items list counts as no options, so a titled adapter still shows its title row.
		return headerCount() + (items == null ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {
		// Example with a title: position 3 maps to items.get(2). Position 0, or any position while
		// items is null, yields the title string.
		int i = position - headerCount();
		return (i < 0 || items == null) ? title : items.get(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Keeps the title row from being tapped, so item clicks only ever come from option rows.
		return position >= headerCount();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the title and type 1 an option, so the ListView only hands back a recycled
		// view of the same kind.
		return position < headerCount() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int height = DensityUtil.dp2px(context, 50F);
		int padding = DensityUtil.dp2px(context, 15F);
		if (position < headerCount()) {
			TextView titleView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			titleView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(18);
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
			titleView.setTextColor(Color.BLACK);
			titleView.setText(title);
			return titleView;
		}
		LinearLayout row;
		TextView label, second, tick;
		// A reused row is read by child order: label at 0, second text at 1, tick at 2. That order
		// has to match the addView calls below.
		if (convertView instanceof LinearLayout) {
			row = (LinearLayout) convertView;
			label = (TextView) row.getChildAt(0);
			second = (TextView) row.getChildAt(1);
			tick = (TextView) row.getChildAt(2);
		} else {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(padding, 0, padding, 0);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
			label = new TextView(context);
			label.setTextSize(16);
			label.setSingleLine(true);
			// Weight 1 with zero width lets the label take the leftover space and push the second
			// text and the tick to the right edge.
			row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			second = new TextView(context);
			second.setTextSize(14);
			second.setTextColor(0xff999999);
			row.addView(second, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			tick = new TextView(context);
			tick.setTextSize(16);
			tick.setTextColor(COLOR_SELECTED);
			tick.setText("✓");
			tick.setPadding(padding, 0, 0, 0);
			row.addView(tick, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		// items is non-null here, because getCount only offers option positions when the list
		// exists.
		Map<String, Object> item = items.get(position - headerCount());
		Object text1 = item.get("text1");
		Object text2 = item.get("text2");
		// Compared against the raw position, so with a title the first option is selected by index
		// 1.
		boolean selected = position == selectedIndex;
		label.setText(text1 == null ? "" : text1.toString());
		label.setTextColor(selected ? COLOR_SELECTED : Color.BLACK);
		second.setText(text2 == null ? "" : text2.toString());
		// INVISIBLE rather than GONE keeps the tick's width in every row, so the second texts line
		// up whether or not a row is selected.
		tick.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		row.setSelected(selected);
		return row;
	}
}
