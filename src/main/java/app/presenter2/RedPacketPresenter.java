/*
 * Handles red packet actions for one RedBaoView: fetching, opening, grabbing and sending packets
 * through the chat API, and switching off cupid red packets through the user API. Successful
 * fetch, open and grab replies replace redPacketInfo and then call view.showInfo, so the view
 * reads the latest packet through getRedPacketInfo. Each reply first passes the shared
 * checkCallbackData. Fetch, open and grab also need isErrorNone before they change state.
 */
package app.presenter2;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.ChatApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.view2.RedBaoView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedBaoInfo;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

public class RedPacketPresenter extends DataPresenter {
    public RedBaoView view;
    /**
     * Reused by each disableCupidRed call; it is cleared rather than replaced.
     */
    public Hashtable<String, String> params;
    public ChatApi redPacketService;
    public UserApi configService;
    public RedBaoInfo redPacketInfo;
    /**
     * Sent as a string by sendRedPacket. It stays 0 until setAmount is called.
     */
    public int amount;
    /**
     * Only stored and returned here; no request in this class reads it.
     */
    public String redPacketId;

    public RedPacketPresenter(RedBaoView view) {
        this.view = view;
        redPacketService = AppApi.getChatApi();
        configService = AppApi.getUserApi();
    }

    public void openRedPacket(int userId) {
        view.showProgress();
        redPacketService.fetchRedBao(String.valueOf(userId), new RequestDataCallback<RedBaoInfo>() {
            @Override
            public void dataCallback(RedBaoInfo object) {
                // The progress indicator is hidden before the check, so it also goes away on a
                // failed or null reply.
                view.hideProgress();
                if (checkCallbackData(object, true)) {
                    if (object.isErrorNone()) {
                        redPacketInfo = object;
                        view.showInfo();
                    }
                }//end if
            }//end dataCallback
        });
    }

    public void sendRedPacket(String userId, String value, String message) {
        // amount is sent as its decimal string, so 3 becomes "3". The scope argument is fixed to
        // "group".
        redPacketService.sendRedBao(value, userId, message, "group", String.valueOf(amount), new RequestDataCallback<RedBaoInfo>() {
            @Override
            public void dataCallback(RedBaoInfo object) {
                if (checkCallbackData(object, true)) {
                    // A passing reply toasts error_reason and dismisses the view, without checking
                    // isErrorNone.
                    getCache().showToast(object.getError_reason());
                    view.dismiss();
                }//end if
            }//end dataCallback
        });
    }

    public void loadGroupRedPacket() {
        redPacketService.openRedBao("group", new RequestDataCallback<RedBaoInfo>() {
            @Override
            public void dataCallback(RedBaoInfo object) {
                if (checkCallbackData(object, true)) {
                    if (object.isErrorNone()) {
                        redPacketInfo = object;
                        view.showInfo();
                    }//end if
                }//end if
            }//end dataCallback
        });
    }

    public void grabRedPacket(int userId) {
        redPacketService.grabRedBao(String.valueOf(userId), "group", new RequestDataCallback<RedBaoInfo>() {
            @Override
            public void dataCallback(RedBaoInfo object) {
                if (checkCallbackData(object, true)) {
                    if (object.isErrorNone()) {
                        redPacketInfo = object;
                        // Stores the userId argument as the packet id on the reply object, which
                        // redPacketInfo now refers to.
                        redPacketInfo.setRed_packet_id(userId);
                        view.showInfo();
                    }//end if
                }//end if
            }//end dataCallback
        });
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public RedBaoInfo getRedPacketInfo() {
        return redPacketInfo;
    }

    public void disableCupidRed() {
        if (params == null) {
            params = new Hashtable<String, String>();
        } else {
            params.clear();
        }//end else
        // Every call sends only close_cupid_red=1, since the table was emptied above.
        params.put("close_cupid_red", "1");

        configService.createUser(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {
                if (checkCallbackData(object, true)) {
                    // Only a non-empty error_reason is shown.
                    if (!TextUtils.isEmpty(object.getError_reason())) {
                        view.showToast(object.getError_reason());
                    }// end if
                }//end if
            }//end dataCallback
        });
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}//end RedPacketPresenter
