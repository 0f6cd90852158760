/*
 * Shows one dynamic (post) on a screen with a tabbed comment list, a chat input for commenting or
 * replying, an author header and a pull-to-refresh layout. onCreateContent builds the views and
 * registers with EventBus. initParam reads the dynamic id from the screen parameter, starts
 * loading through the presenter, then attaches the comment adapter and the tab pager. The
 * presenter and the comment fragment call back into the view methods here to redraw tabs, headers
 * and list items. replyTarget is shared state that decides whether a sent message is a reply or a
 * top-level comment. After each comment change the widget posts the Integer 18 on EventBus and
 * handles it itself by re-syncing the presenter and redrawing the list.
 */
package com.pelsaro.dynamicdetail;

import util.ClickGuard;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.ChatInput2;
import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.UserForm;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.WLog;
import com.app.views.CustomGridLayoutManager;
import com.pelsaro.dynamiclist.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.ImageLoadPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dynamic2.DynamicAdapter;
import app.dynamic2.DynamicDetailPresenter;
import app.dynamic2.DynamicDetailView;

import app.dialog.ReportDialog;

import app.dialog2.CategoryDialog;

import app.tabs.TabPagerAdapter;

import app.model.item.CategoryItem;

/**
 * 动态
 */
public class DynamicDetailWidget extends BaseWidget implements DynamicDetailView, DynamicCommentFragment.CommentListener {

    /**
     * Created lazily by getPresenter and dereferenced without null checks in almost every callback
     * below.
     */
    public DynamicDetailPresenter presenter;

    public TextView topCenterText;
    public AnsenImageView avatarView;
    /**
     * Copied from the UserForm parameter in initParam and handed to both the presenter and the
     * comment fragment.
     */
    public String dynamicId;

    public DynamicAdapter commentAdapter;
    public TabPagerAdapter pagerAdapter;

    //评论区,发言区
    public RecyclerView recyclerView;
    public ChatInput2 chatInput;

    //记录时候显示菜单
    public int moreMenuShown = 0;
    /**
     * Adapter position of the comment last tapped, set in onCommentClick before the menu opens;
     * the menu's delete entry passes it on, and onCommentLiked resets it to -1.
     */
    public int replyPosition = -1;

    /**
     * Y coordinate of the last ACTION_DOWN; dispatchTouchEvent measures swipe distance from it.
     */
    public float touchStartY;

    public ImageLoadPresenter imageLoader;
    /**
     * 是否需要自动弹出键盘
     */
    public boolean needShowSoftInput = false;

    /**
     * Comment being replied to, or null for a top-level comment. startReply sets it, onSendMessage
     * reads it, and onCommentLiked, onCommentAdded and an empty-input onPanelClosed clear it.
     */
    public DynamicComment replyTarget;
    /**
     * initParam creates only commentFragment and adds it to the pager; every use of either field
     * is null-checked.
     */
    public DynamicCommentFragment commentFragment, feedFragment;
    public AppBarLayout appBarLayout;
    public ViewPager viewPager;
    public SlidingTabLayout slidingTab;


    public DynamicDetailWidget(Context context) {
        super(context);
    }

    public DynamicDetailWidget(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public DynamicDetailWidget(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
    }


    /**
     * Creates the presenter on the first call and reuses it afterwards, but every call replaces
     * imageLoader with a new ImageLoadPresenter(-1).
     */
    @Override
    public DynamicDetailPresenter getPresenter() {
        if (null == presenter) {
            presenter = new DynamicDetailPresenter(this);
        }
        imageLoader = new ImageLoadPresenter(-1);
        return presenter;
    }


    /**
     * EventBus registration here is paired with unregister in onDestroy. initParam runs last
     * because it needs the viewPager, slidingTab and chat input found above.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_dynamic_detail);
        slidingTab = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        chatInput = findViewById(R.id.chat_input);
        appBarLayout = findViewById(R.id.app_bar);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        RelativeLayout llTop = findViewById(R.id.titie);
        topCenterText = findViewById(R.id.txt_top_center);
        avatarView = findViewById(R.id.iv_avatar);
        AnsenTextView tvNicknameTop = (AnsenTextView) findViewById(R.id.tv_nickname_top);
        AnsenTextView tvDynamicAttention = (AnsenTextView) findViewById(R.id.tv_dynamic_attention);
        AnsenTextView tv_dynamic_report = (AnsenTextView) findViewById(R.id.tv_dynamic_report);
        AnsenTextView tv_dynamic_pull = (AnsenTextView) findViewById(R.id.tv_dynamic_pull);
        AnsenTextView tvAgeTop = (AnsenTextView) findViewById(R.id.tv_age_top);
        AnsenTextView tvInfoTop = (AnsenTextView) findViewById(R.id.tv_info_top);
        ImageView ivAuthTop = findViewById(R.id.iv_auth_top);
        AnsenRelativeLayout ll_jallalix = findViewById(R.id.ll_jallalix);

        EventBus.getDefault().register(this);
        initParam();
    }

    /**
     * Switches to the first tab and collapses the app bar. Only appBarLayout is null-checked, so
     * viewPager and slidingTab must already be bound.
     */
    private void resetScroll() {
        if (null != appBarLayout) {
            viewPager.setCurrentItem(0, true);
            slidingTab.ob(0);
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Passes the new count to the comment fragment and drops any pending reply. Posting 18 makes
     * onEventMainThread re-sync the presenter and redraw the list.
     */
    @Override
    public void onCommentLiked(int count) {
        if (null != commentFragment) {
            commentFragment.onCommentLiked(count);
        }
        replyTarget = null;
        replyPosition = -1;
        chatInput.setHint("有爱的评论，说点好听的!");

        EventBus.getDefault().post(18);
    }

    @Override
    public void showDynamic(Dynamic dynamic) {
        if (null != feedFragment) {
            feedFragment.showDynamic(dynamic);
        }
        if (null != commentFragment) {
            commentFragment.showDynamic(dynamic);
        }
    }

    /**
     * Position 1 updates tab 0 as "评论" and any other position updates tab 1 as "点赞". The count
     * suffix is drawn at 12sp.
     */
    @Override
    public void onCountChanged(int displayCount, int position) {
        String titleName = "评论";
        TextView tabAt;
        if (position == 1) {
            tabAt = slidingTab.kv(0);
            titleName = "评论";
        } else {
            tabAt = slidingTab.kv(1);
            titleName = "点赞";
        }
        String str = titleName + "(" + displayCount + ")";
        SpannableString spannableString = new SpannableString(str);
        // The span starts after the title and runs to the end. With "评论" and displayCount 5 the
        // text is "评论(5)", and characters 2 to 5, "(5)", get the smaller size.
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayHelper.sp2Px(12)), titleName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tabAt.setText(spannableString);
    }

    /**
     * Clears the typed text and reply target. It collapses the header 300 ms later, adds the
     * comment to the fragment and posts 18 so the list is redrawn from synced presenter data.
     */
    @Override
    public void onCommentAdded(DynamicComment comment) {
        chatInput.setContent("");
        chatInput.setHint("有爱的评论，说点好听的!");
        chatInput.resetInputState();
        resetScrollDelayed();
        replyTarget = null;
        if (null != commentFragment) {
            commentFragment.onCommentAdded(comment);
        }
        EventBus.getDefault().post(18);
    }

    @Override
    public void onJallaLixResult(boolean pull, int successCount) {

    }

    /**
     * Tapping your own comment starts a plain comment; tapping anyone else's starts a reply to it.
     */
    @Override
    public void onCommentBind(DynamicComment comment, int position) {
        if (comment.getUser_id() == presenter.getCurrentUser().getId()) {
            startReply(null);
            return;
        }
        startReply(comment);
    }


    /**
     * Runs resetScroll after 300 ms on the view's message queue, not immediately.
     */
    private void resetScrollDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                resetScroll();
            }
        }, 300);
    }

    @Override
    public void onCommentClick(DynamicComment comment, int position) {
        replyPosition = position;
        showCommentMenu(comment);
    }

    /**
     * Does nothing until initParam has built commentAdapter. It fills the author header (sex
     * label, age, avatar, nickname) from the loaded dynamic before refreshing the list.
     */
    @Override
    public void showEmpty(boolean pull, int successCount) {
        if (null == commentAdapter) {
            return;
        }
        Dynamic dynamic = presenter.getDynamic();
        if (dynamic.getUser().isMan()) {
            setText(R.id.tv_info_top, "男 | " + dynamic.getUser().getAge_text());
        } else {
            setText(R.id.tv_info_top, "女 | " + dynamic.getUser().getAge_text());
        }
        imageLoader.loadImageNoCallback(dynamic.getUser().getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
        setText(R.id.tv_nickname_top, dynamic.getUser().getNickname());
        // -1 and -2 redraw the whole list; any other value is taken as the single adapter position
        // to refresh, for example 3 redraws only item 3.
        if (successCount == -2 || successCount == -1) {
            commentAdapter.notifyDataSetChanged();
        } else {
            commentAdapter.notifyItemChanged(successCount);
        }

        // A positive comment_length caps the input through setMaxEms; zero or less leaves the
        // current limit unchanged.
        if (presenter.getDynamic().getComment_length() > 0) {
            chatInput.setMaxEms(presenter.getDynamic().getComment_length());
        }

        // The top-right button changes only when the viewer is not the author. It is hidden for
        // the same sex and shown for the opposite sex, and it is left as it is on your own
        // dynamic.
        if (presenter.getCurrentUser().getId() != presenter.getDynamic().getUser().getId()) {
            if (presenter.getCurrentUser().getSex() == presenter.getDynamic().getUser().getSex()) {
                setVisibility(R.id.view_top_right, View.GONE);
                setVisibility(R.id.iv_top_right, View.GONE);
            } else {
                setVisibility(R.id.view_top_right, View.VISIBLE);
                setVisibility(R.id.iv_top_right, View.VISIBLE);
            }
        }

    }

    @Override
    public void notifyDataSetChanged2() {
        if (null != feedFragment) {
            feedFragment.notifyDataSetChanged2();
        }
    }

    /**
     * Ignores the position and starts a plain top-level comment.
     */
    @Override
    public void showImage(int position) {
        startReply(null);
    }

    /**
     * Only a currently laid-out row is updated; findViewByPosition returns null for off-screen
     * rows and they are skipped. The like count comes from the presenter's item at the same
     * position.
     */
    @Override
    public void notifyItemChanged2(boolean successCount, int position) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View itemView = manager.findViewByPosition(position);
            if (null != itemView) {
                SVGAImageView svgaLike = (SVGAImageView) itemView.findViewById(R.id.svga_like);
                AnsenImageView ivLike = (AnsenImageView) itemView.findViewById(R.id.iv_like);
                AnsenTextView tvLike = (AnsenTextView) itemView.findViewById(R.id.tv_like);
                tvLike.setText(presenter.getDynamicAt(position).getLike_num());
                ivLike.setSelected(true);
                ivLike.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Closes the host activity rather than calling this widget's finish, so notifyDynamicChange is
     * not run on this path.
     */
    @Override
    public void onDynamicDeleted() {
        getActivity().finish();
    }

    /**
     * Tells the presenter the dynamic changed before the screen closes.
     */
    @Override
    public void finish() {
        presenter.notifyDynamicChange();
        super.finish();
    }

    /**
     * Stops the pull-to-refresh spinner once the base class has handled the finished request.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * The author gets reply and delete on other users' comments and only delete on their own.
     * Other viewers get delete on their own comments and reply on the rest. Cancel is always last,
     * and each item carries the comment as its extra.
     */
    public void showCommentMenu(DynamicComment comment) {
        List<CategoryItem> items = new ArrayList<>();
        boolean isAuthor = presenter.getDynamic().getUser().getId() == presenter.getCurrentUser().getId();
        if (isAuthor) {
            if (presenter.getCurrentUser().getId() != comment.getUser_id()) {
                items.add(new CategoryItem(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
                items.add(new CategoryItem(getString(R.string.delete), "dynamic_delete", -1, comment));
            } else {
                items.add(new CategoryItem(getString(R.string.delete), "dynamic_delete", -1, comment));
            }

        } else {
            if (comment.getUser_id() == presenter.getCurrentUser().getId()) {
                items.add(new CategoryItem(getString(R.string.delete), "dynamic_delete", -1, comment));
            } else {
                items.add(new CategoryItem(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
            }
        }
        items.add(new CategoryItem(getString(R.string.cancel), "cancle", -1, comment));
        CategoryDialog dialog = new CategoryDialog(getActivity(), items);
        dialog.setCallback(menuListener);
        dialog.show();
    }

    /**
     * Dispatches on the item key string; "cancle" matches no branch, so choosing it only closes
     * the dialog.
     */
    public CategoryDialog.SelectListener menuListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int id, CategoryItem selected) {
            if (TextUtils.equals(selected.getKey(), "report")) {
                UserForm form = new UserForm();
                form.setUserid(presenter.getDynamic().getUser().getId());
                form.setFrom("report_user");
                new ReportDialog(getContext(), form).show();
            } else if (TextUtils.equals(selected.getKey(), "change_black")) {
                presenter.toggleBlock(presenter.getDynamic().getUser());
            } else if (TextUtils.equals(selected.getKey(), "change_follow")) {
                presenter.toggleFollow(presenter.getDynamic().getUser());
            } else if (TextUtils.equals(selected.getKey(), "look_person_info")) {
                presenter.getRouter().openUserDetail(presenter.getDynamic().getUser().getId());
            } else if (TextUtils.equals(selected.getKey(), "dynamic_reply")) {
                DynamicComment comment = (DynamicComment) selected.getExtra();
                startReply(comment);
            } else if (TextUtils.equals(selected.getKey(), "dynamic_delete")) {
                // Passes the comment id and the position saved by onCommentClick to
                // presenter.likeComment.
                DynamicComment comment = (DynamicComment) selected.getExtra();
                presenter.likeComment(comment.getId(), replyPosition);
            }
        }
    };

    /**
     * All top-bar views share this one listener; onTopBarClick branches on the view id.
     */
    public View.OnClickListener clickListener = v -> onTopBarClick(v);

    public void startReply(DynamicComment comment) {
        // If the input already shows a panel or the keyboard, this call only closes it and
        // returns; the reply target and hint stay as they were.
        if (null != chatInput && chatInput.isPanelShowing()) {
            chatInput.resetInputState();
            return;
        }
        this.replyTarget = comment;
        if (null != chatInput) {
            chatInput.setContent("");
        }
        // Opens the keyboard 300 ms later through hideChatInput; the hint below is set
        // immediately.
        postDelayed(() -> hideChatInput(), 300);
        if (null != comment) {
            chatInput.setHint("回复@" + replyTarget.getNickname());
        } else {
            chatInput.setHint("写评论...");
        }
    }

    /**
     * Each branch returns, so a click triggers at most one action.
     */
    private void onTopBarClick(View view) {
        if (view.getId() == R.id.view_top_right) {
            // The menu acts on the author, so it stays shut until the dynamic has loaded.
            if (null == presenter.getDynamic()) {
                return;
            }
            // The follow label is refreshed on every toggle, so it reflects the author's follow
            // state at the moment the menu opens.
            setText(R.id.tv_dynamic_attention, presenter.getDynamic().getUser().isFollowing() ? "取消关注" : "添加关注");
            // moreMenuShown toggles between 0 and 1 to match the visibility of ll_dynamic_more.
            if (moreMenuShown == 0) {
                setVisibility(R.id.ll_dynamic_more, View.VISIBLE);
                moreMenuShown = 1;
            } else {
                setVisibility(R.id.ll_dynamic_more, View.GONE);
                moreMenuShown = 0;
            }
            return;
        }

        if (view.getId() == R.id.view_top_left) {
            finish();
            return;
        }

        if (view.getId() == R.id.ll_jallalix) {
            presenter.jallaLixDynamic(0);
            return;
        }

        // The follow, report and block entries first close the more menu and then act on the
        // dynamic's author.
        if (view.getId() == R.id.tv_dynamic_attention) {

            setVisibility(R.id.ll_dynamic_more, View.GONE);
            presenter.toggleFollow(presenter.getDynamic().getUser());
            return;
        }
        if (view.getId() == R.id.tv_dynamic_report) {

            setVisibility(R.id.ll_dynamic_more, View.GONE);
            UserForm form = new UserForm();
            form.setUserid(presenter.getDynamic().getUser().getId());
            form.setFrom("report_user");
            new ReportDialog(getContext(), form).show();
            return;
        }
        if (view.getId() == R.id.tv_dynamic_pull) {
            setVisibility(R.id.ll_dynamic_more, View.GONE);
            presenter.toggleBlock(presenter.getDynamic().getUser());
            return;
        }
    }

    /**
     * The refresh listener is this widget, so pulling down runs onRefresh. The chat input starts
     * with the "写评论..." hint and no voice button.
     */
    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.view_top_right, clickListener);
        setViewOnClick(R.id.ll_jallalix, clickListener);
        setViewOnClick(R.id.tv_dynamic_attention, clickListener);
        setViewOnClick(R.id.tv_dynamic_report, clickListener);
        setViewOnClick(R.id.tv_dynamic_pull, clickListener);
        smartRefreshLayout.setOnRefreshListener(this);
        chatInput.setCallback(chatInputCallback);
        chatInput.setHint("写评论...");
        chatInput.setShowVoiceBtn(false);
    }

    /**
     * Chat input events are routed here, where sent text becomes a comment or a reply.
     */
    public ChatInput2.PanelCallbackAdapter chatInputCallback = new ChatInput2.PanelCallbackAdapter() {
        @Override
        public void onPanelClosed() {
            chatInput.setHint("有爱的评论，说点好听的!");
            // The reply target is cleared only when the input is empty, so a reply can carry over
            // otherwise.
            if (chatInput.isInputEmpty()) {
                replyTarget = null;
            }
        }

        @Override
        public void onSendMessage(int messageType, String content) {
            // Sends that ClickGuard reports as too fast are dropped and the input is left as it
            // is.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // A reply sends the target's user id and comment id as strings; a top-level comment
            // sends two empty strings. replyTarget is cleared later, in onCommentAdded.
            if (null != replyTarget) {
                presenter.sendComment(String.valueOf(replyTarget.getUser_id()), String.valueOf(replyTarget.getId()), content);
            } else {
                presenter.sendComment("", "", content);
            }
            chatInput.resetInputState();
        }
    };

    /**
     * The chat input gets the event first and consumes it entirely if it handles it. Otherwise
     * swipes only toggle header views, and the event always continues to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (null != chatInput && chatInput.handleTouch(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                float downY = event.getY();
                this.touchStartY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the dynamic has loaded (or when it is gone) there is no author to show.
                if (null == presenter.getDynamic()) {
                    break;
                }
                // Distance is measured from the last ACTION_DOWN. Down at y=800 and move at y=500
                // gives -300, which is past -240, so the author bar shows. Moving to y=820 gives
                // +20, under 30, so nothing changes.
                float moveY = event.getY() - touchStartY;
                MLog.i("滑动", moveY + "性别" + presenter.getDynamic().getUser().getSex());
                if (moveY < 0) {
                    if (moveY < -240) {
                        // The ll_jallalix button is shown only when the viewer's sex differs from
                        // the author's.
                        setVisibility(R.id.ll_user, View.VISIBLE);
                        if (presenter.getCurrentUser().getSex() == presenter.getDynamic().getUser().getSex()) {
                            setVisibility(R.id.ll_jallalix, View.GONE);
                        } else {
                            setVisibility(R.id.ll_jallalix, View.VISIBLE);
                        }
                        topCenterText.setVisibility(View.INVISIBLE);
                    }
                } else if (moveY > 0) {
                    // Any movement between -240 and +30 pixels leaves the header as it is.
                    if (moveY > 30) {
                        setVisibility(R.id.ll_user, View.GONE);
                        setVisibility(R.id.ll_jallalix, View.GONE);
                        topCenterText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Reloads the dynamic and tells each existing fragment to refresh its own list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshType) {
        presenter.loadDynamic();
        if (null != commentFragment) {
            commentFragment.refreshData();
        }
        if (null != feedFragment) {
            feedFragment.refreshData();
        }
    }

    /**
     * The outer catch also covers Throwables that are not Exceptions, such as Errors; only
     * Exceptions are logged.
     */
    public void initParam() {
        UserForm param;
        try {
            try {
                param = (UserForm) getParam();
            } catch (Exception e) {
                WLog.e("devlog", "DynamicDetailWidget " + e.getMessage());
                param = null;
            }
        } catch (Throwable e) {
            param = null;
        }
        // Without a parameter the screen closes and no list or pager is built, so commentAdapter
        // stays null and showEmpty and onEventMainThread do nothing.
        if (null == param) {
            finish();
            return;
        }
        dynamicId = param.dynamicid;
        needShowSoftInput = param.isNeedStartShowSofterInput;
        // Loading starts before the adapter exists; showEmpty ignores results that arrive while
        // commentAdapter is still null.
        presenter.setDynamicId(dynamicId);
        presenter.loadDynamic();

        recyclerView = findViewById(R.id.recyclerview);
        // Removing the item animator makes the notifyItemChanged calls redraw rows without a
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        commentAdapter = new DynamicAdapter(getContext(), presenter);

        recyclerView.setAdapter(commentAdapter);
        if (null == commentFragment) {
            commentFragment = new DynamicCommentFragment();
            commentFragment.setup(1, dynamicId, this);
        }
        // The pager uses the activity's fragment manager. setViewPager runs after the adapter is
        // set so the tab strip can read its titles.
        pagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
        pagerAdapter.addFragment(commentFragment, "评论");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);

        slidingTab.setViewPager(viewPager);
    }

    /**
     * Returning from any launched screen marks the dynamic as changed and refreshes the feed
     * fragment's comment count if it exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.notifyDynamicChange();
        if (null != feedFragment) {
            feedFragment.updateCommentCount();
        }
    }

    /**
     * Selects the first tab and, when the caller requested it, opens the keyboard after 500 ms.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        viewPager.setCurrentItem(0, true);
        slidingTab.ob(0);
        if (null != chatInput && needShowSoftInput) {
            postDelayed(() -> hideChatInputDelayed(), 500);
        }
    }

    /**
     * Calls showKeyboard on chatInput; used by onAfterCreate's delayed post.
     */
    private void hideChatInputDelayed() {
        chatInput.showKeyboard();
    }

    /**
     * Calls showKeyboard on chatInput; startReply posts it with a 300 ms delay.
     */
    private void hideChatInput() {
        chatInput.showKeyboard();
    }

    /**
     * Unregisters before the base teardown so bus events stop reaching this widget once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 处理来自eventbus的广播
     */
    @Subscribe
    public void onEventMainThread(Object e) {
        // Acts only on 18, the value this widget posts after a comment is added or liked. It
        // re-syncs the presenter and redraws the list, and does nothing before the adapter exists.
        if ((int) e == 18) {
            if (commentAdapter != null) {
                presenter.syncDynamicState();
                commentAdapter.notifyDataSetChanged();
            }
        }
    }


}
