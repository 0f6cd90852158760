/*
 * Init callback whose success reports step 4 to the engine and whose failure, if a handler exists,
 * posts what 4 with a null obj, the same what IcReturnTask uses for its card list.
 */
package app.card;

import android.os.Message;

import reader.InitCallback;

public final class InitCallbackType4 implements InitCallback{

    public final CardEngine engine;
    public InitCallbackType4(CardEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onInitSuccess() {
        CardEngine.onInitStep(engine, 4);
    }

    @Override
    public void onInitFailed() {
        if (CardEngine.getHandler(engine)!= null) {
            Message m4 = CardEngine.getHandler(engine).obtainMessage(4, null);
            CardEngine.getHandler(engine).sendMessage(m4);
        }
    }
}
