/*
 * Init callback whose success reports step 2 to the engine and whose failure, if a handler exists,
 * posts what 2 with a null obj, the same what CmccReturnTask uses for its card list.
 */
package app.card;

import android.os.Message;

import reader.InitCallback;

public final class InitCallbackType2 implements InitCallback{

    public final CardEngine engine;
    public InitCallbackType2(CardEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onInitSuccess() {
        CardEngine.onInitStep(engine, 2);
    }

    @Override
    public void onInitFailed() {
        if (CardEngine.getHandler(engine) != null) {
            Message m2 = CardEngine.getHandler(engine).obtainMessage(2, null);
            CardEngine.getHandler(engine).sendMessage(m2);
        }
    }
}
