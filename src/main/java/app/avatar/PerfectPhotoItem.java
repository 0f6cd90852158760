/*
 * Drives the avatar step of a profile-completion flow as a fragment: it shows the step's titles
 * from a Perfect, lets the user pick or take a photo, and hands the avatar to a lazily created
 * PerfectPresenter. Tapping the avatar opens a tip dialog. Its confirm button opens the picker and
 * its camera button opens the camera. Once onAvatarUploaded receives an image URL, it shows the
 * image, stores the URL in the presenter and marks Next selected. Next then asks the presenter to
 * upload, and onSaveSuccess tells the listener the step is done.
 */
package app.avatar;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.Perfect;
import com.app.util.PictureSelectUtil;
import com.pelsaro.editinfo.AvatarTipDialog;
import com.pelsaro.editinfo.R;

import app.editinfo2.PerfectPresenter;
import app.editinfo2.PerfectListener;
import app.editinfo2.PerfectView;

import app.ui2.DialogCallback;
import app.ui2.SafeClickListener;

public class PerfectPhotoItem extends BaseFragment implements PerfectView {

    public PerfectListener callback;
    public Perfect perfect;
    public PerfectPresenter presenter;
    public ImageView avatarView;
    public ImageView avatarBgView;

    /**
     * Used by the system to re-create a kept page after the activity is rebuilt; perfect then
     * comes back from the arguments and callback stays null.
     */
    public PerfectPhotoItem() {
    }

    /**
     * Keeps perfect in the arguments as well as in the field, because only the arguments come back
     * after re-creation; Perfect must therefore be Serializable.
     */
    public PerfectPhotoItem(Perfect perfect, PerfectListener callback) {
        this.perfect = perfect;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putSerializable("perfect", perfect);
        setArguments(args);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewClickListener(R.id.tv_next, clickListener);
        setViewClickListener(R.id.iv_avatar, clickListener);
    }

    @Override
    public void onSaveSuccess() {
        // Skipped when the page was re-created by the system, since callback is then null.
        if (callback != null) {
            callback.onStepFinished();
        }
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_next) {
                // Next does nothing until onAvatarUploaded has stored a URL, so uploadAvatar never
                // runs without one.
                if (TextUtils.isEmpty(presenter.getAvatarUrl()))
                    return;
                presenter.uploadAvatar();
            } else if (v.getId() == R.id.iv_avatar) {
                openAvatarTipDialog();
            }
        }
    };

    public final void openAvatarTipDialog() {
        AvatarTipDialog dialog = new AvatarTipDialog(getActivity());
        dialog.setConfirmListener(dialogConfirmListener);
        dialog.setCameraListener(new AvatarTipDialog.CameraListener() {
            @Override
            public void onCameraClick() {
                PictureSelectUtil.openCamera();
            }
        });
        dialog.show();
    }

    public DialogCallback dialogConfirmListener = new DialogCallback() {
        @Override
        public void confirm(Dialog dialog) {
            openAvatarSelector();
        }
    };

    /**
     * 打开头像选择器
     */
    public void openAvatarSelector() {
        PictureSelectUtil.selectAvatar();
    }

    @Override
    public void getOptionSuccess() {
    }

    @Override
    public void onOptionError() {
    }

    /**
     * Stores the URL in the presenter before selecting Next, so the Next click check finds it, and
     * hides the background image view behind the avatar.
     */
    public void onAvatarUploaded(String imgUrl) {
        displayImageCircle(imgUrl, avatarView, -1);
        presenter.setAvatarUrl(imgUrl);
        avatarBgView.setVisibility(View.GONE);
        setSelected(R.id.tv_next, true);
        Spanned ss = Html.fromHtml(String.format(getString(R.string.avatar_upload_success)));
        setText(R.id.tv_title, ss);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The title is parsed as HTML so its markup is styled; the red title and description are
        // set as plain text.
        Spanned ss = Html.fromHtml(perfect.getTitle());
        setText(R.id.tv_title, ss);
        setText(R.id.tv_red_title, perfect.getRed_title());
        setText(R.id.tv_content, perfect.getDescription());
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Restores perfect from the arguments when the no-argument constructor was used, since
        // onAfterCreate reads it.
        if (perfect == null) {
            perfect = (Perfect) getArguments().getSerializable("perfect");
        }
        // The layout is set first because the avatar views are looked up in it just below.
        setContentView(R.layout.fragment_avatar_perfect);
        super.onCreateContent(savedInstanceState);
        avatarView = (ImageView)findViewById(R.id.iv_avatar);
        avatarBgView = (ImageView)findViewById(R.id.iv_avatar_bg);
    }

    @Override
    public PerfectPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PerfectPresenter(this);
        }
        return presenter;
    }
}
