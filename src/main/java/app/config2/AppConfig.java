/*
 * Keeps one config object per application package in a shared static map, and defines what every
 * config offers: loading content from a stream and looking up a string by key. getInstance is the
 * only place an instance is created, and it always creates the imported services config
 * implementation.
 */
package app.config2;

import android.content.Context;

import com.huawei.agconnect.config.impl.AGConnectServicesConfigImpl;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * App配置
 *
 */
public abstract class AppConfig {

    /**
     * 实例池
     */
    public static final Map<String, AppConfig> configCache = new HashMap<>();

    /**
     * 缓存锁
     */
    public static final Object configLock = new Object();

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return 实例
     */
    public static AppConfig getInstance(Context context) {
        // The cache holds the application context where there is one, so it does not keep the
        // caller's own context; the given context is used when getApplicationContext returns null.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        // The lookup and the insert run under the same lock, so concurrent first calls for one
        // package create only one instance.
        synchronized (configLock) {
            AppConfig instance = configCache.get(context.getPackageName());
            if (instance == null) {
                // 创建实例
                instance = new AGConnectServicesConfigImpl(context);
                // 加入到缓存
                configCache.put(context.getPackageName(), instance);
            }
            return instance;
        }
    }

    /**
     * 加载文件流内容
     *
     * @param inputStream 输入流
     */
    public abstract void loadFromStream(InputStream inputStream);

    /**
     * 根据键获得字符串
     *
     * @param key 键
     * @return 对应的字符串
     */
    public abstract String getString(String key);
}
