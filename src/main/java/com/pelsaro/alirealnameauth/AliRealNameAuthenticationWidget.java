/*
 * Collects a name and ID number, checks them, and hands them to AliverifyFactory to start
 * verification. The outcome comes back as a new intent whose data URI carries a queryResult
 * parameter. Only when that parameter reads "true" does the widget ask AliverifyFactory for the
 * final result. A status of 1 writes the ID-card fields onto the presenter's cached user. The
 * presenter is created lazily in getPresenter and is shared by the click handler and the result
 * callback.
 */
package com.pelsaro.alirealnameauth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import aliverify.AliverifyFactory;

import com.app.activity.BaseWidget;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AliverifyP;
import com.pelsaro.realnameauth.R;

import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import realname.ClosePopupDialog;
import realname.RealNameAuthenticationView;

/**
 * 阿里实名认证
 */
public class AliRealNameAuthenticationWidget extends BaseWidget implements RealNameAuthenticationView {
	/**
	 * Created lazily by getPresenter. The click handler and the verification callback reach the
	 * app controller and the cached user through it.
	 */
	public ClosePopupDialog presenter;

	public EditText nameEdit;
	public EditText idCardEdit;

	
    /**
     * One listener serves both the commit and the online-service views and picks its branch by
     * view id.
     */
    public SafeClickListener clickListener = new SafeClickListener(){

		@Override
		public void onSafeClick(View v) {
	  		int id = v.getId();
			if (id == R.id.tv_commit) {
				submitAuth();
			}else if(id==R.id.tv_online_service){
				presenter.getAppController().openChat(2);
			}
		}
	};

	
	public AliRealNameAuthenticationWidget(Context context) {
		super(context);
	}

	public AliRealNameAuthenticationWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AliRealNameAuthenticationWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public void addViewAction() {
		super.addViewAction();
		// Both ids share clickListener, so any id registered here needs a matching branch in
		// onSafeClick.
		setViewOnClick(R.id.tv_commit, clickListener);
		setViewOnClick(R.id.tv_online_service, clickListener);
	}

	
	@Override
	public void onCreateContent() {
		loadLayout(R.layout.widget_realname_authentication);
		// The tip string is parsed as HTML before it is set, so markup in the resource shows as
		// styled text.
		setText(R.id.tv_online_service,Html.fromHtml(getString(R.string.realname_auth_tip)));
		nameEdit = (EditText)findViewById(R.id.et_name);
		idCardEdit = (EditText)findViewById(R.id.et_idcard);
	}

	@Override
	public BasePresenter getPresenter() {
		if(presenter==null){
			presenter = new ClosePopupDialog(this);
		}
		return presenter;
	}

	/**
	 * Checks run in a fixed order: empty name, empty ID, then an ID shorter than 15 characters
	 * after trimming. The first failure shows its toast and stops. For example, a 14-character ID
	 * is rejected, while 15 or more passes, since there is no upper bound or character check.
	 */
	public void submitAuth() {
		if(TextUtils.isEmpty(nameEdit.getText().toString().trim())){
			showToast(R.string.please_input_name);
			return;
		}
		if(TextUtils.isEmpty(idCardEdit.getText().toString().trim())){
			showToast(R.string.please_input_id_number);
			return;
		}
		if(idCardEdit.getText().toString().trim().length()<15){
			showToast(R.string.id_number_is_wrong);
			return;
		}
		// Both fields are read and trimmed again here, so the values sent are the same ones that
		// passed the checks.
		AliverifyFactory.getInstance().startVerify(nameEdit.getText().toString().trim(), idCardEdit.getText().toString().trim());
	}


	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The verification result is delivered as a new intent to this widget, so parsing starts
		// here.
		checkAuthResult(intent);
	}

	/**
	 * 检查认证
	 */
	public void checkAuthResult(Intent intent) {
		// A missing intent or data URI ends the check silently, with no toast.
		if (null == intent) {
			return;
		}
		Uri uri = intent.getData();
		if (null == uri) {
			return;
		}
		// 解析认证返回结果
		String queryResult = uri.getQueryParameter("queryResult");
		boolean isSuccess = false;
		// TextUtils.equals accepts null, so a missing parameter counts as failure. Only the exact
		// lowercase "true" goes on; "TRUE" returns.
		if (android.text.TextUtils.equals(queryResult, "true")) {
			isSuccess = true;
		}
		if (!isSuccess) {
			return;
		}
		AliverifyFactory.getInstance().queryVerifyResult(new RequestDataCallback<AliverifyP>() {
			@Override
			public void dataCallback(AliverifyP p) {
				// A null or unsuccessful response shows nothing at all.
				if(p!=null&&p.isSuccess()){
					// Only status 1 updates the user and calls logRedirect. Any other status still
					// reaches the toast below with its status text.
					if(p.getStatus()==1){
						//更新用户实名认证状态
						presenter.getUser().setIdcard_auth(p.getStatus());
						presenter.getUser().setId_card_status_text(p.getStatus_text());
						presenter.getAppController().logRedirect("");
					}
					presenter.getAppController().showToast(p.getStatus_text());
				}
			}
		});
	}
}
