/*
 * Builds a promotional dialog for voice speed matching from an InterAction. It shows the current
 * user's avatar in the middle, five other users' avatars with their distance text, HTML content
 * and rotating animations. All view binding happens in the constructor, and a lazily created
 * UrlPresenter supplies both the current user and the cache used to open the speed page. Tapping
 * the audio area asks for audio and camera permission through PermissionHelper, and only a grant
 * opens the speed page and records a statistics event. The close icon dismisses the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenLinearLayout;
import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.User;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.UrlPresenter;
import com.app.views.HtmlTextView;
import app.ui2.SafeClickListener;
import app.view2.AudioSpeedView;

import java.util.List;

public class AudioSpeedDialog extends BaseDialog implements AudioSpeedView {

    public ImageLoadPresenter imageLoader;
    public UrlPresenter presenter;
    public AnsenImageView avatarView;
    public RelativeLayout viewGroup;
    public AnsenImageView imageOne;
    public TextView textOne;
    public LinearLayout layoutOne;
    public AnsenImageView imageTwo;
    public TextView textTwo;
    public LinearLayout layoutTwo;
    public AnsenImageView imageThree;
    public TextView textThree;
    public LinearLayout layoutThree;
    public AnsenImageView imageFour;
    public TextView textFour;
    public LinearLayout layoutFour;
    public AnsenImageView imageFive;
    public TextView textFive;
    public LinearLayout layoutFive;
    public HtmlTextView htmlContent;
    public AnsenLinearLayout audioLayout;

    public AudioSpeedDialog(@androidx.annotation.NonNull Context context, InterAction action) {
        this(context, R.style.base_dialog, action);
    }

    public AudioSpeedDialog(@androidx.annotation.NonNull Context context, @StyleRes int themeResId, InterAction action) {
        super(context, themeResId);
        setContentView(R.layout.dialog_audio_speed);
        imageLoader = new ImageLoadPresenter(-1);
        setCanceledOnTouchOutside(false);
        // Called before the null check so the presenter exists even when the rest of the
        // constructor is skipped. With a null action, no views are bound and no listeners are set.
        getPresenter();
        if (action == null) {
            return;
        }
        avatarView = findViewById(R.id.iv_avatar);
        // The centre avatar comes from the presenter's current user, not from the action.
        imageLoader.displayImage(getPresenter().getCurrentUser().getAvatar_url(), avatarView);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        viewGroup = findViewById(R.id.ll_viewgroup);
        imageOne = findViewById(R.id.iv_one);
        textOne = findViewById(R.id.tv_one);
        layoutOne = findViewById(R.id.ll_one);
        imageTwo = findViewById(R.id.iv_two);
        textTwo = findViewById(R.id.tv_two);
        layoutTwo = findViewById(R.id.ll_two);
        imageThree = findViewById(R.id.iv_three);
        textThree = findViewById(R.id.tv_three);
        layoutThree = findViewById(R.id.ll_three);
        imageFour = findViewById(R.id.iv_four);
        textFour = findViewById(R.id.tv_four);
        layoutFour = findViewById(R.id.ll_four);
        imageFive = findViewById(R.id.iv_five);
        textFive = findViewById(R.id.tv_five);
        layoutFive = findViewById(R.id.ll_five);
        List<User> list = action.getUsers();
        // Only the first five users are shown, and this needs at least five; fewer than five leaves
        // the default images and text.
        if (list != null && list.size() >= 5) {
            imageLoader.displayImage(list.get(0).getAvatar_url(), imageOne);
            imageLoader.displayImage(list.get(1).getAvatar_url(), imageTwo);
            imageLoader.displayImage(list.get(2).getAvatar_url(), imageThree);
            imageLoader.displayImage(list.get(3).getAvatar_url(), imageFour);
            imageLoader.displayImage(list.get(4).getAvatar_url(), imageFive);
            textOne.setText(list.get(0).getDistance());
            textTwo.setText(list.get(1).getDistance());
            textThree.setText(list.get(2).getDistance());
            textFour.setText(list.get(3).getDistance());
            textFive.setText(list.get(4).getDistance());
        }
        htmlContent = findViewById(R.id.html_content);
        htmlContent.setHtmlText(action.getContent());
        audioLayout = findViewById(R.id.ll_click_audio);
        audioLayout.setOnClickListener(clickListener);
        // The whole group spins with audio_rotate while each of the five user layouts runs
        // audio_rotate_fan. All five layouts are given the same Animation instance.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.audio_rotate);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.audio_rotate_fan);
        viewGroup.startAnimation(animation);
        layoutOne.startAnimation(animation2);
        layoutTwo.startAnimation(animation2);
        layoutThree.startAnimation(animation2);
        layoutFour.startAnimation(animation2);
        layoutFive.startAnimation(animation2);
    }

    /**
     * Only two views use this listener. The close icon dismisses, and the audio area starts the
     * permission request without dismissing the dialog.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                dismiss();
            } else if (id == R.id.ll_click_audio) {
                requestAudioPermission();
            }
        }
    };

    @Override
    public UrlPresenter getPresenter() {
        if (presenter == null) {
            presenter = new UrlPresenter(this);
        }
        return presenter;
    }

    public final void requestAudioPermission() {
        PermissionHelper.getInstance2().requestAudioCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                // Runs only after permission is granted. It passes "change" and "audio" to
                // openSpeedPage, records a statistics event and leaves the dialog open.
                getPresenter().getCache().openSpeedPage("change", "audio");
                RuntimeData.getInstance().addStatisticalEvent("speed_dating", "语音速配弹窗");
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> deniedPermissionRequests) {

            }

            @Override
            public void onForceDenied(int requestCode) {

            }
        });
    }

}
