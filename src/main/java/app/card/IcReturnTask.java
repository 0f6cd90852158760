/*
 * Runnable that, under the engine's monitor, collects the IC reader's cards and posts them to the
 * engine's handler with what code 4. Without a handler nothing is sent, though the reader is still
 * queried.
 */
package app.card;

import android.os.Message;

import log.Logger;
import app.state.OptionItemLike;

import java.util.ArrayList;

public final class IcReturnTask implements Runnable{

    public final CardEngine engine;
    public IcReturnTask(CardEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        synchronized (engine){
            Logger.info("UPCardEngine", " ic_return : " + 4);
            ArrayList<OptionItemLike> result=CardEngine.getIcReader(engine).getCards();
            if (CardEngine.getHandler(engine) != null) {
                Message m2 = CardEngine.getHandler(engine).obtainMessage(4, result);
                CardEngine.getHandler(engine).sendMessage(m2);
            }
        }
    }
}
