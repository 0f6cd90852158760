/*
 * Holds the state of the profile-completion flow and talks to the user API for it. The step list
 * is filled by the reward request, and options and tags come from the option requests. Each edit
 * puts its field into uploadParams, then saveToServer sends that whole map with a key naming the
 * edit. Avatar and audio files are uploaded first, and only their returned URLs go into the map.
 * Results go back to the screen through the PerfectView callbacks, and a response that fails its
 * checks triggers no PerfectView callback.
 */
package app.editinfo2;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import callback.WeexCallback;
import app.presenter2.DataPresenter;
import app.json.WeexResult;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.RewardP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.Perfect;
import com.app.model.protocol.bean.TagPerfect;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.Util;
import com.pelsaro.editinfo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectPresenter extends DataPresenter {

    public PerfectView view;
    public UserApi api;
    public List<Perfect> perfects;
    public List<String> selectedTags;
    public List<TagPerfect> tagList;
    /**
     * Fields to save, keyed by server field name; this class only adds to it, so each save also
     * resends values put by earlier edits.
     */
    public Map<String, String> uploadParams = new HashMap<>();
    public UserOptionP userOption;
    /**
     * Stays -1 until setSelectedPosition is called.
     */
    public int selectedPosition = -1;
    public String avatarUrl;
    public RewardP reward;

    public PerfectPresenter(PerfectView view) {
        this.view = view;
        api = AppApi.getUserApi();
        perfects = new ArrayList<>();
        tagList = new ArrayList<>();
        selectedTags = new ArrayList<>();

    }

    /**
     * 获取音频标签选项
     */
    public void loadAudioTags() {
        // Requests only the audio tag options; on an unusable response userOption keeps its old
        // value and the view is not told.
        api.fetchUserOptions("audio_tag", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP object) {
                if (checkCallbackData(object, false) && object.isErrorNone()) {
                    userOption = object;
                    view.getOptionSuccess();
                }
            }
        });
    }

    public UserOptionP getUserOption() {
        return userOption;
    }

    public void loadReward() {
        view.showProgress();
        api.fetchReward(new RequestDataCallback<RewardP>() {
            @Override
            public void dataCallback(RewardP rewardP) {
                // Progress is hidden before the response is checked, so it also ends on failure.
                view.hideProgress();
                if(checkCallbackData(rewardP, true) && rewardP.isErrorNone()){
                    reward = rewardP;
                    // Rewards are appended, so repeated calls add duplicates to perfects.
                    perfects.addAll(rewardP.getResult());
                    view.onLoadRewardSuccess();
                }
            }
        });
    }

    public RewardP getReward() {
        return reward;
    }

    /**
     * 获取用户选项
     */
    public void loadUserOption() {
        // The same request as loadAudioTags but with an empty option key, stored into the same
        // field, so whichever response arrives last wins.
        api.fetchUserOptions("", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP object) {
                if (checkCallbackData(object, false) && object.isErrorNone()) {
                    userOption = object;
                    view.getOptionSuccess();
                }
            }
        });
    }

    /**
     * 随机选取一种默认标签
     */
    public String randomAudioTag() {
        // Returns an empty string when options are missing or the list is empty, so the random
        // pick never sees an empty range.
        if (userOption != null && userOption.getAudio_tag_options() != null && !userOption.getAudio_tag_options().isEmpty()) {
            int index = Util.getRandomInt(0, userOption.getAudio_tag_options().size() - 1);
            return userOption.getAudio_tag_options().get(index);
        }
        return "";
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 上传音频
     *
     * @param filePath 本地文件
     * @param duration 音频时长
     */
    public void uploadAudio(final String filePath, final long duration) {
        view.showProgress(R.string.loading, false, true);
        // This upload returns its URL directly, so it runs on a new thread, and the progress hide
        // and saveToServer are called from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String fileOssUrl = AppApi.getPaymentApi().uploadFile(filePath, "user");
                view.hideProgress();
                // When the URL is empty nothing is saved.
                if (TextUtils.isEmpty(fileOssUrl)) {
                    //上传失败
                    MLog.i("devlog", "阿里云上传失败");
                    return;
                }
                uploadParams.put("audio_oss_url", fileOssUrl);
                // Integer division truncates, e.g. a duration of 65432 becomes "65".
                uploadParams.put("audio_duration", "" + duration / 1000);
                saveToServer("audio");
            }
        }).start();

    }

    public void finishEditing() {
        view.onSubmitClicked();
    }

    /**
     * update avatar
     */
    public void uploadAvatar() {
        view.showProgress(R.string.loading, false, true);
        // The upload answers through the callback; the save runs whether or not a URL came back,
        // and on an empty URL avatar_oss_url keeps whatever it held before.
        AppApi.getPaymentApi().uploadFile(avatarUrl, "user", new WeexCallback() {
            @Override
            public void weexCallback(String s, WeexResult weexResult) {
                view.hideProgress();
                if (!TextUtils.isEmpty(s)) {
                    avatarUrl = s;
                    uploadParams.put("avatar_oss_url", avatarUrl);
                    MLog.i("fileOssUrl", s);
                } else {
                    MLog.i("devlog", "阿里云上传失败");
                }
                saveToServer("avatar");
            }
        }, null);
    }

    /**
     * 保存标签
     */
    public void saveTags() {
        // Joins the selected tags with commas, e.g. [a, b] gives "a,b," and the trailing comma is
        // cut below; with no tags the empty string is still saved.
        String tags = "";
        for (int i = 0; i < selectedTags.size(); i++) {
            tags += selectedTags.get(i) + ",";
        }
        if (tags.length() > 0) {
            tags = tags.substring(0, tags.length() - 1);
        }
        uploadParams.put("personal_tags", tags);
        saveToServer("personal_tags");
    }

    public final void saveToServer(String key) {
        if (TextUtils.equals(key, "avatar")) {
            if (avatarUrl.startsWith("http://") || avatarUrl.startsWith("https://")) {
                view.hideProgress();
                view.showProgress(R.string.loading, true, true);
            } else {
                MLog.i("fileOssUrl", avatarUrl);
            }
        }
        api.updateUserMap(key, uploadParams, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {
                // Only an error-free response reaches onSaveSuccess; a response carrying an error
                // shows its reason as a toast.
                if (checkCallbackData(object, true)) {
                    if (object.isErrorNone()) {
                        view.onSaveSuccess();
                    } else {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 绑定用户选项
     */
    public void bindUserOption(UserOptionP userOption) {
        // Also builds the tag lists, which are only appended to, so a second call adds every tag
        // again.
        this.userOption = userOption;
        initSelectedTags(userOption);
    }

    public List<Perfect> getPerfects() {
        return perfects;
    }

    public List<TagPerfect> getTagPerfects() {
        return tagList;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    /**
     * 初始化选中数据
     */
    public void initSelectedTags(UserOptionP userOption) {
        List<String> personal_tags = userOption.getPersonal_tags().getList();
        List<String> myTags = null;
        if (getCurrentUser().getPersonal_tags() != null) {
            myTags = getCurrentUser().getPersonal_tags().getList();
        }
        // tagList keeps the option order, so index i here matches personal_tags index i in the
        // loop below.
        for (int i = 0; i < personal_tags.size(); i++) {
            tagList.add(new TagPerfect(personal_tags.get(i), false));
        }
        if (myTags != null) {
            // Example: options [a, b, c] and user tags [c, a] mark a and c selected and give
            // selectedTags [a, c], in option order; a tag the user lists twice is added twice.
            for (int i = 0; i < personal_tags.size(); i++) {
                for (int j = 0; j < myTags.size(); j++) {
                    if (TextUtils.equals(personal_tags.get(i), myTags.get(j))) {
                        tagList.get(i).setSelect(true);
                        selectedTags.add(personal_tags.get(i));
                    }
                }
            }
        }
    }
}
