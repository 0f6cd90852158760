package app.flags;

/**
 * 功能开关类
 */
public class FeatureFlags {

    /** 禁用 */
    public final static Boolean DISABLED = Boolean.FALSE;

}
