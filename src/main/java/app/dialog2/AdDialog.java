/*
 * Shows one advertisement in a dialog and reports a tap on it to a FishPresenter. The constructor
 * inflates the layout and wires the listeners through initView. showAd then decides from the Fish
 * what to render: video content is ignored, an image is fetched as a bitmap and sized into the ad
 * frame, and any other content is handed to the SVGA view. Tapping the ad frame passes the stored
 * Fish to the presenter and closes the dialog, while the close icon only closes it.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.StyleRes;

import com.braletia.shape.AnsenFrameLayout;
import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Fish;
import app.presenter2.FishPresenter;
import app.presenter2.ImageLoadPresenter;
import com.app.svga.SVGAImageView;
import app.ui2.SafeClickListener;
import com.app.util.DisplayHelper;

public class AdDialog extends BaseDialog {
    public SVGAImageView svgaImage;
    public AnsenFrameLayout adLayout;
    public ImageView closeButton;
    public FishPresenter callback;
    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);
    /**
     * Set by showAd and handed to onFishClick when the ad frame is tapped.
     */
    public Fish fish;

    public AdDialog(@androidx.annotation.NonNull Context context, FishPresenter callback) {
        this(context, R.style.base_dialog, callback, -1);
    }

    public AdDialog(@androidx.annotation.NonNull Context context, @StyleRes int themeResId, FishPresenter callback, int height) {
        super(context, themeResId);
        this.callback = callback;
        initView(context);
    }

    public void showAd(Fish bean) {
        if (bean == null) return;
        if (bean.isVideo()) return;
        this.fish = bean;
        if (bean.isImage()) {
            imageLoader.loadBitmap(bean.getContent(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap obj) {
                    if (obj != null) {
                        // Three quarters of the screen width, keeping the image's aspect ratio
                        ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
                        layoutParams.width = DisplayHelper.getWidthPixels() * 3 / 4;
                        // Height scales the same 3/4 width by the bitmap's height-to-width ratio,
                        // multiplying before dividing so integer math keeps precision. On a
                        // 1080-pixel-wide screen, a 600x400 image gives 810 wide and
                        // 1080*3*400/(4*600) = 540 high.
                        layoutParams.height = DisplayHelper.getWidthPixels() * 3 * obj.getHeight() / (4 * obj.getWidth());
                        adLayout.setLayoutParams(layoutParams);
                        svgaImage.setImageBitmap(obj);
                    }
                }
            });
        } else {
            if (svgaImage != null) {
                svgaImage.hw(bean.getContent());
            }
        }
        // show() runs at once for both branches. An image ad therefore appears before its bitmap
        // arrives and is resized when the callback fires, and a null bitmap leaves the inflated
        // layout untouched.
        show();
    }

    public final void initView(Context context) {
        setCancelable(true);
        // Back press cancels, but a touch outside does not, so the dialog is closed with back, the
        // close icon or a tap on the ad.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_ad);
        adLayout = findViewById(R.id.fl_ad);
        svgaImage = findViewById(R.id.svga_img);
        AnsenTextView adText = findViewById(R.id.tv_ad);
        closeButton = findViewById(R.id.iv_ad_close);
        adLayout.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.fl_ad) {
                if (callback != null) {
                    callback.onFishClick(fish);
                }
                dismiss();
            } else if (v.getId() == R.id.iv_ad_close) {
                dismiss();
            }
        }
    };

}
