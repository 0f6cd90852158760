package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import display.DensityUtil;

/**
 * Content of a pop-up option list that rises from the bottom: the option list (with its title row)
 * and a cancel row. A tap on an option goes to the item listeners, a tap on the cancel row or on
 * the empty area above the list goes to the click listeners.
 */
public class DropdownListLayout extends LinearLayout {
	public final ArrayList<AdapterView.OnItemClickListener> itemListeners = new ArrayList<AdapterView.OnItemClickListener>();
	public final ArrayList<View.OnClickListener> clickListeners = new ArrayList<View.OnClickListener>();
	public final ListView listView;
	public final OptionListAdapter adapter;

	public DropdownListLayout(Context context, OptionListAdapter adapter) {
		super(context);
		this.adapter = adapter;
		setOrientation(VERTICAL);
		// Together with the weighted space, this keeps the list and the cancel row at the bottom.
		setGravity(Gravity.BOTTOM);

		View space = new View(context);
		space.setOnClickListener(new PopupClickListener(this));
		// Height 0 and weight 1: the space takes all the height the list and cancel row leave, so
		// a tap above the list reaches the click listeners.
		addView(space, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		TextView cancel = new TextView(context);
		cancel.setText("取消");
		cancel.setTextSize(16);
		cancel.setTextColor(Color.BLACK);
		cancel.setGravity(Gravity.CENTER);
		cancel.setBackgroundColor(Color.WHITE);
		// The cancel row shares the space's listener kind, so both taps reach the click listeners
		// the same way.
		cancel.setOnClickListener(new PopupClickListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50));
		params.topMargin = DensityUtil.dp2px(context, 8);
		// The cancel row is 50dp high, with an 8dp gap above it.
		addView(cancel, params);
	}

	/**
	 * Null listeners are dropped. Adding the same listener twice keeps both entries.
	 */
	public void addItemClickListener(AdapterView.OnItemClickListener listener) {
		if (listener != null) {
			itemListeners.add(listener);
		}
	}

	public void addClickListener(View.OnClickListener listener) {
		if (listener != null) {
			clickListeners.add(listener);
		}
	}

	/**
	 * Returns the layout's own list, not a copy.
	 */
	public static ArrayList<AdapterView.OnItemClickListener> getItemListeners(DropdownListLayout group) {
		return group.itemListeners;
	}

	public static ArrayList<View.OnClickListener> getClickListeners(DropdownListLayout group) {
		return group.clickListeners;
	}
}
