/*
 * Queues call dialogs by id in arrival order, dropping non-calls and ids already queued, and hands
 * them one at a time to a single listener through a shared instance. enqueue only stores a dialog.
 * Delivery happens only in dispatchNext, which first drops the dialog passed in and then delivers
 * the oldest remaining one.
 */
package app.videocall2;

import com.app.model.protocol.bean.AgoraDialog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DialogQueue {

    public static class InstanceHolder{
        public static DialogQueue instance = new DialogQueue();
    }
    public LinkedHashMap<String,AgoraDialog> pending = new LinkedHashMap<>();
    public DialogListener listener;

    public synchronized void enqueue(AgoraDialog dialog){
        if (dialog == null)
            return;
        if (!dialog.isCall())
            return;

        if (pending.containsKey(dialog.getId()))
            return;

        pending.put(dialog.getId(), dialog);
    }

    /**
     * A null argument skips the removal and only dispatches. A non-call dialog returns at once
     * without dispatching anything.
     */
    public synchronized void dispatchNext(AgoraDialog dialog){
        if (dialog != null){
            if (!dialog.isCall())
                return;

            pending.remove(dialog.getId());
        }

        // hand the oldest pending dialog to the listener
        if (pending.size() > 0 && listener != null){
            // The first entry of a LinkedHashMap is the oldest one inserted. It is removed before
            // the callback, which runs while this object's lock is held. With no listener set,
            // entries stay queued.
            Iterator iterator = pending.entrySet().iterator();
            Map.Entry<String, AgoraDialog> mapping = (Map.Entry<String, AgoraDialog>) iterator.next();
            pending.remove(mapping.getKey());
            listener.onDialog(mapping.getValue());
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public static DialogQueue getInstance(){
        return InstanceHolder.instance;
    }

    public interface DialogListener{
        void onDialog(AgoraDialog dialog);
    }
}
