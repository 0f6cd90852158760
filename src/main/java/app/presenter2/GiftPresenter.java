/*
 * Drives a gift-sending panel. It loads gift categories, quantity options and the diamond balance,
 * tracks the selected category and recipient, sends gifts, and pushes balance changes from
 * recharge orders to the view. The constructor subscribes to "order" messages, and onDestroy
 * unsubscribes by class rather than by instance. sendRequest fills giftPs, gifts and selectNumbers
 * through giftListCallback, and getGift only has items to return after that. trySendGift checks
 * the recipient set by setSendTarget before calling sendGift, which picks the bag endpoint or the
 * counted endpoint from the gift.
 */
package app.presenter2;

import android.text.TextUtils;

import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.SelectNumber;
import com.app.util.MLog;
import com.app.util.WLog;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api2.BaseUrlRouter;
import app.api.GiftApi;
import app.event.MessageListener;
import app.event.MessageManager;
import app.view2.BaseView;
import app.view2.GiftDataView;

public class GiftPresenter extends DataPresenter implements MessageListener {

    public List<GiftP> giftPs;
    public List<Gift> gifts;
    public List<SelectNumber> selectNumbers;
    public GiftP selectedGiftP;
    public GiftDataView view;
    public GiftApi api;
    /**
     * Defaults to 0; trySendGift treats only -1 as meaning that no recipient is selected.
     */
    public int sendTarget;
    /**
     * Sent both with the gift list request and with every gift sent.
     */
    public String content = "";
    public int rankIndex;
    public int diamondAmount;
    public Recharge recharge;

    public GiftPresenter(GiftDataView view) {
        this.view = view;
        this.api = AppApi.getGiftApi();
        this.gifts = new ArrayList<>();
        this.selectNumbers = new ArrayList<>();
        this.giftPs = new ArrayList<>();
        MessageManager.getInstance().subscribe(GiftPresenter.class, "order", false, this);

    }

    public BaseUrlRouter getController() {
        return getCache();
    }

    public List<SelectNumber> getSelectNumbers() {
        return selectNumbers;
    }

    public void sendRequest(String from, String scene) {
        api.fetchGiftList(from, scene, content, giftListCallback);
    }

    public RequestDataCallback<GiftListP> giftListCallback = new RequestDataCallback<GiftListP>(false,
            false, this) {
        @Override
        public void dataCallback(GiftListP respond) {
            // Loading is reported finished before any check, so the view's loading state ends even
            // for a null or rejected response.
            view.requestDataFinish();
            if (checkCallbackData(respond, false)) {
                if (respond.getError() == 0) {
                    recharge = respond.getRecharge();
                    // A missing or empty ranks list leaves the previous categories, selection and
                    // diamondAmount in place. When present, the first category is selected;
                    // setGiftP then reassigns selectedGiftP to that same element and refills gifts
                    // from it.
                    if (respond.getRanks() != null && respond.getRanks().size() > 0) {
                        giftPs.clear();
                        giftPs.addAll(respond.getRanks());
                        selectedGiftP = giftPs.get(0);
                        setGiftP(respond.getRanks().get(0));
                        diamondAmount = respond.getDiamond_amount();
                    }
                    if (respond.getNum_options() != null && respond.getNum_options().size() > 0) {
                        selectNumbers.addAll(respond.getNum_options());
                    }
                    // The user's stored diamond balance is updated even when ranks is empty, while
                    // diamondAmount is set only together with the categories.
                    getCurrentUser().getDiamond_info().setAmount(respond.getDiamond_amount());
                    view.onGiftDataLoaded(respond.getDiamond_amount());
                } else {
                    view.showToast(respond.getError_reason());
                }
            }
        }
    };

    public void showToast4(int msg) {
        view.showToast(msg);
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    /**
     * A bag category with non-null props lists its items from props. Any other category, including
     * a bag category with null props, uses its gifts list. If the chosen list is null, gifts stays
     * empty.
     */
    public void setGiftP(GiftP giftP) {
        selectedGiftP = giftP;
        gifts.clear();
        if (giftP.isBagGift() && giftP.getProps() != null) {
            gifts.addAll(giftP.getProps());
        } else if (giftP.getGifts() != null) {
            gifts.addAll(giftP.getGifts());
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Both branches handle the reply the same way: hide progress, then, if the error value is 0,
     * notify the view and log a send_gift statistics event; otherwise toast the server's reason.
     * Bag gifts call sendGift with "bag" as the first argument; all others use sendGiftWithCount.
     * The price argument is the number passed to trySendGift.
     */
    public void sendGift(Gift gift, int price, String scene) {
        if (gift.isBagGift()) {
            api.sendGift("bag", scene, String.valueOf(sendTarget),
                    gift.getId(), price, content, new RequestDataCallback<Gift>() {
                        @Override
                        public void dataCallback(Gift obj) {
                            view.hideProgress();
                            if (checkCallbackData(obj, true)) {
                                WLog.i("rowan", "sendGift ErrorCode " + obj.getError_code());
                                WLog.i("rowan", "sendGift Error_reason " + obj.getError_reason());
                                if (obj.getError() == 0) {
                                    view.handleGiftSent(obj);
                                    RuntimeData.getInstance().addStatisticalEvent(
                                            "send_gift", "送礼物");
                                } else {
                                    view.showToast(obj.getError_reason());
                                }
                            }
                        }
                    });
        } else {
            api.sendGiftWithCount(scene, String.valueOf(sendTarget),
                    gift.getId(), price, content, new RequestDataCallback<Gift>() {
                        @Override
                        public void dataCallback(Gift obj) {
                            view.hideProgress();
                            if (checkCallbackData(obj, true)) {
                                WLog.i("rowan", "sendGift ErrorCode " + obj.getError_code());
                                WLog.i("rowan", "sendGift Error_reason " + obj.getError_reason());
                                if (obj.getError() == 0) {
                                    view.handleGiftSent(obj);
                                    RuntimeData.getInstance().addStatisticalEvent(
                                            "send_gift", "送礼物");
                                } else {
                                    view.showToast(obj.getError_reason());
                                }
                            }
                        }
                    });
        }

    }

    public void setSendTarget(int sendTarget) {
        this.sendTarget = sendTarget;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    @Override
    public void onMessageStatus(int status) {

    }

    @Override
    public void onMessages(String tag, List list) {
        // Only the first order in the list is examined, and only a balance with account_type 1 is
        // forwarded to the view; other tags and account types are ignored. An empty list throws on
        // get(0).
        if (TextUtils.equals(tag, "order")) {
            List<RechargeOrder> rechargeOrders = list;
            RechargeOrder rechargeOrder = rechargeOrders.get(0);
            if (rechargeOrder.getBalance() != null && rechargeOrder.getBalance().getAccount_type() == 1) {
                view.onDiamondAmountChanged(rechargeOrder.getBalance());
            }
        }
    }

    public int getSendTarget() {
        return sendTarget;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public String getContent() {
        return content;
    }

    public Gift getGift(int index) {
        return gifts.get(index);
    }

    public List<GiftP> getGiftPs() {
        return giftPs;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    public void trySendGift(Gift mGift, int number, String scene) {
        // Example: after setSendTarget(-1), this shows a toast through the cache instead of
        // sending; any other id, including the default 0, shows progress and sends.
        if (sendTarget != -1) {
            view.showProgress(R.string.loading, false, true);
            sendGift(mGift, number, scene);
        } else {
            getCache().showToast("请选择要发送的用户");
        }
    }

    public GiftP getSelectedGiftP() {
        return selectedGiftP;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MessageManager.getInstance().unsubscribeClass(GiftPresenter.class);
        MLog.i("kiran", "GiftPresenter 销毁");
    }
}
