/*
 * Fills the inherited prompt fields with English text for the cancel-payment confirmation dialog,
 * its buttons, its title and the bank name.
 */
package upmp.util;

/**
 * 英文提示语言
 */
public final class EnglishPromptStrings extends PromptStrings
{
    public EnglishPromptStrings()
    {
        cancelPaymentMessage = "Are you sure you want to cancel the payment?";
        confirmButton = "OK";
        cancelButton = "CANCEL";
        title = "Information";
        bankName = "China UnionPay";
    }
}
