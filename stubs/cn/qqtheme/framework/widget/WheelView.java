package cn.qqtheme.framework.widget;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework, not served): a wheel of text items
 * with one selected, built on the platform's NumberPicker wheel.
 */
public class WheelView extends NumberPicker {
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(newVal);
                }
            }
        });
    }

    public void setItems(List<String> items, int selectedIndex) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(selectedIndex, values.length - 1)));
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public void setTextColorInt(int color) {
        // Below API 29 the colour is dropped, unlike AndroidPicker's wheel, which colours its text
        // on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }

    public void setDividerConfig(DividerConfig config) {
        // Only visibility and thickness count here, and only from API 29; colour and ratio are
        // ignored, unlike AndroidPicker's wheel, which draws them.
        if (config != null && config.visible && Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(Math.max(1, Math.round(config.thick)));
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * How the wheel's divider lines look: colour, thickness in px, and the share of the width left
     * blank (ratio).
     */
    public static class DividerConfig {
        public boolean visible = true;
        public int color = 0xFF83CDE6;
        public float thick = 1f;
        public float ratio = 0f;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }
}
