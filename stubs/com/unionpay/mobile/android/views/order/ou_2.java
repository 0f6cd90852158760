package com.unionpay.mobile.android.views.order;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UnionPay plug-in's order view (an obfuscated class of the SDK, which is not
 * served), under the short names the app calls: nb(view) opens the list of payment ways, es(view)
 * is that list's popup (null while closed), ij(view, position) picks one and closes it, ze(view,
 * tapped) submits the order with the picked way.
 */
public class ou_2 extends LinearLayout {
    public interface OnSubmitListener {
        void onSubmit(int selectedIndex, View tapped);
    }

    private final List<String> items = new ArrayList<>();
    private final TextView selectedView;
    private PopupWindow popup;
    private int selectedIndex;
    private OnSubmitListener submitListener;

    public ou_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        selectedView = new TextView(context);
        addView(selectedView);
    }

    public void setItems(List<String> ways) {
        items.clear();
        if (ways != null) {
            items.addAll(ways);
        }
        selectedIndex = 0;
        selectedView.setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The open list's popup, or null. */
    public static PopupWindow es(ou_2 view) {
        return view.popup;
    }

    /** Opens the list of payment ways. */
    public static void nb(ou_2 view) {
        if (view.popup != null && view.popup.isShowing()) {
            return;
        }
        ListView list = new ListView(view.getContext());
        list.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, view.items));
        list.setOnItemClickListener((parent, v, position, id) -> ij(view, position));
        view.popup = new PopupWindow(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        view.popup.setOnDismissListener(() -> view.popup = null);
        view.popup.showAsDropDown(view.selectedView);
    }

    /** Picks a payment way and closes the list. */
    public static void ij(ou_2 view, int position) {
        if (position >= 0 && position < view.items.size()) {
            view.selectedIndex = position;
            view.selectedView.setText(view.items.get(position));
        }
        if (view.popup != null) {
            view.popup.dismiss();
        }
    }

    /** Submits the order with the picked way. */
    public static void ze(ou_2 view, View tapped) {
        if (view.submitListener != null) {
            view.submitListener.onSubmit(view.selectedIndex, tapped);
        }
    }
}
