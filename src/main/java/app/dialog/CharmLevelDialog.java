/*
 * Shows a centered card with a user's charm level: avatar and border, level label, HTML
 * description, current value, and a read-only progress bar with the points still needed spelled
 * out. All data comes from the Level passed to the constructor, and images are loaded through an
 * ImageLoadPresenter created there. Only the close button dismisses the dialog. The details button
 * opens the charm level page and is shown only when the level belongs to the signed-in user.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braletia.shape.AnsenImageView;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.Level;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import app.api.AppApi;
import app.ui2.SafeClickListener;
import app.dialog2.BaseActivityDialog;
import app.presenter2.ImageLoadPresenter;

public class CharmLevelDialog extends BaseActivityDialog {


    /**
     * 头像
     */
    public ImageView avatar;
    /**
     * 头像边框
     */
    public ImageView borderImage;
    public AnsenImageView leftIcon;
    /**
     * 等级显示
     */
    public TextView levelText;

    public HtmlTextView describeText;

    /**
     * 等级值
     */
    public TextView valueText;

    /**
     * 进度条
     */
    public SeekBar progressBar;

    public AnsenImageView rightIcon;

    /**
     * 还需要几魅力值升级
     */
    public TextView differenceText;

    /**
     * 关闭按钮
     */
    public ImageView closeButton;

    /**
     * 详情按钮
     */
    public ImageView detailsButton;
    public ImageLoadPresenter imageLoader;


    public CharmLevelDialog(@NonNull Context context, Level level) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_charm);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -2;
        win.setAttributes((WindowManager.LayoutParams) layoutParams);
        // Back and outside taps are both disabled, so the close button is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        imageLoader = new ImageLoadPresenter(-1);
        levelText = findViewById(R.id.tv_level);
        progressBar = findViewById(R.id.sb_charm);
        avatar = findViewById(R.id.iv_avatar);
        borderImage = findViewById(R.id.iv_container);
        leftIcon = findViewById(R.id.iv_describe);
        describeText = findViewById(R.id.tv_describe);
        rightIcon = findViewById(R.id.iv_value);
        valueText = findViewById(R.id.tv_value);
        differenceText = findViewById(R.id.tv_difference_value);
        closeButton = findViewById(R.id.iv_close);
        detailsButton = findViewById(R.id.iv_details);
        // Compares the level's owner with the current user from BaseRuntimeData; viewing someone
        // else's level hides the details entry.
        if (level.getUserid() == BaseRuntimeData.getInstance().getUser().getId()) {
            detailsButton.setVisibility(View.VISIBLE);
        } else {
            detailsButton.setVisibility(View.GONE);
        }
        imageLoader.loadImage(level.getAvatar(), avatar);
        imageLoader.loadImageCached(level.getAvatar_border_url(), borderImage);
        imageLoader.loadImageCached(level.getLeft_icon_url(), leftIcon);
        levelText.setText("Lv." +level.getLevel());
        describeText.setHtmlText(level.getDescribe());
        imageLoader.loadImageCached(level.getRight_icon_url(), rightIcon);
        // Appending "" makes the argument a String, so the CharSequence overload of setText is the
        // one used.
        valueText.setText(level.getValue() + "");
        // The bar's maximum is fraction and its position is molecule; for example, fraction 1000
        // and molecule 650 fill 65% of the bar.
        progressBar.setMax(level.getFraction());
        progressBar.setProgress(level.getMolecule());
        // Disabled and not clickable, the bar cannot be dragged and only displays progress.
        progressBar.setEnabled(false);
        progressBar.setClickable(false);
        // With the example above, difference is 1000 - 650 = 350 and the label reads 还需350魅力值升级.
        int difference = level.getFraction() - level.getMolecule();
        differenceText.setText("还需" + difference + "魅力值升级");
        closeButton.setOnClickListener(clickHandler);
        detailsButton.setOnClickListener(clickHandler);

    }

    public SafeClickListener clickHandler = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {

            int vId = v.getId();
            if (vId == R.id.iv_close) {//dismiss
                dismiss();

            } else if (vId == R.id.iv_details) {
                // Opens the charm level page without dismissing this dialog.
                AppApi.getAppServiceImpl().openCharmLevel();
            }
        }
    };


}
