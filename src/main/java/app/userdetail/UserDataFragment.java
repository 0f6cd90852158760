/*
 * Shows a user's profile details. bindUser stores the user in this fragment and in
 * UserDataPresenter, then fills verification badges, tag groups, level badges, the monologue, and
 * the feed and gift-wall sections. onCreateContent finds the views, builds both list adapters over
 * the same presenter and rebinds any user set earlier; a bindUser call before that only stores the
 * user. One SafeClickListener, registered in addViewAction, routes taps through the presenter's
 * router to level dialogs, verification screens, the gift wall, the feed list or profile editing.
 * Headings use 我, 他 or 她 depending on isSelf and user.isMan().
 */
package app.userdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CharmLevelDialog;
import app.dialog.FortuneDialog;
import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;
import app.userinfo.PrinoLiaAdapter;
import app.userinfo.UserDataPresenter;
import app.userinfo.UserDataView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;
import com.app.model.protocol.bean.UserTa;
import com.app.model.protocol.bean.UserTag;
import com.app.views.CustomGridLayoutManager;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.userdetail.R;
import com.bravatro.pelsaro.view.TagGroup;

import java.util.ArrayList;
import java.util.List;

public class UserDataFragment extends BaseFragment implements UserDataView {
    /**
     * Created on demand by getPresenter. It is also the data source of both adapters, so they read
     * the same user that bindUser stores.
     */
    private UserDataPresenter presenter;
    /**
     * Set by bindUser; the click handler ignores taps while it is null.
     */
    private User user;
    private PrinoLiaAdapter giftAdapter;
    AlbumAdapter dynamicAdapter;
    RecyclerView dynamicList;
    RecyclerView prinoLiaList;
    //是否是本人
    private boolean isSelf;

    private TagGroup userInfoTags;//个人信息标签
    private TagGroup myTagGroup;//我的标签

    ImageView personRealView;//个人实名
    ImageView idRealView;//身份证实名
    /**
     * One listener serves every id registered in addViewAction and branches on the tapped view's
     * id.
     */
    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            if (user == null) return;
            if (view.getId() == R.id.rl_fortune) {
                // The level object from the presenter's user is changed in place, gaining the
                // avatar and id, before it is handed to the dialog.
                Level fortuneLevel = presenter.getUser().getFortune_level_info();
                fortuneLevel.setAvatar(presenter.getUser().getAvatar_url());
                fortuneLevel.setUserid(presenter.getUser().getId());
                FortuneDialog levelDialog = new FortuneDialog(getActivity(), fortuneLevel);
                levelDialog.show();
            } else if (view.getId() == R.id.rl_charm) {
                Level charmLevel = presenter.getUser().getCharm_level_info();
                charmLevel.setAvatar(presenter.getUser().getAvatar_url());
                charmLevel.setUserid(presenter.getUser().getId());
                CharmLevelDialog charmLevelDialog = new CharmLevelDialog(getActivity(), charmLevel);
                charmLevelDialog.show();
            } else if (view.getId() == R.id.iv_person_real) {
                // The selected state, set in bindUser, marks a passed check. The verification
                // screen opens only for the user's own profile when that check has not passed.
                if (!personRealView.isSelected()&&isSelf) {
                    presenter.getRouter().openRealPeopleAuthentication();
                }
            } else if (view.getId() == R.id.iv_id_real) {
                if (!idRealView.isSelected()&&isSelf) {
                    presenter.getRouter().openCardIdAuth();
                }
            }else if (view.getId() == R.id.iv_towall) {
            // The gift-wall arrow and the gift list both open the same gift-wall screen.
            if (presenter.getUser() != null)
                presenter.getRouter().openPrinoLia(presenter.getUser());
            }else if (view.getId() == R.id.rv_gift_wall) {
                if (presenter.getUser() != null)
                    presenter.getRouter().openPrinoLia(presenter.getUser());
            }else if ( view.getId() == R.id.tv_dynamic_more) {
                // The title carries the feed count. For example, another user who is male with 12
                // feeds gets "他的动态（12)".
                UserTa userTa = new UserTa();
                userTa.setUser(presenter.getUser());
                if (isSelf) {
                    userTa.setTitle("我的动态（" + user.getFeeds_num() + ")");
                } else if (user.isMan()) {
                    userTa.setTitle("他的动态（" + user.getFeeds_num() + ")");
                } else {
                    userTa.setTitle("她的动态（" + user.getFeeds_num() + ")");
                }
                presenter.getRouter().openTaUserDynamic(userTa);
            }else if ( view.getId() == R.id.tv_dynamic_more_bottom) {
                UserTa userTa = new UserTa();
                userTa.setUser(presenter.getUser());
                if (isSelf) {
                    userTa.setTitle("我的动态（" + user.getFeeds_num() + ")");
                } else if (user.isMan()) {
                    userTa.setTitle("他的动态（" + user.getFeeds_num() + ")");
                } else {
                    userTa.setTitle("她的动态（" + user.getFeeds_num() + ")");
                }
                presenter.getRouter().openTaUserDynamic(userTa);
            }else if(view.getId()==R.id.tv_info_more){

                // This id is made visible by bindUser only when viewing one's own profile.
                presenter.getRouter().openEditInfo();

            }
        }
    };
    /**
     * 构建“标签: 值”形式的文本
     */
    public final SpannableStringBuilder buildLabelSpan(String label, String value) {
        // A null or empty value counts as length 0. For label "年龄: " (4 chars) and value "25", the
        // label span covers [0,4) and the value span covers [4,6). addInfoItem passes only
        // non-empty values.
        int labmelLength = label.length();
        int valueLength = TextUtils.isEmpty(value) ? 0 : value.length();
        SpannableStringBuilder span = new SpannableStringBuilder(label + value);
        // 添加颜色样式
        ForegroundColorSpan labelColorSpan = new ForegroundColorSpan(Color.parseColor("#B33F4557"));
        ForegroundColorSpan valueColorSpan = new ForegroundColorSpan(Color.parseColor("#B33F4557"));
        // 设置标签文字颜色 #B3 是透明度
        span.setSpan(labelColorSpan, 0, labmelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置值文字颜色
        span.setSpan(valueColorSpan, labmelLength, labmelLength + valueLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加文字大小样式
        AbsoluteSizeSpan labelSizeSpan = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan valueSizeSpan = new AbsoluteSizeSpan(12, true);
        span.setSpan(labelSizeSpan, 0, labmelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(valueSizeSpan, labmelLength, labmelLength + valueLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public BasePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new UserDataPresenter(this);
        }
        return presenter;
    }

    /**
     * The form argument is not read here.
     */
    public void bindUser(User user,UserForm form) {
        //保存user
        if (this.presenter == null) {
            // Creates the presenter first so the user can be stored even when this runs before the
            // views exist.
            getPresenter();
        }
        if (this.presenter == null) {
            return;
        }
        this.user=user;

        //传给 presenter
        presenter.setUser(user);
        // A user that arrives before the fragment has made its views is bound by onCreateContent.
        if (personRealView == null) return;

        // Both adapters read albums and gifts from the presenter, so they are refreshed after
        // presenter.setUser.
        if (dynamicAdapter != null)
            dynamicAdapter.notifyDataSetChanged();
        if (giftAdapter != null)
            giftAdapter.notifyDataSetChanged();


        // Recomputed on every bind by comparing this user's id with the presenter's current user.
        isSelf = user.getId() == presenter.getCurrentUser().getId();
        //用户实名以及我的标签
        setVisibility(R.id.ll_user, View.VISIBLE);
        // rl_my_tags is shown here, but bindTags later in bindInfoList hides it again when the
        // user has no personal tags.
        setVisibility(R.id.rl_my_tags, View.VISIBLE);
        // The feed section shows only when the user has at least one feed image.
        if (user.getFeed_images() != null && user.getFeed_images().length > 0) {
            setVisibility(R.id.rl_dynamic, View.VISIBLE);
        } else {
            setVisibility(R.id.rl_dynamic, View.GONE);
        }
        //是否是本人
        if(isSelf)
            setVisibility(R.id.tv_info_more,View.VISIBLE);
        // getUser_gifts() must not return null, since its size is read directly.
        if (user.getUser_gifts().size() > 0) {
            setVisibility(R.id.rv_gift_wall, View.VISIBLE);
        } else {
            setVisibility(R.id.rv_gift_wall, View.GONE);
        }
        setVisibility(R.id.tv_real, View.VISIBLE);
        setVisibility(R.id.ll_identification, View.VISIBLE);
        setVisibility(R.id.view_line, View.VISIBLE);
        setVisibility(R.id.view_center, View.VISIBLE);
        // These selected states set how the badges look and are also checked by the click handler.
        if (user.isAuthIdCard()) {
            setSelected(R.id.iv_id_real, true);
            setSelected(R.id.tv_id_real, true);
        } else {
            setSelected(R.id.iv_id_real, false);
            setSelected(R.id.tv_id_real, false);
        }
        if (user.isRealAuthPerson()) {
            setSelected(R.id.iv_person_real, true);
            setSelected(R.id.tv_person_real, true);
        } else {
            setSelected(R.id.iv_person_real, false);
            setSelected(R.id.tv_person_real, false);
        }
        // Only a mobile_auth value of 1 selects the phone badge; any other value leaves it
        // unselected.
        if (user.getMobile_auth() == 1) {
            setSelected(R.id.iv_phone_real, true);
            setSelected(R.id.tv_phone_real, true);
        } else {
            setSelected(R.id.iv_phone_real, false);
            setSelected(R.id.tv_phone_real, false);
        }
        if (isSelf) {
            setText(R.id.tv_my_tags_title, "我的标签");
        } else if (user.isMan()) {
            setText(R.id.tv_my_tags_title, "他的标签");
        } else {
            setText(R.id.tv_my_tags_title, "她的标签");
        }
        if (isSelf) {
            setText(R.id.tv_user_info, "我的信息");
        } else if (user.isMan()) {
            setText(R.id.tv_user_info, "他的信息");
        } else {
            setText(R.id.tv_user_info, "她的信息");
        }
        setText(R.id.tv_user_gift_num, user.getUser_gift_num() + "");
        // With 3 received gifts out of 20 the two texts read "3" and "/20)".
        setText(R.id.tv_gift_total, "/" + user.getGift_total_num() + ")");
        if(TextUtils.isEmpty(user.getMonologue())){
            // An empty monologue hides the whole monologue row instead of showing a blank one.
            setVisibility(R.id.ll_monologue,View.GONE);
        }else{
            setText(R.id.tv_monologue,user.getMonologue());
            setVisibility(R.id.ll_monologue,View.VISIBLE);
        }


        //财富和魅力等级
        if (isSelf) {
            setText(R.id.tv_level_title, "我的等级");
        } else if (user.isMan()) {
            setText(R.id.tv_level_title, "他的等级");
        } else {
            setText(R.id.tv_level_title, "她的等级");
        }
        ImageView fortuneView = (ImageView) findViewById(R.id.iv_fortune);
        ImageView charmView = (ImageView) findViewById(R.id.iv_charm);
        // The level row is hidden when either level is 0. Otherwise both badges are picked through
        // fortuneBadgeRes and charmBadgeRes, and both levels are shown as text.
        if (user.getFortune_level_info().getLevel() == 0 || user.getCharm_level_info().getLevel() == 0) {
            setVisibility(R.id.rl_level, View.GONE);
            setVisibility(R.id.tv_level_title, View.GONE);
        } else {
            setVisibility(R.id.rl_level, View.VISIBLE);
            setVisibility(R.id.tv_level_title, View.VISIBLE);
            // For example, fortune level 15 fails the first test (15 > 10) and passes level <= 20,
            // giving bg_fortune_22.
            fortuneView.setImageResource(fortuneBadgeRes(user.getFortune_level_info().getLevel()));
            charmView.setImageResource(charmBadgeRes(user.getCharm_level_info().getLevel()));
            setText(R.id.tv_fortune, "财富等级" + user.getFortune_level_info().getLevel());
            setText(R.id.tv_charm, "魅力等级" + user.getCharm_level_info().getLevel());
        }

        if (isSelf) {
            setText(R.id.tv_dynamic, "我的动态（" + user.getFeeds_num() + ")");
        } else if (user.isMan()) {
            setText(R.id.tv_dynamic, "他的动态（" + user.getFeeds_num() + ")");
        } else {
            setText(R.id.tv_dynamic, "她的动态（" + user.getFeeds_num() + ")");
        }
        // When viewing one's own profile, the fetched audio url is copied into the current user
        // object.
        if(user.getId()==presenter.getCurrentUser().getId()){
            //保存语音
            presenter.getCurrentUser().setAudio_url(user.getAudio_url());
        }

        //个人信息标签
        bindInfoList();
    }

    /**
     * Does nothing until a user is stored. Info entries are added in a fixed order, and empty
     * fields are skipped.
     */
    public final void bindInfoList() {
        if (user == null) {
            return;
        }
        ArrayList<SpannableStringBuilder> infoList = new ArrayList<>();
        if (!TextUtils.isEmpty(user.getAge_text())) {
            addInfoItem(infoList, "年龄: ", user.getAge_text());
        }
        if (!TextUtils.isEmpty(user.getConstellation())) {
            addInfoItem(infoList, "星座: ", user.getConstellation());
        }
        if (!TextUtils.isEmpty(user.getCity_name())) {
            addInfoItem(infoList, "所在地: ", user.getCity_name());
        }
        if (!TextUtils.isEmpty(user.getEducation())) {
            addInfoItem(infoList, "学历: ", user.getEducation());
        }
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            addInfoItem(infoList, "身高: ", user.getHeight_text());
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            addInfoItem(infoList, "职业: ", user.getOccupation());
        }
        if (!TextUtils.isEmpty(user.getMarriage())) {
            addInfoItem(infoList, "情感状态: ", user.getMarriage());
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            addInfoItem(infoList, "收入: ", user.getIncome());
        }
        // Personal tags fill myTagGroup and toggle rl_my_tags; the info list fills userInfoTags
        // and toggles tag_userinfo.
        bindTags(R.id.rl_my_tags, user.getPersonal_tags(), myTagGroup, false);
        bindTags(R.id.tag_userinfo, user.getInfo_list_new(), userInfoTags, false);
        List<String> extraInfo = new ArrayList<>();
        if (!TextUtils.isEmpty(user.getLiving())) {
            extraInfo.add(user.getLiving());
        }
        if (!TextUtils.isEmpty(user.getHouse())) {
            extraInfo.add(user.getHouse());
        }
        if (!TextUtils.isEmpty(user.getCohabitation())) {
            extraInfo.add(user.getCohabitation());
        }
        if (!TextUtils.isEmpty(user.getDating())) {
            extraInfo.add(user.getDating());
        }
        if (!TextUtils.isEmpty(user.getCar())) {
            extraInfo.add(user.getCar());
        }
    }

    /**
     * Skipping empty values here keeps buildLabelSpan from being given a null value.
     */
    public final void addInfoItem(List<SpannableStringBuilder> list, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            list.add(buildLabelSpan(label, value));
        }
    }

    /**
     * The section with the given id is shown only when the tag list has at least one entry.
     * tagGroup must already be found by onCreateContent in that case.
     */
    public final void bindTags(int id, UserTag userTag, TagGroup tagGroup, boolean isPersonal) {
        if (userTag != null && userTag.getList() != null && userTag.getList().size() > 0) {
            tagGroup.setTags(userTag.getList());
            setVisibility(id, View.VISIBLE);
        } else {
            setVisibility(id, View.GONE);
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

        // Every tappable id shares clickListener, which tells them apart by view id.
        setViewClickListener(R.id.rl_fortune, clickListener);
        setViewClickListener(R.id.rl_charm, clickListener);
        setViewClickListener(R.id.iv_person_real, clickListener);
        setViewClickListener(R.id.iv_id_real, clickListener);
        setViewClickListener(R.id.iv_towall, clickListener);
        setViewClickListener(R.id.tv_dynamic_more_bottom, clickListener);
        setViewClickListener(R.id.tv_dynamic_more, clickListener);
        setViewClickListener(R.id.rv_gift_wall, clickListener);
        setViewClickListener(R.id.tv_info_more, clickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.fragment_user_data);
        userInfoTags = (TagGroup) findViewById(R.id.tag_userinfo);
        myTagGroup = (TagGroup) findViewById(R.id.tag_my_tags);
        personRealView = (ImageView) findViewById(R.id.iv_person_real);
        idRealView = (ImageView) findViewById(R.id.iv_id_real);
        ImageView phoneRealView = (ImageView) findViewById(R.id.iv_phone_real);
        dynamicList = (RecyclerView) findViewById(R.id.recyclerview_dynamic);
        prinoLiaList = (RecyclerView) findViewById(R.id.recyclerview_gift_wall);
        // setupLists needs dynamicList and prinoLiaList found first.
        setupLists();
        // Rebinds a user that bindUser stored before the views existed; the null form is never
        // read.
        if (user != null) bindUser(user, null);
    }

    /**
     * Levels 1-10 give bg_fortune_11, 11-20 bg_fortune_22, 21-30 bg_fortune_33, 31-40
     * bg_fortune_44 and 41-50 bg_fortune_55. Above 50 falls back to bg_fortune_11. A level of 0 or
     * less fails the first test and lands on bg_fortune_22.
     */
    public final int fortuneBadgeRes(int level) {
        if (level > 0 && level <= 10) {
            return R.mipmap.bg_fortune_11;
        } else if (level <= 20) {
            return R.mipmap.bg_fortune_22;
        } else if (level <= 30) {
            return R.mipmap.bg_fortune_33;
        } else if (level <= 40) {
            return R.mipmap.bg_fortune_44;
        } else if (level <= 50) {
            return R.mipmap.bg_fortune_55;
        }
        return R.mipmap.bg_fortune_11;
    }

    /**
     * The same bands as fortuneBadgeRes, using the charm images; a level of 0 or less also gives
     * bg_charm_22.
     */
    public final int charmBadgeRes(int level) {
        if (level > 0 && level <= 10) {
            return R.mipmap.bg_charm_11;
        } else if (level <= 20) {
            return R.mipmap.bg_charm_22;
        } else if (level <= 30) {
            return R.mipmap.bg_charm_33;
        } else if (level <= 40) {
            return R.mipmap.bg_charm_44;
        } else if (level <= 50) {
            return R.mipmap.bg_charm_55;
        } else {
            return R.mipmap.bg_charm_11;
        }
    }

    public final void setupLists() {
        // Nested scrolling is turned off and the item animator removed, so the list scrolls with
        // its parent and refreshes from notifyDataSetChanged without change animations.
        dynamicList.setNestedScrollingEnabled(false);
        dynamicList.setItemAnimator(null);
        dynamicList.setLayoutManager(new CustomGridLayoutManager(getContext(), 1, 0, false));
        // The adapter takes the presenter as its data source, so the presenter must exist before
        // this runs.
        dynamicAdapter = new AlbumAdapter(getContext(), presenter);
        dynamicList.setAdapter(dynamicAdapter);
        dynamicAdapter.setListener(new AlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UserTa userTa = new UserTa();
                if (presenter.getUser() != null) {
                    userTa.setUser(presenter.getUser());
                    if (isSelf) {
                        userTa.setTitle("我的动态（" + user.getFeeds_num() + ")");
                    } else if (user.isMan()) {
                        userTa.setTitle("他的动态（" + user.getFeeds_num() + ")");
                    } else {
                        userTa.setTitle("她的动态（" + user.getFeeds_num() + ")");
                    }
                    presenter.getRouter().openTaUserDynamic(userTa);
                }
            }
        });

        // The gift wall reads its data from the same presenter as the album list.
        giftAdapter = new PrinoLiaAdapter(presenter,getActivity());
        WLinearLayoutManager layoutManager = new WLinearLayoutManager(getContext(),0,false);
        prinoLiaList.setLayoutManager(layoutManager);
        prinoLiaList.setAdapter(giftAdapter);

    }

    /**
     * No-op: this fragment ignores the list-state and loading callbacks from UserDataView.
     */
    @Override
    public void onNoMoreData(String nomore) {

    }

    @Override
    public void onActionDone() {
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Only refreshes both lists. The passed user is not stored and the other sections are not
     * rebound.
     */
    @Override
    public void onUserUpdated(User user) {
        if (dynamicAdapter != null)
            dynamicAdapter.notifyDataSetChanged();
        if (giftAdapter != null)
            giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAbilitiesLoaded(AbilitiesP mAbilitiesP) {

    }

    @Override
    public void onCurrentUserLoaded(User current_user) {

    }

    @Override
    public void onUnreadCountChanged(int unRead) {

    }


}
