/*
 * Shows a one-to-one chat in a dialog with the sender of the first message passed in. It has a
 * message list, a ChatInput3 box that sends text and recorded voice, and an optional row of quick
 * phrases. ChatPresenter holds the messages, the receiver and the quick phrases, performs the
 * sending, and calls back through ChatPresenterView to refresh the list, clear the input or close
 * after a send. The constructor registers the dialog with EventBus so quick-phrase events can send
 * text, and dismiss unregisters it. Typing, focusing the input, opening the emoji panel and
 * recording send throttled or one-off interaction notices through the presenter.
 */
package app.dialog;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.ChatInput3;
import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.CommendWordEventBus;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.bravatro.pelsaro.view.ScrollLayoutManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.chat.dialog.ChatMsgAdapter;
import app.chat.dialog.FastWordAdapter2;
import app.ui2.SafeClickListener;
import app.dialog2.BaseActivityDialog;
import app.permission.PermissionHelper;
import app.permission.PermissionHelper2;
import app.presenter.ChatPresenter;
import app.util.ClickGuard;
import app.view3.ChatPresenterView;
import app.videocall2.CallDialogManager;
import app.voice.VoiceListener;

public class ChatDialog extends BaseActivityDialog implements ChatPresenterView {

    public RecyclerView recyclerView;
    public ChatMsgAdapter adapter;
    public ChatInput3 chatInput;
    public SmartRefreshLayout refreshLayout;
    public ScrollLayoutManager layoutManager;
    public RecyclerView bottomRecyclerView;
    public FastWordAdapter2 bottomAdapter;

    /**
     * Time of the last typing notice, in seconds since the epoch; starting at 0 makes the first
     * text change always send one.
     */
    public long lastSendTime;

    public ChatPresenter presenter;
    public List<ChatMsgDM> messages;

    /**
     * Called by the presenter after loadFastWords; the row is hidden when the phrase list is null
     * or empty.
     */
    @Override
    public void onFastWordsLoaded() {
        if (presenter.getFastWords() != null && presenter.getFastWords().size() > 0) {
            bottomRecyclerView.setVisibility(View.VISIBLE);
            bottomAdapter.notifyDataChanged();
        } else {
            bottomRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 当前上下文
     *
     * @param context
     * @param chats
     */
    public ChatDialog(Context context, List<ChatMsgDM> chats) {
        this(context, R.style.base_dialog, chats);
    }

    /**
     * chats must be non-empty, because the sender of its first message becomes both the receiver
     * and the chat user id. getPresenter is called first because the presenter is used from the
     * next line on.
     */
    public ChatDialog(Context context, int theme, List<ChatMsgDM> chats) {
        super(context, theme);
        setContentView(R.layout.dialog_chat);
        setCanceledOnTouchOutside(false);
        messages = chats;
        getPresenter();
        presenter.setReceiver(chats.get(0).getSender());
        bindClick((RelativeLayout) findViewById(R.id.iv_close), closeHandler);
        EventBus.getDefault().register(this);
        recyclerView = findViewById(R.id.recyclerview);
        layoutManager = new ScrollLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        chatInput = findViewById(R.id.chat_input);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        // closeHandler reacts only to the iv_close id, so a click on view_bg passes through it
        // without dismissing.
        bindClick(findViewById(R.id.view_bg), closeHandler);

        presenter.setChatUserId(chats.get(0).getSender().getId());
        // The messages go into the presenter's list before the adapter, which is built from the
        // presenter, is created.
        presenter.getMessages().addAll(chats);
        adapter = new ChatMsgAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnLayoutChangeListener(layoutListener);
        bottomRecyclerView = findViewById(R.id.rv_bottom);
        // The bottom list is optional in the layout. bottomAdapter stays null without it, so
        // onFastWordsLoaded would then throw.
        if (bottomRecyclerView != null) {
            bottomRecyclerView.setLayoutManager(new WLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            bottomAdapter = new FastWordAdapter2(presenter);
            bottomRecyclerView.setAdapter(bottomAdapter);
        }
        //语音
        chatInput.startVoiceInput(RuntimeData.getInstance().getCurrentActivity(), FileUtil.getCachePath());
        chatInput.restoreLastContent(chats.get(0).getSender().getId(), presenter.getCurrentUser().getId());
        chatInput.setVoiceListener(voiceListener);
        chatInput.setCallback(inputCallback);
        presenter.loadFastWords();
    }


    public View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        }
    };

    public SafeClickListener closeHandler = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int vId = v.getId();
            if (vId == R.id.iv_close) {
                dismiss();
            }
        }
    };
    public ChatInput3.ChatInputCallback inputCallback = new ChatInput3.ChatInputCallback() {
        @Override
        public void onSendText(int i, String s) {
            // A send that comes too soon after the previous one is dropped; the edit box is
            // cleared only after a send goes out.
            if (ClickGuard.isFastClick()) {
                return;
            }
            getPresenter().sendText(s);
            if (chatInput != null) {
                chatInput.getEtContent().setText("");
            }
        }

        @Override
        public void onTextChanged2(CharSequence charSequence) {
            // Throttles the typing notice to one per 5 seconds: with lastSendTime at 100, changes
            // at 103 and 104 send nothing, while a change at 105 sends and sets it to 105.
            if (System.currentTimeMillis() / 1000L - lastSendTime >= 5) {
                lastSendTime = System.currentTimeMillis() / 1000L;
                getPresenter().sendInteractionText("text");
            }
        }

        @Override
        public void onExchangeWechat() {

        }

        @Override
        public void onExchangeLocation() {

        }


        @Override
        public void onCommonWords() {
            getPresenter().loadFastWords();
        }

        @Override
        public void onPanelShown(View panel) {
            // Only the emoji panel counts as interaction; other panels open silently.
            if (panel.getId() == R.id.el_emoticon_panel) {
                getPresenter().sendInteractionText("text");
            }
        }

        @Override
        public void onPanelHidden() {
        }

        @Override
        public void onInputFocused() {
            getPresenter().sendInteractionText("text");
        }
    };

    public VoiceListener voiceListener = new VoiceListener() {

        @Override
        public void onRecordStart() {
            // Stops any audio playing in the list before recording begins.
            getPresenter().sendInteractionText("audio");
            adapter.stopAudio();
        }

        @Override
        public void onRecordIdle() {

        }

        @Override
        public void onRecordReset() {

        }

        @Override
        public void onRecordPrepared() {

        }

        @Override
        public void onRecordFinished(String filepath, long duration) {
            MLog.i("devlog", "录音完成");
            // Finish and cancel both send the "audio" dialog notice; a finished recording then
            // also sends the file with its duration.
            getPresenter().sendDialogText("audio");
            getPresenter().sendAudio(filepath, duration);
        }

        @Override
        public boolean checkRecordPermission() {
            // Returns false when RECORD_AUDIO is already granted; otherwise it starts a permission
            // request and returns true.
            if (PermissionHelper2.getInstance().hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                return false;
            } else {
                PermissionHelper.getInstance2().requestRecordAudio(null, true);
            }
            return true;
        }

        @Override
        public boolean canStartRecord() {
            // toastIfCallBusy shows its own message when a call is in progress, and recording is
            // refused in that case.
            if (CallDialogManager.getInstance().toastIfCallBusy()) {
                return false;
            }
            return true;
        }

        @Override
        public void onRecordCancel() {
            getPresenter().sendDialogText("audio");
        }

        @Override
        public void onRecordTooShort() {
            MLog.i("devlog", "录音时间太短了。。。");
        }

        @Override
        public void onRecordError(String message) {
            MLog.i("devlog", "录音出错啦! " + message);
            // The report reads "uid:<id>", then "\n\r", then the message, or a fixed fallback when
            // the message is empty. It is sent to Umeng before the toast is shown.
            StringBuffer sbuffer = new StringBuffer();
            sbuffer.append("uid:").append(getPresenter().getCurrentUser().getId());
            sbuffer.append("\n\r");
            sbuffer.append(TextUtils.isEmpty(message) ? "录音出错了" : message);
            MobclickAgent.reportError(RuntimeData.getInstance().getContext(), sbuffer.toString());
            ChatDialog.this.showToast("录音出错了");
            getPresenter().sendDialogText("audio");
        }

        @Override
        public void onShowMessage(String watingText) {
            showToast(watingText);
        }
    };


    @Subscribe
    public void sendContent(CommendWordEventBus data) {
        // Only flag 30 is handled, and never after dismissal; routing through inputCallback
        // applies the fast-click guard and clears the input.
        if (data.getFlag() == 30) {
            if (isDismissed())
                return;
            inputCallback.onSendText(0, data.getContent());
        }
    }

    @Override
    public ChatPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onMessageSent(Chat chat) {
        // Closes the dialog 2000 ms after a message is sent; the TimerTask cancels itself and
        // calls dismiss from the Timer's thread.
        adapter.hideRedpacketGuide();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                cancel();
                dismiss();
            }
        }, 2000);
    }

    /**
     * 点击事件
     *
     * @param view
     * @param index
     */
    @Override
    public void onItemClick(View view, int index) {
        ChatMsgDM chat = getPresenter().getMessageAt(index);
        // Apart from the busy toast for a voice message tapped during a call, a tap has no effect
        // here.
        if (chat.isAudio()) {
            if (CallDialogManager.getInstance().toastIfCallBusy()) {
                return;
            }
        } else if (chat.isDialogAudio()) {
            return;
        }

    }

    /**
     * 发送文本
     *
     * @param content
     */
    public void sendText(String content) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        getPresenter().sendText(content);
    }

    /**
     * 滚动列表到底部
     */
    public void scrollToBottom() {
        // Scrolls twice. The first scroll brings the last item to the top. If that item's view is
        // already attached, the second scroll uses the list height minus the item height as
        // offset, so the item's bottom meets the list's bottom; for example, a 1200 px list and a
        // 300 px item give an offset of 900. An empty list yields position -1.
        int lastItem = getPresenter().getMessages().size() - 1;
        layoutManager.scrollToPositionWithOffset(lastItem, 0);
        View item = layoutManager.findViewByPosition(lastItem);
        if (item != null) {
            layoutManager.scrollToPositionWithOffset(lastItem,
                    recyclerView.getMeasuredHeight() - item.getMeasuredHeight());
        }
    }

    /**
     * 播放位置变化
     *
     * @param position
     */
    @Override
    public void onPositionChanged(int position) {
        adapter.notifyItemChanged(position);
    }


    /**
     * 列表布局变化
     */
    @Override
    public void refreshList(boolean isSoftInputShown, boolean atBottom) {
        // 通知adapter重新调整布局
        if (adapter != null) {
            adapter.refreshChatListDM();
            adapter.notifyDataSetChanged();
        }

        // Unlike onMessagesChanged, this method lets the caller decide whether to follow the
        // bottom.
        if (atBottom) {
            scrollToBottom();
        }
    }

    /**
     * 列表是否已经在底部
     *
     * @return
     */
    public boolean isAtBottom() {
        // canScrollVertically(1) is false when the list cannot scroll further down, which means it
        // already shows its end.
        return !recyclerView.canScrollVertically(1);
    }


    @Override
    public void onMessagesChanged(boolean keyboardShowing) {
        if (adapter != null) {
            // 通知adapter重新调整布局
            adapter.refreshChatListDM();
            adapter.notifyDataSetChanged();
        }
        if (isAtBottom()) {
            scrollToBottom();
        }

    }

    @Override
    public void onMessageAdded() {
        chatInput.setContent("");
    }

    @Override
    public void onFastWordClick(int index) {
        // Goes through sendText, so quick phrases share the fast-click guard but leave the input
        // box untouched.
        sendText(presenter.getFastWords().get(index).getContent());
    }

    /**
     * Unregistering here pairs with the register call in the constructor, so EventBus stops
     * delivering to a closed dialog.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
