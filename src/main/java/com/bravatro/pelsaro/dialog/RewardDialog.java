/*
 * Shows a centered sign-in reward dialog built from a SignIn bean: its title goes into the bottom
 * tip as HTML, the first button's content into the invite text and the amount text into the
 * diamond label, and the active icon is loaded through an ImageLoadPresenter. Back presses and
 * outside touches are disabled, so inside the dialog only the close icon and the invite text
 * dismiss it, both through one SafeClickListener. Every dismiss releases the image loader. A
 * CloseListener registered with setCloseListener is told only on some of those paths.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.SignIn;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import app.dialog2.BaseActivityDialog;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

/**
 * 签到成功弹框
 */
public class RewardDialog extends BaseActivityDialog {

    /**
     * Created at the end of the constructor and released in dismiss, so it lives from construction
     * until the dialog is dismissed.
     */
    public ImageLoadPresenter imageLoader;
    public ImageView closeImage;
    public final AnsenTextView diamondText;
    public TextView inviteText;
    public HtmlTextView bottomTipText;
    public SignIn signIn;
    /**
     * Optional; when it is null, every click path only dismisses.
     */
    public CloseListener closeListener;

    /**
     * signIn is read here without null checks, so it must be non-null; when buttons exist, the
     * first button's client URL must also be non-null because isEmpty is called on it.
     */
    public RewardDialog(Context context, SignIn signIn) {
        super(context, R.style.bottom_dialog);
        this.signIn = signIn;
        setContentView(R.layout.dialog_sign_in_succeed);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        inviteText = (TextView) findViewById(R.id.tv_invite);
        HtmlTextView topTipText = (HtmlTextView) findViewById(R.id.tv_top_tip);
        bottomTipText = (HtmlTextView) findViewById(R.id.tv_bottom_tip);
        diamondText = (AnsenTextView) findViewById(R.id.tv_bottom_diamond);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        // clickListener is an instance field initializer, which Java runs after super() and before
        // the rest of this body, so it is already set when it is attached here.
        closeImage.setOnClickListener(clickListener);
        inviteText.setOnClickListener(clickListener);

        bottomTipText.setHtmlText(signIn.getTitle());
        if(signIn.getButtons()!=null&&!signIn.getButtons().isEmpty()){
            // Only the first button is used; a missing or empty list leaves the text as laid out.
            Button button = signIn.getButtons().get(0);
            inviteText.setText(button.getContent());
            if(!button.getClient_url().isEmpty()){
                inviteText.setTag(button.getClient_url());
            }
        }
        diamondText.setText(signIn.getAmount_text());
        imageLoader = new ImageLoadPresenter(R.mipmap.icon_sign_succeed);
        imageLoader.loadImageCached(signIn.getActive_icon_url(),(ImageView)findViewById(R.id.iv_img));
    }

    @Override
    public synchronized void show() {
        super.show();

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            // Dismisses first, which also releases the image loader, and then notifies the
            // listener.
            if(id==R.id.iv_close){
                dismiss();
                if(closeListener!=null)
                    closeListener.close();
            }else if(id ==R.id.tv_invite){
                if(signIn.getButtons()!=null&&!signIn.getButtons().isEmpty()){
                    // Both branches only dismiss, and neither notifies closeListener; only a null
                    // or empty button list or the close icon calls close().
                    if(signIn.getButtons().get(0).getType().equals("close")){
                        dismiss();
                    }else {
                        dismiss();
                    }
                }else {
                    dismiss();
                    if(closeListener!=null)
                        closeListener.close();
                }
            }
        }
    };
    public void setCloseListener(CloseListener listener){
        this.closeListener = listener;
    }

    /**
     * Both click paths end here, so each dismissal releases the image loader after the window is
     * closed.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if(imageLoader!=null)
            imageLoader.onDestroy();
    }

    public interface CloseListener{
        void close();
    }

}
