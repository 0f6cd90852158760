/*
 * Holds the ring message list. It loads the list from the user API and saves the whole list back.
 * After a successful save the list is cleared and refilled with the messages the server returned.
 * Both paths tell the view that the whole list changed by calling onItemChanged(-1, -1). The
 * adapter reads and edits the same list object.
 */
package app.ralvavel;

import app.api.AppApi;
import app.api.UserApi;

import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AccosstingP;
import com.app.model.protocol.bean.RingMessage;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class RingMessagePresenter extends DataPresenter {

    public RingMessageView view;
    public AccosstingP ralvavel;
    public List<RingMessage> messages;
    public UserApi ralvavelService;

    public RingMessagePresenter(RingMessageView view) {
        this.view = view;
        new AccosstingP();
        messages = new ArrayList<>();
        ralvavelService = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void loadData() {
        ralvavelService.fetchRalvavelList(new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(AccosstingP info) {
                // The loading state ends before the check, so it ends for any response.
                view.requestDataFinish();
                if (!checkCallbackData(info, false))
                    return;
                if (info.isSuccess()) {
                    ralvavel = info;
                    if(info.getRing_messages()!=null)
                        messages.addAll(info.getRing_messages());
                    view.onItemChanged(-1, -1);
                } else {
                    view.showToast(info.getError_reason());
                }
            }
        });
    }

    /** Saves the words as listed (with the edits made); the list then holds what was saved. */
    public void save() {
        save(messages);
    }

    /** Saves the list without the word at the index. */
    public void delete(int index) {
        // Works on a copy, so the shown list stays unchanged until the server confirms. remove
        // throws for an index outside the list.
        List<RingMessage> left = new ArrayList<>(messages);
        left.remove(index);
        save(left);
    }

    private void save(List<RingMessage> list) {
        ralvavelService.updateRalvavelList(list, new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(AccosstingP info) {
                if (!checkCallbackData(info, true))
                    return;
                // The reason text is shown as a toast on success and on failure alike.
                view.showToast(info.getError_reason());
                if (info.isSuccess()) {
                    // The list is cleared and refilled in place, not reassigned, so the adapter
                    // keeps reading the same object.
                    messages.clear();
                    if (info.getRing_messages() != null)
                        messages.addAll(info.getRing_messages());
                    view.onItemChanged(-1, -1);
                }
            }
        });
    }

    public List<RingMessage> getMessages() {
        return messages;
    }

    public RingMessage getMessage(int index){
        // Bounds-checked: an index of -1 or of size() gives null instead of throwing.
        return messages == null||index<0||index >= messages.size() ?null : messages.get(index);
    }
}
