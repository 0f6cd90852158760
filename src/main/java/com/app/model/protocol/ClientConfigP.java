/*
 * Holds the client configuration the server returns: a domain list, three tab menu lists, feature
 * flags, a push context, third-party login settings, a user count and a plugin list, on top of the
 * AuthVersion data it extends. Setters store what they are given and getters return the same list
 * instances without copying them. The only behaviour beyond that is loadPlugins, which passes the
 * plugin list to the shared PluginProvider.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.PushContext;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.ThirdAuth;
import com.app.plugin.PluginB;

import java.util.List;

import app.player.PluginProvider;

public class ClientConfigP extends AuthVersion {
    private List<String> domains;
    private List<TabMenu> feed_menus;
    private List<TabMenu> home_menus;
    private boolean is_support_live;
    private List<TabMenu> main_menus;
    private boolean novice_guide; /**是否展示新手引导 */
    private List<PluginB> plugins; /**插件列表 */
    private PushContext push_context; /** 推送context*/
    private List<ThirdAuth> third_auths; /** 第三方登录配置 */
    private int user_num;/** 用户数量 */

    public List<String> getDomains() {
        return domains;
    }

    public List<TabMenu> getFeed_menus() {
        return feed_menus;
    }

    public List<TabMenu> getHome_menus() {
        return home_menus;
    }

    public List<TabMenu> getMain_menus() {
        return main_menus;
    }

    public List<PluginB> getPlugins() {
        return plugins;
    }

    public PushContext getPush_context() {
        return push_context;
    }

    public List<ThirdAuth> getThird_auths() {
        return third_auths;
    }

    public int getUser_num() {
        return user_num;
    }

    /**
     * The doubled prefix follows the field name is_support_live; keep the field, getter and setter
     * names aligned when renaming any of them.
     */
    public boolean isIs_support_live() {
        return is_support_live;
    }

    public boolean isNovice_guide() {
        return novice_guide;
    }

    /**
     * Has no effect when the list is null or empty, so calling it before plugins are set does
     * nothing. Otherwise it hands this same list instance to coverImage on the PluginProvider
     * singleton.
     */
    public void loadPlugins() {
        if (plugins == null || plugins.size() == 0) return;
        PluginProvider.getInstance().coverImage(plugins);
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public void setFeed_menus(List<TabMenu> feed_menus) {
        this.feed_menus = feed_menus;
    }

    public void setHome_menus(List<TabMenu> home_menus) {
        this.home_menus = home_menus;
    }

    public void setIs_support_live(boolean is_support_live) {
        this.is_support_live = is_support_live;
    }

    public void setMain_menus(List<TabMenu> main_menus) {
        this.main_menus = main_menus;
    }

    public void setNovice_guide(boolean novice_guide) {
        this.novice_guide = novice_guide;
    }

    public void setPlugins(List<PluginB> plugins) {
        this.plugins = plugins;
    }

    public void setPush_context(PushContext push_context) {
        this.push_context = push_context;
    }

    public void setThird_auths(List<ThirdAuth> third_auths) {
        this.third_auths = third_auths;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

}
