/*
 * Builds a horizontal row of white text buttons from the listener's menu items on a rounded dark
 * background, and shows it in a focusable PopupWindow near a touch point. The class holds one
 * popup at a time: showing a new one dismisses the previous one first. Tapping an item dismisses
 * the popup and then reports the item's index and tag to the listener. The listener supplies the
 * items and then gets a veto before anything is built, and the context position passed back is
 * always 0.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import menu.ChatMenuItem;

/**
 * 长按消息时在其上方弹出的横排菜单（复制、撤回……）。
 */
public class PopupTipList {

    /**
     * The same anchor view is passed as both adapterView and contextView in every callback.
     */
    public interface PopupListListener {
        /**
         * 返回 false 时不弹出。
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * @param tag 点中的菜单项的动作，如 "copy"、"recall"
         */
        void onPopupListClick(View contextView, int contextPosition, int position, String tag);

        List<ChatMenuItem> getTipMenuList();
    }

    private final Context context;
    /**
     * The popup now on screen, or null once it has been hidden.
     */
    private PopupWindow popupWindow;

    public PopupTipList(Context context) {
        this.context = context;
    }

    /**
     * 以屏幕坐标 (rawX, rawY) 为底边中点弹出菜单。
     */
    public void showPopupListWindow(final View anchorView, int rawX, int rawY, final PopupListListener listener) {
        if (listener == null || anchorView == null) {
            return;
        }
        final List<ChatMenuItem> items = listener.getTipMenuList();
        if (items == null || items.isEmpty() || !listener.showPopupList(anchorView, anchorView, 0)) {
            return;
        }
        // Dismisses any earlier popup so only one is on screen.
        hidePopupListWindow();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6333333);
        bg.setCornerRadius(DisplayHelper.dp2px(6));
        layout.setBackground(bg);
        int padH = DisplayHelper.dp2px(14);
        int padV = DisplayHelper.dp2px(8);
        for (int i = 0; i < items.size(); i++) {
            final ChatMenuItem item = items.get(i);
            // Copied into a final local so that each click listener reports its own index.
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(item.getText());
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padH, padV, padH, padV);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePopupListWindow();
                    listener.onPopupListClick(anchorView, 0, position, item.getTag());
                }
            });
            layout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Measured before showing, so the width and height are known when the position is worked
        // out.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Centres the menu on rawX and puts its bottom 4dp above rawY; for example, rawX 500 and a
        // 300px-wide menu give x = 350.
        int x = rawX - layout.getMeasuredWidth() / 2;
        int y = rawY - layout.getMeasuredHeight() - DisplayHelper.dp2px(4);
        if (x < 0) x = 0;
        // If the menu would go above the top of the screen, it drops below the touch point by the
        // anchor's height. x is clamped only at the left edge.
        if (y < 0) y = rawY + anchorView.getHeight();
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    public void hidePopupListWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
