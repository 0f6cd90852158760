/*
 * Renders the user's profile page: avatar, counts, menu grids, a banner, and one of three sign-in
 * panels (real-person annual, annual VIP, ordinary). Views are looked up in onCreateContent and
 * the recyclers are wired in onAfterCreate. On resume, or when the fragment becomes visible,
 * SignInPresenter is asked to load the user and the sign-in list, and it answers through
 * showUserInfo and showSignInList. getPresenter lazily creates the presenter together with the
 * image loader, so both exist for those callbacks. A single click listener routes taps by view id
 * to navigation or to sign-in dialogs, and each dialog's close callback reloads the sign-in list.
 */
package app.signin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.model.CustomerCallback;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.StatusBarHelper;
import com.app.views.HtmlTextView;
import com.app.views.WGridLayoutManager;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.person.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravatro.pelsaro.dialog.SignInAnnualVipDialog;
import com.bravatro.pelsaro.dialog.SignInDialog;
import com.bravatro.pelsaro.dialog.SignInRealityDialog;
import com.bravatro.pelsaro.dialog.RewardDialog;
import com.bravatro.pelsaro.dialog.SignInVipDialog;

import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

import java.util.List;

public class SignInFragment extends BaseFragment implements SignInView {
    /**
     * Four-column grid of top menu entries, set up in onAfterCreate.
     */
    public RecyclerView topMenuRecycler;
    /**
     * Vertical list of the regular menu entries.
     */
    public RecyclerView menuRecycler;
    /**
     * Horizontal strip of daily sign-in entries; its layout manager refuses horizontal scrolling.
     */
    public RecyclerView signRecycler;
    
    public AnsenImageView avatarView;
    
    /**
     * Only one of bannerImage and svgaView is left visible by showBanner at a time.
     */
    public RoundedImageView bannerImage;
    public SVGAImageView svgaView;
    /**
     * Loads both the avatar and the banner image, and uses the default circle avatar as
     * placeholder. It is created in getPresenter.
     */
    public ImageLoadPresenter avatarLoader;
    public SignInPresenter presenter;
    
    /**
     * The three adapters are null until onAfterCreate runs, which is why the show methods check
     * them before notifying.
     */
    public SignInHorizontalAdapter signAdapter;
    public SignInAdapter topMenuAdapter;
    public SignInAdapter menuAdapter;
    
    /**
     * Made visible only when the user has no banners.
     */
    public View dividerView;
    public HtmlTextView signTitleText;
    public AnsenTextView signButton;
    /**
     * One shared handler for every clickable id registered in addViewAction. The avatar and
     * nickname both open the user's own detail page, the back arrow and the edit row both open
     * edit info, and the fans, like and friend rows all open the same friends page.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_avatar) { // 访问自己详情
                presenter.getCache().openUserDetailPage(presenter.getCurrentUser().getId());
            } else if (v.getId() == R.id.iv_right_back) { // 跳转编辑信息
                presenter.getCache().openEditInfo();
            } else if (v.getId() == R.id.rl_edit) { // 跳转编辑信息
                presenter.getCache().openEditInfo();
            } else if (v.getId() == R.id.tv_nickname) { // 访问自己详情
                presenter.getCache().openUserDetailPage(presenter.getCurrentUser().getId());
            } else if (v.getId() == R.id.rl_fans) { // 粉丝
                presenter.getCache().openFriends();
            } else if (v.getId() == R.id.rl_like) { // 喜欢
                presenter.getCache().openFriends();
            } else if (v.getId() == R.id.rl_friend) { // 朋友
                presenter.getCache().openFriends();
            } else if (v.getId() == R.id.tv_sign) { // 签到
                // Taps are ignored until sign-in info exists.
                if (presenter.getSignInInfo() == null) {
                    return;
                }
                // A non-empty device title blocks signing in; the title is shown as a toast
                // instead.
                if (TextUtils.isEmpty(presenter.getSignInInfo().getDevice_title())) {
                    // Already signed today: the reward dialog shows today's bonus, with the
                    // buttons copied from the sign-in info onto it.
                    if (presenter.isSignedToday()) { // 今天已签到
                        SignIn signIn = presenter.getTodayBonus();
                        signIn.setButtons(presenter.getSignInInfo().getButtons());
                        signIn.setFr_person(true);
                        new RewardDialog(getContext(), signIn).show();
                    } else if (presenter.getCurrentUser().isVip()) { // VIP
                        SignInVipDialog dialog = new SignInVipDialog(getContext());
                        dialog.setListener(new SignInVipDialog.SignInVipListener() {
                            @Override
                            public void onDismissed() {
                            }
                            
                            @Override
                            public void close() {
                                // Reloading after close makes showSignInList redraw the panel with
                                // the new signed state.
                                presenter.loadSignInList();
                            }
                        });
                        dialog.show();
                    } else { // 普通用户
                        // All other unsigned users get the ordinary sign-in dialog.
                        SignInDialog dialog = new SignInDialog(getContext());
                        dialog.setCallback(new SignInDialog.SignInDialogListener() {
                            @Override
                            public void onDismiss() {
                            }
                            
                            @Override
                            public void close() {
                                presenter.loadSignInList();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    showToast(presenter.getSignInInfo().getDevice_title());
                }
            } else if (v.getId() == R.id.tv_annual_sign) {// 年签
                // The annual dialog opens on every tap, with no signed-today or device-title
                // check.
                SignInAnnualVipDialog dialog = new SignInAnnualVipDialog(getContext());
                dialog.setCallback(new SignInAnnualVipDialog.AnnualDialogListener() {
                    @Override
                    public void onDismiss() {
                    }
                    
                    @Override
                    public void close() {
                        presenter.loadSignInList();
                    }
                });
                dialog.show();
            } else if (v.getId() == R.id.tv_reality_sign) {// 真人年签
                // The real-person annual dialog likewise opens with no signed-today check.
                SignInRealityDialog dialog = new SignInRealityDialog(getContext());
                dialog.setListener(new SignInRealityDialog.SignInRealityListener() {
                    @Override
                    public void onDismissed() {
                    }
                    
                    @Override
                    public void close() {
                        presenter.loadSignInList();
                    }
                });
                dialog.show();
            }
        }
    };
    
    /**
     * Binds the shared click listener to each id it handles. An id handled in the listener but not
     * registered here never receives taps.
     */
    @Override
    public void addViewAction() {
        setViewClickListener(R.id.iv_right_back, clickListener);
        setViewClickListener(R.id.rl_edit, clickListener);
        setViewClickListener(R.id.iv_avatar, clickListener);
        setViewClickListener(R.id.tv_nickname, clickListener);
        setViewClickListener(R.id.rl_fans, clickListener);
        setViewClickListener(R.id.rl_like, clickListener);
        setViewClickListener(R.id.rl_friend, clickListener);
        setViewClickListener(R.id.tv_sign, clickListener);
        setViewClickListener(R.id.tv_annual_sign, clickListener);
        setViewClickListener(R.id.tv_reality_sign, clickListener);
    }
    
    /**
     * Chooses the panel content from the list: the real-person reward flag wins, then the display
     * user's annual VIP flag, else the ordinary panel. Only the real-person branch changes panel
     * visibility here; for the other two cases, visibility is set in showUserInfo.
     */
    @Override
    public void showSignInList(SignInListP signInList) {
        // A null list leaves the page unchanged.
        if (signInList == null) {
            return;
        }
        if (signInList.isIs_real_person_reward()) {//真人年签
            setVisibility(R.id.rl_reality_vip, View.VISIBLE);
            setVisibility(R.id.rl_annual_vip, View.GONE);
            setVisibility(R.id.rl_sign_ordinary, View.GONE);
            setText(R.id.tv_reality_describe, signInList.getReal_person_reward_text());
            setText(R.id.tv_reality_tip, signInList.getReal_person_reward_expired_at_text());
            // The amount comes from the first daily bonus entry; an amount of 10 shows "积分：10".
            setText(R.id.tv_reality_diamond, "积分：" + signInList.getDaily_bonus().get(0).getAmount());
            // The selected state marks the button as already signed today.
            setSelected(R.id.tv_reality_sign, presenter.isSignedToday());
        } else if (presenter.getDisplayUser().isAnnual_vip()) {// 年签:
            setSelected(R.id.tv_annual_sign, presenter.isSignedToday());
            setText(R.id.tv_annual_diamond, signInList.getDaily_bonus().get(0).getAmount_text());
        } else {// 普通签到
            if (signAdapter != null) {
                signAdapter.notifyDataSetChanged();
            }
            signButton.setSelected(presenter.isSignedToday());
            // The label switches between "signed" (已签到) and "sign in" (签到) to match the selected
            // state.
            signButton.setText(presenter.isSignedToday() ? "已签到" : "签到");
            signTitleText.setHtmlText(signInList.getTop_title());
        }
    }
    
    /**
     * Needs the recyclers found in onCreateContent and the presenter, because every adapter is
     * built around the presenter.
     */
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.transparent, true);
        topMenuAdapter = new SignInAdapter(presenter, true);
        // 4列网格
        WGridLayoutManager layoutManager = new WGridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        // The top menus lay out four per row, vertically.
        topMenuRecycler.setLayoutManager(layoutManager);
        // No item animator, so the full notifyDataSetChanged refreshes redraw without item
        // animations.
        topMenuRecycler.setItemAnimator(null);
        // The recycler's size is declared not to depend on its adapter contents.
        topMenuRecycler.setHasFixedSize(true);
        topMenuRecycler.setAdapter(topMenuAdapter);
        
        // The menu list shares the same adapter class as the top menus and differs only by the
        // flag passed in.
        menuAdapter = new SignInAdapter(presenter, false);
        menuRecycler.setItemAnimator(null);
        menuRecycler.setHasFixedSize(true);
        WLinearLayoutManager layoutManager1 = new WLinearLayoutManager(getContext());
        menuRecycler.setLayoutManager(layoutManager1);
        menuRecycler.setAdapter(menuAdapter);
        
        // The horizontal sign-in adapter also needs the context in addition to the presenter.
        signAdapter = new SignInHorizontalAdapter(getContext(), presenter);
        // The horizontal sign-in strip does not scroll.
        WLinearLayoutManager layoutManager2 = new WLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        signRecycler.setLayoutManager(layoutManager2);
        signRecycler.setAdapter(signAdapter);
    }
    
    /**
     * Sets the layout first, so that the findViewById calls below and in the base class find these
     * views.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_person);
        super.onCreateContent(savedInstanceState);
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        AnsenTextView nicknameView = (AnsenTextView) findViewById(R.id.tv_nickname);
        AnsenTextView idView = (AnsenTextView) findViewById(R.id.tv_id);
        // 获取右上角编辑按钮
        findViewById(R.id.iv_right_back);
        topMenuRecycler = (RecyclerView) findViewById(R.id.rv_topmenu);
        svgaView = (SVGAImageView) findViewById(R.id.svg_iv);
        menuRecycler = (RecyclerView) findViewById(R.id.rv_menu);
        bannerImage = (RoundedImageView) findViewById(R.id.iv_banner);
        dividerView = findViewById(R.id.v_line2);
        
        signTitleText = (HtmlTextView) findViewById(R.id.tv_sign_title);
        signButton = (AnsenTextView) findViewById(R.id.tv_sign);
        signRecycler = (RecyclerView) findViewById(R.id.rv_sign);
    }
    
    /**
     * Reloads user and sign-in list only when the fragment turns visible. The status bar is reset
     * to transparent on every visibility change, shown or hidden.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            presenter.loadUser();
            presenter.loadSignInList();
        }
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.transparent, true);
    }
    
    /**
     * Also reloads on every resume, so the data refreshes after returning from the pages and
     * dialogs opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUser();
        presenter.loadSignInList();
    }
    
    // P层
    @Override
    public SignInPresenter getPresenter() {
        // Repeated calls return the same presenter; the image loader is created alongside it on
        // the first call.
        if (presenter == null) {
            presenter = new SignInPresenter(this);
        }
        if (avatarLoader == null) {
            avatarLoader = new ImageLoadPresenter(R.mipmap.icon_circle_avatar_default);
        }
        return presenter;
    }
    
    /**
     * Only the first banner is used, and an SVGA url takes priority over an image url. With no
     * banners, both views hide and the divider shows. In the other branches the divider's
     * visibility is left as it was.
     */
    public final void showBanner(User user) {
        List<Banner> banners = user.getBanners();
        if (banners == null || banners.size() <= 0) {
            svgaView.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            Banner banner = banners.get(0);
            if (!TextUtils.isEmpty(banner.getSvga_url())) { // Svg
                svgaView.setVisibility(View.VISIBLE);
                bannerImage.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = svgaView.getLayoutParams();
                // Keeps a 670:150 width-to-height ratio; a 1080-pixel screen gives 1080 * 150 /
                // 670 = 241 after integer division.
                params.height = DisplayHelper.getWidthPixels() * 150 / 670;
                svgaView.setLayoutParams(params);
                svgaView.loadUrlWithCallback(banner.getSvga_url(), new CustomerCallback() {
                    @Override
                    public void customerCallback(int state) {
                        // A failed SVGA load hides the view, and the image banner is not tried as
                        // a fallback.
                        if (state == -1) {// 失败
                            svgaView.setVisibility(View.GONE);
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(banner.getImage_url())) {
                svgaView.setVisibility(View.GONE);
                bannerImage.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
                // Wrap content lets the loaded image decide its own height.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                bannerImage.setLayoutParams(params);
                avatarLoader.loadImageCached(banner.getImage_url(), bannerImage);
            } else {
                // A banner with neither url hides both views.
                svgaView.setVisibility(View.GONE);
                bannerImage.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Repeats the panel choice of showSignInList, using this user's annual flag. With sign-in info
     * present, the real-person reward flag wins, then annual VIP, else ordinary. Without sign-in
     * info, only the annual VIP flag decides. It then fills the profile text, the banner and the
     * menus.
     */
    @Override
    public void showUserInfo(User user) {
        if (user == null) {
            return;
        }
        // Falls back to the default circle avatar when the url gives no image.
        avatarLoader.loadImageNoCallback(user.getAvatar_url(), avatarView, R.mipmap.icon_circle_avatar_default);
        
        if (presenter.getSignInInfo() != null) {
            if (presenter.getSignInInfo().isIs_real_person_reward()) {
                setVisibility(R.id.rl_reality_vip, View.VISIBLE);
                setVisibility(R.id.rl_annual_vip, View.GONE);
                setVisibility(R.id.rl_sign_ordinary, View.GONE);
            } else if (user.isAnnual_vip()) {
                // The annual panel also shows the user's annual VIP text and description.
                setVisibility(R.id.rl_annual_vip, View.VISIBLE);
                setVisibility(R.id.rl_sign_ordinary, View.GONE);
                setVisibility(R.id.rl_reality_vip, View.GONE);
                setText(R.id.tv_annual_tip, user.getAnnual_vip_text());
                setText(R.id.tv_annual_describe, user.getAnnual_vip_desc());
            } else {
                setVisibility(R.id.rl_reality_vip, View.GONE);
                setVisibility(R.id.rl_annual_vip, View.GONE);
                setVisibility(R.id.rl_sign_ordinary, View.VISIBLE);
            }
        } else if (user.isAnnual_vip()) {
            setVisibility(R.id.rl_annual_vip, View.VISIBLE);
            setVisibility(R.id.rl_sign_ordinary, View.GONE);
            setVisibility(R.id.rl_reality_vip, View.GONE);
            setText(R.id.tv_annual_tip, user.getAnnual_vip_text());
            setText(R.id.tv_annual_describe, user.getAnnual_vip_desc());
        } else {
            setVisibility(R.id.rl_reality_vip, View.GONE);
            setVisibility(R.id.rl_annual_vip, View.GONE);
            setVisibility(R.id.rl_sign_ordinary, View.VISIBLE);
        }
        
        setText(R.id.tv_nickname, user.getNickname());
        // The id label is the string resource followed by the number; an id of 123 is appended to
        // it as "123".
        setText(R.id.tv_id, getString(R.string.person_id) + user.getId());
        setText(R.id.tv_friend, "" + user.getFriend_num());
        setText(R.id.tv_like, "" + user.getFollowing_num());
        setText(R.id.tv_fans, "" + user.getFan_num());
        // 显示Banner
        showBanner(user);
        // The menu adapters are refreshed after the presenter has stored this user, because
        // loadUser sets it before calling here.
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        if (topMenuAdapter != null) {
            topMenuAdapter.notifyDataSetChanged();
        }
    }
}
