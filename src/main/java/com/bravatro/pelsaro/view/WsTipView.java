/*
 * Shows a connection tip banner whose content updateTip chooses from netInfo. A netInfo of 2 hides
 * the banner. A netInfo of 1 shows wsState as a string resource and opens settings on tap. Any
 * other value shows the reconnect tip, where a wsState of -1 hides the text and disables taps.
 * Each branch also sets or clears the banner's click listener.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.Util;
import com.bravatro.pelsaro.R;

public class WsTipView extends LinearLayout {

    public TextView infoText;
    public TextView tipText;

    public WsTipView(Context context) {
        this(context, null);
    }

    public WsTipView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, and the next constructor also passes -1 as defStyleRes, to
        // LinearLayout's four-argument constructor.
        this(context, attrs, -1);
    }

    public WsTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public WsTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ws_connect_tip, this, true);
        ImageView imageView = view.findViewById(R.id.iv_warn);
        tipText = view.findViewById(R.id.tv_ws_tip);
        infoText = view.findViewById(R.id.tv_net_info);
    }

    /**
     * 更新提示信息，根据netInfo的值确定提示信息
     */
    public void updateTip(int netInfo, int wsState) {
        // wsState, not netInfo, is the value passed to each branch.
        if (2 == netInfo) {
            hideTip(wsState);
        } else if (1 == netInfo) {
            showSettingTip(wsState);
        } else {
            showReconnectTip(wsState);
        }
    }

    /**
     * 隐藏提示布局
     */
    public final void hideTip(int netInfo) {
        // Removing the click listener keeps the hidden banner from reacting to taps.
        setVisibility(GONE);
        setOnClickListener(null);
    }

    /**
     * 显示设置提示信息
     */
    public final void showSettingTip(final int msgId) {
        setVisibility(VISIBLE);
        tipText.setVisibility(VISIBLE);
        // Ids of 0 or less keep the previous text. An id that setText rejects is caught, so the
        // previous text also stays.
        if (msgId > 0) {
            try {
                tipText.setText(msgId);
            } catch (Exception ex) {
            }
        }
        infoText.setVisibility(GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openSetting(-1);
            }
        });
    }

    public final void showReconnectTip(int netInfo) {
        setVisibility(VISIBLE);
        // The default reconnect text is set first. The else branch overwrites it, and the -1
        // branch hides it.
        tipText.setText(R.string.ws_connect_tip_reconnect);
        if (-1 == netInfo) {
            tipText.setVisibility(GONE);
            setOnClickListener(null);
        } else {
            // netInfo is used here as a string resource id.
            tipText.setText(netInfo);
            tipText.setVisibility(VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.openSetting(-1);
                }
            });
        }

    }
}
