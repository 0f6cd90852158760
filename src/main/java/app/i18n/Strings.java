package app.i18n;

import java.util.Locale;

import upmp.util.ChinesePromptStrings;
import upmp.util.EnglishPromptStrings;
import upmp.util.PromptStrings;

/**
 * The prompt texts for the device language: Chinese for a Chinese locale, English otherwise.
 */
public final class Strings {

    /**
     * Chosen once, when the class is loaded. A later change of the device language does not switch
     * it.
     */
    public static PromptStrings current = forLocale(Locale.getDefault());

    public static PromptStrings forLocale(Locale locale) {
        // Only the language is compared, so Chinese of any region gets the Chinese texts.
        if (locale != null && Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            return new ChinesePromptStrings();
        }
        return new EnglishPromptStrings();
    }
}
