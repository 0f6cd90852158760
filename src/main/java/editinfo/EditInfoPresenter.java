/*
 * Backs a profile edit screen. buildItems turns the current user into an ordered list of EditInfoB
 * rows, refreshOptions loads choice lists into optionData for getListValue to read by key, and
 * edits collected in uploadParams are sent by saveUserInfo. saveHometown and saveUserInfo show
 * progress and call requestDataFinish when the reply arrives, then report to the view through
 * EditInfoListener callbacks. uploadAvatar sends the avatar file on a new thread and then saves
 * the profile from that thread. The album list for AlbumEditAdapter also comes from here, with a
 * leading avatar entry stripped off.
 */
package editinfo;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.StringUtil;
import com.pelsaro.editinfo.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.view2.BaseView;

public class EditInfoPresenter extends DataPresenter {
    public UserApi dataManager;
    public EditInfoListener view;
    public UserOptionP optionData;
    /**
     * Holds the form fields sent by createUser, keyed by field name; uploadAvatar reads "avatar"
     * from it and adds "avatar_oss_url".
     */
    public Hashtable<String, String> uploadParams = new Hashtable<String, String>();
    /**
     * Holds the rows rebuilt by buildItems; currentIndex and the index passed to saveHometown
     * point into this list.
     */
    public List<EditInfoB> items;
    /**
     * Starts at -1, an index getItem treats as out of range; this class only reads it through
     * getPendingIndex.
     */
    public int pendingIndex = -1;

    public int currentIndex;

    public User getUser2() {
        return user;
    }

    /**
     * The user being edited: the signed-in user.
     */
    public User getUser() {
        return getCurrentUser();
    }

    public User user;

    /**
     * Fetches the hometown option list again, stores it in optionData and then tells the view that
     * row index now holds item. optionData must already be non-null from a successful
     * refreshOptions. The view gets no update when the reply fails checkCallbackData or carries an
     * error.
     */
    public void saveHometown(final int index, final EditInfoB item) {
        view.showProgress();
        dataManager.fetchUserOptions("hometown", new RequestDataCallback<UserOptionP>() {


            @Override
            public void dataCallback(UserOptionP userOptionP) {
                view.requestDataFinish();
                if (checkCallbackData(userOptionP, false)) {
                    if (userOptionP.isErrorNone()) {
                        optionData.setHometown(userOptionP.getHometown());
                        view.onItemUpdated(index, item);

                    }
                }
            }
        });
    }

    /**
     * Sends every entry of uploadParams through createUser. On success the view gets
     * onDataChanged, and a reply with an error shows its reason as a toast. A reply rejected by
     * checkCallbackData only ends the progress.
     */
    public void saveUserInfo() {
        view.showProgress();
        dataManager.createUser(uploadParams, new RequestDataCallback<User>() {

            @Override
            public void dataCallback(User user) {
                view.requestDataFinish();
                if (checkCallbackData(user, false)) {
                    if (user.isErrorNone()) {
                        view.onDataChanged();
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }

    public EditInfoB getCurrentItem() {
        return getItem(currentIndex);
    }

    public void scrollToItem(int index) {
        view.onItemClicked(index);
    }

    /**
     * Returns null instead of throwing for any index outside 0..size-1, so getCurrentItem yields
     * null while currentIndex is out of range. With the 17 rows from buildItems, index 17 gives
     * null.
     */
    public EditInfoB getItem(int index) {
        if (index >= 0 && index < items.size())
            return items.get(index);
        return null;
    }

    /**
     * Clears items and refills them from getCurrentUser in a fixed order of 17 rows, so each row
     * keeps its position between calls. Reordering or inserting rows shifts every index held in
     * currentIndex or passed to saveHometown.
     */
    public void buildItems() {
        items.clear();
        User user = getCurrentUser();
        items.add(new EditInfoB(5, "头像", "avatar", user.getAvatar_url(), user.getAvatar_red_title()));
        items.add(new EditInfoB(7, "个人视频",
                "video", "上传个人视频，将会展示在个人主页、视频通话、视频约会等页面，你的曝光度与赚钱机会约提高8倍。", user.getVideo_red_title(), true, false, false));
        items.add(new EditInfoB(8, "个人相册",
                "album", "", user.getAlbums_red_title(), true, false, true));
        items.add(new EditInfoB(2, "语音签名",
                "audio", "", user.getAudio_red_title(), true, false, true));
        items.add(new EditInfoB(1, "我的资料", user.getProfile_red_title()));
        items.add(new EditInfoB(3, "昵称", "nickname", user.getNickname()));
        items.add(new EditInfoB(3, "年龄", "age", user.getAge_text()));
        // The last argument depends on sex: a value of 1 gets the 170cm string and any other value
        // gets 160cm.
        items.add(new EditInfoB(3, "身高", "height", user.getHeight_text(), user.getSex() == 1 ? "170cm" : "160cm"));
        items.add(new EditInfoB(3, "体重", "weight", user.getWeight_text(), ""));
        // Shows a fixed placeholder when the province name is empty; otherwise it shows province
        // and city joined with no separator.
        items.add(new EditInfoB(3, "所在地", "hometown", TextUtils.isEmpty(user.getProvince_name()) ? "未设置" : user.getProvince_name() + user.getCity_name(), true, false, true));
        items.add(new EditInfoB(3, "职业", "occupation", user.getOccupation()));
        items.add(new EditInfoB(3, "学历", "education", user.getEducation()));
        items.add(new EditInfoB(3, "情感状态", "marriage", user.getMarriage()));
        items.add(new EditInfoB(3, "年收入", "income", user.getIncome()));
        items.add(new EditInfoB(3, "交友心声", "monologue", user.getMonologue()));

        items.add(new EditInfoB(1, "我的标签", user.getPersonal_tags_red_title()));
        items.add(new EditInfoB(4, R.mipmap.icon_tag_personal, "personal_tags", "我的标签", "我的个性标签", user.getPersonal_tags(), false));
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Returns null when the options have not loaded, when no matching getter is declared on the
     * runtime class of optionData itself (inherited ones are not found), or when the call or the
     * cast throws.
     */
    public List<String> getListValue(String key) {
        if (optionData == null)
            return null;
        Class<?> clazz = optionData.getClass();
        try {
            // Looks up the option list through its getter, e.g. "hometown" -> getHometown()
            Method getterMethod = clazz.getDeclaredMethod("get" + StringUtil.capitalize(key));
            List<String> data = (List<String>) getterMethod.invoke(optionData);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only rows with a non-empty key count. It returns true at the first such row that reports a
     * change, and false when none does or items is empty.
     */
    public boolean hasChanges() {
        for (EditInfoB item : items) {
            if (!TextUtils.isEmpty(item.getKey())) {
                if (item.hasChnaged()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getPendingIndex() {
        return pendingIndex;
    }

    /**
     * Needs a file path under "avatar" in uploadParams, which hasAvatar checks. The upload call
     * blocks, so it runs on a new thread. An empty result is only logged, and saveUserInfo is then
     * called from that background thread.
     */
    public void uploadAvatar() {
        view.showProgress(R.string.loading, false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String oss_url = AppApi.getPaymentApi().uploadFile(uploadParams.get("avatar"), "user");
                if (TextUtils.isEmpty(oss_url)) {
                    MLog.i("tovik", "阿里云上传失败");
                }
                uploadParams.put("avatar_oss_url", oss_url);
                saveUserInfo();
            }
        }).start();
    }

    /**
     * items starts empty, so buildItems must run before getItem, getCurrentItem or hasChanges can
     * return anything useful.
     */
    public EditInfoPresenter(EditInfoListener view) {
        this.view = view;
        this.dataManager = AppApi.getUserApi();
        items = new ArrayList<EditInfoB>();
    }

    /**
     * The position is ignored: every cell, including the add cell, leads to the same openAlbum
     * call.
     */
    public void onItemClick(int position) {
        getCache().openAlbum();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * An empty type asks for the full option set. On success the reply replaces optionData, and
     * its location and audio status fields are copied onto the current user before onRefresh2.
     */
    public void refreshOptions() {
        dataManager.fetchUserOptions("", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP userOptionP) {
                if (checkCallbackData(userOptionP, false)) {
                    if (userOptionP.isErrorNone()) {
                        optionData = userOptionP;
                        getCurrentUser().setCity_name(optionData.getCity_name());
                        getCurrentUser().setProvince_name(optionData.getProvince_name());
                        getCurrentUser().setAudio_status(optionData.getAudio_status());
                        getCurrentUser().setAudio_status_text(optionData.getAudio_status_text());
                        view.onRefresh2();
                    }
                }
            }
        });

    }

    public UserOptionP getOptionData() {
        return optionData;
    }

    public List<EditInfoB> getItems() {
        return items;
    }

    public Hashtable<String, String> getUploadParams() {
        return uploadParams;
    }

    /**
     * Returns null when there is no current user or album list. If the first entry is the avatar,
     * it is removed from the list that getAlbums returned, so [avatar, a, b] becomes [a, b]. Each
     * call removes at most that one leading entry.
     */
    public List<Album> getAlbumList() {
        if (getCurrentUser() != null && getCurrentUser().getAlbums() != null) {
            List<Album> albums = getCurrentUser().getAlbums();
            if (!albums.isEmpty() && albums.get(0).isAvatar()) {
                albums.remove(0);
            }
            return albums;
        }
        return null;
    }

    /**
     * AlbumEditAdapter.getItemCount caps the grid at this value, while its getItemViewType
     * compares against a literal 5.
     */
    public int getMaxAlbums() {
        return 5;
    }
    /**
     * This is true once a non-empty path has been put under "avatar".
     */
    public boolean hasAvatar(){
        return !TextUtils.isEmpty(uploadParams.get("avatar"));
    }
    public int getCurrentIndex() {
        return currentIndex;
    }
}
