package app.config;

import appconfig.ConfigItem;
import appconfig.ConfigManager;
import appconfig.ConfigSection;

import java.util.Map;

/**
 * 配置项访问器
 * 提供按配置项组查询属性的功能
 */
public abstract class ConfigItemAccessor {

    /**
     * 获取最大数量
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 最大数量
     */
    public static int getMaxCount(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        // When the item is missing the fallback is 10; it comes from this line, not from
        // configuration.
        return it != null ? it.getMaxCount() : 10;
    }

    /**
     * 获取限制数量
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 限制数量
     */
    public static int getLimit(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        // When the item is missing the fallback is 7.
        return it != null ? it.getLimit() : 7;
    }

    /**
     * 检查是否激活
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否激活
     */
    public static boolean isActive(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null && it.isActive();
    }

    /**
     * 查找配置项组对象，"alltype" 时优先取 "oper"，否则取 "maint"
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 配置项组对象
     */
    public static ConfigItem findItem(String sectionName, String itemName) {
        // The name "alltype" is not looked up directly: the "oper" item is returned if present,
        // otherwise "maint", and null if neither exists.
        ConfigSection sec = ConfigManager.getInstance().getSection(sectionName);
        if (sec != null) {
            if ("alltype".equals(itemName)) {
                ConfigItem opItem = sec.getItem("oper");
                return opItem != null ? opItem : sec.getItem("maint");
            }
            return sec.getItem(itemName);
        }
        return null;
    }

    /**
     * 获取名称
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 名称
     */
    public static String getName(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null ? it.getName() : "";
    }

    /**
     * 获取图标
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 图标
     */
    public static String getIcon(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null ? it.getIcon() : "";
    }

    /**
     * 获取URL
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return URL
     */
    public static String getUrl(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null ? it.getUrl() : "";
    }

    /**
     * 获取目标
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 目标标识
     */
    public static String getTarget(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null ? it.getTarget() : "";
    }

    /**
     * 获取提示
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 提示文本
     */
    public static String getTip(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null ? it.getTip() : "";
    }

    /**
     * 检查是否可见
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否可见
     */
    public static boolean isVisible(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        // Unlike the other boolean queries, a missing item counts as visible, and in isAvailable
        // as available.
        return it != null ? it.isVisible() : true;
    }

    /**
     * 检查是否可用
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否可用
     */
    public static boolean isAvailable(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null ? it.isAvailable() : true;
    }

    /**
     * 获取参数
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 参数
     */
    public static Map<String, String> getParams(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        // This is the only query here that returns null for a missing item, so callers must check
        // the map before use.
        return it != null ? it.getParams() : null;
    }

    /**
     * 获取详情
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 详情
     */
    public static String getDetail(String sectionName, String itemName) {
        ConfigItem it = findItem(sectionName, itemName);
        return it != null ? it.getDetail() : "";
    }
}
