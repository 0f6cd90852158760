/*
 * Static shortcuts to the environment object held by the ConfigManager singleton, covering
 * channel, version, device, session and app identity. Every call fetches the singleton and its
 * environment afresh, so nothing is cached here. The setters write into that same shared
 * environment object.
 */
package app.config;

import android.content.Context;

import appconfig.ConfigManager;

import java.util.Set;

/**
 * 运行时信息管理
 * 统一管理运行期间的信息
 */
public abstract class RuntimeInfo {

    /**
     * 获取渠道标识
     */
    public static String getChannel() {
        return ConfigManager.getInstance().getEnvironment().getChannel();
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        return ConfigManager.getInstance().getEnvironment().getVersionName();
    }

    /**
     * 获取版本代码
     */
    public static int getVersionCode() {
        return ConfigManager.getInstance().getEnvironment().getVersionCode();
    }

    /**
     * 获取已注册的配置项键名集合
     */
    public static Set<String> getRegisteredKeys() {
        // Unlike the other members, this reads from ConfigManager itself rather than from its
        // environment.
        return ConfigManager.getInstance().getRegisteredKeys();
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId() {
        return ConfigManager.getInstance().getEnvironment().getDeviceId();
    }

    /**
     * 设置用户标识
     * @param userId 用户标识值
     */
    public static void setUserId(String userId) {
        // Writes into the shared environment; nothing is returned or checked here.
        ConfigManager.getInstance().getEnvironment().setUserId(userId);
    }

    /**
     * 获取会话令牌
     */
    public static String getSessionToken() {
        return ConfigManager.getInstance().getEnvironment().getSessionToken();
    }

    /**
     * 设置会话密钥
     * @param sessionKey 会话密钥
     */
    public static void setSessionKey(String sessionKey) {
        ConfigManager.getInstance().getEnvironment().setSessionKey(sessionKey);
    }

    /**
     * 设置渠道编码
     * @param channelCode 渠道编码
     */
    public static void setChannelCode(String channelCode) {
        ConfigManager.getInstance().getEnvironment().setChannelCode(channelCode);
    }

    /**
     * 获取标志位
     */
    public static int getFlags() {
        return ConfigManager.getInstance().getEnvironment().getFlags();
    }

    /**
     * 获取应用名称
     */
    public static String getAppName() {
        return ConfigManager.getInstance().getEnvironment().getAppName();
    }

    /**
     * 获取应用Context
     */
    public static Context getContext() {
        // The Context comes from the environment, so callers get whatever context the environment
        // was set up with, not one they pass in.
        return ConfigManager.getInstance().getEnvironment().getContext();
    }

    /**
     * 获取应用包名
     */
    public static String getPackageName() {
        return ConfigManager.getInstance().getEnvironment().getPackageName();
    }
}
