/*
 * Client for the video-call dialog endpoints. Each method turns its arguments into form parameters
 * or a query string and passes them to HTTPCaller, which parses the reply into the named protocol
 * class and hands it to the callback. The methods cover placing, answering, closing and fetching a
 * call, reporting channel status and heartbeats, paging call history, and the fast-match flow. The
 * only state the class holds is its lazily created singleton.
 */
package app.api2;

import android.text.TextUtils;

import app.api.VideoCallApi;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.TelriNex;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class DialogApi implements VideoCallApi {

	public static DialogApi instance;

	/**
	 * Creates the shared instance on the first call and returns it typed as VideoCallApi.
	 */
	public static VideoCallApi getInstance() {
		if (null == instance) {
			instance = new DialogApi();
		}
		return instance;
	}

	/*
		channel
	 */
	@Override
	public void submitReport(String to_uid, String uid, String info, String connectState, String msg, String agora_path, RequestDataCallback<GeneralResultP> callback){
		// to_uid is sent as id, info as action and connectState as channel_no; data and
		// agora_log_oss_url are added only when non-empty.
		String url = RuntimeData.getInstance().getURL("/api/dialogs/channel_status");
		List<NameValuePair> urlParameters = new ArrayList<>();

		urlParameters.add(new NameValuePair("id", to_uid));
		urlParameters.add(new NameValuePair("uid", uid));
		urlParameters.add(new NameValuePair("action", info));

		urlParameters.add(new NameValuePair("channel_no", connectState));
		if(!TextUtils.isEmpty(msg)){
			urlParameters.add(new NameValuePair("data", msg));
		}
		if(!TextUtils.isEmpty(agora_path)){
			urlParameters.add(new NameValuePair("agora_log_oss_url", agora_path));
		}

		HTTPCaller.Instance().post(GeneralResultP.class, url, urlParameters, callback, false);

	}


	/*
		拨打通讯会话
	 */
	@Override
	public void updateDialog(AgoraDialog agoraDialog, String source, RequestDataCallback<AgoraDialog> callback) {
		String url = RuntimeData.getInstance().getURL("/api/dialogs/call");
		List<NameValuePair> urlParameters = new ArrayList<>();
		// agoraDialog and its receiver must both be non-null, because the receiver id is read
		// before any check; concatenating with an empty string turns the id into a string.
		urlParameters.add(new NameValuePair("receiver_id", "" + agoraDialog.getReceiver().getId()));
		if (!TextUtils.isEmpty(source)) {
			urlParameters.add(new NameValuePair("from", source));
		}
		// agoraVersion is a fixed literal, so the isEmpty check always passes and agora_version is
		// always sent.
		String agoraVersion = "3.0.1.1";
		if (!TextUtils.isEmpty(agoraVersion)) {
			urlParameters.add(new NameValuePair("agora_version", agoraVersion));
		}

		// intercept, type, confirm and child_fr follow the same rule: each is sent only when it is
		// non-empty.
		if (agoraDialog.getIntercept() != null && !TextUtils.isEmpty(agoraDialog.getIntercept())) {
			urlParameters.add(new NameValuePair("intercept", agoraDialog.getIntercept()));
		}

		MLog.i("marlo","拨打类型 type:" + agoraDialog.getType());

		if(!TextUtils.isEmpty(agoraDialog.getType())){
			urlParameters.add(new NameValuePair("type", agoraDialog.getType()));
		}

		if (agoraDialog.getConfirm() != null && !TextUtils.isEmpty(agoraDialog.getConfirm())) {
			urlParameters.add(new NameValuePair("confirm", agoraDialog.getConfirm()));
		}

		if (agoraDialog.getChild_fr() != null && !TextUtils.isEmpty(agoraDialog.getChild_fr())) {
			urlParameters.add(new NameValuePair("child_fr", agoraDialog.getChild_fr()));
		}
		HTTPCaller.Instance().post(AgoraDialog.class, url, urlParameters, callback);
	}

	/*
			关闭连接
		 */
	@Override
	public void closeCall(String dialogId, String info, RequestDataCallback<Close> callback){
		String url = RuntimeData.getInstance().getURL("/api/dialogs/close");
		List<NameValuePair> urlParameters = new ArrayList<>();
		urlParameters.add(new NameValuePair("id", dialogId));
		if (!TextUtils.isEmpty(info)) {
			urlParameters.add(new NameValuePair("close_type", info));
		}
		HTTPCaller.Instance().post(Close.class, url, urlParameters, callback);
	}

	/*
			响应通讯会话
		 */
	@Override
	public void startDialog(String dialogId, String status, RequestDataCallback<AgoraDialog> callback){
		// Answers an incoming call by sending dialogId as id and status as response_type, with the
		// same fixed agora_version as updateDialog.
		String url = RuntimeData.getInstance().getURL("/api/dialogs/response");
		List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
		urlParameters.add(new NameValuePair("id", "" + dialogId));
		urlParameters.add(new NameValuePair("response_type", status));
		String agoraVersion = "3.0.1.1";
		if (!TextUtils.isEmpty(agoraVersion)) {
			urlParameters.add(new NameValuePair("agora_version", agoraVersion));
		}
		HTTPCaller.Instance().post(AgoraDialog.class, url, urlParameters, callback);
	}

	/*
		请求 速配
	 */
	@Override
	public void fetchTelriNex(String info, RequestDataCallback<TelriNex> callback){
		// info goes straight into the query; by Java string concatenation, a null info produces
		// the text type=null.
		String url = RuntimeData.getInstance().getURL("/api/dialogs/fast") + "?type=" + info;
		HTTPCaller.Instance().get(TelriNex.class, url, callback);
	}


	/*
		获取通讯会话详情
	 */
	@Override
	public void fetchDialog(String dialogId, RequestDataCallback<AgoraDialog> callback) {
		String url = RuntimeData.getInstance().getURL("/api/dialogs/detail") + "?id=" + dialogId;
		HTTPCaller.Instance().get(AgoraDialog.class, url, callback);
	}

	/*
		Dialog
	 */
	@Override
	public void loadCallRecords(CallRecordListP data, String info, String type, RequestDataCallback<CallRecordListP> callback){
		String url = RuntimeData.getInstance().getURL("/api/dialogs/histories");
		// With no previous data, no histories or a current_page of 0, page 1 is requested;
		// otherwise the next page, capped at total_page. For example, page 2 of 5 gives 3, and
		// page 5 of 5 gives 6, which is capped to 5 so the last page is requested again.
		int pageIndex = 1;
		if (null != data && null != data.getHistories() && data.getCurrent_page() != 0) {
			pageIndex = data.getCurrent_page() + 1;
			if (pageIndex >= data.getTotal_page()) {
				pageIndex = data.getTotal_page();
			}
		}
		url = url + "?page=" + pageIndex;
		if (null != data && !TextUtils.isEmpty(data.getOperateType())) {
			url = url + "&operate_type=" + data.getOperateType();
		}
		// from is always appended, so a null info is sent as the text null.
		url = url + "&from=" + info;
		if (!TextUtils.isEmpty(type)) {
			url = url + "&type=" + type;
		}

		HTTPCaller.Instance().get(CallRecordListP.class, url, callback);
	}


	/*
		速配关闭
	 */
	@Override
	public void joinTelriNex(String info, String id, RequestDataCallback<TelriNex> callback){
		String url = RuntimeData.getInstance().getURL("/api/dialogs/fast_close");
		// info opens the query as action, and id is appended after it as type.
		if (!TextUtils.isEmpty(info)) {
			url = url + "?action=" + info;
		}
		if (!TextUtils.isEmpty(id)) {
			url = url + "&type=" + id;
		}
		HTTPCaller.Instance().get(TelriNex.class, url, callback);
	}

	/*
		速配动作
	*/
	@Override
	public void sendAction(String info, String id, RequestDataCallback<BaseProtocol> callback){
		String url = RuntimeData.getInstance().getURL("/api/dialogs/fast_match");
		List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
		// Note the mapping: id is sent as type and info as action.
		urlParameters.add(new NameValuePair("type", id));
		urlParameters.add(new NameValuePair("action", info));
		HTTPCaller.Instance().post(BaseProtocol.class, url, urlParameters, callback);
	}


	/*
		心跳
	 */
	@Override
	public void sendHeartbeat(String id, RequestDataCallback<ReportHeart> callback) {
		String url = RuntimeData.getInstance().getURL("/api/dialogs/report");
		List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
		// Posts the dialog id to the report endpoint and parses the reply as ReportHeart.
		urlParameters.add(new NameValuePair("id", id));
		HTTPCaller.Instance().post(ReportHeart.class, url, urlParameters, callback);
	}

}
