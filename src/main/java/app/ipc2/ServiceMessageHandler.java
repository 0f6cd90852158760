/*
 * Routes messages to static methods of tx_2 with the stored service: what 0 calls xm and what 1
 * calls ws, and both return true to mark the message handled.
 */
package app.ipc2;

import android.os.Handler;
import android.os.Message;

import com.unionpay.tsmservice.tx_2;

public final class ServiceMessageHandler implements Handler.Callback {

    public final tx_2 service;
    public ServiceMessageHandler(tx_2 service){
        this.service = service;
    }

    @Override
    public final synchronized boolean handleMessage(Message sm){
        switch(sm.what){
            case 0:
                tx_2.xm(service);
                return true;
            case 1:
                tx_2.ws(this.service);
                return true;
            // Returning false for any other code lets the Handler fall back to its own
            // handleMessage.
            default:{
                return false;
            }
        }
    }
}
