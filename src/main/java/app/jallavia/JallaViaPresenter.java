/*
 * Presenter for the paged common-words list. It holds the word list shared with JallaViaAdapter
 * and a CommondWordP page that pageCallback replaces after each successful response. loadFirstPage
 * clears the page's word list so the next response resets words. loadMore appends further pages
 * or, when the current page is the last, posts requestDataFinish after 200 ms. deleteWord and
 * copyWord act on items by position.
 */
package app.jallavia;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.CommondWordP;
import com.app.model.protocol.bean.JallaViaInfo;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

public class JallaViaPresenter extends DataPresenter {

    public UserApi model;
    public CommondWordView view;
    public CommondWordP page;

    public List<JallaViaInfo> words;


    public JallaViaPresenter(CommondWordView view) {
        this.view=view;
        model=AppApi.getUserApi();
        page=new CommondWordP();
        words=new ArrayList<>();

    }

    /**
     * 删除
     */
    public void deleteWord(int position){
       // Reads the item before the request; the callback removes that same item, wherever it now is.
       final JallaViaInfo item=words.get(position);
       int id=item.getId();
        model.fetchCommonWordByType(id, new RequestDataCallback<CommondWordP>() {
            @Override
            public void dataCallback(final CommondWordP object) {
               if(checkCallbackData(object,true)) {
                   words.remove(item);
                   view.onDeleteSuccess();
               }
               getCache().showToast(object.getError_reason());
            }
        });
    }

    /**
     * 删除数据
     */
    public  void removeWordAt(int position){
        // This guards only against an empty list; position is not range-checked, so it must be
        // below words.size().
        if (null != words && words.size() > 0) {
            words.remove(position);
        }
    }

    public List<JallaViaInfo> getWords() {
        return words;
    }

    /**
     * 获取常用语列表
     */
    public void loadFirstPage(){
         page.setFast_words(null);
        model.updateCommonWord(page,pageCallback);
    }

    public CommondWordP getCommondWordP(){
        return page;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        if (page.isLastPaged()) {
            notifyFinishDelayed();
        } else {
            model.updateCommonWord(page,pageCallback);
        }
    }

    /**
     * 延迟发送通知
     */
    public void notifyFinishDelayed(){
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        },200);
    }


    /**
     *
     * 点击拷贝
     */
    public void copyWord(int position){
         view.insertWord(words.get(position).getContent());
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public RequestDataCallback<CommondWordP> pageCallback=new RequestDataCallback<CommondWordP>() {
        @Override
        public void dataCallback(final CommondWordP commondWordP) {
            if(!checkCallbackData(commondWordP,true)){
                return;
            }
            if(commondWordP.isErrorNone()){
                // A null word list on the current page marks a first-page load set by
                // loadFirstPage, so the existing words are cleared before appending; for example,
                // after two pages of 20, a reload leaves 20 words, not 60.
                if(page.getFast_words()==null){
                    words.clear();
                }
                // Replacing page with the response carries its paging state into the next loadMore
                // call.
                page=commondWordP;
                if(commondWordP.getFast_words()!=null){
                    words.addAll(commondWordP.getFast_words());
                }
                view.showWords(commondWordP);
            }else{
              getCache().showToast(commondWordP.getError_reason());
            }

        }
    };
}
