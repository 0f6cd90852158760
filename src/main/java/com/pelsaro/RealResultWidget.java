/*
 * Shows the result of a real-person check: the avatar and the check photo, a marker on whichever
 * failed, an HTML reason and two menu buttons, plus a link to resubmit. onCreateContent finds the
 * views, onAfterCreate fills them from the RealPersonAuth passed as the widget parameter, and
 * clicks leave, open avatar editing or resubmit through AuthPresenter. AuthPresenter answers in
 * onAuthResult, which either closes the widget or redraws the same views. The status value sets
 * the marker visibility and the menus' selected state, and that state chooses what each menu click
 * does.
 */
package com.pelsaro;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.views.HtmlTextView;
import com.pelsaro.realnameauth.R;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.realauth.AuthPresenter;
import app.realauth.AuthView;
import app.ui2.SafeClickListener;

public class RealResultWidget extends BaseWidget implements AuthView {
    public AnsenTextView topMenuView, bottomMenuView;
    public HtmlTextView htmlContent, againHtml;
    public ImageView avatarImage, peopleImage;
    public AnsenTextView avatarUnqualifiedText, peopleUnqualifiedText;
    /**
     * Created lazily in getPresenter; it also keeps the result URL that the resubmit click sends
     * back.
     */
    public AuthPresenter resultPresenter;
    public ImageLoadPresenter imagePresenter;
    /**
     * -1 为可重新点击
     * 1 为 点击后请求中
     */
    public int submitState = -1;

    @Override
    public void addViewAction() {
        super.addViewAction();
        topMenuView.setOnClickListener(clickListener);
        bottomMenuView.setOnClickListener(clickListener);
        againHtml.setOnClickListener(clickListener);
    }

    /**
     * Each menu's action depends on its selected state, which onAfterCreate and onAuthResult set
     * true for any status but 3. With status 3 both menus are unselected, so the top menu closes
     * and then opens avatar editing while the bottom menu only closes. With any other status the
     * top menu only closes, and the bottom menu opens avatar editing without closing.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_top_menu) {
                if (topMenuView.isSelected()) {
                    finish();
                    resultPresenter.getAppController().openUrl("app://go_back");
                } else {
                    finish();
                    resultPresenter.getAppController().openUrl("app://go_back");
                    resultPresenter.getAppController().openEditInfo("avatar");
                }
            } else if (v.getId() == R.id.tv_bottom_menu) {
                if (bottomMenuView.isSelected()) {
                    resultPresenter.getAppController().openEditInfo("avatar");
                } else {
                    finish();
                    resultPresenter.getAppController().openUrl("app://go_back");
                }
            } else if (v.getId() == R.id.html_again) {
                // submitState blocks a second submission until onAuthResult sets it back to -1,
                // and an empty result URL leaves nothing to resubmit.
                if (submitState == -1 && !resultPresenter.getResultUrl().isEmpty()) {
                    showProgress();
                    resultPresenter.submitRealPersonAuth(resultPresenter.getResultUrl(),2);
                    submitState = 1;
                }
            }
        }
    };


    /**
     * Built with -1 on first call and reused afterwards; onCreateContent calls this so
     * onAfterCreate and onAuthResult find imagePresenter set.
     */
    public ImageLoadPresenter getImagePresenter() {
        if(imagePresenter == null)
            imagePresenter = new ImageLoadPresenter(-1);
        return imagePresenter;
    }


    @Override
    public BasePresenter getPresenter() {
        if (resultPresenter == null) {
            resultPresenter = new AuthPresenter(this);
        }
        return resultPresenter;
    }

    public RealResultWidget(Context context) {
        super(context);
    }

    public RealResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealResultWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads resultPresenter and imagePresenter directly, so getPresenter and onCreateContent must
     * have run first. A missing parameter, or a wrongly typed one (the cast throws and is caught),
     * returns early and leaves the views as the layout made them.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        RealPersonAuth auth = null;
        try {
            auth = (RealPersonAuth) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (auth == null)
            return;
        resultPresenter.setResultUrl(auth.getReal_result_url());
        imagePresenter.loadImageCached(auth.getAvatar(), avatarImage);
        imagePresenter.loadImageCached(auth.getReal_person_image(), peopleImage);
        // Status 3 shows only the avatar marker and status 4 only the photo marker; any other
        // status hides both.
        avatarUnqualifiedText.setVisibility(auth.getAuth_status() == 3 ? View.VISIBLE : View.GONE);
        peopleUnqualifiedText.setVisibility(auth.getAuth_status() == 4 ? View.VISIBLE : View.GONE);
        htmlContent.setHtmlText(auth.getAuth_reason());
        topMenuView.setSelected(auth.getAuth_status()!=3);
        bottomMenuView.setSelected(auth.getAuth_status()!=3);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_real_result);
        getImagePresenter();
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        avatarUnqualifiedText = (AnsenTextView) findViewById(R.id.tv_avatar_unqualified);
        peopleImage = (ImageView) findViewById(R.id.iv_people);
        peopleUnqualifiedText = (AnsenTextView) findViewById(R.id.tv_people_unqualified);
        htmlContent = (HtmlTextView) findViewById(R.id.html_content);
        topMenuView = (AnsenTextView) findViewById(R.id.tv_top_menu);
        bottomMenuView = (AnsenTextView) findViewById(R.id.tv_bottom_menu);
        againHtml = (HtmlTextView) findViewById(R.id.html_again);
        againHtml.setHtmlText("<font color=\"#9DA1AC\">我已编辑头像</font> 点击<font color=\"#8C57FC\">重新认证</font>");
    }

    /**
     * Clears submitState first so the resubmit link works again after any result. Status 1 posts
     * the toast and finish 200 ms later on a Handler tied to the calling thread's looper. Any
     * other status repeats the view updates of onAfterCreate but keeps the stored result URL.
     */
    @Override
    public void onAuthResult(RealPersonAuth auth) {
        submitState = -1;
        if (auth.getAuth_status() == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultPresenter.getAppController().showToast("认证成功");
                    finish();
                }
            },200);
        } else {
            imagePresenter.loadImageCached(auth.getAvatar(), avatarImage);
            imagePresenter.loadImageCached(auth.getReal_person_image(), peopleImage);
            avatarUnqualifiedText.setVisibility(auth.getAuth_status() == 3 ? View.VISIBLE : View.GONE);
            peopleUnqualifiedText.setVisibility(auth.getAuth_status() == 4 ? View.VISIBLE : View.GONE);
            htmlContent.setHtmlText(auth.getAuth_reason());
            topMenuView.setSelected(auth.getAuth_status()!=3);
            bottomMenuView.setSelected(auth.getAuth_status()==3?false:true);
        }
    }
}
