/*
 * A chat input bar that inflates one of several layouts chosen by a style attribute and
 * coordinates a text field, the soft keyboard, a voice button and up to three bottom panels
 * (emoticon, more grid, useful expressions) that share one bottom container, rlBottom. Every tap
 * goes through the shared clickListener to toggle methods, which all meet in showPanel,
 * switchToKeyboard or showVoiceMode. Those methods set the selected state of the three toggle
 * icons, animate rlBottom's height, and switch the window between adjust-nothing (panel open) and
 * adjust-resize (panel hidden). keyboardVisible and currentState are written only by the
 * KeyboardLayout listener. They decide whether a panel opens with animation and whether
 * onPanelDismiss is reported. Sends and commits reach the ChatInputListener after a fast-click
 * check, so setCallback should be called before user interaction.
 */
package com.braletia.chatinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.keyboard.KeyboardLayout;
import com.braletia.chatinput.tagflow.FlowLayout;
import com.braletia.chatinput.tagflow.TagAdapter;
import com.braletia.chatinput.tagflow.UsefulExpressionsLayout;
import com.braletia.chatinput.voice.VoiceButton;
import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenTextView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import app.model.Emoticon;

import app.voice.VoiceListener;

import qs.EmoticonPanelAdapter;
import qs.UsefulExpressionsAdapter;

public class ChatInput4 extends FrameLayout implements View.OnLayoutChangeListener {

    /**
     * Static, so one interval applies to every instance, while lastClickTime is kept per instance;
     * isFastClick treats any tap closer than this many milliseconds to the last accepted one as a
     * repeat.
     */
    public static long clickInterval = 800; //单位毫秒


    public View contentView;
    public EmoticonEditText etContent;
    public AnsenLinearLayout allContentContainer;
    public View ivEmoticon;
    public TextView tvSend;
    public View ivVoice;
    public EmoticonLayout emoticonLayout;
    public EmoticonPanelAdapter emoticonAdapter;

    public ImageView ivShowBottom;
    public GridView gvMorePanel;

    public KeyboardLayout keyboardLayout;
    /**
     * Sizes are converted from dp to pixels once, at field initialisation, and passed to showPanel
     * as the height rlBottom grows to.
     */
    public int emoticonPanelHeight = DisplayHelper.dp2px(220);// 每个panel的高度
    /**
     * toggleMorePanel picks the tall height when the grid adapter has more than 4 items: 5 items
     * give 160dp, 4 items give 100dp.
     */
    public int moreGridHeightTall = DisplayHelper.dp2px(160);
    public int moreGridHeightShort = DisplayHelper.dp2px(100);
    /**
     * Milliseconds for the ValueAnimator that grows or shrinks rlBottom's height.
     */
    public int animationDuration = 100;    // 预设动画时长
    /**
     * Written only by the KeyboardLayout listener; showPanel reads it to open a panel instantly
     * instead of animating while the keyboard is up.
     */
    public boolean keyboardVisible = false; // 跟踪键盘状态

    /**
     * Updated only when isFastClick lets a tap through, so rejected taps do not extend the
     * blocking window; send, WeChat exchange and location exchange share this one timestamp.
     */
    public long lastClickTime;

    //底部语音按钮
    public VoiceButton voiceButton;

    public boolean showBottom = true;

    public boolean showVoiceBtn = true;
    public int stateNormal = 1;

    //这个值在，这个类是输入 当点击输入框的时候 表情等布局会隐藏
    public int stateKeyboard = 2;
    /**
     * Moves to stateKeyboard when the keyboard appears and back to stateNormal when it closes;
     * delayed dismiss callbacks in hidePanel fire only in stateNormal, so a panel hidden while the
     * keyboard is up reports no dismiss.
     */
    public int currentState = stateNormal;

    /**
     * Fixed three slots in the order emoticon, more grid, useful expressions; a slot stays null
     * when the inflated layout lacks that view, which isVisible tolerates.
     */
    public View[] panels;

    public ChatInputListener callback;

    public RecyclerView rvUsefulExpressions;
    public UsefulExpressionsLayout usefulExpressionsLayout;
    public TagAdapter<String> tagAdapter;
    public RelativeLayout usefulContainer;
    public AnsenTextView atvUsefulMore;
    public UsefulExpressionsAdapter usefulAdapter;
    public List<String> usefulExpressions;

    /**
     * An IME send action sends the trimmed text; returning false leaves the event unconsumed, so
     * the editor's default handling still runs.
     */
    public TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (etContent.getText() != null) {
                    String trim = etContent.getText().toString().trim();
                    sendContent(trim);
                }
            }
            return false;
        }
    };

    public SwitchButton switchButton;
    /**
     * Applied by checkedChangeListener only when filterEnabled is true; with the switch checked,
     * this set replaces defaultFilters on the field.
     */
    public InputFilter[] checkedFilters = new InputFilter[]{
            new InputFilter.LengthFilter(50)//最大输入长度
    };
    public InputFilter[] defaultFilters = new InputFilter[]{
            new InputFilter.LengthFilter(50)//最大输入长度
    };


    public String checkedHintText;
    public String defaultHintText;
    /**
     * Swaps the hint on every toggle; the hint getters turn null into an empty string, so
     * setHint's null guard never drops the update from here.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setHint(isChecked ? getCheckedHintText() : getDefaultHintText());
            if (filterEnabled) {
                setFilters(isChecked ? checkedFilters : defaultFilters);
            }
        }
    };
    public String getDefaultHintText() {
        return defaultHintText == null ? "" : defaultHintText;
    }

    /**
     * Captures the current list in items, so a tag tap sends the string at that position in this
     * list even if usefulExpressions is later replaced; usefulExpressionsLayout is used without a
     * null check and must exist when this runs.
     */
    public final void initUsefulExpressions() {
        final List<String> items = usefulExpressions;
        tagAdapter = new TagAdapter<String>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false so the flow layout adds the item itself when
                // laying out tags.
                RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_useful_expressions_item, usefulExpressionsLayout, false);
                TextView tvItem = rl.findViewById(R.id.tv_item);
                tvItem.setText(s);
                return rl;
            }
        };
        usefulExpressionsLayout.setAdapter(tagAdapter);
        usefulExpressionsLayout.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true marks the tag click as handled after the phrase is sent.
                sendContent(items.get(position));
                return true;
            }
        });
    }

    public ChatInput4(Context context) {
        this(context, null);
    }

    public ChatInput4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInput4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Maps initialViewStyle to a layout: 0 default, 1 live, 2 dynamic, 3 group, 4 service, 5
     * dialog default; a missing attribute reads as -1 and falls to the default branch, which uses
     * layout_gift_view_number.
     */
    public void initView(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatInput2);
        int type = typedArray.getInt(R.styleable.ChatInput2_initialViewStyle, -1);
        int layout = R.layout.layout_chat_input_default;
        switch (type) {
            case 1:
                layout = R.layout.layout_chat_input_live;
                break;
            case 0:
                layout = R.layout.layout_chat_input_default;
                break;
            case 3:
                layout = R.layout.layout_chat_input_group;
                break;
            case 2:
                layout = R.layout.layout_chat_input_dynamic;
                break;
            case 4:
                layout = R.layout.layout_chat_input_service;
                break;
            case 5:
                layout = R.layout.layout_chat_dialog_input_default;
                break;
            default:
                layout = R.layout.layout_gift_view_number;
        }
        // Attached to this view, so findViewById on this or on contentView finds the same
        // children; ids absent from the chosen layout come back null, which is why the setVisible,
        // setOnClick and setSelectedView helpers skip null views.
        contentView = LayoutInflater.from(getContext()).inflate(layout, this, true);
        etContent = contentView.findViewById(R.id.et_content);
        allContentContainer = contentView.findViewById(R.id.all_et_content_container);
        ivVoice = findViewById(R.id.iv_voice);
        voiceButton = findViewById(R.id.btn_voice);
        emoticonLayout = contentView.findViewById(R.id.el_emoticon_panel);
        ivEmoticon = findViewById(R.id.iv_emoticon);
        tvSend = findViewById(R.id.tv_send);

        ivShowBottom = findViewById(R.id.iv_show_bottom);
        gvMorePanel = findViewById(R.id.gv_more_panel);
        switchButton = findViewById(R.id.sb_barrage_switch);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        atvUsefulMore = findViewById(R.id.atv_useful_expressions_more);
        rvUsefulExpressions = findViewById(R.id.rv_useful_expressions);
        usefulContainer = findViewById(R.id.rl_useful_expressions_container);
        usefulExpressionsLayout = findViewById(R.id.uel_useful_expressions_panel);
        // rlBottom is the single container whose height is animated for every panel; the panels
        // themselves only switch visibility inside it.
        rlBottom = findViewById(R.id.rl_bottom);
        tvCommit = findViewById(R.id.tv_commit);
        // Panels must be collected before bindListeners, because the keyboard listener and the
        // click paths scan the panels array.
        initPanels();
        bindListeners();
        typedArray.recycle();
    }

    public final void initPanels() {
        panels = new View[3];
        if (null != emoticonLayout) {
            panels[0] = emoticonLayout;
        }
        if (null != gvMorePanel) {
            panels[1] = gvMorePanel;
        }
        if (null != usefulExpressionsLayout) {
            panels[2] = usefulExpressionsLayout;
        }

    }


    public boolean haveSwitchButton = false;//是否需要显示开关

    /**
     * setOnClick and bindClick silently skip views missing from the chosen layout, but
     * keyboardLayout is used directly, so every layout used here must contain keyboard_layout.
     */
    public void bindListeners() {
        contentView.addOnLayoutChangeListener(this);
        setOnClick(ivShowBottom, clickListener);
        setOnClick(tvSend, clickListener);
        setOnClick(ivEmoticon, clickListener);
        setOnClick(atvUsefulMore, clickListener);
        setOnClick(ivVoice, clickListener);
        setOnClick(etContent, clickListener);
        setOnClick(tvCommit, clickListener);
        if (null != emoticonLayout) {
            emoticonLayout.setCallback(emoticonCallback);
        }
        if (null != etContent) {
            etContent.addTextChangedListener(textWatcher);
            etContent.setOnEditorActionListener(onEditorActionListener);
        }
        if (null != switchButton) {
            switchButton.setOnCheckedChangeListener(checkedChangeListener);
        }
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShowing, int keyboardHeight) {
                keyboardVisible = isShowing;
                // When the keyboard closes from stateKeyboard with no panel showing, the input
                // area has fully collapsed and onPanelDismiss is reported; when the keyboard
                // closes because a panel replaced it, a panel is visible and no dismiss is
                // reported.
                if (currentState == stateKeyboard && !isShowing) {
                    if (callback != null && getVisiblePanel() == null) {
                        callback.onPanelDismiss();
                    }
                    currentState = stateNormal;

                } else if (currentState == stateNormal && isShowing) {
                    currentState = stateKeyboard;
                }
            }
        });
        // Optional action buttons bound by id; layouts without them are skipped by the null check
        // in setOnClick.
        bindClick(R.id.iv_exchange_wechat, clickListener);
        bindClick(R.id.iv_exchange_location, clickListener);
        bindClick(R.id.iv_image, clickListener);
        bindClick(R.id.atv_common_words, clickListener);
    }

    public final void bindClick(int atvFoundEditor, OnClickListener clickListener) {
        View view = findViewById(atvFoundEditor);
        setOnClick(view, clickListener);
    }


    /**
     * One listener dispatches by view id for the bar buttons, the extra action buttons and the
     * useful-expression RecyclerView items, which refreshUsefulExpressions hands this listener.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_send) {
                String trim = etContent.getText().toString().trim();
                sendContent(trim);
            } else if (v.getId() == R.id.iv_voice) {

                // ivVoice's selected flag records that voice mode is on, so a second tap returns
                // to the keyboard.
                if (ivVoice.isSelected()) {
                    switchToKeyboard();
                } else {
                    showVoiceMode();
                }
            } else if (v.getId() == R.id.iv_emoticon) {
                toggleEmoticonPanel();
            } else if (v.getId() == R.id.et_content) {
                switchToKeyboard();
            } else if (v.getId() == R.id.iv_show_bottom) {
                toggleMorePanel();
            } else if (v.getId() == R.id.atv_useful_expressions_more) {
                showUsefulExpressions();
            } else if (v.getId() == R.id.tv_item) {
                String trim = ((TextView) v).getText().toString().trim();
                sendContent(trim);
            } else if (v.getId() == R.id.iv_exchange_wechat) {
                notifyExchangeWechat();
            } else if (v.getId() == R.id.iv_exchange_location) {
                notifyExchangeLocation();
            } else if (v.getId() == R.id.iv_image) {
                // The image button reuses the more-grid item handler at the position the adapter
                // reports for "image".
                setGvMorePanelViewOnClickListener("image");
            } else if (v.getId() == R.id.atv_common_words) {
                if (callback != null)
                    callback.onCommonWordsClick();
            } else if (v.getId() == R.id.tv_commit) {
                // tvSend's selected flag acts as the gate, and the text watcher sets it only for 1
                // to 3 characters; " 12 " trims to "12" and commits 12 after the inputs are
                // hidden, "-5" commits -5, and "1a" shows the format toast; nothing happens
                // without a callback.
                if (tvSend.isSelected()) {
                    String trim = etContent.getText().toString().trim();
                    if (callback != null) {
                        try {
                            int i = Integer.parseInt(trim);
                            hideInputPanels();
                            callback.onCommit(i);
                        } catch (NumberFormatException e) {
                            callback.showToast("输入格式有误");
                        }
                    }
                }
            }
        }
    };
    //    点击更多面板中的item
    private void setGvMorePanelViewOnClickListener(String type) {
        // Until the owner assigns emoticonAdapter, this logs and returns without reacting.
        if (emoticonAdapter == null) {
            MLog.r("inputlog", "键盘菜单适配器没有初始化！");
            return;
        }
        int position = emoticonAdapter.positionOf(type);
        if (position == -1) {
            MLog.r("inputlog", "type ==" + type + "; position == -1 -->获取键盘菜单点击position异常");
            return;
        }
        // Synthesises a grid item click with a null view and id 0, so the grid's item listener
        // must use only the position; the position is bounded by emoticonAdapter's count.
        if (gvMorePanel != null && gvMorePanel.getOnItemClickListener() != null && gvMorePanel.getAdapter() != null && emoticonAdapter.getCount() > position) {
            gvMorePanel.getOnItemClickListener().onItemClick(gvMorePanel, null, position, 0);
        }
    }



    /**
     * Throttled by the shared fast-click timestamp, then forwarded; with no callback the accepted
     * tap still updates lastClickTime.
     */
    public final void notifyExchangeLocation() {
        if (isFastClick()) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onExchangeLocation();
    }

    public final void notifyExchangeWechat() {
        if (isFastClick()) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onExchangeWechat();
    }

    ///开关切换时是否同时切换输入过滤器
    public boolean filterEnabled = false;


    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //屏蔽连续换行
            if(s!=null&&s.toString().contains("\n\n")){
                // Removes one newline of the first double newline: "a\n\nb" has index 1 and
                // becomes "a" + "\nb" = "a\nb". setText runs this watcher again, so longer runs
                // collapse one newline per pass; the cursor is then moved to the end.
                int index = s.toString().indexOf("\n\n");
                s = TextUtils.concat(s.subSequence(0, index), s.subSequence(index + 1, s.length()));
                etContent.setText(s);
                MoveCursorToEnd();
            }
            // The send button is marked selected for 1 to 3 characters only; "hello" (length 5) is
            // deselected by the next check. Length is counted before trimming, so spaces and
            // newlines count.
            if (s != null && s.length() > 0) {
                tvSend.setSelected(true);
            } else {
                tvSend.setSelected(false);
            }
            if (s != null && s.length() > 3) {
                tvSend.setSelected(false);
            }
            // The callback receives the text after newline collapsing, not the original argument.
            if (callback != null) {
                callback.onTextChanged(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 功能描述: 只关闭当前面板（无动画），不收起键盘
     */
    public final void hideCurrentPanelNow() {
        // Hides the first visible panel and rlBottom at once, but only while rlBottom is visible;
        // hideRunnable uses this after switchToKeyboard.
        hideCurrentPanel(false, 0);
    }

    /**
     * Each animation frame writes the animated int into the view's height, and setLayoutParams
     * requests a relayout so the change shows; every call here passes rlBottom.
     */
    public void bindHeightAnimation(ValueAnimator animator, final View panelLayout) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = panelLayout.getLayoutParams();
                layoutParams.height = value;
                panelLayout.setLayoutParams(layoutParams);

            }
        });
    }

    /**
     * Forwards emoticon picks and the panel's delete key to the edit text, which inserts or
     * removes them.
     */
    public EmoticonLayout.EmoticonCallback emoticonCallback = new EmoticonLayout.EmoticonCallback() {
        @Override
        public void insertEmoticon(Emoticon emoticonPicText) {
            etContent.insertEmoticon(emoticonPicText);
        }

        @Override
        public void deleteEmoticon() {
            etContent.deleteEmoticon();
        }

    };

    public RelativeLayout rlBottom;
    public AnsenTextView tvCommit;

    public EmoticonEditText getEtContent() {
        return etContent;
    }


    /**
     * The first call passes because lastClickTime starts at 0; with taps at 1000, 1500 and 1900
     * ms, 1500 is rejected (500 < 800) and 1900 passes (900 >= 800 from the last accepted tap).
     */
    public boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTime = currentTimeMillis - lastClickTime;
        if (currentTime < clickInterval) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    /**
     * Keyboard up: the panel opens instantly and the keyboard hides. Another panel up: all panels
     * vanish, rlBottom is resized and the target slides in. Voice mode: voice is left and the
     * panel grows. Same panel up: it shrinks and returns before onPanelShow. Otherwise the panel
     * grows. setEtFocusable takes an inverted flag, so autoShowKeyboard true keeps the field
     * focused, which the emoticon panel needs for insertion.
     */
    public final void showPanel(View targetPanel, int targetHeight, boolean autoShowKeyboard) {
        if (keyboardVisible) {
            // 键盘可见，直接打开面板（无动画）
            openPanel(false, 0, targetPanel, targetHeight);
        } else {
            if (isOtherPanelVisible(targetPanel)) {
                // 其他面板可见，直接切换（无动画）
                setEtFocusable(autoShowKeyboard ? false : true);
                hideAllPanels(true);
                // 快速显示目标面板
                ViewGroup.LayoutParams layoutParams = rlBottom.getLayoutParams();
                layoutParams.height = targetHeight;
                rlBottom.setLayoutParams(layoutParams);
                setVisible(targetPanel, View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.chatinput_bottom_enter);
                targetPanel.startAnimation(animation);
            } else if (isVisible(voiceButton)) {
                setSelectedView(ivVoice, false);
                setVisible(voiceButton, View.GONE);
                setBottomContainerVisible(true);
                setEtFocusable(autoShowKeyboard ? false : true);
                openPanel(true, animationDuration, targetPanel, targetHeight);
            } else if (isVisible(targetPanel)) {
                // 点击相同面板，收起面板（带动画）
                hidePanel(true, animationDuration, targetPanel);
                return;
            } else {
                // 常规面板展开流程（带动画）

                setEtFocusable(autoShowKeyboard ? false : true);
                openPanel(true, animationDuration, targetPanel, targetHeight);
            }
        }
        if (callback != null) {
            callback.onPanelShow(targetPanel);
        }
    }


    /**
     * 功能描述: 切换到键盘
     */
    public void switchToKeyboard() {
        // All three toggles are cleared first; an open panel is kept for 300 ms while the keyboard
        // opens and is then removed without animation by hideRunnable.
        View visiblePanel = getVisiblePanel();
        setSelectedView(ivShowBottom, false);
        setSelectedView(ivEmoticon, false);

        setSelectedView(ivVoice, false);

        if (visiblePanel != null) {
            visiblePanel.postDelayed(hideRunnable, 300L);
            setSelectedView(ivEmoticon, false);

        } else if (isVisible(voiceButton)) {
            setSelectedView(ivVoice, false);
            setVisible(voiceButton, View.GONE);
            setBottomContainerVisible(true);
        }
        // 立即显示键盘
        showSoftInput();
    }


    /**
     * 功能描述: 点击表情按钮
     */
    public void toggleEmoticonPanel() {
        // ivEmoticon's selected flag is the only record of whether the emoticon panel was opened
        // from this button.
        if (isViewSelected(ivEmoticon)) {
            switchToKeyboard();
            setSelectedView(ivEmoticon, false);
        } else {
            showPanel(emoticonLayout, emoticonPanelHeight, true);
            setSelectedView(ivEmoticon, true);
        }

        setSelectedView(ivVoice, false);
        setSelectedView(ivShowBottom, false);

    }


    /**
     * 功能描述: 点击更多按钮，切换更多面板
     */
    public final void toggleMorePanel() {
        // Flips the icon before showPanel, which closes the grid if it is already visible;
        // gvMorePanel must have an adapter because its count picks the height.
        setSelectedView(ivShowBottom, !ivShowBottom.isSelected());
        setSelectedView(ivEmoticon, false);

        setSelectedView(ivVoice, false);
        showPanel(gvMorePanel, gvMorePanel.getAdapter().getCount()>4?moreGridHeightTall:moreGridHeightShort, false);
    }


    /**
     * 功能描述: 隐藏当前显示的第一个可见Panel
     */
    public final void hideCurrentPanel(boolean animated, long duration) {
        // Scans in panel order, emoticon first, and hides only the first visible panel.
        for (View panel : panels) {
            if (isVisible(panel)) {
                hidePanel(animated, duration, panel);
                break;
            }
        }
    }


    /**
     * One shared runnable; posting it again after the panel is already gone does nothing, because
     * no panel is visible.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideCurrentPanelNow();
        }
    };

    /**
     * Sets adjust-nothing before showing, so the window keeps its size while the keyboard gives
     * way to the panel; hidePanel restores adjust-resize. The instant path hides the keyboard but
     * keeps the field focused.
     */
    public final void openPanel(boolean animate, long duration, final View targetView, int targetTotalHeight) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (animate) {
            animatePanelOpen(targetView, targetTotalHeight, duration);
        } else {
            ViewGroup.LayoutParams layoutParams = rlBottom.getLayoutParams();
            layoutParams.height = targetTotalHeight;
            rlBottom.setLayoutParams(layoutParams);
            setVisible(rlBottom, View.VISIBLE);
            setVisible(targetView, View.VISIBLE);
            hideSoftInput(false);
        }
    }

    public final void animatePanelOpen(View targetView, int targetHeight, long duration) {
        // Grows rlBottom from 0 to the target height; both views become visible at animation start
        // so the growth is seen from the first frame.
        ValueAnimator showAnim = ValueAnimator.ofInt(0, targetHeight);
        bindHeightAnimation(showAnim, rlBottom);
        showAnim.setDuration(duration);
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(rlBottom, View.VISIBLE);
                setVisible(targetView, View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        showAnim.start();
    }

    public void MoveCursorToEnd() {
        // The cursor moves only when there is text; empty text keeps the current selection.
        if (etContent.getText() != null && etContent.getText().length() > 0) {
            etContent.setSelection(etContent.getText().length());
        }
    }

    /**
     * Sets each visible panel to GONE at once and leaves rlBottom's height alone, so callers size
     * rlBottom themselves.
     */
    public void hideAllPanels(boolean animated) {
        for (View panel : panels) {
            if (isVisible(panel)) {
                setVisible(panel, View.GONE);
            }
        }
    }

    // 辅助方法
    public final boolean isViewSelected(View view) {
        return view != null && view.isSelected();
    }

    // 辅助方法
    public final boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the first visible panel in slot order, or null when none is visible or every slot is
     * null.
     */
    public final View getVisiblePanel() {
        for (View panel : panels) {
            if (isVisible(panel)) {
                return panel;
            }
        }
        return null;
    }

    public final void setSelectedView(View view, boolean selected) {
        if (view == null) return;
        view.setSelected(selected);
    }

    /**
     * 统一设置可见性。
     */
    public final void setVisible(View view, int visibility) {
        if (view == null) return;
        view.setVisibility(visibility);
    }

    public final void setOnClick(View view, OnClickListener clickListener) {
        if (view == null) return;
        view.setOnClickListener(clickListener);
    }

    // 辅助方法：判断是否有其他面板可见
    public final boolean isOtherPanelVisible(View excludePanel) {
        // Null slots never count, since isVisible(null) is false, and the excluded panel is
        // compared by reference.
        for (View panel : panels) {
            if (panel != excludePanel && isVisible(panel)) {
                return true;
            }
        }
        return false;
    }


    // 隐藏面板
    public final void hidePanel(boolean animate, long duration, final View targetView) {
        // Animated: rlBottom shrinks from the panel's current height to 0 and stays VISIBLE at
        // height 0; the panel then goes GONE, and 200 ms later onPanelDismiss fires only if the
        // state is still normal. Instant: acts only while rlBottom is visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (animate) {
            ValueAnimator hideAnim = ValueAnimator.ofInt(targetView.getHeight(), 0);
            bindHeightAnimation(hideAnim, rlBottom);
            hideAnim.setDuration(duration);
            hideAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisible(targetView, View.GONE);
                    postDelayed(() -> {

                        notifyDismissed();
                    }, 200);
                }

                private void notifyDismissed() {
                    if (callback != null && currentState == stateNormal) {
                        callback.onPanelDismiss();
                    }
                }
            });
            hideAnim.start();

        } else {
            if (rlBottom.getVisibility() == View.VISIBLE) {
                setVisible(rlBottom, View.GONE);
                setVisible(targetView, View.GONE);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (callback != null && currentState == stateNormal) {
                            callback.onPanelDismiss();
                        }
                    }
                }, 200);

            }
        }
    }


    public void hideKeyboard() {
        hideSoftInput(true);
    }


    //点击语音按钮
    public void showVoiceMode() {
        // Shows the voice button, hides the text container and makes the field unfocusable through
        // setEtFocusable's inverted flag; the keyboard is closed if up, otherwise the open panel
        // shrinks away.
        setSelectedView(ivVoice, true);
        setSelectedView(ivShowBottom, false);


        setVisible(voiceButton, View.VISIBLE);
        // 隐藏其他输入区域
        setBottomContainerVisible(false);

        setEtFocusable(true);

        if (keyboardVisible) {
            hideKeyboard();
        } else {
            setSelectedView(ivEmoticon, false);
            hideCurrentPanel(true, animationDuration);
        }
    }

    public final void setBottomContainerVisible(boolean visible) {
        if (allContentContainer != null) {
            setVisible(allContentContainer, visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The flag is inverted: true makes the field unfocusable, and false makes it focusable and
     * requests focus, which showSoftInput and openPanel rely on.
     */
    public final void setEtFocusable(boolean focusable) {
        etContent.setFocusable(!focusable);
        etContent.setFocusableInTouchMode(!focusable);
        if (!focusable) {
            etContent.requestFocus();
        }
    }

    // 辅助方法：控制输入状态
    public final void setSoftInputMode(int mode) {
        // getContext() is cast directly, so this view must be inflated with an Activity context;
        // the window attributes are rewritten only when the mode actually changes.
        Activity activity = (Activity) getContext();
        if (activity == null) return;

        if (!activity.isFinishing()) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            if (params.softInputMode != mode) {
                params.softInputMode = mode;
                activity.getWindow().setAttributes(params);
            }
        }
    }


    public interface ChatInputListener {
        void showToast(String defValue);

        void onPanelShow(View view);

        void onPanelDismiss();

        void onInputShown();

        void onTextChanged(CharSequence charSequence);

        /**
         * type is 1 when the barrage switch exists and is checked, otherwise 0; trim is the
         * non-empty trimmed text.
         */
        void onSend(int type, String trim);

        void onExchangeWechat();

        void onExchangeLocation();

        void onCommonWordsClick();

        /**
         * Receives the commit text parsed as an int, called only after the input panels were
         * hidden.
         */
        void onCommit(int tag);


    }


    /**
     * Closes whichever is up, the keyboard first and otherwise the visible panel, then clears all
     * three toggle icons.
     */
    public void hideInputPanels() {
        MLog.i("inputlog", "hideSoftInput");
        if (keyboardVisible) {
            hideKeyboard();
        } else if (getVisiblePanel() != null) {
            hideCurrentPanel(true, animationDuration);
        }
        setSelectedView(ivVoice, false);

        setSelectedView(ivShowBottom, false);
        setSelectedView(ivEmoticon, false);
    }

    public void hideSoftInput(boolean removeFocus) {
        // removeFocus true makes the field unfocusable; false keeps it focusable and focused while
        // the keyboard hides, the state openPanel wants.
        setEtFocusable(removeFocus);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }


    public void showSoftInput() {
        setEtFocusable(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(etContent, 0);
        // onInputShown is reported right after the request is made, before the keyboard actually
        // appears.
        if (callback != null) {
            callback.onInputShown();
        }
    }


    public void setBtnText(String text) {
        // Null or empty text keeps the current button label.
        if (!TextUtils.isEmpty(text)) {
            tvSend.setText(text);
        }
    }

    public boolean canOpenUEPanel = false;

    public boolean getCanOpenUEPanelView() {
        return canOpenUEPanel;
    }

    public void setHaveUsefulExpressions(List<String> usefulExpressions) {
        // The list reference is stored as given and the views are rebuilt at once, so
        // canOpenUEPanel must be set before this call.
        this.usefulExpressions = usefulExpressions;
        refreshUsefulExpressions();
    }

    public void setCanOpenUEPanelView(boolean canOpenUEPanel) {
        // Takes effect only on the next refreshUsefulExpressions, which setHaveUsefulExpressions
        // triggers.
        this.canOpenUEPanel = canOpenUEPanel;
    }


    //    刷新常用语
    public final void refreshUsefulExpressions() {
        // Returns early without hiding anything, so a null or empty list leaves any earlier row
        // and container as they were.
        if (rvUsefulExpressions == null || usefulExpressions == null || usefulExpressions.isEmpty()) {
            return;
        }
        // A new adapter and layout manager are built on every refresh; taps on the horizontal row
        // go to clickListener as tv_item clicks.
        usefulAdapter = new UsefulExpressionsAdapter(usefulExpressions, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvUsefulExpressions.setLayoutManager(linearLayoutManager);
        rvUsefulExpressions.setAdapter(usefulAdapter);
        usefulAdapter.setClickListener(clickListener);
        setVisible(usefulContainer, VISIBLE);
        setVisible(rvUsefulExpressions, VISIBLE);
        // The "more" entry and the tag panel adapter exist only when opening the panel is allowed.
        setVisible(atvUsefulMore, canOpenUEPanel ? VISIBLE : GONE);
        if (canOpenUEPanel) {
            initUsefulExpressions();
        }

    }




    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    public void setDefValue(int defValue) {

    }

    public final void showUsefulExpressions() {
        setSelectedView(ivEmoticon, false);
        setSelectedView(ivVoice, false);
        setSelectedView(ivShowBottom, false);
        // Fixed 150dp height; autoShowKeyboard false leaves the field unfocusable while the
        // phrases panel is open.
        showPanel(usefulExpressionsLayout, DisplayHelper.dp2px(150), false);

    }

    public final void sendContent(String trim) {
        //过滤连续点击
        if (isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(trim)) {//每次发送一条
            if (callback != null) {

                // The field is not cleared here; the callback owner decides what to do with the
                // text.
                callback.onSend(switchButton == null ? 0 : switchButton.isChecked() ? 1 : 0, trim);
            }
        }
    }

    public void setShowBottom(boolean isShow) {
        this.showBottom = isShow;
        // Only toggles the icon; a panel that is already open stays open.
        if (!showBottom) {
            setVisible(ivShowBottom, GONE);
        } else {
            setVisible(ivShowBottom, VISIBLE);
        }
    }

    public void setShowVoiceBtn(boolean isShow) {
        this.showVoiceBtn = isShow;
        if (!showVoiceBtn) {
            setVisible(ivVoice, GONE);
        } else {
            setVisible(ivVoice, VISIBLE);
        }
    }

    public void setCallback(ChatInputListener callback) {
        this.callback = callback;
    }

    public void setContent(String content) {
        etContent.setText(content);
    }


    /**
     * 设置输入框的最大长度
     */
    public void setMaxEms(int maxEms) {
        if (null != etContent) {
            // Replaces every filter on the field with a single length limit of maxEms characters.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEms)});
        }
    }

    public void setFilters(InputFilter[] filters) {
        if (null != etContent && filters != null) {
            etContent.setFilters(filters);
        }
    }

    public void setHint(String hint) {
        if (null != etContent && hint != null) {
            etContent.setHint(hint);
        }
    }


    /**
     * 功能描述: 是否需要显示开关按钮
     */
    public void setHaveSwitchButton(boolean haveSwitchButton) {
        // The flag is stored even when the layout has no switch, so getHaveSwitchButton reflects
        // the request, not what is shown.
        this.haveSwitchButton = haveSwitchButton;
        if (switchButton == null) {
            return;
        }
        setVisible(switchButton, haveSwitchButton ? VISIBLE : GONE);
    }

    public boolean getHaveSwitchButton() {
        return haveSwitchButton;
    }

    public String getCheckedHintText() {
        return checkedHintText == null ? "" : checkedHintText;
    }

    public void setVoiceListener(VoiceListener voiceListener) {
        // voiceButton is used without a null check, so the chosen layout must contain btn_voice.
        voiceButton.setVoiceListener(voiceListener);
    }
}
