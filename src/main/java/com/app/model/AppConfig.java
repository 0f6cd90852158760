/*
 * Holds the app-wide configuration as a mutable object built around the Application: the
 * constructor reads the version code and name from it, and everything else is filled in through
 * public fields and setters by the code that sets the app up. Fields keep their defaults (empty
 * strings, -1 resource ids, null classes) until assigned. setDebug is the only setter with side
 * effects: it pushes the debug choice into the agent flag, the HTTP caller and the log switch.
 */
package com.app.model;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.api.AppSettingsApi;

import com.app.model.net.HTTPCaller;
import com.app.receiver.NoticeMessageReceiver;
import com.app.util.MLog;
import com.app.util.Util;

public class AppConfig {


    public String xCode = "";
    public String base_xcode = "";
    public String buildAt = "";
    public boolean isKeepScreenOn = false;
    public Class<?> service = null;

    public String shortcutClassName = "";
    public int iconResourceId = -1;
    // 友盟key
    public String umengKey = "";
    //清单文件市场默认channel  比如360
    public String channel = "";
    public String buglyId = "";
    /**
     * Pairs a WeChat app id with its secret, both stored exactly as passed in.
     */
    public static class WeChatConfig {
        public WeChatConfig(String _appid, String _secret) {
            this.appid = _appid;
            this.secret = _secret;
        }
        public String appid;
        public String secret;
        @Override
        public String toString() {
            return "WeChatConfig{" +
                    "appid='" + appid + '\'' +
                    ", secret='" + secret + '\'' +
                    '}';
        }
    }

    /**
     * Carries only the QQ app id.
     */
    public static class QQConfig {
        public QQConfig(String _appid) {
            this.appid = _appid;
        }
        public String appid;
    }
    public QQConfig qqConfig;
    public WeChatConfig weChatConfig;
    public String sdks = "";

    /**
     * app 启动Activity
     */
    public Class<? extends Activity> startActivity = null;

    /**
     * weex 运行容器Activity
     */
    public Class<? extends Activity> weexActivity = null;

    /**
     * 主页面容器Activity
     */
    public Class<? extends Activity> mainActivity = null;

    /**
     * 消息接收器
     */
    public Class<? extends NoticeMessageReceiver> messageReceiver = null;

    /**
     * 消息通知数量
     */
    public int notificationCount = 1;
    /**
     * 消息通知小图标
     */
    public int notificationIcon = -1;
    /**
     * 消息通知大图标
     */
    public int notificationImg = -1;
    /**
     * 是否支持动态更新TAB
     */
    private boolean isDynamicTab = false;
    /**
     * 是否使用 httpdns
     */
    public boolean httpdns = false;

    public AppSettingsApi appFunctionRouter = null;

    public boolean useOtherLocationSDK = false;
    public String api_version = "";
    public int version_code = 0;
    public String version_name = "";

    /**
     * Defaults to true until setDebug narrows it.
     */
    private boolean debug = true;
    private Application application = null;

    private boolean useZip = true;
    /**
     * 主题版本
     */
    public String themeVersion = "";
    public String mainPage = "";
    public String jsServerAddress;
    public String imagesAddress;

    public String strPubK,agoraId = "";
    public boolean isColdBoot = false;
    private Object exinfo;
    /**
     * Follows debug whenever setDebug runs, but setAgent can change it on its own afterwards.
     */
    private boolean agent = true;

    public boolean darkStatusBarTitle = true;
    /**插件本地版本
     * */
    public String imagePluginVersion = "";

    /** 是否前台应用服务模式；
     * */
    public boolean isForegroundService = false;

    public String[] urls;

    /**
     * The version fields are read once here from the application context, so _application must not
     * be null.
     */
    public AppConfig(Application _application) {
        this.application = _application;
        version_code = Util.getVersionCode(_application.getApplicationContext());
        version_name = Util.getVersionName(_application.getApplicationContext());
    }

    public String getBase_xcode() {
        return base_xcode;
    }

    public void setBase_xcode(String base_xcode) {
        this.base_xcode = base_xcode;
    }


    public boolean getDebug() {
        return debug;
    }

    /**
     * Passing true only takes effect on a debuggable build: the flag is replaced by
     * FLAG_DEBUGGABLE from the application info, and if that lookup throws, the passed value is
     * kept. For example, setDebug(true) on a non-debuggable build leaves debug and agent false.
     * The HTTP statistics and MLog.debug still receive true, because those lines use b rather than
     * the narrowed field.
     */
    public void setDebug(boolean b) {
        this.debug = b;
        if (application !=null && debug){
            try {
                ApplicationInfo info = application.getApplicationInfo();
                this.debug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }catch (Exception e){

            }
        }
        setAgent(debug);
        HTTPCaller.Instance().statistics(b);
        MLog.debug = b;
        HTTPCaller.Instance().statistics(b);
    }

    public void setAgent(boolean agent){
        this.agent = agent;
    }

    public boolean isAgent(){
        return this.agent;
    }

    public boolean isDynamicTab() {
        return isDynamicTab;
    }

    public void setDynamicTab(boolean dynamicTab) {
        isDynamicTab = dynamicTab;
    }

    public void setExinfo(Object _exinfo){
        this.exinfo = _exinfo;
    }

    /**
     * The cast is unchecked, so the type comes from the caller's assignment. A mismatch only shows
     * up as a ClassCastException where the result is used.
     */
    public <T> T getExinfo(){
        return (T)this.exinfo;
    }

    public boolean isUseZip() {
        return useZip;
    }

    public void setUseZip(boolean useZip) {
        this.useZip = useZip;
    }
}
