/*
 * Shows a centered popup that invites the user to become a guard, built from a GuardInfo: two
 * avatars, a title icon, an HTML title and description, and two server-defined buttons. Each
 * button keeps its target client URL as its view tag. A shared click handler dismisses the dialog
 * and, depending on the button and the URL, notifies the optional GuardDialogListener and hands
 * the URL to GuardPresenter to open. GuardPresenter and the image loader are both created lazily
 * in getPresenter, so that method must have run before the constructor loads images and before any
 * button is clicked.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.GuardPopup;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import app.ui2.SafeClickListener;
import app.dialog2.BaseActivityDialog;
import app.presenter.GuardPresenter;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.view3.GuardPresenterView;

public class BecomeGuardDialog extends BaseActivityDialog implements GuardPresenterView{

    public HtmlTextView titleText;
    public HtmlTextView contentText;
    public AnsenTextView confirmButton;
    public AnsenTextView cancelButton;
    public ImageView guardAvatar;
    public AnsenImageView otherAvatar;
    public ImageView titleIcon;

    public GuardPresenter presenter;
    public ImageLoadPresenter imageLoader;
    /**
     * Optional; when null, clicks still dismiss the dialog and open URLs, just without notifying
     * anyone.
     */
    public GuardDialogListener listener;


    public BecomeGuardDialog(Context context, GuardInfo guardInfo) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_becomeguard);
        Window win =  getWindow();
        win.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams=win.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the popup spans the screen width and is as
        // tall as its content.
        layoutParams.width=-1;
        layoutParams.height=-2;
        win.setAttributes((WindowManager.LayoutParams) layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleText=findViewById(R.id.tv_name);
        contentText=findViewById(R.id.tv_content);
        confirmButton=findViewById(R.id.tv_confirm);
        cancelButton=findViewById(R.id.tv_cancel);
        guardAvatar=findViewById(R.id.iv_guard_avatar);
        otherAvatar=findViewById(R.id.iv_avatar);
        titleIcon=findViewById(R.id.iv_gold_medal_container);
        // With no GuardInfo the views keep their layout defaults and no click handlers are
        // attached, so only back or an outside tap closes the dialog.
        if(guardInfo==null){
            return;
        }
        imageLoader.loadImage(guardInfo.getAvatar_url(),guardAvatar);
        imageLoader.loadImage(guardInfo.getOther_avatar_url(),otherAvatar);
        imageLoader.loadImageCached(guardInfo.getTitle_url(),titleIcon);

        if(!TextUtils.isEmpty(guardInfo.getTitle())){
            titleText.setHtmlText(guardInfo.getTitle());
        }else {
            titleText.setVisibility(View.GONE);
        }
        contentText.setHtmlText(guardInfo.getDescription());
        // Buttons are positional: entry 0 becomes confirm and entry 1 becomes cancel, so the list
        // must hold at least two entries.
        confirmButton.setText(guardInfo.getButtons().get(0).getContent());
        cancelButton.setText(guardInfo.getButtons().get(1).getContent());
        confirmButton.setTag(guardInfo.getButtons().get(0).getClient_url());
        cancelButton.setTag(guardInfo.getButtons().get(1).getClient_url());
        confirmButton.setOnClickListener(clickHandler);
        cancelButton.setOnClickListener(clickHandler);
    }

    public SafeClickListener clickHandler = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {

            int vId = v.getId();
            // Cancel with an empty URL only dismisses; listener.close() and openUrl run only when
            // the tag holds a non-empty URL, and a null tag leaves the dialog open.
            if(vId == R.id.tv_cancel){//dismiss
                Object obj=v.getTag();
                if(obj!=null){
                    String closeUrl=String.valueOf(obj);
                    if(TextUtils.isEmpty(closeUrl)) {
                        dismiss();
                        return;
                    }
                    dismiss();
                    if(listener!=null){
                        listener.close();
                    }
                    presenter.openUrl(closeUrl);
                }
            }else if(vId == R.id.tv_confirm){
                Object obj=v.getTag();
                if(obj!=null){
                    String closeUrl=String.valueOf(obj);
                    dismiss();
                    if(listener!=null){
                        listener.onConfirm();
                    }
                    presenter.openUrl(closeUrl);
                }
            }
        }
    };
    /**
     * Builds the presenter and the image loader on the first call and returns the same presenter
     * on later calls.
     */
    @Override
    public BasePresenter getPresenter() {
        if(presenter==null){
            presenter=new GuardPresenter(this);
        }
        if(imageLoader==null){
            imageLoader=new ImageLoadPresenter(-1);
        }
        return presenter;
    }

    @Override
    public void showGuardPopup(GuardPopup guardPopup) {
    }

    public void setListener(GuardDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host react after a button has dismissed the dialog: onConfirm for confirm, close
     * for a cancel button that carries a URL.
     */
    public interface GuardDialogListener{
        public void onConfirm();

        public void close();

    }

}
