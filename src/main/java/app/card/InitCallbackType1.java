/*
 * Init callback whose success reports step 1 to the engine and whose failure, when a handler is
 * set, posts a what-1 message to it.
 */
package app.card;

import android.os.Message;

import log.Logger;
import reader.InitCallback;

public final class InitCallbackType1 implements InitCallback{

    public final CardEngine engine;
    public InitCallbackType1(CardEngine engine) {
        this.engine = engine;
    }

    // 在SDCard初始化的callback里面
    // In the callback of SDCard initialization
    @Override
    public void onInitSuccess() {
        CardEngine.onInitStep(engine, 1);
    }

    @Override
    public void onInitFailed() {
        if (CardEngine.getHandler(engine)!= null) {
            Logger.info("UPCardEngine", "mSDInitCallback.initFailed!!!!");
            // The obj here is null, whereas SdReturnTask sends the same what code 1 with the card
            // list as its obj.
            Message m1 = CardEngine.getHandler(engine).obtainMessage(1, null);
            CardEngine.getHandler(engine).sendMessage(m1);
        }
    }
}
