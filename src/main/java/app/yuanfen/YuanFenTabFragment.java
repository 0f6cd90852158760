/*
 * Runs the home "yuanfen" tab. The tab has a headline ticker with a countdown label, a rotating
 * unread-message banner, speed-dating entry points with a floating dialog, a bottom chat bar, and
 * a ViewPager of user-list tabs. onCreateContent binds the views and registers with EventBus.
 * onFirstLoad and visibility changes ask the presenter to load data, and the overridden callbacks
 * (onUserListLoaded, reInitFragments, updateMessage, showHeadline, onAvatarsLoaded) display the
 * results. Shared state sits in the presenter (user, headlines, chat user, chat list, video state)
 * and in two CountDownTimer fields, which act as "already running" guards. Child list fragments
 * report back through fragmentListener.
 */
package app.yuanfen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ImageLoader;
import app.api.ServiceHolder;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.dialog.ChatTelriNexDialog;
import com.app.dialog.SpeedDialog;
import com.app.dialog.TaskDialog;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Avatars;
import com.app.model.protocol.bean.Headline;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.SPManager;
import com.app.util.StatusBarHelper;
import com.app.views.HtmlTextView;
import com.pelsaro.yuanfen.R;
import com.daimajia.slider.library.SliderLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.command.CommandHandler;
import app.model.Emoticon;
import app.emoticon.EmoticonLoader;
import app.event.EventMessage;
import app.listener.RefreshListener;
import app.nearby.NearbyFragment;
import app.nearby.NearbyFragment2;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.recommend.RecommendFragment;
import app.refresh.RefreshLayoutState;
import slider.BaseSlider;
import app.tabs.TabPagerAdapter2;
import threading.ThreadManager;
import app.ui.DraggableButton;
import app.ui2.SafeClickListener;
import app.userlist.NearbyListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.opensource.svgaplayer.SVGADynamicEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuanFenTabFragment extends BaseFragment implements ClosePopupDialog, RefreshListener {

    /**
     * Created lazily by getPresenter and handed this fragment. The view methods below dereference
     * it without a null check, so it must exist before onCreateContent runs.
     */
    public YuanFenPresenter presenter;
    /**
     * Built in onCreateContent with -1. It loads headline, banner and bottom-bar avatars.
     */
    public ImageLoadPresenter imageLoader;
    public AnsenImageView avatarView;
    public HtmlTextView headlineText;
    public AnsenTextView lockText;
    public RecyclerView topOptionList;
    public SliderLayout sliderLayout;

    public RelativeLayout contentLayout;
    /**
     * Handed to headlineText so headline HTML can render emoticons. Loaded once per
     * onCreateContent.
     */
    public Map<String, Emoticon> emoticonMap;

    /**
     * Snapshot of the presenter's chat list taken by updateMessage. It is set to null before each
     * banner rotation so the next call re-reads the presenter.
     */
    public List<ChatListDM> chatList;

    public RelativeLayout bottomLayout;
    public AnsenImageView bottomAvatar;
    public TextView nicknameText;
    public AnsenLinearLayout bottomSupeiLayout;

    public RelativeLayout newsLayout;
    public AnsenImageView messageAvatar;
    public AnsenTextView messageName;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter2 tabPagerAdapter;
    public RecommendFragment onlineFragment;
    public NearbyFragment2 nearbyFragment;
    /**
     * Makes a null user-list response fall back to the two default tabs only once. Later null
     * responses just return.
     */
    public boolean tabsFallbackLoaded = false;
    /**
     * True while the dialog built by showSpeedDialog(false) is open. Its show and onBack callbacks
     * reset it to false, and showSpeedDialog(true) dismisses the dialog.
     */
    public boolean telriNexActive;// 是否显示超级相亲弹出框
    /**
     * Read only by the ll_bottom_supei click. Exactly "audio" selects type 1; any other value,
     * including null, selects type 2 (video).
     */
    public String telriNexType;// 速配类型

    public SpeedDialog speedDialog;

    public SVGAImageView radioBgView;
    public SVGAImageView videoSpeedView;

    // 创建后未被使用的列表
    {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    // 监听 fragment 操作
    public NearbyListener fragmentListener = new NearbyListener() {

        // Compares by id with the user already in the bottom bar. Tapping the same user again
        // keeps the bar as is, and any other user replaces it.
        @Override
        public void onUserClick(User user) {
            if (presenter.getChatUser() != null) {
                // 如果已经打开了聊天框则不再显示
                if (presenter.getChatUser().getId() == user.getId()) {
                    return;
                }
            }
            showChatUser(user);
        }

        // State 0 slides the strip right by 95% of its width, leaving a 5% sliver visible. For
        // example, a 200px strip moves 190px. Any other state slides it back to 0.
        @Override
        public void onPanelState(int state) {
            if (state == 0) {
                bottomSupeiLayout.animate().translationX((float) bottomSupeiLayout.getWidth() * 0.95F);
            } else {
                bottomSupeiLayout.animate().translationX(0);
            }
        }
    };

    // 广告点击监听，创建后未被保存
    {
        new BaseSlider.SliderListener() {
            @Override
            public void onSliderClick(BaseSlider slider) {
                // Slides without a URL do nothing. adSliderClick gets the first chance, and a true
                // result means it handled the click, so the URL is not opened by the router.
                String url = slider.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // 广告 url
                    boolean result = adSliderClick(slider);
                    if (result) {
                        return;
                    }
                    presenter.getRouter().openUrl(url);
                }
            }
        };
    }

    /**
     * One SafeClickListener dispatches by view id for every view registered in addViewAction. An
     * id handled here must also be registered there.
     */
    public SafeClickListener clickListener = new SafeClickListener() {

        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.rl_audio_speed_dating) {
                selectTelriNex(1);
            } else if (v.getId() == R.id.rl_group_chat) {
                presenter.getNavigator().openGroupChatList();
                RuntimeData.getInstance().addStatisticalEvent("group_chat", "首页顶部");
            } else if (v.getId() == R.id.svga_redpacket_guide) {
                // Records the current time under this preference key before opening the tasks
                // page, so the guide can be timed against its last showing.
                SPManager.getInstance().putLong("last_show_redpacket_guide_time", System.currentTimeMillis());
                presenter.getNavigator().openUrl("url://m/tasks?refresh=1");
            } else if (v.getId() == R.id.tv_supei || v.getId() == R.id.iv_supei_nv) {
                // Passes the current flag, so each tap toggles: an open dialog is dismissed, and a
                // closed one is built and shown.
                showSpeedDialog(telriNexActive);
            } else if (v.getId() == R.id.rl_video_speed_dating) {
                selectTelriNex(2);
            } else if (v.getId() == R.id.view_close) {
                hideChatUser();
            } else if (v.getId() == R.id.rl_root_bottom) {
                // The bar is hidden at once without the close animation. The chat user is cleared
                // after opening chat, so tapping that user again shows the bar again.
                bottomLayout.setVisibility(View.GONE);
                if (presenter.getChatUser() != null) {
                    presenter.getNavigator().openChat(presenter.getChatUser().getId());
                    presenter.setChatUser(null);
                }
            } else if (v.getId() == R.id.ll_bottom_supei) {
                selectTelriNex(TextUtils.equals(telriNexType, "audio") ? 1 : 2);
            } else if (v.getId() == R.id.tv_screening) {// 筛选
            } else if (v.getId() == R.id.rl_messages) {
                // messageIndex is one past the entry on screen, as set by startMessageTimer. If
                // entry 2 is showing, messageIndex is 3 and entry 2 opens. Zero means nothing has
                // been shown, and the tap is ignored.
                List<ChatListDM> chatList = presenter.getChatList();
                if (messageIndex > 0) {
                    ChatListDM user = chatList.get(messageIndex - 1);
                    presenter.getNavigator().openChat(user.getUserId());
                }
            } else if (v.getId() == R.id.rl_ranks) {
                presenter.getNavigator().openTotalRanking();
            }
        }
    };

    // 指令监听，创建后未被保存
    {
        new CommandHandler.Listener() {
            @Override
            public void onAction(String action) {
                // Forwards this action as integer event 6, which onEventMainThread here also
                // receives and uses to reset the presenter's video state to -1.
                if (TextUtils.equals(action, "close_throw_ball")) {
                    EventBus.getDefault().post(6);
                }
            }

            @Override
            public void onClose(String action) {
                if (!TextUtils.equals(action, "close_video_speed")) {
                    TextUtils.equals(action, "close_voice_speed");
                }
            }

            @Override
            public void onData(String key, String value) {
            }
        };
    }

    public int messageIndex;
    public CountDownTimer messageTimer;
    public CountDownTimer headlineTimer = null;

    /**
     * 显示或者隐藏半弹窗
     *
     * @param isShow true=关闭弹窗，false=显示弹窗
     */
    public final void showSpeedDialog(boolean isShow) {
        // Closing dismisses the existing dialog, if any. Opening hides the three floating entry
        // views first; the dialog's show callback brings them back later. The flag assignment at
        // the end records the new open state either way.
        if (isShow) {
            if (speedDialog != null) {
                speedDialog.dismiss();
            }

        } else {
            setVisibility(R.id.tv_supei, View.GONE);
            setVisibility(R.id.iv_yinying, View.GONE);
            setVisibility(R.id.iv_supei_nv, View.GONE);

            // A fresh dialog is built on every open, and the previous reference is overwritten.
            speedDialog = new SpeedDialog(getContext());
            speedDialog.updateVideoVisibility(presenter);
            speedDialog.setListener(new SpeedDialog.SpeedMenuListener() {

                @Override
                public void show() {
                    setVisibility(R.id.iv_yinying, View.VISIBLE);
                    // Sex 1 restores tv_supei; any other value restores iv_supei_nv. Only one of
                    // the two stays visible.
                    if (presenter.getUser().getSex() == 1) {
                        setVisibility(R.id.tv_supei, View.VISIBLE);
                        setVisibility(R.id.iv_supei_nv, View.GONE);
                    } else {
                        setVisibility(R.id.iv_supei_nv, View.VISIBLE);
                        setVisibility(R.id.tv_supei, View.GONE);
                    }
                    clearTelriNexActive();
                }

                @Override
                public void onAudio() {
                    selectTelriNex(1);
                    RuntimeData.getInstance().addStatisticalEvent("speed_dating", "悬浮球");
                }

                @Override
                public void onVideo() {
                    selectTelriNex(2);
                }

                @Override
                public void onChat() {
                    ChatTelriNexDialog dialog = new ChatTelriNexDialog(getContext());
                    dialog.show();
                    RuntimeData.getInstance().addStatisticalEvent("chat_marry", "悬浮球");
                }

                @Override
                public void onBack() {
                    clearTelriNexActive();
                }
            });
            speedDialog.show();
        }
        telriNexActive = !isShow;
    }

    /**
     * Does nothing until audio and camera permissions are granted, and both denial callbacks are
     * empty. Type 1 posts event 36 and opens the audio speed page. Type 2 starts only while the
     * video state is -1, so a repeated tap during a running session starts nothing. Any other type
     * only records the statistic.
     */
    public final void selectTelriNex(int type) {
        PermissionHelper.getInstance2().requestAudioCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> permissions) {

            }

            @Override
            public void onForceDenied(int requestCode) {

            }

            @Override
            public void onPermissionsGranted(int requestCode) {
                if (type == 1) {
                    EventBus.getDefault().post(36);
                    presenter.getNavigator().openSpeedPage("change", "audio");
                } else if (type == 2) {
                    if (presenter.getVideoState() == -1) {
                        EventBus.getDefault().post(6);
                        presenter.startTelriNex();
                        presenter.applyTelriNex("start");
                    }
                }
                RuntimeData.getInstance().addStatisticalEvent("speed_dating", "首页顶部");
            }
        });
    }

    @Override
    public int getCurrentFragmentIndex() {
        // Returns tab 0 until views are bound and tabLayout exists.
        if (tabLayout != null) {
            return tabLayout.getCurrentTab();
        } else {
            return 0;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Built on first call and the same instance is returned afterwards. That makes this the
        // point where the presenter field becomes non-null.
        if (presenter == null) {
            presenter = new YuanFenPresenter(this);
        }
        return presenter;
    }

    public final void clearTelriNexActive() {
        telriNexActive = false;
    }

    @Override
    public void addViewAction() {
        // Binds every id that clickListener's dispatch checks for.
        setViewClickListener(R.id.svga_redpacket_guide, clickListener);
        setViewClickListener(R.id.tv_supei, clickListener);
        setViewClickListener(R.id.iv_supei_nv, clickListener);
        setViewClickListener(R.id.view_close, clickListener);
        setViewClickListener(R.id.rl_root_bottom, clickListener);
        setViewClickListener(R.id.ll_bottom_supei, clickListener);
        setViewClickListener(R.id.tv_screening, clickListener);
        setViewClickListener(R.id.rl_messages, clickListener);
        setViewClickListener(R.id.rl_audio_speed_dating, clickListener);
        setViewClickListener(R.id.rl_video_speed_dating, clickListener);
        setViewClickListener(R.id.rl_group_chat, clickListener);
        setViewClickListener(R.id.rl_ranks, clickListener);
    }

    @Override
    public void showHeadline() {
        // Returns when the queue is empty or a countdown is running. The queue therefore advances
        // only through switchHeadline, which nulls the timer first. Sex 0 shows the girl text; any
        // other value shows the man text.
        if (presenter.getUser().getHeadlines().size() == 0) {
            return;
        }
        if (headlineTimer != null) {
            return;
        }

        // 直接显示第一条即可
        Headline headline = presenter.getUser().getHeadlines().get(0);
        imageLoader.loadImage(headline.getAvatar_url(), avatarView);
        if (presenter.getUser().getSex() == 0) {
            headlineText.setHtmlText(headline.getContent_girl());
        } else {
            headlineText.setHtmlText(headline.getContent_man());
        }
        startHeadlineTimer(headline.getDuration());
    }

    public final void startHeadlineTimer(int seconds) {
        if (headlineTimer != null) {
            return;
        }
        lockText.setVisibility(View.VISIBLE);
        // Replaces the "ooo" token in the resource text with the duration. For example, a duration
        // of 5 shows "5" before the first tick.
        lockText.setText(getString(R.string.yuanfen_lock_content).replace("ooo", Integer.toString(seconds)));
        // Runs for duration times 1000 ms and ticks every second. A tick at 4300 ms remaining
        // shows 4 through integer division. The isAdded check keeps getString from running on a
        // detached fragment.
        headlineTimer = new CountDownTimer(1000 * seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isAdded()) {
                    lockText.setText(getString(R.string.yuanfen_lock_content).replace("ooo",
                            Long.toString(millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // With a single headline, the lock label is hidden and headlineTimer stays
                // non-null. Only switchHeadline, triggered by a new headline arriving, restarts
                // the cycle.
                if (presenter.getUser().getHeadlines().size() == 1) {
                    lockText.setVisibility(View.GONE);
                } else {
                    switchHeadline();
                }
            }
        }.start();
    }

    /**
     * A pending timer makes further calls no-ops. After 2 seconds the banner slides out and then
     * in with the next entry. For example, with a list of size 3 and index 2, messageIndex becomes
     * 3, which equals the size, so the banner wraps to entry 0.
     */
    public final void startMessageTimer(int index) {
        if (messageTimer != null) {
            return;
        }
        messageIndex = index + 1;
        messageTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared first so the updateMessage call below can start the next timer. If the
                // fragment is detached, the early return stops the rotation.
                messageTimer = null;
                if (getContext() == null || getContext().getResources() == null) {
                    return;
                }
                Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
                final Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
                newsLayout.startAnimation(slideOut);
                slideOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        newsLayout.startAnimation(slideIn);

                        if (presenter.getChatList().size() == messageIndex) {
                            chatList = null;
                            updateMessage(0);
                        } else {
                            chatList = null;
                            updateMessage(messageIndex);
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }.start();
    }

    // 切换到下一条头条
    public void switchHeadline() {
        // Slides the content out, then in. When the slide-out ends, the front headline is removed
        // only if another one remains, so the last headline is kept and shown again. The timer is
        // nulled before showHeadline so its guard lets the next countdown start.
        if (getContext() == null || getContext().getResources() == null) {
            return;
        }
        Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
        final Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
        contentLayout.startAnimation(slideOut);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.startAnimation(slideIn);
                // 删除第一个元素
                if (presenter.getUser().getHeadlines().size() > 1) {
                    presenter.getUser().getHeadlines().remove(0);
                }
                headlineTimer = null;
                showHeadline();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // 透明化状态栏
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.transparent, true);
        // 设置广告高度
        ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
        // Width is the screen width minus 20dp, and height is a fixed 100dp. On a 1080px screen at
        // density 3, this gives 1020 by 300 pixels.
        params.width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(20);
        params.height = DisplayHelper.dp2px(100);
        sliderLayout.setLayoutParams(params);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // 设置内容
        setContentView(R.layout.fragment_nearby_tab);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);

        // 注册 eventbus
        EventBus.getDefault().register(this);
        imageLoader = new ImageLoadPresenter(-1);
        sliderLayout = (SliderLayout) rootView.findViewById(R.id.slider);
        SVGAImageView svgaRedPacketView = (SVGAImageView) rootView.findViewById(R.id.svga_redpacket_guide);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.slidingTabLayout);
        AnsenRelativeLayout rlMessages = (AnsenRelativeLayout) findViewById(R.id.rl_messages);
        newsLayout = (RelativeLayout) findViewById(R.id.rl_news);
        messageAvatar = (AnsenImageView) findViewById(R.id.iv_avatar_messages);
        messageName = (AnsenTextView) findViewById(R.id.tv_name_messages);
        AnsenTextView messageContent = (AnsenTextView) findViewById(R.id.tv_content_messages);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // Keeps two pages on each side alive, so switching between the tab list fragments does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
        topOptionList = (RecyclerView) rootView.findViewById(R.id.recyclerview_top_option);
        // With no item animator, item updates in the top option row do not animate.
        topOptionList.setItemAnimator(null);
        topOptionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the presenter field as it is now, so getPresenter must already have
        // run.
        topOptionList.setAdapter(new TopOptionAdapter(getContext(), presenter));
        setNeedStatistical(false);
        AnsenRelativeLayout supeiLayout = (AnsenRelativeLayout) findViewById(R.id.tv_supei);
        ImageView yinyingView = (ImageView) findViewById(R.id.iv_yinying);
        ImageView supeiNvView = (ImageView) findViewById(R.id.iv_supei_nv);
        radioBgView = (SVGAImageView) findViewById(R.id.svga_radio_bg);
        // Loads the SVGA broadcast background by asset name.
        radioBgView.loadFromString("guangbo.svga");

        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        headlineText = (HtmlTextView) findViewById(R.id.html_content);
        lockText = (AnsenTextView) findViewById(R.id.tv_lock);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content_all);
        emoticonMap = EmoticonLoader.getEmoticonMap(getContext());
        headlineText.setEmoticonMap(emoticonMap);

        bottomLayout = (RelativeLayout) findViewById(R.id.rl_root_bottom);
        bottomAvatar = (AnsenImageView) findViewById(R.id.iv_avatar_bottom);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);

        bottomSupeiLayout = (AnsenLinearLayout) findViewById(R.id.ll_bottom_supei);
        SVGAImageView bottomSupeiSvgaView = (SVGAImageView) findViewById(R.id.svga_bottom_supei);
        TextView bottomContentText = (TextView) findViewById(R.id.tv_bottom_content);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        videoSpeedView = (SVGAImageView) findViewById(R.id.svga_video_speed);

        int sex = 0;
        if (!presenter.hasUser()) {
            sex = presenter.getUser().getSex();
        }

        // Data is refreshed here, in onFirstLoad, on becoming visible, and on event 10.
        presenter.refreshData();

        // 根据性别显示或隐藏
        if (presenter.getUser().isMan()) {
            setVisibility(R.id.rl_messages, View.GONE);
        } else {
            setVisibility(R.id.rl_messages, View.VISIBLE);
        }

        if (presenter.getUser().isMan()) {
            setText(R.id.tv_rank_subtitle, "美女任你选");
        } else {
            setText(R.id.tv_rank_subtitle, "挑选高富帅");
        }

    }

    @Override
    public void onDestroy() {
        // Stops the slider's auto-cycling, then unregisters, matching the register in
        // onCreateContent.
        super.onDestroy();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
        // 反注册 eventbus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvengBus(Headline headline) {
        List<Headline> headlines = presenter.getUser().getHeadlines();
        headlines.add(headline);
        if (headlines.size() > 30) {
            headlines.remove(1);
        }

        if (lockText.getVisibility() == View.GONE) {
            switchHeadline();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // Subscribes to Object, so every posted event arrives here. A non-integer event fails the
        // cast with an exception and is ignored.
        try {
            int isNumber = (int) event;
        } catch (Exception e) {
            return;
        }
        int id = (int) event;
        switch (id) {
            // Event 6: a speed page ended its session, so the speed tile and bar may start a new one.
            case 6:
                presenter.videoState = -1;
                break;
            // These ids are accepted and ignored. Id 10 refreshes data, and any other integer
            // falls through the switch.
            case 8:
            case 35:
            case 36:
                break;

            case 10:
                presenter.refreshData();
                break;

        }
    }

    @Override
    public void onFirstLoad() {
        // Issues the four initial presenter loads. Their results come back through the overridden
        // callbacks.
        className = "YuanFenTabFragment";
        presenter.loadInitialData();
        presenter.loadTopOptions();
        presenter.refreshData();
        presenter.loadUserInfo();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only a change to visible is passed to each BaseFragment child in the pager. A hidden
        // state is not propagated.
        if (isVisible) {
            if (tabPagerAdapter != null) {
                for (Fragment o : tabPagerAdapter.getFragments()) {
                    if (o instanceof BaseFragment) {
                        BaseFragment fragment = (BaseFragment) o;
                        fragment.onFragmentVisibleChange(isVisible);
                    }
                }
            }
            // 透明化状态栏
            StatusBarHelper.setStatusBarColor(getActivity(), R.color.transparent, true);
            presenter.refreshData();
        }
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        // The tab holding the recommend fragment reloads the recommend list, and any other tab, or
        // a missing recommend fragment, rechecks location for the nearby list. The refresh
        // indicator is stopped after a fixed 1.5 seconds, whether or not loading has finished.
        if (onlineFragment != null && tabPagerAdapter.getItem(tabLayout.getCurrentTab()) == onlineFragment) {
            onlineFragment.reloadData();
        } else if (nearbyFragment != null) {
            nearbyFragment.checkLocationPermission();
        }
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // smartRefreshLayout comes from the base class. It is stopped from the viewPager's
                // message queue.
                smartRefreshLayout.finishRefresh();
            }
        }, 1500);
    }

    // 显示底部的 chat 用户
    public void showChatUser(User user) {
        // The chat user is stored first so onUserClick's same-user check sees it at once. The
        // avatar uses the cached load.
        presenter.setChatUser(user);
        imageLoader.loadImageCached(user.getAvatar_url(), bottomAvatar);
        nicknameText.setText(user.getNickname());
        Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_open);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bar becomes visible only when the slide-up starts, so it never appears ahead
                // of its animation.
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout.setAnimation(slideUp);
        slideUp.start();
    }

    // 隐藏底部的 chat 用户
    public void hideChatUser() {
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_close);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The chat user is cleared only when the slide-down ends. Until then, a tap on
                // that user is still treated as already shown.
                presenter.setChatUser(null);
                bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomLayout.setAnimation(slideDown);
        slideDown.start();
    }

    public void handleEvent(EventMessage message) {

    }

    @Override
    public void reInitFragments(List<TabMenu> tabs) {
        // Each tab styled "recommend", "near" or "like" reuses the adapter's existing fragment for
        // that tab, or gets a new one. Other styles get no fragment. onlineFragment and
        // nearbyFragment are updated only when newly created. A null or empty list, or no adapter
        // yet, leaves the pager unchanged.
        if (tabs == null || tabPagerAdapter == null) {
            return;
        }
        if (tabs.size() == 0) {
            return;
        }

        for (TabMenu tab : tabs) {
            if ("recommend".equals(tab.getStyle())) {
                Fragment fragment = tabPagerAdapter.findFragment(tab);
                if (fragment == null) {
                    onlineFragment = new RecommendFragment(tab, this, fragmentListener);
                    fragment = onlineFragment;
                }
                tab.setFragment(fragment);
                continue;
            }
            if ("near".equals(tab.getStyle())) {
                Fragment fragment = tabPagerAdapter.findFragment(tab);
                if (fragment == null) {
                    nearbyFragment = new NearbyFragment2(tab, this, fragmentListener);
                    fragment = nearbyFragment;
                }
                tab.setFragment(fragment);
                continue;
            }
            if ("like".equals(tab.getStyle())) {
                Fragment fragment = tabPagerAdapter.findFragment(tab);
                if (fragment == null) {
                    fragment = new NearbyFragment(tab, this, fragmentListener);
                }
                tab.setFragment(fragment);
            }
        }
        tabPagerAdapter.updateTabs(tabs);
    }

    @Override
    public void onEmptyState() {

    }

    /**
     * Sizes the icon at 70 by 45 dp. Sex 1 loads the male animation; any other value loads the
     * female one.
     */
    public void updateVideoSpeedIcon() {
        ViewGroup.LayoutParams params = videoSpeedView.getLayoutParams();
        params.width = DisplayHelper.dp2px(70);
        params.height = DisplayHelper.dp2px(45);
        if (presenter.getUser().getSex() == 1) {
            videoSpeedView.loadFromString("svga_video_speed.svga");
        } else {
            videoSpeedView.loadFromString("svga_nv_video.svga");
        }
        videoSpeedView.setLayoutParams(params);
    }

    @Override
    public void onAvatarsLoaded(Avatars avatars) {
        // The icon is resized and reloaded even when no avatar URLs exist. The dynamic images are
        // applied only when buildAvatarEntity returns an entity.
        updateVideoSpeedIcon();
        SVGADynamicEntity dynamicEntity = buildAvatarEntity();
        if (dynamicEntity != null) {
            videoSpeedView.setDynamicEntity(dynamicEntity);
        }
    }

    @Override
    public void onVideoClick() {
        presenter.getNavigator().openSpeedPage("change", "video");
    }

    @Override
    public void updateMessage(int index) {
        // Index -1, or an empty list, returns early, and an empty list also hides the banner. For
        // women, an index past the end wraps to 0: with size 2 and index 5, entry 0 is shown. Then
        // the rotation timer starts.
        if (index == -1 || presenter.getChatList().size() == 0) {
            if (presenter.getChatList().size() == 0) {
                setVisibility(R.id.rl_messages, View.GONE);
            }
            return;
        }

        if (presenter.getUser().isMan()) {
            setVisibility(R.id.rl_messages, View.GONE);
        } else {
            setVisibility(R.id.rl_messages, View.VISIBLE);

            chatList = presenter.getChatList();
            if (chatList.size() <= index) {
                index = 0;
            }
            ChatListDM user = chatList.get(index);
            imageLoader.loadImage(user.getAvatar_url(), messageAvatar);
            messageName.setText(user.getName());
            startMessageTimer(index);
        }
    }

    /**
     * Before the fragment is attached, the call retries every 100 ms on the shared handler. Only
     * the first attached call builds the adapter, and later calls return. With no tabs, two
     * fallback pages are added, nearby first at tab 0 and online at tab 1.
     */
    public synchronized void loadTabs(final List<TabMenu> tabs) {
        if (!isAdded()) {
            // Fragment 尚未附加到 Activity，延迟重试
            ThreadManager.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTabs(tabs);
                }
            }, 100);
            return;
        }
        if (tabPagerAdapter != null) {
            return;
        }
        tabPagerAdapter = new TabPagerAdapter2(getChildFragmentManager());
        tabPagerAdapter.bindViews(viewPager, tabLayout);
        if (tabs == null || tabs.size() <= 0) {
            nearbyFragment = new NearbyFragment2(fragmentListener);
            tabPagerAdapter.addFragment(nearbyFragment, getString(R.string.nearby_person));
            onlineFragment = new RecommendFragment(fragmentListener);
            tabPagerAdapter.addFragment(onlineFragment, getString(R.string.yuanfen_online));
            // 刷新一下状态
            tabPagerAdapter.refreshPager();
            return;
        }

        reInitFragments(tabs);
    }

    @Override
    public void onUserListLoaded(UserListP userListP) {
        // A null response triggers the fallback tabs once. A real response is cached under the
        // "yuanfen" preference, then builds the tabs. The tasks popup flag adds the cash button.
        if (userListP == null) {
            if (!tabsFallbackLoaded) {
                loadTabs(null);
                tabsFallbackLoaded = true;
            }
            return;
        }
        // 保存缓存
        ServiceHolder.getAppHelper().putPreference("yuanfen", userListP);
        loadTabs(userListP.getTabs());

        if (userListP.isTasks_popup()) {
            showTaskDialog();
        }
    }

    public final void showTaskDialog() {
        // Adds a draggable icon to the root layout. Each tap builds and shows a new TaskDialog.
        DraggableButton.create(getActivity(), (RelativeLayout) findViewById(R.id.rl_root_view),
                R.mipmap.icon_get_cash, 147, 18, new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        TaskDialog dialog = new TaskDialog(getContext());
                        dialog.show();
                    }
                });
    }

    /**
     * Starts up to three asynchronous bitmap fetches for the first three avatar URLs and fills
     * image keys "1", "4" and "7". The entity is returned before any bitmap arrives and is filled
     * in as callbacks land. With no URLs it returns null.
     */
    public final SVGADynamicEntity buildAvatarEntity() {
        List<String> urls = presenter.getAvatarUrls();
        if (urls == null || urls.size() == 0) {
            return null;
        }
        ImageLoader client = ServiceHolder.getDefaultService();
        final SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        client.fetchBitmap(urls.size() > 0 ? urls.get(0) : presenter.getUser().getAvatar_url(), false, new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap bitmap) {
                // While the fragment is attached, a failed load falls back to the default avatar,
                // so a key is never left without an image.
                if (bitmap == null) {
                    if (getContext() == null) {
                        return;
                    }
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_avatar_center);
                }
                dynamicEntity.setDynamicImage(bitmap, "1");
            }
        });
        if (urls.size() > 1) {
            client.fetchBitmap(urls.get(1), false, new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap bitmap) {
                    if (bitmap == null) {
                        if (getContext() == null) {
                            return;
                        }
                        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_avatar_center);
                    }
                    dynamicEntity.setDynamicImage(bitmap, "4");
                }
            });
        }
        if (urls.size() > 2) {
            client.fetchBitmap(urls.get(2), false, new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap bitmap) {
                    if (bitmap == null) {
                        if (getContext() == null) {
                            return;
                        }
                        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_avatar_center);
                    }
                    dynamicEntity.setDynamicImage(bitmap, "7");
                }
            });
        }
        return dynamicEntity;
    }

}
