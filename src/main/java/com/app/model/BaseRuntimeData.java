/*
 * Keeps the logged-in user as a process-wide singleton on top of RuntimeData and mirrors it into
 * preferences through SPManager. init must run first, because it creates the preference store that
 * every other method reads or writes. The user is kept both as one JSON blob and as separate keys
 * such as user_id and nickname. setUser writes both, getUser rebuilds from the blob, and
 * initUserInfo overlays the separate keys. Login state drives the per-user database: logging in
 * opens it for the stored user_id, and logging out closes it and clears that id.
 */
package com.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.app.model.dao.DaoManager;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import app.event.MessageManager;

/**
 * 运行时基础数据
 */
public class BaseRuntimeData extends  RuntimeData{

    private static BaseRuntimeData _instance;
    private  SPManager sp;

    /**
     * Creates the instance on first call; it has no preference store until init is called on it.
     */
    public static BaseRuntimeData getInstance(){

        if(_instance == null){

            _instance = new BaseRuntimeData();

        }

        return _instance;
    }
    public String getLoginAccountType(){
        return sp.getString("login_account_type","mobile");
    }
    public String getLoginUserName() {
        return sp.getString("login_user_name");

    }

    /**
     * Loads lazily from the user_json key. A missing or unparsable value yields an empty User, so
     * the result is never null and the cache is filled either way.
     */
    public User getUser() {

        if (user == null) {
            String userJson = sp.getString("user_json");
            if (!TextUtils.isEmpty(userJson)){
                try{
                    user = JsonUtil.parseObject(userJson, User.class);
                }catch (Exception e){

                }
            }
            if (user == null){
                user = new User();
            }

        }

        return this.user;
    }

    @Override
    public void init(Context _context, AppConfig _appConfig) {
        sp = SPManager.getInstance(_context);
        super.init(_context, _appConfig);

    }


    /**
     * The id is replaced only when user_id is non-empty, so after logout (which blanks it) the id
     * from the JSON blob stays.
     */
    public void initUserInfo(){
        User user = getUser();
        String userId = sp.getString("user_id");
        if (!TextUtils.isEmpty(userId))
            user.setId(Integer.parseInt(userId));
        user.setNickname(sp.getString("nickname"));
        user.setAvatar_url(sp.getString("avatar_url"));
        user.setMonologue(sp.getString("monologue"));
        user.setAge(sp.getString("age"));
        user.setNoble(sp.getBoolean("noble"));
        user.setSex(sp.getInt("sex"));
    }

    private User user = null;
    public void openDB(){
        String userId = sp.getString("user_id");
        MLog.i("devtrace","BaseRuntimeData openDB"+userId);
        if (!TextUtils.isEmpty(userId)){
            // The database is opened per user id; with no stored id, as after logout, nothing is
            // opened.
            DaoManager.instance().open(RuntimeData.getInstance().getContext(), userId, null);
        }
    }

    @Override
    public void setLoginStatus(boolean isLogin) {
            super.setLoginStatus(isLogin);
        MLog.i("devtrace","BaseRuntimeData 登录状态:"+isLogin);
            if (isLogin){
                MLog.i("devtrace","BaseRuntimeData 登录成功重新打开数据库");
                openDB();
            }else{
                MLog.i("devtrace", "BaseRuntimeData 关闭数据库");
                DaoManager.instance().close();
                // Blanking user_id is what stops a later openDB from reopening the previous user's
                // database.
                sp.putString("user_id","");
                MessageManager.getInstance().stopConnection();
            }
    }

    /**
     * Writes to the cached user field directly, so getUser or setUser must have run first.
     */
    public void setMonologue(String monologue){
        sp.putString("monologue",monologue);
        user.setMonologue(monologue);
    }

    public void setNickname(String nickname){
        sp.putString("nickname",nickname);
        user.setNickname(nickname);
    }



    public void setUser(User u) {

        if (u == null) return;
        // 保留旧用户的头条数据
        List list = new ArrayList();
        // Headlines carry over only from a different earlier user with a non-empty list. They are
        // appended to the new user's own list, which therefore must not be null.
        if (this.user != null && this.user != u && this.user.getHeadlines()!= null && this.user.getHeadlines().size() > 0)
            list = this.user.getHeadlines();

        this.user = u;
        this.user.getHeadlines().addAll(list);

        // A serialization failure is ignored; the per-field keys below are still written.
        try {
            String userJson = JsonUtil.toJSONString(this.user);
            sp.putString("user_json", userJson);
        }catch (Exception e){

        }
        MLog.i("devtrace", "USER_ID:" + this.user.getId());
        // The id is stored as text, so 42 becomes "42", and initUserInfo parses it back.
        sp.putString("user_id", this.user.getId()+"");
        sp.putString("nickname",this.user.getNickname());
        sp.putString("avatar_url",this.user.getAvatar_url());
        sp.putString("age",this.user.getAge());
        sp.putInt("sex",this.user.getSex());
        sp.putBoolean("noble", u.isNoble());
    }
}
