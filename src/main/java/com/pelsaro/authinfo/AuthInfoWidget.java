/*
 * Shows the verification state of four rows (phone, real person, ID card and the pay account) from
 * the presenter's cached user, and opens the matching flow when a row is tapped. onAfterCreate
 * reads each status once and maps it to view state. A status of 1 selects the label, -1 or 2
 * unselects it, and any other value swaps the label for its "check" counterpart. The pay-account
 * row uses only 0 and 1. Clicks re-read the user's status at tap time.
 */
package com.pelsaro.authinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import about.AboutMePresenter;
import about.AboutMeView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.User;
import com.pelsaro.mysetting.R;

import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;

/**
 * 我的认证信息
 */
public class AuthInfoWidget extends BaseWidget implements AboutMeView{
    /**
     * Created lazily in getPresenter. Its getUser supplies every status read by the click handler
     * and by onAfterCreate.
     */
    public AboutMePresenter presenter;
    public AnsenTextView phoneAuth;
    public AnsenTextView phoneCheck;
    public AnsenTextView realPersonAuth;
    public AnsenTextView realPersonCheck;
    public AnsenTextView idCardAuth;
    public AnsenTextView idCardCheck;

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Phone, real person and ID card rows open their flow while shown as not verified
            // (status -1 or 2); the Alipay row opens only while the Alipay status is 0 (not set).
            if (view.getId() == R.id.rl_phone) {
                // A row that is verified (1) or in another state ignores the tap. For example, a
                // mobile_auth of 0 does nothing here.
                if(presenter.getUser().getMobile_auth()==-1||presenter.getUser().getMobile_auth()==2) {
                    //手机号
                    presenter.getAppController().openBindingPhoneNumber();
                }
            }else if(view.getId() == R.id.rl_real_person){
                if(presenter.getUser().getReal_person_status() == -1||presenter.getUser().getReal_person_status() == 2) {
                    //真人认证
                    presenter.getAppController().openRealPeopleAuthentication();
                }
            }else if(view.getId() == R.id.rl_idcard_auth){
                if(presenter.getUser().getIdcard_auth() == -1||presenter.getUser().getIdcard_auth() == 2) {
                    //实名认证
                    presenter.getAppController().openAliRealNameAuthentication();
                }
            }else if(view.getId()==R.id.rl_al_pay){
                if(presenter.getUser().getAlipay_auth() == 0) {
                    //绑定支付宝
                    presenter.openUrl("url://m/withdraw_accounts/alipay_auth");

                }
            }
        }
    };

    public AuthInfoWidget(Context context) {
        super(context);
    }

    public AuthInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthInfoWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addViewAction() {
        // All four rows share clickListener, so each id registered here needs a branch in
        // onSafeClick.
        setViewOnClick(R.id.rl_phone, clickListener);
        setViewOnClick(R.id.rl_real_person, clickListener);
        setViewOnClick(R.id.rl_idcard_auth, clickListener);
        setViewOnClick(R.id.rl_al_pay, clickListener);
    }
    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new AboutMePresenter(this);
        }
        return presenter;
    }
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_auth_info);
        // Each row has an auth label and a check label. They are kept in fields so onAfterCreate
        // can toggle selection and visibility.
        phoneAuth = (AnsenTextView)findViewById(R.id.tv_phone_authentication);
        phoneCheck = (AnsenTextView)findViewById(R.id.tv_phone_check);
        realPersonAuth = (AnsenTextView)findViewById(R.id.tv_real_person_authentication);
        realPersonCheck = (AnsenTextView)findViewById(R.id.tv_real_person_check);
        idCardAuth = (AnsenTextView)findViewById(R.id.tv_idcard_auth_authentication);
        idCardCheck = (AnsenTextView)findViewById(R.id.tv_idcard_auth_check);
        AnsenTextView alAuth = (AnsenTextView)findViewById(R.id.tv_al_pay_authentication);
        AnsenTextView alCheck = (AnsenTextView)findViewById(R.id.tv_al_pay_check);
    }
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The user is read once here, so the labels reflect the statuses at this moment.
        User user = presenter.getUser();
        //1 已认证；-1、2 未认证；其他为认证中
        if(user.getMobile_auth()==1){
            phoneAuth.setSelected(true);
        }else if(user.getMobile_auth()==-1||user.getMobile_auth()==2){
            phoneAuth.setSelected(false);
        }else{
            //认证中
            phoneAuth.setVisibility(GONE);
            phoneCheck.setVisibility(VISIBLE);
        }

        // The same three-way mapping is repeated for the ID card and the real-person rows, each
        // using its own status field.
        if(user.getIdcard_auth()==1){
            idCardAuth.setSelected(true);
        }else if(user.getIdcard_auth()==-1||user.getIdcard_auth()==2){
            idCardAuth.setSelected(false);
        }else{
            //认证中
            idCardAuth.setVisibility(GONE);
            idCardCheck.setVisibility(VISIBLE);
        }

        if(user.getReal_person_status()==1){
            realPersonAuth.setSelected(true);
        }else if(user.getReal_person_status()==-1||user.getReal_person_status()==2){
            realPersonAuth.setSelected(false);
        }else{
             //认证中
            realPersonAuth.setVisibility(GONE);
            realPersonCheck.setVisibility(VISIBLE);
        }
        //alipay_auth:0未设置1已设置
        if(user.getAlipay_auth()==1){
            findViewById(R.id.tv_al_pay_authentication).setSelected(true);
        }else if(user.getAlipay_auth()==0){
            findViewById(R.id.tv_al_pay_authentication).setSelected(false);
        }
    }

    /**
     * AboutMeView requires both of these methods, and this widget shows no channel or version
     * information, so they do nothing.
     */
    @Override
    public void showChannels(ProductChannels productChannels) {}

    @Override
    public void showVersion(UpdateP p) {}

}
