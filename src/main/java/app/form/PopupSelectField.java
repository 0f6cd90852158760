/*
 * Builds a labelled single-choice row from value/label pairs and lets the user pick an option from
 * a full-screen pop-up list. The constructor parses the pairs into parallel name and value lists
 * and lays out the row with a click listener attached. showPopup builds the adapter, list layout
 * and window on first use and reuses them afterwards. selectIndex stores the chosen adapter
 * position and updates the shown label. getValue maps that position back to an option value, or
 * returns the fixed value when the field is fixed.
 */
package app.form;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dimen.Dimens;
import dimen.TextSizes;
import app.res.DrawableFactory;
import app.state.ViewState;
import app.ui3.DropdownListLayout;
import app.ui3.OptionListAdapter;
import util.DensityUtil;
import json.JsonUtil;

/**
 * This form field option presents its user with a pop-up window that allows him to select one of the displayed values.
 *
 */
public final class PopupSelectField extends FormFieldBase {

	/**
	 * Shows the label of the current selection, or of the fixed value.
	 */
	public TextView valueView;
	public RelativeLayout container;
	/**
	 * Null until the first showPopup call; after that the same window is reused.
	 */
	public PopupWindow popupWindow;
	public DropdownListLayout popupView;
	public OptionListAdapter adapter;

	/**
	 * These are static and so shared by every instance. Each constructor that receives items
	 * replaces them, while optionNames and optionValues keep the references taken at construction.
	 */
	public static List<String> displayNames;
	public String popupTitle;

	/**
	 * Holds an adapter position that includes header rows. It starts at 1, so with one header it
	 * points at option 0.
	 */
	public int selectedIndex = 1; //skip header
	public List<Map<String, Object>> popupItems;
	/**
	 * Both handlers are created per field and attached to the pop-up view inside showPopup.
	 */
	public final View.OnClickListener pickerClickListener = new PickerClickHandler(this);
	public final AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	public static List<String> values;
	List<String> optionNames;
	private List<String> optionValues;

	/**
	 * @param context The UI context.
	 * @param json The UI configuration object.
	 * @param items A 2-D JSONArray with value/label pairs.
	 */
	public PopupSelectField(final Context context, final JSONObject json, final JSONArray items, final String jsonKey) {
		super(context, json, jsonKey);

		List<JSONArray> opts = new ArrayList<JSONArray>(1);

		for (int i = 0; i < items.length(); i ++) {
			// Each element of items is cast to JSONArray, so every entry must be a pair array.
			opts.add((JSONArray) JsonUtil.getJSONArray(items, i));
		}

		if (opts.size() > 0) {
			displayNames = new ArrayList<String>(opts.size());
			values = new ArrayList<String>(opts.size());

			for (int i = 0; i < opts.size(); i ++) {
				// Index 0 of a pair is the value and index 1 is the label. For example,
				// [["01","Jan"],["02","Feb"]] gives values ["01","02"] and names ["Jan","Feb"].
				values.add(JsonUtil.getString(opts.get(i), 0));
				displayNames.add(JsonUtil.getString(opts.get(i), 1));
			}
		}
		// With no items, both lists fall back to fresh empty lists, so later size checks never see
		// null.
		optionNames = (opts.size() > 0) ? displayNames : new ArrayList<String>();
		optionValues = (opts.size() > 0) ? values : new ArrayList<String>();

		//compose the view
		RelativeLayout layout = rootLayout;

		Drawable background = DrawableFactory.getInstance(this.context).create(2014, -1, -1);
		container = new RelativeLayout(this.context);
		container.setBackgroundDrawable(background);
		container.setOnClickListener(new FieldClickListener(this));
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Dimens.cardHeight);
		containerParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		layout.addView(container, containerParams);


		// The expanding icon
		ImageView expandingIcon = new ImageView(this.context);
		// The id lets expandingIcon be referenced by the LEFT_OF rule on the value view.
		expandingIcon.setId(expandingIcon.hashCode());

		Drawable expandingIconDrawable = DrawableFactory.getInstance(this.context).create(1002, -1, -1);

		expandingIcon.setBackgroundDrawable(expandingIconDrawable);
		int expandingIconWidth = DensityUtil.dip2px(this.context, 15.0F);
		RelativeLayout.LayoutParams expandingIconParams = new RelativeLayout.LayoutParams(expandingIconWidth, expandingIconWidth);
		expandingIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		expandingIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		expandingIconParams.rightMargin = DensityUtil.dip2px(this.context, 10.0F);

		container.addView(expandingIcon, expandingIconParams);


		//field label
		TextView label = new TextView(this.context);
		// The id lets the label be referenced by the RIGHT_OF rule below.
		label.setId(label.hashCode());
		label.setTextSize(TextSizes.bodyTextSize);
		label.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		label.setTextColor(-13421773);
		label.setSingleLine(true);
		label.setEms(4);
		label.setText(ViewState.Strings.label);
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// align parent on the left
		lparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		lparams.leftMargin = DensityUtil.dip2px(this.context, 10.0F);
		container.addView(label, lparams);

		//value
		valueView = new TextView(this.context);
		valueView.setTextSize(TextSizes.bodyTextSize);
		valueView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		valueView.setSingleLine(true);
		valueView.setTextColor(-10066330);
		RelativeLayout.LayoutParams vparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		vparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// The value text fills the space between the label and the icon, ellipsizing in the middle
		// when it is too long.
		vparams.addRule(RelativeLayout.RIGHT_OF, label.getId());
		vparams.addRule(RelativeLayout.LEFT_OF, expandingIcon.getId());
		container.addView(valueView, vparams);

		// setClickable(false) must come after setOnClickListener, because attaching a listener
		// makes the view clickable again.
		if(fixed){
			String fixedVal = getFixedValue();
			valueView.setText(labelForValue(fixedVal));
			expandingIcon.setVisibility(View.GONE);
			container.setClickable(false);

		}else{
			if (null != optionNames && optionNames.size() > 0) {
				valueView.setText(optionNames.get(0));
			}
		}
	}

	/**
	 * Scans every option without stopping, so a duplicate value yields the last matching label. An
	 * unknown value yields an empty label.
	 */
	public String labelForValue(final String fixedVal) {
		String label = "";
		for(int i = 0; i < optionValues.size(); i++){
			if(optionValues.get(i).equals(fixedVal)){
				label = optionNames.get(i);
			}
		}
		return label;
	}

	/**
	 * Invoke this method to pop this field's Picker view.
	 * @param container The view used to anchor the Picker, which is shown at the bottom of the screen.
	 */
	public static void showPopup(final PopupSelectField field, final View container) {
		// Items and title are captured only on this first build, so later calls show the same
		// list.
		if (null == field.popupWindow) {

			field.popupTitle = ViewState.Strings.popupTitleText;
			List<Map<String, Object>> popupItems = null;

			if ((null != field.optionNames) && (field.optionNames.size() > 0)) {
				popupItems = new ArrayList<Map<String, Object>>(field.optionNames.size());

				for (int i = 0; i < field.optionNames.size(); i ++) {
					// Each option becomes a map with its label as text1, an empty text2 and
					// editable set to false, which is then handed to the adapter.
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("text1", field.optionNames.get(i));
					item.put("text2", "");
					item.put("editable", Boolean.FALSE);
					popupItems.add(item);
				}
			}
			field.popupItems = popupItems;

			// The current selectedIndex is passed so the adapter can mark the initial selection.
			field.adapter = new OptionListAdapter(field.context,
					field.popupItems,
					field.popupTitle,
					"",
					"",
					field.selectedIndex,
					0);
			field.popupView = new DropdownListLayout(field.context,
					field.adapter);

			field.popupView.addItemClickListener(field.itemClickListener);
			field.popupView.addClickListener(field.pickerClickListener);

			// Creating the PopupWindow
			field.popupWindow = new PopupWindow(field.popupView,
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT, true);
			ColorDrawable cdw = new ColorDrawable(
					-1342177280);
			field.popupWindow.setBackgroundDrawable(cdw);

			field.popupWindow.update();
		}

		// Displaying the popup at the bottom of the screen.
		field.popupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * To be called once the user has selected an item from the popup.
	 * @param index The index of the selected item.
	 */
	public static void selectIndex(final PopupSelectField field, final int index) {
		// index is an adapter position. Subtracting headerCount gives the option index, so with
		// one header, position 3 maps to option 2. The raw position is stored, and getValue
		// subtracts the headers again.
		field.selectedIndex = index;
		// Skip header
		int i = index - field.adapter.headerCount();

		field.adapter.setSelectedIndex(field.selectedIndex);
		if (null != field.valueView && null != field.optionNames) {
			field.valueView.setText(field.optionNames.get(i));
		}
	}

	public static PopupWindow getPopupWindow(final PopupSelectField field){
		return field.popupWindow;
	}

	@Override
	public String getValue() {
		// Before the first pop-up there is no adapter, so one header row is assumed. This matches
		// the initial selectedIndex of 1 and maps to option 0, the same label the constructor
		// displays.
		int skipHeader = (adapter == null) ? 1 : adapter.headerCount();

		int i = selectedIndex - skipHeader;

		// A fixed field always reports its fixed value, whatever has been selected.
		if(fixed){
			return getFixedValue();
		}else{

			// A position outside the option range, including the case with no options, yields an
			// empty string.
			if (i >= 0 && i < optionNames.size()) {
				return optionValues.get(i);
			} else {
				return "";
			}
		}
	}

	@Override
	public boolean isValid() {
		// Any state, including an empty value, is accepted.
		return true;
	}
	
	@Override
	public boolean isEditable() {
		return true;
	}
	
}
