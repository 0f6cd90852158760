/*
 * Presenter that submits feedback text through UserApi.updateProfile and reports the outcome to
 * FeedbackView. The content field set through setContent goes as the first argument, and the
 * submitted text goes as the third, next to the literal "text".
 */
package app.feedback;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.User;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

public class FeedbackPresenter extends DataPresenter {

    public FeedbackView view;
    public UserApi model;
    public String content;
    public Respond respond;

    public FeedbackPresenter(FeedbackView view) {
        this.view=view;
        model= AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }



    /**
     * 获取意见反馈的内容
     */
    public String getContent() {
        return content;
    }

    public Respond getRespond() {
        return respond;
    }

    /**
     * 提交
     */
    public void submitText(String content){
       model.updateProfile(this.content,"text",content,"","",new RequestDataCallback<User>(){
           @Override
           public void dataCallback(final User user) {
              // Responses rejected by checkCallbackData produce no view call here; accepted ones
              // lead to onSubmitSuccess when there is no error, otherwise to a toast with the
              // error reason.
              if(checkCallbackData(user,true)){
                  if(user.isErrorNone()){
                      view.onSubmitSuccess();
                  }else{
                      view.showToast(user.getError_reason());
                  }
              }
           }
       });
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRespond(Respond respond) {
        this.respond = respond;
    }
}
