/*
 * Shows a bottom gift panel that lists gifts in tabbed categories, lets the user pick a gift and a
 * count, and hands sending, preview and recharge to a presenter and its controller. init inflates
 * the layout, creates the GiftPresenter and wires the clicks; the presenter loads data and calls
 * back onGiftDataLoaded, which builds one tab per GiftP and then, through selectPage and
 * setupGridPages, pages of up to eight gifts in four columns. The grid, the number popup and the
 * send buttons all read and write selectedGift, giftCount and currentPage. init must run before
 * any other method, because the presenter and views are created there. giftId and giftType should
 * be set before the data arrives so the preselection can be applied.
 */
package com.app.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.ChatInput4;
import com.braletia.chatinput.indicator.CirclePageIndicator;
import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.SelectNumber;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserItem;
import com.app.svga.SVGAParser;
import com.app.util.WLog;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.GiftPresenter;
import app.presenter2.ImageLoadPresenter;

import qs.GiftPagerAdapter;

import app.ui2.SafeClickListener;

import app.dialog2.SelectNumberPopup;

import app.view2.GiftDataView;
import app.view2.NetErrorDefaults;

import app.tabs.GiftListAdapter;
import app.tabs.NumberListAdapter;

import entity.CustomTabEntry;

import tabs.TabEntry;
import tabs.TabSelectListener;

public class GiftView extends LinearLayout implements GiftDataView {
    public View rootView = null;
    public CommonTabLayout tabLayout;
    public ViewPager giftPager;
    public GiftPagerAdapter pagerAdapter;
    public AnsenTextView giftSendBtn;
    public AnsenTextView diamondText;
    /**
     * Passed with every send and as the first argument of the data request; it stays "normal"
     * unless init receives a non-empty fr.
     */
    public String fromType = "normal";
    /**
     * Second argument of the data request in loadGiftsIfNeeded, set through setFr.
     */
    public String source = "";
    // 当前选择的礼物
    public Gift selectedGift;
    public View lineTopView;
    public ChatInput4 chatInput;
    public View rechargeView;
    public TextView nicknameView;
    public AnsenImageView avatarView;
    public AnsenRelativeLayout userInfoLayout;
    public LinearLayout chooseGiftLayout;
    public AnsenTextView giveButton;
    public RelativeLayout replacementLayout;
    public TextView giftNumberView;
    public View giveView;
    /**
     * Count sent with the gift; it starts at 1 and is replaced by a number chosen in the popup or
     * typed into chatInput.
     */
    public int giftCount = 1;
    public AnsenImageView jiaoIcon;
    public AnsenRelativeLayout numberLayout;
    public SelectNumberPopup numberPopup;

    public SVGAParser svgaParser;
    public ImageView tipIcon;
    /**
     * Index into presenter.getGiftPs() of the shown tab, used by the tip icon click to pick which
     * app_url to open.
     */
    public int currentPage;
    /**
     * 0 while a preview is playing and -1 otherwise; a preview click is refused while it is 0.
     */
    public int previewState = -1;
    /**
     * Together with giftId, a one-shot preselection: setupGridPages clears both once the matching
     * gift is found, so later tab switches start from the first gift.
     */
    public String giftType;
    public GiftCallback callback;
    public String giftId;
    /**
     * Set once gift data has arrived, after which loadGiftsIfNeeded stops sending requests.
     */
    public boolean dataLoaded = false;

    public GiftPresenter presenter;
    public ImageLoadPresenter imageLoader;

    /**
     * Called by the presenter when the gift request succeeds. The requested type and id are copied
     * first because setupGridPages clears giftId and giftType once it finds the gift. If a tab of
     * the requested type exists, both are restored and selectPage rebuilds the grid for that tab,
     * where the gift is found and cleared again. Example: giftType T matching the third GiftP
     * selects tab 2 and shows the page that holds giftId.
     */
    @Override
    public void onGiftDataLoaded(int diamonds) {
        dataLoaded = true;
        setDiamonds(diamonds);
        String requestedType = giftType;
        String requestedId = giftId;
        setupGridPages(giftType);
        List<GiftP> tipSource = presenter.getGiftPs();

        int selected = -1;
        ArrayList<TabEntry> tabEntries = new ArrayList<>();

        for (int i = 0; i < tipSource.size(); i++) {
            tabEntries.add(new CustomTabEntry(tipSource.get(i).getTitle()));
            if (TextUtils.equals(requestedType, tipSource.get(i).getType())) {
                selected = i;
            }
        }

        // Tab data is set before setCurrentTab so that the index refers to the new entries.
        tabLayout.setTabData(tabEntries);
        if (selected != -1) {
            giftId = requestedId;
            giftType = requestedType;
            tabLayout.setCurrentTab(selected);
            selectPage(selected);
        }

        // When no tab was selected above, the tip icon and currentPage are set to the first tab.
        if (selected == -1 && tipSource.size() > 0) {
            // 第一页的温馨提示和角标默认
            if (tipIcon != null && !TextUtils.isEmpty(tipSource.get(0).getIcon_url())) {
                imageLoader.loadImageCached(tipSource.get(0).getIcon_url(), tipIcon);
            }
            currentPage = 0;
        }
    }

    public GiftView(Context context) {
        super(context);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called once after construction, since the constructors only pass through to
     * LinearLayout. When fr is "groupchat" there is no receiver yet (-1), and id is kept as the
     * rank index used when opening the member list. Any other fr makes id the direct receiver.
     */
    public void init(Context context, int id, String fr, boolean loadNow) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_view, this, true);
        imageLoader = new ImageLoadPresenter(-1);
        presenter = new GiftPresenter(this);

        if (TextUtils.equals(fr, "groupchat")) {
            presenter.setSendTarget(-1);
            presenter.setRankIndex(id);
        } else {
            presenter.setSendTarget(id);
        }
        // 礼物预览
        AnsenTextView tView = findViewById(R.id.tv_preview_anim);
        tView.setOnClickListener(clickListener);
        View vPreviewGift = findViewById(R.id.v_preview_gift);
        vPreviewGift.setOnClickListener(clickListener);

        // The group send bar is shown only for group chat; an empty fr keeps fromType at "normal".
        RelativeLayout groupSendLayout = (AnsenRelativeLayout) rootView.findViewById(R.id.rl_group_gift_send);
        if (!TextUtils.isEmpty(fr)) {
            fromType = fr;
            if (TextUtils.equals(fr, "groupchat")) {
                // 群聊
                groupSendLayout.setVisibility(VISIBLE);
            }
        }

        diamondText = rootView.findViewById(R.id.tv_diamond_num);
        tabLayout = rootView.findViewById(R.id.tl_type);
        giftPager = rootView.findViewById(R.id.vp_gifts);

        // 点击充值
        rechargeView = rootView.findViewById(R.id.view_recharge);
        if (rechargeView != null) {
            rechargeView.setOnClickListener(clickListener);
        }

        // 发送礼物
        giftSendBtn = (AnsenTextView) rootView.findViewById(R.id.tv_send);
        giftSendBtn.setSelected(false);
        giveButton = (AnsenTextView) rootView.findViewById(R.id.tv_give);
        giveView = rootView.findViewById(R.id.v_give);
        giveView.setOnClickListener(clickListener);

        lineTopView = rootView.findViewById(R.id.view_line_top);

        giveButton.setOnClickListener(clickListener);
        lineTopView.setOnClickListener(clickListener);

        replacementLayout = rootView.findViewById(R.id.tv_replacement);
        replacementLayout.setOnClickListener(clickListener);

        // 选择礼物赠送
        chooseGiftLayout = rootView.findViewById(R.id.tv_choice_send_gift);
        chooseGiftLayout.setOnClickListener(clickListener);

        userInfoLayout = (AnsenRelativeLayout) rootView.findViewById(R.id.rl_user_info);
        avatarView = (AnsenImageView) rootView.findViewById(R.id.iv_user_avatar);
        nicknameView = (TextView) rootView.findViewById(R.id.tv_nickname);

        // 温馨提示
        tipIcon = rootView.findViewById(R.id.iv_tip);
        if (tipIcon != null) {
            tipIcon.setOnClickListener(clickListener);
        }

        tabLayout.setOnTabSelectListener(tabListener);

        // Shows the presenter's amount until onGiftDataLoaded or a send refreshes it.
        diamondText.setText(String.valueOf(presenter.getDiamondAmount()));

        chatInput = (ChatInput4) rootView.findViewById(R.id.chat_input);
        // The number input stays hidden until the number popup's custom option asks for it.
        chatInput.setVisibility(View.GONE);
        chatInput.setCallback(inputCallback);

        numberLayout = findViewById(R.id.rl_number);
        numberLayout.setOnClickListener(clickListener);
        giftNumberView = findViewById(R.id.tv_gift_number);
        jiaoIcon = findViewById(R.id.iv_jiao);
        jiaoIcon.setSelected(false);

        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }

        // With loadNow false, the host must call loadGiftsIfNeeded itself before any gifts appear.
        if (loadNow) {
            loadGiftsIfNeeded();
        }
    }

    /**
     * Receives the custom count typed into chatInput. onCommit applies it the same way as a popup
     * choice: it hides the input, resets the arrow icon and closes the popup if one was created.
     */
    public ChatInput4.ChatInputListener inputCallback = new ChatInput4.ChatInputListener() {

        @Override
        public void onCommit(int number) {
            chatInput.setVisibility(View.GONE);
            giftCount = number;

            jiaoIcon.setSelected(false);
            giftNumberView.setText("" + number);
            if (numberPopup != null) {
                numberPopup.dismiss();
            }
        }

        @Override
        public void showToast(String string) {
            // Toasts from the input go through the presenter's controller rather than this view's
            // showToast.
            presenter.getController().showToast(string);
        }

        // The gift count input shows no panels, exchanges or common words and sends nothing itself.
        @Override
        public void onPanelShow(View view) {
        }

        @Override
        public void onPanelDismiss() {
        }

        @Override
        public void onInputShown() {
        }

        @Override
        public void onTextChanged(CharSequence charSequence) {
        }

        @Override
        public void onSend(int type, String trim) {
        }

        @Override
        public void onExchangeWechat() {
        }

        @Override
        public void onExchangeLocation() {
        }

        @Override
        public void onCommonWordsClick() {
        }
    };

    /**
     * Makes the GiftP at position the presenter's current category before rebuilding the grid,
     * because setupGridPages reads presenter.getGifts(). The tip icon is shown and loaded only
     * when the category has an icon_url and is hidden otherwise. position must be a valid index
     * into presenter.getGiftPs().
     */
    public final void selectPage(int position) {
        GiftP giftP = presenter.getGiftPs().get(position);
        presenter.setGiftP(giftP);
        setupGridPages(giftP.getType());
        currentPage = position;
        if (tipIcon != null && !TextUtils.isEmpty(giftP.getIcon_url())) {
            tipIcon.setVisibility(View.VISIBLE);
            imageLoader.loadImageCached(giftP.getIcon_url(), tipIcon);
        } else if (tipIcon != null) {
            tipIcon.setVisibility(View.GONE);
        }
    }

    public TabSelectListener tabListener = new TabSelectListener() {
        @Override
        public void onTabSelected(int position) {
            selectPage(position);
        }

        @Override
        public void onTabReselected(int position) {

        }
    };

    @Override
    public void hideProgress() {
        // Progress is handled by the current activity only when it is a BaseActivity; otherwise
        // nothing happens.
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    public SafeClickListener clickListener = new SafeClickListener() {

        @Override public void onSafeClick(View v) {
            int vId = v.getId();
            if (vId == R.id.view_line_top) {
                hideWithAnimation();
            } else if (vId == R.id.tv_replacement) {
                // The swap button and the choose prompt both open the member list with the stored
                // rank index and the "gift" tag.
                presenter.getController().openGroupMembers(presenter.getRankIndex(), "gift");
            } else if (vId == R.id.tv_choice_send_gift) {
                presenter.getController().openGroupMembers(presenter.getRankIndex(), "gift");
            } else if (vId == R.id.view_recharge) {
                // Relies on callback having been set through setCallback.
                callback.onRecharge(presenter.getRecharge());

                // 礼物
            } else if (vId == R.id.tv_give) {
                // Both send views share this path, which hands the presenter the selected gift,
                // the current count and fromType.
                if (selectedGift == null) {
                    presenter.showToast4(R.string.please_select_gift);
                    return;
                }
                WLog.i("giftlog", "礼物弹窗 点击发送礼物");
                WLog.i("giftlog", "id: " + presenter.getSendTarget() + "; fromType: " + fromType);
                presenter.trySendGift(selectedGift, giftCount, fromType);

            } else if (vId == R.id.v_give) {
                if (selectedGift == null) {
                    presenter.showToast4(R.string.please_select_gift);
                    return;
                }
                WLog.i("giftlog", "礼物弹窗 点击发送礼物");
                WLog.i("giftlog", "id: " + presenter.getSendTarget() + "; fromType: " + fromType);
                presenter.trySendGift(selectedGift, giftCount, fromType);

            } else if (vId == R.id.rl_number) {
                jiaoIcon.setSelected(true);
                // The popup is built once from the presenter's number list and then reused; its
                // three listeners are set again on each open.
                if (numberPopup == null) {
                    numberPopup = new SelectNumberPopup(getContext(), presenter.getSelectNumbers());
                }
                numberPopup.showAt(numberLayout);

                numberPopup.setItemListener(new NumberListAdapter.OnNumberClickListener() {

                    @Override public void onNumberClick(int position, SelectNumber number) {
                        // Example: choosing 10 makes giftCount 10 and shows "10" next to the count
                        // selector.
                        giftCount = number.getNum();
                        jiaoIcon.setSelected(false);
                        giftNumberView.setText("" + number.getNum());
                        numberPopup.dismiss();
                    }
                });

                numberPopup.setListener(new SelectNumberPopup.OnNumberSelectListener() {

                    @Override public void onSelect() {
                        // The custom option reveals chatInput, whose onCommit then sets the count.
                        chatInput.setVisibility(View.VISIBLE);
                    }
                });

                numberPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override public void onDismiss() {
                        // Resets the arrow icon that was marked selected when the popup opened.
                        jiaoIcon.setSelected(false);
                    }
                });
            } else if (v.getId() == R.id.iv_tip) {
                // currentPage stays 0 when no tab matched the requested type, so this opens the
                // first category's link.
                presenter.getController().openUrl(presenter.getGiftPs().get(currentPage).getApp_url());
            } else if (v.getId() == R.id.tv_preview_anim || v.getId() == R.id.v_preview_gift) {
                // 礼物预览
                if (previewState == 0) {
                    // A new preview is refused while one is still running; the checks after this
                    // one also refuse when no gift is chosen or the gift has no SVGA animation.
                    presenter.showToast4(R.string.select_gift_previewing);
                    return;
                }
                if (selectedGift == null) {
                    presenter.showToast4(R.string.please_select_gift);
                    return;
                }
                if (TextUtils.isEmpty(selectedGift.getSvga_url())) {
                    presenter.showToast4(R.string.preview_gift_unsvga);
                    return;
                }
                // gift is the same object as selectedGift, so setting num to 1, highlight to 0,
                // the receiver and typeId changes the selected gift itself.
                Gift gift = selectedGift;
                gift.setNum(1);
                gift.setHighlight(0);
                User receiver = new User();
                receiver.setId(presenter.getSendTarget());
                gift.setReceiver(receiver);
                gift.setTypeId(presenter.getContent());
                // The panel closes, and previewState marks a preview in progress until the
                // controller calls isReceiverValid on the callback below.
                hideWithAnimation();
                previewState = 0;
                presenter.getController().showGift(gift, new GiftCallback() {

                    @Override public boolean isReceiverValid() {
                        previewState = -1;
                        // Clears the preview lock and reports whether a receiver is set; -1 means
                        // none has been chosen.
                        return presenter.getSendTarget() != -1;
                    }

                    @Override public void onSendGift(Gift gift) {
                        // Sends one of the previewed gift through sendGift, not through the
                        // trySendGift path used by the send buttons.
                        presenter.sendGift(gift, 1, fromType);
                    }
                });
            }
        }
    };

    /**
     * Rebuilds the pager for the presenter's current gift list, eight gifts per page in a
     * four-column grid, and selects one gift. Normally the first gift on page 0 is selected. When
     * giftId is set and type equals giftType, the gift with that id is selected and its page
     * shown. Example: 19 gifts with giftId at index 13 give 3 pages (0-7, 8-15, 16-18), selection
     * 13 / 8 = 1, and gift 13 marked selected.
     */
    public final void setupGridPages(String type) {
        int total = presenter.getGifts().size();
        int selection = 0;
        int index = 0;
        if (!TextUtils.isEmpty(giftId) && TextUtils.equals(type, giftType)) {
            // 直接进入礼物界面，初始化选中某个礼物
            List<Gift> gifts = presenter.getGifts();
            for (int i = 0; i < gifts.size(); i++) {
                if (giftId.equals(gifts.get(i).getId())) {
                    index = i;
                    selection = index / 8;
                    giftId = "";
                    giftType = "";
                    break;
                }
            }
        }

        // 每页8个
        int pageCount = total / 8 + (total % 8 == 0 ? 0 : 1);
        // pageCount above is a ceiling division: 16 gifts give 2 pages and 17 give 3, with one
        // GridView per page.
        GridView[] gridViews = new GridView[pageCount];
        // Cleared so the gift from the previous category does not stay selected after the rebuild.
        selectedGift = null;

        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            int startIndex = pageIndex * 8;
            int endIndex = Math.min(startIndex + 8, total);

            // 获取当前页的礼物
            List<Gift> pageGifts = new ArrayList<>(presenter.getGifts().subList(startIndex, endIndex));

            // 创建GridView
            GridView gridView = new GridView(getContext());
            gridView.setVerticalScrollBarEnabled(false);
            // A transparent selector removes the grid's own press highlight.
            gridView.setSelector(new ColorDrawable(0));
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // 初始化默认选中
            if (pageIndex == selection) {
                // With zero gifts the loop never runs, so selectedGift stays null when a tab has
                // no gifts.
                Gift gift = presenter.getGift(index);
                gift.setSelect(true);
                selectedGift = gift;
            }

            // pageGifts holds the same Gift objects as the presenter's list, because the ArrayList
            // copy copies references, so select flags set through presenter.getGift show in these
            // adapters.
            GiftListAdapter adapter = new GiftListAdapter(getContext(), pageGifts, presenter);
            adapter.setListener(giftSelectListener);
            gridView.setAdapter(adapter);
            gridView.setNumColumns(4);  // 每行4个
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            gridViews[pageIndex] = gridView;
        }

        // Each rebuild replaces the previous adapter, and the pager then jumps to the preselected
        // page.
        pagerAdapter = new GiftPagerAdapter(gridViews);
        giftPager.setAdapter(pagerAdapter);
        giftPager.setCurrentItem(selection);

        CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(R.id.cpi);
        indicator.setViewPager(giftPager);

        // 空礼物界面
        findViewById(R.id.iv_empty).setVisibility(pageCount == 0 ? VISIBLE : GONE);
        // Page dots appear only with two or more pages; INVISIBLE keeps their space in the layout.
        if (pageCount > 1) {
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(INVISIBLE);
        }
    }

    /**
     * dataLoaded is set only in onGiftDataLoaded, so each call made before a response arrives
     * sends another request.
     */
    public void loadGiftsIfNeeded() {
        if (dataLoaded) {
            return;
        }
        presenter.sendRequest(fromType, source);
    }

    /**
     * Plays the exit animation, then after 200 ms calls callback.onClose and sets the view to
     * GONE. The delay is a fixed post and does not wait for the animation's end callback.
     */
    public void hideWithAnimation() {
        Animation bottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_dialog_exit);
        startAnimation(bottomIn);
        bottomIn.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {
                // The top strip, which closes the panel when tapped, is hidden as soon as the exit
                // starts and comes back only through showWithAnimation.
                lineTopView.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                chatInput.setVisibility(View.GONE);
            }
        });

        postDelayed(new Runnable() {

            @Override public void run() {
                if (callback != null) {
                    callback.onClose();
                }
                setVisibility(GONE);
            }
        }, 200);
    }


    /**
     * Called by the presenter after a successful send, and ignores a null gift. The returned gift
     * carries the remaining diamond balance, which is written to the current user and to the
     * label. For a bag gift, its remaining count is copied onto selectedGift and the pages are
     * redrawn before callback.onGiftSent runs.
     */
    @Override
    public void handleGiftSent(Gift gift) {
        if (gift == null) {
            return;
        }

        // 刷新钻石
        User my = presenter.getCurrentUser();
        if (my != null) {
            my.getDiamond_info().setAmount(gift.getDiamond_amount());
        }
        setDiamonds(gift.getDiamond_amount());

        if (gift.isBagGift() && selectedGift != null) {
            selectedGift.setSurplus_num(gift.getSurplus_num());
            pagerAdapter.notifyPagesChanged();
        }

        if (callback != null) {
            callback.onGiftSent(gift);
        }
    }

    public void setCallback(GiftCallback callback) {
        this.callback = callback;
    }

    public void setDiamonds(int diamond) {
        if (diamondText == null) {
            return;
        }
        diamondText.setText(String.valueOf(diamond));
    }

    /**
     * Stores the source passed to the data request; it does not change fromType.
     */
    public void setFr(String fr) {
        source = fr;
    }

    /**
     * Takes effect only if it is set before setupGridPages runs for the matching type.
     */
    public void setGiftId(String id) {
        giftId = id;
    }

    public void setGiftType(String type) {
        giftType = type;
    }

    /**
     * Needs the presenter, so call it after init; the value becomes typeId on previewed gifts.
     */
    public void setTypeId(String id) {
        presenter.setContent(id);
    }

    @Override
    public void requestDataFinish() {
        hideProgress();
    }

    @Override
    public void showProgress(int text, boolean touchCancel, boolean cancelOnTouchOutside) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(text, touchCancel, cancelOnTouchOutside);
        }
    }

    @Override
    public void showToast(int text) {
        // Resolves the string resource and shows it through the activity-based showToast below.
        showToast(getContext().getString(text));
    }

    @Override
    public void showProgress() {
        // Loading and network errors go to NetErrorDefaults with this view, unlike the
        // activity-based progress dialog above.
        NetErrorDefaults.showLoading(this);
    }

    @Override
    public void netUnablePrompt() {
        NetErrorDefaults.showNetErrorPrompt(this);
    }

    @Override
    public void requestDataFail(String message) {
        NetErrorDefaults.showRequestFailure(this, message);
    }

    @Override
    public void netUnable() {
        NetErrorDefaults.showNetError(this);
    }

    /**
     * Does nothing for a null view, such as chatInput before init.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void showToast(String text) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(text);
        }
    }

    /**
     * Keeps one gift selected in the current list: every gift's flag is cleared, the clicked
     * gift's flag is set, and the pages are redrawn. The custom count input is closed, while
     * giftCount keeps its value.
     */
    public GiftListAdapter.OnGiftClickListener giftSelectListener = new GiftListAdapter.OnGiftClickListener() {

        @Override public void onGiftClick(int giftPosition, Gift gift, GiftListAdapter.GiftViewHolder holder) {
            for (int i = 0; i < presenter.getGifts().size(); i++) {
                presenter.getGift(i).setSelect(false);
            }
            gift.setSelect(true);
            pagerAdapter.notifyPagesChanged();
            selectedGift = gift;
            setViewVisibility(chatInput, View.GONE);
            WLog.i("giftlog", "礼物弹窗 点击发送礼物");
            WLog.i("giftlog", "id: " + presenter.getSendTarget() + "; fromType: " + fromType);
        }
    };

    /**
     * Sets the receiver and, for type 0 only, switches the header between the choose-a-member
     * prompt (user null, receiver -1) and the chosen member's avatar and nickname. Other types
     * change only the receiver.
     */
    public void setTargetUser(int id, int type, User user) {
        if (user == null) {
            presenter.setSendTarget(-1);
            if (type == 0) {
                chooseGiftLayout.setVisibility(VISIBLE);
                giftSendBtn.setSelected(false);
                replacementLayout.setVisibility(GONE);
                userInfoLayout.setVisibility(GONE);
            }
        } else {
            presenter.setSendTarget(id);
            if (type == 0) {
                chooseGiftLayout.setVisibility(GONE);
                giftSendBtn.setSelected(true);
                replacementLayout.setVisibility(VISIBLE);
                userInfoLayout.setVisibility(VISIBLE);
                imageLoader.loadImage(user.getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
                nicknameView.setText(user.getNickname());
            }
        }
    }

    /**
     * Refreshes the diamond label from the current user before showing, so the balance includes
     * changes made while the panel was hidden. The current user must not be null here, because
     * there is no null check as there is in handleGiftSent.
     */
    public void showWithAnimation() {
        // 刷新钻石
        User user = presenter.getCurrentUser();
        // 设置可用钻石数
        if (user.getDiamond_info() != null) {
            setDiamonds(user.getDiamond_info().getAmount());
        }
        setVisibility(View.VISIBLE);
        Animation bottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_dialog_enter);
        startAnimation(bottomIn);
        bottomIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the top strip that hideWithAnimation hid.
                lineTopView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keeps the current user's stored balance and the label in step with the new amount.
     */
    @Override
    public void onDiamondAmountChanged(UserItem params) {
        User user = presenter.getCurrentUser();
        if (user != null && user.getDiamond_info() != null) {
            user.getDiamond_info().setAmount(params.getAmount());
        }
        setDiamonds(params.getAmount());
    }

    /**
     * Implementations must supply onSendGift and isReceiverValid; the other events do nothing by
     * default. This view calls onRecharge, onClose and onGiftSent on the callback set with
     * setCallback, and builds its own instance for previews.
     */
    public interface GiftCallback {

        default void onGiftSent(Gift gift) {
        }

        default void onClose() {
        }

        void onSendGift(Gift gift);

        boolean isReceiverValid();

        default void onRecharge(Recharge recharge) {
        }
    }
}
