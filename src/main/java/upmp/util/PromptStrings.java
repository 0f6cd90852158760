/*
 * Holds prompt texts as public fields that a language subclass sets in its constructor.
 */
package upmp.util;

/**
 * 提示语言表：各语言的子类在构造时填入自己的文字，其余文字取这里的缺省值。
 */
public abstract class PromptStrings
{
    /**
     * These five have no default value and stay null unless the subclass sets them.
     */
    public String cancelPaymentMessage;
    public String confirmButton;
    public String cancelButton;
    public String title;
    public String bankName;

    /**
     * The fields from here on carry default texts that a subclass may overwrite.
     */
    public String loadingMessage = "正在加载...";
    public String processingText = "正在处理...";
    public String titleText = "提示";
    public String label = "请选择";
    public String popupTitleText = "请选择";
    public String defaultOptionText = "请选择证件类型";
    public String typeFieldLabel = "证件类型";
    public String typeLabel01 = "身份证";
    public String typeLabel02 = "军官证";
    public String typeLabel03 = "护照";
    public String typeLabel04 = "回乡证";
    public String typeLabel05 = "台胞证";
    public String typeLabel06 = "警官证";
    public String typeLabel07 = "士兵证";
    public String typeLabel99 = "其它证件";
}
