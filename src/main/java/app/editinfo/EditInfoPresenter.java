/*
 * Holds the state behind the profile edit page: the editable rows, the position of the last tapped
 * row, the params map of changed values, and the user options fetched from the user API. The view
 * calls buildItems to fill the rows from the current user and loadUserOptions to fetch the choice
 * lists. Row taps come back through refreshItem, and submit sends params as one profile update.
 * The option list for a row is found by reflection on the options object, using the row key.
 */
package app.editinfo;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.view2.BaseView;

public class EditInfoPresenter extends DataPresenter {

    private EditInfoView view;
    public List<EditInfoB> items;
    public UserApi model;
    /**
     * Filled by the view as values are chosen; submit sends exactly this map.
     */
    public Hashtable<String, String> params = new Hashtable<String, String>();

    /**
     * Null until loadUserOptions succeeds; getOptionList and the hometown flow depend on it.
     */
    private UserOptionP userOptions;

    public EditInfoPresenter(EditInfoView view) {
        this.view = view;
        model = AppApi.getUserApi();
        items = new ArrayList<EditInfoB>();
    }
    @Override
    public BaseView getView() {
        return view;
    }
    public void submit() {
        view.showProgress();
        model.updateUserMap("profile", params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User obj) {
                // requestDataFinish runs before the result check, so progress ends on both success
                // and error replies.
                view.requestDataFinish();
                if (checkCallbackData(obj,false)) {
                    if (obj.isErrorNone()) {
                        view.onSubmitSuccess();
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }
    public EditInfoB getItem(int position) {
        // Returns null instead of throwing for a position outside the list; getItemViewType and
        // onItemClick check for that null.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public UserOptionP getUserOptions() {
        return userOptions;
    }

    public int position;
    public List<EditInfoB> getItems() {
        return items;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public EditInfoB getCurrentItem() {
        return getItem(position);
    }

    /**
     * Does not notify the adapter; it only forwards the position to the view's item dispatch.
     */
    public void refreshItem(int position) {
        view.onItemClick( position);
    }


    public void loadHometown(final int position, final EditInfoB item) {
        view.showProgress();
        model.fetchUserOptions("hometown", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP userOptionP) {
                view.requestDataFinish();
                if (checkCallbackData(userOptionP, false)) {
                    if (userOptionP.isErrorNone()) {
                        // Only the hometown part of the stored options is replaced, and the other
                        // choice lists stay as loaded.
                        userOptions.setHometown(userOptionP.getHometown());
                        view.showAddressPicker( position, item);
                    }
                }
            }
        });
    }

    public void loadUserOptions() {
        MLog.i("devuser","getUserOptions");
        model.fetchUserOptions("", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP obj) {
                MLog.i("devuser","getUserOptions-- dataCallback");

                if (checkCallbackData(obj, false)) {
                    if (obj.isErrorNone()) {
                        userOptions = obj;
                        // Copies the location and audio fields onto the current user, then redraws
                        // the whole list.
                        getCurrentUser().setCity_name(userOptions.getCity_name());
                        getCurrentUser().setProvince_name(userOptions.getProvince_name());
                        getCurrentUser().setAudio_status(userOptions.getAudio_status());
                        getCurrentUser().setAudio_status_text(userOptions.getAudio_status_text());
                        view.refreshList();
                    }
                }
            }
        });
    }
    public Hashtable<String, String> getParams() {
        return params;
    }
    public void buildItems() {
        User user = getCurrentUser();
        MLog.i("devuser",user.getNickname()+"-----------------");
        // Eleven rows, all of text type 3, in display order.
        items.add(new EditInfoB(3, "昵称", "nickname", user.getNickname()));
        items.add(new EditInfoB(3, "年龄", "age", user.getAge_text()));
        items.add(new EditInfoB(3, "星座", "constellation", user.getConstellation()));
        // Height defaults to 170cm when sex is 1 and to 160cm otherwise; the picker starts at this
        // default while the row is empty.
        items.add(new EditInfoB(3, "身高", "height", user.getHeight_text(), user.getSex()==1?"170cm":"160cm"));
        items.add(new EditInfoB(3, "体重", "weight", user.getWeight_text(),""));
        // Province and city are joined with no separator here, unlike the space-separated value
        // the address picker writes.
        items.add(new EditInfoB(3, "所在地", "hometown", user.getProvince_name() + user.getCity_name(), true,false,true));
        items.add(new EditInfoB(3, "职业", "occupation", user.getOccupation()));
        items.add(new EditInfoB(3, "学历", "education", user.getEducation()));
        items.add(new EditInfoB(3, "情感状态", "marriage", user.getMarriage()));
        items.add(new EditInfoB(3, "年收入", "income", user.getIncome()));
        items.add(new EditInfoB(3, "交友宣言(签名)", "monologue", user.getMonologue(), true,false,false));

    }
    public boolean hasChanges(){
        for (EditInfoB info:items) {
            // Stops at the first row that has a key and reports a change; an empty list gives
            // false.
            if(!TextUtils.isEmpty(info.getKey())&& info.hasChnaged()){
                return  true;
            }
        }
        return false;
    }
    public List<String> getOptionList(String key) {
        if (userOptions == null) {
            return null;
        }
        Class<? extends UserOptionP> cls1 = userOptions.getClass();
        try {
            // The getter name is "get" followed by the key as passed through
            // StringUtil.capitalize. A missing getter or a failed call is printed and yields null.
            Method getAlbum = cls1.getDeclaredMethod("get" + StringUtil.capitalize(key));
            Object obj = getAlbum.invoke(userOptions);
            return (List<String>) obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
