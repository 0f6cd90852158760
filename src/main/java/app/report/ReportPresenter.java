/*
 * Holds the state of a report form (reason, description, picked media and their limit) and sends
 * it. submit runs on a background thread, uploading each picked file and then calling submitReport
 * with the uploaded paths. submitReport sends the request and reports the outcome to ReportView.
 * removeMedia and getMedia index into the same selectedMedia list that ReportMediaAdapter renders,
 * so positions must match that list. setUserForm must be called before submitting, since the
 * reporter id comes from it.
 */
package app.report;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.media.MediaTypeUtil;
import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.UserForm;
import com.app.util.MLog;
import com.pelsaro.report.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

/**
 * 举报 <br>
 */
public class ReportPresenter extends DataPresenter {
    public UserForm userForm;
    /**
     * Limit on picked media; the adapter reads it to decide whether the extra add cell is shown.
     */
    public int maxCount=3;
    public String description="";
    public String reportType="4";
    public ReportView view;
    public List<LocalMedia> selectedMedia;
    public UserApi reportModel;

    public ReportPresenter(ReportView view){
        this.view = view;
        selectedMedia = new ArrayList<LocalMedia>();
        reportModel= AppApi.getUserApi();
    }

    public int getMaxCount(){
        return maxCount;
    }

    public void setUserForm(UserForm userForm){
        this.userForm=userForm;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void submitReport(String id, int type, String image){
        // The user id from userForm, turned into a string, is sent as the reporter id, so
        // setUserForm must have been called.
        String reportId=userForm.getUserid()+"";
        reportModel.sendRequest(reportId, reportType, id,type, image, description,
                new RequestDataCallback<BaseProtocol>(){
                    @Override
                    public void dataCallback(BaseProtocol object) {
                        // Progress is ended before the response is examined, so it ends whether or
                        // not the request succeeded.
                        view.requestDataFinish();
                        if(checkCallbackData(object,true)){
                            // Once the response passes the check, its error reason is always
                            // toasted, and success is reported only when the response also says
                            // there is no error.
                            getCache().showToast(object.getError_reason());
                            if(object.isErrorNone()){
                                view.onSubmitSuccess();
                            }
                        }else{
                            // A failed check with a non-null response shows nothing here; only a
                            // null response shows the server-access failure message.
                            if(object==null){
                                view.showToast(R.string.access_server_fail);
                            }

                        }
                    }
                });
    }

    public List<LocalMedia> getSelectedMedia(){
        return selectedMedia;
    }

    public void removeMedia(int position){
        // The item is read before removal so its type can be checked; removing a video raises the
        // limit to 6.
        LocalMedia  media=getMedia(position);
        if(MediaTypeUtil.isVideo(media.getMimeType())) {
            maxCount=6;
        }
        selectedMedia.remove(position);
        view.setEmptyState(selectedMedia.isEmpty());
        view.notifyItemRemoved(position);
    }
    public void setMaxCount(int maxCount){
        this.maxCount=maxCount;
    }

    public LocalMedia getMedia(int position){
        return selectedMedia.get(position);
    }

    public void submit(final String id, final int type){
        // A missing reason stops here, before any upload starts.
        if(TextUtils.isEmpty(reportType)){
            view.showToast(R.string.please_select_report_reason);
            return;
        }
        view.showProgress(R.string.loading,false,true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 逐个上传图片,返回地址以逗号拼接
                String imagePath="";
                // A failed upload returns an empty path and is skipped; three files where the
                // second fails give "p1,p3,", with a trailing comma.
                for(int i=0;i<getSelectedMedia().size();i++){
                    LocalMedia media=getMedia(i);
                    String path=AppApi.getPaymentApi().uploadFile(media.getPath(),"complain");
                    if(TextUtils.isEmpty(path)) {
                        MLog.i("devtag","阿里云上传失败");
                        continue;
                    }
                    MLog.i("devtag",""+media.getWidth()+""+media.getHeight());
                    imagePath=imagePath+path+",";
                }
                // Fails only when there was media and no upload succeeded; with no media, an empty
                // image list is sent.
                if(TextUtils.isEmpty(imagePath)&&!getSelectedMedia().isEmpty()){
                    showUploadFailed();
                    return;
                }
                // submitReport runs on this background thread, so the request is started from
                // here.
                submitReport(id,type,imagePath);
            }
        }).start();
    }

    public void onMediaClicked(int position) {
        view.onPhotoClick(position);
    }
}
