package app.config;

import appconfig.ConfigItem;
import appconfig.ConfigManager;
import appconfig.ConfigSection;
import appconfig.ConfigValue;

/**
 * 配置访问器
 * 提供配置项属性的快捷查询
 */
public abstract class ConfigAccessor {

    /**
     * 检查配置项是否启用
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否启用
     */
    public static boolean isEnabled(String sectionName, String itemName) {
        // Every boolean query here answers false when the section or item is missing, so a missing
        // entry reads the same as one switched off.
        ConfigValue val = findValue(sectionName, itemName);
        return val != null && val.isEnabled();
    }

    /**
     * 检查配置项是否必需
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否必需
     */
    public static boolean isRequired(String sectionName, String itemName) {
        ConfigValue val = findValue(sectionName, itemName);
        return val != null && val.isRequired();
    }

    /**
     * 查找配置值对象
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 配置值对象
     */
    public static ConfigValue findValue(String sectionName, String itemName) {
        // Returns null when either the section or the item is absent; every caller in this class
        // checks for null before using the value.
        ConfigSection sec = ConfigManager.getInstance().getSection(sectionName);
        if (sec != null) {
            ConfigItem it = sec.getItem(itemName);
            if (it != null) {
                return it.getValue();
            }
        }
        return null;
    }

    /**
     * 获取配置值字符串
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 配置值
     */
    public static String getString(String sectionName, String itemName) {
        ConfigValue val = findValue(sectionName, itemName);
        // A missing value gives an empty string rather than null, so callers cannot tell an absent
        // item from one whose string is empty.
        return val != null ? val.getString() : "";
    }

    /**
     * 获取描述
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 描述文本
     */
    public static String getDescription(String sectionName, String itemName) {
        ConfigValue val = findValue(sectionName, itemName);
        return val != null ? val.getDescription() : "";
    }

    /**
     * 获取标签
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 标签文本
     */
    public static String getLabel(String sectionName, String itemName) {
        ConfigValue val = findValue(sectionName, itemName);
        return val != null ? val.getLabel() : "";
    }

    /**
     * 检查是否默认值
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否默认值
     */
    public static boolean isDefault(String sectionName, String itemName) {
        ConfigValue val = findValue(sectionName, itemName);
        return val != null && val.isDefault();
    }

    /**
     * 检查配置项组是否启用
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否启用
     */
    public static boolean isItemEnabled(String sectionName, String itemName) {
        // This reads the flag on the item itself, not on its value, so it can differ from
        // isEnabled for the same names.
        ConfigSection sec = ConfigManager.getInstance().getSection(sectionName);
        if (sec != null) {
            ConfigItem it = sec.getItem(itemName);
            if (it != null) {
                return it.isEnabled();
            }
        }
        return false;
    }

    /**
     * 获取扩展信息
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 扩展信息
     */
    public static String getExtra(String sectionName, String itemName) {
        ConfigValue val = findValue(sectionName, itemName);
        return val != null ? val.getExtra() : "";
    }

    /**
     * 检查配置项是否锁定
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否锁定
     */
    public static boolean isLocked(String sectionName, String itemName) {
        ConfigValue val = findValue(sectionName, itemName);
        return val != null && val.isLocked();
    }

    /**
     * 检查配置项组是否启用标志
     * @param sectionName 配置段名
     * @param itemName 配置项名
     * @return 是否启用
     */
    public static boolean isItemFlagSet(String sectionName, String itemName) {
        // Same lookup as isItemEnabled but reads the item's flag; missing section or item gives
        // false.
        ConfigSection sec = ConfigManager.getInstance().getSection(sectionName);
        if (sec != null) {
            ConfigItem it = sec.getItem(itemName);
            if (it != null) {
                return it.isFlagSet();
            }
        }
        return false;
    }
}
