/*
 * Runnable that, while holding the engine's monitor, reads the card list from the engine's CMCC
 * reader and posts it to the engine's handler as a message with what code 2. If no handler is set,
 * the list is still read but is not delivered anywhere.
 */
package app.card;

import android.os.Message;

import log.Logger;
import app.state.OptionItemLike;

import java.util.ArrayList;

public final class CmccReturnTask implements Runnable{

    public final CardEngine engine;
    public CmccReturnTask(CardEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        synchronized (engine) {
            // 将result封装成消息返回
            // ready the result into the handler
            Logger.info("UPCardEngine", " cmcc_return : " + 2);
            ArrayList<OptionItemLike> result=CardEngine.getCmccReader(engine).getCards();
            if (CardEngine.getHandler(engine)!= null) {
                Message m2 = CardEngine.getHandler(engine).obtainMessage(
                        2, result);
                CardEngine.getHandler(engine).sendMessage(m2);
            }
        }
    }
}
