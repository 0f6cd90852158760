/*
 * Holds the reply list shared with the adapter, loads it from the user API and deletes entries
 * after a confirmation dialog. requestReplyList appends results to the list, so refresh clears it
 * first. Each successful call replaces the stored response, which the adapter reads for its row
 * count. Results go back to the screen through ReplyView callbacks.
 */
package app.reply;

import android.content.Context;

import app.api.AppApi;
import app.api.UserApi;

import com.app.dialog.AccosstingDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AccosstingP;
import com.app.model.protocol.ReplyMessage;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * 回复语列表 Presenter
 */
public class ReplyPresenter extends DataPresenter {

    public ReplyView view;
    /**
     * Shared with the adapter by reference; in this class the list is only cleared and appended
     * to.
     */
    public List<ReplyMessage> replyMessages;
    public AccosstingP response;
    public UserApi replyService;
    public int maxMessageNum;

    public ReplyPresenter(ReplyView view) {
        this.view = view;
        replyMessages = new ArrayList<>();
        // Starts as an empty response so the adapter can read a count before the first load
        // finishes.
        response = new AccosstingP();
        replyService =AppApi.getUserApi();
    }


    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 请求列表数据接口
     */
    public void requestReplyList() {
        replyService.fetchRalvavel(new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(AccosstingP accosstingP) {
                // The screen's loading state ends before validation, so a rejected response still
                // stops the progress.
                view.requestDataFinish();
                if (!checkCallbackData(accosstingP, false)) {
                    return;
                }
                if (accosstingP.isSuccess()){
                    response=accosstingP;
                    if (accosstingP.getReply_messages()!=null) {
                        // Appends rather than replaces, which is why refresh clears the list
                        // first.
                        replyMessages.addAll(accosstingP.getReply_messages());
                        maxMessageNum = accosstingP.getMax_message_num();
                    }
                    view.onReplyListLoaded(replyMessages,response);
                }else {
                    view.showToast(accosstingP.getError_reason());
                }
            }
        });
    }

    public ReplyMessage getReplyMessage(int position) {
        // Out-of-range positions return null instead of throwing, and the adapter relies on this
        // for rows past the list.
        if (replyMessages == null || position < 0 || position >= replyMessages.size()) {
            return null;
        }
        return replyMessages.get(position);
    }

    public List<ReplyMessage> getReplyMessages() {
        if (replyMessages == null) {
            return null;
        }
        return replyMessages;
    }


    public AccosstingP getResponse() {
        return response;
    }

    /** * 刷新列表数据 * */
    public void refresh() {
        replyMessages.clear();
        view.showProgress();
        requestReplyList();
    }


    /**
     * 批量设置状态为1的回复语的显示与可用状态
     */
    public void toggleAllShow(boolean isOnline) {
        for (int i = 0; i < replyMessages.size(); i++) {
            ReplyMessage item = replyMessages.get(i);
            // Only items with status 1 change, and their show and enabled flags both take the same
            // value.
            if (item.getStatus()==1){
                item.setShow(isOnline);
                item.setEnabledstatus(isOnline);
            }
        }
        view.refreshList();
    }


    /**
     * 提示框确认是否需要删除
     */
    public void confirmDelete(Context context, final int position) {
        final AccosstingDialog dialog = new AccosstingDialog(context);
        dialog.setContentText("是否要删除该条搭讪回复语？");
        dialog.setListener(new AccosstingDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Looked up when the user confirms, using the position captured when the dialog
                // opened.
                ReplyMessage replyMessage = getReplyMessage(position);
                deleteReply(replyMessage.getId(),position);

            }
        });
        dialog.show();
    }


    public void deleteReply(int id, final int position) {
        replyService.fetchRalvavelByIndex(id, new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(AccosstingP accosstingP) {
                if (!checkCallbackData(accosstingP,false)){
                    return;
                }
                 // An error of 0 counts as success: the response is stored and the screen is told
                 // to remove the row; the error reason toast is shown in every case.
                 if (accosstingP.getError()==0){
                    response=accosstingP;
                    view.onReplyDeleted(position,response);
                 }
                view.showToast(accosstingP.getError_reason());
            }
        });
    }
}
