/*
 * Shows a non-cancellable, centred dialog built from an InterAction: its sub-title goes into a
 * title view and its image URL is loaded into a background image through ImageLoadPresenter.
 * Tapping the title is the only exit the dialog's own code provides.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.InterAction;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

public class MakeMoneyDialog extends BaseDialog {

    public AnsenTextView titleView;
    public ImageView bgImage;
    public ImageLoadPresenter imageLoader;
    /**
     * The title view is the only view given this listener, so its id is the only one that can
     * arrive here.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_title) {
                dismiss();
            }
        }
    };

    public MakeMoneyDialog(Context context, final InterAction action) {
        this(context, R.style.dialog,action);
    }

    public MakeMoneyDialog(Context context, int themeResId, final InterAction action) {
        super(context, themeResId);
        setContentView(R.layout.dialog_makemoney);
        final Window window = getWindow();
        // Centred, full screen width, and as tall as its content.
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // Back presses and touches outside are ignored, which leaves the title tap as the way out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        bgImage = (ImageView) findViewById(R.id.iv_bg);
        titleView = (AnsenTextView)findViewById(R.id.tv_title);
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        titleView.setText(action.getSub_title());
        // The image loads through the presenter's cached path straight into the background view;
        // the title text is set first, so it shows while the image is still loading.
        imageLoader.loadImageCached(action.getImage_url(),bgImage);
        titleView.setOnClickListener(clickListener);
    }

}
