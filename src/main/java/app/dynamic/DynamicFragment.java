/*
 * Shows a paged feed of posts in a one-column RecyclerView with pull-to-refresh and load-more, and
 * plays at most one inline video at a time using the player, controller and playingPosition
 * inherited from the base class. Refresh, load-more, first-load and expiry reloads pass dynamicUrl
 * to a lazily created DynamicPresenter. The presenter's results come back through the DynamicView
 * callbacks, which notify the adapter and close the refresh or load-more state. When scrolling
 * stops, playVisibleVideo picks a visible video and playVideoAt moves the player into that row's
 * holder, kept in currentHolder; dragging the playing row off screen releases it. A bottom user
 * panel and a per-post action menu share presenter state, and EventBus registration in
 * onCreateContent is paired with unregistration in onDestroy.
 */
package app.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.activity.SimpleCoreActivity;
import com.app.model.form.VideoForm;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.CustomGridLayoutManager;
import com.pelsaro.dynamiclist.R;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.pelsaro.view.ListVideoFragment;

import app.api.ServiceHolder;
import app.ui2.SafeClickListener;
import app.dialog2.CategoryDialog;
import app.event.AlbumPickEvent;
import app.tabs.ViewHolder;
import app.listener.RefreshListener;
import app.model.item.CategoryItem;
import com.bravatro.pelsaro.view.RoundOutlineProvider;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.refresh.RefreshLayoutState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends ListVideoFragment implements DynamicView, RefreshListener {

    public SmartRefreshLayout refreshLayout;
    public DynamicAdapter adapter;
    public ImageView createButton;
    /**
     * Endpoint for every reloadFeeds and loadMore call. onCreateContent replaces it with the
     * "dynamic_type_key" argument when arguments exist; if the bundle lacks that key,
     * Bundle.getString gives null.
     */
    public String dynamicUrl = "/api/feeds";
    /**
     * Set only by the three-argument constructor. When present, its URL becomes the presenter
     * topic, and its selected flag lets onFirstLoad read the cached first page.
     */
    public TabMenu tabMenu;
    public BaseFragment baseFragment;

    /**
     * Bottom panel that the avatar tap opens; tapping it opens a chat with the panel's user.
     */
    public RelativeLayout bottomRoot;
    public AnsenImageView avatarImage;
    public TextView nicknameText;
    public ImageLoadPresenter imageLoader;
    /**
     * Created on first call to getPresenter, so it stays null until onFirstLoad or another
     * getPresenter call.
     */
    public DynamicPresenter presenter;
    public Dynamic dynamic;//快捷菜单操作 关注 黑名单 举报的对象
    public ViewHolder currentHolder;//当前播放滴holder

    /**
     * The fragment is both the refresh listener and the load-more listener, so pull and load-more
     * gestures arrive in onRefresh and onLoadMore.
     */
    @Override
    public void addViewAction() {
        createButton.setOnClickListener(clickListener);
        setViewClickListener(R.id.rl_root_bottom, clickListener);
        setViewClickListener(R.id.view_close, clickListener);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * position -1 and -2 both mean redraw everything; any other value redraws only that row. For
     * example, 3 refreshes row 3 alone, and -2 also clears playingPosition.
     */
    @Override
    public void onListUpdated(boolean result, int position) {
        // The empty-state view's visibility follows result directly.
        setVisibility(R.id.rl_empty,result);
        if (adapter==null)
            return;
        if (position!=-1&&position!=-2)
            adapter.notifyItemChanged(position);
        else
            adapter.notifyDataSetChanged();
        // Clearing playingPosition 50 ms later lets the next idle scroll restart a video even at
        // the same position, because playVisibleVideo skips positions equal to playingPosition.
        if (position==-2 && recyclerView!=null)
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playingPosition = -1;
                }
            },50);
        // Every list update also ends the refresh spinner and sets the load-more footer from the
        // presenter's last-page flag.
        requestDataFinish(presenter.getPageData().isLastPaged());
    }

    /**
     * SafeClickListener dispatches by view id: the create button opens publishing, the bottom bar
     * opens chat, and the close view animates the panel away.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_create) {
                presenter.getRouter().openPublishDynamic();
            } else if (id == R.id.rl_root_bottom) {
                // Hidden at once without the close animation, because the screen is about to
                // change to the chat.
                bottomRoot.setVisibility(View.GONE);
                if (presenter.getUser() != null) {
                    presenter.getRouter().openChat(presenter.getUser().getId());
                    // Clearing the user means a later tap on the bar opens no chat until
                    // showUserPanel sets a user again.
                    presenter.setCurrentUser(null);
                }
            } else if (id == R.id.view_close) {
                closeUserPanel();
            }
        }
    };

    //监听滚动事件
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // An idle state picks a video to play; a dragging state only stops the current one if it
        // has left the visible range.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //滑动结束，获取当前屏幕露出来的item，只有当该item不为空且为视频类型才进行播放
                playVisibleVideo(recyclerView);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // -1 marks that nothing is playing, so there is nothing to stop.
                if (playingPosition == -1)
                    return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null)
                    return;
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                //列表滑动，判断当前播放的item是否在屏幕上露出来，如果没有露出来，则停止该播放，同时将其playingPosition=-1
                if (playingPosition < firstVisibleItemPosition || playingPosition > lastVisibleItemPosition) {//在屏幕上看不到视频，那么在这停止播放
                    // For example, with rows 4..6 visible and playingPosition 2, the range check
                    // fails and playback stops. Resetting to -1 first lets the next idle pass
                    // start a video again.
                    playingPosition = -1;
                    if (currentHolder != null) {
                        // Shows the old row's thumbnail and hides its iv_video view, so the row
                        // shows a still image after the player is released. currentHolder itself
                        // is kept; playVideoAt resets it later.
                        PrepareView prepareView = (PrepareView) currentHolder.getView(R.id.prepare_view);
                        if (prepareView != null) {
                            prepareView.getThumbView().setVisibility(View.VISIBLE);
                        }
                        currentHolder.setViewVisibility(R.id.iv_video, View.GONE);
                    }
                    // Pause and then release, so the player holds no stream after the row leaves
                    // the screen.
                    player.pause();
                    player.release();
                }
            }
        }
    };
    /**
     * Acts on the field dynamic, which showMoreMenu sets before showing the dialog. The "cancle"
     * key matches no branch, so choosing it runs no action.
     */
    public CategoryDialog.SelectListener menuListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int status, CategoryItem mCurrentDrawerItem) {
            if (TextUtils.equals("report", mCurrentDrawerItem.getKey()))
                presenter.getRouter().openReport(dynamic.getUser().getId());
            else if (TextUtils.equals("change_black", mCurrentDrawerItem.getKey()))
                presenter.toggleBlacking(dynamic.getUser());
            else if (TextUtils.equals("change_follow", mCurrentDrawerItem.getKey()))
                presenter.toggleFollow(dynamic.getUser());
            else if (TextUtils.equals("look_person_info", mCurrentDrawerItem.getKey())){
                // Logs an open event for the feed before routing to the profile.
                ServiceHolder.getAppHelper().trackEvent("open", "feed");
                presenter.getRouter().openUserDetail(dynamic.getUser().getId());
            }
        }
    };

    /**
     * The type stored here is read back under the same key in onCreateContent to become
     * dynamicUrl.
     */
    public static DynamicFragment newInstance(String dynamicType) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_type_key", dynamicType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the tab and host fragment. With no arguments bundle, onCreateContent falls back to
     * "/api/feeds".
     */
    public DynamicFragment(TabMenu tabMenu, BaseFragment baseFragment, String type) {
        this.tabMenu = tabMenu;
        this.baseFragment = baseFragment;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public DynamicFragment() {
        super();
    }
    /**
     * Scans the visible range top to bottom and starts at most one video per call, the loop breaks
     * after the first start or after finding the already-playing one fully on screen (a half-shown
     * playing one yields to the next video below it). A video in the next slot is
     * preferred over the current one only when that next slot is fully on screen, so a half-shown
     * top video yields to a fully shown one below it.
     */
    public final void playVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();//屏幕显示的最上面的一个item
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();//屏幕显示的最下面的一个item
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();//屏幕显示的可看见的最上面的一个item
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();//屏幕显示的可看见的最下面的一个item
        // Worked case: visible 2..4, fully visible 3..4, nothing playing. At i=2, next slot 3 is
        // fully visible; if item 3 is a video it starts and the loop ends. If not, a video at item
        // 2 starts even though it is half shown. If 2 is already playing but half shown, the loop
        // moves on to i=3.
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            //得到当前滚动的item position
            Dynamic currentItem = presenter.getDynamic(i);
            //nextItem下一个item
            Dynamic nextFiled = null;
            // The next slot counts only if it lies inside the fully visible range, so a half-cut
            // row below never wins over the current one.
            int nextPosition = i + 1;
            //当nextPosition处于可见区域内时，才获取nextFiled
            if (nextPosition >= firstCompletelyVisibleItemPosition && nextPosition <= lastVisibleItemPosition && nextPosition <= lastCompletelyVisibleItemPosition) {
                nextFiled = presenter.getDynamic(nextPosition);
            }
            if ((nextFiled != null) && nextFiled.isVideo()) {
                //该item为视频，执行下一步操作
                if (playingPosition != nextPosition) {
                    //为避免重复调用startPlay，这里进行一个判断
                    playVideoAt(recyclerView, nextFiled, nextPosition);
                }
                // Stops the loop whether or not a new start was needed, so a playing next slot
                // blocks any row further down.
                break;

            } else if ((currentItem != null) && currentItem.isVideo() && (playingPosition != i
                    || (i >= firstCompletelyVisibleItemPosition && i <= lastCompletelyVisibleItemPosition))) {
                //该item为视频，执行下一步操作
                if (playingPosition != i)
                    playVideoAt(recyclerView, currentItem, i);
                break;
            }
        }
    }
    /**
     * Returns without effect unless the item is a video whose row is laid out and tagged with a
     * ViewHolder. The swap itself is posted, so it runs after the current scroll or layout
     * callback returns.
     */
    public final void playVideoAt(RecyclerView recyclerView, final Dynamic item, final int position) {
        MLog.i("mira","开始播放:"+position);
        if (item == null || !item.isVideo()) return;
        // findViewByPosition returns null for rows not currently laid out, so off-screen positions
        // are dropped here.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) return;
        final ViewHolder viewHolder =(ViewHolder) itemView.getTag();
        if (viewHolder == null) return;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                //释放之前的视频
                releasePlayer();
                //释放上一个
                if (currentHolder!=null){
                    PrepareView prepareView = (PrepareView)currentHolder.getView(R.id.prepare_view);
                    if (prepareView!=null){
                        prepareView.getThumbView().setVisibility(View.VISIBLE);
                    }
                }
                // From here the previous holder keeps its restored thumbnail and the new one takes
                // the player.
                currentHolder = viewHolder;
                //播放当前的view
                if (currentHolder!=null){
                    currentHolder.setViewVisibility(R.id.iv_video,View.GONE);
                    (( PrepareView)currentHolder.getView(R.id.prepare_view)).getThumbView().setVisibility(View.VISIBLE);
                }
                // Points the shared player at the new item's stream before it is attached to the
                // row.
                player.setUrl(item.getVideoForm().url);
                PrepareView prepareView = (PrepareView) currentHolder.getView(R.id.prepare_view);
                prepareView.setClipToOutline(true);
                controller.addControlComponent(prepareView, true);
                // A view can have only one parent; addView throws if the player is still attached
                // to the previous row.
                removeFromParent(player);
                // Index 0 draws the player beneath the prepare view's other children, such as its
                // thumbnail.
                prepareView.addView(player, 0);
                // Registers the player with the video manager under the tag "list".
                VideoViewManager.instance()
                        .add(player, "list");
                RelativeLayout layout = (RelativeLayout) currentHolder.getView(R.id.player_container);
                // Rounds the container corners by 5 dp; setClipToOutline above clips the video to
                // a matching outline.
                layout.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
                player.setPlayerContainer(layout,false);
                player.setStateChangedCallback(new IjkVideoView.StateChangedCallback() {
                    @Override
                    public void onStateReset() {
                        // Reads currentHolder when the reset fires, not the holder captured in
                        // this method, so the icon appears on whichever row is current at that
                        // moment.
                        ImageView imageView = (ImageView) currentHolder.getView(R.id.iv_video);
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlayerStateChange(IjkVideoView videoView, int id) {

                    }

                    @Override
                    public void onPlayStateChange(IjkVideoView videoView, int state) {

                    }
                });
                MLog.i("mira","111 开始播放:"+position);
                player.start();
                // Set only after start inside the posted task, so until it runs, playVisibleVideo
                // can still see the old position.
                playingPosition = position;
            }
        });
    }
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic);
        super.onCreateContent(savedInstanceState);
        // Missing arguments keep the default feed path; otherwise the stored type replaces it.
        String paramTabType = getArguments() == null ? "/api/feeds" : getArguments().getString("dynamic_type_key");
        dynamicUrl = paramTabType;
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        createButton = (ImageView) rootView.findViewById(R.id.iv_create);
        bottomRoot = (RelativeLayout) findViewById(R.id.rl_root_bottom);
        avatarImage = (AnsenImageView) findViewById(R.id.iv_avatar_bottom);
        nicknameText = (TextView) findViewById(R.id.tv_accost_nickname);
        imageLoader = new ImageLoadPresenter(-1);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Must stay paired with the unregister in onDestroy; registering twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null)
            adapter.pauseAudio();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes every posted event type and keeps only integer tags. A failed cast, or unboxing a
     * null, is caught and ignored. With no thread mode given, EventBus runs it on the posting
     * thread.
     */
    @Subscribe
    public void onEventMainThread(Object object) {
        int tag = 0;
        try {
            tag = (int) object;
        } catch (Exception ex) {
            return;
        }
        // Tag 10 refreshes the selected item, but only when the presenter reports a selection
        // other than -1.
        if (tag == 10) {
            if (presenter.getSelectedIndex() == -1)
                return;
            presenter.refreshSelected();
        }
        // Tag 18 restores the presenter's local state and redraws the whole list.
        if(tag==18){
            if (adapter==null)
                return;
            presenter.restoreLocalState();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFirstLoad() {
        // className is set before super.onFirstLoad so the base class can read it.
        className = "DynamicFragment";
        super.onFirstLoad();
        // Ensures the presenter exists before any presenter call below.
        getPresenter();
        DynamicListP dynamicListP = null;
        if (tabMenu != null) {
            presenter.setTopic(tabMenu.getUrl());
            // Only the selected tab reads the "dynamictab" cache. A cache hit fills the list
            // without a network request; otherwise the feed reloads from dynamicUrl.
            if (tabMenu.isIs_select()) {
                //加载缓存数据
                dynamicListP = (DynamicListP) ServiceHolder.getAppHelper().readCache("dynamictab", true);
            }
        }
        if (dynamicListP != null) {
            presenter.applyPageData(dynamicListP);
        } else {
            presenter.reloadFeeds(dynamicUrl);
        }
    }

    /**
     * A visible row gets its like count and selected icon updated in place before the item is
     * redrawn. An off-screen row is only marked changed.
     */
    @Override
    public void onLikeChanged(boolean result,int position) {
        if (recyclerView!=null){
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            if(view!=null) {
                SVGAImageView svgaImageView = view.findViewById(R.id.svga_like);
                AnsenImageView imageView = view.findViewById(R.id.iv_like);
                AnsenTextView textView = view.findViewById(R.id.tv_like);
                textView.setText(presenter.getDynamic(position).getLike_num());
                imageView.setSelected(true);
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Does nothing when the presenter's user has the clicked author's id; otherwise that author
     * fills and opens the bottom panel.
     */
    @Override
    public void onAvatarClick(boolean result,int position) {
        User user = presenter.getDynamic(position).getUser();
        if (presenter.getUser()!=null && presenter.getUser().getId()==user.getId())
            return;
        showUserPanel(user);
    }

    @Override
    public void toChat(int userId) {
        presenter.getRouter().openChat(userId);
    }

    @Override
    public void playVideo(VideoForm videoForm) {
        presenter.getCache().playVideo(videoForm);
    }

    @Override
    public void showUserDetail(int userId) {
        presenter.getRouter().openUserDetail(userId);
    }

    @Override
    public void showAlbum(AlbumPickEvent albumPickEvent) {
        presenter.getCache().post(albumPickEvent);
    }

    /**
     * lastPosition below 0 means there is nothing to resume. Otherwise that row is played again
     * through playVideoAt's usual checks.
     */
    @Override
    public void resumePlayer() {
        if (lastPosition<0)
            return;
        playVideoAt(recyclerView,presenter.getDynamic(lastPosition),lastPosition);
    }

    /**
     * Branches are checked in order. An expired feed that becomes visible scrolls to the top,
     * restores the tab topic and reloads. Hiding with audio playing releases the audio. Any other
     * visible case resets the iv_video view and asks the presenter to refresh.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (presenter.isExpired() && isVisible) {
            if (recyclerView != null && (adapter != null) && presenter.getDynamics().size() > 0)
                recyclerView.scrollToPosition(0);
            if (tabMenu != null && !TextUtils.isEmpty(tabMenu.getUrl()))
                presenter.setTopic(tabMenu.getUrl());
            presenter.reloadFeeds(dynamicUrl);
        } else if (adapter != null && !isVisible && adapter.isAudioPlaying()) {
            adapter.releaseAudio();
        } else if (isVisible) {
            // Requires playingPosition above 0, so a video playing at row 0 takes the else branch
            // and shows iv_video.
            if (currentHolder!=null&&playingPosition>0){
                currentHolder.setViewVisibility(R.id.iv_video,View.GONE);
            }else if (currentHolder!=null){
                currentHolder.setViewVisibility(R.id.iv_video,View.VISIBLE);
            }
            presenter.notifyDynamicChange();
        }
    }

    /**
     * Load-more and refresh both go to the same dynamicUrl; the presenter decides the page.
     */
    @Override
    public void onLoadMore(RefreshLayoutState state) {
        presenter.loadMore(dynamicUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.releaseAudio();
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        presenter.reloadFeeds(dynamicUrl);
    }

    /**
     * Registers with the host activity, which lets onActivityResult below receive detail-screen
     * results.
     */
    @Override
    public void onRegisterActivityResult(SimpleCoreActivity activity) {
        activity.registerActivityResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.notifyDynamicChange();
    }

    /**
     * The adapter is built with the presenter, so the presenter must exist before this runs.
     */
    @Override
    public void initList() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // No item animator, so notifyItemChanged after a like or a state restore redraws rows
        // without change animations.
        recyclerView.setItemAnimator(null);
        // One span gives a single column; the LinearLayoutManager casts in the scroll code depend
        // on this manager being one.
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter = new DynamicAdapter(getContext(), presenter));
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        requestDataFinish(presenter.getPageData().isLastPaged());
    }

    @Override
    public void requestDataFinish(boolean lastPage) {
        super.requestDataFinish();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (!lastPage)
                refreshLayout.finishLoadMore();
            else
                refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onTabMenus(List<TabMenu> result) {
        if(result!=null) {
            int size = result.size();
        }
    }

    /**
     * The user is cleared and the panel hidden only when the close animation ends, so the panel
     * user stays set while it slides out.
     */
    public void closeUserPanel() {
        Animation downAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_close);
        downAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.setCurrentUser(null);
                bottomRoot.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomRoot.setAnimation(downAnimation);
        downAnimation.start();
    }

    /**
     * Keeps the target post for menuListener. Follow/unfollow appears only when the author's sex
     * differs from the current user's; otherwise the menu has three entries: report, block toggle
     * and cancel.
     */
    @Override
    public void showMoreMenu(Dynamic dynamic) {
        this.dynamic = dynamic;
        List<CategoryItem> maps = new ArrayList<>();
        if (dynamic.getUser().getSex() != presenter.getCurrentUser().getSex())//同性不能关注取关操作
            maps.add(new CategoryItem(getString(dynamic.getUser().isFollowing() ?
                    R.string.cancel_follow : R.string.follow), "change_follow", -1));
        maps.add(new CategoryItem(getString(R.string.report),"report",-1));
        maps.add(new CategoryItem(getString(dynamic.getUser().isBlacking() ?
                R.string.remove_black_list : R.string.pull_black),"change_black",-1));
        maps.add(new CategoryItem(getString(R.string.cancel),"cancle",-1));
        CategoryDialog menuDialog = new CategoryDialog(getActivity(), maps);
        menuDialog.setCallback(menuListener);
        menuDialog.show();
    }

    /**
     * Creates the presenter once and returns the same instance afterwards.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null)
            presenter = new DynamicPresenter(this);
        return presenter;
    }

    /**
     * The panel user is set before the panel shows, so a tap on the bar opens a chat with this
     * user.
     */
    public void showUserPanel(User user) {
        presenter.setCurrentUser(user);
        imageLoader.loadImageCached(user.getAvatar_url(), avatarImage);
        nicknameText.setText(user.getNickname());
        bottomRoot.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_open);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomRoot.setAnimation(animation);
        animation.start();
    }

    /**
     * Only request 25 with result 200 is handled. The returned position, like count and like flag
     * are written into that item, then the row is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.i("tobin","onActivityResult");
        if (25 == requestCode && resultCode == 200 && data.getExtras() != null) {
            int position = data.getExtras().getInt("ADAPTER_POSITION");
            String likeNum = data.getExtras().getString("LIKE_NUM");
            boolean isLike = data.getExtras().getBoolean("IS_LIKE");
            // A position with no matching item is ignored, so stale results do not touch the list.
            if (presenter.getDynamic(position) == null)
                return;
            presenter.getDynamic(position).setIs_like(isLike);
            presenter.getDynamic(position).setLike_num(likeNum);
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
