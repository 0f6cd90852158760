/*
 * Loads plugins one at a time in priority order. setPlugins copies priority, so name and callbacks
 * from the subclass's configured entries onto the supplied plugins by key, sorts them highest
 * priority first and starts the first load. Each plugin reports back through customerCallback, and
 * an id of 0 starts the next unfinished one.
 */
package app.plugin2;

import com.app.model.CustomerCallback;
import com.app.plugin.PluginB;
import com.app.util.MLog;

import java.util.List;

/**
 * 插件管理抽象类
 */
public abstract class PluginManager implements CustomerCallback {

    // 插件列表
    public List<PluginB> plugins;


    @Override
    public void customerCallback(int id) {
        // Other ids are ignored, so the chain stops unless a plugin reports 0.
        if (id == 0) {
            // 加载下一个
            loadNext();
        }
    }


    /**
     * 通过插件的key查找相应插件
     * @param key 插件的key
     * @return 插件
     */
    public PluginB findPlugin(String key) {
        // Returns the first plugin whose key equals the argument, or null when none match or no
        // list is set.
        if (plugins == null) {
            return null;
        }
        PluginB result = null;
        for (PluginB p : plugins) {
            if (p.key.equals(key)) {
                result = p;
                break;
            }
        }
        return result;
    }

    /**
     * 设置插件
     * @param plugins 插件
     */
    public void setPlugins(List<PluginB> plugins) {
        // The list is stored before validation, so findPlugin sees it even when setup stops early.
        this.plugins = plugins;

        List<PluginB> pluginbs = getConfiguredPlugins();

        // 判断空
        if (plugins == null || pluginbs == null || pluginbs.size() == 0 || plugins.size()  == 0) {
            return;
        }

        // 数量不一致就是插件没有配置
        if (plugins.size() != pluginbs.size()) {
            // Counts must match exactly; on a mismatch nothing is configured, sorted or loaded.
            MLog.e("================插件没有配置");
            return;
        }


        // find配置的优先级
        for (PluginB p : plugins) {
            for (PluginB pluginB : pluginbs) {
                // A supplied plugin with no configured counterpart keeps its own priority and
                // callbacks.
                if (p.key.equals(pluginB.key)) {
                    p.setPriority(pluginB.getPriority());
                    // 设置加载插件回调
                    p.setPluginManagerCallback(this);
                    // 设置加载成功后的回调
                    p.setAfterLoadCallback(pluginB.getAfterSoLoadCallback());
                    // 设置名字
                    p.setSoName(pluginB.getSoName());
                }
            }
        }

        // 按照优先级排序插件
        sortByPriority();

        // 加载插件
        loadNext();
    }


    // 获取配置的插件的优先级
    public abstract List<PluginB> getConfiguredPlugins();


    // 插件按照优先级排序
    public final void sortByPriority() {
        // 冒泡排序
        for (int i = 0; i < plugins.size() - 1; i++) {
            for (int j = 0; j < (plugins.size() - 1 - i); j++) {
                // 比较并交换位置
                if (plugins.get(j).getPriority() < plugins.get(j + 1).getPriority()) {
                    PluginB temPlugin = plugins.get(j + 1);
                    plugins.set(j + 1, plugins.get(j));
                    plugins.set(j, temPlugin);
                }
            }
        }
    }


    // 加载接下个（一次一个）
    public final void loadNext() {
        for (PluginB p : plugins) {
            // 执行插件的load方法
            MLog.i("PluginManager", p.key);
            // Only the first unfinished plugin is loaded per call; once every plugin is finished,
            // a call does nothing.
            if (!p.isFinished()) {//这个插件还没加载过的就拿去加载
                p.load(null);
                break;//一次加载一个
            }
        }
    }

}
