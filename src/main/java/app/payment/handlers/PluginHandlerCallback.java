package app.payment.handlers;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.state.OptionItem;
import app.state.OptionItemLike;

/**
 * Receives the cards the card engine found for a plugin session: the first card found ends the
 * session with that card; when a reader finds none the session goes on to the plugin's screen.
 */
public final class PluginHandlerCallback implements Handler.Callback {

    public final PluginSession session;
    public int answered;

    public PluginHandlerCallback(PluginSession session) {
        this.session = session;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (session.isFinished()) {
            return true;
        }
        answered |= msg.what;
        if (msg.obj instanceof List && !((List) msg.obj).isEmpty()) {
            OptionItemLike card = (OptionItemLike) ((List) msg.obj).get(0);
            OptionItem item = card instanceof OptionItem ? (OptionItem) card
                    : new OptionItem(card.getState(), card.getTitle(), card.getDisplayLabel(), card.getSubtitle(), card.getKind());
            PluginSession.applyResult(session, item);
            return true;
        }
        // all three readers (1, 2, 4) answered without a card
        if (answered == 7) {
            PluginSession.startPluginService(session, PluginSession.getPaymentConfig(session).errorMessage);
        }
        return true;
    }
}
