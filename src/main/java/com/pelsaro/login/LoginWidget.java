/*
 * Runs the login screen: as soon as it is created it tries one-key phone-number login through
 * LoginManager, and it falls back to its own phone and WeChat buttons. onCreateContent binds the
 * views and initializes the auth helper, getPresenter supplies the presenter and image loader, and
 * onAfterCreate then starts the one-key attempt that uses both. loginCallback records the auth
 * page's outcome in loginStep and loginAttempts. The phone button reads those two fields to decide
 * whether to relaunch the one-key page or open the phone-login route. Successful WeChat
 * authorization and the user-routing logic both end in showUser, which opens the next screen and
 * finishes this widget.
 */
package com.pelsaro.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ServiceHolder;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.Util;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.bravatro.pelsaro.view.LeftRightMoveImageView;

import app.api.AppApi;

import app.login.LoginCallback;
import app.login.LoginManager;
import app.login.ViewConfigProvider;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import app.ui2.SafeClickListener;

import app.user.UserInfoPresenter;
import app.user.UserInfoView;

import app.event.MessageManager;

import callback.WeexCallback;

import app.json.WeexResult;

import weixin.WeiXinPresenter;

public class LoginWidget extends BaseWidget implements UserInfoView {

    /**
     * Bound in onCreateContent and null until then; addViewAction and onAfterCreate dereference
     * these views, so they depend on that binding having run.
     */
    public AnsenTextView phoneLoginButton;
    public AnsenImageView wechatLoginButton;
    public RelativeLayout agreementLayout;
    public TextView agreementText;
    public RelativeLayout phoneLoginView;
    public AnsenImageView agreementCheckbox;
    public LeftRightMoveImageView backgroundImage;
    
    /**
     * Created lazily in getPresenter and used by nearly every callback below, including the
     * anonymous spans and login callbacks.
     */
    public UserInfoPresenter presenter;
    /**
     * Replaced with a new instance on every getPresenter call, unlike presenter.
     */
    public ImageLoadPresenter imageLoader;
    /**
     * Fetched lazily on the first startWechatLogin call and reused afterwards.
     */
    public WeiXinPresenter wechatLoginHelper;
    
    /**
     * Agreement state as reported by the one-key auth page, kept apart from agreementCheckbox,
     * which gates this widget's own buttons. startAliyunLogin resets it to the inverse of
     * needAgreementCheck, and it gates the page's "wechat" and "switch" events.
     */
    public boolean agreementAccepted;
    /**
     * Counts one-key pages that finished without a failure; the phone button relaunches one-key
     * login only while this is below 2.
     */
    public int loginAttempts = 0;
    /**
     * Only onFailure sets 0 and only onFinish sets 1, and onFinish returns early at 0, so after a
     * failure the value stays 0.
     */
    public int loginStep = -1; // -1: initial, 0: one-key login failed, 1: one-key login page finished


    //一键登录阿里相关

    public LoginCallback loginCallback = new LoginCallback() {
        // The token is forwarded to presenter.updateUser with "aliyun" as the first argument and
        // an empty third argument.
        @Override
        public void onSuccess(String s) {
            // 一键登录成功
            //用这个token请求阿里的接口，完成登录
            presenter.updateUser("aliyun", s, "");
        }

        @Override
        public void onAuthPageShown() {
            // Hides the progress dialog opened by startAliyunLogin, and this widget's own login
            // view while the auth page is on screen.
            hideProgress();
            phoneLoginView.setVisibility(View.GONE);
        }

        @Override
        public void onClickEvent(String jsonObject, Object mob, PhoneNumberAuthHelper mAlicomAuthHelper) {
            // Unmatched event codes fall through and are ignored.
            switch (jsonObject) {

                case "700002":
                    showToast("请阅读并点击同意底部条款及协议");
                    break;
                case "700003":
                    // A mob that is not a Boolean, or is null, throws on the cast or unboxing; the
                    // catch then leaves agreementAccepted unchanged.
                    try {
                        agreementAccepted = (boolean) mob;
                    } catch (Exception e) {
                    }
                    break;
                case "wechat": {
                    if (!agreementAccepted) {
                        showToast("请阅读并点击同意底部条款及协议");
                    } else {
                        startWechatLogin();
                    }
                    break;
                }
                case "switch": {
                    if (!agreementAccepted) {
                        showToast("请阅读并点击同意底部条款及协议");
                    } else {
                        presenter.getRouteManager().openPhoneLogin("");
                    }
                    break;
                }
            }
        }

        @Override
        public void onFinish() {
            // A finish that follows a failure neither re-shows the view nor counts as an attempt,
            // because onFailure has already done the UI work.
            if (loginStep == 0) {
                return;
            }
            hideProgress();
            phoneLoginView.setVisibility(View.VISIBLE);
            // Together with loginAttempts below 2, step 1 lets the phone button relaunch the
            // one-key page.
            loginStep = 1;
            loginAttempts++;
        }
        
        @Override
        public void onFailure(String e) {
            hideProgress();
            // Step 0 stops the phone button from relaunching one-key login, so later taps go to
            // the phone-login route.
            loginStep = 0;
            phoneLoginView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Shared by the views wired in addViewAction and dispatched on the clicked view's id.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_phone_login) {
                if (agreementCheckbox.isSelected()) {
                    // Example: with loginStep 1 and loginAttempts 1 the one-key page opens again;
                    // once loginAttempts reaches 2 the tap opens phone login instead.
                    if (loginStep == 1 && loginAttempts < 2) {
                        phoneLoginView.setVisibility(View.GONE);
                        startAliyunLogin();
                    } else {
                        presenter.getRouteManager().openPhoneLogin("");
                    }
                } else {
                    // Without agreement, the widget shows a toast, plays the login_agreement
                    // animation on the agreement row and vibrates for 400 ms.
                    showToast(R.string.please_select_agreement);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.login_agreement);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            MLog.i("animations","start");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            MLog.i("animations","end");

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            MLog.i("animations","jin");

                        }
                    });
                    findViewById(R.id.rl_agreement).startAnimation(animation);
                    vibrate2(400,getContext());
                }
            } else if (id == R.id.iv_wechat_login) {
                // The WeChat button is gated by the same checkbox as the phone button, not by
                // agreementAccepted.
                if (agreementCheckbox.isSelected()) {
                    startWechatLogin();
                } else {
                    showToast(R.string.please_select_agreement);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.login_agreement);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            MLog.i("animations","start");

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            MLog.i("animations","end");

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            MLog.i("animations","jin");

                        }
                    });
                    findViewById(R.id.rl_agreement).startAnimation(animation);
                    vibrate2(400,getContext());
                }
            } else if (id == R.id.rl_agreement || id == R.id.tv_agreement || id == R.id.iv_agreement) {
                // Each tap on the agreement row, its text or its icon flips the selected state,
                // and that state is what the two buttons check.
                agreementCheckbox.setSelected(!agreementCheckbox.isSelected());
            }
        }};

    /**
     * The result is only logged; the user is read back from the presenter and routed through
     * showUser.
     */
    public WeexCallback wechatCallback = new WeexCallback() {
        @Override
        public void weexCallback(String uri, WeexResult result) {
            MLog.i("corvin","uri:"+uri);
            User user = presenter.getCurrentUser();
            showUser(user);
        }
    };

    public LoginWidget(Context context) {
        super(context);
    }

    public LoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        phoneLoginButton.setOnClickListener(clickListener);
        wechatLoginButton.setOnClickListener(clickListener);
        agreementLayout.setOnClickListener(clickListener);
        agreementText.setOnClickListener(clickListener);

        // The first 《…》 pair becomes the user-agreement link and the last pair the privacy link;
        // each end index is the position of 》 plus one, so the closing bracket is included. If the
        // text has only one pair, both spans cover the same range.
        SpannableString spannableString = new SpannableString(getString(R.string.login_express_agreement));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8C57FC")), spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8C57FC")), spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userAgreementSpan, spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (agreementText != null) {
            // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(spannableString);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is kept across calls, so its state survives repeated getPresenter calls.
        if (null == presenter) {
            presenter = new UserInfoPresenter(this);
        }
        imageLoader = new ImageLoadPresenter(-1);
        return presenter;
    }

    @Override
    public void showUser(User user) {
        // Stops the MessageManager connection before leaving the login screen on either route.
        MessageManager.getInstance().stopConnection();
        // A redirect to the profile-completion URL opens that page; any other value opens the main
        // activity with NEW_TASK and CLEAR_TASK, which empties the back stack so Back cannot
        // return to login.
        if (TextUtils.equals("app://users/complete_profile", user.getRedirect_url())) {
            presenter.getRouteManager().openPerfectInformation();
        } else {
            AppApi.getAppServiceImpl()
                    .openPageWithFlags(presenter.getMainActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        finish();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The one-key attempt starts immediately; it needs presenter and the auth helper
        // initialized in onCreateContent.
        startAliyunLogin();
        imageLoader.loadResource(R.mipmap.bg_login, backgroundImage);
        setText(R.id.tv_app_name, Util.getAppName(getContext()));
        // When no agreement check is needed, the checkbox starts selected so both buttons work
        // without a tap on the agreement row.
        if (!presenter.needAgreementCheck()) {
            agreementCheckbox.setSelected(true);
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_login);
        phoneLoginButton = findViewById(R.id.tv_phone_login);
        wechatLoginButton = findViewById(R.id.iv_wechat_login);
        agreementText = findViewById(R.id.tv_agreement);
        agreementLayout = findViewById(R.id.rl_agreement);
        phoneLoginView = findViewById(R.id.rl_phone_login_view);
        agreementCheckbox = findViewById(R.id.iv_agreement);
        backgroundImage = findViewById(R.id.iv_login_bg);

        // Must run before startAliyunLogin calls LoginManager.login from onAfterCreate.
        LoginManager.getInstance().initAuthHelper(getContext());
    }

    public void startWechatLogin() {
        // Returns with a toast when WeChat is missing, so the helper is never fetched in that
        // case.
        if (!Util.isWeChatAppInstalled(getContext())) {
            showToast(R.string.wechat_no_installed);
            return;
        }
        if (wechatLoginHelper == null) {
            wechatLoginHelper = WeiXinPresenter.getInstance(getContext());
        }
        // Login mode is set on the shared helper before authorize, with wechatCallback receiving
        // the result.
        wechatLoginHelper.setLoginMode(true);
        wechatLoginHelper.authorize(wechatCallback);
    }

    public void vibrate2(int ms, Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for ms milliseconds using the system vibrator service.
        vibrator.vibrate(ms);
    }

    public void startAliyunLogin() {
        // The progress dialog is hidden again by onAuthPageShown, onFinish or onFailure.
        showProgress("", false, true);
        // Uses the same needAgreementCheck value that configures the auth page, so when no check
        // is required the agreement already counts as accepted.
        agreementAccepted = !presenter.needAgreementCheck();
        LoginManager.getInstance().login(getContext(), ViewConfigProvider.getInstance().createConfig(getContext(), presenter.needAgreementCheck()), loginCallback);
    }

    public ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            // Opens the user-agreement page through the presenter's request manager settings.
            presenter.getRequestManager().getAppSettings().openUrl("url://m/agreements");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Underline is removed; the color comes from the ForegroundColorSpan.
            ds.setUnderlineText(false);
        }
    };

    public ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            // Opens the privacy page through ServiceHolder rather than through the presenter.
            ServiceHolder.getAppHelper().getAppSettings().openUrl("url://m/agreements/privacy");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };
}
