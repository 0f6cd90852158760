package app.card;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import log.Logger;
import reader.CardReader;

/**
 * Looks for the bank cards kept on the phone: in its SD card (type 1), on the carrier's SIM
 * (type 2) and in the embedded element (type 4). Each reader is opened; once open, its cards are
 * read and sent to the handler under the reader's type (an ArrayList of OptionItemLike); a reader
 * that cannot be opened is reported under its type with no list.
 */
public final class CardEngine {

    public final Context context;
    public final CardReader sdReader;
    public final CardReader cmccReader;
    public final CardReader icReader;
    /**
     * One thread for all three readers, so their card reads run one at a time, in the order the
     * readers opened.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler handler;
    public String orderInfo;
    public String mode;

    public CardEngine(Context context) {
        this.context = context;
        sdReader = new CardReader(context, "SD", "SD");
        cmccReader = new CardReader(context, "SIM", "CMCC");
        icReader = new CardReader(context, "eSE", "IC");
    }

    /** Reads the phone's cards for this order; results go to the handler. */
    public void execute(Handler handler, String orderInfo, String mode) {
        // Handler, order and mode are replaced together under the engine's lock.
        synchronized (this) {
            this.handler = handler;
            this.orderInfo = orderInfo;
            this.mode = mode;
        }
        Logger.info("UPCardEngine", "execute " + mode);
        // Each reader reports back through its own callback, under type 1, 2 or 4 as the type's
        // comment lists.
        sdReader.init(new InitCallbackType1(this));
        cmccReader.init(new InitCallbackType2(this));
        icReader.init(new InitCallbackType4(this));
    }

    /** The reader of the given type is open: its cards are read off the caller's thread. */
    public static void onInitStep(CardEngine engine, int type) {
        Logger.info("UPCardEngine", " init ok : " + type);
        switch (type) {
            case 1:
                engine.executor.execute(new SdReturnTask(engine));
                break;
            case 2:
                engine.executor.execute(new CmccReturnTask(engine));
                break;
            case 4:
                engine.executor.execute(new IcReturnTask(engine));
                break;
            // Any other type is ignored and no read is queued.
            default:
                break;
        }
    }

    public static Handler getHandler(CardEngine engine) {
        return engine.handler;
    }

    public static CardReader getSdReader(CardEngine engine) {
        return engine.sdReader;
    }

    public static CardReader getCmccReader(CardEngine engine) {
        return engine.cmccReader;
    }

    public static CardReader getIcReader(CardEngine engine) {
        return engine.icReader;
    }

    /**
     * Readers close before the executor stops. shutdown still runs reads already queued, and
     * queuing one after close throws RejectedExecutionException.
     */
    public void close() {
        sdReader.close();
        cmccReader.close();
        icReader.close();
        executor.shutdown();
    }
}
