package com.unionpay.mobile.android.nocard.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.nocard.utils.UPPayEngine;

import org.json.JSONObject;

/**
 * Stand-in for the UnionPay payment plug-in's base page (its obfuscated class b; the SDK is not
 * served), under the short names the app calls. A page holds its context (zg), its data (ou), its
 * status line (ob), the engine it sends requests through (tx) and its last message (wp):
 * hw() closes the keyboard, fa(text) shows an error, bo(title, text) shows a message dialog,
 * qq() tells whether a request is in progress, ij(action, data) sends an item's request, df()
 * closes the page's dialog. The static dj/ih/dy give the page's content view and record its
 * measured height and top.
 */
public class b extends LinearLayout {
    public final Context zg;
    public final PageData ou = new PageData();
    public final StatusHint ob;
    public UPPayEngine tx;
    public String wp;
    protected final TextView errorView;
    protected final LinearLayout content;
    protected AlertDialog dialog;
    protected boolean busy;
    protected int contentHeight;
    protected int contentTop;

    public b(Context context) {
        this(context, new UPPayEngine());
    }

    public b(Context context, UPPayEngine engine) {
        super(context);
        setOrientation(VERTICAL);
        this.zg = context;
        this.tx = engine;
        ob = new StatusHint(context);
        errorView = new TextView(context);
        errorView.setVisibility(View.GONE);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(ob);
        addView(errorView);
        addView(content);
    }

    /** Closes the soft keyboard. */
    public void hw() {
        InputMethodManager imm = (InputMethodManager) zg.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** Shows an error message on the page. */
    public void fa(String text) {
        busy = false;
        ob.hide();
        wp = text;
        errorView.setText(text);
        errorView.setVisibility(View.VISIBLE);
    }

    /** Shows a message dialog. */
    public void bo(String title, String text) {
        df();
        dialog = new AlertDialog.Builder(zg).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
    }

    /** Whether a request is in progress (taps are then ignored). */
    public boolean qq() {
        return busy;
    }

    /** Sends the request of a tapped item. */
    public void ij(String action, JSONObject data) {
        busy = true;
        tx.yt(action, data == null ? null : data.toString());
    }

    /** Closes the page's dialog, if one is shown. */
    public void df() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getContentTop() {
        return contentTop;
    }

    /** The page's content view. */
    public static View dj(b page) {
        return page.content;
    }

    /** Records the content's measured height. */
    public static void ih(b page, int height) {
        page.contentHeight = height;
    }

    /** Records the content's top. */
    public static void dy(b page, int top) {
        page.contentTop = top;
    }
}
