package mention;

import chat.mention.MentionFormatter;
import chat.mention.MentionRenderer;

/**
 * The mention formatters of the chat input: DEFAULT draws "@name" mentions as image spans.
 */
public final class MentionFormatters {

    /**
     * The renderer's shared instance, not a new object.
     */
    public static final MentionFormatter DEFAULT = MentionRenderer.INSTANCE;

    /**
     * Constants only; not meant to be instantiated.
     */
    private MentionFormatters() {
    }
}
