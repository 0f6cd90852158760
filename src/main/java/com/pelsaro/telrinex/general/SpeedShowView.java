/*
 * Shows the call-type picker for speed matching: video and audio buttons that hold one selected
 * type, a button that reports that type, an HTML content line, and a barrage of users who can be
 * tapped. The listener given to setCallBack receives either a tapped barrage user or the current
 * type when the speed button is tapped; without a listener those taps do nothing. showContent
 * fills the texts and rebuilds the barrage whenever it is given a list.
 */
package com.pelsaro.telrinex.general;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.CallWindow;
import com.app.model.protocol.bean.User;
import com.pelsaro.telrinex.R;
import com.bravatro.barrage.ui.BarrageView;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemProvider;

import app.telrinex.BarrageAdapter;

public class SpeedShowView extends RelativeLayout {

    public SpeedShowListener callBack;
    public AnsenTextView videoButton;
    public AnsenTextView audioButton;
    public AnsenTextView speedButton;
    public TextView contentText;

    /**
     * Starts as video; only setType and the two type buttons change it.
     */
    public String speedType = "video";


    public SpeedShowView(Context context) {
        this(context, null);
    }

    public SpeedShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        // The layout is attached to this view, so findViewById on this also finds the barrage
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_speed_show, this, true);
        videoButton = view.findViewById(R.id.tv_video);
        audioButton = view.findViewById(R.id.tv_audio);
        speedButton = view.findViewById(R.id.tv_speed);
        contentText = view.findViewById(R.id.tv_content);

        barrageView = findViewById(R.id.barrage_view);

        bindClicks();
    }

    public String getType() {
        return speedType;
    }

    public void setType(String type) {
        // Any value other than "audio" selects the video button, yet the value is stored as given.
        // So setType("voice") shows video selected while getType returns "voice".
        if (TextUtils.equals(type, "audio")) {
            setVideoSelected(false);
        } else {
            setVideoSelected(true);
        }
        speedType = type;
    }

    public void showContent(String content, String fastText, List<User> list) {
        if (!TextUtils.isEmpty(content)) {
            // String.format with no arguments still parses the text; text it cannot parse, such as
            // a stray '%', is shown as it is.
            contentText.setText(Html.fromHtml(formatOrRaw(content)));
        }
        if (!TextUtils.isEmpty(fastText)) {
            speedButton.setText(Html.fromHtml(formatOrRaw(fastText)));
        }

        if (null != list) {
            showBarrage(list);
        }
    }


    /**
     * For example, "50%%" becomes "50%", while "50%" or a lone "%d" throws an
     * IllegalFormatException and is returned unchanged.
     */
    private static String formatOrRaw(String text) {
        try {
            return String.format(text);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    public void setCallBack(SpeedShowListener callBack) {
        this.callBack = callBack;
    }

    public void setVideoSelected(boolean selected) {
        videoButton.setSelected(selected);
        audioButton.setSelected(!selected);
    }

    /**
     * 添加点击事件
     */
    public void bindClicks() {
        videoButton.setOnClickListener(clickListener);
        audioButton.setOnClickListener(clickListener);
        speedButton.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews calls bindClicks. Tapping the already selected type returns early, and the speed
     * button reports the type without changing it.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_speed) {
                if (null != callBack) {
                    callBack.onTypeSwitched(speedType);
                }
            } else if (v.getId() == R.id.tv_video) {
                if (TextUtils.equals(speedType, "video")) {
                    return;
                }
                speedType = "video";
                setVideoSelected(true);
            } else if (v.getId() == R.id.tv_audio) {
                if (TextUtils.equals(speedType, "audio")) {
                    return;
                }
                speedType = "audio";
                setVideoSelected(false);
            }
        }
    };

    public BarrageAdapter barrageAdapter;
    public BarrageView barrageView;
    public BarrageView.zg_2 barrageOptions;

    public final void showBarrage(List<User> barrageList) {
        // The options and the adapter are rebuilt on every call, replacing those from any earlier
        // list.
        barrageOptions = new BarrageView.zg_2()
                .ou(7)
                .ob(600L)
                .tx(200, 5)
                .wg(1)
                .zg(-1)
                .lv(true);

        barrageView.setOptions(barrageOptions);

        barrageAdapter = new BarrageAdapter(new ItemProvider<CallWindow>() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.ItemViewHolder<CallWindow> viewHolder, CallWindow callWindow) {
                if (null == callBack) {
                    return;
                }

                // The rebuilt user carries only id, nickname and avatar. The nickname is recovered
                // by removing the exact suffix added when the items are built below, so both
                // strings must stay equal.
                User u = new User();
                u.setId(callWindow.getId());
                u.setNickname(callWindow.getContent().replace(" 正在匹配，戳我聊聊吧~", ""));
                u.setAvatar_url(callWindow.getAvatarUrl());
                callBack.onUserChosen(u, speedType);
            }
        }, getContext());

        barrageView.setAdapter(barrageAdapter);

        ArrayList<CallWindow> barrageUsers = new ArrayList<>();
        for (int i = 0; i < barrageList.size(); i++) {
            barrageUsers.add(new CallWindow(barrageList.get(i).getId(), barrageList.get(i).getNickname() + " 正在匹配，戳我聊聊吧~", barrageList.get(i).getAvatar_url()));
        }

        // An empty list leaves the new adapter with no items set.
        if (!barrageUsers.isEmpty()){
            if (null!=barrageAdapter)  barrageAdapter.setItems(barrageUsers);
        }

    }


    /**
     * 回调接口
     */
    public interface SpeedShowListener {
        void onUserChosen(User user, String speedType);

        void onTypeSwitched(String currentType);
    }
}
