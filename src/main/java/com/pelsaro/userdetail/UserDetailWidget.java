/*
 * Shows a user's profile screen, either another user's or the viewer's own. The screen has a
 * swipeable banner (optional cover video, then avatar, then album photos) with indicator dots, an
 * info tab, voice-intro playback, gifting, an accost panel, guard dialogs, a more menu and calls.
 * onCreateContent binds the views, and addViewAction then wires listeners and creates the album
 * adapter, so it must run after the views exist. onAfterCreate reads the UserForm parameter and
 * decides whether this is the viewer's own profile. Each onResume asks the presenter to load the
 * user, which calls back showUser. showUser fills the views and rebuilds the album list that the
 * presenter, the adapter and the indicator helpers all share.
 */
package com.pelsaro.userdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.form.VideoForm;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.SPManager;
import com.app.util.StatusBarHelper;
import com.app.util.Util;
import com.app.views.GiftComboView;
import com.app.views.GiftView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.pelsaro.view.HintView;

import app.tabs.TabPagerAdapter;

import app.api.AppApi;

import audio.AudioPlayer;

import app.videocall2.CallDialogManager;

import callback.WeexCallback;

import detail.UserDetailPresenter;
import detail.UserDetailView;

import popup.AbilitiesDialog;
import app.dialog2.CategoryDialog;
import app.dialog2.ConfirmDialog2;
import app.dialog2.TipDialog;

import app.event.AlbumPickEvent;

import app.userdetail.UserDataFragment;

import guide.GuideOverlay;

import app.callback.ItemListener;

import app.ui2.DialogCallback;
import app.ui2.SafeClickListener;

import app.model.item.CategoryItem;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import app.refresh.RefreshLayoutState;

import app.json.WeexResult;

import app.ui.DraggableButton;
import app.ui.GiftComboCallbacks;
import app.ui.GiftViewCallbacks;

import app.dialog.GuardDialog;
import app.dialog.HaveGuardDialog;
import app.dialog.RemarkDialog;
import app.dialog.ReportDialog;
import app.dialog.TipPopupDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 用户详情
 */
public class UserDetailWidget extends BaseWidget implements UserDetailView, GiftView.GiftCallback {

    /**
     * Its icon is chosen in onAfterCreate: an edit icon on the viewer's own profile, a more icon
     * otherwise. Taps on it reach the iv_more branch of clickListener.
     */
    public ImageView moreButton;
    public GiftView giftView;
    /**
     * guideViews, guideLocations and guideFinishIcons are handed together with guideIcons to
     * GuideOverlay. buildUserGuide fills each of them with one entry, only when it is empty, so
     * repeated guide runs do not add duplicates.
     */
    public List<View> guideViews = new ArrayList<>();
    public List<HintView.Position> guideLocations = new ArrayList<>();
    public List<Integer> guideFinishIcons = new ArrayList<>();
    /**
     * Taken from UserForm.userid in onAfterCreate. It drives loadUser, gift setup, the guard
     * dialogs and the pull-wire request.
     */
    public int userId;
    public GiftComboView giftComboView;
    public SlidingTabLayout tabLayout;
    public UserDetailPresenter userPresenter;
    /**
     * The launch parameter read in onAfterCreate. A missing or wrongly typed parameter closes the
     * screen before anything else runs.
     */
    public UserForm userForm;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public UserDataFragment infoFragment;
    public AppBarLayout appBarForBehavior;
    /**
     * Comes from UserForm.from, falling back to the request manager's "open" value when empty. It
     * is passed on every loadUser call.
     */
    public String fromSource;
    /**
     * True when the shown user's id equals the signed-in user's id. It switches edit versus more
     * menu, hides the bottom bar, and changes voice and guard click handling.
     */
    public boolean ownProfile;
    /**
     * Created lazily in startVoicePlayback. It is released and set to null when playback is
     * toggled off, in onPause, and when showUser stops a running playback. The download callback
     * checks for null so a late download does not play after a stop.
     */
    public AudioPlayer voicePlayer;
    public ImageLoadPresenter imageLoader;
    public ViewPager bannerPager;
    public ViewGroup pageIndicatorLayout;
    public TextView accostNickname;
    public AppBarLayout appBar;
    /**
     * Created in addViewAction with no albums. showUser later supplies the list, whose first entry
     * is the cover video when the user has one.
     */
    public AlbumPagerAdapter albumAdapter;
    public ImageView userBg;
    public AnsenTextView ageText;
    public RelativeLayout bottomRoot;
    public AnsenImageView bottomAvatar;
    public ImageView goldMedalContainer;
    public ImageView guardAvatar;
    public TipPopupDialog tipDialog;
    public SVGAImageView accostSvga;
    /**
     * A single guide icon, matching the single target view that buildUserGuide registers.
     */
    public int[] guideIcons = {R.mipmap.icon_guide_userdetail};
    public CountDownTimer countDownTimer;
    public SVGAImageView voiceStatusSvga;
    /**
     * Set while a finger is down or moving on the banner and cleared on release. The banner
     * auto-advance callback skips a turn while it is true.
     */
    public boolean touching = false;
    /**
     * Written only by the auto-advance callback, which reads the pager's current item before
     * stepping.
     */
    public int currentPage;
    /**
     * Its selected state marks that the pull-wire request already succeeded. The view is also the
     * guide target and is used to post the delayed guide runs.
     */
    public AnsenImageView pullWires;//拉线

    /**
     * Receives events from giftComboView; it is registered in addViewAction.
     */
    public GiftComboView.GiftComboListener comboListener = new GiftComboView.GiftComboListener() {


        @Override
        public void onComboGift(Gift gift) {
            // Each combo repeat is handed back to giftView, which does the actual sending.
            giftView.handleGiftSent(gift);

        }

        @Override
        public void onComboEnd() {
            GiftComboCallbacks.onComboEnd(this);
        }
    };

    /**
     * One dispatcher for every clickable id registered in addViewAction. The back ids call finish
     * without returning, but they match no later branch, so nothing else happens for them.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_back || v.getId() == R.id.view_top_left || v.getId() == R.id.iv_title_back)
                finish();

            // Every action other than back needs a loaded user, so taps made before the first
            // showUser are ignored.
            if (userPresenter.getUser() == null) {
                return;
            }

            // A non-empty limit tip from the presenter blocks every action and is shown as a toast
            // instead.
            if (!TextUtils.isEmpty(userPresenter.getLimitTip())) {
                showToast(userPresenter.getLimitTip());
                return;
            }

            if (v.getId() == R.id.tv_bottom_gift) {
                giftView.loadGiftsIfNeeded();
                giftView.showWithAnimation();


            } else if (v.getId() == R.id.rl_accost) {
                if (userPresenter.getUser() == null) {
                    return;
                }
                userPresenter.accost();

            } else if (v.getId() == R.id.iv_more) {

                // On the viewer's own profile this button opens profile editing, but only after
                // showUser has set dataLoaded.
                if (ownProfile) {
                    if (!dataLoaded) {
                        return;
                    }
                    userPresenter.getRouter().openEditInfo();
                } else {
                    if (userPresenter.getUser() == null) {
                        return;
                    }
                    showMoreMenu();
                }

            } else if (v.getId() == R.id.iv_title_more) {

                if (userPresenter.getUser() == null) {
                    return;
                }
                showMoreMenu();

            } else if (v.getId() == R.id.iv_create_dynamic) {

                userPresenter.getRouter().openCreateDynamic();

            } else if (v.getId() == R.id.ll_no_real) {
                //不做处理

            } else if (v.getId() == R.id.iv_gift) {

                openGiftView();

            } else if (v.getId() == R.id.cl_guard) {

                // The viewer's own profile always shows guard info. For other users, a user
                // without guard_info gets no dialog at all. getUser() is non-null here because of
                // the check at the top.
                if (ownProfile) {
                    showGuardInfoDialog();
                } else {

                    if (userPresenter.getUser().getGuard_info() != null) {
                        //0：未守护
                        if (userPresenter.getUser().getGuard_info().getGuardian() == 0) {
                            showBecomeGuardDialog();
                        } else {
                            showGuardInfoDialog();
                        }
                    }
                }
            } else if (v.getId() == R.id.ll_call) {
                // Calls the id from the launch form, not the id of the loaded user.
                userPresenter.callUser(userForm.getUserid());

            } else if (v.getId() == R.id.iv_voice_status) {

                // On the viewer's own profile, an audio_status of -1 or 2 opens the audio-tag
                // editor instead of playing anything.
                if (ownProfile) {
                    if (userPresenter.getUser() != null && (userPresenter.getUser().getAudio_status() == -1 || userPresenter.getUser().getAudio_status() == 2)) {
                        userPresenter.getRouter().openAudioTag();
                        return;
                    }
                }

                // A running animation is taken as "currently playing", so the tap stops playback.
                // On other users' profiles the choice is stored under "user_voice_auto_play" in
                // both directions.
                if (voiceStatusSvga != null && voiceStatusSvga.isAnimating()) {
                    voiceStatusSvga.stopAnimation();
                    setSelected(R.id.iv_voice_status, false);
                    stopVoiceTimer();
                    voicePlayer.release();
                    voicePlayer = null;
                    if (!ownProfile) {
                        SPManager.getInstance().putBoolean("user_voice_auto_play", false);
                    }
                } else {
                    startVoicePlayback(true);
                    setSelected(R.id.iv_voice_status, true);
                    if (!ownProfile) {
                        SPManager.getInstance().putBoolean("user_voice_auto_play", true);
                    }
                }

            } else if (v.getId() == R.id.rl_root_bottom) {
                // Tapping the accost panel clears the remembered accost user, hides the panel at
                // once without animation, and opens the chat.
                userPresenter.setAccostUser(null);
                bottomRoot.setVisibility(View.GONE);
                if (userPresenter.getUser() != null)
                    userPresenter.getRouter().openChat(userPresenter.getUser().getId());
            } else if (v.getId() == R.id.tv_tochat) {
                if (userPresenter.getUser() != null)
                    userPresenter.getRouter().openChat(userPresenter.getUser().getId());
            } else if (v.getId() == R.id.view_close) {

                // Unlike the tap on the panel itself, this hides the panel through an animation.
                closeBottomPanel();

            } else if (v.getId() == R.id.tv_editinfo) {
                userPresenter.getRouter().openEditInfo();

            } else if (v.getId() == R.id.tv_pullwires) {
                // The request is sent only while the view is unselected. onPullWireSuccess selects
                // it, which blocks repeats. The id is sent as a String.
                if (!pullWires.isSelected()) {
                    userPresenter.pullWire(userId + "");
                }
                //拉线

            } else if (v.getId() == R.id.tv_next) {
                //下一个

                userPresenter.loadNextUser();

            }

        }
    };
    /**
     * Handles choices from the CategoryDialog built in showMoreMenu by matching item keys. A key
     * with no branch, such as "cancle", just lets the dialog close.
     */
    public CategoryDialog.SelectListener menuListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int index, CategoryItem item) {
            if (TextUtils.equals(item.getKey(), "report")) {
                // A fresh local form, shadowing the userForm field, that tags the report with
                // "report_user" for the current user's id.
                UserForm userForm = new UserForm();
                userForm.setUserid(userPresenter.getUser().getId());
                userForm.setFrom("report_user");
                ReportDialog dialog = new ReportDialog(getContext(), userForm);
                dialog.show();
            } else if (TextUtils.equals(item.getKey(), "change_black")) {
                userPresenter.toggleBlack();
            } else if (TextUtils.equals(item.getKey(), "change_follow")) {
                userPresenter.toggleFollow();
            } else if ("video".equals(item.getKey())) {

                // If the presenter has an ability for this call type that carries a tip popup, its
                // error code is set to -2 and it is passed to handleAbility. The call is not
                // started in that case. Otherwise call permissions are requested.
                GroupAbilitie onError = userPresenter.getAbility("video");
                if (onError != null && onError.getTip_popup() != null) {
                    onError.setError_code(-2);
                    userPresenter.handleAbility(onError, false);
                    return;
                }
                requestCallPermission("video", null);
                //拨打视频
            } else if ("audio".equals(item.getKey())) {
                //拨打语音
                GroupAbilitie onError = userPresenter.getAbility("audio");
                if (onError != null && onError.getTip_popup() != null) {
                    onError.setError_code(-2);
                    userPresenter.handleAbility(onError, false);
                    return;
                }
                requestCallPermission("audio", null);
                RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");

            } else if (TextUtils.equals(item.getKey(), "user_note_remark")) {
                // The remark editor starts from the existing remark, or from the nickname when the
                // remark is null or empty.
                RemarkDialog dialog = new RemarkDialog(getContext(), userPresenter.getUser().getRemark() != null && !userPresenter.getUser().getRemark().isEmpty() ? userPresenter.getUser().getRemark() : userPresenter.getUser().getNickname());
                dialog.setListener(new RemarkDialog.RemarkListener() {
                    @Override
                    public void onRemarkChanged(String remark) {
                        userPresenter.saveRemark(remark);
                    }
                });
                dialog.show();

            }
        }
    };
    /**
     * Keeps the indicator dots in step with the banner and plays video only on the first page.
     */
    public ViewPager.OnPageChangeListener bannerPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setImageBackground(position);
            if (position == 0) {
                // Position 0 holds the cover video when the user has one (see showUser). Leaving
                // it pauses the video and returning resumes it.
                albumAdapter.resumeVideo();
            } else {
                albumAdapter.pauseVideo();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Handles banner taps; the adapter receives it in addViewAction.
     */
    public AlbumPagerAdapter.AlbumClickListener albumListener = new AlbumPagerAdapter.AlbumClickListener() {

        @Override
        public void onVideoClick(int position) {
            // Builds a full-screen play request from the user's cover video URL and its thumbnail.
            VideoForm videoForm = new VideoForm();
            videoForm.url = userPresenter.getUser().getCover_video_url();
            videoForm.thumbUrl = userPresenter.getUser().getCover_video_image_url();
            userPresenter.getRouter().openFullScreenPlay(videoForm);
        }

        @Override
        public void onImageClick(int position) {
            if (userPresenter.getUser() == null) {
                return;
            }
            // The preview list is the avatar followed by the albums and never includes the video.
            // When a cover video exists, banner positions are one ahead. Example: banner [video,
            // avatar, a1], tapping a1 at position 2 gives preview index 1, which is a1 in [avatar,
            // a1].
            ArrayList<Album> albumArrayList = new ArrayList<>();
            Album album = new Album();
            album.setFile_url(userPresenter.getUser().getAvatar_url());
            albumArrayList.add(album);
            if (userPresenter.getUser().getAlbums() != null)
                albumArrayList.addAll(userPresenter.getUser().getAlbums());
            if (!userPresenter.getUser().getCover_video_url().isEmpty()) {
                userPresenter.getRouter().openPicturePreview(new AlbumPickEvent(userPresenter.getUser().getId(), "from_album", position - 1, albumArrayList, userPresenter.getUser().getRing_status(), userPresenter.getUser().getSex()));
            } else {
                userPresenter.getRouter().openPicturePreview(new AlbumPickEvent(userPresenter.getUser().getId(), "from_album", position, albumArrayList, userPresenter.getUser().getRing_status(), userPresenter.getUser().getSex()));
            }
        }
    };
    /**
     * Used by the sealed-account notice in showUser: confirming it closes the screen.
     */
    public DialogCallback sealDialogListener = new DialogCallback() {

        @Override
        public void confirm(Dialog dialog) {
            finish();
        }

    };

    /**
     * verticalOffset is 0 when the app bar is fully expanded and becomes more negative as it
     * collapses. Past -649 pixels the status bar turns white and the title bar appears. Otherwise
     * the status bar is transparent and the title is INVISIBLE, so it keeps its layout space.
     */
    public AppBarLayout.OnOffsetChangedListener appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset < -649) {
                StatusBarHelper.setStatusBarColor(mActivity, R.color.white_normal);
                setVisibility(R.id.rl_title, View.VISIBLE);
            } else {
                StatusBarHelper.setStatusBarColor(mActivity, android.R.color.transparent);
                setVisibility(R.id.rl_title, View.INVISIBLE);
            }

        }
    };
    /**
     * A no-op listener registered on the tab pager.
     */
    public ViewPager.OnPageChangeListener emptyPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Registered with every AudioPlayer created in startVoicePlayback.
     */
    public AudioPlayer.PlayerCallback voicePlayerListener = new AudioPlayer.PlayerCallback() {
        @Override
        public void onComplete() {
            // Stopping the animation on completion matters because clickListener uses isAnimating
            // to decide between stop and start. Without it, the next tap would try to stop a
            // finished clip.
            voiceStatusSvga.stopAnimation();
            setSelected(R.id.iv_voice_status, false);
        }

        @Override
        public void onPlay() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onError(String message) {

        }

        @Override
        public void onProgress(int progress) {

        }
    };

    /**
     * Passed to giftView in addViewAction, after onCreateContent had passed this widget itself as
     * the callback.
     */
    public GiftView.GiftCallback giftListener = new GiftView.GiftCallback() {

        @Override
        public void onRecharge(Recharge recharge) {
            AppApi.getAppServiceImpl().openRecharge(recharge);
        }

        @Override
        public void onGiftSent(Gift gift) {
            // Hides the gift panel and plays the combo animation for the profile's user.
            giftView.setVisibility(View.GONE);
            //开始执行动画
            giftComboView.showCombo(gift, null, null, userId);
        }

        @Override
        public void onClose() {
            GiftViewCallbacks.onDismiss(this);
        }

        @Override
        public void onSendGift(Gift gift) {
            GiftViewCallbacks.onGiftSent(this, gift);
        }

        @Override
        public boolean isReceiverValid() {
            return GiftViewCallbacks.isEnabled(this);
        }
    };
    /**
     * Set only at the end of showUser. It gates the own-profile edit button.
     */
    public boolean dataLoaded = false;

    /**
     * Each constructor builds a Handler whose callback steps the banner forward by one page,
     * wrapping at the end. The three constructors differ only in the super call.
     */
    public UserDetailWidget(Context context) {
        super(context);
        new Object() {
        };
        new Timer().cancel();
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                //banner 翻到下一页
                if (!touching) {
                    currentPage = bannerPager.getCurrentItem();
                    // With no banner items the modulo below would divide by zero, so the callback
                    // returns early.
                    if (albumAdapter.itemCount == 0) {
                        return false;
                    }
                    // Wraps to the first page. Example: 3 items on page 2 gives (2 + 1) % 3 = 0.
                    currentPage = (currentPage + 1) % albumAdapter.itemCount;
                    bannerPager.setCurrentItem(currentPage);
                }
                return true;
            }
        });
    }

    public UserDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Object() {
        };
        new Timer().cancel();
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                //banner 翻到下一页
                if (!touching) {
                    // Same banner step as in the one-argument constructor.
                    currentPage = bannerPager.getCurrentItem();
                    if (albumAdapter.itemCount == 0) {
                        return false;
                    }
                    currentPage = (currentPage + 1) % albumAdapter.itemCount;
                    bannerPager.setCurrentItem(currentPage);
                }
                return true;
            }
        });
    }

    public UserDetailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Object() {
        };
        new Timer().cancel();
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                //banner 翻到下一页
                if (!touching) {
                    // Same banner step as in the one-argument constructor.
                    currentPage = bannerPager.getCurrentItem();
                    if (albumAdapter.itemCount == 0) {
                        return false;
                    }
                    currentPage = (currentPage + 1) % albumAdapter.itemCount;
                    bannerPager.setCurrentItem(currentPage);
                }
                return true;
            }
        });
    }

    /**
     * Registers the click ids, refresh, gift, app-bar and pager listeners. All of them dereference
     * views found in onCreateContent, so that must run first. The album adapter starts with null
     * albums until showUser supplies a list.
     */
    @Override
    public void addViewAction() {

        setViewOnClick(R.id.iv_title_back, clickListener);
        setViewOnClick(R.id.iv_more, clickListener);
        setViewOnClick(R.id.iv_back, clickListener);
        setViewOnClick(R.id.iv_title_more, clickListener);
        setViewOnClick(R.id.rl_accost, clickListener);
        setViewOnClick(R.id.iv_create_dynamic, clickListener);
        setViewOnClick(R.id.tv_bottom_gift, clickListener);
        setViewOnClick(R.id.ll_no_real, clickListener);
        setViewOnClick(R.id.iv_gift, clickListener);
        setViewOnClick(R.id.cl_guard, clickListener);
        setViewOnClick(R.id.ll_call, clickListener);
        setViewOnClick(R.id.iv_voice_status, clickListener);
        setViewOnClick(R.id.rl_root_bottom, clickListener);
        setViewOnClick(R.id.view_close, clickListener);
        setViewOnClick(R.id.tv_tochat, clickListener);
        setViewOnClick(R.id.tv_editinfo, clickListener);
        setViewOnClick(R.id.tv_pullwires, clickListener);
        setViewOnClick(R.id.tv_next, clickListener);

        smartRefreshLayout.setOnRefreshListener(this);

        giftView.setCallback(giftListener);
        giftComboView.setCallback(comboListener);
        appBar.addOnOffsetChangedListener(appBarOffsetListener);
        bannerPager.addOnPageChangeListener(bannerPageListener);
        viewPager.addOnPageChangeListener(emptyPageListener);
        albumAdapter = new AlbumPagerAdapter(mActivity, null);
        albumAdapter.setClickListener(albumListener);
        // Keeps up to three pages on each side of the current banner page alive, so nearby images
        // and the video are not rebuilt on every swipe.
        bannerPager.setOffscreenPageLimit(3);
        bannerPager.setAdapter(albumAdapter);
        // Only tracks whether the user is touching the banner. It returns false so the pager still
        // receives the event and swipes normally.
        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_UP:
                        touching = false;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        touching = true;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Marks the dot at selectItems as selected and every other dot as normal. It loops over the
     * presenter's album list, so that list must match the dots built in showUser. A missing child
     * is skipped.
     */
    private void setImageBackground(int selectItems) {

        for (int i = 0; i < userPresenter.getAlbums().size(); i++) {
            ImageView iv = (ImageView) pageIndicatorLayout.getChildAt(i);
            if (iv != null) {
                iv.setBackgroundDrawable(null);
                if (i == selectItems) {
                    iv.setImageResource(R.mipmap.icon_page_select);
                } else {
                    iv.setImageResource(R.mipmap.icon_page_normal);
                }
            }
        }
    }

    /**
     * Adds a draggable floating button to the root layout. Tapping it shows the tip from
     * getTipPopup, and confirming that tip replays the user guide 300 ms later. The delay is
     * posted on pullWires so it runs on the view's thread.
     */
    public final void showGuidePage() {
        DraggableButton.create(getActivity(), (RelativeLayout) findViewById(R.id.rl_root_view), R.mipmap.icon_guide_page, 145, 18, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                TipPopup onError = getTipPopup();
                TipDialog dialog = new TipDialog(getContext(), onError);
                dialog.setCallback(new TipDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        pullWires.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                buildUserGuide();
                            }
                        }, 300);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Builds a charge reminder that the video and audio handlers share, then shows the call-type
     * picker. The confirm button carries client_url "config". showTipPopup's listener matches that
     * value and starts the call with flag "1", while the cancel button only closes.
     */
    public void showCallFeeDialog() {
        final TipPopup onError = new TipPopup();
        ArrayList<Button> list = new ArrayList<>();
        Button b = new Button();
        b.setContent("确认");
        b.setStyle("background");
        b.setClient_url("config");
        list.add(b);
        Button b1 = new Button();
        b1.setContent("取消");
        b1.setStyle("close");
        list.add(b1);
        onError.setButtons(list);
        onError.setTitle("收费提醒");
        onError.setShow_close(false);
        AbilitiesDialog dialog = new AbilitiesDialog(getContext(), userPresenter.getCallAbilities());
        dialog.setListener(new AbilitiesDialog.AbilitiesListener() {
            @Override
            public void onTipClick() {
                // The tip link does nothing until the presenter has a call-tip ability.
                if (userPresenter.getCallTipAbility() == null) {
                    return;
                }
                TipDialog dialog = new TipDialog(getContext(), userPresenter.getCallTipAbility().getTip_popup());
                dialog.show();
            }

            @Override
            public void onVideoClick() {
                if (userPresenter.getUser() == null) {
                    return;
                }
                // A charge is shown only when the user has video confirmation on and a non-zero
                // price. Otherwise permission is requested at once and the call starts without a
                // reminder.
                if (userPresenter.getUser().getVideo_confirm() && userPresenter.getUser().getVideo_price() != 0)//判断是否开启视频收费

                {
                    onError.setContent("对方设置收费" + userPresenter.getUser().getVideo_price_text());
                    onError.setType("video");
                    showTipPopup(onError);
                } else {
                    requestCallPermission("video", null);
                    // The same "dial_voice" statistic is recorded on both the video and the audio
                    // direct-call paths.
                    RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");

                }
            }

            @Override
            public void onAudioClick() {
                if (userPresenter.getUser() == null) {
                    return;
                }
                // Mirrors the video rule: confirmation on plus a non-zero audio price shows the
                // charge reminder first.
                if (userPresenter.getUser().getAudio_confirm() && userPresenter.getUser().getAudio_price() != 0)//判断是否开启语音收费
                {
                    onError.setContent("对方设置收费" + userPresenter.getUser().getAudio_price_text());

                    onError.setType("audio");
                    showTipPopup(onError);
                } else {
                    requestCallPermission("audio", null);

                    RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
                }
            }
        });
        // The picker receives the presenter's audit-mode flag.
        dialog.setAuthVersion(userPresenter.isAuditMode());
        dialog.show();
    }

    /**
     * Same steps as the bottom gift button; it is also reached from the iv_gift click.
     */
    public void openGiftView() {
        if (giftView != null) {
            giftView.loadGiftsIfNeeded();
            giftView.showWithAnimation();
        }
    }

    /**
     * Presenter callback after a successful pull-wire request. Selecting the view blocks further
     * requests from clickListener.
     */
    @Override
    public void onPullWireSuccess() {
        pullWires.setSelected(true);
    }

    /**
     * Guard details for userId, used on the viewer's own profile and when the viewer already
     * guards this user.
     */
    public final void showGuardInfoDialog() {
        HaveGuardDialog dialog = new HaveGuardDialog(getContext(), userId);
        dialog.show();
    }

    /**
     * Shown when guard_info reports guardian 0, the not-guarded state.
     */
    public final void showBecomeGuardDialog() {
        GuardDialog dialog = new GuardDialog(getContext(), userId);
        dialog.show();
    }

    /**
     * Makes each indicator dot jump the banner to its own page. The loop runs one past the album
     * count. ViewGroup.getChildAt returns null for an index beyond the children, and the null
     * check skips it.
     */
    public final void bindIndicatorClicks() {

        List<Album> lst = userPresenter.getAlbums();

        for (int i = 0; i < lst.size() + 1; i++) {

            ImageView iv = (ImageView) pageIndicatorLayout.getChildAt(i);
            if (iv != null) {
                // A copy of the loop index is captured so each listener keeps its own page number.
                int index = i;
                iv.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        bannerPager.setCurrentItem(index);
                    }
                });
            }

        }

    }

    /**
     * Releases the presenter before the parent closes the screen. Back, seal confirmation and
     * openUser all go through here.
     */
    @Override
    public void finish() {
        userPresenter.release();

        super.finish();
    }

    /**
     * Shows a charge popup. The listener's accept returns true for every tapped key. Only "config"
     * starts a call: type "audio" starts an audio call and any other type a video call, both with
     * flag "1".
     */
    public void showTipPopup(final TipPopup popup) {

        tipDialog = new TipPopupDialog(getContext(), popup);
        tipDialog.setListener(new ItemListener() {
            @Override
            public boolean accept(Object o) {
                String s = (String) o;
                if (TextUtils.equals(s, "config")) {
                    if (TextUtils.equals(popup.getType(), "audio")) {
                        requestCallPermission("audio", "1");
                    } else {
                        requestCallPermission("video", "1");
                    }

                }

                return true;
            }

            @Override
            public void consume(Object o) {

            }
        });
        tipDialog.show();
    }

    /**
     * Lazily creates the presenter and the image loader on first use. The same instances are
     * returned later, so every callback shares one presenter state.
     */
    @Override
    public BasePresenter getPresenter() {
        if (userPresenter == null) {
            userPresenter = new UserDetailPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return userPresenter;
    }

    /**
     * Builds the guide replay prompt used by showGuidePage. Its content is HTML, and neither
     * button sets a client_url.
     */
    public TipPopup getTipPopup() {
        TipPopup onError = new TipPopup();
        ArrayList<Button> list = new ArrayList<>();
        Button b = new Button();
        b.setContent("再次体验攻略");
        b.setStyle("background");
        list.add(b);
        Button b1 = new Button();
        b1.setContent("一会在看");
        list.add(b1);
        onError.setButtons(list);
        onError.setTitle("温馨提示");
        onError.setContent("<font color='#666666'> <b>赚不到钱？感觉有疑问？<br></br> 需要再次体验一次<br></br>赚钱攻略吗? </b></font>");
        return onError;
    }

    /**
     * Builds the tab pager. Only the info fragment is added, and it is reused if it already
     * exists. The tab layout is attached after the adapter so it can read the tab titles.
     */
    public void setupTabs() {
        if (infoFragment == null) {
            infoFragment = new UserDataFragment();
        }
        pagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());

        pagerAdapter.addFragment(infoFragment, getString(R.string.ta_userdetail_info));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Collects the "dialog/audio" and "dialog/video" abilities into the presenter's call list,
     * then opens the call picker. A null response or null list shows nothing.
     */
    @Override
    public void onAbilities(AbilitiesP mAbilitiesP) {
        if (mAbilitiesP != null && mAbilitiesP.getAbilities() != null) {

            for (int i = 0; i < mAbilitiesP.getAbilities().size(); i++) {
                if (TextUtils.equals(mAbilitiesP.getAbilities().get(i).getType(), "dialog/audio")) {
                    // Entries are appended to the presenter's list; this method never clears it.
                    userPresenter.getCallAbilities().add(mAbilitiesP.getAbilities().get(i));

                } else if (TextUtils.equals(mAbilitiesP.getAbilities().get(i).getType(), "dialog/video")) {
                    userPresenter.getCallAbilities().add(mAbilitiesP.getAbilities().get(i));

                }

            }
            showCallFeeDialog();
        }
    }


    /**
     * Plays the voice intro. It does nothing if a call is in progress: checkCallAndToast reports
     * that, using video_audio_using as the message when the screen was opened from "fromlive", and
     * 0 otherwise.
     */
    public final void startVoicePlayback(boolean useRingbackText) {
        int busyRes = 0;
        if (userForm != null && TextUtils.equals(userForm.from, "fromlive"))
            busyRes = R.string.video_audio_using;
        if (CallDialogManager.getInstance().checkCallAndToast(useRingbackText, busyRes)) {
            return;
        }
        if (voicePlayer == null)
            voicePlayer = new AudioPlayer(voicePlayerListener);

        DownloadUtil.load(userPresenter.getUser().getAudio_url(), new WeexCallback() {

            @Override
            public void weexCallback(final String url, WeexResult result) {
                if (!TextUtils.isEmpty(url) && voicePlayer != null && voiceStatusSvga != null) {

                    voiceStatusSvga.post(new Runnable() {
                        @Override
                        public void run() {
                            if (voicePlayer != null) {
                                voicePlayer.play(getContext(), "file://" + url, null, false);
                            }
                        }
                    });

                }
            }
        });

        // The animation starts immediately, before the download ends, so the voice button shows as
        // playing during the fetch.
        playVoiceAnimation();
    }

    /**
     * Results other than RESULT_OK are ignored. Request code 26 redraws from the signed-in user,
     * and 16 reloads this user. 25 returns a preview position under ADAPTER_POSITION, defaulting
     * to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 26) {
            showUser(userPresenter.getSelf());
        }
        if (requestCode == 16) {
            userPresenter.loadUser(userId, fromSource);
        }
        if (requestCode == 25) {
            int adapterPosition = data.getIntExtra("ADAPTER_POSITION", 0);
            // Preview positions skip the cover video, so one is added when a video exists.
            // Example: preview index 2 becomes banner page 3.
            if (!userPresenter.getUser().getCover_video_url().isEmpty()) {
                adapterPosition = adapterPosition + 1;
                setImageBackground(adapterPosition);
                bannerPager.setCurrentItem(adapterPosition);

            } else {
                setImageBackground(adapterPosition);
                bannerPager.setCurrentItem(adapterPosition);
            }
        }
    }

    /**
     * Runs after the views are created. It requires a UserForm parameter, and a wrong type or null
     * closes the screen. It sets ownProfile, tabs, buttons and gifts, then shows the guides when
     * their conditions hold. The user data itself arrives later through showUser.
     */
    @Override
    public void onAfterCreate() {
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            finish();
            return;
        }

        if (userForm == null) {
            finish();
            return;
        }
        userId = userForm.userid;
        // getSelf() is read right away, so the presenter must already exist, which getPresenter
        // ensures.
        ownProfile = userId == userPresenter.getSelf().getId();

        fromSource = userForm.from;
        setupTabs();

        if (TextUtils.isEmpty(fromSource))
            fromSource = (String) userPresenter.getRequestManager().get("open", true);

        if (ownProfile) {

            setImageResource(moreButton, R.mipmap.icon_user_detail_edit);
            setVisibility(R.id.ll_bottom, View.GONE);
            setVisibility(R.id.iv_title_more, View.GONE);
            setVisibility(R.id.tv_editinfo, View.VISIBLE);
        } else {
            setImageResource(moreButton, R.mipmap.icon_userdetail_more);
            setVisibility(R.id.ll_bottom, View.VISIBLE);
            setVisibility(R.id.tv_editinfo, View.GONE);
        }
        giftView.init(mActivity, userId, null, false);
        if (accostSvga != null)
            accostSvga.dq("chat_up_userdetail.svga");

        viewPager.setCurrentItem(0, true);
        tabLayout.ob(0);

        if (!ownProfile) {//不是自己的信息页时，按条件显示引导
            // The auto guide appears only outside audit mode, when the signed-in user's sex is 0,
            // their details_guide flag is set, and "show_guide_userdetail" is still true (it
            // defaults to true). buildUserGuide's dismiss sets that flag to false.
            if (!userPresenter.isAuditMode() && userPresenter.getSelf().getSex() == 0 && userPresenter.getSelf().isDetails_guide() && SPManager.getInstance().getBoolean("show_guide_userdetail", true)) {
                pullWires.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buildUserGuide();
                    }
                }, 500);
            }
            // The floating guide button uses the same audit and sex test, but not the stored flag,
            // so it keeps appearing after the guide was dismissed.
            if (!userPresenter.isAuditMode() && userPresenter.getSelf().getSex() == 0) {
                showGuidePage();
            }

        }
        showProgress();
    }

    /**
     * Inflates widget_user_detail and looks up the views the other methods use. Refresh is
     * disabled on the refresh layout, although addViewAction still registers a refresh listener.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_user_detail);
        StatusBarHelper.setStatusBarColor(mActivity, android.R.color.transparent);
        giftComboView = (GiftComboView) findViewById(R.id.gift_combo_view);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        bannerPager = (ViewPager) findViewById(R.id.vp_banner);
        userBg = (ImageView) findViewById(R.id.iv_user_bg);
        pageIndicatorLayout = (ViewGroup) findViewById(R.id.ll_page);
        ageText = (AnsenTextView) findViewById(R.id.tv_age);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ImageView iv = (ImageView) findViewById(R.id.iv_gift);
        giftView = (GiftView) findViewById(R.id.giftview);
        giftView.setCallback(this);
        AnsenLinearLayout layout = (AnsenLinearLayout) findViewById(R.id.rl_accost);
        accostSvga = (SVGAImageView) findViewById(R.id.svga_accost);
        voiceStatusSvga = (SVGAImageView) findViewById(R.id.svga_voice_status);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        SVGAImageView audioGuide = (SVGAImageView) findViewById(R.id.svga_audio_guide);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(false);
        SVGAImageView audioGuideBig = (SVGAImageView) findViewById(R.id.svga_audio_guide_big);
        guardAvatar = (ImageView) findViewById(R.id.iv_guard_avatar);
        goldMedalContainer = (ImageView) findViewById(R.id.iv_gold_medal_container);
        ImageView miVoiceStatus = (ImageView) findViewById(R.id.iv_voice_status);
        TextView voiceStatusText = (TextView) findViewById(R.id.tv_voice_status);
        AnsenLinearLayout voiceStatusLayout = (AnsenLinearLayout) findViewById(R.id.ll_voice_status);
        bottomRoot = (RelativeLayout) findViewById(R.id.rl_root_bottom);
        bottomAvatar = (AnsenImageView) findViewById(R.id.iv_avatar_bottom);
        accostNickname = (TextView) findViewById(R.id.tv_accost_nickname);
        pullWires = (AnsenImageView) findViewById(R.id.tv_pullwires);
        // Found by the same id as appBar, so both fields hold one view. This one is used for its
        // CoordinatorLayout behavior in buildUserGuide.
        appBarForBehavior = (AppBarLayout) findViewById(R.id.app_bar);
    }

    /**
     * Cancels the voice timer and frees the banner's video. albumAdapter must exist, which
     * addViewAction ensures.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVoiceTimer();
        albumAdapter.releaseVideo();

    }

    /**
     * Back releases the presenter through finish, and the key is still passed on to the parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the voice intro entirely when the screen leaves the foreground. Nulling the player
     * also makes any pending download callback skip playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        voiceStatusSvga.stopAnimation();
        voiceStatusSvga.setAnimation(null);
        setSelected(R.id.iv_voice_status, false);
        stopVoiceTimer();
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    /**
     * Reloads with the same id and source as onResume.
     */
    @Override
    public void onRefresh(RefreshLayoutState state) {
        userPresenter.loadUser(userId, fromSource);
    }

    /**
     * Reloads every time the screen returns, so edits, gifts and remarks made elsewhere show up.
     * Video resumes if the adapter exists.
     */
    @Override
    public void onResume() {
        super.onResume();

        userPresenter.loadUser(userId, fromSource);

        if (albumAdapter != null) {
            albumAdapter.resumeVideo();
        }
    }

    /**
     * Starts a call of the given type only after the permissions are granted. A denial, forced or
     * not, does nothing. flag is "1" when the call comes through a charge confirmation, otherwise
     * null.
     */
    public final void requestCallPermission(final String type, final String flag) {
        PermissionHelper.getInstance2().requestCallPermissions(new PermissionCallback() {

            @Override
            public void onPermissionsGranted(int requestCode) {
                userPresenter.startCall(type, flag);

            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> permissions) {

            }

            @Override
            public void onForceDenied(int requestCode) {
            }
        });
    }

    /**
     * The widget's own GiftCallback: a sent gift triggers a full reload so counts and state on the
     * profile refresh.
     */
    @Override
    public void onGiftSent(Gift gift) {
        userPresenter.loadUser(userId, fromSource);
    }

    /**
     * Plays the close animation and clears the accost user only when it ends. During the animation
     * onAccost still treats the panel as showing the same user.
     */
    public void closeBottomPanel() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_close);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                userPresenter.setAccostUser(null);
                bottomRoot.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomRoot.setAnimation(animation);
        animation.start();
    }

    /**
     * Ends any refresh indicator once the parent has finished processing the request.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Menu order is remark, report, black list, follow, cancel. The black-list and follow labels
     * flip according to the user's current state. The keys must match the strings menuListener
     * checks.
     */
    public final void showMoreMenu() {
        List<CategoryItem> lst = new ArrayList<>();
        CategoryItem user_note = new CategoryItem(getString(R.string.user_note), "user_note_remark", -1);
        CategoryItem report = new CategoryItem(getString(R.string.report), "report", -1);
        CategoryItem pullblack = new CategoryItem(getString(userPresenter.getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1);
        CategoryItem follow = new CategoryItem(getString(userPresenter.getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1);
        CategoryItem cancel = new CategoryItem(getString(R.string.cancel), "cancle", -1);
        lst.add(user_note);
        lst.add(report);
        lst.add(pullblack);
        lst.add(follow);
        lst.add(cancel);

        CategoryDialog dialog = new CategoryDialog(mActivity, lst);

        dialog.setCallback(menuListener);

        dialog.show();
    }

    /**
     * Null-checked because the voice animation view may be absent from the layout.
     */
    public final void playVoiceAnimation() {
        if (voiceStatusSvga != null)
            voiceStatusSvga.dq("svga_user_detail_voice_play_new.svga");
    }

    /**
     * Shows the one-step overlay that points at the pull-wire button. The AppBarLayout behavior's
     * offset is reset to 0, the expanded position, so the header containing the button is back on
     * screen before the overlay is built.
     */
    public final void buildUserGuide() {
        CoordinatorLayout.Behavior layoutBehavior = ((CoordinatorLayout.LayoutParams) appBarForBehavior.getLayoutParams()).getBehavior();
        if (layoutBehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutBehavior;
            if (behavior.getTopAndBottomOffset() != 0)
                behavior.setTopAndBottomOffset(0);
        }
        if (guideViews.size() == 0) {

            guideViews.add(pullWires);
        }
        if (guideLocations.size() == 0) {

            guideLocations.add(HintView.Position.LEFT_TOP);
        }
        if (guideFinishIcons.size() == 0)
            guideFinishIcons.add(R.mipmap.icon_guide_userdetail_finish);
        GuideOverlay guide = new GuideOverlay(getActivity(), guideViews,
                guideIcons, guideLocations, guideFinishIcons);
        // Dismissing the overlay tells the presenter the guide is finished and stores false under
        // "show_guide_userdetail", so onAfterCreate does not run it again.
        guide.showStep(0);
        guide.setDismissListener(new GuideOverlay.DismissListener() {

            @Override
            public void onDismiss() {

                userPresenter.finishGuide();
                SPManager.getInstance().putBoolean("show_guide_userdetail", false);
            }
        });
    }

    /**
     * A repeated accost for the user already in the panel does not replay the panel.
     */
    @Override
    public void onAccost() {
        User u = userPresenter.getUser();
        if (userPresenter.getAccostUser() != null) {
            if (userPresenter.getAccostUser().getId() == u.getId()) {
                return;
            }
        }

        showAccostPanel(u);
    }

    @Override
    public void showGiftPanel() {

        if (giftView != null) {
            giftView.loadGiftsIfNeeded();
            giftView.showWithAnimation();
        }
    }

    /**
     * Fills the whole profile from a loaded user and returns early if the activity is no longer
     * usable. It also rebuilds the banner list: [cover video if any, avatar, albums...]. That list
     * is stored in both the presenter and the adapter, followed by one indicator dot per entry.
     */
    @Override
    public void showUser(User user) {
        if (!Util.isActivityUseable(mActivity)) {
            return;
        }
        // The diamond badge shows only when the signed-in user's sex is 0 and the shown user has
        // at least 30 diamonds.
        if (userPresenter.getSelf().getSex() == 0) {
            if (user.getDiamond() >= 30) {
                setVisibility(R.id.iv_zuanshi, View.VISIBLE);
            } else {
                setVisibility(R.id.iv_zuanshi, View.GONE);
            }
        } else {
            setVisibility(R.id.iv_zuanshi, View.GONE);
        }

        if (!TextUtils.isEmpty(user.getAudio_url())) {
            // Duration is shown in seconds; users without an audio URL have the voice row hidden.
            setText(R.id.tv_voice_status, user.getAudio_duration() + "s");
            setVisibility(R.id.ll_voice_status, View.VISIBLE);
        } else {
            setVisibility(R.id.ll_voice_status, View.GONE);
        }

        //用户在线显示
        int tv = R.id.iv_online;
        // The pronoun follows sex (0 gives 她), and online_status 2 gives "busy" text instead of
        // "online".
        setText(tv, (user.getSex() == 0 ? "她" : "他") + (user.getOnline_status() == 2 ? "当前忙碌" : "在线"));

        // On the viewer's own profile, pull-wire and next are hidden. Inside this branch
        // ownProfile is true, so the test below always takes the else path and hides the online
        // tag.
        if (ownProfile) {//自己不显示 拉线 和下一个
            setVisibility(R.id.tv_pullwires, View.GONE);
            setVisibility(R.id.tv_next, View.GONE);
            setVisibility(tv, View.VISIBLE);

            if (user.getOnline_status() != 0 && !ownProfile) {
                setVisibility(tv, View.VISIBLE);
                setSelected(tv, user.getOnline_status() == 2 ? true : false);
            } else {
                setVisibility(tv, View.GONE);
            }

        } else if (userPresenter.getSelf().isMan()) {
            setVisibility(R.id.tv_pullwires, View.GONE);
            setVisibility(R.id.tv_next, View.GONE);
            setVisibility(tv, View.VISIBLE);

            if (user.getOnline_status() != 0 && !ownProfile) {
                setVisibility(tv, View.VISIBLE);
                setSelected(tv, user.getOnline_status() == 2 ? true : false);
            } else {
                setVisibility(tv, View.GONE);
            }

        } else {
            setVisibility(R.id.tv_pullwires, View.VISIBLE);
            setVisibility(R.id.tv_next, View.VISIBLE);
            setVisibility(tv, View.GONE);
        }
        if (user.getGuard_info() != null) {
            imageLoader.loadImage(user.getGuard_info().getAvatar_url(), guardAvatar);
            imageLoader.loadImageCached(user.getGuard_info().getTitle_url(), goldMedalContainer);
        }
        setText(R.id.tv_id, "ID: " + user.getId());
        //如果当前用户 是自己 ，用户状态
        if (user.getId() == userPresenter.getSelf().getId()) {
            userPresenter.getSelf().setAudio_status(user.getAudio_status());
        }

        infoFragment.bindUser(user, userForm);
        setVisibility(R.id.rl_user_info, View.VISIBLE);

        if (!TextUtils.isEmpty(user.getNickname())) {
            setText(R.id.tv_title_nickname_one, Html.fromHtml(user.getNickname()));
            setText(R.id.tv_title_nickname, Html.fromHtml(user.getNickname()));
            setText(R.id.tv_nickname, Html.fromHtml(user.getNickname()));
        }

        if (user.isRealAuthPerson()) {
            setVisibility(R.id.iv_auth, View.VISIBLE);
        } else {
            setVisibility(R.id.iv_auth, View.GONE);
        }

        if (!TextUtils.isEmpty(user.getDistance())) {
            int tv1 = R.id.tv_userdetail_distance;
            setVisibility(tv1, View.VISIBLE);
            setText(tv1, "  \u00b7  距离" + user.getDistance());
        } else {
            setVisibility(R.id.tv_userdetail_distance, View.INVISIBLE);
        }
        // The age view's selected state follows sex 1 and switches its styling.
        ageText.setText(user.getAge());
        ageText.setSelected(user.getSex() == 1);
        setVisibility(R.id.tv_vip, user.isVip() ? View.VISIBLE : View.GONE);
        // Sex 1 shows the fortune level as selected and sex 0 shows the charm level as unselected.
        // If the level info is missing, the previous text stays.
        if (user.getSex() == 1 && user.getFortune_level_info() != null) {
            if (user.getFortune_level_info() != null) {
                int tv2 = R.id.tv_level;
                setText(tv2, "Lv" + user.getFortune_level_info().getLevel());
                setSelected(tv2, true);
            }
        } else {
            if (user.getSex() == 0 && user.getCharm_level_info() != null) {
                int tv2 = R.id.tv_level;
                setText(tv2, "Lv" + user.getCharm_level_info().getLevel());
                setSelected(tv2, false);
            }
        }

        // With an avatar, the banner and dots are shown; without one, a static background is shown
        // instead. Example: cover video, avatar and two albums give four entries and four dots,
        // with the first dot selected.
        if (!TextUtils.isEmpty(user.getAvatar_url())) {
            bannerPager.setVisibility(View.VISIBLE);
            pageIndicatorLayout.setVisibility(View.VISIBLE);
            userBg.setVisibility(View.INVISIBLE);

            ArrayList<Album> lst = new ArrayList<>();
            // Old dots are removed first, so reloads do not stack indicators.
            pageIndicatorLayout.removeAllViews();
            if (!user.getCover_video_url().isEmpty()) {//个人信息首位增加主页视频

                Album albums = new Album();
                albums.setFile_url(user.getCover_video_image_url());
                albums.setAlbum_video_url(user.getCover_video_url());
                albums.setType("video");
                lst.add(albums);
            }
            Album albums1 = new Album();
            albums1.setFile_url(user.getAvatar_url());
            albums1.setType("image");
            lst.add(albums1);
            // Keeps the session's avatar URL and review status in step when viewing oneself.
            if (user.getId() == userPresenter.getSelf().getId()) {
                userPresenter.getSelf().setAvatar_url(user.getAvatar_url());
                userPresenter.getSelf().setAvatar_status(user.getAvatar_status());
                userPresenter.getSelf().setAvatar_status_text(user.getAvatar_status_text());
            }

            if (user.getAlbums() != null && user.getAlbums().size() > 0) {
                // Albums are appended only when the adapter exists, so the list and the dots stay
                // the same length either way.
                if (albumAdapter != null) {
                    for (int i = 0; i < user.getAlbums().size(); i++) {
                        lst.add(user.getAlbums().get(i));


                    }

                }
            }

            for (int i = 0; i < lst.size(); i++) {
                ImageView iv = new ImageView(mActivity);
                if (i == 0) {
                    iv.setImageResource(R.mipmap.icon_page_select);
                } else {
                    iv.setImageResource(R.mipmap.icon_page_normal);
                }
                iv.setLayoutParams(new ViewGroup.LayoutParams(DisplayHelper.dp2px(6), DisplayHelper.dp2px(6)));

                LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(DisplayHelper.dp2px(6), DisplayHelper.dp2px(6)));

                // Margins are 6 raw pixels, while the dot size is converted from dp.
                pa.leftMargin = 6;
                pa.rightMargin = 6;
                pageIndicatorLayout.addView(iv, pa);

            }

            // Both holders get the same list. setImageBackground and bindIndicatorClicks read the
            // presenter's copy, and the pager reads the adapter's.
            userPresenter.setAlbums(lst);
            albumAdapter.setAlbums(lst);
        } else {
            // Without an avatar the presenter's album list is left as it was.
            bannerPager.setVisibility(View.INVISIBLE);
            pageIndicatorLayout.setVisibility(View.INVISIBLE);
            userBg.setVisibility(View.VISIBLE);
        }

        //跳转到特定的页面，动态或者资料
        if (TextUtils.equals("feed", user.getSelect_tab())) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
        dataLoaded = true;
        // For a sealed account, a notice is shown whose confirmation closes the screen through
        // sealDialogListener.
        if (user.isSealAccount()) {
            ConfirmDialog2 dlg = new ConfirmDialog2(getContext(), getString(R.string.user_seal_account));
            dlg.setConfirmText(getString(R.string.got_it));
            dlg.setCallback(sealDialogListener);
            dlg.show();

        }
        // The follow label reflects the current following state on every load.
        setText(R.id.tv_top_attention, getString(user.isFollowing() ? R.string.userdetail_yi_follow : R.string.userdetail_follow));

        if (user.getTip_popup() != null) {
            AppApi.getAppServiceImpl().showTipPopup(user.getTip_popup());
        }

        // Runs after the dots are rebuilt, so the new dots get listeners.
        bindIndicatorClicks();


        //停止听
        if (!TextUtils.isEmpty(user.getAudio_url()) && voiceStatusSvga != null && voiceStatusSvga.isAnimating()) {
            voiceStatusSvga.stopAnimation();
            setSelected(R.id.iv_voice_status, false);
            voicePlayer.release();
            voicePlayer = null;
            if (!ownProfile) {
                SPManager.getInstance().putBoolean("user_voice_auto_play", false);
            }
        }
    }


    /**
     * Null-safe; called on toggle-off, pause and destroy.
     */
    public void stopVoiceTimer() {
        if (countDownTimer != null) countDownTimer.cancel();

    }

    /**
     * Closes this screen before opening the profile of the given id.
     */
    @Override
    public void openUser(int id) {
        finish();
        userPresenter.getRouter().openUserDetail(id);
    }

    /**
     * Remembers the accost user, which onAccost compares against, then fills the bottom panel and
     * slides it in.
     */
    public void showAccostPanel(User user) {
        userPresenter.setAccostUser(user);
        imageLoader.loadImageCached(user.getAvatar_url(), bottomAvatar);
        accostNickname.setText(user.getNickname());
        bottomRoot.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_open);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // Visibility is set again at animation start, in case the panel was hidden between
                // the call and the start.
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
     * Shows the new remark, or falls back to the nickname when it is empty. The same value is
     * written to the stored chat-list entry for this user, if one exists.
     */
    @Override
    public void onRemarkUpdated(String name) {
        if (!TextUtils.isEmpty(name)) {
            setText(R.id.tv_nickname, name);
        } else {
            setText(R.id.tv_nickname, userPresenter.getUser().getNickname());
            // An empty remark is replaced by the nickname, so the chat list stores the nickname
            // rather than an empty string.
            name = userPresenter.getUser().getNickname();
        }

        ChatListDM chatListDM = ChatListDM.findByUserId(userPresenter.getUser().getId());
        if (chatListDM != null) {
            chatListDM.setRemark(name);
            chatListDM.update();
        }
    }

    /**
     * The widget's own GiftView.GiftCallback methods, registered in onCreateContent, delegate to
     * GiftViewCallbacks.
     */
    @Override
    public void onRecharge(Recharge recharge) {
        GiftViewCallbacks.onRecharge(this, recharge);
    }

    @Override
    public void onClose() {
        GiftViewCallbacks.onDismiss(this);
    }

    @Override
    public void onSendGift(Gift gift) {
        GiftViewCallbacks.onGiftSent(this, gift);
    }

    @Override
    public boolean isReceiverValid() {
        return GiftViewCallbacks.isEnabled(this);
    }

    /**
     * Presenter update callback; nothing on this screen reacts to it.
     */
    @Override
    public void onUserUpdated(User user) {

    }
}
