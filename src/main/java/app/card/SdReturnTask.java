/*
 * Runnable that reads the SD reader's card list and, when the engine has a handler, posts it with
 * what code 1. It reads without taking the engine's monitor, unlike the CMCC and IC tasks.
 */
package app.card;

import android.os.Message;

import log.Logger;
import app.state.OptionItemLike;

import java.util.ArrayList;

public final class SdReturnTask implements Runnable{

    public final CardEngine engine;
    public SdReturnTask(CardEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        Logger.info("UPCardEngine", " sd_return : " + 1);
        ArrayList<OptionItemLike> result=CardEngine.getSdReader(engine).getCards();
        if (CardEngine.getHandler(engine) != null) {
            Message m = CardEngine.getHandler(engine).obtainMessage(1, result);
            CardEngine.getHandler(engine).sendMessage(m);
        }
    }
}
