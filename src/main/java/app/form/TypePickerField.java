/*
 * Form field for choosing one of eight type codes from a popup list, shown as a tappable row with
 * a caption, the chosen label and an arrow icon. The static block fills two parallel lists,
 * display labels and codes, and the constructor builds adapter rows from the labels. Selection
 * flows through setSelectedIndex, which updates the adapter and the shown label, while getValue
 * maps the same index, minus the adapter's header rows, to a code. Read-only fields instead show
 * the label for their fixed code and ignore taps.
 */
package app.form;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.i18n.Strings;
import app.res.DrawableFactory;
import app.ui3.DropdownListLayout;
import app.ui3.OptionListAdapter;
import app.util.DensityUtil;

import dimen.Dimens;
import dimen.TextSizes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TypePickerField extends FormFieldBase
{
    public final AdapterView.OnItemClickListener itemListener;

    public final View.OnClickListener clickListener;

    /**
     * Index as the adapter counts it, header rows included; subtract adapter.headerCount() to
     * reach a position in TYPE_LABELS and TYPE_CODES.
     */
    public int selectedIndex;

    public String defaultText;

    /**
     * Created on the first showPopup call and reused afterwards.
     */
    public PopupWindow popup;

    public RelativeLayout container;

    public DropdownListLayout picker;

    public TextView valueLabel;

    public OptionListAdapter adapter;

    /**
     * One map per label with the keys text1, text2 and editable, passed to the adapter; null when
     * TYPE_LABELS is empty.
     */
    public List<Map<String, Object>> items;

    // display labels, matched by position with TYPE_CODES
    public static List<String> TYPE_LABELS = new ArrayList<String>(8);
    
    /**
     * Codes in the same order as TYPE_LABELS; both lists are filled once by the static block when
     * the class loads.
     */
    public static List<String> TYPE_CODES = new ArrayList<String>(8);

    public TypePickerField(Context context, JSONObject json, String key)
    {
        super(context, json, key);
        // Starts on adapter index 1, the same index setSelectedIndex receives later for editable
        // fields.
        selectedIndex = 1;
        clickListener = new PickerClickHandler(this);
        itemListener = new PickerItemHandler(this);
        defaultText = Strings.current.defaultOptionText;
        if(TYPE_LABELS != null && TYPE_LABELS.size() > 0)
        {
            items = new ArrayList<Map<String, Object>>(TYPE_LABELS.size());
            for(int i = 0; i < TYPE_LABELS.size(); i++)
            {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("text1", TYPE_LABELS.get(i));
                map.put("text2", "");
                map.put("editable", Boolean.valueOf(false));
                items.add(map);
            }

        } else
        {
            items = null;
        }
        adapter = new OptionListAdapter(context, items, defaultText, "", "", selectedIndex, 0);
        picker = new DropdownListLayout(this.context, adapter);
        picker.addItemClickListener(itemListener);
        picker.addClickListener(clickListener);
        RelativeLayout relativelayout = layout;
        Drawable drawable = DrawableFactory.getInstance(this.context).getDrawable(2014, -1, -1);
        container = new RelativeLayout(this.context);
        container.setBackgroundDrawable(drawable);
        container.setOnClickListener(new ContainerClickHandler(this));
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Dimens.cardHeight);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativelayout.addView(container, layoutparams);
        ImageView imageview = new ImageView(this.context);
        // The hash code serves as a view id so the value label can be placed relative to this icon
        // and the caption.
        imageview.setId(imageview.hashCode());
        imageview.setBackgroundDrawable(DrawableFactory.getInstance(this.context).getDrawable(1002, -1, -1));
        int i = DensityUtil.dpToPx(this.context, 15F);
        layoutparams = new RelativeLayout.LayoutParams(i, i);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutparams.rightMargin = DensityUtil.dpToPx(this.context, 10F);
        container.addView(imageview, layoutparams);
        TextView textview = new TextView(this.context);
        textview.setId(textview.hashCode());
        textview.setTextSize(TextSizes.bodyTextSize);
        textview.setEllipsize(android.text.TextUtils.TruncateAt.MIDDLE);
        textview.setSingleLine(true);
        textview.setEms(4);
        textview.setText(Strings.current.typeFieldLabel);
        textview.setTextColor(Color.BLACK);
        layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutparams.leftMargin = DensityUtil.dpToPx(this.context, 10F);
        container.addView(textview, layoutparams);
        valueLabel = new TextView(this.context);
        valueLabel.setTextSize(TextSizes.bodyTextSize);
        valueLabel.setEllipsize(android.text.TextUtils.TruncateAt.MIDDLE);
        valueLabel.setSingleLine(true);
        valueLabel.setTextColor(-10066330);
        layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The value label stretches between the caption on the left and the arrow icon on the
        // right.
        layoutparams.addRule(RelativeLayout.RIGHT_OF, textview.getId());
        layoutparams.addRule(RelativeLayout.LEFT_OF, imageview.getId());
        container.addView(valueLabel, layoutparams);
        if(readOnly)
        {
        	// The fixed code is shown through its label; an unknown code leaves the label blank.
        	valueLabel.setText(labelForCode(getFixedValue()));
        	imageview.setVisibility(View.GONE);
        	// setOnClickListener earlier made the container clickable, so this call must follow it
        	// to turn taps off.
        	container.setClickable(false);
        } else 
        {
            setSelectedIndex(1);
        }
    }

	public static void showPopup(TypePickerField pickerfield, View view)
    {
        if(pickerfield.popup == null)
        {
            // The popup fills the screen, is focusable and gets a translucent black backdrop as
            // its background.
            pickerfield.popup = new PopupWindow(pickerfield.picker, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            ColorDrawable colordrawable = new ColorDrawable(0xb0000000);
            pickerfield.popup.setBackgroundDrawable(colordrawable);
            pickerfield.popup.update();
        }
        // The list appears from the lower edge of the screen.
        pickerfield.popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public static void setSelection(TypePickerField pickerfield, int i)
    {
        pickerfield.setSelectedIndex(i);
    }

    public static PopupWindow getPopup(TypePickerField pickerfield)
    {
        return pickerfield.popup;
    }
	
	public static String labelForCode(String strCode)
	{
		String label = "";
		// Scans every code, so a duplicate code would yield the label of its last occurrence; no
		// match or a null code returns an empty string.
		for(int i=0; i < TYPE_CODES.size(); ++i)
		{
			if (TYPE_CODES.get(i).equals(strCode))
			{
				label = TYPE_LABELS.get(i);
			}
		}
		
		return label;
	}

    
    @Override
    public final String getValue()
    {
        String value = "";
        // With one header row and selectedIndex 1, index is 0 and the value is "01"; selectedIndex
        // 8 gives index 7 and "99".
        int index = selectedIndex - adapter.headerCount();
        if(readOnly)
        {
            value = getFixedValue();
        }
        else if(index >= 0 && index <= TYPE_LABELS.size())
        {
            value = TYPE_CODES.get(index);
        }
        return value;
    }
    
    @Override
    public final boolean isValid()
    {
    	return true;
    }
    
    @Override
    public final boolean isEditable()
    {
        return true;
    }

    public final void setSelectedIndex(int index)
    {
        selectedIndex = index;
        // The adapter gets the raw index while the label uses the offset position, so both must
        // agree on headerCount.
        int position = selectedIndex - adapter.headerCount();
        adapter.setSelectedIndex(selectedIndex);
        // valueLabel stays null until the constructor builds it, so an earlier call skips the
        // label update.
        if(valueLabel != null && TYPE_LABELS != null)
        {
            valueLabel.setText((CharSequence)TYPE_LABELS.get(position));
        }
    }

    /**
     * Labels come from Strings.current when the class loads; each label position matches the code
     * at the same position.
     */
    static 
    {
        TYPE_LABELS.add(Strings.current.typeLabel01);
        TYPE_LABELS.add(Strings.current.typeLabel02);
        TYPE_LABELS.add(Strings.current.typeLabel03);
        TYPE_LABELS.add(Strings.current.typeLabel04);
        TYPE_LABELS.add(Strings.current.typeLabel05);
        TYPE_LABELS.add(Strings.current.typeLabel06);
        TYPE_LABELS.add(Strings.current.typeLabel07);
        TYPE_LABELS.add(Strings.current.typeLabel99);

        TYPE_CODES.add("01");
        TYPE_CODES.add("02");
        TYPE_CODES.add("03");
        TYPE_CODES.add("04");
        TYPE_CODES.add("05");
        TYPE_CODES.add("06");
        TYPE_CODES.add("07");
        TYPE_CODES.add("99");
    }
}
