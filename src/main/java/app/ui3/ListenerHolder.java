package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtil;

/**
 * A tab bar of option lists that opens from a collapsed row: a tap on the toggle shows the tabs,
 * a tap on a tab title switches tabs (and, with queries enabled, asks the query listeners for the
 * tab's options while it shows a waiting message), a tap on an option selects it in that tab only,
 * and the "all" row of a tab picks the tab with no option.
 */
public class ListenerHolder extends LinearLayout {
	/**
	 * -1 in selectedTab or selectedItem means no tab or no option is picked.
	 */
	public static final int NO_SELECTION = -1;

	/** One tab: its title, the action that queries its options, and the view that shows them. */
	public static class TabItem {
		public final String title;
		public final String action;
		public final View contentView;

		public TabItem(String title, String action, View contentView) {
			this.title = title;
			this.action = action;
			this.contentView = contentView;
		}
	}

	public final TabItem[] tabItems;
	public final List<Object> adapters;
	public final boolean queryEnabled;
	public int currentTab = 0;
	public int selectedTab = NO_SELECTION;
	public int selectedItem = NO_SELECTION;

	public final ArrayList<AdapterView.OnItemClickListener> itemClickListeners = new ArrayList<AdapterView.OnItemClickListener>();
	public final ArrayList<View.OnClickListener> clickListeners = new ArrayList<View.OnClickListener>();
	public final ArrayList<View.OnClickListener> queryListeners = new ArrayList<View.OnClickListener>();

	public final TextView toggleView;
	public final View collapsedView;
	public final LinearLayout expandedView;
	public final LinearLayout tabRow;
	public final FrameLayout contentFrame;

	/**
	 * @param titles   tab titles
	 * @param actions  per tab, the action the query listeners receive (empty: no query)
	 * @param adapters per tab, the adapter of its option list
	 */
	public ListenerHolder(Context context, String[] titles, String[] actions, List<Object> adapters, boolean queryEnabled) {
		super(context);
		setOrientation(VERTICAL);
		this.adapters = adapters;
		this.queryEnabled = queryEnabled;
		int rowHeight = DensityUtil.dp2px(context, 45);

		toggleView = new TextView(context);
		toggleView.setText("展开");
		toggleView.setGravity(Gravity.CENTER);
		toggleView.setTextColor(OptionListAdapter.COLOR_SELECTED);
		// The toggle row is what opens the hidden tab bar.
		toggleView.setOnClickListener(new ToggleVisibilityListener(this));
		collapsedView = toggleView;
		addView(collapsedView, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));

		expandedView = new LinearLayout(context);
		expandedView.setOrientation(VERTICAL);
		// The bar starts collapsed, with only the toggle row showing.
		expandedView.setVisibility(GONE);
		addView(expandedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		tabRow = new LinearLayout(context);
		tabRow.setOrientation(HORIZONTAL);
		expandedView.addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
		contentFrame = new FrameLayout(context);
		expandedView.addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		tabItems = new TabItem[titles.length];
		for (int i = 0; i < titles.length; i++) {
			TextView tab = new TextView(context);
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			// The tag holds the tab's index, so one listener kind serves every tab.
			tab.setTag(i);
			tab.setOnClickListener(new TabTagClickListener(this));
			// Width 0 and weight 1 share the row evenly among the tabs.
			tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

			LinearLayout content = new LinearLayout(context);
			content.setOrientation(VERTICAL);
			tabItems[i] = new TabItem(titles[i], actions == null ? null : actions[i], content);
			// fillContent reads tabItems[i], so the TabItem must be stored first.
			fillContent(i);
			// All contents are stacked in one frame, and refreshPopup leaves only the current one
			// visible.
			contentFrame.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// Runs after all tabs exist, since refreshPopup takes tab i as child i of tabRow. This
		// marks tab 0.
		refreshPopup(this);
	}

	/** Puts the "all" row and the option list of the tab into its content view. */
	public final void fillContent(int index) {
		LinearLayout content = (LinearLayout) tabItems[index].contentView;
		// Clearing first lets a refill replace a waiting message.
		content.removeAllViews();
		TextView all = new TextView(getContext());
		all.setText("全部");
		all.setGravity(Gravity.CENTER_VERTICAL);
		all.setPadding(DensityUtil.dp2px(getContext(), 15), 0, 0, 0);
		all.setOnClickListener(new TabSwitchListener(this));
		content.addView(all, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 45)));
		// A tab whose adapter is missing or is not a ListAdapter shows only the "all" row.
		Object adapter = index < adapters.size() ? adapters.get(index) : null;
		if (adapter instanceof ListAdapter) {
			ListView list = new ListView(getContext());
			list.setAdapter((ListAdapter) adapter);
			list.setOnItemClickListener(new TabItemClickListener(this));
			content.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public void addItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListeners.add(listener);
	}

	public void addClickListener(View.OnClickListener listener) {
		clickListeners.add(listener);
	}

	public void addQueryListener(View.OnClickListener listener) {
		queryListeners.add(listener);
	}

	public static int getCurrentTab(ListenerHolder holder) {
		return holder.currentTab;
	}

	/** Switches to the tab: its title is marked and its content shown. */
	public static void setCurrentTab(ListenerHolder holder, int index) {
		holder.currentTab = index;
		refreshPopup(holder);
	}

	public static int getSelectedTab(ListenerHolder holder) {
		return holder.selectedTab;
	}

	/**
	 * Only stores the value. Nothing is redrawn.
	 */
	public static void setSelectedTab(ListenerHolder holder, int index) {
		holder.selectedTab = index;
	}

	public static void setSelectedItem(ListenerHolder holder, int position) {
		holder.selectedItem = position;
	}

	/**
	 * The holder is ignored: the value is always -1.
	 */
	public static int getNoSelection(ListenerHolder holder) {
		return NO_SELECTION;
	}

	public static List<Object> getAdapters(ListenerHolder holder) {
		return holder.adapters;
	}

	public static ArrayList<AdapterView.OnItemClickListener> getItemClickListeners(ListenerHolder holder) {
		return holder.itemClickListeners;
	}

	public static ArrayList<View.OnClickListener> getClickListeners(ListenerHolder holder) {
		return holder.clickListeners;
	}

	public static ArrayList<View.OnClickListener> getQueryListeners(ListenerHolder holder) {
		return holder.queryListeners;
	}

	public static boolean isQueryEnabled(ListenerHolder holder) {
		return holder.queryEnabled;
	}

	public static TabItem[] getTabItems(ListenerHolder holder) {
		return holder.tabItems;
	}

	/** Shows the message in place of the content (e.g. while the tab's query runs). */
	public static void showMessage(ListenerHolder holder, LinearLayout content, String message) {
		content.removeAllViews();
		TextView text = new TextView(holder.getContext());
		text.setText(message);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(0xff999999);
		content.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(holder.getContext(), 90)));
	}

	/** Marks the current tab's title and shows only its content. */
	public static void refreshPopup(ListenerHolder holder) {
		for (int i = 0; i < holder.tabItems.length; i++) {
			boolean current = i == holder.currentTab;
			// Each child of tabRow must be the TextView built for that tab.
			TextView tab = (TextView) holder.tabRow.getChildAt(i);
			tab.setSelected(current);
			tab.setTextColor(current ? OptionListAdapter.COLOR_SELECTED : Color.BLACK);
			holder.tabItems[i].contentView.setVisibility(current ? VISIBLE : GONE);
		}
	}

	public static View getToggleView(ListenerHolder holder) {
		return holder.toggleView;
	}

	public static View getCollapsedView(ListenerHolder holder) {
		return holder.collapsedView;
	}

	public static View getExpandedView(ListenerHolder holder) {
		return holder.expandedView;
	}
}
