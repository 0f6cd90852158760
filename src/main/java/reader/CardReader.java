package reader;

import android.content.Context;
import android.se.omapi.Channel;
import android.se.omapi.Reader;
import android.se.omapi.SEService;
import android.se.omapi.Session;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.state.OptionItem;
import app.state.OptionItemLike;

/**
 * Reads the bank cards kept in one secure element of the phone (its SD card, the SIM of the
 * carrier, or the embedded element used over NFC), through the system's Open Mobile API: the
 * reader whose name starts with the given prefix is opened, the payment directory (PPSE) selected
 * and each card application listed in it becomes one entry.
 */
public class CardReader {

    /** The payment directory, "2PAY.SYS.DDF01". */
    public static final byte[] PPSE = {0x32, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53, 0x2E, 0x44, 0x44, 0x46, 0x30, 0x31};

    public final Context context;
    public final String readerPrefix;
    public final String name;
    /**
     * A single-thread executor, so onConnected runs on it and not on the caller's thread.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public SEService service;
    public Reader reader;

    public CardReader(Context context, String readerPrefix, String name) {
        this.context = context;
        this.readerPrefix = readerPrefix;
        this.name = name;
    }

    /** Connects to the secure element service and looks for this reader. */
    public void init(final InitCallback callback) {
        try {
            // The connection is asynchronous. reader stays null, and getCards returns an empty
            // list, until onConnected finds a match.
            service = new SEService(context, executor, new SEService.OnConnectedListener() {
                @Override
                public void onConnected() {
                    reader = findReader();
                    if (reader != null) {
                        callback.onInitSuccess();
                    } else {
                        callback.onInitFailed();
                    }
                }
            });
        } catch (Throwable e) {
            // Any error while creating the service, not only exceptions, is reported as
            // onInitFailed.
            callback.onInitFailed();
        }
    }

    public Reader findReader() {
        if (service == null || !service.isConnected()) {
            return null;
        }
        for (Reader r : service.getReaders()) {
            // The first reader whose name has the prefix and that has an element present wins;
            // later matches are ignored.
            if (r.getName().startsWith(readerPrefix) && r.isSecureElementPresent()) {
                return r;
            }
        }
        return null;
    }

    /** The card applications listed in this reader's payment directory. */
    public ArrayList<OptionItemLike> getCards() {
        // Always returns a list. With no reader it is empty; after a failure it holds only the
        // entries found before it.
        ArrayList<OptionItemLike> cards = new ArrayList<OptionItemLike>();
        if (reader == null) {
            return cards;
        }
        Session session = null;
        try {
            session = reader.openSession();
            Channel channel = session.openLogicalChannel(PPSE);
            if (channel != null) {
                byte[] response = channel.getSelectResponse();
                for (String aid : findAids(response)) {
                    cards.add(new OptionItem(0, aid, name, readerPrefix, 2));
                }
                channel.close();
            }
        } catch (Exception e) {
            // no card can be read from this element
        } finally {
            // The session is closed on every path, even when opening the channel failed.
            if (session != null) {
                session.close();
            }
        }
        return cards;
    }

    /** The application ids (tag 4F) in a PPSE answer, in hexadecimal. */
    public static ArrayList<String> findAids(byte[] response) {
        // Any 0x4F byte followed by a length of 5 to 16 that fits in the buffer is taken as an
        // AID. Example: 4F 05 A1 A2 A3 A4 A5 gives "A1A2A3A4A5".
        ArrayList<String> aids = new ArrayList<String>();
        if (response == null) {
            return aids;
        }
        for (int i = 0; i + 1 < response.length; i++) {
            if ((response[i] & 0xff) == 0x4F) {
                int len = response[i + 1] & 0xff;
                if (len >= 5 && len <= 16 && i + 2 + len <= response.length) {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < len; j++) {
                        // %02X prints two uppercase digits even for negative bytes: (byte) 0xA0
                        // gives "A0".
                        sb.append(String.format("%02X", response[i + 2 + j]));
                    }
                    aids.add(sb.toString());
                    // Moves i to the last value byte, and the loop's i++ then steps past the AID,
                    // so its bytes are not scanned again.
                    i += 1 + len;
                }
            }
        }
        return aids;
    }

    public void close() {
        // The service is shut down only when connected. A close before the connection completes
        // leaves it as it is.
        if (service != null && service.isConnected()) {
            service.shutdown();
        }
    }
}
