/*
 * Shows a full-screen popup described by a TipPopup, with an optional title, HTML content, top
 * icon and close icon, and three button slots chosen by button style. Each button keeps its client
 * URL as its view tag. A click reports to the optional ItemListener, dismisses the dialog, and
 * then opens the URL unless the listener accepts it. UrlPresenter holds the popup's report URL and
 * is told to load in dismiss; it is created lazily in getPresenter, which must have run before
 * initView uses it.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.TipPopup;
import com.app.util.DisplayHelper;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.api.AppApi;
import app.callback.ItemListener;
import app.dialog2.BaseActivityDialog;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.UrlPresenter;
import app.view2.AudioSpeedView;

public class TipPopupDialog extends BaseActivityDialog implements AudioSpeedView {


    public ImageView closeIcon;
    public TextView titleText;
    public TextView centerText;
    public ImageView topIcon;
    public AnsenTextView leftButton;
    public AnsenTextView centerButton;
    public AnsenTextView rightButton;

    public List<Button> buttons;

    public UrlPresenter presenter;
    public ImageLoadPresenter imageLoader;
    /**
     * Optional; it receives "close" for the close icon or any key press and "" for buttons, and
     * can claim a button's URL through accept.
     */
    public ItemListener listener;


    public TipPopupDialog(@NonNull Context context,TipPopup popup) {
        super(context, R.style.base_dialog);

        initView(context, popup);
    }

    @Override
    public UrlPresenter getPresenter() {
        if(presenter==null){
            presenter =new UrlPresenter(this);
        }
        return presenter;
    }

    @Override
    public synchronized void dismiss() {
        // On every dismiss path the image loader is dropped and the presenter loads its URL, which
        // is the report URL when initView set one.
        imageLoader=null;
        presenter.load();
        super.dismiss();
    }

    public final void initView(Context context,TipPopup tipPopup) {
        buttons=tipPopup.getButtons();
        // Without buttons the content view is never set, so the dialog has no layout and none of
        // the views below are looked up.
        if (buttons == null||buttons.isEmpty()){
            return;
        }
        setContentView(R.layout.dialog_tip_popup);
        imageLoader=new ImageLoadPresenter(-1);
        // getReport_url must not be null here; an empty string leaves the presenter's URL unset.
        if(!tipPopup.getReport_url().isEmpty()) {
            presenter.setUrl(tipPopup.getReport_url());
        }
        leftButton=findViewById(R.id.atv_left);
        centerButton=findViewById(R.id.atv_center);
        rightButton=findViewById(R.id.atv_right);
        topIcon=findViewById(R.id.iv_top_center);
        centerText=findViewById(R.id.tv_center);
        titleText=findViewById(R.id.tv_top);
        closeIcon=findViewById(R.id.iv_tippopu_close);

        Window window =getWindow();
        if(window==null){
            return;
        }
        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width =-1;
        layoutParams.height=-1;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layoutParams;
        params.gravity= Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        // Slots are chosen by style: close goes left, no-background goes center and background
        // goes right. A style seen twice rebinds the same view with the later button, and unknown
        // styles are skipped.
        for (Button button : buttons) {
            if (TextUtils.equals(button.getStyle(),TipPopup.BUTTON_CLOSE)){
                bindButton(leftButton,button);
            } else if ((TextUtils.equals(button.getStyle(), TipPopup.BUTTON_NO_BACKGROUND))) {
                bindButton(centerButton,button);
            }else if (TextUtils.equals(button.getStyle(),TipPopup.BUTTON_BACKGROUND)) {
                bindButton(rightButton,button);
            }
        }
        closeIcon.setOnClickListener(clickHandler);
        closeIcon.setVisibility(tipPopup.isShow_close()?View.VISIBLE:View.GONE);

        // Title and content become visible only when they are non-empty; otherwise they keep the
        // layout's visibility.
        if(!TextUtils.isEmpty(tipPopup.getTitle())){
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(tipPopup.getTitle());
        }

        if(!TextUtils.isEmpty(tipPopup.getContent())){
            centerText.setVisibility(View.VISIBLE);
            String content = tipPopup.getContent();
            centerText.setText(Html.fromHtml(content));
        }
        if(!TextUtils.isEmpty(tipPopup.getMiddle_icon())){
            topIcon.setVisibility(View.VISIBLE);
            imageLoader.loadImageCached(tipPopup.getMiddle_icon(),topIcon);
        }else {
            topIcon.setVisibility(View.GONE);
        }
    }


    public final void bindButton(AnsenTextView view, Button button) {
        if(view==null){
            return;
        }
        // clickHandler reads the URL back from this tag; no tag is set on the close icon here, so
        // it opens nothing.
        view.setTag(button.getClient_url());
        view.setText(button.getContent());
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(clickHandler);
        adjustButtonWidth(view);
    }

    /**
     * Any key, not only back, notifies the listener with "close" and dismisses the dialog before
     * the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(listener!=null){
            listener.consume("close");
        }
        dismiss();
        return super.onKeyDown(keyCode, event);
    }

    public View.OnClickListener clickHandler= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is notified and the dialog dismissed before the URL is examined; accept
            // returning true means the listener handled the URL itself.
            if(listener!=null){
                listener.consume(v.getId()==R.id.iv_tippopu_close?"close":"");
            }
            dismiss();
            Object obj=v.getTag();
            if(obj!=null){
                String url=(String) obj;
                if(!TextUtils.isEmpty(url)) {
                    if(listener==null||!listener.accept(obj)){
                        AppApi.getAppServiceImpl().openUrl(url);
                    }
                }
            }
        }
    };

    public final void adjustButtonWidth(AnsenTextView view) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // -1 is ConstraintLayout's unset weight, so chain weights no longer size the button.
        params.horizontalWeight =-1f;
        // Buttons share the screen width minus 70 dp: one button gets half, two get a third each,
        // three get a quarter each, and any other count keeps the layout's width. For example,
        // 1080 px at 3x density leaves 870 px, so two buttons are 290 px each. The count includes
        // buttons whose style matched no slot.
        int buttonContainerWidth = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(70);
        if (buttons.size() == 1) {
            params.width = (buttonContainerWidth / 2);
        }
        if (buttons.size() == 2) {
            params.width = (buttonContainerWidth / 3);
        }
        if (buttons.size() == 3) {
            params.width = (buttonContainerWidth / 4);
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
