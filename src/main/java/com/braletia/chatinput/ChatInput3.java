/*
 * Implements a chat input bar that inflates one of several layouts chosen by a styled attribute.
 * It routes the send, voice, emoticon, more, useful-expression and text-field taps through one
 * shared click listener and reports user actions to a ChatInputCallback. The emoticon panel, the
 * more grid and the useful-expressions panel share bottomPanel as their container, and
 * showPanelView decides whether to swap, animate open or close them based on keyboardShowing,
 * which KeyboardLayout keeps current. Opening a panel puts the activity window into adjust-nothing
 * mode and closing one restores adjust-resize. currentMode, flipped by keyboard events, decides
 * when onPanelHidden is reported. Send and the two exchange actions share one debounce timestamp.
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

import com.braletia.chatinput.R;
import com.braletia.chatinput.keyboard.KeyboardLayout;
import com.braletia.chatinput.tagflow.FlowLayout;
import com.braletia.chatinput.tagflow.TagAdapter;
import com.braletia.chatinput.tagflow.UsefulExpressionsLayout;
import com.braletia.chatinput.voice.VoiceButton;
import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenTextView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import app.model.Emoticon;

import app.voice.VoiceListener;

import qs.EmoticonPanelAdapter;
import qs.UsefulExpressionsAdapter;

/**
 * Every field that points to a child view is filled in initViews, which all three constructors
 * reach, so helpers may be used right after construction; views a layout lacks stay null.
 */
public class ChatInput3 extends FrameLayout implements View.OnLayoutChangeListener {
    /**
     * Static, so every instance uses the same window. With 800, a second tap 500 ms after an
     * accepted one is dropped, and one 900 ms after it passes.
     */
    public static long debounceMillis = 800;


    public RelativeLayout bottomPanel;
    public EmoticonEditText etContent;
    public RelativeLayout usefulContainer;
    public EmoticonLayout emoticonLayout;
    public VoiceButton voiceButton;
    public RecyclerView usefulRecyclerView;
    public GridView morePanelGrid;
    public View voiceToggleButton;
    public View emoticonButton;
    public ImageView showBottomButton;
    public TextView sendButton;
    public SwitchButton barrageSwitch;
    public AnsenLinearLayout voiceContainer;
    public KeyboardLayout keyboardLayout;
    public View rootView;
    public AnsenTextView usefulMoreText;

    /**
     * Sized 3 and filled by initPanelViews. Its order decides which panel findVisiblePanel and
     * hideActivePanel pick first.
     */
    public View[] panelViews;

    public ChatInputCallback callback;
    public EmoticonPanelAdapter emoticonPanelAdapter;
    public UsefulExpressionsLayout usefulExpressionsLayout;
    public UsefulExpressionsAdapter usefulAdapter;
    /**
     * Pixel heights converted once from dp. maxPanelHeight sizes the emoticon panel; the other two
     * size the more grid depending on its item count.
     */
    public int maxPanelHeight = DisplayHelper.dp2px(220);
    public int fullPanelHeight = DisplayHelper.dp2px(160);
    public int halfPanelHeight = DisplayHelper.dp2px(100);
    /**
     * Milliseconds handed to the ValueAnimators that grow and shrink bottomPanel.
     */
    public int animationDuration = 100;
    /**
     * Written only by the KeyboardLayout listener; showPanelView reads it to choose between
     * replacing the keyboard and animating a panel open.
     */
    public boolean keyboardShowing = false;
    public List<String> usefulTags;
    public String defaultHint;
    public String checkedHint;
    public boolean showBottom = true;
    public boolean voiceVisible = true;
    public TagAdapter<String> tagAdapter;

    // 键盘弹出/收起时在两种模式间切换，面板收起回调只在 modeNoPanel 下触发
    public int modeNoPanel = 1;
    public int modeKeyboardHidden = 2;
    /**
     * Starts at modeNoPanel, so a panel closed before the keyboard has ever appeared still reports
     * onPanelHidden.
     */
    public int currentMode = 1;

    public ChatInput3(Context context) {
        this(context, null);
    }

    public ChatInput3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInput3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    /**
     * Only IME_ACTION_SEND is handled. Returning false leaves the editor's default action handling
     * in place. The text is trimmed, so "  hi " is sent as "hi".
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                    if (etContent.getText() != null) {
                        String content = etContent.getText().toString().trim();
                        dispatchSend(content);
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Both arrays cap input at 50 characters; checkedChangeListener swaps between them when
     * lengthLimited is set.
     */
    public InputFilter[] defaultFilters = {new InputFilter.LengthFilter(50)};
    public InputFilter[] usefulFilters = {new InputFilter.LengthFilter(50)};


    /**
     * Does nothing until the horizontal list exists and there is at least one tag. The "more" text
     * and the flow panel's adapter depend on canOpenUsefulPanel, which setCanOpenUEPanelView only
     * stores, so that flag must be set before setHaveUsefulExpressions to take effect.
     */
    public final void initUsefulExpressions() {
        if (usefulRecyclerView == null || usefulTags == null || usefulTags.isEmpty()) {
            return;
        }

        usefulAdapter = new UsefulExpressionsAdapter(usefulTags, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        usefulRecyclerView.setLayoutManager(linearLayoutManager);
        usefulRecyclerView.setAdapter(usefulAdapter);
        // Item taps reach clickListener, whose tv_item branch sends the tapped text.
        usefulAdapter.setClickListener(clickListener);
        setVisible(usefulContainer, VISIBLE);
        setVisible(usefulRecyclerView, VISIBLE);
        boolean canMore = getCanOpenUEPanelView();
        setVisible(usefulMoreText, canMore ? VISIBLE : GONE);
        if (getCanOpenUEPanelView()) {
            initUsefulTags();
        }
    }


    /**
     * While false, toggling the barrage switch changes only the hint.
     */
    public boolean lengthLimited = false;
    /**
     * Checked gives the checked hint with defaultFilters; unchecked gives the default hint with
     * usefulFilters. Both hint getters return "" instead of null, so setHint always applies.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            setHint(b ? getCheckedHintText() : getDefaultHintText());
            if (lengthLimited) {
                setFilters(b ? defaultFilters : usefulFilters);
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Consecutive newlines are collapsed to one and the text is reset. setText re-enters
            // this watcher once with the collapsed text, and that call reports it to the callback.
            if (s != null && s.toString().contains("\n\n")) {
                String collapsed = s.toString();
                // Looping is needed because one replace pass is not enough: "\n\n\n" becomes "\n"
                // + "\n", which is "\n\n", and only the second pass leaves "\n".
                while (collapsed.contains("\n\n")) {
                    collapsed = collapsed.replace("\n\n", "\n");
                }
                etContent.setText(collapsed);
                // Keeps typing at the end of the collapsed text.
                moveCursorToEnd();
                return;
            }
            if (callback != null) {
                callback.onTextChanged2(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text such as "   " trims to length 0, so the send button stays
            // hidden.
            if (TextUtils.isEmpty(s) || s.toString().trim().length() <= 0) {
                setVisible(sendButton, GONE);
            } else {
                setVisible(sendButton, View.VISIBLE);
            }
        }
    };

    /**
     * An absent attribute reads as -1 and, like 5 or any value outside 0–5, falls back to the
     * dialog default layout. The styled array is recycled only after every view lookup.
     */
    public void initViews(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChatInput2);
        int style = ta.getInt(R.styleable.ChatInput2_initialViewStyle, -1);
        int layoutId = R.layout.layout_chat_dialog_input_default;
        switch (style) {
            case 0:
                layoutId = R.layout.layout_chat_input_default;
                break;
            case 1:
                layoutId = R.layout.layout_chat_input_live;
                break;
            case 2:
                layoutId = R.layout.layout_chat_input_dynamic;
                break;
            case 3:
                layoutId = R.layout.layout_chat_input_group;
                break;
            case 4:
                layoutId = R.layout.layout_chat_input_service;
                break;
            case 5:
                layoutId = R.layout.layout_chat_dialog_input_default;
                break;
        }
        // Because inflation attaches to this view, rootView is this view itself, and lookups
        // through rootView or this find the same children.
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        // The casts assume each layout uses these view types for these ids. Ids a layout lacks
        // give null, which the null-checking helpers below skip.
        etContent = (EmoticonEditText) rootView.findViewById(R.id.et_content);
        voiceContainer = (AnsenLinearLayout) rootView.findViewById(R.id.all_et_content_container);
        voiceToggleButton = findViewById(R.id.iv_voice);
        voiceButton = (VoiceButton) findViewById(R.id.btn_voice);

        emoticonLayout = (EmoticonLayout) rootView.findViewById(R.id.el_emoticon_panel);
        emoticonButton = findViewById(R.id.iv_emoticon);
        sendButton = (TextView) findViewById(R.id.tv_send);
        showBottomButton = (ImageView) findViewById(R.id.iv_show_bottom);
        morePanelGrid = (GridView) findViewById(R.id.gv_more_panel);
        barrageSwitch = (SwitchButton) findViewById(R.id.sb_barrage_switch);
        keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);

        usefulMoreText = findViewById(R.id.atv_useful_expressions_more);
        usefulRecyclerView = findViewById(R.id.rv_useful_expressions);
        usefulContainer = findViewById(R.id.rl_useful_expressions_container);
        usefulExpressionsLayout = (UsefulExpressionsLayout) findViewById(R.id.uel_useful_expressions_panel);


        bottomPanel = (RelativeLayout) findViewById(R.id.rl_bottom);
        // The panels must be collected before bindListeners, because the keyboard listener calls
        // findVisiblePanel.
        initPanelViews();
        bindListeners();

        ta.recycle();
    }

    /**
     * Packs the non-null panels to the front. A layout with only the emoticon and useful panels
     * gives [emoticon, useful, null]; the null slot is harmless because isVisibleView checks for
     * null.
     */
    public final void initPanelViews() {
        int index = 0;
        panelViews = new View[3];
        if (emoticonLayout != null) {
            panelViews[index++] = emoticonLayout;
        }
        if (morePanelGrid != null) {
            panelViews[index++] = morePanelGrid;
        }
        if (usefulExpressionsLayout != null) {
            panelViews[index++] = usefulExpressionsLayout;
        }
    }

    /**
     * Every clickable control shares clickListener, which branches on view id. keyboardLayout is
     * used without a null check, so each inflated layout must contain keyboard_layout.
     */
    public void bindListeners() {
        rootView.addOnLayoutChangeListener(this);
        setClickListener(showBottomButton, clickListener);
        setClickListener(sendButton, clickListener);
        setClickListener(emoticonButton, clickListener);
        setClickListener(usefulMoreText, clickListener);
        setClickListener(voiceToggleButton, clickListener);
        setClickListener(etContent, clickListener);

        if (emoticonLayout != null) {
            emoticonLayout.setCallback(emoticonCallback);
        }

        if (etContent != null) {
            etContent.addTextChangedListener(textWatcher);
            etContent.setOnEditorActionListener(editorActionListener);
        }

        if (barrageSwitch != null) {
            barrageSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }


        // Small state machine. Keyboard shown in modeNoPanel moves to modeKeyboardHidden. Keyboard
        // hidden in that mode reports onPanelHidden only if no panel is visible, then returns to
        // modeNoPanel. When the keyboard is dismissed plainly, the callback fires; when a panel
        // replaces it, the panel is already visible and no callback fires.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean visible, int keyboardHeight) {
                keyboardShowing = visible;
                if (currentMode == modeKeyboardHidden && !visible) {
                    if (callback != null && findVisiblePanel() == null) {
                        callback.onPanelHidden();
                    }
                    currentMode = modeNoPanel;
                } else if (currentMode == modeNoPanel && visible) {
                    currentMode = modeKeyboardHidden;
                }
            }
        });

        setClickListenerById(R.id.iv_exchange_wechat, clickListener);
        setClickListenerById(R.id.iv_exchange_location, clickListener);
        setClickListenerById(R.id.iv_image, clickListener);
        setClickListenerById(R.id.atv_common_words, clickListener);
    }

    /**
     * Forwards panel taps to the edit text, which inserts or deletes at its own caret.
     */
    public EmoticonLayout.EmoticonCallback emoticonCallback = new EmoticonLayout.EmoticonCallback() {
        @Override
        public void insertEmoticon(Emoticon emoticon) {
            etContent.insertEmoticon(emoticon);
        }

        @Override
        public void deleteEmoticon() {
            etContent.deleteEmoticon();
        }
    };

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // etContent must exist for the send button; an empty trimmed text is dropped inside
            // dispatchSend.
            if (v.getId() == R.id.tv_send) {
                String content = etContent.getText().toString().trim();
                dispatchSend(content);
            } else if (v.getId() == R.id.iv_voice) {
                // The toggle's selected state marks voice mode, so a second tap returns to the
                // keyboard.
                if (voiceToggleButton.isSelected()) {
                    showKeyboardInput();
                } else {
                    showVoiceInput();
                }
            } else if (v.getId() == R.id.iv_emoticon) {
                onEmoticonClick();
            } else if (v.getId() == R.id.et_content) {
                showKeyboardInput();
            } else if (v.getId() == R.id.iv_show_bottom) {
                toggleMorePanel();
            } else if (v.getId() == R.id.atv_useful_expressions_more) {
                showUsefulPanel();
            } else if (v.getId() == R.id.tv_item) {
                String content = ((TextView) v).getText().toString().trim();
                dispatchSend(content);
            } else if (v.getId() == R.id.iv_exchange_wechat) {
                requestExchangeWechatAllowed();
            } else if (v.getId() == R.id.iv_exchange_location) {
                requestExchangeLocationAllowed();
            } else if (v.getId() == R.id.iv_image) {
                // Reuses the more grid's own item handler for the "image" entry instead of
                // duplicating it.
                setGvMorePanelViewOnClickListener("image");
            } else if (v.getId() == R.id.atv_common_words) {
                if (callback != null) {
                    callback.onCommonWords();
                }
            }
        }
    };

    /**
     * emoticonButton's selected state tracks whether the emoticon panel is open. Opening passes
     * animate true, which keeps the edit text focusable and focused so emoticons are inserted at
     * the caret. The more and useful panels pass false and drop focus.
     */
    public void onEmoticonClick() {
        if (isViewSelected(emoticonButton)) {
            showKeyboardInput();
            setViewSelected(emoticonButton, false);
        } else {
            showPanelView(emoticonLayout, maxPanelHeight, true);
            setViewSelected(emoticonButton, true);
        }
        // 重置语音按钮和更多按钮的选中状态
        setViewSelected(voiceToggleButton, false);
        setViewSelected(showBottomButton, false);
    }

    /**
     * Sets each visible panel to GONE immediately; bottomPanel's size and visibility are left as
     * they are.
     */
    public void hideAllPanelViews(boolean animate) {
        for (View vp : panelViews) {
            if (isVisibleView(vp)) {
                setVisible(vp, GONE);
            }
        }
    }

    /**
     * With the keyboard up, the panel takes its place without animation. If another panel is open,
     * they are swapped: bottomPanel is resized directly and v slides in with the enter animation.
     * If voice mode is active, it is left and the panel grows in. If v itself is already open, it
     * is closed with animation and onPanelShown is skipped. Otherwise the panel grows in.
     */
    public final void showPanelView(View v, int dist, boolean animate) {
        if (keyboardShowing) {
            showPanel(false, 0, v, dist);
        } else {
            if (isOtherPanelVisible(v)) {
                setEditFocusable(!animate);
                hideAllPanelViews(true);
                ViewGroup.LayoutParams params = bottomPanel.getLayoutParams();
                params.height = dist;
                bottomPanel.setLayoutParams(params);
                setVisible(v, VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.chatinput_bottom_enter);
                v.startAnimation(animation);
            } else {
                if (isVisibleView(voiceButton)) {
                    setViewSelected(voiceToggleButton, false);
                    setVisible(voiceButton, GONE);
                    setVoiceContainerVisible(true);
                    setEditFocusable(!animate);
                    showPanel(true, animationDuration, v, dist);
                } else if (isVisibleView(v)) {
                    hidePanelView(true, animationDuration, v);
                    return;
                } else {
                    setEditFocusable(!animate);
                    showPanel(true, animationDuration, v, dist);
                }
            }
        }
        if (callback != null) {
            callback.onPanelShown(v);
        }
    }

    /**
     * Adjust-nothing is set first, so the window does not shrink and regrow while the keyboard
     * leaves and the panel arrives. The direct path hides the keyboard with showCursor false,
     * which keeps the caret in the edit text.
     */
    public final void showPanel(boolean animate, final long length, final View panelView, int dist) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (animate) {
            animatePanelIn(panelView, dist, length);
        } else {
            ViewGroup.LayoutParams params = bottomPanel.getLayoutParams();
            params.height = dist;
            bottomPanel.setLayoutParams(params);
            setVisible(bottomPanel, VISIBLE);
            setVisible(panelView, VISIBLE);

            hideSoftInput(false);
        }
    }

    // 底部面板高度从 0 展开到 dist
    public final void animatePanelIn(final View panelView, int dist, long length) {
        // Growth starts at height 0, and the start listener makes both views visible only once the
        // animator runs.
        ValueAnimator va = ValueAnimator.ofInt(0, dist);
        addHeightUpdater(va, bottomPanel);
        va.setDuration(length);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisible(bottomPanel, VISIBLE);
                setVisible(panelView, VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }
        });
        va.start();
    }

    public final void setVoiceContainerVisible(boolean visible) {
        if (voiceContainer != null) {
            setVisible(voiceContainer, visible ? VISIBLE : GONE);
        }
    }

    /**
     * Posted by showKeyboardInput with a delay, so the open panel stays until the keyboard has had
     * time to rise.
     */
    public Runnable hidePanelRunnable = new Runnable() {
        @Override
        public void run() {
            hideActivePanelWithoutAnimation();
        }
    };

    public final boolean isVisibleView(View v) {
        // 判断视图是否可见
        if (v != null && v.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    public final boolean isOtherPanelVisible(View p) {
        // 判断除指定面板外其它面板是否可见
        for (View panelView : panelViews) {
            if (panelView != p && isVisibleView(panelView)) {
                return true;
            }
        }
        return false;
    }

    public final void hideActivePanelWithoutAnimation() {
        hideActivePanel(false, 0);
    }

    /**
     * At most one panel is closed per call, the first visible one in panelViews order.
     */
    public final void hideActivePanel(boolean animate, long duration) {
        // 隐藏第一个可见的面板
        for (View vp : panelViews) {
            if (isVisibleView(vp)) {
                hidePanelView(animate, duration, vp);
                break;
            }
        }
    }

    /**
     * Restores adjust-resize so the keyboard can resize the window again. The animated path
     * shrinks bottomPanel from the panel's current height to 0 and then hides the panel, leaving
     * bottomPanel visible at height 0; the next animatePanelIn grows it from 0. The direct path
     * acts only while bottomPanel is visible.
     */
    public final void hidePanelView(boolean animate, long length, final View panelView) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (animate) {
            int startHeight = panelView.getHeight();
            ValueAnimator va = ValueAnimator.ofInt(startHeight, 0);
            addHeightUpdater(va, bottomPanel);
            va.setDuration(length);
            va.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            setVisible(panelView, GONE);
                            // The 200 ms delay lets keyboard events update currentMode first. If
                            // the keyboard has appeared meanwhile, the mode is modeKeyboardHidden
                            // and no hidden event is sent.
                            postDelayed(() -> notifyPanelHidden(), 200);
                        }

                        private void notifyPanelHidden() {
                            if (callback != null && currentMode == modeNoPanel) {
                                callback.onPanelHidden();
                            }
                        }
                    }
            );
            va.start();
        } else {
            if (bottomPanel.getVisibility() == VISIBLE) {
                setVisible(bottomPanel, GONE);
                setVisible(panelView, GONE);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && currentMode == modeNoPanel) {
                            callback.onPanelHidden();
                        }
                    }
                }, 200);
            }
        }
    }

    /**
     * The key joins both ids with no separator, so bookId 12 and userId 3 read "lastContent123". A
     * null or empty stored value leaves the field untouched.
     */
    public void restoreLastContent(int bookId, int userId) {
        String lastContent = SPManager.getInstance().getString("lastContent" + bookId + userId);
        if (!TextUtils.isEmpty(lastContent)) {
            etContent.setText(lastContent);
            moveCursorToEnd();
        }
    }

    // 固定光标到字末
    public void moveCursorToEnd() {
        // Skips empty text, where there is no position to move to.
        if (etContent.getText() != null && etContent.getText().length() > 0) {
            etContent.setSelection(etContent.getText().length());
        }
    }

    public String getDefaultHintText() {
        return defaultHint == null ? "" : defaultHint;
    }

    public EmoticonEditText getEtContent() {
        return etContent;
    }

    public String getCheckedHintText() {
        return checkedHint == null ? "" : checkedHint;
    }


    public boolean getHaveSwitchButton() {
        return haveSwitchButton;
    }

    /**
     * Keeps the last requested value even when the layout has no switch.
     */
    public boolean haveSwitchButton = false;

    /**
     * Null-safe, so layouts that omit a view can share every code path.
     */
    public final void setVisible(View v, int visibleType) {
        if (v == null) {
            return;
        }
        v.setVisibility(visibleType);
    }


    public final void setViewSelected(View view, boolean isSelected) {
        if (view == null) {
            return;
        }
        view.setSelected(isSelected);
    }


    /**
     * The flag is inverted. true makes the edit text unfocusable and drops the caret; false makes
     * it focusable and requests focus.
     */
    public final void setEditFocusable(boolean noCheck) {
        etContent.setFocusable(!noCheck);
        etContent.setFocusableInTouchMode(!noCheck);
        if (!noCheck) {
            etContent.requestFocus();
        }
    }

    /**
     * Passes true, so besides closing the keyboard the edit text loses focusability until
     * something calls setEditFocusable(false).
     */
    public void hideKeyboardOnly() {
        hideSoftInput(true);
    }

    public void hideSoftInput(boolean showCursor) {
        setEditFocusable(showCursor);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }

    /**
     * The throttle runs before the empty check, so even an empty attempt records the time and
     * blocks sends for the next debounceMillis. The barrage argument is 1 only when a switch
     * exists and is checked, otherwise 0.
     */
    public final void dispatchSend(String content) {
        if (isClickThrottled()) {
            return;
        }
        if (!TextUtils.isEmpty(content) && callback != null) {
            callback.onSendText(barrageSwitch != null && barrageSwitch.isChecked() ? 1 : 0, content);
        }
    }

    /**
     * Writes each animated value into the view's layout height; the animator must be int-valued,
     * since the value is cast to Integer.
     */
    public void addHeightUpdater(ValueAnimator animator, final View view) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = h;
                view.setLayoutParams(params);
            }
        });
    }

    public final boolean isViewSelected(View view) {
        return view != null && view.isSelected();
    }

    /**
     * Returns the first visible panel in panelViews order, or null when none is open.
     */
    public final View findVisiblePanel() {
        for (View vp : panelViews) {
            if (isVisibleView(vp)) {
                return vp;
            }
        }
        return null;
    }

    public final void setSoftInputMode(int mode) {
        // Only an activity's own window is switched; inside a dialog (whose context wraps the
        // activity) the dialog's window keeps its mode.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        // A finishing activity is skipped, so its window attributes are not touched.
        if (!activity.isFinishing()) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Writes the attributes back only when the mode actually changes.
            if (params.softInputMode != mode) {
                params.softInputMode = mode;
                activity.getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    /**
     * Remembers the request and shows or hides the voice toggle; null-safe when the layout has no
     * toggle.
     */
    public void setShowVoiceBtn(boolean show) {
        this.voiceVisible = show;
        if (!show) {
            setVisible(voiceToggleButton, GONE);
        } else {
            setVisible(voiceToggleButton, VISIBLE);
        }
    }

    public void setShowBottom(boolean show) {
        this.showBottom = show;
        if (!show) {
            setVisible(showBottomButton, GONE);
        } else {
            setVisible(showBottomButton, VISIBLE);
        }
    }

    public boolean canOpenUsefulPanel = false;

    /**
     * Read only by initUsefulExpressions.
     */
    public boolean getCanOpenUEPanelView() {
        return canOpenUsefulPanel;
    }

    public void setCanOpenUEPanelView(boolean can) {
        this.canOpenUsefulPanel = can;
    }

    /**
     * Stores the list reference and rebuilds the useful-expression views at once.
     */
    public void setHaveUsefulExpressions(List<String> expressions) {
        this.usefulTags = expressions;
        initUsefulExpressions();
    }

    /**
     * Goes through textWatcher like typed text, so the send button and onTextChanged2 follow.
     */
    public void setContent(String content) {
        etContent.setText(content);
    }

    public void setHint(String hint) {
        if (etContent != null && hint != null) {
            etContent.setHint(hint);
        }
    }

    public void setFilters(InputFilter[] filters) {
        if (etContent != null && filters != null) {
            etContent.setFilters(filters);
        }
    }

    /**
     * Empty or null text is ignored so the layout's label stays.
     */
    public void setBtnText(String btnText) {
        if (!TextUtils.isEmpty(btnText)) {
            sendButton.setText(btnText);
        }
    }

    /**
     * The flag is stored even when the layout has no barrage switch.
     */
    public void setHaveSwitchButton(boolean haveSwitchButton) {
        this.haveSwitchButton = haveSwitchButton;
        if (barrageSwitch == null) {
            return;
        }
        setVisible(barrageSwitch, haveSwitchButton ? VISIBLE : GONE);
    }

    /**
     * Replaces every filter with a single length filter of that many characters; a later switch
     * toggle with lengthLimited set overwrites it.
     */
    public void setMaxEms(int ems) {
        if (etContent != null) {
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ems)});
        }
    }

    /**
     * voiceButton must exist in the inflated layout.
     */
    public void setVoiceListener(VoiceListener voiceListener) {
        voiceButton.setVoiceListener(voiceListener);
    }

    public void setDefValue(int defaultCommodity) {
    }

    public void setCallback(ChatInputCallback callback) {
        this.callback = callback;
    }

    /**
     * onSendText gets 1 for barrage or 0, with trimmed non-empty text. onPanelShown gets the panel
     * view. onTextChanged2 is skipped for intermediate text that still holds a double newline.
     */
    public interface ChatInputCallback {
        public void onSendText(int barrage, String content);

        public void onExchangeWechat();

        public void onExchangeLocation();

        public void onCommonWords();

        public void onInputFocused();

        public void onPanelShown(View panel);

        public void onPanelHidden();

        public void onTextChanged2(CharSequence s);

    }

    /**
     * Builds the flow panel's items from the list current at call time; each item is inflated from
     * the item layout and labelled with its tag.
     */
    public final void initUsefulTags() {
        final List<String> tags = usefulTags;
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RelativeLayout item = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_useful_expressions_item, usefulExpressionsLayout, false);
                TextView tv = item.findViewById(R.id.tv_item);
                tv.setText(s);
                return item;
            }
        };
        usefulExpressionsLayout.setAdapter(tagAdapter);
        usefulExpressionsLayout.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Sends the entry of the list the adapter was built from.
                dispatchSend(tags.get(position));
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    public final void setClickListener(View view, OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * An id the layout lacks gives null and is skipped.
     */
    public final void setClickListenerById(int layoutId, OnClickListener listener) {
        setClickListener(findViewById(layoutId), listener);
    }

    /**
     * 模拟点击更多面板中指定类型的菜单项
     *
     * @param type 菜单项类型
     */
    private void setGvMorePanelViewOnClickListener(String type) {
        if (emoticonPanelAdapter == null) {
            MLog.r("devuser", "键盘菜单适配器没有初始化！");
            return;
        }
        // -1 means the adapter knows no item of that type.
        int position = emoticonPanelAdapter.positionOf(type);
        if (position == -1) {
            MLog.r("devuser", "type ==" + type + "; position == -1 -->获取键盘菜单点击position异常");
            return;
        }
        if (morePanelGrid != null && morePanelGrid.getOnItemClickListener() != null && morePanelGrid.getAdapter() != null
                && emoticonPanelAdapter.getCount() > position) {
            // Calls the grid's own item listener with a null view and id 0, so that listener must
            // rely only on position.
            morePanelGrid.getOnItemClickListener().onItemClick(morePanelGrid, null, position, 0);
        }
    }

    /**
     * Clears all three toggle states, then opens the panel at 150 dp; passing false drops focus
     * from the edit text.
     */
    public final void showUsefulPanel() {
        setViewSelected(emoticonButton, false);
        setViewSelected(voiceToggleButton, false);
        setViewSelected(showBottomButton, false);
        showPanelView(usefulExpressionsLayout, DisplayHelper.dp2px(150), false);
    }

    public final void toggleMorePanel() {
        setViewSelected(showBottomButton, !showBottomButton.isSelected());
        setViewSelected(emoticonButton, false);
        setViewSelected(voiceToggleButton, false);
        // A grid with more than 4 items gets fullPanelHeight (160 dp), otherwise halfPanelHeight:
        // 6 items give 160 dp and 4 give 100 dp. The grid must already have an adapter.
        int dist = morePanelGrid.getAdapter().getCount() > 4 ? fullPanelHeight : halfPanelHeight;
        showPanelView(morePanelGrid, dist, false);
    }

    /**
     * An open panel is hidden 300 ms later through the panel's own message queue; otherwise voice
     * mode, if active, is left. Either way, the keyboard is shown next.
     */
    public void showKeyboardInput() {
        final View panel = findVisiblePanel();
        setViewSelected(showBottomButton, false);
        setViewSelected(emoticonButton, false);
        setViewSelected(voiceToggleButton, false);
        if (panel != null) {
            panel.postDelayed(hidePanelRunnable, 300);
            setViewSelected(emoticonButton, false);
        } else {
            if (isVisibleView(voiceButton)) {
                setViewSelected(voiceToggleButton, false);
                setVisible(voiceButton, GONE);
                setVoiceContainerVisible(true);
            }
        }

        showKeyboard();
    }

    /**
     * The edit text is made focusable and focused first, since the input method shows only for a
     * focused view. onInputFocused fires only when the input method service is available.
     */
    public void showKeyboard() {
        setEditFocusable(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(etContent, 0);
        if (callback != null) {
            callback.onInputFocused();
        }
    }

    /**
     * Marks voice mode, swaps the text container for the voice button and drops focus. If the
     * keyboard is up it is hidden; otherwise any open panel is closed with animation.
     */
    public void showVoiceInput() {
        setViewSelected(voiceToggleButton, true);
        setViewSelected(showBottomButton, false);
        setVisible(voiceButton, VISIBLE);
        setVoiceContainerVisible(false);
        setEditFocusable(true);
        if (keyboardShowing) {
            hideKeyboardOnly();
        } else {
            setViewSelected(emoticonButton, false);
            hideActivePanel(true, animationDuration);
        }
    }

    /**
     * Shares the send debounce, so a send and this action within debounceMillis cancel the later
     * one.
     */
    public final void requestExchangeLocationAllowed() {
        if (isClickThrottled()) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onExchangeLocation();
    }

    public void startVoiceInput(Activity activity, String webDialogId) {
        voiceButton.initializeDefault(activity, webDialogId);
    }

    public final void requestExchangeWechatAllowed() {
        if (isClickThrottled()) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onExchangeWechat();
    }

    // ----------- 防抖 -----------

    public long lastClickTime;

    /**
     * The first call passes, since lastClickTime starts at 0. A rejected call does not update the
     * time: accepted at t, a tap at t+500 is dropped and one at t+850 passes.
     */
    public boolean isClickThrottled() {
        long currTime = System.currentTimeMillis();
        if (currTime - lastClickTime < debounceMillis) {
            return true;
        }
        lastClickTime = currTime;
        return false;
    }
}
