/*
 * Home list of quick reply entries that reloads from the presenter on every resume and shows
 * guidance dialogs. The adapter is built from the presenter in onCreateContent, so getPresenter
 * must already have run by then. onListLoaded shows an ordering hint only when every entry still
 * has status 0. showPendingTip points at the last clickable entry with status 0. buildTipPopup
 * turns an entry index and type into a two-button TipDialog with HTML content.
 */
package com.pelsaro.respond_chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.TipPopup;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.editinfo.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.TipDialog;
import app.presenter2.BasePresenter;
import respondchat.RespondChatAdapter;
import respondchat.RespondChatPresenter;
import respondchat.RespondChatView;

/**
 * 支持语音的回复语首页(RespondChatWidget)
 */
public class RespondChatWidget extends BaseWidget implements RespondChatView {

    public RespondChatPresenter presenter;
    public RecyclerView recyclerView;
    public RespondChatAdapter adapter;

    public RespondChatWidget(Context context) {
        super(context);
    }

    public RespondChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RespondChatWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void showTipPopup(TipPopup popup) {
        new TipDialog(getContext(), popup).show();
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RespondChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here lets changes made in the edit screens appear when the user comes back.
        presenter.refreshList();//刷新列表
    }

    @Override
    public void onListLoaded() {
        adapter.notifyDataSetChanged();
        //添加第一次弹窗逻辑
        int selectedIndex = -1;
        // An empty list shows no dialog.
        if (presenter.getRespondList().size() > 0) {
            List<Respond> list = presenter.getRespondList();
            for (int i = 0; i < list.size(); i++) {
                // Any non-zero status ends the search: statuses [0,0,1] give index 2, and no
                // dialog appears.
                if (list.get(i).getStatus() != 0) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex != -1) return;
            // The "first" hint's action button uses entry 0's url.
            showTipPopup(buildTipPopup(0, "first"));
        }
    }

    @Override
    public void showPendingTip() {
        List<Respond> list = presenter.getRespondList();
        int i = -1;
        for (int position = 0; position < list.size(); position++) {
            // There is no break, so the last match wins: matches at 1 and 3 give 3.
            if (list.get(position).getCan_click() == 1 && list.get(position).getStatus() == 0) {
                i = position;
            }
        }
        if (i == -1) return;
        showTipPopup(buildTipPopup(i, ""));
    }

    public final TipPopup buildTipPopup(int pos, String type) {
        TipPopup notice = new TipPopup();
        ArrayList<Button> buttonList = new ArrayList<>();
        Button button1 = new Button();
        // The action label depends only on whether type equals "first_upload".
        button1.setContent(TextUtils.equals(type, "first_upload") ? "马上录制" : "马上上传");
        button1.setStyle("background");
        // pos must be a valid index into the presenter's list, because the action button takes
        // that entry's url.
        button1.setClient_url(presenter.getRespond(pos).getUrl());
        Button button2 = new Button();
        button2.setContent("一会再去");
        button2.setStyle("close");
        buttonList.add(button1);
        buttonList.add(button2);

        notice.setButtons(buttonList);
        notice.setTitle("温馨提示");
        notice.setShow_close(false);

        String content;
        // The content is HTML font markup: "first" gives a fixed ordering text, and any other type
        // names the entry's content.
        if (TextUtils.equals(type, "first")) {
            content = "<font color=\"#666666\">" + "请按照顺序：" + "</font>"
                    + "<font color=\"#FF0065\"><b>" + "1、2、3、4、5<br />"
                    + "编辑快速回复语" + "</b></font>";
        } else {
            content = "<font color=\"#666666\">" + "请按照顺序编辑<br />请先" + "</font>"
                    + "<font color=\"#FF0064\"><b>"
                    + presenter.getRespond(pos).getContent() + "</b></font>";
        }
        notice.setContent(content);

        return notice;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_respond_chat);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new RespondChatAdapter(presenter));
    }
}
