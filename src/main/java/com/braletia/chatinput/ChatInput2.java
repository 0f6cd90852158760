/*
 * Chat input bar view that inflates one of five layouts chosen by the initialViewStyle attribute,
 * wires up whichever buttons, edit text and panels that layout has, and reports user actions
 * through a PanelCallback. Up to three bottom panels (emoticons, more-menu grid, useful
 * expressions) share one bottom container, whose height is set or animated to open a panel on its
 * own or in place of the soft keyboard. Keyboard visibility comes from KeyboardLayout's listener,
 * which updates keyboardShown and the two-value currentState; the open and close paths read both
 * to decide whether to swap, animate or send onPanelClosed. The window soft-input mode is
 * ADJUST_NOTHING while a panel opens and returns to ADJUST_RESIZE when one closes. Outgoing text
 * goes through sendMessage, which drops empty strings and any send within clickIntervalMs of the
 * last accepted one.
 */
package com.braletia.chatinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.app.util.SPManager;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import app.model.Emoticon;
import menu.MenuItem;

import app.voice.VoiceListener;

import qs.EmoticonPanelAdapter;
import qs.UsefulExpressionsAdapter;

public class ChatInput2 extends FrameLayout implements View.OnLayoutChangeListener {

    /**
     * Receives every user action; each notification checks it for null first, so events are
     * dropped until setCallback is called.
     */
    public PanelCallback callback;
    /**
     * These references are looked up by id from the inflated layout and stay null when that layout
     * lacks the id; the null-tolerant helpers below skip them.
     */
    public View voiceToggle, emoticonButton, giftButton, redPacketButton;
    public TextView sendButton;
    public GridView morePanelGrid;
    public SwitchButton barrageSwitch;

    public VoiceButton voiceButton;
    public EmoticonLayout emoticonPanel;
    public EmoticonEditText etContent;

    public RecyclerView usefulExpressionsList;
    public AnsenTextView usefulExpressionsMore;
    public RelativeLayout usefulExpressionsContainer;

    public UsefulExpressionsLayout usefulExpressionsPanel;

    public TagAdapter<String> tagFlowAdapter;
    public UsefulExpressionsAdapter usefulExpressionsAdapter;
    public List<String> usefulExpressions;

    public KeyboardLayout keyboardLayout;
    public AnsenLinearLayout etContentContainer;
    public EmoticonPanelAdapter keyboardMenuAdapter;

    /**
     * Default emoticon panel height, 220 dp converted to pixels when the view is built; the
     * useful-expressions panel uses its own 150 dp.
     */
    public int panelHeight = DisplayHelper.dp2px(220);
    /**
     * Milliseconds for the animated open and close of the bottom container.
     */
    public int animDuration = 100;
    /**
     * Mirrors the last state reported by KeyboardLayout; showKeyboard and hideKeyboard do not set
     * it themselves.
     */
    public boolean keyboardShown = false;

    public boolean showVoiceButton = true;
    /**
     * Fixed slots: 0 emoticon, 1 more-menu grid, 2 useful expressions; a slot stays null when the
     * layout lacks that view. Every scan runs in this order, so the first visible slot wins.
     */
    public View[] panels;
    public View rootView;
    public RelativeLayout bottomLayout;
    /**
     * -1 means no draft session is bound, and saveContent writes nothing until loadDraft sets a
     * real id.
     */
    public int sessionId = -1;
    public int sessionType = -1;

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Sends only on the keyboard's Send action; the trimmed text still passes
            // sendMessage's throttle and empty check.
            if (actionId == EditorInfo.IME_ACTION_SEND && etContent.getText() != null) {
                String content = etContent.getText().toString().trim();
                sendMessage(content);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    };

    /**
     * Both sets cap input at 50 characters and are swapped in only when limitLength is true.
     */
    public InputFilter[] checkedFilters = new InputFilter[]{new InputFilter.LengthFilter(50)};
    public InputFilter[] defaultFilters = new InputFilter[]{new InputFilter.LengthFilter(50)};

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The hint follows the barrage switch; a null hint string reads as empty through the
            // getters.
            setHint(isChecked ? getCheckedHintText() : getDefaultHintText());

            // limitLength starts false, so unless it is set the switch changes only the hint.
            if (limitLength) {
                setFilters(isChecked ? checkedFilters : defaultFilters);
            }
        }
    };

    public boolean limitLength = false;
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A second consecutive newline is dropped by cutting one newline of the first "\n\n"
            // and resetting the text. Resetting the text fires this watcher again, which repeats
            // until no "\n\n" remains.
            if (s != null && s.toString().contains("\n\n")) {
                // 只允许输入一个换行
                int index = s.toString().indexOf("\n\n");
                // E.g. "a\n\nb" has index 1, so subSequence(0, 1) "a" joined with subSequence(2)
                // "\nb" gives "a\nb".
                s = TextUtils.concat(s.subSequence(0, index), s.subSequence(index + 1, s.length()));
                etContent.setText(s);
                moveCursorToEnd();
            }

            // Reports the possibly shortened text; because setText re-enters this watcher, the
            // callback can run more than once for one edit.
            if (callback != null) callback.onInputChanged(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button shows only when the text has a non-whitespace character: "  " hides
            // it, " a " shows it.
            if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0) {
                applyVisibility(sendButton, View.VISIBLE);
            } else {
                applyVisibility(sendButton, View.GONE);
            }
        }
    };

    /**
     * Dispatches every click by view id; the image, camera, gift, common-words, red-packet and
     * call ids only forward to the callback and do nothing while it is null.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_send) {
                String content = etContent.getText().toString().trim();
                sendMessage(content);
            } else if (v.getId() == R.id.iv_voice) {
                // voiceToggle's selected state means voice mode is on, so a second tap returns to
                // typing.
                if (voiceToggle.isSelected()) {
                    switchToKeyboard();
                } else {
                    showVoiceInput();
                }
            } else if (v.getId() == R.id.iv_emoticon) {
                toggleEmoticon();
            } else if (v.getId() == R.id.et_content) {
                switchToKeyboard();
            } else if (v.getId() == R.id.atv_useful_expressions_more) {
                showUsefulPanel();
            } else if (v.getId() == R.id.tv_item) {
                // tv_item clicks come from the horizontal useful-expressions list, whose adapter
                // is handed this listener in refreshUsefulExpressions; the item's trimmed text is
                // sent.
                String content = ((TextView) v).getText().toString().trim();
                sendMessage(content);
            } else if (v.getId() == R.id.iv_image) {
                if (null != callback) {
                    callback.onImageClick();
                }
            } else if (v.getId() == R.id.iv_camera) {
                if (null != callback) {
                    callback.onCameraClick();
                }
            } else if (v.getId()==R.id.iv_gift){
                if (null != callback) {
                    callback.onGiftClick();
                }
            }else if (v.getId()==R.id.atv_common_words){
                if (null != callback) {
                    callback.onCommonWordsClick();
                }
            }else if (v.getId()==R.id.iv_red_bao){
                if (null != callback) {
                    callback.onRedPacketClick();
                }
            }else if (v.getId()==R.id.iv_call_audio){
                if (null != callback) {
                    callback.onAudioCallClick();
                }
            }else if (v.getId()==R.id.iv_call_video){
                if (null != callback) {
                    callback.onVideoCallClick();
                }
            }
        }
    };

    public void setCallback(PanelCallback callback) {
        this.callback = callback;
    }

    /**
     * Routes emoticon picks and deletes from the panel straight into etContent.
     */
    public EmoticonLayout.EmoticonCallback emoticonCallback = new EmoticonLayout.EmoticonCallback() {
        @Override
        public void insertEmoticon(Emoticon data) {
            etContent.insertEmoticon(data);
        }

        @Override
        public void deleteEmoticon() {
            etContent.deleteEmoticon();
        }
    };

    /**
     * Recorded by setHaveSwitchButton even when the layout has no barrage switch.
     */
    public boolean haveSwitchButton = false;

    /**
     * Must be set before setHaveUsefulExpressions, because refreshUsefulExpressions reads it to
     * decide whether to show the more button and build the flow panel.
     */
    public boolean canOpenUEPanelView = false;


    public ChatInput2(Context context) {
        this(context, null);
    }

    public ChatInput2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInput2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation, view lookup and listener binding all happen inside the constructor.
        initViews(context, attrs, defStyleAttr);
    }

    public void initViews(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatInput2);
        int viewResId;
        // An unset attribute yields -1 and, like any value outside 0 to 4, falls to the default
        // layout.
        int type = typedArray.getInt(R.styleable.ChatInput2_initialViewStyle, -1);

        switch (type) {
            case 0:
                viewResId = R.layout.layout_chat_input_default;
                break;
            case 1:
                viewResId = R.layout.layout_chat_input_live;
                break;
            case 2:
                viewResId = R.layout.layout_chat_input_dynamic;
                break;
            case 3:
                viewResId = R.layout.layout_chat_input_group;
                break;
            case 4:
                viewResId = R.layout.layout_chat_input_service;
                break;

            default:
                viewResId = R.layout.layout_chat_input_default;
        }

        // With attachToRoot true, inflate returns this view itself, so rootView.findViewById and
        // plain findViewById search the same tree.
        rootView = LayoutInflater.from(getContext()).inflate(viewResId, this, true);
        etContent = rootView.findViewById(R.id.et_content);
        etContentContainer = rootView.findViewById(R.id.all_et_content_container);
        voiceToggle = findViewById(R.id.iv_voice);
        voiceButton = findViewById(R.id.btn_voice);
        emoticonPanel = (EmoticonLayout) rootView.findViewById(R.id.el_emoticon_panel);
        emoticonButton = findViewById(R.id.iv_emoticon);
        sendButton = findViewById(R.id.tv_send);
        morePanelGrid = findViewById(R.id.gv_more_panel);
        barrageSwitch = findViewById(R.id.sb_barrage_switch);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        usefulExpressionsMore = findViewById(R.id.atv_useful_expressions_more);
        usefulExpressionsList = findViewById(R.id.rv_useful_expressions);
        usefulExpressionsContainer = findViewById(R.id.rl_useful_expressions_container);
        usefulExpressionsPanel = findViewById(R.id.uel_useful_expressions_panel);
        bottomLayout = findViewById(R.id.rl_bottom);
        giftButton = findViewById(R.id.iv_gift);
        redPacketButton = findViewById(R.id.iv_red_bao);

        // initPanels runs first so the panels array exists before any listener that scans it can
        // fire.
        initPanels();
        bindListeners();

        typedArray.recycle();

    }

    /**
     * Fills the three fixed panel slots; absent views leave null entries, which isVisible treats
     * as hidden.
     */
    public final void initPanels() {
        panels = new View[3];
        if (emoticonPanel != null) panels[0] = emoticonPanel;
        if (morePanelGrid != null) panels[1] = morePanelGrid;
        if (usefulExpressionsPanel != null) panels[2] = usefulExpressionsPanel;
    }

    /**
     * Attaches the shared listeners to whichever views exist; the helpers skip null views.
     */
    public void bindListeners() {
        rootView.addOnLayoutChangeListener(this);
        setClickListener(sendButton, clickListener);
        setClickListener(emoticonButton, clickListener);
        setClickListener(usefulExpressionsMore, clickListener);
        setClickListener(voiceToggle, clickListener);
        setClickListener(etContent, clickListener);
        setClickListener(giftButton, clickListener);
        setClickListener(redPacketButton, clickListener);
        setClickListenerById(R.id.iv_call_audio, clickListener);
        setClickListenerById(R.id.iv_call_video, clickListener);

        if (emoticonPanel != null) emoticonPanel.setCallback(emoticonCallback);
        if (etContent != null) {
            etContent.addTextChangedListener(textWatcher);
            etContent.setOnEditorActionListener(editorActionListener);
        }
        if (barrageSwitch != null) {
            barrageSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }
        // Every selectable layout must provide keyboard_layout, since it is dereferenced here
        // without a null check.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean keyboardShown, int keyboardHeight) {
                ChatInput2.this.keyboardShown = keyboardShown;

                // statePanel is entered only when the keyboard appears from the normal state. When
                // it hides, onPanelClosed fires only if no panel is visible: e.g. when showPanel
                // swaps the raised keyboard for the emoticon panel, the panel is already visible,
                // so the state returns to normal with no close event.
                if (currentState == statePanel && !keyboardShown) {
                    // panel to normal
                    if (callback != null && getVisiblePanel() == null) {
                        callback.onPanelClosed();
                    }
                    currentState = stateNormal;
                } else if (currentState == stateNormal && keyboardShown) {
                    // normal to panel
                    currentState = statePanel;
                }
            }
        });
        // Looked up by id, so layouts without these views are skipped.
        setClickListenerById(R.id.iv_image, clickListener);
        setClickListenerById(R.id.iv_camera, clickListener);
        setClickListenerById(R.id.atv_common_words,clickListener);
    }

    /**
     * Id-based lookup tolerates ids the chosen layout does not contain.
     */
    public final void setViewVisibilityById(int id, int visibility) {
        applyVisibility(findViewById(id), visibility);
    }

    public final void setClickListenerById(int id, View.OnClickListener listener) {
        setClickListener(findViewById(id), listener);
    }

    /**
     * Changes the host window's soft-input mode; a call with the mode already set leaves the
     * window attributes untouched.
     */
    public final void setSoftInputMode(int mode) {
        // The view must be created with an Activity context, because this cast throws for any
        // other Context.
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing()) {
            WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
            if (windowLayoutParams.softInputMode != mode) {
                windowLayoutParams.softInputMode = mode;
                activity.getWindow().setAttributes(windowLayoutParams);
            }
        }
    }

    /**
     * Opens panelView by one of four routes: replace the raised keyboard without animation, slide
     * it in over another open panel, leave voice mode and animate it open, or animate it open from
     * nothing. If it is already the visible panel it is closed instead. showKeyboard true keeps
     * etContent focusable; false makes it unfocusable.
     */
    public final void showPanel(View panelView, int panelHeight, boolean showKeyboard) {

        // Keyboard up: the panel is sized and shown at once and the keyboard is hidden, so the
        // panel takes the keyboard's space.
        if (keyboardShown) {
            switchPanel(false, 0, panelView, panelHeight);
        } else if (hasOtherVisiblePanel(panelView)) {
            // Swapping panels sets the container height directly and plays the slide-in animation
            // on the new panel instead of animating the height.
            setEditFocusable(!showKeyboard);
            hidePanelViews(true);

            ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
            params.height = panelHeight;
            bottomLayout.setLayoutParams(params);

            applyVisibility(panelView, View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.chatinput_bottom_enter);
            panelView.startAnimation(animation);
        } else if (isVisible(voiceButton)) {

            // Leaving voice mode brings the text field back before the panel opens.
            setSelectedSafe(voiceToggle, false);
            applyVisibility(voiceButton, View.GONE);
            setEtContentContainerVisible(true);

            setEditFocusable(!showKeyboard);

            switchPanel(true, animDuration, panelView, panelHeight);
        } else if (isVisible(panelView)) {

            // A second request for the same panel closes it, and onPanelOpened is not sent.
            hidePanel(true, animDuration, panelView);
            return;
        } else {

            setEditFocusable(!showKeyboard);

            switchPanel(true, animDuration, panelView, panelHeight);
        }

        // Reached by every route except the closing one.
        if (callback != null) callback.onPanelOpened(panelView);
    }

    public final boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes only the first visible panel in slot order, one per call.
     */
    public final void hidePanels(boolean animation, long duration) {
        for (View panel : panels) {
            if (isVisible(panel)) {
                hidePanel(animation, duration, panel);
                return;
            }
        }
    }

    /**
     * Opens a panel either by growing the bottom container from 0 or, without animation, by sizing
     * and showing it at once and hiding the keyboard.
     */
    public final void switchPanel(boolean animation, long duration, View panelView, int panelHeight) {

        // ADJUST_NOTHING keeps the window from resizing as the keyboard goes away under the panel;
        // hidePanel restores ADJUST_RESIZE.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        if (animation) {
            animatePanelOpen(panelView, panelHeight, duration);
        } else {
            ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
            params.height = panelHeight;
            bottomLayout.setLayoutParams(params);
            applyVisibility(bottomLayout, View.VISIBLE);
            applyVisibility(panelView, View.VISIBLE);

            // hideKeyboard(false) leaves etContent focusable and focused while the keyboard is
            // dismissed.
            hideKeyboard(false);
        }
    }

    /**
     * Returns true within clickIntervalMs of the last accepted call; only accepted calls move
     * lastClickTime. With 800 ms, calls at 1000, 1500 and 1900 ms give false, true, false, because
     * both later calls are measured against 1000.
     */
    public boolean isClickTooFast() {
        long current = System.currentTimeMillis();
        if ((current - lastClickTime) < clickIntervalMs) {
            return true;
        }
        lastClickTime = current;
        return false;
    }

    public final void sendMessage(String content) {
        if (isClickTooFast()) {
            return;
        }
        // The throttle runs before this check, so an empty send still counts as the last accepted
        // click.
        if (!TextUtils.isEmpty(content)) {
            if (callback != null) {
                // The first argument is 1 only when a barrage switch exists and is on, otherwise
                // 0.
                callback.onSendMessage(barrageSwitch != null && barrageSwitch.isChecked() ? 1 : 0, content);
            }
        }
    }

    /**
     * statePanel holds while KeyboardLayout reports the keyboard up, stateNormal otherwise;
     * opening a bottom panel does not change it.
     */
    public int stateNormal = 1;
    public int statePanel = 2;


    /**
     * Starts at 1 because stateNormal is declared above; instance initializers run in textual
     * order.
     */
    public int currentState = stateNormal;


    /**
     * Null-tolerant setter used for every optional view.
     */
    public final void applyVisibility(View view, int visibility) {
        if (view == null) return;

        view.setVisibility(visibility);
    }

    /**
     * A touch counts as outside only when it is above this view's top edge on screen and outside
     * excludeRect's visible bounds. With the view's top at y=1500, a tap at raw y=900 is outside,
     * while one at y=1600 is not.
     */
    public final boolean isTouchOutside(MotionEvent event, View excludeRect) {

        // With a null excludeRect the rect stays empty, so no touch is excluded.
        Rect rect = new Rect();
        if (excludeRect != null) {
            excludeRect.getGlobalVisibleRect(rect);
        }

        boolean touchOutside = false;
        if (event != null) {

            int locations[] = new int[2];
            this.getLocationOnScreen(locations);
            if (getContext() == null) return false;

            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return false;
            } else if (event.getRawY() < locations[1]) {
                touchOutside = true;
            }
        }

        return touchOutside;
    }

    /**
     * True when a panel other than panelView is visible; null slots and panelView itself are
     * skipped.
     */
    public final boolean hasOtherVisiblePanel(View panelView) {

        for (View panel : panels) {

            if (panel != panelView && isVisible(panel)) {
                return true;
            }
        }

        return false;
    }

    /**
     * First visible panel in slot order, or null when none is open.
     */
    public final View getVisiblePanel() {

        for (View panel : panels) {
            if (isVisible(panel)) {
                return panel;
            }
        }

        return null;
    }

    /**
     * Inverts its argument: true makes etContent unfocusable in both touch and non-touch modes;
     * false makes it focusable again and requests focus.
     */
    public final void setEditFocusable(boolean focusable) {
        etContent.setFocusable(!focusable);
        etContent.setFocusableInTouchMode(!focusable);

        if (!focusable) {
            etContent.requestFocus();
        }
    }

    /**
     * Selected state on voiceToggle and emoticonButton records which input mode is active.
     */
    public final void setSelectedSafe(View view, boolean selected) {
        if (view == null) {
            return;
        }

        view.setSelected(selected);
    }

    /**
     * Time of the last accepted send in ms; it starts at 0, so the first send always passes the
     * throttle.
     */
    public long lastClickTime;

    /**
     * Static, so changing it changes the throttle for every ChatInput2 instance.
     */
    public static long clickIntervalMs = 800;

    public static interface PanelCallback {

        /**
         * barrage is 1 when the barrage switch exists and is checked, else 0; msg is never empty.
         */
        void onSendMessage(int barrage, String msg);

        void onPanelOpened(View panelView);

        /**
         * Fired by the keyboard listener when the keyboard hides with no panel open, or 200 ms
         * after hidePanel when currentState is then stateNormal.
         */
        void onPanelClosed();

        /**
         * Fired right after the show request, whether or not the keyboard actually appears.
         */
        void onKeyboardShown();

        void onInputChanged(CharSequence text);

        void onImageClick();

        void onCameraClick();

        void onGiftClick();

        void onCommonWordsClick();

        void onRedPacketClick();

        void onAudioCallClick();

        void onVideoCallClick();
    }

    /**
     * A PanelCallback that does nothing on any event; a screen overrides only the events it uses.
     */
    public abstract static class PanelCallbackAdapter implements PanelCallback {
        @Override
        public void onSendMessage(int barrage, String msg) {
        }

        @Override
        public void onPanelOpened(View panelView) {
        }

        @Override
        public void onPanelClosed() {
        }

        @Override
        public void onKeyboardShown() {
        }

        @Override
        public void onInputChanged(CharSequence text) {
        }

        @Override
        public void onImageClick() {
        }

        @Override
        public void onCameraClick() {
        }

        @Override
        public void onGiftClick() {
        }

        @Override
        public void onCommonWordsClick() {
        }

        @Override
        public void onRedPacketClick() {
        }

        @Override
        public void onAudioCallClick() {
        }

        @Override
        public void onVideoCallClick() {
        }
    }

    /**
     * Hints for the barrage switch on and off; null reads as empty.
     */
    public String checkedHint;

    public String defaultHint;

    public final void setClickListener(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * keepFocus goes to setEditFocusable, which inverts it: true leaves etContent unfocusable,
     * false leaves it focusable and focused. The keyboard is then dismissed through the edit
     * text's window token.
     */
    public void hideKeyboard(boolean keepFocus) {
        setEditFocusable(keepFocus);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }

    /**
     * Hides every visible panel at once, leaving the bottom container's size and visibility as
     * they are.
     */
    public void hidePanelViews(boolean immediate) {

        for (View panel : panels) {
            if (isVisible(panel)) {
                applyVisibility(panel, View.GONE);
            }
        }
    }

    /**
     * Hides the keyboard and makes etContent unfocusable.
     */
    public void hideKeyboardOnly() {
        hideKeyboard(true);
    }

    /**
     * Returns to typing from a panel or from voice mode, then raises the keyboard. An open panel
     * stays for 300 ms while the keyboard opens, then closePanelTask removes it without animation.
     */
    public void switchToKeyboard() {

        View panelView = getVisiblePanel();

        setSelectedSafe(emoticonButton, false);
        setSelectedSafe(voiceToggle, false);

        View containerView = voiceButton;
        if (panelView != null) {
            containerView = panelView;
            // Posted on the panel view; if the keyboard is up when it runs, currentState is
            // statePanel and hidePanel sends no onPanelClosed.
            containerView.postDelayed(closePanelTask, 300);
            setSelectedSafe(emoticonButton, false);
        } else if (isVisible(containerView)) {
            setSelectedSafe(voiceToggle, false);
            applyVisibility(voiceButton, View.GONE);
            setEtContentContainerVisible(true);
        }


        showKeyboard();
    }

    public Runnable closePanelTask = new Runnable() {
        @Override
        public void run() {
            hidePanelsImmediately();
        }
    };

    /**
     * Closes the first visible panel by hiding it and the container at once.
     */
    public final void hidePanelsImmediately() {
        hidePanels(false, 0);
    }

    /**
     * Replaces the more-panel grid's adapter and item listener; the chosen layout must contain
     * that grid.
     */
    public void setKeyboardMenu(List<MenuItem> menuList, AdapterView.OnItemClickListener listener) {
        keyboardMenuAdapter = new EmoticonPanelAdapter(getContext(), menuList);
        morePanelGrid.setAdapter(keyboardMenuAdapter);
        morePanelGrid.setOnItemClickListener(listener);

    }

    /**
     * Simulates a tap on the more-menu entry of the given type by calling the grid's item listener
     * with its position, a null view and id 0. Nothing happens when the adapter is unset, the type
     * has no entry (-1), or the grid, listener or adapter is absent.
     */
    private void setGvMorePanelViewOnClickListener(String type) {

        int position;

        if (keyboardMenuAdapter == null) {
            MLog.r("jdoe", "键盘菜单适配器没有初始化！");
            return;
        }

        position = keyboardMenuAdapter.positionOf(type);

        if (position == -1) {
            MLog.r("jdoe", "type ==" + type + "; position == -1 -->获取键盘菜单点击position异常");
            return;
        }

        if (morePanelGrid != null && morePanelGrid.getOnItemClickListener() != null && morePanelGrid.getAdapter() != null
                && keyboardMenuAdapter.getCount() > position) {
            morePanelGrid.getOnItemClickListener().onItemClick(morePanelGrid, null, position, 0);
        }

    }

    /**
     * Grows bottomLayout from 0 to targetHeight over duration; both views become visible in
     * onAnimationStart, as the growth begins.
     */
    public final void animatePanelOpen(View panelView, int targetHeight, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        addHeightUpdateListener(animator, bottomLayout);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                applyVisibility(bottomLayout, View.VISIBLE);
                applyVisibility(panelView, View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        animator.start();
    }

    /**
     * Each animation frame writes the animated int straight into target's layout height.
     */
    public void addHeightUpdateListener(ValueAnimator animator, final View target) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = target.getLayoutParams();

                params.height = value;
                target.setLayoutParams(params);
            }
        });
    }

    /**
     * Closes panelView and restores ADJUST_RESIZE. Animated: shrinks bottomLayout from the panel's
     * height to 0, then hides the panel. Immediate: acts only while bottomLayout is visible and
     * hides both views. Either way onPanelClosed follows 200 ms later, and only if currentState is
     * then stateNormal.
     */
    public final void hidePanel(boolean animation, long duration, final View panelView) {

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (animation) {

            // Starts from the panel's measured height, not the container's.
            ValueAnimator animator = ValueAnimator.ofInt(panelView.getHeight(), 0);
            addHeightUpdateListener(animator, bottomLayout);
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the panel is hidden; bottomLayout stays visible at height 0.
                    applyVisibility(panelView, View.GONE);
                    notifyPanelClosed();
                }

                private void notifyPanelClosed() {

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null && currentState == stateNormal) {
                                callback.onPanelClosed();
                            }
                        }
                    }, 200);

                }
            });

            animator.start();
        } else {

            // A container already gone means nothing to close, so no callback is scheduled.
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                applyVisibility(bottomLayout, View.GONE);
                applyVisibility(panelView, View.GONE);

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && currentState == stateNormal) {
                            callback.onPanelClosed();
                        }
                    }
                }, 200);
            }
        }
    }

    /**
     * Hands the host Activity and filePath to voiceButton; the layout must contain btn_voice.
     */
    public void initVoiceButton(Activity activity, String filePath) {
        voiceButton.initializeDefault(activity, filePath);
    }

    public final void setEtContentContainerVisible(boolean visible) {
        if (etContentContainer != null) {
            applyVisibility(etContentContainer, visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Switches to voice mode: the voice button replaces the text field and etContent becomes
     * unfocusable. A raised keyboard is hidden; otherwise an open panel is animated shut.
     */
    public void showVoiceInput() {

        setSelectedSafe(voiceToggle, true);

        applyVisibility(voiceButton, View.VISIBLE);
        setEtContentContainerVisible(false);
        setEditFocusable(true);

        if (keyboardShown) {
            hideKeyboardOnly();
        } else {
            setSelectedSafe(emoticonButton, false);
            hidePanels(true, animDuration);
        }
    }

    /**
     * Binds the draft to a session and restores any non-empty saved text. The key is plain
     * concatenation: sessionId 12 and sessionType 3 read "lastContent123".
     */
    public void loadDraft(int sessionId, int sessionType) {

        this.sessionId = sessionId;
        this.sessionType = sessionType;

        String draft = SPManager.getInstance().getString("lastContent" + sessionId + sessionType);
        if (!TextUtils.isEmpty(draft)) {
            etContent.setText(draft);
            moveCursorToEnd();
        }
    }

    /**
     * Collapses the keyboard if up, otherwise any open panel, then clears both mode toggles.
     */
    public void resetInputState() {

        MLog.i("jdoe", "hideSoftInput");

        if (keyboardShown) {
            hideKeyboardOnly();
        } else {
            if (getVisiblePanel() != null) {
                hidePanels(true, animDuration);
            }
        }

        setSelectedSafe(voiceToggle, false);
        setSelectedSafe(emoticonButton, false);
    }

    /**
     * Places the cursor after the last character; empty text is left alone.
     */
    public void moveCursorToEnd() {
        if (etContent.getText() != null && etContent.getText().length() > 0) {
            etContent.setSelection(etContent.getText().length());
        }
    }

    /**
     * Saves the current text, empty included, under loadDraft's key; an empty save makes the next
     * loadDraft leave the field as it is.
     */
    public void saveContent() {
        if (sessionId != -1 && etContent.getText() != null) {
            String content = etContent.getText().toString();
            SPManager.getInstance().putString("lastContent" + sessionId + sessionType, content);
        }
    }

    /**
     * Only ACTION_DOWN counts, and only while a panel or the keyboard is up and the touch is
     * outside per isTouchOutside. Returns true when it closed something.
     */
    public boolean handlePanelTouch(MotionEvent event, View ignoreRect) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        if (!isPanelShowing() || !isTouchOutside(event, ignoreRect)) {
            return false;
        }
        // A visible panel goes first: it is animated shut and etContent made unfocusable.
        if (getVisiblePanel() != null) {
            setSelectedSafe(emoticonButton, false);
            hidePanels(true, animDuration);
            setEditFocusable(true);
            return true;
        }

        // Otherwise a raised keyboard is dismissed.
        if (keyboardShown && currentState == statePanel) {
            hideKeyboardOnly();
            return true;
        }
        return false;
    }

    /**
     * True when a panel is visible or the keyboard is up as tracked by currentState.
     */
    public boolean isPanelShowing() {
        return getVisiblePanel() != null || (keyboardShown && currentState == statePanel);
    }

    public String getCheckedHintText() {
        return checkedHint == null ? "" : checkedHint;
    }

    public String getDefaultHintText() {
        return defaultHint == null ? "" : defaultHint;
    }

    /**
     * Shows the default hint at once, whatever the barrage switch's current state.
     */
    public void setDefaultAndCheckedHint(String defaultHint, String checkedHint) {
        setHint(defaultHint);
        this.defaultHint = defaultHint;
        this.checkedHint = checkedHint;
    }

    /**
     * Makes etContent focusable and focused, asks the input method to show the keyboard, then
     * reports onKeyboardShown; both are skipped only when no InputMethodManager is available.
     */
    public void showKeyboard() {
        setEditFocusable(false);


        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(etContent, 0);

        if (callback != null) callback.onKeyboardShown();


    }


    /**
     * Shows or hides only the voice toggle; voiceButton itself is untouched.
     */
    public void setShowVoiceBtn(boolean showVoiceBtn) {
        this.showVoiceButton = showVoiceBtn;
        if (!showVoiceBtn) {

            applyVisibility(voiceToggle, View.GONE);

        } else {

            applyVisibility(voiceToggle, View.VISIBLE);
        }


    }

    /**
     * A null array is ignored rather than clearing the filters.
     */
    public void setFilters(InputFilter[] filters) {
        if (etContent != null && filters != null) {
            etContent.setFilters(filters);
        }
    }

    /**
     * Replaces all filters with one cap of maxEms characters; when limitLength is true the barrage
     * switch can later swap in checkedFilters or defaultFilters.
     */
    public void setMaxEms(int maxEms) {
        if (etContent != null) {
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEms)});
        }
    }

    /**
     * A null hint is ignored; an empty one clears the hint.
     */
    public void setHint(String hint) {
        if (etContent != null && hint != null) {
            etContent.setHint(hint);
        }
    }

    public void setBarrageChecked(boolean checked) {
        if (barrageSwitch != null) {
            barrageSwitch.setChecked(checked);
        }
    }

    /**
     * The layout must contain btn_voice.
     */
    public void setVoiceListener(VoiceListener listener) {
        voiceButton.setVoiceListener(listener);
    }

    /**
     * Stores the list and rebuilds the useful-expressions views; canOpenUEPanelView should be set
     * first.
     */
    public void setHaveUsefulExpressions(List<String> datas) {
        this.usefulExpressions = datas;

        refreshUsefulExpressions();
    }

    /**
     * Builds the horizontal quick-reply row. Nothing changes when the list view is absent or the
     * data is null or empty, so the container keeps its layout-defined visibility.
     */
    public final void refreshUsefulExpressions() {
        if (usefulExpressionsList == null) return;
        if (usefulExpressions == null || usefulExpressions.isEmpty()) return;


        // A new adapter is made on every call, replacing the previous one.
        usefulExpressionsAdapter = new UsefulExpressionsAdapter(usefulExpressions, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        usefulExpressionsList.setLayoutManager(layoutManager);
        usefulExpressionsList.setAdapter(usefulExpressionsAdapter);
        usefulExpressionsAdapter.setClickListener(clickListener);

        applyVisibility(usefulExpressionsContainer, View.VISIBLE);
        applyVisibility(usefulExpressionsList, View.VISIBLE);
        // The more button and the flow panel both depend on canOpenUEPanelView at the time of this
        // call.
        applyVisibility(usefulExpressionsMore, getCanOpenUEPanelView() ? View.VISIBLE : View.GONE);

        if (getCanOpenUEPanelView()) {

            initUsefulExpressions();
        }
    }

    /**
     * Fills the flow panel with one inflated item per string; the layout must contain that panel.
     */
    public final void initUsefulExpressions() {
        final List<String> items = usefulExpressions;
        tagFlowAdapter = new TagAdapter<String>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // attachToRoot false returns the item view unattached, with layout params created
                // by the panel.
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(ChatInput2.this.getContext()).inflate(R.layout.item_useful_expressions_item, usefulExpressionsPanel, false);
                ((TextView) layout.findViewById(R.id.tv_item)).setText(item);
                return layout;
            }
        };

        usefulExpressionsPanel.setAdapter(tagFlowAdapter);
        usefulExpressionsPanel.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The tag text is taken by position from the list the adapter was built with.
                sendMessage(items.get(position));
                return true;
            }
        });
    }

    /**
     * Opens the useful-expressions panel at 150 dp with showKeyboard false, leaving etContent
     * unfocusable; the same call closes it if already open.
     */
    public final void showUsefulPanel() {

        setSelectedSafe(emoticonButton, false);
        setSelectedSafe(voiceToggle, false);

        showPanel(usefulExpressionsPanel, DisplayHelper.dp2px(150), false);
    }

    /**
     * setText re-runs textWatcher, so the send button and onInputChanged follow the new content.
     */
    public void setContent(String content) {
        etContent.setText(content);
    }

    public void setHaveSwitchButton(boolean b) {
        this.haveSwitchButton = b;

        if (barrageSwitch == null) {
            return;
        }

        applyVisibility(barrageSwitch, b ? View.VISIBLE : View.GONE);

    }

    public void setCanOpenUEPanelView(boolean canOpenUEPanelView) {
        this.canOpenUEPanelView = canOpenUEPanelView;
    }

    /**
     * Whitespace-only text counts as non-empty here, unlike the send button's trimmed check; an
     * absent edit text counts as empty.
     */
    public boolean isInputEmpty() {
        return etContent == null || TextUtils.isEmpty(etContent.getText());
    }

    /**
     * Null or empty text is ignored, so the button keeps its label.
     */
    public void setBtnText(String text) {

        if (!TextUtils.isEmpty(text)) {

            sendButton.setText(text);
        }
    }

    public boolean getCanOpenUEPanelView() {
        return canOpenUEPanelView;
    }

    public boolean getHaveSwitchButton() {
        return haveSwitchButton;
    }

    public final boolean isSelectedView(View view) {
        return view != null && view.isSelected();
    }

    /**
     * emoticonButton's selected state stands for the emoticon panel being open. Closing returns to
     * the keyboard; opening uses panelHeight and keeps etContent focusable.
     */
    public void toggleEmoticon() {
        boolean isOpen = isSelectedView(emoticonButton);
        if (isOpen) {
            switchToKeyboard();
            setSelectedSafe(emoticonButton, false);
        } else {
            showPanel(emoticonPanel, panelHeight, true);
            setSelectedSafe(emoticonButton, true);
        }
        // Either way the voice toggle is cleared.
        setSelectedSafe(voiceToggle, false);
    }

    /**
     * No-op when the layout has no common-words view.
     */
    public void setCommonWordsVisible(boolean visible) {
        setViewVisibilityById(R.id.atv_common_words,visible?View.VISIBLE:View.GONE);
    }
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    /**
     * Same as handlePanelTouch with no excluded area.
     */
    public boolean handleTouch(MotionEvent event) {
        return handlePanelTouch(event, null);
    }

    public EmoticonEditText getEtContent() {
        return etContent;
    }
}
