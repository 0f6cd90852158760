/*
 * Fills the inherited prompt fields with Chinese text for the cancel-payment dialog, its buttons,
 * title and bank name.
 */
package upmp.util;

/**
 * 中文提示语言
 */
public final class ChinesePromptStrings extends PromptStrings
{
    public ChinesePromptStrings()
    {
        cancelPaymentMessage = "您确定要取消支付吗？";
        confirmButton = "确定";
        cancelButton = "取消";
        title = "提示";
        bankName = "中国银联";
    }
}
