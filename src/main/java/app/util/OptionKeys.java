package app.util;

/**
 * 选项弹窗里每一项的取值键：值与显示文字。
 */
public class OptionKeys {
    /**
     * Index 0 is the value key and index 1 the label key.
     */
    public static final String[] TYPE_KEYS = {"type", "label"};
}
